/*
 * Loads the products for a banner screen from the server for the stored customer and lets the user
 * add items to the cart or change their quantities, sending each change to an add-to-cart
 * endpoint. onResume calls callAPI every time, and onSuccess builds a new layout manager and
 * ProductListAdapter from the response, then restores the scroll state that onPause saved. The
 * activity and the inner ProductListAdapter share arrCartCount, a list of product id and count
 * pairs kept in step with the quantity shown on each row. They also share the total-saving text,
 * which is rewritten after each list or cart response. PackageListAdapter shows radio rows of
 * customization options and stores the picked option in strSelectCustomItem, which the
 * custom-product dialog copies into its row.
 */
package com.selbeno;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import basket.ViewBasketList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dataresponse.DataResponse;

import java.util.ArrayList;
import java.util.List;

import model.AddToCartData;
import model.CartItemCountData;
import model.ProductListData;
import model.SecondBannerItemData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Implements DataResponse so the list request result arrives in onSuccess, and OnClickListener for
 * the basket, badge and back views registered in onCreate.
 */
public class SecondBannerProductList extends BaseActivity implements DataResponse<UniveralObject> ,View.OnClickListener{
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Rows from the latest successful list response; replaced on every reload started from
     * onResume.
     */
    private List<SecondBannerItemData.DataBean> gridBeans;
    /**
     * Product id and count pairs for this screen. Cleared when a new list arrives, then refilled
     * as rows bind with an in-cart quantity or as the user taps add, plus or minus.
     */
    public ArrayList<CartItemCountData> arrCartCount = new ArrayList<>();
    private JSONArray jsonArray;
    private String parent_category_id;
    private String strHeading;
    private RecyclerView recycler_view;
    private LinearLayoutManager mLayoutManager;
    private TextView badge_company_notification;
    private ImageView iv_back;
    private TextView tvTotalAmount, tvWalletShake, tvHeader;
    private ProgressBar wheel;
    private RelativeLayout badge3;
    private LinearLayout llGoForBasket;
    private ImageView ivWalletShake;
    /**
     * Scratch value written by each row bind just before its strikethrough text is built, so
     * afterwards it holds the MRP of the last bound row.
     */
    private String strMRPPrice;
    /**
     * Set by a PackageListAdapter radio click and read by the custom-product dialog's Yes button.
     */
    private String strSelectCustomItem;
    /**
     * Scroll state of the product list, captured in onPause and reapplied after the list is
     * rebuilt in onSuccess; null until the first pause.
     */
    Parcelable state;
    @Override
    public void onPause() {
        super.onPause();
        // The null check keeps an earlier saved state when the layout manager has nothing to save,
        // instead of replacing it with null.
        if(mLayoutManager != null && mLayoutManager.onSaveInstanceState()!= null){
            state = mLayoutManager.onSaveInstanceState();
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_layout);
        // With no extras, the heading and parent_category_id stay null, and setText on a null
        // heading leaves the header empty.
        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle","LowestPricesProductList");
        if (bundle != null) {
            // parent_category_id is only logged here; the list request in callAPI sends just the
            // customer id.
            parent_category_id = bundle.getString("parent_category_id");
        strHeading = bundle.getString("strHeading");
            Log.e("Bundle","parent_category_id: "+parent_category_id);
        }

        wheel = (ProgressBar) findViewById(R.id.progress_wheel);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);

        llGoForBasket = (LinearLayout) findViewById(R.id.llGoForBasket);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        ivWalletShake = (ImageView) findViewById(R.id.ivWalletShake);
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        tvWalletShake = (TextView) findViewById(R.id.tvWalletShake);
        tvHeader = (TextView) findViewById(R.id.tvHeaderName);
        badge_company_notification = (TextView)findViewById(R.id.badge_company_notification);
        badge3 = (RelativeLayout) findViewById(R.id.badge3);

        tvHeader.setText(strHeading);

        // load the animation
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        ivWalletShake.setAnimation(shake);

