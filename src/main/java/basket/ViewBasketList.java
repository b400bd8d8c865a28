/*
 * Shows the customer's shopping basket as a full screen. Each time the screen resumes it posts the
 * stored customer id to the cart-list web service. The reply comes back through onSuccess, which
 * either fills the RecyclerView with a fresh ViewBasketItemAdapter or switches to the empty-cart
 * panel. The scroll position is saved in onPause and reapplied after the adapter is rebuilt, so
 * returning to the screen keeps the reader's place. onCreate runs init before onResume calls the
 * service, so the views the callback writes to are already bound.
 */
package basket;

import adapter.banneradapters.ViewBasketItemAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbeno.Home;
import com.selbeno.NewCheckoutActivity;
import com.selbeno.R;

import dataresponse.DataResponse;

import interfaces.ItemAdapterClick;

import java.util.List;

import model.ViewBasketItemData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class ViewBasketList extends AppCompatActivity implements DataResponse<UniveralObject> ,View.OnClickListener ,ItemAdapterClick{
    RecyclerView rv_menu_item;
    LinearLayoutManager linearLayoutManager;
    boolean firstcall=false;
    LinearLayout llCartEmpty,llGoForCheckout;
    Button btnOrderFood;
    ImageView iv_back;
    /**
     * Scroll state of the list layout manager; it stays null until the first onPause.
     */
    Parcelable state;
    private BottomSheetDialog mBottomSheetDialog;
    private LinearLayout llGoForBasket;
    private TextView badge_company_notification;
    private RelativeLayout badge3;
    private TextView tvTotalAmount, tvWalletShake, tvFinalQyt, tvFinalAmount,tvCheckoutFinalAmount;
    TextView tvHeaderName;
    private ProgressBar wheel;
    private TextView tvHeader;
    private String strSelectCustomItem;

    int pckSizeId = 0;
    int quantity = 0;
    private String strMRPPrice;
    private List<ViewBasketItemData.DataBean> gridBeans;
    private JSONArray jsonArray;
    ViewBasketItemAdapter adapter;
    private TextView tvAddCartItem;
    /**
     * Distributor id of the first basket item, filled by onSuccess and passed to checkout; the
     * checkout bar is only shown in the same branch that sets it.
     */
    String store_id;
    @Override
    public void onPause() {
        super.onPause();
        // Save the list scroll state on pause
        if (linearLayoutManager!= null)
            state = linearLayoutManager.onSaveInstanceState();
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basket_list_layout);
        init();
    }

    private void init() {
        tvAddCartItem=findViewById(R.id.tvAddCartItem);
        llCartEmpty=findViewById(R.id.llCartEmpty);
        llGoForCheckout=findViewById(R.id.llGoForCheckout);
        rv_menu_item=findViewById(R.id.rv_menu_item);
        btnOrderFood=findViewById(R.id.btnOrderFood);
        iv_back=findViewById(R.id.iv_back);
        tvHeaderName=findViewById(R.id.tvHeaderName);
        tvCheckoutFinalAmount=findViewById(R.id.tvCheckoutFinalAmount);
        // Vertical, not reversed; onSuccess later replaces this manager with a new one.
        linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rv_menu_item.setLayoutManager(linearLayoutManager);
        rv_menu_item.setItemAnimator(new DefaultItemAnimator());
        tvHeaderName.setText("Basket");
        iv_back.setOnClickListener(this);
        llGoForCheckout.setOnClickListener(this);
        tvAddCartItem.setOnClickListener(this);
        // Until the first reply arrives the list is visible while both the empty panel and the
        // checkout bar are hidden.
        rv_menu_item.setVisibility(View.VISIBLE);
        llCartEmpty.setVisibility(View.GONE);
        llGoForCheckout.setVisibility(View.GONE);

    }
    /**
     * Builds a body of the form {"cus_id": <stored id>}; only put can throw JSONException here,
     * and then no request is sent.
     */
    private void callAPI() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cus_id", LocalStorage.getCustomerId(ViewBasketList.this));
            Log.e("MemberParam", jsonObject.toString());
            WebService.getcartlistnew(this, jsonObject.toString(),this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The basket is refetched on every resume, for example after returning from checkout, so
        // the list reflects changes made elsewhere.
        callAPI();
    }
    @Override
    public void onSuccess(UniveralObject data) {
        // Only the "getCartList" reply is handled; any other method name falls through and changes
        // nothing.
        switch (data.method) {
            case "getCartList":
                ViewBasketItemData viewBasketItemData = (ViewBasketItemData) data.response;
                Log.e("viewBasketItemData", "msg:"+viewBasketItemData.getMessage());

                if (viewBasketItemData.isResult()) {
                    rv_menu_item.setVisibility(View.VISIBLE);
                    llCartEmpty.setVisibility(View.GONE);
                    llGoForCheckout.setVisibility(View.VISIBLE);
                    gridBeans =viewBasketItemData.getData();
                    // A true result must carry at least one item, because the store id is read
                    // from index 0.
                    store_id =viewBasketItemData.getData().get(0).getDistri_id();
                    String str=viewBasketItemData.getTotalCartAmount();
                    // The total arrives as text and is rounded to two decimals, for example
                    // "249.5" becomes "249.50" and is shown as "Rs.249.50".
                    String formattedTotal = String.format("%.2f", Float.parseFloat(str));
                    tvCheckoutFinalAmount.setText("Rs."+formattedTotal);
                    // A new manager is built per reply, so the state restored below is applied to
                    // the manager that now drives the list.
                    linearLayoutManager = new LinearLayoutManager(this);
                    rv_menu_item.setLayoutManager(linearLayoutManager);
                    // The adapter receives the list, the checkout bar, the empty panel and the
                    // total view along with the items.
                    adapter = new ViewBasketItemAdapter(this,gridBeans, rv_menu_item, llGoForCheckout, llCartEmpty,tvCheckoutFinalAmount);
                    rv_menu_item.setItemAnimator(new DefaultItemAnimator());
                    rv_menu_item.setAdapter(adapter);
                    // The restore comes after setAdapter so the saved position is applied against
                    // the new item list.
                    linearLayoutManager.onRestoreInstanceState(state);
                }else {
                    rv_menu_item.setVisibility(View.GONE);
                    llCartEmpty.setVisibility(View.VISIBLE);
                    llGoForCheckout.setVisibility(View.GONE);
                }
        }
    }

    /**
     * Failures are ignored, so the views keep whatever the last init or successful reply left
     * showing.
     */
    @Override
    public void onFaliure(String message) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llGoForCheckout:
                // Both promo flags are stored as the string "false" before opening checkout, so
                // checkout starts with no promo applied.
                LocalStorage.setisPromoCodeApply(this,"false");
                LocalStorage.setIsRemovePromo(this,"false");
                Intent intent=new Intent(this, NewCheckoutActivity.class);
                intent.putExtra("store_id", store_id);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Adding more items opens Home and closes this screen rather than stacking another
            // basket screen.
            case R.id.tvAddCartItem:
            Intent intent1=new Intent(this,Home.class);
            startActivity(intent1);
            finish();
            break;
        }
    }

    @Override
    public void onClick(int position) {

    }
    /*Adapter Click*/
    @Override
    public void onPlusClick(int pos,int lastQty) {
        Log.e("onPlusClick", "plus-pos: " + pos+" lastqty "+lastQty);
    }

    @Override
    public void onMinusClick(int pos,int lastQty) {
        Log.e("onMinusClick", "miinus-pos: " + pos);
    }
}
