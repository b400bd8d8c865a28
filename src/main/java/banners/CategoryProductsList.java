/*
 * Shows one parent category's products with the customer's cart totals, and fetches the list again
 * on every resume. onCreate reads the category id and heading from the launching intent and binds
 * the views. onResume calls user_postapi, which posts the customer and category ids to
 * WebService.getChildProdList with this activity as callback. onSuccess then routes the reply by
 * its method name. onPause saves the scroll position into state, and it is reapplied after each
 * rebuild, so coming back from the basket keeps the user near the same row.
 */
package banners;

import adapter.banneradapters.CategoryProductsItemListAdapter;
import adapter.banneradapters.TimeLinePostAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import basket.ViewBasketList;

import com.selbeno.R;

import connection.CheckNetwork;
import connection.MyDialog;

import dataresponse.DataResponse;

import interfaces.ItemAdapterClick;

import java.util.List;

import model.AllProductListData;
import model.TopCategoryListNewData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Serves as its own network callback, as the click listener for the back arrow and basket bar, and
 * as the item-click receiver for the adapters it builds.
 */
public class CategoryProductsList extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener, ItemAdapterClick {

    private RecyclerView recycler_view;
    private CategoryProductsItemListAdapter adapter;
    /**
     * Rows from the latest successful product reply; replaced, never merged, on each reload.
     */
    private List<AllProductListData.DataBean> gridBeans;

    private LinearLayout llGoForBasket;
    private TextView tvFinalAmount;
    private TextView tvFinalQyt;
    private TextView tvTotalAmount;

    /**
     * Null until the first successful product reply creates it, which is why onPause checks it.
     */
    private LinearLayoutManager mLayoutManager;
    /**
     * Scroll state taken in onPause and given back to the layout manager after the adapter is
     * swapped; null before the first pause.
     */
    Parcelable state;
    private TextView tvHeader;
    private ImageView iv_back;
    private String strHeading;
    private ProgressBar progressBar;
    private TimeLinePostAdapter timeLinePostAdapter;
    /**
     * Paging bookkeeping used only by the timeline branch of onSuccess; pages count from
     * PAGE_START and TOTAL_PAGES comes from the server.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;
    /**
     * Stays null when the activity starts without extras.
     */
    private String parent_category_id;