        // The badge and the basket bar both open ViewBasketList; the back arrow finishes this
        // activity.
        badge3.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);

    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes quantities changed on the basket or product-details
        // screens show up when the user comes back.
        callAPI();
    }

    /**
     * Sends {"cus_id": <stored id>} as a JSON string; the reply comes back to onSuccess under
     * method "secondBannerItemlist". If building the JSON fails, the exception is printed and no
     * request is sent.
     */
    private void callAPI() {
        try{
           JSONObject params=new JSONObject();
           params.put("cus_id", LocalStorage.getCustomerId(SecondBannerProductList.this));

            Log.e("MemberParam",params.toString());
                WebService.secondbanneritemlist(this,params.toString(),this);
                }catch (JSONException e) {
          e.printStackTrace();
           }
     }

    private void startProgressWheel() {
        if (wheel != null) {
            wheel.setVisibility(View.VISIBLE);
        }
    }

    private void stopProgressWheel() {
        if (wheel != null) {
            // Progress is reset to 0 before hiding, so the wheel starts from empty the next time
            // it is shown.
            wheel.setProgress(0);
            wheel.setVisibility(View.GONE);
        }
    }
    @Override
    public void onSuccess(UniveralObject univeralObject) {
       // Only the list method is handled here; add-to-cart replies go to the adapter's own
       // onSuccess.
       switch (univeralObject.method) {
           case "secondBannerItemlist":
               SecondBannerItemData data = (SecondBannerItemData) univeralObject.response;
               Log.e("getshoppinglist", "msg:" + data.getMessage());
               if (data.isResult()) {
                   gridBeans=data.getData();
                   // Clearing before the new adapter binds lets each row re-register its id and
                   // count from fresh isCart data, so no stale counts survive the reload.
                   arrCartCount.clear();

                   // The amount string is parsed as a float and shown with two decimals, for
                   // example "123.5" becomes "Total Saving \nRs.123.50". A null or non-numeric
                   // amount makes parseFloat throw.
                   tvTotalAmount.setText("Total Saving \nRs." + String.format("%.2f", Float.parseFloat(data.getTotalCartAmount())));
                   // A new layout manager is built on each load, so the saved state has to be
                   // restored onto it at the end of this branch to keep the scroll position.
                   mLayoutManager = new LinearLayoutManager(SecondBannerProductList.this);
                   recycler_view.setLayoutManager(mLayoutManager);
                   ProductListAdapter productListAdapter = new ProductListAdapter(SecondBannerProductList.this, gridBeans);
                   recycler_view.setItemAnimator(new DefaultItemAnimator());
                   recycler_view.setAdapter(productListAdapter);
                   mLayoutManager.onRestoreInstanceState(state);

               } else {
                   // A failed result still updates the saving total but leaves any list already
                   // shown as it was.
                   tvTotalAmount.setText("Total Saving \nRs." + String.format("%.2f", Float.parseFloat(data.getTotalCartAmount())));

               }
               break;

       }
    }

    @Override
    public void onFaliure(String errorMessage) {
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.llGoForBasket:
                startActivity(new Intent(SecondBannerProductList.this, ViewBasketList.class));
                break;
            case R.id.badge3:
                startActivity(new Intent(SecondBannerProductList.this, ViewBasketList.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            // Builds a JSON array of string pairs from arrCartCount, for example
            // [{"id":"12","quantity":"3"}], and logs it.
            case R.id.btnAddToCart:
                JSONArray jsonArray=new JSONArray();
                Log.e("arrCartCount", "count:" +arrCartCount.size());
                for (int i = 0; i<arrCartCount.size(); i++) {
                    JSONObject jsonObject=new JSONObject() ;
                    try {
                        jsonObject.put("id", "" + arrCartCount.get(i).getItemID());
                        jsonObject.put("quantity", "" + arrCartCount.get(i).getItemCount());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                Log.e("JSONArray", "arr:" + jsonArray.toString());
                break;
        }
    }

    /**
     * Inner, non-static class, so it reads and writes the activity's arrCartCount, tvTotalAmount,
     * strMRPPrice and strSelectCustomItem directly. It also receives add-to-cart replies.
     */
    public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> implements DataResponse<UniveralObject>{
        public List<SecondBannerItemData.DataBean> gridBeans;
        /**
         * Shared by every row. Each click handler first reloads it from that row's tv_quantity
         * before changing it, so no value carries over between rows.
         */
        int count=0;
        Activity activity;
        public ProductListAdapter(Activity activity,List<SecondBannerItemData.DataBean> gridBeans) {
            this.gridBeans= gridBeans;
            this.activity=activity;
        }

        @Override
        public void onSuccess(UniveralObject univeralObject) {
            // After an add-to-cart reply, the saving total is refreshed and the cart count is
            // broadcast with action "start.fragment.action.cartcount" and extra "cartCount" to any
            // receiver registered for it.
            switch (univeralObject.method) {
                case "addToCart":
                    AddToCartData data = (AddToCartData) univeralObject.response;
                    Log.e("addToCartData", "msg:" + data.getMessage());
                    tvTotalAmount.setText("Total Saving \nRs." + String.format("%.2f", Float.parseFloat(data.getTotalCartAmount())));

                    Intent updateCartIntent = new Intent();
                    //and set the parameters
                    updateCartIntent.setAction("start.fragment.action.cartcount");
                    updateCartIntent.putExtra("cartCount", data.getCart_count());
                    sendBroadcast(updateCartIntent);
                    break;

            }
        }

        @Override
        public void onFaliure(String errorMessage) {
            Log.e("error", ""+errorMessage);
        }

        @Override
        public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.latest_transaction_item_layout, parent, false);
            return new MyViewHolder(itemView);
        }
        @Override
        public int getItemViewType(int position)
        {
            // Returning the position makes every row its own view type, so RecyclerView never
            // reuses one row's holder for another position.
            return position;
        }

        /**
         * Fills the texts and prices, restores the quantity from arrCartCount or isCart, then
         * attaches click handlers that capture this bind's holder, position and cartItemCountData.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tvProductTitle.setText(gridBeans.get(position).getProduct_title());
            holder.tvProdDescr.setText(gridBeans.get(position).getProduct_description());

            // A null isCart means the product is not in the cart, so the unit actual price is
            // shown; otherwise the cart's total payable amount is shown. The MRP is taken the same
            // way in both cases.
            if (gridBeans.get(position).getIsCart()==null) {
                holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getActual_price());
                strMRPPrice = gridBeans.get(position).getMrp_price();
            }else{
                holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getIsCart().getTotal_payable_amt());
                strMRPPrice = gridBeans.get(position).getMrp_price();
            }

            String strSpannable= strMRPPrice;
            SpannableStringBuilder spanTxt = new SpannableStringBuilder(strSpannable);
            // indexOf of the string in itself is 0, so the strikethrough runs over the whole MRP
            // text; for "250" the span covers 0 to 3.
            spanTxt.setSpan(new StrikethroughSpan(), strSpannable.indexOf(strSpannable), strSpannable.indexOf(strSpannable) + String.valueOf(strSpannable).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMRPPrice.setText(spanTxt);
            // One entry per bind, captured by the click handlers below. Once it is added to
            // arrCartCount, later setItemCount calls on it change the list contents as well.
            final CartItemCountData cartItemCountData = new CartItemCountData();
            boolean isCounted = false;
            // Any entry matching this product's id switches the row to the quantity view with the
            // stored count, so taps made during this session survive a rebind. child_pro_id must
            // parse as an int.
            for (int i = 0; i < arrCartCount.size(); i++) {
                if (arrCartCount.get(i).getItemID() == Integer.parseInt(gridBeans.get(position).getChild_pro_id())){
                    holder.llEmptyItem.setVisibility(View.GONE);
                    holder.llAddItem.setVisibility(View.VISIBLE);
                    holder.tv_quantity.setText(""+arrCartCount.get(i).getItemCount());
                    isCounted = true;
                }
            }


            // A value of "0" and any other value both leave the custom-product link hidden.
            if (gridBeans.get(position).getIs_customize().equals("0")){
                holder.tvShowCustomProduct.setVisibility(View.GONE);
            }else{
                holder.tvShowCustomProduct.setVisibility(View.GONE);
            }

            holder.tvShowCustomProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog shows custom_product_dialog_layout. Yes copies
                    // strSelectCustomItem into this row's link and closes; No just closes; tapping
                    // outside or back also cancels.
                    final Dialog review_dialog = new Dialog(SecondBannerProductList.this, R.style.Theme_Dialog);
                    review_dialog.setContentView(R.layout.custom_product_dialog_layout);
                    review_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    review_dialog.setCancelable(true);
                    review_dialog.setCanceledOnTouchOutside(true);

                    AppCompatTextView txt_title = (AppCompatTextView) review_dialog.findViewById(R.id.txt_title);

                    RecyclerView recycler_view = (RecyclerView) review_dialog.findViewById(R.id.recycler_view);

                    AppCompatButton btn_YES = (AppCompatButton) review_dialog.findViewById(R.id.btn_Yes);
                    AppCompatButton btn_No = (AppCompatButton) review_dialog.findViewById(R.id.btn_No);

                    recycler_view.setLayoutManager(new LinearLayoutManager(SecondBannerProductList.this));

                    btn_YES.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            holder.tvShowCustomProduct.setText(strSelectCustomItem);
                            review_dialog.dismiss();
                       }
                    });

                    btn_No.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            review_dialog.dismiss();
                        }
                    });
                    review_dialog.show();
                }
            });

            // The product row and the details area both open ViewPorductDetails with the child
            // product id and parent category id of the bound position.
            holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent= new Intent(SecondBannerProductList.this, ViewPorductDetails.class);
                    intent.putExtra("child_product_id",gridBeans.get(position).getChild_pro_id());
                    intent.putExtra("parent_product_id",gridBeans.get(position).getParent_cat_id());
                    startActivity(intent);
                }
            });

            holder.llViewProductdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent= new Intent(SecondBannerProductList.this, ViewPorductDetails.class);
                    intent.putExtra("child_product_id",gridBeans.get(position).getChild_pro_id());
                    intent.putExtra("parent_product_id",gridBeans.get(position).getParent_cat_id());
                    startActivity(intent);
                }
            });


            // When the server reports the item in the cart, the row shows the server quantity, and
            // a fresh id and count entry replaces every existing entry for this id.
            if (gridBeans.get(position).getIsCart()!=null){
                holder.llEmptyItem.setVisibility(View.GONE);
                holder.llAddItem.setVisibility(View.VISIBLE);
                holder.tv_quantity.setText(""+gridBeans.get(position).getIsCart().getFinal_quantity());
                //Add cart count list itemcount
                cartItemCountData.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                Log.e("cartItemCountData", "getItemID:" + cartItemCountData.getItemID());
                // The count is parsed back from the text just set, so a non-integer final_quantity
                // throws here.
                cartItemCountData.setItemCount(Integer.parseInt(holder.tv_quantity.getText().toString()));
                Log.e("cartItemCountData", "getItemCount:" + cartItemCountData.getItemCount());
                // Looping backwards keeps removal from skipping entries: [5:1, 7:2, 5:3] for id 5
                // drops index 2, then index 0, leaving [7:2] before 5:<quantity> is appended.
                for (int i = arrCartCount.size() - 1; i >= 0; i--) {
                    if (arrCartCount.get(i).getItemID() == cartItemCountData.getItemID()) {
                        arrCartCount.remove(i);
                    }
                }
                arrCartCount.add(cartItemCountData);
            }else if (!isCounted){
                holder.llEmptyItem.setVisibility(View.VISIBLE);
                holder.llAddItem.setVisibility(View.GONE);
                holder.tv_quantity.setText("0");
            }

            holder.llEmptyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A login flag of "false" or a customer id of "000" sends the user to
                    // LoginActivity instead of adding the item.
                    if (LocalStorage.getCheckIsLogin(SecondBannerProductList.this).equals("false")){
                        startActivity(new Intent(SecondBannerProductList.this, LoginActivity.class));
                    }
                    else if (LocalStorage.getCustomerId(SecondBannerProductList.this).equals("000")) {
                        startActivity(new Intent(SecondBannerProductList.this, LoginActivity.class));
                    }else {
                        holder.llEmptyItem.setVisibility(View.GONE);
                        holder.llAddItem.setVisibility(View.VISIBLE);
                        // The quantity text is hidden until calladdtocartapi shows it again right
                        // after the request is handed to WebService.
                        holder.tv_quantity.setVisibility(View.INVISIBLE);
                        // The text is normally "0" on an empty row, so the first tap records and
                        // sends a quantity of 1. The entry is appended without removing older
                        // entries for the same id.
                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        Log.e("llEmptyItem", "count:"+ count);
                        count++;
                        cartItemCountData.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                        Log.e("cartItemCountData", "getItemID:" + cartItemCountData.getItemID());
                        cartItemCountData.setItemCount(count);
                        Log.e("cartItemCountData", "getItemCount:" + cartItemCountData.getItemCount());
                        arrCartCount.add(cartItemCountData);
                        Log.e("arrCartCount", "arrCartCount-size:"+ arrCartCount.size());

                        holder.tv_quantity.setText("" + count);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cus_id", LocalStorage.getCustomerId(SecondBannerProductList.this));
                            jsonObject.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                            jsonObject.put("product_quantity", count);
                            // Every request here sends pcksize_id 0 and the unit actual_price as
                            // product_totalamt, whatever the quantity.
                            jsonObject.put("pcksize_id", 0);
                            jsonObject.put("product_totalamt", gridBeans.get(position).getActual_price());

                            Log.e("addToCart", jsonObject.toString());
                            calladdtocartapi(jsonObject.toString(),holder);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            // For example, a quantity of 3 becomes 2. If the id is in arrCartCount, this bind's
            // entry is set to 2 and quantity 2 is sent; if not, the entry is appended and nothing
            // is sent. Either way the row shows 2.
            holder.tv_less. setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    --count;
                    Log.e("lessItemCount",":"+count);
                    if (count > 0) {
                        boolean isContain = false;
                        for (int i = 0; i<arrCartCount.size(); i++) {
                            if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                isContain = true;
                                cartItemCountData.setItemCount(count);
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("cus_id", LocalStorage.getCustomerId(SecondBannerProductList.this));
                                    jsonObject.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                    jsonObject.put("product_quantity", count);
                                    jsonObject.put("pcksize_id", 0);
                                    jsonObject.put("product_totalamt", gridBeans.get(position).getActual_price());

                                    Log.e("addToCart", jsonObject.toString());
                                    calladdtocartapi1(jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                break;
                            }
                        }
                        if (!isContain) {
                            arrCartCount.add(cartItemCountData);
                            Log.e("arrCartCount", "tv_less-size:" + arrCartCount.size());
                        }
                        holder.tv_quantity.setText("" + count);
                    } else {
                        // When the count reaches 0, the row goes back to the empty state. The
                        // first matching entry is removed and quantity 0 is sent, but only if such
                        // an entry exists.
                        holder.llEmptyItem.setVisibility(View.VISIBLE);
                        holder.llAddItem.setVisibility(View.GONE);
                        count = 0;
                        cartItemCountData.setItemCount(count);
                        holder.tv_quantity.setText("" +count);

                        for (int i = 0; i<arrCartCount.size(); i++) {
                            if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                arrCartCount.remove(i);
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("cus_id", LocalStorage.getCustomerId(SecondBannerProductList.this));
                                    jsonObject.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                    jsonObject.put("product_quantity", count);
                                    jsonObject.put("pcksize_id", 0);
                                    jsonObject.put("product_totalamt", gridBeans.get(position).getActual_price());

                                    Log.e("addToCart", jsonObject.toString());
                                    calladdtocartapi1(jsonObject.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                break;
                            }
                        }
                        Log.e("arrCartCount", "else-size:" + arrCartCount.size());
                    }
                }
            });

            // For example, 2 becomes 3. A matching id updates this bind's entry and sends quantity
            // 3; with no match, the entry is appended and no request is made. The row then shows
            // 3.
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count++;
                    Log.e("tv_add", "count: "+ count);
                    boolean isContain = false;
                    for (int i = 0; i<arrCartCount.size(); i++) {
                        if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                            isContain = true;
                            cartItemCountData.setItemCount(count);

                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("cus_id", LocalStorage.getCustomerId(SecondBannerProductList.this));
                                jsonObject.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                jsonObject.put("product_quantity", count);
                                jsonObject.put("pcksize_id", 0);
                                jsonObject.put("product_totalamt", gridBeans.get(position).getActual_price());

                                Log.e("addToCart", jsonObject.toString());
                                calladdtocartapi1(jsonObject.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                    if (!isContain) {
                        arrCartCount.add(cartItemCountData);
                        Log.e("arrCartCount", "tv_add-size:" + arrCartCount.size());
                    }
                    holder.tv_quantity.setText("" +count);
                }
            });

                // Glide loads the product image with fitCenter, tied to the hosting activity's
                // lifecycle through with(activity).
                Glide.with(activity).load(gridBeans.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);

        }

        /**
         * Used only by the empty-row tap: it sends the request, then makes the quantity text
         * hidden in that handler visible again.
         */
        private void calladdtocartapi(String str, MyViewHolder holder) {
            WebService.addtocart(this, str, SecondBannerProductList.this);
            holder.tv_quantity.setVisibility(View.VISIBLE);
        }

        /**
         * Used by the plus and minus handlers, which never hide the quantity text.
         */
        private void calladdtocartapi1(String str) {
            WebService.addtocart(this, str, SecondBannerProductList.this);
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the list passed to the constructor, which is the
            // response's data list.
            return gridBeans.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Caches the views of latest_transaction_item_layout once per holder so binding does not
         * look them up again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ivProductImg;
            TextView tvProductTitle;
            TextView tvProdDescr;
            public TextView tvMRPPrice,tvActualPrice;
            TextView tv_add,tv_quantity,tv_less,tvShowCustomProduct;
            LinearLayout llAddItem,llEmptyItem,llViewProduct,llViewProductdetails;

            public MyViewHolder(final View view) {
                super(view);

                ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
                tvProductTitle = (TextView) view.findViewById(R.id.tvProductTitle);
                tvProdDescr = (TextView) view.findViewById(R.id.tvProdDescr);
                tvMRPPrice = (TextView) view.findViewById(R.id.tvMRPPrice);
                tvActualPrice = (TextView) view.findViewById(R.id.tvActualPrice);
                tvShowCustomProduct = (TextView) view.findViewById(R.id.tvShowCustomProduct);

                tv_add= (TextView) view.findViewById(R.id.tv_add);
                tv_less = (TextView) view.findViewById(R.id.tv_less);
                tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
                llEmptyItem = (LinearLayout) view.findViewById(R.id.llEmptyItem);
                llAddItem = (LinearLayout) view.findViewById(R.id.llAddItem);
                llViewProduct = (LinearLayout) view.findViewById(R.id.llViewProduct);
                llViewProductdetails = (LinearLayout) view.findViewById(R.id.llViewProductdetails);

            }
        }
    }
    /**
     * Overwritten on every PackageListAdapter bind with the first option's psize_id.
     */
    int pckSizeId = 0;
    /**
     * Single-choice radio list over customize items. lastSelectedPosition of -1 means no option is
     * checked.
     */
    public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.MyViewHolder> {

       Activity activity;
       private int lastSelectedPosition = -1;

       List<ProductListData.DataBean.CustomizeItemBean> arrAddrsList;

       public PackageListAdapter(Activity activity,List<ProductListData.DataBean.CustomizeItemBean> arrayList) {
           this.arrAddrsList = arrayList;
           this.activity = activity;
       }

       /**
        * Swaps the list reference and redraws every row. lastSelectedPosition is kept, so the same
        * index stays checked in the new list.
        */
       public void filterList(List<ProductListData.DataBean.CustomizeItemBean> filterdNames) {
           this.arrAddrsList = filterdNames;
           notifyDataSetChanged();
       }

       @Override
       public PackageListAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
           View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.packsize_item_layout, parent, false);
           return new PackageListAdapter.MyViewHolder(itemView);
       }

       @Override
       public void onBindViewHolder(PackageListAdapter.MyViewHolder holder, final int position) {

           // Only the last selected position is checked, so redrawing all rows unchecks the
           // others.
           holder.mRadioButton.setChecked(lastSelectedPosition == position);

           // Reads element 0 whatever the bound position; a row is only bound when the list is
           // non-empty, so this index exists.
           pckSizeId = Integer.parseInt(arrAddrsList.get(0).getPsize_id());

           // Row text is sub_title, two spaces, size_in_gram, then " Rs." and the actual price.
           holder.tvPinCode.setText(arrAddrsList.get(position).getSub_title()+"  "+arrAddrsList.get(position).getSize_in_gram() + " Rs." + arrAddrsList.get(position).getActual_price());

       }

       @Override
       public int getItemCount() {
           return arrAddrsList.size();
       }

       @Override
       public long getItemId(int position) {
           return position;
       }

       @Override
       public int getItemViewType(int position) {
           return position;
       }

       public class MyViewHolder extends RecyclerView.ViewHolder {
           TextView tvPinCode;
           RadioButton mRadioButton;

           public MyViewHolder(View itemView) {
               super(itemView);
               tvPinCode = (TextView) itemView.findViewById(R.id.tvPinCode);
               mRadioButton = (RadioButton) itemView.findViewById(R.id.mRadioButton);

               // A click records the adapter position, redraws all rows so only that one stays
               // checked, then stores "sub_title size_in_gram" for the dialog's Yes button.
               mRadioButton.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       lastSelectedPosition = getAdapterPosition();
                       notifyDataSetChanged();

                       strSelectCustomItem = arrAddrsList.get(lastSelectedPosition).getSub_title() +" "+arrAddrsList.get(lastSelectedPosition).getSize_in_gram();
                   }
               });
           }
       }
   }


}
