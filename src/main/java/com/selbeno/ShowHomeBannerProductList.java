/*
 * Shows a product list fetched from the best-selling item service, lets a logged-in customer
 * change cart quantities row by row, and shows a "Total Saving" amount from the server. Each
 * onResume sends the customer id. The reply in onSuccess clears the local cart list arrCartCount,
 * builds a new ProductListAdapter and restores the scroll position saved in onPause.
 * ProductListAdapter binds each row, seeds arrCartCount from server cart data, and sends
 * add-to-cart requests whose replies update the total and broadcast the new cart count.
 * PackageListAdapter stores a radio choice in strSelectCustomItem, which a row's customize dialog
 * copies into the row text.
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
import android.view.WindowManager;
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
import model.BestSellingItemData;
import model.CartItemCountData;
import model.ProductListData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Receives the list reply through DataResponse and handles taps on the basket badge, back arrow,
 * basket bar and add-to-cart button. The fields below are shared with both inner adapters, which
 * read and write them directly.
 */
public class ShowHomeBannerProductList extends BaseActivity implements DataResponse<UniveralObject>, View.OnClickListener {

    private RecyclerView recycler_view;
    private JSONArray jsonArray;
    private String parent_category_id,strHeading;
    /**
     * Rows from the latest successful list reply; replaced on every reload and handed to a new
     * ProductListAdapter.
     */
    private List<BestSellingItemData.DataBean> gridBeans;
    private TextView tvTotalAmount, tvWalletShake, tvHeader, badge_company_notification;
    private LinearLayout llGoForBasket;
    private ProgressBar wheel;
    private LinearLayoutManager mLayoutManager;
    private ImageView iv_back, ivWalletShake;
    private RelativeLayout badge3;
    /**
     * Per-product quantities tracked on this screen, matched by item id. Cleared on each
     * successful list reply, then refilled as rows bind from server cart data and as the user taps
     * the empty-item, add or less controls.
     */
    public ArrayList<CartItemCountData> arrCartCount = new ArrayList<CartItemCountData>();
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * strSelectCustomItem is written when a PackageListAdapter radio button is tapped and read
     * when a customize dialog's Yes button is pressed; strMRPPrice is scratch text reused by every
     * row bind.
     */
    private String strSelectCustomItem, strMRPPrice;
    /**
     * Set from the first customize item whenever PackageListAdapter binds a row; the cart requests
     * built in this file send pcksize_id 0 instead.
     */
    int pckSizeId = 0;
    /**
     * Scroll state saved in onPause and restored after each list rebuild, so the position survives
     * the reload that onResume triggers. Still null before the first pause.
     */
    Parcelable state;

