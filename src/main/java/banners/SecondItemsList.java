/*
 * Shows a customer's banner item list with cart totals. Each resume, when the device is connected,
 * posts the customer id and page "0" to WebService.secondbanneritemlistpage, and the reply comes
 * back to this activity's onSuccess. A successful reply builds a fresh layout manager and a
 * SecondItemListAdapter over the returned items, and hands the adapter the total and quantity
 * views plus the basket bar. It then reapplies the scroll position that onPause saved in state. A
 * second reply branch keeps page counters and grows a TimeLinePostAdapter page by page, while the
 * back arrow finishes the activity and the basket bar opens ViewBasketList.
 */
package banners;

import adapter.banneradapters.SecondItemListAdapter;
import adapter.banneradapters.TimeLinePostAdapter;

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

import model.SecondItemListPageData;
import model.TopCategoryListNewData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class SecondItemsList extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener, ItemAdapterClick {
    /**
     * First page number; a reply whose current_page parses to this value rebuilds the paged list
     * instead of appending to it.
     */
    private static final int PAGE_START = 1;
   private RecyclerView recycler_view;
    private TextView tvHeader,tvTotalAmount,tvFinalAmount,tvFinalQyt;
    private ImageView iv_back;
    private LinearLayout llGoForBasket;
    private SecondItemListAdapter adapter;
    private TimeLinePostAdapter timeLinePostAdapter;
    private ProgressBar progressBar;
    private List<SecondItemListPageData.DataBean> gridBeans;
    private String strHeading,parent_category_id;
    /**
     * Scroll position captured in onPause and reapplied to each newly built layout manager after a
     * reply, so a reload on returning to the screen keeps the user's place.
     */
    Parcelable state;
    private LinearLayoutManager mLayoutManager;
    /**
     * Paging state read and written only by the getTopCategoryListNewOld branch of onSuccess;
     * TOTAL_PAGES comes from the reply's total_page and currentPage is reset to PAGE_START when
     * page 1 arrives.
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 0;
    private int currentPage = PAGE_START;

    @Override
    public void onPause() {
        super.onPause();
        // Keep the scroll position so it can be restored when the list reloads
        if(mLayoutManager != null){
            state = mLayoutManager.onSaveInstanceState();
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_new_list_layout);
        // Extras are optional; without them both strings stay null and the header text is set from
        // null.
        Bundle bundle=getIntent().getExtras();
        Log.d("Bundle" ,"TopCategoryProductList");
        if (bundle!=null){
            parent_category_id=bundle.getString("parent_category_id");
            strHeading=bundle.getString("strHeading");
        }
        progressBar = findViewById(R.id.main_progress);
        // Hidden from the start; only the paged reply branch touches it again.
        progressBar.setVisibility(View.GONE);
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


    }
    /**
     * Sends one list request for the given page, or shows the no-internet dialog when offline; the
     * reply is delivered to onSuccess or onFaliure because this activity is passed as the
     * callback. The parameter shadows the currentPage field, which this method leaves unchanged.
     */
    private void user_postapi(final int currentPage) {
        CheckNetwork checkNetwork = new CheckNetwork();
        if (checkNetwork.isConnected(SecondItemsList.this)) {
            JSONObject jsonObject = new JSONObject();

            try {
                jsonObject.put("cus_id", LocalStorage.getCustomerId(SecondItemsList.this));
                // The page goes out as a string, e.g. page 0 becomes "0".
                jsonObject.put("page", ""+currentPage);
                Log.e("tocategoryreq", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService.secondbanneritemlistpage(SecondItemsList.this, jsonObject.toString(),this);
        } else {
            MyDialog myDialog = new MyDialog(SecondItemsList.this);
            Dialog mydialog = myDialog.getNoInternetDialog();
            mydialog.show();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The list and totals are fetched again each time the screen comes back, e.g. after
        // returning from ViewBasketList.
        user_postapi(0);
    }
    @Override
    public void onSuccess(UniveralObject data) {
        // Dispatches on the method name carried by the reply; a name matching neither case is
        // ignored.
        switch (data.method) {
            case "secondbanneritemlistpage": {
                SecondItemListPageData model = (SecondItemListPageData) data.response;
                Log.e("getshoppinglist", "msg:" + model.getMessage());
                if (model.isResult()) {
                  gridBeans=model.getData();
                    // The basket bar shows only when the cart holds at least one item.
                    if(model.getTotalquantity()>0){
                        llGoForBasket.setVisibility(View.VISIBLE);
                    }else {
                        llGoForBasket.setVisibility(View.GONE);
                    }
                    // Float.parseFloat throws on a non-numeric total; a total of "1250.5" is shown
                    // as "Rs.1250.50", with the decimal separator of the default locale.
                    tvFinalAmount.setText("Rs."+String.format("%.2f",Float.parseFloat(model.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. "+model.getTotalquantity());

                    // A new layout manager and adapter are built on every successful reply, so the
                    // list is replaced, not merged; restoring state afterwards puts the scroll
                    // position back.
                    mLayoutManager = new LinearLayoutManager(SecondItemsList.this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    adapter = new SecondItemListAdapter(SecondItemsList.this,SecondItemsList.this, gridBeans, tvTotalAmount,tvFinalAmount ,tvFinalQyt,llGoForBasket);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);
                    mLayoutManager.onRestoreInstanceState(state);
                }else{
                    tvFinalQyt.setText("Qty."+model.getTotalquantity());
                    tvFinalAmount.setText("Rs."+String.format("%.2f",Float.parseFloat(model.getTotalCartAmount())));
                }
                break;
            }
            case "getTopCategoryListNewOld": {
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
                    TOTAL_PAGES = model.getTotal_page();
                    // current_page arrives as a string and must parse as an int. Page 1 replaces
                    // the adapter and resets the counters: with total_page 1 no footer is added
                    // and isLastPage becomes true, while with total_page 3 a loading footer marks
                    // more to come.
                    if (Integer.parseInt(model.getCurrent_page())==PAGE_START) {
                        timeLinePostAdapter = new TimeLinePostAdapter(SecondItemsList.this,SecondItemsList.this, model.getData(), tvTotalAmount,tvFinalAmount ,tvFinalQyt,llGoForBasket);
                        recycler_view.setAdapter(timeLinePostAdapter);
                        mLayoutManager.onRestoreInstanceState(state);
                        currentPage = PAGE_START;
                        progressBar.setVisibility(View.GONE);
                        isLoading = false;
                        isLastPage = false;
                        if (currentPage < TOTAL_PAGES) {timeLinePostAdapter.addLoadingFooter();}
                        else {isLastPage = true;}
                    }else{
                        // Later pages drop the footer, append the new items and re-add the footer
                        // unless the currentPage field, not the reply's page, equals TOTAL_PAGES;
                        // at the last page isLoading stays true.
                        timeLinePostAdapter.removeLoadingFooter();
                        isLoading = false;
                        progressBar.setVisibility(View.GONE);
                        timeLinePostAdapter.addAll(model.getData());
                        if (currentPage != TOTAL_PAGES) timeLinePostAdapter.addLoadingFooter();
                        else isLoading = true;
                    }
                } else {
                    Toast.makeText(SecondItemsList.this, "No Post Found", Toast.LENGTH_SHORT).show();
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

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.llGoForBasket: {
                startActivity(new Intent(SecondItemsList.this, ViewBasketList.class));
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
