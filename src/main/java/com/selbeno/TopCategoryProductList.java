/*
 * A product-list screen that fetches the top-category products for the stored customer on each
 * resume, shows them in a RecyclerView with prices and quantity steppers, and sends each quantity
 * change to the cart service. onResume calls callAPI, whose reply reaches onSuccess as
 * "getTopCategoryList" and replaces the adapter. Row clicks go through WebService.addtocart, and
 * the adapter's own onSuccess handles the "addToCart" reply by updating the saving total and
 * broadcasting the cart count. The activity and both inner adapters share arrCartCount,
 * tvTotalAmount and strSelectCustomItem. The saved layout state from onPause is reapplied after
 * each reload.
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
import model.TopCategoryProductData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * The activity handles the product-list reply through DataResponse and the header and basket
 * clicks through OnClickListener; cart replies go to the inner ProductListAdapter instead.
 */
public class TopCategoryProductList extends BaseActivity implements DataResponse<UniveralObject>, View.OnClickListener{

    private RecyclerView recycler_view;
    private ProductListAdapter adapter;
    private ImageView iv_back,ivWalletShake;
    private TextView tvTotalAmount, tvFinalAmount,tvWalletShake,badge_company_notification,tvHeader;
    private RelativeLayout badge3;
    /**
     * Scroll state of the list's layout manager. onPause captures it and onSuccess applies it to
     * the new layout manager built on each reload; it stays null until the first pause.
     */
    Parcelable state;
    private LinearLayoutManager mLayoutManager;
    private LinearLayout llGoForBasket;
    private String parent_category_id;

    /**
     * Item id and quantity pairs for rows that are in the cart. Each successful list load empties
     * it, and binds refill it from the server cart data. Rows read it to show quantities, and the
     * btnAddToCart case serialises it.
     */
    public ArrayList<CartItemCountData> arrCartCount = new ArrayList<>();

    private List<TopCategoryProductData.DataBean> gridBeans;
    private BottomSheetDialog mBottomSheetDialog;
    private String strMRPPrice;
    private String strHeading;
    private ProgressBar wheel;
    /**
     * Written by a PackageListAdapter radio click and copied into the row label when the customise
     * dialog's Yes button is pressed.
     */
    private String strSelectCustomItem;
    private JSONArray jsonArray;
    /**
     * Overwritten on every PackageListAdapter bind with the first item's psize_id.
     */
    int pckSizeId = 0;

