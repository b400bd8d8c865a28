/*
 * Shows a list of products for the stored customer, lets the user change each product's cart
 * quantity, and shows the customer's total saving. onResume calls callAPI, which posts the
 * customer id to WebService.thirdbanneritemlist. The answer reaches onSuccess, which builds a new
 * layout manager and ProductListAdapter and restores the scroll state saved in onPause. Each
 * quantity change in a row is posted through WebService.addtocart, and the adapter's onSuccess
 * handles the "addToCart" answer by refreshing the total and broadcasting the cart count.
 * arrCartCount is the local per-product quantity record that both the activity and the adapter
 * read and write, while PackageListAdapter writes strSelectCustomItem and pckSizeId for the rows
 * to read.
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
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import android.widget.Toast;

import basket.ViewBasketList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dataresponse.DataResponse;

import java.util.ArrayList;
import java.util.List;

import model.AddToCartData;
import model.CartItemCountData;
import model.ProductListData;
import model.ThirdBannerItemData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class ThirdBannerProductList extends BaseActivity implements DataResponse<UniveralObject>, View.OnClickListener {
    private RecyclerView recycler_view;
    private ProgressBar  wheel;
    private JSONArray jsonArray;
    private String parent_category_id, strHeading;
    /**
     * Scratch value that each row bind writes and then reads straight away to draw the
     * struck-through price, so between binds it holds the last bound row's value.
     */
    private String strMRPPrice;
    /**
     * Product rows from the latest successful list answer; the adapter gets this same list
     * reference.
     */
    private List<ThirdBannerItemData.DataBean> gridBeans;
    private LinearLayoutManager mLayoutManager;
    private ImageView iv_back;
    private TextView tvHeader;
    /**
     * Local record of item id and quantity pairs. Every successful list load clears it; row binds
     * refill it from server cart entries, and the plus, minus and add controls refill it as the
     * user taps. The btnAddToCart branch of onClick reads it.
     */
    public ArrayList<CartItemCountData> arrCartCount = new ArrayList<>();
    private TextView badge_company_notification;
    /**
     * Scroll position that onPause captures and that each reload hands to the new layout manager;
     * it stays null until the first pause.
     */
    Parcelable state;
    private RelativeLayout badge3;
    private BottomSheetDialog mBottomSheetDialog;

    private TextView tvTotalAmount;
    private ImageView ivWalletShake;
    private TextView tvWalletShake;
    private LinearLayout llGoForBasket;

    @Override
    public void onPause() {
        super.onPause();
        // the layout manager only exists once the list has been loaded
        if (mLayoutManager != null && mLayoutManager.onSaveInstanceState() != null) {
            // The state is saved here because onResume reloads the list, and every reload replaces
            // the layout manager, which would otherwise start again at the top.
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    /**
     * Reads the extras, binds views and registers click listeners. The list is requested in
     * onResume rather than here, so it is also reloaded on return from the basket or a product
     * page.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_layout);
        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle", "LowestPricesProductList");

        if (bundle != null) {
            parent_category_id = bundle.getString("parent_category_id");
            strHeading = bundle.getString("strHeading");
            Log.e("Bundle", "parent_category_id: " + parent_category_id);
        }
        /*casting view*/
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
        /*bind click*/
        Animation anim = AnimationUtils.loadAnimation(ThirdBannerProductList.this, R.anim.shake);
        // setAnimation attaches the shake to the wallet icon without calling startAnimation; the
        // view runs it when it is drawn.
        ivWalletShake.setAnimation(anim);
        // badge3 and llGoForBasket both open ViewBasketList, and all three listeners route to this
        // activity's onClick.
        badge3.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        callAPI();
    }

    /**
     * Sends a body such as {"cus_id":"42"} built from the stored customer id, with this activity
     * as the DataResponse callback, so the answer lands in onSuccess or onFaliure. Because
     * onResume calls it, the list and total reload every time the screen comes back to the front.
     */
    private void callAPI() {
        JSONObject data = new JSONObject();
        try {
            data.put("cus_id", LocalStorage.getCustomerId(this));
            Log.e("MemberParam", data.toString());
            WebService.thirdbanneritemlist(ThirdBannerProductList.this, data.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startProgressWheel() {
        if (wheel != null) wheel.setVisibility(View.VISIBLE);
    }

    /**
     * Resets progress to 0 before hiding, so the wheel starts from zero the next time
     * startProgressWheel shows it.
     */
    private void stopProgressWheel() {
        if (wheel != null) {
            wheel.setProgress(0);
            wheel.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches on result.method, and only "thirdBannerItemlist" is handled; any other name falls
     * through the switch. A true result replaces the rows and installs a new adapter, while a
     * false result only refreshes the total.
     */
    @Override
    public void onSuccess(UniveralObject result) {
        String method = result.method;
        switch (method) {
            case "thirdBannerItemlist":
                ThirdBannerItemData thirdBannerItemData = (ThirdBannerItemData) result.response;
                Log.e("getshoppinglist", "msg:" + thirdBannerItemData.getMessage());
                if (thirdBannerItemData.isResult()) {
                    gridBeans = thirdBannerItemData.getData();
                    // Cleared before the new adapter binds, so quantities from an earlier load
                    // can't match rows of the new list; rows with a server cart entry add
                    // themselves back as they bind.
                    arrCartCount.clear();
                    // The amount string is parsed as a float and printed with two decimals on a
                    // second line, e.g. "125.5" becomes "Total Saving \nRs.125.50". A null or
                    // non-numeric amount makes Float.parseFloat throw.
                    tvTotalAmount.setText("Total Saving \n" + "Rs." + String.format("%.2f", Float.parseFloat(thirdBannerItemData.getTotalCartAmount())));

                    mLayoutManager = new LinearLayoutManager(ThirdBannerProductList.this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    ProductListAdapter productListAdapter = new ProductListAdapter(this, gridBeans);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(productListAdapter);
                    // Restored after setAdapter so the fresh layout manager scrolls back to where
                    // the list was when the screen was paused.
                    mLayoutManager.onRestoreInstanceState(state);
                } else {
                    // A false result keeps whatever list and adapter are already showing and only
                    // updates the total text.
                    tvTotalAmount.setText("Total Saving \n" + "Rs." + String.format("%.2f", Float.parseFloat(thirdBannerItemData.getTotalCartAmount())));
                }
                break;
        }
    }

    @Override
    public void onFaliure(String error) {
        Log.e("error", "" + error);
        Toast.makeText(ThirdBannerProductList.this, "" + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.badge3:
                startActivity(new Intent(ThirdBannerProductList.this, ViewBasketList.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.llGoForBasket:
                startActivity(new Intent(ThirdBannerProductList.this, ViewBasketList.class));
                break;
            // Turns arrCartCount into a JSON array with both values as strings, e.g. item 12 with
            // count 3 gives [{"id":"12","quantity":"3"}]; the array is only logged.
            case R.id.btnAddToCart:
                JSONArray arr = new JSONArray();

                Log.e("arrCartCount", "count:" + arrCartCount.size());
                for (int i = 0; i < arrCartCount.size(); i++) {
                    JSONObject jsonObjectCart = new JSONObject();
                    try {
                        jsonObjectCart.put("id", "" + arrCartCount.get(i).getItemID());
                        jsonObjectCart.put("quantity", "" + arrCartCount.get(i).getItemCount());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    arr.put(jsonObjectCart);
                }

                Log.e("JSONArray", "arr:" + arr.toString());
                break;
        }
    }

    /**
     * Binds each product row and drives its add, plus and minus controls. Each bind creates a new
     * CartItemCountData for its row, and the row's listeners capture that object and change it.
     * Before each change a listener reads the quantity back from tv_quantity, so that text holds
     * the row's current quantity for the next tap.
     */
    public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {
        Activity activity;
        /**
         * Scratch quantity shared by every row. Each listener reloads it from its own row's
         * tv_quantity before changing it, so no value carries over between taps.
         */
        int count = 0;

        public List<ThirdBannerItemData.DataBean> gridBeans;

        public ProductListAdapter(Activity activity, List<ThirdBannerItemData.DataBean> gridBeans) {
            this.gridBeans = gridBeans;
            this.activity = activity;
        }

        /**
         * Handles the "addToCart" answer. It refreshes the total with the same two-decimal format
         * as the list load, then broadcasts the server's cart count under action
         * "start.fragment.action.cartcount" with the extra "cartCount" for any receiver registered
         * for that action.
         */
        @Override
        public void onSuccess(UniveralObject result) {
            String method = result.method;
            switch (method) {
                case "addToCart":
                    AddToCartData addToCartData = (AddToCartData) result.response;
                    Log.e("addToCartData", "msg:" + addToCartData.getMessage());
                    tvTotalAmount.setText("Total Saving \n" + "Rs." + String.format("%.2f", Float.parseFloat(addToCartData.getTotalCartAmount())));

                    final Intent intent = new Intent();
                    intent.setAction("start.fragment.action.cartcount");
                    intent.putExtra("cartCount", addToCartData.getCart_count());

                    sendBroadcast(intent);

                    break;
            }
        }

        /**
         * Called by the first add on an empty row, whose listener hid tv_quantity; after posting
         * the request it makes the quantity visible again.
         */
        private void calladdtocartapi(String data, MyViewHolder holder) {
            WebService.addtocart(this, data, ThirdBannerProductList.this);
            holder.tv_quantity.setVisibility(View.VISIBLE);
        }

        /**
         * Called by the plus and minus controls, which leave tv_quantity visible, so this one only
         * posts the request.
         */
        private void calladdtocartapi1(String data) {
            WebService.addtocart(this, data, ThirdBannerProductList.this);
        }

        /**
         * Add-to-cart errors are only logged. The row keeps the quantity it shows and arrCartCount
         * keeps its entry until the next list load in onResume replaces both.
         */
        @Override
        public void onFaliure(String error) {

            Log.e("error", "" + error);

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.latest_transaction_item_layout, parent, false);
            return new MyViewHolder(v);
        }

        /**
         * Row views. llEmptyItem holds the empty-state add control and llAddItem holds the
         * quantity stepper; the bind code and listeners show one of the two and hide the other.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ivProductImg;
            TextView tvProductTitle;
            TextView tvProdDescr;
            public TextView tvMRPPrice;
            public TextView tvActualPrice;
            TextView tvShowCustomProduct;
            TextView tv_add, tv_less, tv_quantity;
            LinearLayout llEmptyItem, llAddItem;
            LinearLayout llViewProduct, llViewProductdetails;

            public MyViewHolder(View v) {
                super(v);
                ivProductImg = (ImageView) v.findViewById(R.id.ivProductImg);
                tvProductTitle = (TextView) v.findViewById(R.id.tvProductTitle);
                tvProdDescr = (TextView) v.findViewById(R.id.tvProdDescr);
                tvMRPPrice = (TextView) v.findViewById(R.id.tvMRPPrice);
                tvActualPrice = (TextView) v.findViewById(R.id.tvActualPrice);
                tvShowCustomProduct = (TextView) v.findViewById(R.id.tvShowCustomProduct);
                tv_add = (TextView) itemView.findViewById(R.id.tv_add);
                tv_less = (TextView) itemView.findViewById(R.id.tv_less);
                tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
                llEmptyItem = (LinearLayout) itemView.findViewById(R.id.llEmptyItem);
                llAddItem = (LinearLayout) itemView.findViewById(R.id.llAddItem);
                llViewProduct = (LinearLayout) itemView.findViewById(R.id.llViewProduct);
                llViewProductdetails = (LinearLayout) itemView.findViewById(R.id.llViewProductdetails);

            }
        }

        /**
         * Fills the row and attaches new listeners on every bind, each capturing this bind's
         * position, holder and customCountData.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tvProductTitle.setText(gridBeans.get(position).getProduct_title());

            holder.tvProdDescr.setText(gridBeans.get(position).getProduct_description());

            // Rows with no cart entry show the list price and refresh strMRPPrice. Rows already in
            // the cart show the total payable amount and also refresh strMRPPrice from their own
            // product.
            if (gridBeans.get(position).getIsCart() == null) {
                holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getActual_price());
                strMRPPrice = gridBeans.get(position).getMrp_price();
            } else {
                holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getIsCart().getTotal_payable_amt());
                strMRPPrice = gridBeans.get(position).getMrp_price();
            }

            String text = strMRPPrice;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // A string's indexOf within itself is 0, so the span runs from 0 to the length and
            // strikes through the whole price, e.g. "250" from 0 to 3.
            spannableString.setSpan(new StrikethroughSpan(), text.indexOf(text), text.indexOf(text) + String.valueOf(text).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMRPPrice.setText(spannableString);

            // The listeners below capture this one instance. Once it is stored in arrCartCount, a
            // later setItemCount on it changes that stored entry directly.
            final CartItemCountData customCountData = new CartItemCountData();
            boolean isCounted = false;
            // If a local entry matches this row's product id, the row shows the stepper with the
            // stored quantity; when several entries match, the last one wins. getChild_pro_id must
            // parse as an int, or parseInt throws.
            for (int i = 0; i < arrCartCount.size(); i++) {
                if (arrCartCount.get(i).getItemID() == Integer.parseInt(gridBeans.get(position).getChild_pro_id())) {
                    holder.llEmptyItem.setVisibility(View.GONE);
                    holder.llAddItem.setVisibility(View.VISIBLE);
                    holder.tv_quantity.setText("" + arrCartCount.get(i).getItemCount());
                    isCounted = true;
                }
            }

            if (gridBeans.get(position).getIs_customize().equals("0")) {
                holder.tvShowCustomProduct.setVisibility(View.GONE);
            } else {
                holder.tvShowCustomProduct.setVisibility(View.GONE);
            }

            // The customise dialog writes strSelectCustomItem into the row's text only when Yes is
            // pressed; No and touching outside just dismiss it.
            holder.tvShowCustomProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog review_dialog = new Dialog(ThirdBannerProductList.this, R.style.Theme_Dialog);
                    review_dialog.setContentView(R.layout.custom_product_dialog_layout);
                    review_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    review_dialog.setCancelable(true);
                    review_dialog.setCanceledOnTouchOutside(true);

                    AppCompatTextView txtTitle = (AppCompatTextView) review_dialog.findViewById(R.id.txt_title);
                    RecyclerView dialogRecyclerView = (RecyclerView) review_dialog.findViewById(R.id.recycler_view);
                    AppCompatButton btnYes = (AppCompatButton) review_dialog.findViewById(R.id.btn_Yes);
                    AppCompatButton btnNo = (AppCompatButton) review_dialog.findViewById(R.id.btn_No);
                    dialogRecyclerView.setLayoutManager(new LinearLayoutManager(ThirdBannerProductList.this));
                    btnYes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // strSelectCustomItem is built by PackageListAdapter from the last
                            // picked option, e.g. sub-title "Regular" and size "500" give "Regular
                            // 500"; it is null if nothing has been picked.
                            holder.tvShowCustomProduct.setText(strSelectCustomItem);
                            review_dialog.dismiss();

                        }
                    });
                    btnNo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            review_dialog.dismiss();
                        }
                    });
                    review_dialog.show();
                }
            });


            // Both the product area and the details area open ViewPorductDetails. The parent
            // category id is passed under the key "parent_product_id".
            holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ThirdBannerProductList.this, ViewPorductDetails.class);
                    intent.putExtra("child_product_id", gridBeans.get(position).getChild_pro_id());
                    intent.putExtra("parent_product_id", gridBeans.get(position).getParent_cat_id());
                    startActivity(intent);
                }
            });
            holder.llViewProductdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ThirdBannerProductList.this, ViewPorductDetails.class);
                    intent.putExtra("child_product_id", gridBeans.get(position).getChild_pro_id());
                    intent.putExtra("parent_product_id", gridBeans.get(position).getParent_cat_id());
                    startActivity(intent);
                }
            });

            // Rows already in the server cart show its final quantity and are appended to
            // arrCartCount. Each bind of such a row replaces any earlier entry for the same
            // product, and the lookups below stop at the first match.
            if (gridBeans.get(position).getIsCart() != null) {
                holder.llEmptyItem.setVisibility(View.GONE);
                holder.llAddItem.setVisibility(View.VISIBLE);
                holder.tv_quantity.setText("" + gridBeans.get(position).getIsCart().getFinal_quantity());
                customCountData.setItemID(Integer.parseInt((gridBeans.get(position).getChild_pro_id())));
                Log.e("cartItemCountData", "getItemID:" + customCountData.getItemID());
                // The count is read back from the text just set, so a final quantity of 2 becomes
                // item count 2.
                customCountData.setItemCount(Integer.parseInt(holder.tv_quantity.getText().toString()));
                Log.e("cartItemCountData", "getItemCount:" + customCountData.getItemCount());
                // Iterates backwards so that removing an entry doesn't shift the entries still to
                // be checked.
                for (int i = arrCartCount.size() - 1; i >= 0; i--) {
                    if (arrCartCount.get(i).getItemID() == customCountData.getItemID()) {
                        arrCartCount.remove(i);
                    }
                }
                arrCartCount.add(customCountData);
            } else if (!isCounted) {
                holder.llEmptyItem.setVisibility(View.VISIBLE);
                holder.llAddItem.setVisibility(View.GONE);
                holder.tv_quantity.setText("0");
            }
            // Login is checked before anything is sent: a stored login flag of "false", or a
            // customer id equal to "000", opens LoginActivity instead of adding.
            holder.llEmptyItem.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (LocalStorage.getCheckIsLogin(ThirdBannerProductList.this).equals("false")) {
                        startActivity(new Intent(ThirdBannerProductList.this, LoginActivity.class));
                    } else {
                        if (LocalStorage.getCustomerId(ThirdBannerProductList.this).equals("000")) {
                            startActivity(new Intent(ThirdBannerProductList.this, LoginActivity.class));
                        } else {
                            // The first add reads the shown quantity, "0" for an empty row, so 0
                            // becomes 1. It stores the entry in arrCartCount and posts
                            // product_quantity 1 with pcksize_id 0 and the row's actual price.
                            holder.llEmptyItem.setVisibility(View.GONE);
                            holder.llAddItem.setVisibility(View.VISIBLE);
                            holder.tv_quantity.setVisibility(View.INVISIBLE);
                            count = Integer.parseInt(holder.tv_quantity.getText().toString());
                            Log.e("llEmptyItem", "count:" + count);
                            count++;
                            customCountData.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                            Log.e("cartItemCountData", "getItemID:" + customCountData.getItemID());
                            customCountData.setItemCount(count);
                            Log.e("cartItemCountData", "getItemCount:" + customCountData.getItemCount());
                            arrCartCount.add(customCountData);
                            Log.e("arrCartCount", "arrCartCount-size:" + arrCartCount.size());
                            holder.tv_quantity.setText("" + count);

                            JSONObject data = new JSONObject();
                            try {
                                data.put("cus_id", LocalStorage.getCustomerId(ThirdBannerProductList.this));
                                data.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                data.put("product_quantity", count);
                                data.put("pcksize_id", 0);
                                data.put("product_totalamt", gridBeans.get(position).getActual_price());
                                Log.e("addToCart", data.toString());
                                calladdtocartapi(data.toString(), holder);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
            // Minus computes one less than the shown quantity. Above 0, it updates the matching
            // local entry and posts the new absolute quantity; with no match it only adds the
            // entry. At 0 it returns the row to the empty state and, if an entry exists, removes
            // it and posts quantity 0. So a shown 3 posts product_quantity 2, and a shown 1 posts
            // 0.
            holder.tv_less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count--;
                    Log.e("lessItemCount", ":" + count);
                    if (count > 0) {
                        int n = 0;
                        boolean isProdPresent = false;

                        // A while-style loop: n advances only on a miss, and a hit posts the
                        // request and breaks out.
                        for (; n < arrCartCount.size(); ) {
                            if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(n).getItemID()) {

                                customCountData.setItemCount(count);
                                JSONObject data = new JSONObject();
                                try {
                                    data.put("cus_id", LocalStorage.getCustomerId(ThirdBannerProductList.this));
                                    data.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                    data.put("product_quantity", count);
                                    data.put("pcksize_id", 0);
                                    data.put("product_totalamt", gridBeans.get(position).getActual_price());
                                    Log.e("addToCart", data.toString());
                                    calladdtocartapi1(data.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                isProdPresent = true;
                                break;
                            } else {
                                n++;
                                isProdPresent = false;
                            }
                        }
                        if (!isProdPresent) {
                            arrCartCount.add(customCountData);
                            Log.e("arrCartCount", "tv_less-size:" + arrCartCount.size());
                        }

                        holder.tv_quantity.setText("" + count);

                    } else {
                        holder.llEmptyItem.setVisibility(View.VISIBLE);
                        holder.llAddItem.setVisibility(View.GONE);
                        count = 0;
                        customCountData.setItemCount(0);
                        holder.tv_quantity.setText("" + count);

                        // Only the first matching entry is removed and posted before the loop
                        // stops.
                        for (int n = 0; n < arrCartCount.size(); n++) {
                            if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(n).getItemID()) {
                                arrCartCount.remove(n);
                                JSONObject data = new JSONObject();
                                try {
                                    data.put("cus_id", LocalStorage.getCustomerId(ThirdBannerProductList.this));
                                    data.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                    data.put("product_quantity", count);
                                    data.put("pcksize_id", 0);
                                    data.put("product_totalamt", gridBeans.get(position).getActual_price());
                                    Log.e("addToCart", data.toString());
                                    calladdtocartapi1(data.toString());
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
            // Plus follows the same lookup as minus with one more than the shown quantity and no
            // upper limit, e.g. a shown 2 posts product_quantity 3. With no local match it only
            // adds the entry. product_totalamt is the same getActual_price value whatever the
            // quantity.
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count++;
                    Log.e("tv_add", "count: " + count);

                    int n = 0;
                    boolean isProdPresent = false;

                    for (; n < arrCartCount.size(); ) {
                        if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(n).getItemID()) {
                            customCountData.setItemCount(count);
                            JSONObject data = new JSONObject();
                            try {
                                data.put("cus_id", LocalStorage.getCustomerId(ThirdBannerProductList.this));
                                data.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                data.put("product_quantity", count);
                                data.put("pcksize_id", 0);
                                data.put("product_totalamt", gridBeans.get(position).getActual_price());
                                Log.e("addToCart", data.toString());
                                calladdtocartapi1(data.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            isProdPresent = true;
                            break;
                        } else {
                            n++;
                            isProdPresent = false;
                        }
                    }
                    if (!isProdPresent) {
                        arrCartCount.add(customCountData);
                        Log.e("arrCartCount", "tv_add-size:" + arrCartCount.size());
                    }
                    holder.tv_quantity.setText("" + count);
                }
            });
            // Glide loads the row image scaled with fitCenter, and Glide.with(activity) ties the
            // request to the activity's lifecycle.
            Glide.with(activity)
                    .load(gridBeans.get(position).getProduct_item_img())
                    .apply(new RequestOptions().fitCenter())
                    .into(holder.ivProductImg);

        }

        @Override
        public int getItemCount() {
            return gridBeans.size();
        }

        /**
         * Returning the position gives each row its own view type, so RecyclerView's pool only
         * hands a holder back to the position it was made for.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Label of the option last picked in PackageListAdapter, read by a row's customise dialog when
     * Yes is pressed; null until the first pick.
     */
    private String strSelectCustomItem;

    /**
     * Single-choice list of customise options. A radio tap records the holder's position, redraws
     * every row so only that one shows as checked, and builds strSelectCustomItem from the
     * option's sub-title and size.
     */
    public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.MyViewHolder> {
        List<ProductListData.DataBean.CustomizeItemBean> arrAddrsList;
        Activity activity;
        /**
         * -1 means nothing has been picked, so at first no radio button is checked.
         */
        private int lastSelectedPosition = -1;

        public PackageListAdapter(Activity activity, List<ProductListData.DataBean.CustomizeItemBean> arrAddList) {
            this.arrAddrsList = arrAddList;
            this.activity = activity;
        }

        /**
         * Swaps in another option list and redraws it; lastSelectedPosition is kept, so it now
         * indexes the new list.
         */
        public void filterList(List<ProductListData.DataBean.CustomizeItemBean> filteredList) {
            arrAddrsList = filteredList;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.packsize_item_layout, parent, false);
            return new MyViewHolder(v);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvPinCode;
            RadioButton mRadioButton;

            public MyViewHolder(View v) {
                super(v);


                tvPinCode = (TextView) v.findViewById(R.id.tvPinCode);
                mRadioButton = (RadioButton) v.findViewById(R.id.mRadioButton);

                mRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens rather than at bind time, so
                        // it still matches the option after the rows have moved.
                        lastSelectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                        strSelectCustomItem = arrAddrsList.get(lastSelectedPosition).getSub_title() + " " + arrAddrsList.get(lastSelectedPosition).getSize_in_gram();
                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The checked state depends only on lastSelectedPosition, so a reused holder can't
            // keep a check from another row.
            holder.mRadioButton.setChecked(lastSelectedPosition == position);

            // Every bind sets pckSizeId from the first option, whatever row is bound or picked;
            // get(0) is only reached when the list is non-empty, because an empty list reports
            // zero items and binds nothing.
            pckSizeId = Integer.parseInt(arrAddrsList.get(0).getPsize_id());

            // Row text such as "Regular  500 Rs.120", with two spaces after the sub-title.
            holder.tvPinCode.setText(arrAddrsList.get(position).getSub_title() + "  " + arrAddrsList.get(position).getSize_in_gram() + " Rs." + arrAddrsList.get(position).getActual_price());
        }

        @Override
        public int getItemCount() {
            return arrAddrsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
    }

    /**
     * Package size id taken from the first option of the last bound option list; 0 until such a
     * bind.
     */
    int pckSizeId = 0;

}
