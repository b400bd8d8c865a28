/*
 * Shows the products of one offer, chosen by the offer code and title passed in the launching
 * Intent, with cart totals and a basket bar. Each onResume posts the customer id, page and offer
 * code through WebService, and the reply comes back to onSuccess. onSuccess builds an
 * OffersListItemAdapter, updates the amount and quantity views, and reapplies the scroll position
 * that onPause saved. onCreate must bind views and read the offer code before the first onResume
 * sends it. The back icon closes the screen, and the basket bar opens ViewBasketList.
 */
package banners;

import adapter.banneradapters.OffersListItemAdapter;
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

import model.GetOfferProductsListData;
import model.TopCategoryListNewData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class OffersListItem extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener, ItemAdapterClick {
    /**
     * Scroll position captured by onPause and reapplied after each new adapter, so a reload on
     * resume keeps the user's place; it is null until the first pause.
     */
    Parcelable state;
    private RecyclerView recycler_view;
    private LinearLayout llGoForBasket;
    private LinearLayoutManager mLayoutManager;
    private ProgressBar progressBar;
    private ImageView iv_back;
    private OffersListItemAdapter adapter;
    /**
     * Offer products from the latest successful response, given to a newly built
     * OffersListItemAdapter.
     */
    private List<GetOfferProductsListData.DataBean> gridBeans;
    /**
     * These views are passed into the adapters along with llGoForBasket and are also set directly
     * in onSuccess.
     */
    private TextView tvTotalAmount, tvFinalAmount, tvFinalQyt;
    private TextView tvHeader;
    private String strHeading;
    private String strOfferCode;
    private String parent_category_id;

    private TimeLinePostAdapter timeLinePostAdapter;
    /**
     * Paging fields are touched only by the getTopCategoryListNewOld branch; a response whose page
     * equals PAGE_START builds a fresh adapter instead of appending.
     */
    private static final int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;

    @Override
    public void onPause() {
        super.onPause();
        // The layout manager exists only after the first onSuccess, so an earlier pause saves
        // nothing.
        if (mLayoutManager != null) {
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_new_list_layout);
        Bundle itemDetailsBundle = getIntent().getExtras();
        Log.d("Bundle", "TopCategoryProductList");
        // Without extras both the title and the offer code stay null.
        if (itemDetailsBundle != null) {
            strHeading = itemDetailsBundle.getString("offer_title");
            strOfferCode = itemDetailsBundle.getString("offer_code");
        }

        progressBar = (ProgressBar) findViewById(R.id.main_progress);
        progressBar.setVisibility(View.GONE);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        llGoForBasket = (LinearLayout) findViewById(R.id.llGoForBasket);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        tvFinalAmount = (TextView) findViewById(R.id.tvFinalAmount);
        tvFinalQyt = (TextView) findViewById(R.id.tvFinalQyt);

        tvHeader = (TextView) findViewById(R.id.tvHeaderName);
        tvHeader.setText(strHeading);


        // Both views route to onClick(View), which tells them apart by id.
        iv_back.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);

    }

    /*---------------------------
        requests the products of the offer for the given page
         ----------------------------*/

    private void user_postapi(int page) {
        CheckNetwork network = new CheckNetwork();
        // When offline, only the no-internet dialog is shown and no request goes out.
        if (network.isConnected(this)) {
            JSONObject jsonObjPost = new JSONObject();
            try {
                jsonObjPost.put("cus_id", LocalStorage.getCustomerId(this));
                jsonObjPost.put("page", "" + page);
                // The empty-string prefix turns a null offer code into the text "null" rather than
                // omitting the field.
                jsonObjPost.put("offer_code", "" + strOfferCode);
                Log.e("tocategoryreq", jsonObjPost.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The reply reaches onSuccess under the method name "getallofferprodlist".
            WebService.getallofferprodlist(this, jsonObjPost.toString(), this);
        } else {
            MyDialog myDialog = new MyDialog(this);
            myDialog.getNoInternetDialog().show();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The request is repeated on every resume so the offer list and cart totals refresh after
        // the user returns from the basket.
        user_postapi(0);
    }

    @Override
    public void onSuccess(UniveralObject valroNor) {
        // Dispatches on the response's method name; names matching no case are ignored.
        switch (valroNor.method) {

            case "getTopCategoryListNewOld":

                TopCategoryListNewData timelinePostData = (TopCategoryListNewData) valroNor.response;
                Log.e("timelinePostData", "msg:" + timelinePostData.getMessage());

                if (timelinePostData.isResult()) {
                    // The basket bar shows only when the cart quantity is above zero.
                    if (timelinePostData.getTotalquantity() > 0) {
                        llGoForBasket.setVisibility(View.VISIBLE);
                    } else {
                        llGoForBasket.setVisibility(View.GONE);

                    }
                    // The amount string is parsed and shown with two decimals, e.g. "80" becomes
                    // "Rs.80.00"; non-numeric text makes parseFloat throw.
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(timelinePostData.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. " + timelinePostData.getTotalquantity());

                    TOTAL_PAGES = timelinePostData.getTotal_page();

                    // Pages after the first append to timeLinePostAdapter, which a page-1 response
                    // must have created beforehand.
                    if (Integer.parseInt(timelinePostData.getCurrent_page()) != PAGE_START) {
                        timeLinePostAdapter.removeLoadingFooter();
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);
                        timeLinePostAdapter.addAll(timelinePostData.getData());

                        // The footer stays while more pages remain, e.g. currentPage 2 of 3 adds
                        // it again.
                        if (currentPage != TOTAL_PAGES) {
                            timeLinePostAdapter.addLoadingFooter();
                        } else isLoading = true;

                    } else {
                        // Page 1 replaces the adapter entirely and resets the paging flags.
                        timeLinePostAdapter = new TimeLinePostAdapter(this, this, timelinePostData.getData(), tvTotalAmount, tvFinalAmount, tvFinalQyt, llGoForBasket);
                        recycler_view.setAdapter(timeLinePostAdapter);
                        mLayoutManager.onRestoreInstanceState(state);

                        currentPage = PAGE_START;
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        isLastPage = false;
                        // A single-page result adds no footer and marks isLastPage.
                        if (currentPage < TOTAL_PAGES) {
                            timeLinePostAdapter.addLoadingFooter();
                        } else isLastPage = true;
                    }

                } else {
                    // A failed result still refreshes the quantity and amount views.
                    Toast.makeText(this, "No Post Found", Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                    tvFinalQyt.setText("Qty." + timelinePostData.getTotalquantity());
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(timelinePostData.getTotalCartAmount())));

                }
                break;

            case "getallofferprodlist":

                GetOfferProductsListData offerProductsListData = (GetOfferProductsListData) valroNor.response;
                Log.e("getshoppinglist", "msg:" + offerProductsListData.getMessage());
                if (offerProductsListData.isResult()) {
                    // Each success rebuilds the layout manager and adapter, replacing the previous
                    // rows.
                    gridBeans = offerProductsListData.getData();
                    if (offerProductsListData.getTotalquantity() > 0) {
                        llGoForBasket.setVisibility(View.VISIBLE);
                    } else {
                        llGoForBasket.setVisibility(View.GONE);

                    }
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(offerProductsListData.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. " + offerProductsListData.getTotalquantity());
                    mLayoutManager = new LinearLayoutManager(this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    adapter = new OffersListItemAdapter(this, this, gridBeans, tvTotalAmount, tvFinalAmount, tvFinalQyt, llGoForBasket);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);
                    // Restoring after setAdapter applies the saved position to the newly loaded
                    // rows.
                    mLayoutManager.onRestoreInstanceState(state);
                } else {
                    // On a failed result the list and basket-bar visibility are left unchanged;
                    // only the totals update.
                    tvFinalQyt.setText("Qty." + offerProductsListData.getTotalquantity());
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(offerProductsListData.getTotalCartAmount())));

                }
                break;

        }
    }

    @Override
    public void onFaliure(String valroNor) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.llGoForBasket:
                Intent intent = new Intent(this, ViewBasketList.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onPlusClick(int pos, int qty) {
        // The plus and minus callbacks only log and change no state in this activity.
        Log.e("onPlusClick", "plus-pos: " + pos + " lastqty " + qty);
    }

    @Override
    public void onMinusClick(int pos, int qty) {
        Log.e("onMinusClick", "miinus-pos: " + pos);
    }

    @Override
    public void onClick(int redirection_id) {

    }
}
