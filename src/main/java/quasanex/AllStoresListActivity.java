/*
 * Shows a paged, vertically scrolling list of stores near the customer's saved location. onCreate
 * binds the views and requests page 1. It also hooks a scroll listener that asks for the next
 * page, and a swipe-to-refresh that asks for page 1 again; every request goes through
 * user_postapi. Replies land in onSuccess, which builds a fresh adapter for page 1 or appends
 * later pages, and onFaliure, which undoes a page step. The fields currentPage, requestedPage,
 * isLoading, isLastPage and TOTAL_PAGES are the paging state shared by these callbacks and read
 * back by the scroll listener.
 */
package quasanex;

import adapter.StoreListPostAdapter;
import adapter.SwipeRefreshStoreListScrollListener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.selbeno.CurrentLocationActivity;
import com.selbeno.R;

import connection.CheckNetwork;
import connection.MyDialog;

import dataresponse.DataResponse;

import java.util.List;

import model.GetAllProductsListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class AllStoresListActivity extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener {
    /**
     * First page number of the server's paging. The offline and failure paths treat any page above
     * it as a scroll-triggered load that can be rolled back.
     */
    private static final int PAGE_START = 1;

    private ImageView iv_back;
    LinearLayoutManager linearLayoutManager;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView mRecyclerView;
    List<GetAllProductsListData.DataBean> lst;
    StoreListPostAdapter storeListPostAdapter;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Total page count from the last successful reply; it stays 0 until one arrives.
     */
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;
    /**
     * Page of the most recently sent request, kept so onFaliure knows which page to roll back.
     */
    private int requestedPage = PAGE_START;
    Parcelable state;
    private LinearLayoutManager mLayoutManager;
    private TextView tvHeaderName, tvChooseLocationAgain;
    private ProgressBar progressBar;

    private LinearLayout llNoStoreFoundView;

    @Override
    public void onPause() {
        super.onPause();
        try {
            if (mLayoutManager != null) {
                state = mLayoutManager.onSaveInstanceState();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_stores_list_layout);

        swipeRefreshLayout = findViewById(R.id.swiperefresh);
        mRecyclerView = findViewById(R.id.recyclerView);
        iv_back = findViewById(R.id.iv_back);
        tvHeaderName = findViewById(R.id.tvHeaderName);
        tvChooseLocationAgain = findViewById(R.id.tvChooseLocationAgain);
        llNoStoreFoundView = findViewById(R.id.llNoStoreFoundView);
        progressBar = findViewById(R.id.main_progress);

        tvHeaderName.setText("Nearest Store");

        tvChooseLocationAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AllStoresListActivity.this, CurrentLocationActivity.class));
            }
        });

        linearLayoutManager = new LinearLayoutManager(AllStoresListActivity.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The first request uses currentPage, which is PAGE_START here, so its reply takes the
        // page-1 branch of onSuccess that creates the adapter.
        user_postapi(currentPage);

        mRecyclerView.addOnScrollListener(new SwipeRefreshStoreListScrollListener(linearLayoutManager, swipeRefreshLayout) {
            @Override
            protected void loadMoreItems() {
                // Marks a load in flight and advances the page before the request. Both are undone
                // if the network is down or the request fails, so a later scroll retries the same
                // page.
                isLoading = true;
                currentPage += 1;
                user_postapi(currentPage);
            }

            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });


        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.colorPrimary)
                , getResources().getColor(R.color.colorPrimary));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                progressBar.setVisibility(View.VISIBLE);
                // Refresh always asks for page 1. currentPage is not changed here; it is reset to
                // PAGE_START when the page-1 reply arrives and a new adapter is set.
                user_postapi(PAGE_START);
                // Existing rows are cleared at once so the list is empty while the first page
                // reloads. The adapter is still null if no page has arrived yet, hence the check.
                if (storeListPostAdapter != null) {
                    storeListPostAdapter.clearData();
                }
            }
        });


        iv_back.setOnClickListener(this);

    }


    /**
     * Sends the customer id, saved coordinates, business type and the given page as a JSON body.
     * When offline, it hides the progress bar and the refresh spinner, gives back a page asked for
     * by a scroll, and shows the no-internet dialog. A
     * JSONException is only logged, and the body is still sent with the fields put so far.
     */
    private void user_postapi(int page) {
        if (CheckNetwork.isConnected(AllStoresListActivity.this)) {

            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cus_id", LocalStorage.getCustomerId(AllStoresListActivity.this));
                jsonObject.put("current_lat", LocalStorage.getLatitude(AllStoresListActivity.this));
                jsonObject.put("current_lng", LocalStorage.getLongitude(AllStoresListActivity.this));
                jsonObject.put("business_type", LocalStorage.getBusinessType(AllStoresListActivity.this));
                jsonObject.put("page", page);
                Log.e("MemberPagiParam", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Recorded only when a request is actually sent; the offline branch uses its own page
            // argument instead.
            requestedPage = page;
            WebService.allproductslisting(AllStoresListActivity.this, jsonObject.toString(), this);

        } else {
            progressBar.setVisibility(View.GONE);
            swipeRefreshLayout.setRefreshing(false);
            // Example: with currentPage at 2, a scroll makes it 3. Offline, it returns to 2 and
            // isLoading is cleared, so the next scroll asks for page 3 again. The first load and a
            // refresh pass PAGE_START and skip this.
            if (page > PAGE_START) {
                currentPage = page - 1;
                isLoading = false;
            }
            MyDialog myDialog = new MyDialog(AllStoresListActivity.this);
            myDialog.getNoInternetDialog().show();
        }
    }

    @Override
    public void onSuccess(UniveralObject data) {
        switch (data.method) {
            case "allProductsListing":
                GetAllProductsListData getAllProductsListData = (GetAllProductsListData) data.response;
                Log.e("getAllProductsListData", "msg:" + getAllProductsListData.getMessage());

                // The status code is compared as a string. "500" is treated as no result: it shows
                // a toast and stops the spinners, leaving the current list as it is.
                if (getAllProductsListData.getStatus_code().equals("500")) {
                    Toast.makeText(AllStoresListActivity.this, "No Store Found", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                } else {
                    if (swipeRefreshLayout.isRefreshing()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    TOTAL_PAGES = getAllProductsListData.getTotal_page();
                    String currentPg = getAllProductsListData.getCurrent_page();

                    // The page number comes back as a string, and parseInt throws
                    // NumberFormatException if it is not numeric. Any page other than the first
                    // appends to the existing adapter.
                    if (Integer.parseInt(currentPg) != PAGE_START) {
                        // The loading footer added after the previous page is removed before the
                        // new rows go in. It is added back only if more pages remain.
                        storeListPostAdapter.removeLoadingFooter();
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);
                        storeListPostAdapter.addAll(getAllProductsListData.getData());
                        // Example: with TOTAL_PAGES 3, the reply for page 2 leaves currentPage at
                        // 2 and adds a footer. The reply for page 3 makes the two equal, so no
                        // footer is added and isLoading stays true; the scroll listener reads this
                        // through isLoading().
                        if (currentPage != TOTAL_PAGES) {
                            storeListPostAdapter.addLoadingFooter();
                        } else isLoading = true;
                    } else {
                        // Page 1, whether from the first load or a refresh, replaces the adapter
                        // and resets the paging flags, so any pages appended earlier are dropped.
                        storeListPostAdapter = new StoreListPostAdapter(AllStoresListActivity.this, AllStoresListActivity.this, getAllProductsListData.getData());
                        mRecyclerView.setAdapter(storeListPostAdapter);
                        currentPage = PAGE_START;
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        isLastPage = false;
                        // Example: TOTAL_PAGES 1 skips the footer and sets isLastPage. TOTAL_PAGES
                        // 4 adds a footer, so scrolling can ask for page 2.
                        if (currentPage < TOTAL_PAGES) {
                            storeListPostAdapter.addLoadingFooter();
                        } else {
                            isLastPage = true;
                        }
                    }
                }
                break;
        }
    }


    @Override
    public void onFaliure(String message) {
        progressBar.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
        // Same rollback as the offline branch of user_postapi, keyed on the last page sent. A
        // failed page 3 puts currentPage back to 2 and clears isLoading, allowing another scroll
        // load.
        if (requestedPage > PAGE_START) {
            currentPage = requestedPage - 1;
            isLoading = false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }
}
