/*
 * Shows one store's screen. onCreate wires the views and a collapsing toolbar titled with the
 * store name over the logo passed in the launching Intent. Every onResume posts a store-products
 * request for page 0 with the customer id and store id. The reply comes back through onSuccess,
 * which fills the cart totals, shows or hides the basket bar and installs a fresh list adapter.
 * onPause saves the list's scroll state into state so the list rebuilt by the next reply can
 * restore it, and the inner ProductListAdapter reads the activity's gridBeans for its images.
 */
package quasanex;

import adapter.banneradapters.StoreProdutsListAdapter;
import adapter.banneradapters.TopCategoryAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.R;

import connection.CheckNetwork;
import connection.MyDialog;

import dataresponse.DataResponse;

import interfaces.ItemAdapterClick;

import java.util.List;
import java.util.Objects;

import model.TopCategoryListNewData;
import model.TopCategoryProductData;

import newmodel.StoreProductsListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class StoreDetailOld extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject>,
        ItemAdapterClick {
    /**
     * Intent extra keys. user_postapi reads STORE_ID again on each request, so the Intent must
     * carry it to supply the request's distri_id.
     */
    public static final String STORE_ID = "store_id";
    public static final String STORE_NAME = "store_name";
    public static final String STORE_LOGO = "store_logo";
    TopCategoryAdapter adapter;
    StoreProdutsListAdapter storeProdutsListAdapter;
    private RecyclerView recycler_view;
    /**
     * Assigned only in onSuccess; the layout manager built in init is a local, so this stays null
     * until the first successful reply and onPause saves nothing before then.
     */
    private LinearLayoutManager mLayoutManager;
    private TextView tvAboutus, tvViewProducts, tvViewContacts, tvTotalAmount, tvFinalAmount, tvFinalQyt;
    private LinearLayout llGoForBasket;
    /**
     * Scroll state captured in onPause and replayed onto each new layout manager in onSuccess; it
     * stays null until the first pause that follows a successful reply.
     */
    Parcelable state;
    private List<TopCategoryListNewData.DataBean> gridBeans;
    private List<StoreProductsListData.DataBean.ProductsBean> arrProductList;

    @Override
    public void onPause() {
        super.onPause();
        // When no successful reply has arrived yet, saving is skipped and state keeps its earlier
        // value.
        if (mLayoutManager != null) {
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_detail_layout);
        // init runs first so the summary views and the recycler exist before any reply reaches
        // onSuccess.
        init();

        Intent mIntent = getIntent();
        String store_id = mIntent.getStringExtra(STORE_ID);
        String store_name = mIntent.getStringExtra(STORE_NAME);
        String store_logo = mIntent.getStringExtra(STORE_LOGO);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws here at once if no action bar is present after
        // setSupportActionBar, instead of failing on a later call.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(store_name);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);
        // The logo string from the Intent goes straight to Glide, which loads it centre-cropped
        // into the backdrop.
        loadBackdrop(store_logo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than onCreate reloads the list and totals each time the
        // screen returns to the foreground; the scroll state saved in onPause lets the rebuilt
        // list keep its place.
        user_postapi(0);
    }

    /**
     * Builds the body {cus_id, page, distri_id} and hands it to WebService.storeproducts with this
     * activity as the DataResponse callback, so the result arrives in onSuccess or onFaliure. The
     * page is sent as a string, e.g. 0 becomes "0". With no connection it shows the no-internet
     * dialog and sends nothing.
     */
    private void user_postapi(int page) {
        if (CheckNetwork.isConnected(StoreDetailOld.this)) {
            JSONObject mainObj = new JSONObject();
            try {
                mainObj.put("cus_id", LocalStorage.getCustomerId(StoreDetailOld.this));
                mainObj.put("page", "" + page);
                mainObj.put("distri_id", getIntent().getStringExtra(STORE_ID));
                Log.e("tocategoryreq", mainObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            WebService.storeproducts(this, mainObj.toString(), this);
        } else {
            MyDialog myDialog = new MyDialog(StoreDetailOld.this);
            myDialog.getNoInternetDialog().show();
        }
    }

    private void init() {
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvFinalAmount = findViewById(R.id.tvFinalAmount);
        tvFinalQyt = findViewById(R.id.tvFinalQyt);
        tvAboutus = findViewById(R.id.tvAboutus);
        tvViewProducts = findViewById(R.id.tvViewProducts);
        tvViewContacts = findViewById(R.id.tvViewContacts);
        recycler_view = findViewById(R.id.recycler_view);
        llGoForBasket = findViewById(R.id.llGoForBasket);
        // This local shadows the mLayoutManager field, so the list gets a layout before any data
        // while the field stays null.
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(mLayoutManager);

        tvAboutus.setOnClickListener(this);
        tvViewProducts.setOnClickListener(this);
        tvViewContacts.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);
    }

    private void loadBackdrop(String logoUrl) {
        final ImageView imageView = findViewById(R.id.backdrop);
        Glide.with(this)
                .load(logoUrl)
                .apply(RequestOptions.centerCropTransform())
                .into(imageView);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.sample_actions, menu);
        return true;
    }


    @Override
    public void onClick(View v) {
        // Each handled id only shows a short toast; a view id with no case here does nothing.
        switch (v.getId()) {
            case R.id.tvAboutus:
                Toast.makeText(getApplicationContext(), "About us", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tvViewProducts:
                Toast.makeText(getApplicationContext(), "products", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tvViewContacts:
                Toast.makeText(getApplicationContext(), "contact us", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject data) {

        // data.method names the request the reply belongs to; only the two names below are
        // handled, and any other reply is ignored.
        switch (data.method) {
            case "getTopCategoryListNew":
                TopCategoryListNewData dataResponse = (TopCategoryListNewData) data.response;
                Log.e("getshoppinglist", "msg:" + dataResponse.getMessage());
                if (dataResponse.isResult()) {
                    gridBeans = dataResponse.getData();
                    if (dataResponse.getTotalquantity() > 0) {
                        llGoForBasket.setVisibility(View.VISIBLE);
                    } else {
                        llGoForBasket.setVisibility(View.GONE);
                    }
                    // The cart total arrives as a string, is parsed to a float and shown with two
                    // decimals, e.g. "149.5" becomes "Rs.149.50"; a non-numeric string makes
                    // parseFloat throw.
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(dataResponse.getTotalCartAmount())));
                    tvFinalQyt.setText( "Qty. " + dataResponse.getTotalquantity());

                    // A new layout manager per reply, followed by onRestoreInstanceState(state),
                    // puts back the scroll position saved in onPause; a fresh layout manager alone
                    // would start at the top.
                    mLayoutManager = new LinearLayoutManager(this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    // The adapter also receives the summary text views and the basket bar, along
                    // with the list.
                    adapter = new TopCategoryAdapter(this, StoreDetailOld.this, gridBeans, tvTotalAmount, tvFinalAmount, tvFinalQyt, llGoForBasket);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);
                    mLayoutManager.onRestoreInstanceState(state);
                } else {
                    tvFinalQyt.setText( "Qty." + dataResponse.getTotalquantity());
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(dataResponse.getTotalCartAmount())));
                }
                break;
            case "storeProducts":
                StoreProductsListData dataStoreResponse = (StoreProductsListData) data.response;
                Log.e("storeProductsListData", "msg:" + dataStoreResponse.getMessage());
                if (dataStoreResponse.isResult()) {
                    // Only the products of the first data entry are listed, so the reply's data
                    // list must hold at least one entry here.
                    arrProductList = dataStoreResponse.getData().get(0).getProducts();

                    if (dataStoreResponse.getTotalquantity() > 0) {
                        llGoForBasket.setVisibility(View.VISIBLE);
                    } else {
                        llGoForBasket.setVisibility(View.GONE);
                    }
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(dataStoreResponse.getTotalCartAmount())));
                    tvFinalQyt.setText( "Qty. " + dataStoreResponse.getTotalquantity());

                    mLayoutManager = new LinearLayoutManager(this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    storeProdutsListAdapter = new StoreProdutsListAdapter(this, StoreDetailOld.this, arrProductList, tvTotalAmount, tvFinalAmount, tvFinalQyt, llGoForBasket);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(storeProdutsListAdapter);
                    mLayoutManager.onRestoreInstanceState(state);
                } else {
                    tvFinalQyt.setText( "Qty." + dataStoreResponse.getTotalquantity());
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(dataStoreResponse.getTotalCartAmount())));
                }
                break;
        }

    }

    @Override
    public void onFaliure(String error) {

    }

    @Override
    public void onClick(int position) {

    }

    @Override
    public void onMinusClick(int position, int Quantity) {

    }

    @Override
    public void onPlusClick(int position, int Quantity) {

    }

    /**
     * Inner, non-static adapter. Titles come from arrWishList but images come from the enclosing
     * activity's gridBeans at the same position, so gridBeans must be set and at least as long as
     * arrWishList before rows are bound.
     */
    public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
        List<TopCategoryProductData.DataBean> arrWishList;
        Activity activity;
        int count = 0;

        public ProductListAdapter(Activity activity, List<TopCategoryProductData.DataBean> arrWishList) {
            this.arrWishList = arrWishList;
            this.activity = activity;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.child_item_layout, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.txtType.setText(arrWishList.get(position).getProduct_title());
            Glide.with(activity)
                    .load(gridBeans.get(position).getProduct_item_img())
                    .apply(new RequestOptions().fitCenter())
                    .into(holder.image);
        }

        @Override
        public int getItemCount() {
            return arrWishList.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position as the view type gives each row its own type, so RecyclerView
         * never reuses one row's view for another row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView txtType;
            ProgressBar progressBar;
            private ImageView image;

            public MyViewHolder(View view) {
                super(view);
                txtType = view.findViewById(R.id.tvProductTitle);
                image = view.findViewById(R.id.ivProductImg);
            }
        }
    }
}
