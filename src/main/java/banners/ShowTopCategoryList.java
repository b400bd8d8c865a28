/*
 * Loads top category items with cart totals from WebService.gettopcategorylistnew, with this
 * activity as the reply callback. onCreate wires a layout manager and a scroll listener whose
 * loadMoreItems raises isLoading, bumps currentPage and requests that page, while onResume asks
 * for PAGE_START. onSuccess either rebuilds the adapter for page 1 or appends later pages to the
 * TimeLinePostAdapter, keeping TOTAL_PAGES, currentPage, isLoading and isLastPage in step.
 * onFaliure rolls back a page step that failed. The scroll position saved in onPause is reapplied
 * whenever a first page or a full list arrives.
 */
package banners;

import adapter.banneradapters.SwipeRefreshTimelineScrollListener;
import adapter.banneradapters.TimeLinePostAdapter;
import adapter.banneradapters.TopCategoryAdapter;

import android.app.Dialog;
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

import model.TopCategoryListNewData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Activity that lists top category items page by page. Scrolling to the end requests the next
 * page, and every resume requests the first page again.
 */
public class ShowTopCategoryList extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener, ItemAdapterClick {
    /**
     * Page numbers start at 1; a reply whose current_page parses to 1 rebuilds the list.
     */
    private static final int PAGE_START = 1;
    private RecyclerView recycler_view;
    private TextView tvHeader,tvTotalAmount,tvFinalAmount,tvFinalQyt;
    private ImageView iv_back;
    private LinearLayout llGoForBasket;
    private TimeLinePostAdapter timeLinePostAdapter;
    private TopCategoryAdapter adapter;
    private ProgressBar progressBar;
    private List<TopCategoryListNewData.DataBean> gridBeans;
    private String strHeading,parent_category_id;
    /**
     * Scroll position from onPause; reapplied after a list is rebuilt so returning to the screen
     * keeps the user's place.
     */
    Parcelable state;
    private LinearLayoutManager mLayoutManager;
    /**
     * Paging state shared with the scroll listener through its overrides. isLoading is set when a
     * next page is requested and also stays true after the last page, isLastPage marks the final
     * page shown, TOTAL_PAGES comes from the reply, and currentPage is the highest page requested.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;

    @Override
    public void onPause() {
        super.onPause();
        // Keep the scroll position so it can be restored when the list reloads
        if (mLayoutManager != null) {
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_new_list_layout);
        // Extras are optional; without them the header text is set from null.
        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle", "TopCategoryProductList");
        if (bundle != null) {
            parent_category_id = bundle.getString("parent_category_id");
            strHeading = bundle.getString("strHeading");
        }
        // Unlike the other views, the progress bar keeps whatever visibility the layout gives it
        // until a paged reply hides it.
        progressBar = findViewById(R.id.main_progress);
        recycler_view = findViewById(R.id.recycler_view);
        llGoForBasket = findViewById(R.id.llGoForBasket);
        iv_back = findViewById(R.id.iv_back);

        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvFinalAmount = findViewById(R.id.tvFinalAmount);
        tvFinalQyt = findViewById(R.id.tvFinalQyt);
        tvHeader = findViewById(R.id.tvHeaderName);
        tvHeader.setText(strHeading);

        iv_back.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);

        // The paged reply branch restores the scroll position on this field, so it has to exist
        // before the first reply.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // Request the next page when the list is scrolled to its end
        recycler_view.addOnScrollListener(new SwipeRefreshTimelineScrollListener(mLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Offline, only the no-internet dialog is shown and paging state is left as it was.
                if (!new CheckNetwork().isConnected(ShowTopCategoryList.this)) {
                    user_postapi(ShowTopCategoryList.this.currentPage + 1);
                    return;
                }
                // isLoading is raised before the request so the listener's isLoading() reports a
                // request in flight; currentPage moves forward here, e.g. from 1 to 2, and
                // onFaliure moves it back if that request fails.
                ShowTopCategoryList.this.isLoading = true;
                ShowTopCategoryList.this.currentPage += 1;
                user_postapi(ShowTopCategoryList.this.currentPage);
            }

            @Override
            public int getTotalPageCount() {
                return ShowTopCategoryList.this.TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return ShowTopCategoryList.this.isLastPage;
            }

            @Override
            public boolean isLoading() {
                return ShowTopCategoryList.this.isLoading;
            }
        });
    }

    /**
     * Posts the customer id and page, or shows the no-internet dialog when offline without
     * touching paging state; the reply goes to onSuccess or onFaliure. The parameter shadows the
     * currentPage field.
     */
    private void user_postapi(final int currentPage) {
        CheckNetwork checkNetwork = new CheckNetwork();
        if (checkNetwork.isConnected(ShowTopCategoryList.this)) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("cus_id", LocalStorage.getCustomerId(ShowTopCategoryList.this));
                // Here the page is sent as a JSON number, e.g. "page":2.
                jsonObject.put("page", currentPage);
                Log.e("tocategoryreq", jsonObject.toString());
            } catch (JSONException e) {
                // A failed put is only logged; the request is still sent.
                e.printStackTrace();
            }
            WebService.gettopcategorylistnew(ShowTopCategoryList.this, jsonObject.toString(),this);
        } else {
            MyDialog myDialog = new MyDialog(ShowTopCategoryList.this);
            Dialog mydialog = myDialog.getNoInternetDialog();
            mydialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests the first page, which replaces the list and resets paging state.
        user_postapi(PAGE_START);
    }
    @Override
    public void onSuccess(UniveralObject data) {
        switch (data.method) {
            // Full-list reply: builds a new vertical layout manager and a TopCategoryAdapter over
            // all returned items, then restores the saved scroll position; it sets no paging
            // fields.
            case "getTopCategoryListNew1": {
                TopCategoryListNewData model = (TopCategoryListNewData) data.response;
                Log.e("getshoppinglist", "msg:" + model.getMessage());
                if (model.isResult()) {
                  gridBeans=model.getData();
                    if(model.getTotalquantity()>0){
                        llGoForBasket.setVisibility(View.VISIBLE);
                    }else {
                        llGoForBasket.setVisibility(View.GONE);
                    }
                    // Float.parseFloat throws on a non-numeric total; "1250.5" is shown as
                    // "Rs.1250.50", using the default locale's decimal separator.
                    tvFinalAmount.setText("Rs."+String.format("%.2f",Float.parseFloat(model.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. "+model.getTotalquantity());

                    mLayoutManager = new LinearLayoutManager(ShowTopCategoryList.this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    adapter = new TopCategoryAdapter(ShowTopCategoryList.this,ShowTopCategoryList.this, gridBeans, tvTotalAmount,tvFinalAmount ,tvFinalQyt,llGoForBasket);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);
                    mLayoutManager.onRestoreInstanceState(state);
                }else{
                    tvFinalQyt.setText("Qty."+model.getTotalquantity());
                    tvFinalAmount.setText("Rs."+String.format("%.2f",Float.parseFloat(model.getTotalCartAmount())));
                }
                break;
            }
            case "getTopCategoryListNew": {
                TopCategoryListNewData model = (TopCategoryListNewData) data.response;
                Log.e("timelinePostData", "msg:" + model.getMessage());
                if (model.isResult()) {
                    if(model.getTotalquantity()>0){
                        llGoForBasket.setVisibility(View.VISIBLE);
                    }else {
                        llGoForBasket.setVisibility(View.GONE);
                    }
                    tvFinalAmount.setText("Rs."+String.format("%.2f",Float.parseFloat(model.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. "+model.getTotalquantity());
                    // TOTAL_PAGES is refreshed from every successful paged reply.
                    TOTAL_PAGES = model.getTotal_page();
                    // current_page arrives as a string and must parse as an int. For page 1 the
                    // adapter is replaced and paging reset: with total_page 3 a loading footer is
                    // added and isLastPage stays false, while with total_page 1 no footer is added
                    // and isLastPage becomes true.
                    if (Integer.parseInt(model.getCurrent_page())==PAGE_START) {
                        timeLinePostAdapter = new TimeLinePostAdapter(ShowTopCategoryList.this,ShowTopCategoryList.this, model.getData(), tvTotalAmount,tvFinalAmount ,tvFinalQyt,llGoForBasket);
                        recycler_view.setAdapter(timeLinePostAdapter);
                        mLayoutManager.onRestoreInstanceState(state);
                        currentPage = PAGE_START;
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        isLastPage = false;
                        if (currentPage < TOTAL_PAGES) {timeLinePostAdapter.addLoadingFooter();}
                        else {isLastPage = true;}
                    }else{
                        // For later pages the footer is removed before appending, so the new items
                        // sit above it, then re-added unless this was the last page. The check
                        // uses the currentPage field bumped by loadMoreItems, not the reply's
                        // page: with TOTAL_PAGES 3, page 2 re-adds the footer and page 3 sets
                        // isLoading and isLastPage, which also makes onFaliure skip its rollback.
                        timeLinePostAdapter.removeLoadingFooter();
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);
                        timeLinePostAdapter.addAll(model.getData());
                        if (currentPage != TOTAL_PAGES) timeLinePostAdapter.addLoadingFooter();
                        else { isLoading = true; isLastPage = true; }
                    }
                } else {
                    // A false result shows a toast and refreshes totals but leaves the paging
                    // fields as they were, so isLoading stays set if this was a next-page reply.
                    Toast.makeText(ShowTopCategoryList.this, "No Post Found", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    tvFinalQyt.setText("Qty."+model.getTotalquantity());
                    tvFinalAmount.setText("Rs."+String.format("%.2f",Float.parseFloat(model.getTotalCartAmount())));
                }
                break;
            }
        }
    }

    @Override
    public void onFaliure(String msg) {
        // Only a page step still in flight is undone. For example, loadMoreItems moved currentPage
        // from 2 to 3 and the request failed, so currentPage returns to 2 and isLoading clears,
        // and the next loadMoreItems call asks for page 3 again.
        if (isLoading && !isLastPage) {
            isLoading = false;
            currentPage -= 1;
        }
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen; the basket bar opens ViewBasketList, and page 1 is requested
        // again through onResume on return.
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.llGoForBasket: {
                startActivity(new Intent(ShowTopCategoryList.this, ViewBasketList.class));
                break;
            }

        }
    }

    @Override
    public void onPlusClick(int pos, int lastqty) {
        Log.e("onPlusClick", "plus-pos: " + pos+" lastqty "+lastqty);
    }

    @Override
    public void onMinusClick(int pos, int lastqty) {
        Log.e("onMinusClick", "miinus-pos: " + pos);
    }

    @Override
    public void onClick(int adapterPosition) {

    }

}
