/*
 * Shows the customer's shopping basket inside a Fragment. It fetches the cart once per view
 * creation rather than on every resume. The reply fills the list through ViewBasketItemAdapter or
 * shows the empty-cart panel. callAPI is issued before init binds the views, so onSuccess relies
 * on the reply arriving after onCreateView has returned. The scroll position saved in onPause is
 * applied again whenever a later reply rebuilds the adapter. The checkout bar resets the promo
 * flags and opens checkout with the first item's distributor id.
 */
package basket;

import adapter.banneradapters.ViewBasketItemAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class ViewBasketListFragment extends Fragment implements DataResponse<UniveralObject> ,View.OnClickListener ,ItemAdapterClick{
    RecyclerView rv_menu_item;
    LinearLayoutManager linearLayoutManager;
    boolean firstcall=false;
    LinearLayout llCartEmpty,llGoForCheckout;
    Button btnOrderFood;
    ImageView iv_back;
    /**
     * Scroll state of the list layout manager; it is null until the first onPause.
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
    @Override
    public void onPause() {
        super.onPause();
        // Save the list scroll state on pause
        if (linearLayoutManager!= null)
            state = linearLayoutManager.onSaveInstanceState();
    }

    int pckSizeId = 0;
    int quantity = 0;
    private String strMRPPrice;
    private List<ViewBasketItemData.DataBean> gridBeans;
    private JSONArray jsonArray;
    ViewBasketItemAdapter adapter;
    private TextView tvAddCartItem;
    /**
     * Set from the first cart item in onSuccess; the checkout bar that reads it stays hidden until
     * that point.
     */
    String store_id;
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.basket_fragment_layout, container, false);
        // The request goes out before init runs, so the views it updates are only bound in time if
        // the reply is delivered after this method returns.
        callAPI();
        init(view);
        return view;
    }

    private void init(View view) {
        tvAddCartItem=view.findViewById(R.id.tvAddCartItem);
        llCartEmpty=view.findViewById(R.id.llCartEmpty);
        llGoForCheckout=view.findViewById(R.id.llGoForCheckout);
        rv_menu_item=view.findViewById(R.id.rv_menu_item);
        btnOrderFood=view.findViewById(R.id.btnOrderFood);
        tvCheckoutFinalAmount=view.findViewById(R.id.tvCheckoutFinalAmount);
        // A vertical, non-reversed manager; each successful reply swaps in a new one.
        linearLayoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        rv_menu_item.setLayoutManager(linearLayoutManager);
        rv_menu_item.setItemAnimator(new DefaultItemAnimator());
        llGoForCheckout.setOnClickListener(this);
        tvAddCartItem.setOnClickListener(this);
        // Until a reply arrives the list is visible while both the empty panel and the checkout
        // bar are hidden.
        rv_menu_item.setVisibility(View.VISIBLE);
        llCartEmpty.setVisibility(View.GONE);
        llGoForCheckout.setVisibility(View.GONE);

    }
    private void callAPI() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The customer id is read through the host activity, so the fragment must be attached
            // when this runs.
            jsonObject.put("cus_id", LocalStorage.getCustomerId(getActivity()));
            Log.e("MemberParam", jsonObject.toString());
            WebService.getcartlistnew(this, jsonObject.toString(),getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(UniveralObject data) {
        switch (data.method) {
            case "getCartList":
                ViewBasketItemData viewBasketItemData = (ViewBasketItemData) data.response;
                Log.e("viewBasketItemData", "msg:"+viewBasketItemData.getMessage());
                // In this branch only the checkout bar is made visible, and the list keeps the
                // visibility set by init or by an earlier reply.
                if (viewBasketItemData.isResult()) {
                    llGoForCheckout.setVisibility(View.VISIBLE);

                    gridBeans =viewBasketItemData.getData();
                    // A true result must contain at least one item, since index 0 supplies the
                    // store id.
                    store_id =viewBasketItemData.getData().get(0).getDistri_id();
                    String str=viewBasketItemData.getTotalCartAmount();
                    // For example, a total of "120" is formatted as "120.00" and displayed as
                    // "Rs.120.00".
                    String formattedTotal = String.format("%.2f", Float.parseFloat(str));
                    tvCheckoutFinalAmount.setText("Rs."+formattedTotal);
                    linearLayoutManager = new LinearLayoutManager(getActivity());
                    rv_menu_item.setLayoutManager(linearLayoutManager);
                    adapter = new ViewBasketItemAdapter(getActivity(), gridBeans, rv_menu_item, llGoForCheckout, llCartEmpty,tvCheckoutFinalAmount);
                    rv_menu_item.setItemAnimator(new DefaultItemAnimator());
                    rv_menu_item.setAdapter(adapter);
                    // The restore follows setAdapter so the saved position is applied to the new
                    // item list.
                    linearLayoutManager.onRestoreInstanceState(state);
                }else {
                    rv_menu_item.setVisibility(View.GONE);
                    llCartEmpty.setVisibility(View.VISIBLE);
                    llGoForCheckout.setVisibility(View.GONE);
                }
        }
    }

    /**
     * A failed request changes nothing on screen.
     */
    @Override
    public void onFaliure(String message) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.llGoForCheckout:
                // Both promo flags are written as the string "false" so checkout opens with no
                // promo applied.
                LocalStorage.setisPromoCodeApply(getActivity(),"false");
                LocalStorage.setIsRemovePromo(getActivity(),"false");
                Intent intent=new Intent(getActivity(), NewCheckoutActivity.class);
                intent.putExtra("store_id", store_id);
                startActivity(intent);
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
            // Adding more items opens Home and finishes the host activity.
            case R.id.tvAddCartItem:
                Intent intent1=new Intent(getActivity(),Home.class);
                startActivity(intent1);
                getActivity().finish();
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
