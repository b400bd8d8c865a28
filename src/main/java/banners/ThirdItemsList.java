/*
 * Shows the product list for a third-level banner item, with a basket summary bar. onCreate binds
 * the views and the intent heading, and onResume posts the customer id and page to the web
 * service. onSuccess handles the reply by its method tag, rebuilding the layout manager and
 * adapter and reapplying the scroll position saved in onPause. The back icon finishes the screen
 * and the summary bar opens the basket.
 */
package banners;

import adapter.banneradapters.ThirdItemListAdapter;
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

import model.ThirdItemListPageData;
import model.TopCategoryListNewData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class ThirdItemsList extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener,ItemAdapterClick {
    private LinearLayoutManager mLayoutManager;
    /**
     * Scroll position held between onPause and the next reply, so rebuilding the list after a
     * refetch does not jump back to the top.
     */
    Parcelable state;
    private RecyclerView recycler_view;
    private ProgressBar progressBar;
    private ThirdItemListAdapter adapter;
    private List<ThirdItemListPageData.DataBean> gridBeans;
    private LinearLayout llGoForBasket;
    private String parent_category_id;
    private String strHeading;
    private ImageView iv_back;
    private TextView tvFinalQyt,tvFinalAmount,tvTotalAmount,tvHeader;

    /**
     * Only saves once a layout manager exists, which happens on the first successful item-list
     * reply.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLayoutManager != null) {
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_new_list_layout);
        Bundle bn=getIntent().getExtras();
        Log.d("Bundle","TopCategoryProductList");
        // With no extras, the heading and id stay null and the header receives null text.
        if(bn!=null){
            parent_category_id=bn.getString("parent_category_id");
            strHeading=bn.getString("strHeading");
        }
        progressBar = (ProgressBar) findViewById(R.id.main_progress);
        progressBar.setVisibility(View.GONE);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        llGoForBasket = (LinearLayout) findViewById(R.id.llGoForBasket);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        tvFinalAmount = (TextView) findViewById(R.id.tvFinalAmount);
        tvFinalQyt = (TextView) findViewById(R.id.tvFinalQyt);
        tvHeader = (TextView)findViewById(R.id.tvHeaderName);
        tvHeader.setText(strHeading);
        iv_back.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);
    }

    /**
     * Posts {"cus_id":…, "page":"<page>"} as a string body, with the page number written as text.
     * Offline, it shows the no-internet dialog and leaves the current list untouched.
     */
    private void user_postapi(final int page) {

        if (CheckNetwork.isConnected(this)) {

            JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.put("cus_id", LocalStorage.getCustomerId(this));
                jsonObject.put("page",""+page);
                Log.e("tocategoryreq",jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService.thirdbanneritemlistpage(this,jsonObject.toString(),this);

        } else {
            MyDialog myDialog = new MyDialog(this);
            myDialog.getNoInternetDialog().show();
        }
    }

    /**
     * Runs on every resume, including after coming back from the basket, so the quantities and the
     * total shown are reloaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        user_postapi(0);
    }

    @Override
    public void onSuccess(UniveralObject valroNor) {
        Object response = valroNor.response;
        switch (valroNor.method)
        {
            case "getTopCategoryListNewOld": {
                TopCategoryListNewData pageData = (TopCategoryListNewData) response;
                Log.e("timelinePostData", "msg:" + pageData.getMessage());
                if (pageData.isResult()) {
                    // Quantity above 0 shows the basket bar; 0 or less hides it.
                    if (pageData.getTotalquantity() > 0) {
                        llGoForBasket.setVisibility(View.VISIBLE);
                    } else {
                        llGoForBasket.setVisibility(View.GONE);
                    }

                    // The amount string must parse as a float, or parseFloat throws; for example
                    // "40" becomes "Rs.40.00".
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(pageData.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. " + pageData.getTotalquantity());

                    // With total_page 2 and current_page "1", the else branch builds a new adapter
                    // and adds a footer since 1 < 2. For any other page the data is appended, and
                    // the footer is re-added unless currentPage, which this branch does not
                    // change, equals TOTAL_PAGES; in that case isLoading is set to true.
                    TOTAL_PAGES = pageData.getTotal_page();
                    int responsePage = Integer.parseInt(pageData.getCurrent_page());
                    if (responsePage != PAGE_START) {
                        // later page: append to the existing list
                        timeLinePostAdapter.removeLoadingFooter();
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);
                        timeLinePostAdapter.addAll(pageData.getData());
                        if (currentPage != TOTAL_PAGES) timeLinePostAdapter.addLoadingFooter();
                        else isLoading = true;
                    } else {

                        timeLinePostAdapter = new TimeLinePostAdapter(this, this, pageData.getData(), tvTotalAmount, tvFinalAmount, tvFinalQyt, llGoForBasket);
                        recycler_view.setAdapter(timeLinePostAdapter);
                        // Restoring after setAdapter lets the saved offset apply to the new rows.
                        mLayoutManager.onRestoreInstanceState(state);
                        currentPage = PAGE_START;
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        isLastPage = false;
                        if (currentPage < TOTAL_PAGES) timeLinePostAdapter.addLoadingFooter();
                        else isLastPage = true;
                    }

                } else {
                    // On a failed result only a toast and the summary texts change; the list is
                    // not cleared.
                    Toast.makeText(this, "No Post Found", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    tvFinalQyt.setText("Qty." + pageData.getTotalquantity());
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(pageData.getTotalCartAmount())));
                }
                break;
            }
            case "thirdbanneritemlistpage":
                // Item-list reply: the data becomes gridBeans and is shown through a fresh
                // ThirdItemListAdapter, which also receives the summary views and the basket bar.
                ThirdItemListPageData response1 = (ThirdItemListPageData) response;
                Log.e("getshoppinglist", "msg:" + response1.getMessage());
                if (response1.isResult()) {
                    gridBeans = response1.getData();

                    if (response1.getTotalquantity() > 0) {
                        llGoForBasket.setVisibility(View.VISIBLE);
                    } else {
                        llGoForBasket.setVisibility(View.GONE);
                    }

                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(response1.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. " + response1.getTotalquantity());
                    // A new layout manager each time, so the previous scroll position survives
                    // only through the saved state restored below.
                    mLayoutManager = new LinearLayoutManager(this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    adapter = new ThirdItemListAdapter(this,this,gridBeans,tvTotalAmount, tvFinalAmount, tvFinalQyt, llGoForBasket);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);
                    mLayoutManager.onRestoreInstanceState(state);
                } else {
                    tvFinalQyt.setText("Qty." + response1.getTotalquantity());
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(response1.getTotalCartAmount())));
                }
                break;

        }
    }

    /**
     * Errors are dropped silently; the screen keeps whatever it showed before.
     */
    @Override
    public void onFaliure(String valroNor) {

    }

    /**
     * Paging fields read and written by the paged reply branch in onSuccess: first page number,
     * footer flags, page count from the server and the adapter that pages append to.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;
    private TimeLinePostAdapter timeLinePostAdapter;
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id)
        {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llGoForBasket:
                startActivity(new Intent(this, ViewBasketList.class));
                break;

        }

    }

    @Override
    public void onClick(int position) {

    }

    @Override
    public void onPlusClick(int pos, int lastQty) {
        Log.e("onPlusClick", "plus-pos: " + pos + " lastqty " + lastQty);
    }

    @Override
    public void onMinusClick(int pos, int lastQty) {
        Log.e("onMinusClick", "miinus-pos: " + pos);
    }
}
