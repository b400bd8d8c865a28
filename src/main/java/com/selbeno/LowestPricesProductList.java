/*
 * Shows the customer's lowest-price product list and lets the user change cart quantities row by
 * row. Each resume posts the stored customer id through WebService.getlowestpricelist, and the
 * "getLowestPriceList" reply rebuilds the list with a new ProductListAdapter and restores the
 * scroll position saved in onPause. The adapter keeps per-item quantities in the activity's
 * arrCartCount, which is cleared on each successful list reply and refilled as rows bind. Quantity
 * clicks send the new absolute quantity through WebService.addtocart; the "addToCart" reply
 * updates the saving total and broadcasts the cart count. PackageListAdapter is a single-choice
 * list whose selection feeds strSelectCustomItem, which the custom-product dialog's Yes button
 * writes into a row.
 */
package com.selbeno;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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

import basket.ViewBasketList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dataresponse.DataResponse;

import java.util.ArrayList;
import java.util.List;

import model.AddToCartData;
import model.CartItemCountData;
import model.LowestPricesListData;
import model.ProductListData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Serves as the DataResponse for the list request (callAPI passes this activity for both
 * listener-style arguments) and as the click handler for the back arrow, the badge and the basket
 * strip.
 */
public class LowestPricesProductList extends BaseActivity implements DataResponse<UniveralObject>, View.OnClickListener {
    private RecyclerView recycler_view;
    private LinearLayoutManager mLayoutManager;
    /**
     * The product rows from the latest successful list reply. The same list object is handed to
     * ProductListAdapter, so the adapter and this field refer to one list until the next reply
     * replaces both.
     */
    private List<LowestPricesListData.DataBean> gridBeans;
    /**
     * strMRPPrice is overwritten on every row bind and only holds the last bound row's MRP;
     * strSelectCustomItem is written by PackageListAdapter's radio click and read by the dialog's
     * Yes button, and is null until a radio is clicked.
     */
    private String parent_category_id, strHeading, strMRPPrice, strSelectCustomItem;
    private LinearLayout llGoForBasket;
    private TextView tvTotalAmount, tvWalletShake, tvHeader;
    private ImageView iv_back, ivWalletShake;
    private RelativeLayout badge3;
    private TextView badge_company_notification;
    /**
     * One CartItemCountData per product id the screen knows to be in the cart, matched by item id
     * in the adapter's bind and click handlers. It is emptied on each successful list reply and
     * then refilled as rows bind.
     */
    public ArrayList<CartItemCountData> arrCartCount = new ArrayList<>();
    private BottomSheetDialog mBottomSheetDialog;
    private JSONArray jsonArray;
    private ProgressBar wheel;
    /**
     * Layout-manager scroll state captured in onPause and handed to the new layout manager after
     * the list is rebuilt.
     */
    Parcelable state;
    /**
     * Written by PackageListAdapter on each bind from the first package entry's psize_id,
     * whichever row is being bound.
     */
    int pckSizeId = 0;