    @Override
    public void onPause() {
        super.onPause();
        // Before any reply there is no manager, so a pause then leaves state as it was.
        if (mLayoutManager != null) {
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_new_list_layout);
        Bundle extraBundle = getIntent().getExtras();

        Log.d("Bundle", "TopCategoryProductList");

        // Without extras the heading stays null and the header TextView shows nothing.
        if (extraBundle != null) {
            parent_category_id = extraBundle.getString("parent_category_id");
            strHeading = extraBundle.getString("strHeading");
        }
        progressBar = (ProgressBar) findViewById(R.id.main_progress);
        // Hidden from the start; only the timeline branch sets it again.
        progressBar.setVisibility(View.GONE);

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        llGoForBasket = (LinearLayout) findViewById(R.id.llGoForBasket);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        tvFinalAmount = (TextView) findViewById(R.id.tvFinalAmount);
        tvFinalQyt = (TextView) findViewById(R.id.tvFinalQyt);
        tvHeader = (TextView) findViewById(R.id.tvHeaderName);
        tvHeader.setText(strHeading);
        iv_back.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);

    }

    /**
     * Without a connection it only shows the no-internet dialog and sends nothing, so the current
     * list stays on screen.
     */
    private void user_postapi(int pageNumber) {
        if (new CheckNetwork().isConnected(this)) {
            JSONObject object = new JSONObject();
            try {

                object.put("cus_id", LocalStorage.getCustomerId(CategoryProductsList.this));
                // Appending an empty string sends the id as text, e.g. "12"; a null id is sent as
                // "null".
                object.put("parent_id", parent_category_id + "");
                Log.e("tocategoryreq", object.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService.getChildProdList(this, object.toString(), CategoryProductsList.this);

        } else {
            MyDialog dialog = new MyDialog(this);
            dialog.getNoInternetDialog().show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the one right after onCreate, so rows and totals refresh
        // after returning from the basket screen.
        int pageNumber = 0;
        user_postapi(pageNumber);
    }

    @Override
    public void onSuccess(UniveralObject univeralObject) {
        // Dispatches on the method name the web layer attached to the reply; any other name is
        // ignored.
        switch (univeralObject.method) {

            case "getChildProdCateList":
                AllProductListData responseData = (AllProductListData) univeralObject.response;
                Log.e("getshoppinglist", "msg:" + responseData.getMessage());
                if (responseData.isResult()) {

                    gridBeans = responseData.getData();

                    if (responseData.getTotalquantity() > 0) {
                        llGoForBasket.setVisibility(View.VISIBLE);
                    } else {
                        llGoForBasket.setVisibility(View.GONE);
                    }

                    // The amount arrives as text and is shown with two decimals, so "149.5"
                    // becomes "Rs.149.50"; a null or non-numeric value makes Float.parseFloat
                    // throw.
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(responseData.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. " + responseData.getTotalquantity());

                    // A new manager and adapter are built on every reply, so a reload replaces the
                    // list instead of appending to it.
                    mLayoutManager = new LinearLayoutManager(this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    adapter = new CategoryProductsItemListAdapter(this, this, gridBeans, tvTotalAmount, tvFinalAmount, tvFinalQyt, llGoForBasket);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);
                    // Restoring after the new adapter is attached lets the saved position apply to
                    // the reloaded rows.
                    mLayoutManager.onRestoreInstanceState(state);
                } else {
                    // When the result is false, the list is left as it was and only the totals
                    // change.
                    tvFinalQyt.setText("Qty." + responseData.getTotalquantity());
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(responseData.getTotalCartAmount())));
                }

                break;


            // Page one builds a new TimeLinePostAdapter and later pages append to it, so later
            // pages need an adapter from an earlier page-one reply, and page one needs
            // mLayoutManager from a product reply.
            case "getTopCategoryListNewOld":
                TopCategoryListNewData timelinePostData = (TopCategoryListNewData) univeralObject.response;
                Log.e("timelinePostData", "msg:" + timelinePostData.getMessage());
                if (timelinePostData.isResult()) {
                    if (timelinePostData.getTotalquantity() > 0) {
                        llGoForBasket.setVisibility(View.VISIBLE);
                    } else {
                        llGoForBasket.setVisibility(View.GONE);
                    }
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(timelinePostData.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. " + timelinePostData.getTotalquantity());

                    TOTAL_PAGES = timelinePostData.getTotal_page();

                    // current_page arrives as text and must parse as an integer, or
                    // Integer.parseInt throws.
                    if (Integer.parseInt(timelinePostData.getCurrent_page()) != PAGE_START) {
                        // The old footer is removed before appending, so the footer only ever sits
                        // after the last row.
                        timeLinePostAdapter.removeLoadingFooter();

                        isLoading = false;

                        progressBar.setVisibility(View.GONE);
                        List<TopCategoryListNewData.DataBean> results = timelinePostData.getData();
                        timeLinePostAdapter.addAll(results);

                        // A footer is added again while currentPage differs from TOTAL_PAGES; once
                        // they match, isLoading is set true instead.
                        if (currentPage != TOTAL_PAGES)
                            timeLinePostAdapter.addLoadingFooter();
                        else isLoading = true;

                    } else {

                        timeLinePostAdapter = new TimeLinePostAdapter(this, this, timelinePostData.getData(), tvTotalAmount, tvFinalAmount, tvFinalQyt, llGoForBasket);
                        recycler_view.setAdapter(timeLinePostAdapter);
                        mLayoutManager.onRestoreInstanceState(state);

                        // Page one resets the counters; with TOTAL_PAGES 3 a footer is added, and
                        // with 1 or 0 isLastPage is set instead.
                        currentPage = PAGE_START;
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        isLastPage = false;

                        //Add footer if current page is less than total page
                        if (currentPage < TOTAL_PAGES)
                            timeLinePostAdapter.addLoadingFooter();
                        else isLastPage = true;
                    }
                } else {
                    // An empty timeline still refreshes the totals and hides the progress bar.
                    Toast.makeText(this, "No Post Found", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    tvFinalQyt.setText("Qty." + timelinePostData.getTotalquantity());
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(timelinePostData.getTotalCartAmount())));
                }
                break;
        }
    }

    /**
     * Failures are ignored, so the screen keeps what it last showed.
     */
    @Override
    public void onFaliure(String message) {

    }

    @Override
    public void onClick(View v) {
        // The back arrow closes the screen; the basket bar opens ViewBasketList, and on return
        // onResume reloads the totals.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llGoForBasket:
                startActivity(new Intent(this, ViewBasketList.class));
                break;
        }
    }


    /**
     * Quantity taps only log here; the totals views were given to the adapter when it was built.
     */
    @Override
    public void onPlusClick(int adapterPosition, int lastQty) {
        Log.e("onPlusClick", "plus-pos: " + adapterPosition + " lastqty " + lastQty);
    }

    @Override
    public void onMinusClick(int adapterPosition, int currentQty) {
        Log.e("onMinusClick", "miinus-pos: " + adapterPosition);
    }

    @Override
    public void onClick(int adapterPosition) {

    }
}
