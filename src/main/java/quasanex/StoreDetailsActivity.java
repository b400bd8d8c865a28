/*
 * Shows one store's product categories as swipeable tabs along with a header that holds the
 * store's name, address, reviews, counts, open state and logo. The data comes from a storeproducts
 * web request that sends the customer id and the store id taken from the launching intent.
 * onCreate registers a total-amount broadcast receiver and issues the request before it looks up
 * the views, so onSuccess depends on those view fields being assigned by the time the response
 * arrives. onSuccess dispatches on the response's method name, and its "storeProducts" branch
 * builds the tabs and the pager adapter. On back navigation, if local storage says a cart exists,
 * a confirmation dialog sends deletecart; when that succeeds the cart flag is cleared, the new
 * cart count is broadcast and the screen closes.
 */
package quasanex;

import adapter.StoreDetailsPagerAdapter;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basket.ViewBasketList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.R;

import connection.CheckNetwork;
import connection.MyDialog;

import dataresponse.DataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import newmodel.DeleteCartData;
import newmodel.StoreProductsListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class StoreDetailsActivity extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener {
    Parcelable state;
    private LinearLayoutManager mLayoutManager;
    private TextView tvFinalAmount, tvFinalQyt, tvStoreName, tvStoreReviews, tvStoreContacts, tvOpenClose,
            tvTotalProducts, tvTotalReviews, tvTotalOrders;
    /**
     * Products of the first category only, assigned in onSuccess.
     */
    private List<StoreProductsListData.DataBean.ProductsBean> arrProductList;
    /**
     * One entry per tab; each entry's product name becomes the tab title, and the whole list is
     * handed to the pager adapter.
     */
    private List<StoreProductsListData.DataBean> arrCategoriesList;
    private LinearLayout llGoForBasket;
    /**
     * Read from the STORE_ID extra and sent as "distri_id"; if the extra is absent this is null,
     * and org.json's put then leaves the key out of the request.
     */
    private String storeid;
    /**
     * Intent extra key that callers must use to pass the store id.
     */
    public static final String STORE_ID = "store_id";
    StoreDetailsPagerAdapter storeDetailsPagerAdapter;
    ViewPager mViewPager;
    TabLayout mTabLayout;
    ImageView ivCoverImg;
    private RelativeLayout rlNoProductFoundView;
    /**
     * Tab titles in the order they were added by addTabPage.
     */
    List<String> tabItems = new ArrayList<>();
    /**
     * Registered on the application context in getData and unregistered in onDestroy, so both
     * calls must use the same context.
     */
    private BroadcastReceiver mBroadcastReceiver;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helppage_layout_collapse);
        storeid = getIntent().getStringExtra(STORE_ID);
        // Registers the receiver before the request so that total updates are caught from the
        // start.
        getData();
        callapi();
        rlNoProductFoundView = (RelativeLayout) findViewById(R.id.rlNoProductFoundView);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        ivCoverImg = (ImageView) findViewById(R.id.backdrop);
        tvFinalAmount = (TextView) findViewById(R.id.tvFinalAmount);
        tvFinalQyt = (TextView) findViewById(R.id.tvFinalQyt);
        tvStoreName = (TextView) findViewById(R.id.tvStoreName);
        tvStoreReviews = (TextView) findViewById(R.id.tvStoreReviews);
        tvStoreContacts = (TextView) findViewById(R.id.tvStoreContacts);
        tvOpenClose = (TextView) findViewById(R.id.tvOpenClose);
        tvTotalProducts = (TextView) findViewById(R.id.tvTotalProducts);
        tvTotalReviews = (TextView) findViewById(R.id.tvTotalReviews);
        tvTotalOrders = (TextView) findViewById(R.id.tvTotalOrders);
        llGoForBasket = (LinearLayout) findViewById(R.id.llGoForBasket);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar is expected to exist; requireNonNull
        // throws otherwise.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cart flag is kept as the string "true" or "false". With "true" the back
                // arrow asks before leaving; the flag is reset to "false" only when deleteCart
                // succeeds.
                if (LocalStorage.getIfCartExist(StoreDetailsActivity.this).equals("true")) {
                    showDialoges();
                } else {
                    finish();
                }
            }
        });

        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitleEnabled(false);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        // Together with the tab-selected listener below, this keeps the pager page and the
        // selected tab in step in both directions.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mTabLayout.setupWithViewPager(mViewPager);
        llGoForBasket.setOnClickListener(this);

    }

    /**
     * Creates the visible tab and records its title, so the two stay in the same order.
     */
    private void addTab(String text) {
        mTabLayout.addTab(mTabLayout.newTab().setText(text));
        addTabPage(text);
    }

    public void addTabPage(String title) {
        tabItems.add(title);
        if (storeDetailsPagerAdapter != null) {
            // The adapter is created only after the tab loop in onSuccess, so on the first load
            // this notify is skipped for every tab.
            storeDetailsPagerAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        getApplicationContext().unregisterReceiver(mBroadcastReceiver);
        super.onDestroy();
    }

    /**
     * Sends only the customer id; the outcome comes back through onSuccess under "deleteCart".
     */
    private void removeCartifExist() {

        try {
            JSONObject jsonObj = new JSONObject();

            jsonObj.put("cus_id", LocalStorage.getCustomerId(this));

            Log.e("deletecart", jsonObj.toString());
            WebService.deletecart(this, jsonObj.toString(), StoreDetailsActivity.this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirmation before leaving with a cart: "No" only dismisses it and keeps the screen open,
     * and touching outside does not cancel it.
     */
    void showDialoges() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_remove_cart_popup);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvtitle = (TextView) dialog.findViewById(R.id.tvtitle);
        TextView tvOk = (TextView) dialog.findViewById(R.id.tvOK);
        TextView tvNo = (TextView) dialog.findViewById(R.id.tvNo);
        tvtitle.setText("Alert");
        tvNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes at once, but the activity finishes only later, in the
                // deleteCart success branch.
                removeCartifExist();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * When offline, only the no-internet dialog is shown and no request is sent or retried.
     */
    private void callapi() {
        CheckNetwork checkNetwork = new CheckNetwork();
        if (checkNetwork.isConnected(this)) {
            JSONObject storeProductJSON = new JSONObject();
            try {
                storeProductJSON.put("cus_id", LocalStorage.getCustomerId(this));
                storeProductJSON.put("distri_id", storeid);
                Log.e("storeProdParam ", storeProductJSON.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            WebService.storeproducts(this, storeProductJSON.toString(), this);
        } else {
            new MyDialog(this).getNoInternetDialog().show();
        }
    }


    public void getData() {
        // Keeps the bottom total amount and quantity in sync with cart changes made in the tab pages
        mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String strTotalAmt = "";
                int count = 0;
                // Expects a "total_amount" string and a "total_qty" int (0 when missing); a
                // missing amount makes the concatenation show "Rs.null".
                strTotalAmt = intent.getStringExtra("total_amount");
                count = intent.getIntExtra("total_qty", 0);
                Log.e("mBroadcastReceiverPost", "strTotalAmt" + strTotalAmt);
                tvFinalAmount.setText("Rs." + strTotalAmt);
                tvFinalQyt.setText("Qty. " + count);

            }
        };


        // The action string must match the one used by the senders of the total updates.
        getApplicationContext().registerReceiver(mBroadcastReceiver, new IntentFilter("start.fragment.action.updatetotalamount"));
    }

    @Override
    public void onSuccess(UniveralObject univeralObject) {
        // Handles "storeProducts" and "deleteCart"; any other method name is ignored.
        switch (univeralObject.method) {
            case "storeProducts":
                StoreProductsListData storeProductsListData = (StoreProductsListData) univeralObject.response;
                Log.e("storeProductsListData", "msg:" + storeProductsListData.getMessage());
                // When the result is false, nothing on screen is updated.
                if (storeProductsListData.isResult()) {
                    // With no categories, the no-product view replaces the pager, but the store
                    // header below is still filled in.
                    if (storeProductsListData.getData().size() > 0) {
                        rlNoProductFoundView.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                        arrProductList = storeProductsListData.getData().get(0).getProducts();
                        arrCategoriesList = storeProductsListData.getData();
                        // One tab per category, for indices 0 to size-1; for example, 3 categories
                        // give 3 tabs.
                        for (int i = 0; i <= arrCategoriesList.size() - 1; i++) {
                            addTab("" + arrCategoriesList.get(i).getProduct_name());
                        }
                        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                        // The limit equals the tab count so every category page stays alive; with
                        // 3 tabs, each page keeps 3 neighbours on each side.
                        mViewPager.setOffscreenPageLimit(mTabLayout.getTabCount());

                        // The pager adapter receives the tab count, the category list and the
                        // server's cart totals.
                        storeDetailsPagerAdapter = new StoreDetailsPagerAdapter(getSupportFragmentManager(), mTabLayout.getTabCount(), arrCategoriesList, storeProductsListData.getTotalCartAmount(), storeProductsListData.getTotalquantity());
                        mViewPager.setAdapter(storeDetailsPagerAdapter);
                    } else {
                        rlNoProductFoundView.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);

                    }
                    // Assumes the store detail list has at least one entry; get(0) throws on an
                    // empty list.
                    tvStoreName.setText("" + storeProductsListData.getStoredetail().get(0).getBusiness_name());
                    if (storeProductsListData.getAverage_reviews() != null) {
                        tvStoreReviews.setText("Reviews " + storeProductsListData.getAverage_reviews());
                    }
                    tvStoreContacts.setText("" + storeProductsListData.getStoredetail().get(0).getAddress());
                    // Parses the total to a float and shows two decimals, so "125.5" becomes
                    // "Rs.125.50". A non-numeric value throws NumberFormatException, and
                    // String.format uses the default locale's decimal separator.
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(storeProductsListData.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. " + storeProductsListData.getTotalquantity());
                    tvTotalProducts.setText("PRODUCTS: " + storeProductsListData.getTotal_products());
                    tvTotalReviews.setText("REVIEWS: " + storeProductsListData.getTotal_reviews());
                    tvTotalOrders.setText("ORDERS: " + storeProductsListData.getTotal_orders());
                    // An is_close of "1" shows OPEN on the primary colour; any other value shows
                    // CLOSE on the accent colour.
                    if (storeProductsListData.getStoredetail().get(0).getIs_close().equals("1")) {
                        tvOpenClose.setText("OPEN");
                        tvOpenClose.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    } else {
                        tvOpenClose.setText("CLOSE");
                        tvOpenClose.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
                    }
                    Glide.with(this).load(storeProductsListData.getStoredetail().get(0).getLogo_url())
                            .apply(RequestOptions.centerCropTransform())
                            .into(ivCoverImg);

                }
                break;

            case "deleteCart":
                DeleteCartData deleteCartData = (DeleteCartData) univeralObject.response;
                // On success this clears the cart flag, broadcasts the server's cart count and
                // closes; on failure the screen stays open.
                if (deleteCartData.isResult()) {
                    Log.e("checkVersionData", "getMessage: " + deleteCartData.getMessage());
                    LocalStorage.setIfCartExist(this, "false");
                    Intent mIntent = new Intent();
                    mIntent.setAction("start.fragment.action.cartcount");
                    mIntent.putExtra("cartCount", deleteCartData.getCart_count());
                    sendBroadcast(mIntent);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaliure(String msg) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llGoForBasket) {
            // Opens the basket list and finishes this screen, so back from the basket does not
            // return here.
            startActivity(new Intent(this, ViewBasketList.class));
            finish();
        }
    }
}