    /**
     * The state is captured here because onResume triggers a reload that builds a fresh
     * LinearLayoutManager; without this the list would jump back to the top after returning from
     * another screen.
     */
    @Override
    public void onPause() {
        super.onPause();

        // save RecyclerView state
        if (mLayoutManager != null && mLayoutManager.onSaveInstanceState() != null){
            // Only a non-null saved state replaces the field, so an earlier capture survives if
            // the manager has nothing to save.
            state = mLayoutManager.onSaveInstanceState();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_layout);

        // The extras are optional. With no bundle, strHeading stays null and the header is set to
        // null text.
        Bundle bundle = getIntent().getExtras();

        Log.d("Bundle","TopCategoryProductList");

        if (bundle != null){
            parent_category_id = bundle.getString("parent_category_id");
            strHeading = bundle.getString("strHeading");
        }
        wheel = (ProgressBar) findViewById(R.id.progress_wheel);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        llGoForBasket = (LinearLayout) findViewById(R.id.llGoForBasket);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        ivWalletShake = (ImageView) findViewById(R.id.ivWalletShake);
        tvTotalAmount = (TextView) findViewById(R.id.tvTotalAmount);
        tvWalletShake = (TextView) findViewById(R.id.tvWalletShake);
        tvHeader = (TextView) findViewById(R.id.tvHeaderName);
        badge_company_notification = (TextView) findViewById(R.id.badge_company_notification);
        badge3 = (RelativeLayout) findViewById(R.id.badge3);


        tvHeader.setText(strHeading);

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        ivWalletShake.setAnimation(shake);

        // The badge and the basket bar both open ViewBasketList, and the back arrow finishes this
        // screen; all three route through onClick below.
        badge3.setOnClickListener(this);

        iv_back.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);
    }


    /**
     * The list is refetched on every resume, so cart changes made on the detail or basket screens
     * show up when the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callAPI();
    }


    /**
     * Sends {"cus_id": <stored id>} to the top-category endpoint. The reply comes back through
     * onSuccess with method "getTopCategoryList". If put throws, the trace is printed and no
     * request is made.
     */
    private void callAPI() {


        try {
            JSONObject jo = new JSONObject();
            jo.put("cus_id", LocalStorage.getCustomerId(this));

            Log.e("MemberParam", jo.toString());
            WebService.gettopcategorylist(this, jo.toString(), this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    private void startProgressWheel() {
        if (wheel != null) {
            wheel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Progress is reset to 0 before hiding, so the next show starts from empty. Both helpers
     * ignore a missing wheel view.
     */
    private void stopProgressWheel() {
        if (wheel != null) {
            wheel.setProgress(0);
            wheel.setVisibility(View.GONE);
        }
    }


    /**
     * Replies are dispatched on data.method. Any method other than "getTopCategoryList" is ignored
     * here.
     */
    @Override
    public void onSuccess(UniveralObject data) {
        String str = data.method;

        switch (str) {
            case "getTopCategoryList":
                TopCategoryProductData getProductListData = (TopCategoryProductData) data.response;
                Log.e("getshoppinglist", "msg:" + getProductListData.getMessage());

                if (getProductListData.isResult()) {
                    gridBeans = getProductListData.getData();
                    // The cart list is emptied before the new adapter binds, so quantities are
                    // rebuilt only from each row's isCart data and from later clicks.
                    arrCartCount.clear();

                    // The total is parsed as a float and formatted to two decimals; for example,
                    // "123.456" is shown as "Total Saving \nRs.123.46". A null or non-numeric
                    // amount throws from parseFloat.
                    tvTotalAmount.setText("Total Saving \nRs." + String.format("%.2f", Float.parseFloat(getProductListData.getTotalCartAmount())));

                    // A new layout manager and adapter are created on every successful load, which
                    // is why the saved state has to be reapplied just after.
                    mLayoutManager = new LinearLayoutManager(this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    adapter = new ProductListAdapter(this, gridBeans);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);

                    // restore RecyclerView state
                    mLayoutManager.onRestoreInstanceState(state);

                } else {
                    // A false result still refreshes the saving total but leaves the list and the
                    // cart counts as they were.
                    tvTotalAmount.setText("Total Saving \nRs." + String.format("%.2f", Float.parseFloat(getProductListData.getTotalCartAmount())));
                }

                break;
        }
    }

    @Override
    public void onFaliure(String error) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.badge3:
                Intent i6 = new Intent(TopCategoryProductList.this, ViewBasketList.class);
                startActivity(i6);
                break;

            case R.id.iv_back:

                finish();

                break;

            case R.id.llGoForBasket:
                Intent i7 = new Intent(TopCategoryProductList.this, ViewBasketList.class);
                startActivity(i7);

                break;

            case R.id.btnAddToCart:

                // Each cart entry becomes an object with string values, because both values are
                // concatenated with "". For example, two entries give
                // [{"id":"12","quantity":"3"},{"id":"15","quantity":"1"}], which is then logged.
                JSONArray jsonArray = new JSONArray();
                Log.e("arrCartCount","count:"+arrCartCount.size());
                for(int i=0; i<arrCartCount.size(); i++) {

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", "" + arrCartCount.get(i).getItemID());
                        jsonObject.put("quantity", "" + arrCartCount.get(i).getItemCount());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }

                Log.e("JSONArray","arr:"+jsonArray.toString());

                break;
        }
    }


    /**
     * The adapter is an inner class, so it reads and writes the activity's arrCartCount,
     * tvTotalAmount and strSelectCustomItem directly. It also acts as the DataResponse for the
     * add-to-cart requests its rows send.
     */
    public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

        Activity activity;
        /**
         * Holds the adapter position of the last row whose product or details area was clicked.
         */
        int refresh_position;
        /**
         * A working quantity shared by all rows. Each click handler first re-reads it from that
         * row's quantity text, so no value carries over between rows.
         */
        int count = 0;

        public List<TopCategoryProductData.DataBean> gridBeans;

        /**
         * Handles "addToCart" replies from any row. It reformats the saving total the same way as
         * the list reply, then broadcasts the new cart count on action
         * "start.fragment.action.cartcount" under the extra "cartCount" for any registered
         * receiver.
         */
        @Override
        public void onSuccess(UniveralObject data) {

            String str = data.method;
            switch (str) {
                case "addToCart":
                    AddToCartData addtocartdatas = (AddToCartData) data.response;
                    Log.e("addToCartData", "msg:" + addtocartdatas.getMessage());
                    tvTotalAmount.setText("Total Saving \nRs." + String.format("%.2f", Float.parseFloat(addtocartdatas.getTotalCartAmount())));
                    Intent i = new Intent();
                    i.setAction("start.fragment.action.cartcount");
                    i.putExtra("cartCount", addtocartdatas.getCart_count());
                    sendBroadcast(i);

                    break;
            }
        }

        @Override
        public void onFaliure(String error) {
            Log.e("error", "" + error);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            ImageView ivProductImg;
            TextView tvProductTitle, tvProdDescr,tv_quantity,tv_less, tv_add,tvShowCustomProduct;
            public TextView tvMRPPrice, tvActualPrice;
            LinearLayout llEmptyItem, llAddItem,llViewProduct,llViewProductdetails;

            public MyViewHolder(View view) {
                super(view);

                ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
                tvProductTitle = (TextView) view.findViewById(R.id.tvProductTitle);
                tvProdDescr = (TextView) view.findViewById(R.id.tvProdDescr);
                tvMRPPrice = (TextView) view.findViewById(R.id.tvMRPPrice);
                tvActualPrice = (TextView) view.findViewById(R.id.tvActualPrice);
                tvShowCustomProduct = (TextView) view.findViewById(R.id.tvShowCustomProduct);
                tv_add = (TextView) view.findViewById(R.id.tv_add);
                tv_less = (TextView) view.findViewById(R.id.tv_less);
                tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
                llEmptyItem = (LinearLayout) view.findViewById(R.id.llEmptyItem);
                llAddItem = (LinearLayout) view.findViewById(R.id.llAddItem);
                llViewProduct = (LinearLayout) view.findViewById(R.id.llViewProduct);
                llViewProductdetails = (LinearLayout) view.findViewById(R.id.llViewProductdetails);


            }
        }

        /**
         * The list reference is kept as given and read directly by getItemCount and every bind.
         */
        public ProductListAdapter(Activity activity, List<TopCategoryProductData.DataBean> gridBeans) {
            this.gridBeans = gridBeans;
            this.activity = activity;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.latest_transaction_item_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        /**
         * Binding fills the text and prices, then decides between the empty "add" layout and the
         * quantity stepper. It attaches the click handlers and loads the image. The stepper is
         * chosen if arrCartCount already holds this item's id or the row has server cart data. Any
         * exception leaves the rest of the row unbound.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            try {
                holder.tvProductTitle.setText(gridBeans.get(position).getProduct_title());
                holder.tvProdDescr.setText(gridBeans.get(position).getProduct_description());

                // A row without server cart data shows its actual price. A row in the cart shows
                // the cart's total payable amount instead.
                if (gridBeans.get(position).getIsCart() == null) {

                    holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getActual_price());
                    // Overwritten on each bind of a row that is not in the cart, so it holds the
                    // MRP of the most recently bound such row.
                    strMRPPrice = gridBeans.get(position).getMrp_price();

                } else {
                    holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getIsCart().getTotal_payable_amt());
                }
                String mrpText = gridBeans.get(position).getMrp_price();

                SpannableStringBuilder spanTxt =  new SpannableStringBuilder(mrpText);
                // indexOf of a string within itself is 0, so the strike-through covers the whole
                // MRP text; for "250" the span runs from 0 to 3.
                spanTxt.setSpan(new StrikethroughSpan(), mrpText.indexOf(mrpText) ,mrpText.indexOf(mrpText) + String.valueOf(mrpText).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvMRPPrice.setText(spanTxt);

               // A new object is made for each bind and captured by the click handlers below.
               // Those handlers change this object's quantity and add it to arrCartCount.
               final CartItemCountData cartCountData = new CartItemCountData();
                boolean isCounted = false;
                // If any cart entry matches this row's child product id, the stepper is shown with
                // that entry's count. isCounted stops the fallback below from resetting the row to
                // the empty layout.
                for (int i = 0 ; i< arrCartCount.size(); i++){
                    if (arrCartCount.get(i).getItemID() == Integer.parseInt(gridBeans.get(position).getChild_pro_id())){
                        holder.llEmptyItem.setVisibility(View.GONE);
                        holder.llAddItem.setVisibility(View.VISIBLE);

                        holder.tv_quantity.setText(""+arrCartCount.get(i).getItemCount());
                        isCounted = true;
                    }
                }

                if (gridBeans.get(position).getIs_customize().equals("0")){
                    holder.tvShowCustomProduct.setVisibility(View.GONE);
                }
                else {
                                    holder.tvShowCustomProduct.setVisibility(View.GONE);
                }

                // Opens the customise dialog for this row. Yes copies the current
                // strSelectCustomItem into the row's label, and No or a touch outside just closes
                // it.
                holder.tvShowCustomProduct.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        final Dialog review_dialog = new Dialog(TopCategoryProductList.this, R.style.Theme_Dialog);
                        review_dialog.setContentView(R.layout.custom_product_dialog_layout);
                        review_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        // This call resizes the activity's own window, not the dialog's.
                        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        review_dialog.setCancelable(true);
                        review_dialog.setCanceledOnTouchOutside(true);

                        AppCompatTextView txtTitle = (AppCompatTextView) review_dialog.findViewById(R.id.txt_title);
                        RecyclerView dialogRecyclerView = (RecyclerView) review_dialog.findViewById(R.id.recycler_view);
                        AppCompatButton btnYes = (AppCompatButton) review_dialog.findViewById(R.id.btn_Yes);
                        AppCompatButton btnNo = (AppCompatButton) review_dialog.findViewById(R.id.btn_No);

                        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(TopCategoryProductList.this));

                        btnYes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                holder.tvShowCustomProduct.setText(strSelectCustomItem);
                                review_dialog.dismiss();
                            }
                        });

                        btnNo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                review_dialog.dismiss();
                            }
                        });

                        review_dialog.show();
                    }
                });


                // Both the product area and the details area open ViewPorductDetails with the same
                // child product and parent category ids.
                holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refresh_position = holder.getAdapterPosition();
                        Log.e("pos", "refresh_position:" + refresh_position);
                        Intent intent = new Intent(TopCategoryProductList.this, ViewPorductDetails. class);
                        intent.putExtra("child_product_id", gridBeans.get(position).getChild_pro_id());
                        intent.putExtra("parent_product_id", gridBeans.get(position).getParent_cat_id());
                        startActivity(intent);
                    }
                });

                holder.llViewProductdetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refresh_position = holder.getAdapterPosition();
                        Log.e("pos", "refresh_position:" + refresh_position);
                        Intent intent = new Intent(TopCategoryProductList.this, ViewPorductDetails. class);
                        intent.putExtra("child_product_id", gridBeans.get(position).getChild_pro_id());
                        intent.putExtra("parent_product_id", gridBeans.get(position).getParent_cat_id());
                        startActivity(intent);
                    }
                });


                // Rows already in the server cart take their quantity from final_quantity and
                // replace any entry with the same item id in arrCartCount, so each bind leaves a
                // single entry for that item.
                if (gridBeans.get(position).getIsCart() != null) {

                    holder.llEmptyItem.setVisibility(View.GONE);
                    holder.llAddItem.setVisibility(View.VISIBLE);

                    holder.tv_quantity.setText("" + gridBeans.get(position).getIsCart().getFinal_quantity());

                    cartCountData.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                    Log.e("cartItemCountData", "getItemID:" + cartCountData.getItemID());
                    cartCountData.setItemCount(Integer.parseInt("" + gridBeans.get(position).getIsCart().getFinal_quantity()));
                    Log.e("cartItemCountData", "getItemCount:" + cartCountData.getItemCount());
                    // The loop walks backwards so removing an entry does not shift the indexes of
                    // entries it has yet to check.
                    for (int i = arrCartCount.size() - 1; i >= 0; i--) {
                        if (arrCartCount.get(i).getItemID() == cartCountData.getItemID()) {
                            arrCartCount.remove(i);
                        }
                    }
                    arrCartCount.add(cartCountData);

                } else if (!isCounted) {
                    holder.llEmptyItem.setVisibility(View.VISIBLE);
                    holder.llAddItem.setVisibility(View.GONE);

                    holder.tv_quantity.setText("0");
                }

                // The first tap adds one unit. A stored login flag of "false" or a customer id
                // equal to "000" sends the user to LoginActivity instead.
                holder.llEmptyItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (LocalStorage.getCheckIsLogin(TopCategoryProductList.this).equals("false")){
                            Intent loginintent = new Intent(TopCategoryProductList.this, LoginActivity.class);
                            startActivity(loginintent);
                        } else if(LocalStorage.getCustomerId(TopCategoryProductList.this).equals("000"))
                        {
                            Intent loginintent = new Intent(TopCategoryProductList.this, LoginActivity.class);
                            startActivity(loginintent);
                        }
                        else {
                            holder.llEmptyItem.setVisibility(View.GONE);
                            holder.llAddItem.setVisibility(View.VISIBLE);
                            // The quantity stays hidden while the request is built;
                            // calladdtocartapi shows it again right after issuing the request,
                            // without waiting for the reply.
                            holder.tv_quantity.setVisibility(View.INVISIBLE);

                            // The empty layout shows "0", so the count normally becomes 1. A
                            // non-numeric quantity text throws here, and the exception is not
                            // caught inside this listener.
                            count = Integer.parseInt(holder.tv_quantity.getText().toString());
                            Log.e("llEmptyItem", "count:" + count);
                            count = count + 1;

                            cartCountData.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                            Log.e("cartItemCountData", "getItemID:" + cartCountData.getItemID());
                            cartCountData.setItemCount(count);
                            Log.e("cartItemCountData", "getItemCount:" + cartCountData.getItemCount());
                            // The entry is appended without removing any earlier entry for the
                            // same id.
                            arrCartCount.add(cartCountData);
                            Log.e("arrCartCount", "arrCartCount-size:" + arrCartCount.size());

                            holder.tv_quantity.setText("" + count );

                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("cus_id" , LocalStorage.getCustomerId(TopCategoryProductList.this));
                                jsonObject.put("product_id" , Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                jsonObject.put("product_quantity" , count);
                                jsonObject.put("pcksize_id" , 0);
                                // The request always sends pack size 0 and the row's unit actual
                                // price as the total, whatever the quantity.
                                jsonObject.put("product_totalamt" , gridBeans.get(position).getActual_price());

                                Log.e("addToCart" , jsonObject.toString());
                                calladdtocartapi(jsonObject.toString(),holder);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });


                // Removes one unit. Above zero, the new quantity is sent only if the item is
                // already in arrCartCount, and an absent item is added locally. At zero, the row
                // returns to the empty layout and the first matching entry is removed.
                holder.tv_less.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        count = count-1;
                        Log.e("lessItemCount", ":" + count);

                        // For example, a quantity of "3" gives count 2 and a request with
                        // product_quantity 2, while "1" gives 0 and falls to the else branch.
                        if (count > 0) {

                            boolean isProdPresent = false;

                            for (int i=0; i < arrCartCount.size();i++) {

                                if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    // The count is set on this bind's cartCountData, not on the
                                    // matched list entry. The two are the same object only when
                                    // this bind added it.
                                    cartCountData.setItemCount(count);

                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("cus_id" , LocalStorage.getCustomerId(TopCategoryProductList.this));
                                        jsonObject.put("product_id" , Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                        jsonObject.put("product_quantity" , count);
                                        jsonObject.put("pcksize_id" , 0);
                                        jsonObject.put("product_totalamt" , gridBeans.get(position).getActual_price());

                                        Log.e("addToCart" , jsonObject.toString());
                                        calladdtocartapi1(jsonObject.toString());

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    isProdPresent = true;
                                    break;
                                }
                            }
                            if (!isProdPresent){
                                arrCartCount.add(cartCountData);
                                Log.e("arrCartCount", "tv_less-size:" + arrCartCount.size());
                            }

                            holder.tv_quantity.setText("" + count);

                        }else {

                            holder.llEmptyItem.setVisibility(View.VISIBLE);
                            holder.llAddItem.setVisibility(View.GONE);
                            count = 0;
                            cartCountData.setItemCount(count);
                            holder.tv_quantity.setText("" + count);

                            // Removing while walking forward is safe here only because the loop
                            // breaks right after the first removal. The zero-quantity request is
                            // sent only when a matching entry was found.
                            for (int i=0; i < arrCartCount.size();i++) {

                                if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    arrCartCount.remove(i);

                                    try {
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put("cus_id" , LocalStorage.getCustomerId(TopCategoryProductList.this));
                                        jsonObject.put("product_id" , Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                        jsonObject.put("product_quantity" , count);
                                        jsonObject.put("pcksize_id" , 0);
                                        jsonObject.put("product_totalamt" , gridBeans.get(position).getActual_price());

                                        Log.e("addToCart" , jsonObject.toString());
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



                // Adds one unit. If the item is already in arrCartCount, the new quantity is sent
                // to the server. Otherwise cartCountData is added locally and no request is made.
                holder.tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        count = count + 1;
                        Log.e("tv_add", "count: " + count);

                        boolean isProdPresent = false;

                        for (int i=0; i < arrCartCount.size();i++) {

                            if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                cartCountData.setItemCount(count);

                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("cus_id" , LocalStorage.getCustomerId(TopCategoryProductList.this));
                                    jsonObject.put("product_id" , Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                    jsonObject.put("product_quantity" , count);
                                    jsonObject.put("pcksize_id" , 0);
                                    jsonObject.put("product_totalamt" , gridBeans.get(position).getActual_price());
                                    Log.e("addToCart" , jsonObject.toString());

                                    calladdtocartapi1(jsonObject.toString());

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                isProdPresent = true;
                                break;
                            }
                        }
                        if (!isProdPresent){
                            arrCartCount.add(cartCountData);
                            Log.e("arrCartCount", "tv_add-size:" + arrCartCount.size());
                        }
                        holder.tv_quantity.setText("" + count);
                    }
                });

                // Glide loads the product image into the row's image view, scaled with fitCenter.
                Glide.with(activity)
                        .load(gridBeans.get(position).getProduct_item_img())
                        .apply(new RequestOptions()
                                .fitCenter())
                        .into(holder.ivProductImg);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends the add-to-cart body, passing this adapter and the activity to the web service.
         * The adapter's onSuccess handles the "addToCart" reply. The quantity view is made visible
         * again straight away.
         */
        private void calladdtocartapi(String ss, MyViewHolder holder) {

            WebService.addtocart(this, ss, TopCategoryProductList.this);
            holder.tv_quantity.setVisibility(View.VISIBLE);
        }

        /**
         * The same request as calladdtocartapi, used by the stepper buttons, which never hide the
         * quantity view.
         */
        private void calladdtocartapi1(String ss) {
            WebService.addtocart(this, ss, TopCategoryProductList.this);
        }

        @Override
        public int getItemCount() {
            return gridBeans.size();
        }


        /**
         * The id is just the position, so it changes whenever rows move.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position makes each row its own view type, so a holder is never reused for
         * a different position. The price is one holder per row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

    }

    /**
     * A single-choice list of pack sizes. Tapping a radio button records the row, rebinds all rows
     * so only that one is checked, and builds strSelectCustomItem from the chosen entry.
     */
    public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.MyViewHolder> {
        /**
         * -1 means no row is selected, so no radio button is checked on the first bind.
         */
        private int lastSelectedPosition = -1;

        List<ProductListData.DataBean.CustomizeItemBean> arrAddrsList;

        Activity activity;

        public PackageListAdapter(Activity activity, List<ProductListData.DataBean.CustomizeItemBean> arrAddrsList) {
            this.arrAddrsList = arrAddrsList;
            this.activity = activity;
        }

        /**
         * Replaces the backing list and rebinds everything. lastSelectedPosition is kept, so it
         * may point at a different entry in the new list.
         */
        public void filterList(List<ProductListData.DataBean.CustomizeItemBean> filterdNames) {
            this.arrAddrsList = filterdNames;
            notifyDataSetChanged();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvPinCode;
            RadioButton mRadioButton;

            public MyViewHolder(View view) {
                super(view);

                tvPinCode = (TextView) view.findViewById(R.id.tvPinCode);
                mRadioButton = (RadioButton) view.findViewById(R.id.mRadioButton);

                mRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lastSelectedPosition = getAdapterPosition();
                        notifyDataSetChanged();

                        // The label is the sub title and the size joined by one space; for
                        // example, "Small" and "250g" give "Small 250g".
                        strSelectCustomItem = arrAddrsList.get(lastSelectedPosition).getSub_title() + " " + arrAddrsList.get(lastSelectedPosition).getSize_in_gram();

                    }


                });

            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.packsize_item_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // Checked state is recomputed on every bind, which clears the old check after
            // notifyDataSetChanged.
            holder.mRadioButton.setChecked(lastSelectedPosition == position);


            // Reads entry 0 on every bind, so an empty list throws here, and pckSizeId always
            // holds the first item's id.
            pckSizeId = Integer.parseInt(arrAddrsList.get(0).getPsize_id());

            // Row text uses two spaces before the size; for example, "Small", "250g" and "40" show
            // as "Small  250g Rs.40".
            holder.tvPinCode.setText(arrAddrsList.get(position).getSub_title() + "  " + arrAddrsList.get(position).getSize_in_gram() + " Rs." + arrAddrsList.get(position).getActual_price());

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

    }




}