    @Override
    public void onPause() {
        super.onPause();
        // mLayoutManager is only created in onSuccess, so nothing is saved before a successful
        // list response. The saved state is restored after the list is rebuilt on the next resume.
        if (mLayoutManager != null && mLayoutManager.onSaveInstanceState() != null) {
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_layout);

        // Without extras both values stay null, so the header text is set from a null heading.
        Bundle mBundle = getIntent().getExtras();
        Log.d("Bundle", "LowestPricesProductList");
        if (mBundle != null) {
            parent_category_id = mBundle.getString("parent_category_id");
            strHeading = mBundle.getString("strHeading");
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

        // The shake animation is attached to the wallet icon in onCreate, once per activity
        // instance.
        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        ivWalletShake.setAnimation(shake);

        // badge3 and llGoForBasket both lead to ViewBasketList; the matching cases are in onClick.
        badge3.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is requested on every resume, so returning from the basket or product details
        // re-fetches prices and cart quantities from the server, which is why onPause saves the
        // scroll state.
        callAPI();

    }

    /**
     * Builds a one-field JSON body {"cus_id": <stored customer id>} and posts it; the reply
     * arrives in onSuccess under the method name "getLowestPriceList".
     */
    private void callAPI() {
        try {
            JSONObject mainJson = new JSONObject();
            mainJson.put("cus_id", LocalStorage.getCustomerId(this));
            Log.e("MemberParam", mainJson.toString());
            WebService.getlowestpricelist(this, mainJson.toString(), this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both wheel helpers check for null because findViewById returns null when the layout has no
     * view with that id.
     */
    private void startProgressWheel() {

        if (wheel != null) {

            wheel.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Resets progress to 0 and uses GONE, not INVISIBLE, so the hidden wheel takes no layout
     * space.
     */
    private void stopProgressWheel() {

        if (wheel != null) {

            this.wheel.setProgress(0);

            this.wheel.setVisibility(View.GONE);

        }
    }

    /**
     * A failed list request leaves the list, total and scroll state unchanged.
     */
    @Override
    public void onFaliure(String msg) {

    }

    /**
     * Dispatches on the reply's method name; only "getLowestPriceList" is handled here, while
     * "addToCart" replies go to the adapter's own onSuccess.
     */
    @Override
    public void onSuccess(UniveralObject valroNor) {
        switch (valroNor.method) {
            case "getLowestPriceList":
                LowestPricesListData mLowestPricesListData = (LowestPricesListData) valroNor.response;
                Log.e("getshoppinglist", "msg:" + mLowestPricesListData.getMessage());
                if (mLowestPricesListData.isResult()) {
                    gridBeans = mLowestPricesListData.getData();
                    // Cleared before the new adapter is set so the binds that follow rebuild the
                    // counts from the server's cart data rather than from the previous list.
                    arrCartCount.clear();
                    // The total arrives as a string. Example: "45.5" parses to 45.5f and shows
                    // "Total Saving \nRs.45.50". A null or non-numeric value makes parseFloat
                    // throw, and String.format uses the default locale's decimal separator.
                    float f = Float.parseFloat(mLowestPricesListData.getTotalCartAmount());
                    tvTotalAmount.setText("Total Saving \n" + "Rs." + String.format("%.2f", f));
                    // A new layout manager is created for each successful reply, and the field is
                    // reassigned, so onPause always saves from the one currently attached.
                    mLayoutManager = new LinearLayoutManager(this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    ProductListAdapter mProductListAdapter = new ProductListAdapter(this, gridBeans);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(mProductListAdapter);
                    // Restored after setAdapter so the saved position applies to the new rows;
                    // when nothing was saved, state is null and LinearLayoutManager ignores it.
                    mLayoutManager.onRestoreInstanceState(state);



                } else {
                    float f = Float.parseFloat(mLowestPricesListData.getTotalCartAmount());
                    tvTotalAmount.setText("Total Saving \n" + "Rs." + String.format("%.2f", f));
                }


                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.badge3:
                Intent intent = new Intent(this, ViewBasketList.class);
                startActivity(intent);
                break;
            case R.id.llGoForBasket:
                Intent intent1 = new Intent(this, ViewBasketList.class);
                startActivity(intent1);
                break;
            // Collects arrCartCount into a local JSONArray of {"id", "quantity"} objects, both
            // written as strings, and logs it. Example: one entry with id 12 and count 3 yields
            // [{"id":"12","quantity":"3"}].
            case R.id.btnAddToCart:
                JSONArray jsonArray = new JSONArray();
                Log.e("arrCartCount", "count:" + arrCartCount.size());
                for (int i = 0; i < arrCartCount.size(); i++) {
                    JSONObject mAddToCartParam = new JSONObject();
                    try {
                        mAddToCartParam.put("id", "" + arrCartCount.get(i).getItemID());
                        mAddToCartParam.put("quantity", "" + arrCartCount.get(i).getItemCount());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(mAddToCartParam);

                }

                Log.e("JSONArray", "arr:" + jsonArray.toString());

                break;

        }
    }


    /**
     * A non-static inner class, so it reads and writes the activity's tvTotalAmount, arrCartCount
     * and strMRPPrice directly. It also implements DataResponse so that it can be passed to
     * WebService.addtocart and receive the "addToCart" replies.
     */
    public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {
        public List<LowestPricesListData.DataBean> gridBeans;
        Activity activity;
        /**
         * Shared by every row's click handlers; each handler re-reads the count from its own
         * tv_quantity before changing it, so no value carries over between rows.
         */
        int count = 0;

        public ProductListAdapter(Activity activity, List<LowestPricesListData.DataBean> gridBeans) {
            this.gridBeans = gridBeans;
            this.activity = activity;
        }

        /**
         * Handles the reply to any quantity change made by the rows, whether it was an increase, a
         * decrease or a removal.
         */
        @Override
        public void onSuccess(UniveralObject valroNor) {

            switch (valroNor.method) {
                case "addToCart":
                    AddToCartData mAddToCartData = (AddToCartData) valroNor.response;
                    Log.e("addToCartData", "msg:" + mAddToCartData.getMessage());
                    // The reply's total cart amount replaces the saving total the same way the
                    // list reply does, so a non-numeric amount throws here too.
                    float f = Float.parseFloat(mAddToCartData.getTotalCartAmount());
                    tvTotalAmount.setText("Total Saving \n" + "Rs." + String.format("%.2f", f));
                    // Broadcasts action "start.fragment.action.cartcount" with the server's cart
                    // count in the "cartCount" extra for any receiver registered for that action.
                    Intent mIntent = new Intent();
                    mIntent.setAction("start.fragment.action.cartcount");
                    mIntent.putExtra("cartCount", mAddToCartData.getCart_count());
                    sendBroadcast(mIntent);

                    break;


            }
        }

        /**
         * Failed cart updates are only logged; the quantity already shown in the row is not rolled
         * back.
         */
        @Override
        public void onFaliure(String msg) {
            Log.e("error", "" + msg);
        }


        @Override
        public ProductListAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            // attachToRoot is false because RecyclerView adds the row view to itself.
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.latest_transaction_item_layout, viewGroup, false);

            LowestPricesProductList.ProductListAdapter.MyViewHolder mViewHolder = new MyViewHolder(view);
            return mViewHolder;
        }

        @Override
        public void onBindViewHolder(ProductListAdapter.MyViewHolder holder, int position) {
            holder.tvProductTitle.setText(gridBeans.get(position).getProduct_title());
            holder.tvProdDescr.setText(gridBeans.get(position).getProduct_description());

            // strMRPPrice lives on the activity and is set here from the bound row's MRP, whether
            // or not the row has a cart entry.
            if (gridBeans.get(position).getIsCart() == null) {
                // Without a cart entry the row shows the catalogue actual price; with one, it
                // shows the cart's total payable amount.
                holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getActual_price());
                strMRPPrice = gridBeans.get(position).getMrp_price();
            } else {
                holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getIsCart().getTotal_payable_amt());
                strMRPPrice = gridBeans.get(position).getMrp_price();
            }
            SpannableStringBuilder mSpannableStringBuilder = new SpannableStringBuilder(strMRPPrice);

            // indexOf of a string within itself returns 0, so the span runs from 0 to the full
            // length and strikes through the whole MRP. Example: "120" gets a span over 0..3.
            mSpannableStringBuilder.setSpan(
                    new StrikethroughSpan(),
                    strMRPPrice.indexOf(strMRPPrice),
                    strMRPPrice.indexOf(strMRPPrice) + String.valueOf(strMRPPrice).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMRPPrice.setText(mSpannableStringBuilder);

            // A new object for each bind. The click handlers below close over it, so the entry
            // this bind puts into arrCartCount is the same one those handlers update.
            final CartItemCountData mCartItemCountData = new CartItemCountData();
            boolean isCounted = false;
            // Rows whose product id is already in arrCartCount, for example from an earlier click
            // on the same position, show the stored count and the quantity controls instead of the
            // empty state.
            if (arrCartCount.size() > 0) {
                for (int j = 0; j < arrCartCount.size(); j++) {
                    if (arrCartCount.get(j).getItemID() == Integer.parseInt(gridBeans.get(position).getChild_pro_id())) {
                        holder.llEmptyItem.setVisibility(View.GONE);
                        holder.llAddItem.setVisibility(View.VISIBLE);
                        holder.tv_quantity.setText("" + arrCartCount.get(j).getItemCount());
                        isCounted = true;
                    }
                }
            }

            // With either value of is_customize the custom-product trigger is hidden.
            if (gridBeans.get(position).getIs_customize().equals("0")) {
                holder.tvShowCustomProduct.setVisibility(View.GONE);
            } else {
                holder.tvShowCustomProduct.setVisibility(View.GONE);
            }

            // Opens a full-screen, cancelable dialog with Yes and No buttons. Its recycler gets a
            // layout manager but no adapter in this handler.
            holder.tvShowCustomProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog review_dialog = new Dialog(LowestPricesProductList.this, R.style.Theme_Dialog);
                    review_dialog.setContentView(R.layout.custom_product_dialog_layout);
                    review_dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    int width = WindowManager.LayoutParams.MATCH_PARENT;
                    int height = WindowManager.LayoutParams.MATCH_PARENT;
                    LowestPricesProductList.this.getWindow().setLayout(width, height);
                    review_dialog.setCancelable(true);
                    review_dialog.setCanceledOnTouchOutside(true);

                    AppCompatTextView txtTitle = (AppCompatTextView) review_dialog.findViewById(R.id.txt_title);
                    RecyclerView mRecycler_view = (RecyclerView) review_dialog.findViewById(R.id.recycler_view);
                    AppCompatButton btn_Yes = (AppCompatButton) review_dialog.findViewById(R.id.btn_Yes);
                    AppCompatButton btn_No = (AppCompatButton) review_dialog.findViewById(R.id.btn_No);

                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(LowestPricesProductList.this);
                    mRecycler_view.setLayoutManager(mLayoutManager);


                    btn_Yes.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Copies the current strSelectCustomItem into this row's
                            // custom-product text; it stays null if no package radio has been
                            // clicked.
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

            // Both product areas open ViewPorductDetails with the row's child product id and
            // parent category id.
            holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LowestPricesProductList.this, ViewPorductDetails.class);
                    intent.putExtra("child_product_id", gridBeans.get(position).getChild_pro_id());
                    intent.putExtra("parent_product_id", gridBeans.get(position).getParent_cat_id());
                    startActivity(intent);

                }
            });

            holder.llViewProductdetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LowestPricesProductList.this, ViewPorductDetails.class);
                    intent.putExtra("child_product_id", gridBeans.get(position).getChild_pro_id());
                    intent.putExtra("parent_product_id", gridBeans.get(position).getParent_cat_id());
                    startActivity(intent);
                }
            });


            // Every bind of a row that has a cart entry replaces any earlier entries with the same
            // item id in arrCartCount by this bind's object, so the loops that match by id find it.
            if (gridBeans.get(position).getIsCart() != null) {

                holder.llEmptyItem.setVisibility(View.GONE);
                holder.llAddItem.setVisibility(View.VISIBLE);
                holder.tv_quantity.setText("" + gridBeans.get(position).getIsCart().getFinal_quantity());
                mCartItemCountData.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                Log.e("cartItemCountData", "getItemID:" + mCartItemCountData.getItemID());
                // The stored count is the row's cart quantity, as just shown in tv_quantity.
                mCartItemCountData.setItemCount(Integer.parseInt(holder.tv_quantity.getText().toString()));
                Log.e("cartItemCountData", "getItemCount:" + mCartItemCountData.getItemCount());
                // Walks backwards so that remove(j) does not shift entries that are still to be
                // checked.
                for (int j = arrCartCount.size() - 1; j >= 0; j--) {
                    if (arrCartCount.get(j).getItemID() == mCartItemCountData.getItemID()) {
                        arrCartCount.remove(j);
                    }
                }
                arrCartCount.add(mCartItemCountData);
            } else if (!isCounted) {
                holder.llEmptyItem.setVisibility(View.VISIBLE);
                holder.llAddItem.setVisibility(View.GONE);
                holder.tv_quantity.setText("0");
            }

            // First add for a row without a cart entry. It sends the user to LoginActivity when
            // the login flag is "false" or the stored customer id equals "000"; otherwise it
            // switches to the quantity controls and sends a request.
            holder.llEmptyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (LocalStorage.getCheckIsLogin(activity).equals("false")) {
                        Intent intent = new Intent(LowestPricesProductList.this, LoginActivity.class);
                        startActivity(intent);
                    } else {
                        if (LocalStorage.getCustomerId(activity).equals("000")) {
                            Intent intent = new Intent(LowestPricesProductList.this, LoginActivity.class);
                            startActivity(intent);

                        } else {
                            holder.llEmptyItem.setVisibility(View.GONE);
                            holder.llAddItem.setVisibility(View.VISIBLE);
                            // The quantity is hidden until calladdtocartapi makes it visible
                            // again, right after the request is issued.
                            holder.tv_quantity.setVisibility(View.INVISIBLE);


                            // Example: a shown "0" becomes count 1, which is stored, displayed and
                            // sent as the new quantity.
                            count = Integer.parseInt(holder.tv_quantity.getText().toString());
                            Log.e("llEmptyItem", "count:" + count);

                            count++;

                            mCartItemCountData.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                            Log.e("cartItemCountData", "getItemID:" + mCartItemCountData.getItemID());
                            mCartItemCountData.setItemCount(count);
                            Log.e("cartItemCountData", "getItemCount:" + mCartItemCountData.getItemCount());
                            // Added without checking for an existing entry with the same id, so
                            // the id-matching loops stop at whichever matching entry they reach
                            // first.
                            arrCartCount.add(mCartItemCountData);
                            Log.e("arrCartCount", "arrCartCount-size:" + arrCartCount.size());


                            holder.tv_quantity.setText("" + count);


                            // The body carries the new absolute quantity, pcksize_id 0 and the
                            // row's actual price as given, not multiplied by the quantity.
                            try {
                                JSONObject mAddToCartParam = new JSONObject();
                                mAddToCartParam.put("cus_id", LocalStorage.getCustomerId(LowestPricesProductList.this));
                                mAddToCartParam.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                mAddToCartParam.put("product_quantity", count);
                                mAddToCartParam.put("pcksize_id", 0);
                                mAddToCartParam.put("product_totalamt", gridBeans.get(position).getActual_price());

                                Log.e("addToCart", mAddToCartParam.toString());
                                calladdtocartapi(mAddToCartParam.toString(), holder);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }


                        }
                    }
                }
            });

            // Decreases the row by one, using the number currently shown as the starting value.
            // Example: a shown "3" becomes 2 and sends quantity 2; a shown "1" becomes 0 and goes
            // to the removal branch.
            holder.tv_less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    count = Integer.parseInt(holder.tv_quantity.getText().toString());

                    count--;

                    Log.e("lessItemCount", ":" + count);

                    // On the first arrCartCount entry whose id matches the row, the new count is
                    // written into this bind's object and the request is sent, then the loop
                    // stops.
                    if (count > 0) {
                        boolean isInArrayList = false;
                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                isInArrayList = true;
                                mCartItemCountData.setItemCount(count);

                                try {
                                    JSONObject mAddToCartParam = new JSONObject();
                                    mAddToCartParam.put("cus_id", LocalStorage.getCustomerId(activity));
                                    mAddToCartParam.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                    mAddToCartParam.put("product_quantity", count);
                                    mAddToCartParam.put("pcksize_id", 0);

                                    mAddToCartParam.put("product_totalamt", gridBeans.get(position).getActual_price());

                                    Log.e("addToCart", mAddToCartParam.toString());
                                    calladdtocartapi1(mAddToCartParam.toString());


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                break;
                            } else {
                                isInArrayList = false;

                            }
                        }
                        // When no entry matches, this row's object is added to arrCartCount and
                        // the display is updated, but no request is sent.
                        if (isInArrayList == false) {
                            arrCartCount.add(mCartItemCountData);
                            Log.e("arrCartCount", "tv_less-size:" + arrCartCount.size());

                        }

                        holder.tv_quantity.setText("" + count);

                    } else {
                        // At zero or below the row returns to the empty state with "0" shown and a
                        // stored count of 0.
                        holder.llEmptyItem.setVisibility(View.VISIBLE);
                        holder.llAddItem.setVisibility(View.GONE);
                        count = 0;
                        mCartItemCountData.setItemCount(0);
                        holder.tv_quantity.setText("" + count);

                        // Removes the first entry matching the row and sends quantity 0 for it; if
                        // none matches, nothing is removed and no request goes out.
                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                arrCartCount.remove(i);


                                try {
                                    JSONObject mAddToCartParam = new JSONObject();
                                    mAddToCartParam.put("cus_id", LocalStorage.getCustomerId(activity));
                                    mAddToCartParam.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                    mAddToCartParam.put("product_quantity", count);
                                    mAddToCartParam.put("pcksize_id", 0);

                                    mAddToCartParam.put("product_totalamt", gridBeans.get(position).getActual_price());

                                    Log.e("addToCart", mAddToCartParam.toString());
                                    calladdtocartapi1(mAddToCartParam.toString());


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


            // Same flow as tv_less but one up. Example: a shown "2" becomes 3, updates the
            // matching entry and sends quantity 3; when no entry matches, the object is added to
            // the list and no request is sent.
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count++;
                    Log.e("tv_add", "count: " + count);
                    boolean isInArrayList = false;
                    for (int i = 0; i < arrCartCount.size(); i++) {
                        if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                            isInArrayList = true;

                            mCartItemCountData.setItemCount(count);

                            try {
                                JSONObject mAddToCartParam = new JSONObject();
                                mAddToCartParam.put("cus_id", LocalStorage.getCustomerId(activity));
                                mAddToCartParam.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                mAddToCartParam.put("product_quantity", count);
                                mAddToCartParam.put("pcksize_id", 0);

                                mAddToCartParam.put("product_totalamt", gridBeans.get(position).getActual_price());

                                Log.e("addToCart", mAddToCartParam.toString());
                                calladdtocartapi1(mAddToCartParam.toString());


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            break;
                        } else {
                            isInArrayList = false;

                        }
                    }
                    if (isInArrayList == false) {
                        arrCartCount.add(mCartItemCountData);
                        Log.e("arrCartCount", "tv_add-size:" + arrCartCount.size());

                    }


                    holder.tv_quantity.setText("" + count);

                }
            });


            // Loads the product image with fit-center scaling into the row's image view.
            Glide.with(activity)
                    .load(gridBeans.get(position).getProduct_item_img())
                    .apply(new RequestOptions().fitCenter())
                    .into(holder.ivProductImg);

        }

        /**
         * Used only by the first-add path; unlike calladdtocartapi1 it also shows the quantity
         * again that the first-add click hid.
         */
        private void calladdtocartapi(String mAddToCartParam, MyViewHolder holder) {
            WebService.addtocart(this, mAddToCartParam, LowestPricesProductList.this);
            holder.tv_quantity.setVisibility(View.VISIBLE);

        }

        /**
         * Used by the increase and decrease paths, whose quantity view is already visible.
         */
        private void calladdtocartapi1(String mAddToCartParam) {
            WebService.addtocart(this, mAddToCartParam, LowestPricesProductList.this);

        }

        @Override
        public int getItemCount() {
            // The row count follows the list passed to the constructor.
            return gridBeans.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so they identify a row only within the current list.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so RecyclerView never rebinds a holder created
            // for one position to another, and per-row views and listeners stay with their
            // position.
            return position;
        }

        /**
         * Holds the row's views, looked up once when the holder is created.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView ivProductImg;
            TextView tvProductTitle, tvProdDescr;
            TextView tvShowCustomProduct,tv_add,tv_less,tv_quantity;
            public TextView tvMRPPrice, tvActualPrice;
            LinearLayout llEmptyItem,llAddItem, llViewProduct, llViewProductdetails;

            public MyViewHolder(View itemView) {
                super(itemView);

                ivProductImg = (ImageView) itemView.findViewById(R.id.ivProductImg);
                tvProductTitle = (TextView) itemView.findViewById(R.id.tvProductTitle);
                tvProdDescr = (TextView) itemView.findViewById(R.id.tvProdDescr);
                tvMRPPrice = (TextView) itemView.findViewById(R.id.tvMRPPrice);
                tvActualPrice = (TextView) itemView.findViewById(R.id.tvActualPrice);
                tvShowCustomProduct= (TextView) itemView.findViewById(R.id.tvShowCustomProduct);
                tv_add= (TextView) itemView.findViewById(R.id.tv_add);
                tv_less= (TextView) itemView.findViewById(R.id.tv_less);
                tv_quantity= (TextView) itemView.findViewById(R.id.tv_quantity);
                llEmptyItem= (LinearLayout) itemView.findViewById(R.id.llEmptyItem);
                llAddItem= (LinearLayout) itemView.findViewById(R.id.llAddItem);
                llViewProduct= (LinearLayout) itemView.findViewById(R.id.llViewProduct);
                llViewProductdetails= (LinearLayout) itemView.findViewById(R.id.llViewProductdetails);

            }
        }
    }

    /**
     * A single-choice list of package entries shown with radio buttons. The chosen entry's
     * sub-title and size go into the activity's strSelectCustomItem.
     */
    public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.MyViewHolder> {
        List<ProductListData.DataBean.CustomizeItemBean> arrAddrsList;
        Activity activity;

        /**
         * Adapter position of the checked radio; -1 leaves every radio unchecked.
         */
        private int lastSelectedPosition = -1;

        public PackageListAdapter(Activity activity, List<ProductListData.DataBean.CustomizeItemBean> arrAddrsList) {
            this.arrAddrsList = arrAddrsList;
            this.activity = activity;
        }

        /**
         * Replaces the list and redraws all rows; lastSelectedPosition is kept, so it now indexes
         * into the new list.
         */
        public void filterList(List<ProductListData.DataBean.CustomizeItemBean> filterAddressList) {
            this.arrAddrsList = filterAddressList;
            notifyDataSetChanged();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvPinCode;
            RadioButton mRadioButton;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvPinCode = (TextView) itemView.findViewById(R.id.tvPinCode);
                mRadioButton = (RadioButton) itemView.findViewById(R.id.mRadioButton);

                mRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Saves the clicked position, redraws every row so that only it is
                        // checked, and builds the selection text. Example: sub-title "Pack" and
                        // size "500g" give "Pack 500g".
                        lastSelectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                        strSelectCustomItem = arrAddrsList.get(lastSelectedPosition).getSub_title() + " " + arrAddrsList.get(lastSelectedPosition).getSize_in_gram();

                    }
                });
            }
        }

        @Override
        public PackageListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflater = LayoutInflater.from(context);

            View rowView = inflater.inflate(R.layout.packsize_item_layout, parent, false);

            PackageListAdapter.MyViewHolder viewHolder = new PackageListAdapter.MyViewHolder(rowView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(PackageListAdapter.MyViewHolder holder, final int position) {
            // The checked state is set on every bind, so recycled holders do not keep a stale
            // check.
            holder.mRadioButton.setChecked(lastSelectedPosition == position);
            // The value comes from entry 0 on every bind, whatever the position; a non-numeric id
            // makes parseInt throw.
            pckSizeId = Integer.parseInt(arrAddrsList.get(0).getPsize_id());
            // Example: "Pack", "500g" and price "40" show as "Pack  500g Rs.40", with two spaces
            // after the sub-title.
            holder.tvPinCode.setText(arrAddrsList.get(position).getSub_title() + "  " + arrAddrsList.get(position).getSize_in_gram() + " " + "Rs." + arrAddrsList.get(position).getActual_price());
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
            // As in ProductListAdapter, one view type per position keeps each holder bound to a
            // single position.
            return position;
        }
    }

}