    @Override
    public void onPause() {
        super.onPause();
        //Save list scroll state @ onPause
        if (mLayoutManager != null && mLayoutManager.onSaveInstanceState() != null) {
            // A layout manager exists only after at least one successful list reply, so pausing
            // before that leaves the earlier state untouched.
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_layout);
        Bundle extras = getIntent().getExtras();
        Log.d("Bundle", "LowestPricesProductList");
        if (extras != null) {
            // Both values stay null when the activity is started without extras.
            parent_category_id = extras.getString("parent_category_id");
            strHeading = extras.getString("strHeading");
            Log.e("Bundle", "parent_category_id: " + parent_category_id);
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
        // The shake animation is attached to the wallet icon as soon as the views are found.
        Animation animation = AnimationUtils.loadAnimation(ShowHomeBannerProductList.this, R.anim.shake);
        ivWalletShake.setAnimation(animation);

        // All three controls go through onClick below, which switches on the view id.
        badge3.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent on every resume, not only at creation, so the list, cart quantities
        // and total are reloaded from the server each time the screen returns to the foreground.
        callAPI();
    }

    private void callAPI() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Only the customer id is sent; onSuccess handles the reply under the
            // bestSellingItemList method name.
            jsonObject.put("cus_id", LocalStorage.getCustomerId(ShowHomeBannerProductList.this));
            Log.e("MemberParam", jsonObject.toString());
            WebService.bestsellingitemlist(ShowHomeBannerProductList.this, jsonObject.toString(), ShowHomeBannerProductList.this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check keeps this harmless if the layout has no progress_wheel view.
     */
    private void startProgressWheel() {
        if (wheel != null) {
            wheel.setVisibility(View.VISIBLE);
        }
    }

    private void stopProgressWheel() {
        if (wheel != null) {
            // Progress is reset to 0 before hiding, so the bar starts from empty the next time it
            // is shown.
            wheel.setProgress(0);
            wheel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSuccess(UniveralObject univeralObject) {
        // Replies with any other method name fall through the switch and are ignored.
        switch (univeralObject.method) {
            case "bestSellingItemList":
                BestSellingItemData modal_trending_products = ((BestSellingItemData) univeralObject.response);
                Log.e("getshoppinglist", "msg:" + modal_trending_products.getMessage());
                if (modal_trending_products.isResult()) {
                    gridBeans = modal_trending_products.getData();
                    // Cleared before the new adapter is attached, so binding rebuilds the local
                    // quantities from the fresh server cart data instead of stacking on old
                    // entries.
                    arrCartCount.clear();
                    // The amount string is parsed as a float and formatted with two decimals; for
                    // example "250" is shown as "Total Saving" and "Rs.250.00" on two lines.
                    tvTotalAmount.setText("Total Saving \nRs." + String.format("%.2f", Float.parseFloat(modal_trending_products.getTotalCartAmount())));
                    // A new layout manager replaces the previous one on each reply, which is why
                    // the saved state must be restored onto it after the adapter is set.
                    mLayoutManager = new LinearLayoutManager(this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    ProductListAdapter productListAdapter = new ProductListAdapter(ShowHomeBannerProductList.this, gridBeans);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(productListAdapter);
                    // Restoring after setAdapter lets the manager apply the saved scroll position
                    // to the new rows.
                    mLayoutManager.onRestoreInstanceState(state);
                } else {
                    // When the result flag is false, the old list stays in place and only the
                    // total is refreshed.
                    tvTotalAmount.setText("Total Saving \nRs." + String.format("%.2f", Float.parseFloat(modal_trending_products.getTotalCartAmount())));
                }
                break;

        }
    }

    @Override
    public void onFaliure(String message) {
        // The message is logged and shown as a short toast.
        Log.e("error", "" + message);
        Toast.makeText(ShowHomeBannerProductList.this, "" + message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.badge3:
                startActivity(new Intent(ShowHomeBannerProductList.this, ViewBasketList.class));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.llGoForBasket:
                startActivity(new Intent(ShowHomeBannerProductList.this, ViewBasketList.class));
                break;
            case R.id.btnAddToCart:
                // Collects every tracked product as an id and quantity pair, both as strings. For
                // example, item 12 with count 3 gives {"id":"12","quantity":"3"}. The array is
                // then logged.
                JSONArray arr = new JSONArray();
                Log.e("arrCartCount", "count:" + arrCartCount.size());
                for (int i = 0; i < arrCartCount.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("id", "" + arrCartCount.get(i).getItemID());
                        jsonObject.put("quantity", "" + arrCartCount.get(i).getItemCount());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    arr.put(jsonObject);
                }
                Log.e("JSONArray", "arr:" + arr.toString());
                break;
            default:
                break;
        }
    }

    /**
     * Binds product rows and also serves as the response handler for add-to-cart requests, so
     * their replies reach this onSuccess rather than the activity's.
     */
    public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {
        public List<BestSellingItemData.DataBean> gridBeans;
        Activity activity;
        /**
         * Scratch quantity shared by all rows. Each click handler reloads it from its own row's
         * tv_quantity text first, so no value carries over from one row to another.
         */
        int count = 0;

        public ProductListAdapter(Activity activity, List<BestSellingItemData.DataBean> gridBeans) {
            this.gridBeans = gridBeans;
            this.activity = activity;
        }

        @Override
        public void onSuccess(UniveralObject univeralObject) {
            switch (univeralObject.method) {
                case "addToCart":
                    AddToCartData modal_addToCart = ((AddToCartData) univeralObject.response);
                    Log.e("addToCartData", "msg:" + modal_addToCart.getMessage());
                    // Same two-decimal formatting as the list reply, using the cart total returned
                    // by the add-to-cart call.
                    tvTotalAmount.setText("Total Saving \nRs." + String.format("%.2f", Float.parseFloat(modal_addToCart.getTotalCartAmount())));
                    Intent intent = new Intent();
                    // The new cart count is broadcast with the "cartCount" extra under this action
                    // string, so receivers registered for it can update their badge.
                    intent.setAction("start.fragment.action.cartcount");
                    intent.putExtra("cartCount", modal_addToCart.getCart_count());
                    sendBroadcast(intent);
                    break;
            }
        }

        @Override
        public void onFaliure(String message) {
            // Failures are only logged. The row's quantity text keeps the value set before the
            // request was sent.
            Log.e("error", "" + message);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.latest_transaction_item_layout, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tvProductTitle.setText(gridBeans.get(position).getProduct_title());
            holder.tvProdDescr.setText(gridBeans.get(position).getProduct_description());
            // Products already in the server cart show the cart's total payable amount as their
            // price; others show the catalogue actual price. The MRP text is taken the same way in
            // both cases.
            if (gridBeans.get(position).getIsCart() == null) {
                holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getActual_price());
                strMRPPrice = gridBeans.get(position).getMrp_price();

            } else {

                holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getIsCart().getTotal_payable_amt());
                strMRPPrice = gridBeans.get(position).getMrp_price();
            }
            String string = strMRPPrice;
            SpannableStringBuilder spanTxt = new SpannableStringBuilder(string);
            // A string's indexOf of itself is 0, so the span runs from 0 to the full length and
            // strikes through the whole MRP. For example, "120" is struck over characters 0 to 3.
            spanTxt.setSpan(new android.text.style.StrikethroughSpan(), string.indexOf(string), string.indexOf(string) + String.valueOf(string).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMRPPrice.setText(spanTxt);

            // One object is made per bind and captured by the click listeners below. The add, less
            // and empty-item handlers update this same instance, which may also be the entry
            // stored in arrCartCount.
            final CartItemCountData cartItemCountData = new CartItemCountData();
            boolean isInLocalCart = false;
            // Looks for the product in the local list and shows that quantity with the add/less
            // controls. The loop does not break, so if an id appears twice, the last entry's count
            // is shown.
            for (int i = 0; i < arrCartCount.size(); i++) {
                if (arrCartCount.get(i).getItemID() == Integer.parseInt(gridBeans.get(position).getChild_pro_id())) {
                    holder.llEmptyItem.setVisibility(View.GONE);
                    holder.llAddItem.setVisibility(View.VISIBLE);
                    holder.tv_quantity.setText("" + arrCartCount.get(i).getItemCount());
                    isInLocalCart = true;
                }
            }
            // Both branches hide the customize label.
            if (gridBeans.get(position).getIs_customize().equals("0")) {
                holder.tvShowCustomProduct.setVisibility(View.GONE);
            } else {
                holder.tvShowCustomProduct.setVisibility(View.GONE);
            }
            holder.tvShowCustomProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a cancellable dialog with Yes and No buttons and a list area with a
                    // vertical layout manager.
                    final Dialog review_dialog = new Dialog(ShowHomeBannerProductList.this, R.style.Theme_Dialog);
                    review_dialog.setContentView(R.layout.custom_product_dialog_layout);
                    review_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    ShowHomeBannerProductList.this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                    review_dialog.setCancelable(true);
                    review_dialog.setCanceledOnTouchOutside(true);

                    AppCompatTextView txt_title = (AppCompatTextView) review_dialog.findViewById(R.id.txt_title);
                    RecyclerView recycler_view = (RecyclerView) review_dialog.findViewById(R.id.recycler_view);
                    AppCompatButton btn_Yes = (AppCompatButton) review_dialog.findViewById(R.id.btn_Yes);
                    AppCompatButton btn_No = (AppCompatButton) review_dialog.findViewById(R.id.btn_No);
                    recycler_view.setLayoutManager(new LinearLayoutManager(ShowHomeBannerProductList.this));
                    btn_Yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Yes copies the most recent radio choice from PackageListAdapter into
                            // this row's label before closing.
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
            // Both the row area and the details area open the product details screen with the
            // child product id and parent category id.
            holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShowHomeBannerProductList.this, ViewPorductDetails.class);
                    intent.putExtra("child_product_id", gridBeans.get(position).getChild_pro_id());
                    intent.putExtra("parent_product_id", gridBeans.get(position).getParent_cat_id());
                    startActivity(intent);
                }
            });

            holder.llViewProductdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShowHomeBannerProductList.this, ViewPorductDetails.class);
                    intent.putExtra("child_product_id", gridBeans.get(position).getChild_pro_id());
                    intent.putExtra("parent_product_id", gridBeans.get(position).getParent_cat_id());
                    startActivity(intent);
                }
            });

            // Server cart data overrides the local lookup above. The quantity shown comes from
            // final_quantity, and the local list is brought in line with it.
            if (gridBeans.get(position).getIsCart() != null) {
                holder.llEmptyItem.setVisibility(View.GONE);
                holder.llAddItem.setVisibility(View.VISIBLE);
                holder.tv_quantity.setText("" + gridBeans.get(position).getIsCart().getFinal_quantity());
                cartItemCountData.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                Log.e("cartItemCountData", "getItemID:" + cartItemCountData.getItemID());
                // Takes the quantity shown, which comes from the server.
                cartItemCountData.setItemCount(Integer.parseInt(holder.tv_quantity.getText().toString()));
                Log.e("cartItemCountData", "getItemCount:" + cartItemCountData.getItemCount());
                // Counting down keeps the indexes not yet checked valid after a removal, so every
                // earlier entry for this id is removed before the fresh one is added.
                for (int i = arrCartCount.size() - 1; i >= 0; i--) {
                    if (arrCartCount.get(i).getItemID() == cartItemCountData.getItemID()) {
                        arrCartCount.remove(i);
                    }
                }
                arrCartCount.add(cartItemCountData);
            } else if (!isInLocalCart) {
                holder.llEmptyItem.setVisibility(View.VISIBLE);
                holder.llAddItem.setVisibility(View.GONE);
                holder.tv_quantity.setText("0");
            }
            holder.llEmptyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Users who are not logged in, or whose stored customer id is "000", are sent
                    // to the login screen instead of adding to the cart.
                    if (LocalStorage.getCheckIsLogin(ShowHomeBannerProductList.this).equals("false")) {
                        startActivity(new Intent(ShowHomeBannerProductList.this, LoginActivity.class));
                    } else {
                        if (LocalStorage.getCustomerId(ShowHomeBannerProductList.this).equals("000")) {
                            startActivity(new Intent(ShowHomeBannerProductList.this, LoginActivity.class));
                        } else {
                            holder.llEmptyItem.setVisibility(View.GONE);
                            holder.llAddItem.setVisibility(View.VISIBLE);
                            // The quantity is hidden while the request is being made;
                            // calladdtocartapi makes it visible again right after the request is
                            // issued.
                            holder.tv_quantity.setVisibility(View.INVISIBLE);
                            // The count comes from the text shown, which is "0" in the empty
                            // state, so the first tap sends quantity 1.
                            count = Integer.parseInt(holder.tv_quantity.getText().toString());
                            Log.e("llEmptyItem", "count:" + count);
                            count += 1;
                            cartItemCountData.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                            Log.e("cartItemCountData", "getItemID:" + cartItemCountData.getItemID());
                            cartItemCountData.setItemCount(count);
                            Log.e("cartItemCountData", "getItemCount:" + cartItemCountData.getItemCount());
                            // The entry is appended without checking for an existing entry with
                            // the same id.
                            arrCartCount.add(cartItemCountData);
                            Log.e("arrCartCount", "arrCartCount-size:" + arrCartCount.size());
                            holder.tv_quantity.setText("" + count);

                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("cus_id", LocalStorage.getCustomerId(ShowHomeBannerProductList.this));
                                jsonObject.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                jsonObject.put("product_quantity", count);
                                // The package size is always sent as 0, and product_totalamt
                                // carries the unit actual price, not the price multiplied by
                                // quantity.
                                jsonObject.put("pcksize_id", 0);
                                jsonObject.put("product_totalamt", gridBeans.get(position).getActual_price());
                                Log.e("addToCart", jsonObject.toString());
                                calladdtocartapi(jsonObject.toString(), holder);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                }
            });

            holder.tv_less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, a row showing "3" becomes 2 and stays in the add/less state; a
                    // row showing "1" becomes 0 and takes the else branch.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count -= 1;
                    Log.e("lessItemCount", ":" + count);
                    if (count > 0) {
                        // A request is sent only when the product already has a local entry.
                        // Otherwise the row's entry is added without a request, and only the text
                        // changes.
                        boolean isProdPresent = false;
                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                cartItemCountData.setItemCount(count);
                                isProdPresent = true;

                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("cus_id", LocalStorage.getCustomerId(ShowHomeBannerProductList.this));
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
                        if (!isProdPresent) {
                            arrCartCount.add(cartItemCountData);
                            Log.e("arrCartCount", "tv_less-size:" + arrCartCount.size());
                        }
                        holder.tv_quantity.setText("" + count);
                    } else {
                        // At zero, the row returns to the empty state, the local entry is dropped
                        // and the server is sent quantity 0.
                        holder.llEmptyItem.setVisibility(View.VISIBLE);
                        holder.llAddItem.setVisibility(View.GONE);
                        count = 0;
                        cartItemCountData.setItemCount(count);
                        holder.tv_quantity.setText("" + count);
                        // The first matching entry is removed and the loop breaks at once, so the
                        // index shift caused by the removal does not matter.
                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                arrCartCount.remove(i);

                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("cus_id", LocalStorage.getCustomerId(ShowHomeBannerProductList.this));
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
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, "2" becomes 3. A request is sent only if the product already
                    // has a local entry; otherwise the entry is added locally first.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count += 1;
                    Log.e("tv_add", "count: " + count);
                    boolean isProdPresent = false;
                    for (int i = 0; i < arrCartCount.size(); i++) {
                        if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                            cartItemCountData.setItemCount(count);
                            isProdPresent = true;

                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("cus_id", LocalStorage.getCustomerId(ShowHomeBannerProductList.this));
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
                    if (!isProdPresent) {
                        arrCartCount.add(cartItemCountData);
                        Log.e("arrCartCount", "tv_add-size:" + arrCartCount.size());
                    }
                    holder.tv_quantity.setText("" + count);
                }
            });
            // Glide loads the product image into the row, scaled with fitCenter.
            Glide.with(activity)
                    .load(gridBeans.get(position).getProduct_item_img())
                    .apply(new RequestOptions().fitCenter())
                    .into(holder.ivProductImg);
        }

        /**
         * The adapter is passed as the response handler and the activity as the second argument.
         * Making the quantity visible here happens right after the call is issued, not when its
         * reply arrives.
         */
        private void calladdtocartapi(String jsonObject, MyViewHolder holder) {
            WebService.addtocart(this, jsonObject, ShowHomeBannerProductList.this);
            holder.tv_quantity.setVisibility(View.VISIBLE);
        }

        private void calladdtocartapi1(String jsonObject) {
            // Used by the add and less controls. These do not hide the quantity, so nothing needs
            // to be restored.
            WebService.addtocart(this, jsonObject, ShowHomeBannerProductList.this);
        }

        @Override
        public int getItemCount() {
            // The row count follows the list given at construction; it has no null check.
            return gridBeans.size();
        }


        @Override
        public long getItemId(int position) {
            // Ids equal positions, so they change if rows are reordered.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type. Because RecyclerView only reuses holders of
            // the same type, a holder is only ever rebound to the position it was created for.
            return position;
        }

        /**
         * Holds the row's views, looked up once by id when the holder is created.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tvMRPPrice, tvActualPrice;
            ImageView ivProductImg;
            TextView tvProductTitle, tvProdDescr, tvShowCustomProduct, tv_add, tv_less, tv_quantity;
            LinearLayout llEmptyItem, llAddItem, llViewProduct, llViewProductdetails;

            public MyViewHolder(View itemView) {
                super(itemView);
                ivProductImg = (ImageView) itemView.findViewById(R.id.ivProductImg);
                tvProductTitle = (TextView) itemView.findViewById(R.id.tvProductTitle);
                tvProdDescr = (TextView) itemView.findViewById(R.id.tvProdDescr);
                tvMRPPrice = (TextView) itemView.findViewById(R.id.tvMRPPrice);
                tvActualPrice = (TextView) itemView.findViewById(R.id.tvActualPrice);
                tvShowCustomProduct = (TextView) itemView.findViewById(R.id.tvShowCustomProduct);
                tv_add = (TextView) itemView.findViewById(R.id.tv_add);
                tv_less = (TextView) itemView.findViewById(R.id.tv_less);
                tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
                llEmptyItem = (LinearLayout) itemView.findViewById(R.id.llEmptyItem);
                llAddItem = (LinearLayout) itemView.findViewById(R.id.llAddItem);
                llViewProduct = (LinearLayout) itemView.findViewById(R.id.llViewProduct);
                llViewProductdetails = (LinearLayout) itemView.findViewById(R.id.llViewProductdetails);
            }
        }
    }

    /**
     * Lists the customize options as radio rows, allowing one choice at a time, and writes the
     * chosen label into the activity's strSelectCustomItem.
     */
    public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.MyViewHolder> {
        List<ProductListData.DataBean.CustomizeItemBean> arrAddrsList;

        Activity activity;
        /**
         * -1 means no option is chosen yet, so no radio button is checked on the first bind.
         */
        private int lastSelectedPosition = -1;

        public PackageListAdapter(Activity activity, List<ProductListData.DataBean.CustomizeItemBean> arrAddrsList) {
            this.arrAddrsList = arrAddrsList;
            this.activity = activity;
        }

        public void filterList(List<ProductListData.DataBean.CustomizeItemBean> filterdNames) {
            // The new list replaces the old one entirely, and notifyDataSetChanged rebinds every
            // row against it.
            this.arrAddrsList = filterdNames;
            notifyDataSetChanged();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.packsize_item_layout, parent, false);
            return new MyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int position) {

            // Checking the button on every bind keeps exactly one row checked after a selection.
            myViewHolder.mRadioButton.setChecked(lastSelectedPosition == position);
            // pckSizeId is taken from the first option on every bind, whichever position is being
            // bound.
            pckSizeId = Integer.parseInt(arrAddrsList.get(0).getPsize_id());
            // For example, sub_title "Pack", size "500" and price "80" show as "Pack  500 Rs.80",
            // with two spaces after the title.
            myViewHolder.tvPinCode.setText(arrAddrsList.get(position).getSub_title() + "  " + arrAddrsList.get(position).getSize_in_gram() + " Rs." + arrAddrsList.get(position).getActual_price());

        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            return arrAddrsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            RadioButton mRadioButton;
            TextView tvPinCode;

            public MyViewHolder(final View itemView) {

                super(itemView);
                tvPinCode = (TextView) itemView.findViewById(R.id.tvPinCode);
                mRadioButton = (RadioButton) itemView.findViewById(R.id.mRadioButton);
                // The listener is set once per holder and reads the holder's current adapter
                // position when tapped, so it does not depend on the position at bind time.
                mRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        lastSelectedPosition = MyViewHolder.this.getAdapterPosition();
                        // Rebinding all rows clears the old check and sets the new one through the
                        // comparison in onBindViewHolder.
                        notifyDataSetChanged();
                        // The label is sub_title and size joined by one space, for example "Pack
                        // 500"; this text is what the customize dialog's Yes button copies.
                        strSelectCustomItem = arrAddrsList.get(lastSelectedPosition).getSub_title() + " " +
                                arrAddrsList.get(lastSelectedPosition).getSize_in_gram();
                    }
                });

            }
        }
    }

}
