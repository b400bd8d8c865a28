/*
 * Shows one top category's products as a scrolling list in which each row has a quantity stepper
 * that sends cart changes to a web service. onResume calls callAPI every time the screen comes to
 * the front. The "getTopCategoryListNew" reply in onSuccess rebuilds a ProductListAdapter, shows
 * the total saving and reapplies the scroll state that onPause saved. The screen and its adapters
 * share arrCartCount, a list of product id and count pairs that is cleared on each successful load
 * and rebuilt as rows bind and change. Each stepper tap sends an addToCart request, and the
 * adapter's onSuccess handles the reply by refreshing the total and broadcasting the new cart
 * count.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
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

import basket.ViewBasketList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dataresponse.DataResponse;

import java.util.ArrayList;
import java.util.List;

import model.AddToCartData;
import model.CartItemCountData;
import model.ProductListData;
import model.TopCategoryListNewData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class TopCategoryProductListNew extends BaseActivity implements DataResponse<UniveralObject>, View.OnClickListener {

    private RecyclerView recycler_view;
    /**
     * Replaced with a new instance on every successful list load, so anything holding an older
     * adapter sees stale rows.
     */
    private ProductListAdapter adapter;
    /**
     * Rows from the latest successful response; the adapter is handed this same list reference
     * rather than a copy made here.
     */
    private List<TopCategoryListNewData.DataBean> gridBeans;
    private LinearLayoutManager mLayoutManager;
    /**
     * Read from the intent extras in onCreate, together with the heading text.
     */
    private String parent_category_id;
    private String strHeading;
    private ProgressBar wheel;
    private LinearLayout llGoForBasket;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * strMRPPrice is written while binding rows that have no server cart entry;
     * strSelectCustomItem is written when a pack-size radio button is clicked.
     */
    private String strMRPPrice, strSelectCustomItem;
    private TextView tvTotalAmount, badge_company_notification;
    private RelativeLayout badge3;
    private ImageView iv_back;
    private ImageView ivWalletShake;
    private TextView tvWalletShake, tvHeader;
    private TextView tvFinalAmount;
    /**
     * Product id and count pairs for rows with a quantity on this screen. onSuccess clears it,
     * binding and stepper taps fill it, and the btnAddToCart branch of onClick reads it.
     */
    public ArrayList<CartItemCountData> arrCartCount = new ArrayList<>();
    /**
     * Written by PackageListAdapter while binding, always from the first option's psize_id.
     */
    int pckSizeId = 0;
    /**
     * The btnAddToCart branch of onClick builds a local of the same name, which hides this field
     * inside that method.
     */
    private JSONArray jsonArray;

    /**
     * Scroll position captured in onPause and applied to the fresh layout manager after a reload,
     * so coming back from details or the basket keeps the list where it was.
     */
    Parcelable state;

    /**
     * Saves only once a layout manager exists, which means a list has loaded successfully at least
     * once.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLayoutManager != null) {
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    /**
     * Only reads extras and wires views here. The list itself is fetched in onResume, which also
     * runs right after the first create. If there are no extras, strHeading stays null when it is
     * set on the header.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_list_layout);

        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle","TopCategoryProductList");
        if (bundle != null) {
            parent_category_id = bundle.getString("parent_category_id");
            strHeading = bundle.getString("strHeading");
        }

        wheel = findViewById(R.id.progress_wheel);
        recycler_view = findViewById(R.id.recycler_view);
        llGoForBasket = findViewById(R.id.llGoForBasket);
        iv_back = findViewById(R.id.iv_back);
        ivWalletShake = findViewById(R.id.ivWalletShake);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvWalletShake = findViewById(R.id.tvWalletShake);
        tvHeader = findViewById(R.id.tvHeaderName);
        badge_company_notification = findViewById(R.id.badge_company_notification);
        badge3 = findViewById(R.id.badge3);

        tvHeader.setText(strHeading);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
        // Attaches the shake animation from R.anim.shake to the wallet icon.
        ivWalletShake.setAnimation(animation);
        // The activity is the click handler for the basket badge, the back arrow and the basket
        // strip, and onClick tells them apart by view id.
        badge3.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        llGoForBasket.setOnClickListener(this);

    }


    /**
     * Fetches on every resume rather than once, so quantities and totals changed on other screens
     * show up when the user returns.
     */
    @Override
    protected void onResume() {
        super.onResume();
        callAPI();
    }

    /**
     * Sends a body of the form {"cus_id": <stored id>}. The reply comes back through onSuccess
     * under the method "getTopCategoryListNew". If building the JSON throws, the error is only
     * printed and no request is made.
     */
    private void callAPI() {
        try {
            JSONObject topCategoryParam = new JSONObject();
            topCategoryParam.put("cus_id", LocalStorage.getCustomerId(this));
            Log.e("MemberParam", topCategoryParam.toString());

            WebService.gettopcategorylistnew(this, topCategoryParam.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void startProgressWheel() {
        if (wheel != null) {
            wheel.setVisibility(View.VISIBLE);
        }
    }

    //Hide Progress bar
    private void stopProgressWheel() {
        // Resets progress before hiding, so the wheel starts from zero the next time it is shown.
        if (wheel != null) {
            wheel.setProgress(0);
            wheel.setVisibility(View.GONE);
        }
    }

    /**
     * Replies are routed by their method string, and any method other than the list fetch is
     * ignored here. Both branches parse getTotalCartAmount as a float, so it must be numeric text;
     * for example "45.5" is shown as "Rs.45.50".
     */
    @Override
    public void onSuccess(UniveralObject valroNor) {
        switch (valroNor.method) {
            case "getTopCategoryListNew":
                TopCategoryListNewData topCategoryListNewData = (TopCategoryListNewData) valroNor.response;
                Log.e("getshoppinglist", "msg:" + topCategoryListNewData.getMessage());
                if (topCategoryListNewData.isResult()) {
                    gridBeans = topCategoryListNewData.getData();
                    // Cleared before the new adapter binds, so counts are rebuilt from the fresh
                    // rows' isCart data instead of piling onto entries from the previous load.
                    arrCartCount.clear();
                    tvTotalAmount.setText("Total Saving \nRs." +
                            String.format("%.2f", (Float.parseFloat(topCategoryListNewData.getTotalCartAmount()))));
                    // A new layout manager is created for each load, which is why the saved state
                    // has to be reapplied after setAdapter below.
                    mLayoutManager = new LinearLayoutManager(TopCategoryProductListNew.this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    adapter = new ProductListAdapter(this, gridBeans);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);
                    // state is only set by onPause, so this restores the position the user had
                    // before leaving the screen.
                    mLayoutManager.onRestoreInstanceState(state);
                } else {
                    // On a false result only the total is refreshed; the list, adapter and
                    // arrCartCount from the previous load are left as they were.
                    tvTotalAmount.setText("Total Saving \nRs." +
                            String.format("%.2f", (Float.parseFloat(topCategoryListNewData.getTotalCartAmount()))));
                }
                break;

        }
    }

    @Override
    public void onFaliure(String msg) {

    }

    /**
     * Routes clicks by view id. The btnAddToCart case turns arrCartCount into a JSON array and
     * only logs it here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.badge3:
                startActivity(new Intent(this, ViewBasketList.class));
                break;

            case R.id.btnAddToCart:

                JSONArray jsonArray = new JSONArray();
                Log.e("arrCartCount", "count:" + arrCartCount.size());
                for (int i = 0; i < arrCartCount.size(); i++) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // The "" + concatenation stores id and quantity as JSON strings, for
                        // example {"id":"12","quantity":"3"}, not as numbers.
                        jsonObject.put("id", "" + arrCartCount.get(i).getItemID());
                        jsonObject.put("quantity", "" + arrCartCount.get(i).getItemCount());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    jsonArray.put(jsonObject);
                }
                Log.e("JSONArray", "arr:" + jsonArray.toString());
                break;
            case R.id.llGoForBasket:
                startActivity(new Intent(TopCategoryProductListNew.this, ViewBasketList.class));
                break;
        }
    }

    //================================= Pakage Bottom-Sheet List ===========================================
    public class PackageListAdapter extends RecyclerView.Adapter<PackageListAdapter.MyViewHolder> {

        /**
         * Pack-size options to list. filterList replaces this reference.
         */
        List<ProductListData.DataBean.CustomizeItemBean> arrAddrsList;
        Activity activity;
        /**
         * Index of the checked option, where -1 means none is checked. Only one option is checked
         * at a time because every row is rebound from this value.
         */
        private int lastSelectedPosition = -1;

        public PackageListAdapter(Activity activity, List<ProductListData.DataBean.CustomizeItemBean> listData) {
            this.arrAddrsList = listData;
            this.activity = activity;
        }

        public void filterList(List<ProductListData.DataBean.CustomizeItemBean> filterList) {
            // replace the shown list with the filtered one
            this.arrAddrsList = filterList;

            // notify the adapter that the data changed
            notifyDataSetChanged();
        }


        /**
         * Giving each position its own view type means RecyclerView only reuses a holder for the
         * same position, so onCreateViewHolder runs once per row.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public PackageListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.packsize_item_layout, parent, false);
            return new PackageListAdapter.MyViewHolder(view);
        }

        /**
         * Checks the radio button only for the selected index. pckSizeId is taken from item 0
         * whatever position is being bound; binding only happens when the list has items, so
         * get(0) is not reached for an empty list. The label joins sub_title, two spaces, the size
         * and "Rs." with the price, for example "Pouch  500 Rs.90".
         */
        @Override
        public void onBindViewHolder(final PackageListAdapter.MyViewHolder holder, final int position) {
            holder.mRadioButton.setChecked(lastSelectedPosition == position);
            pckSizeId = Integer.parseInt(arrAddrsList.get(0).getPsize_id());
            holder.tvPinCode.setText(arrAddrsList.get(position).getSub_title() + "  " +
                    arrAddrsList.get(position).getSize_in_gram() + " Rs." + arrAddrsList.get(position).getActual_price());

        }

        @Override
        public int getItemCount() {
            return arrAddrsList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvPinCode;
            RadioButton mRadioButton;

            public MyViewHolder(View view) {
                super(view);
                tvPinCode = (TextView) view.findViewById(R.id.tvPinCode);
                mRadioButton = (RadioButton) view.findViewById(R.id.mRadioButton);

                // Records the clicked index, then rebinds every row so the previously checked
                // button clears. The chosen label is sub_title and size joined by one space, for
                // example "Pouch 500".
                mRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        lastSelectedPosition = getAdapterPosition();
                        notifyDataSetChanged();
                        strSelectCustomItem = arrAddrsList.get(lastSelectedPosition).getSub_title() + " " +
                                arrAddrsList.get(lastSelectedPosition).getSize_in_gram();
                    }
                });

            }
        }
    }


    /**
     * Also acts as the DataResponse for addToCart requests, so cart replies are handled by this
     * adapter and not by the activity's onSuccess.
     */
    public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

        /**
         * The same list the activity received from the web service, read by position in every bind
         * and click.
         */
        public List<TopCategoryListNewData.DataBean> gridBeans;
        Activity activity;
        /**
         * Shared by every row. Each click handler first reloads it from its own row's tv_quantity,
         * so a value left over from another row is never used.
         */
        int count = 0;
        /**
         * Set when a product is opened and only logged.
         */
        int refresh_position;

        public ProductListAdapter(Activity activity, List<TopCategoryListNewData.DataBean> gridBeans) {
            this.gridBeans = gridBeans;
            this.activity = activity;
        }


        /**
         * One view type per position, as in PackageListAdapter, so holders are never moved between
         * products.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * On an "addToCart" reply, updates the activity's total-saving text and sends a broadcast
         * with action "start.fragment.action.cartcount" and extra "cartCount", which receivers
         * registered for that action can use to refresh a cart badge.
         */
        @Override
        public void onSuccess(UniveralObject valroNor) {
            switch (valroNor.method) {

                case "addToCart":
                    AddToCartData addToCartData = (AddToCartData) valroNor.response;
                    Log.e("addToCartData", "msg:" + addToCartData.getMessage());
                    tvTotalAmount.setText("Total Saving \nRs." +
                            String.format("%.2f", (Float.parseFloat(addToCartData.getTotalCartAmount()))));
                    Intent intent = new Intent();
                    intent.setAction("start.fragment.action.cartcount");
                    intent.putExtra("cartCount", addToCartData.getCart_count());
                    sendBroadcast(intent);
                    break;
            }
        }

        /**
         * Failed cart requests are only logged; the quantity already shown in the row is not
         * rolled back.
         */
        @Override
        public void onFaliure(String msg) {
            Log.e("error", "" + msg);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item_layout, parent, false);
            return new MyViewHolder(view);
        }

        /**
         * The whole bind sits inside one try. A parse failure, such as a non-numeric child_pro_id,
         * stops that row partway through, so listeners set after the failing line are never
         * attached, and the error is only printed.
         */
        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            try {
                holder.tvProductTitle.setText(gridBeans.get(position).getProduct_title());
                holder.tvProdDescr.setText(gridBeans.get(position).getProduct_description());

                // Rows with no server cart entry show actual_price; rows with one show
                // total_payable_amt from the first cart entry.
                if (gridBeans.get(position).getIsCart().size() == 0) {
                    holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getActual_price());
                    strMRPPrice = gridBeans.get(position).getMrp_price();
                } else {
                    holder.tvActualPrice.setText("Rs." + gridBeans.get(position).getIsCart().get(0).getTotal_payable_amt());
                }


                String mrpText = gridBeans.get(position).getMrp_price();
                // Mrp Price Set
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(mrpText);
                // mrpText.indexOf(mrpText) is 0, so the span runs from 0 to the string's length
                // and the whole MRP text is struck through, e.g. "120" over 0..3.
                spannableStringBuilder.setSpan(new StrikethroughSpan(), mrpText.indexOf(mrpText),
                        mrpText.indexOf(mrpText) + String.valueOf(mrpText).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tvMRPPrice.setText(spannableStringBuilder);
                // Created fresh for each bind and captured by every listener of this row, so all
                // of the row's clicks update and add this same object.
                final CartItemCountData tempCartCount = new CartItemCountData();
                boolean isCounted = false;
                // If this product already has an entry in arrCartCount, for example because the
                // user changed it and the row was rebound, that local count is shown.
                for (int j = 0; j < arrCartCount.size(); j++) {
                    if (arrCartCount.get(j).getItemID() == Integer.parseInt(gridBeans.get(position).getChild_pro_id())) {
                        holder.llEmptyItem.setVisibility(View.GONE);
                        holder.llAddItem.setVisibility(View.VISIBLE);
                        holder.tv_quantity.setText("" + arrCartCount.get(j).getItemCount());
                        isCounted = true;
                    }
                }

                // Both tappable areas open ViewPorductDetails with the child product id and parent
                // category id, looked up from the position captured when the row was bound.
                holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        refresh_position = holder.getAdapterPosition();
                        Log.e("pos", "refresh_position:" + refresh_position);
                        Intent intent = new Intent(TopCategoryProductListNew.this, ViewPorductDetails.class);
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
                        Intent intent = new Intent(TopCategoryProductListNew.this, ViewPorductDetails.class);
                        intent.putExtra("child_product_id", gridBeans.get(position).getChild_pro_id());
                        intent.putExtra("parent_product_id", gridBeans.get(position).getParent_cat_id());
                        startActivity(intent);
                    }
                });

                // A server cart entry wins over the local count set above. For example, if
                // arrCartCount holds id 12 with count 3 and final_quantity is "2", the row shows 2
                // and the entry is overwritten to 2. If no entry exists yet, tempCartCount is
                // appended.
                if (gridBeans.get(position).getIsCart().size() != 0) {
                    holder.llEmptyItem.setVisibility(View.GONE);
                    holder.llAddItem.setVisibility(View.VISIBLE);
                    holder.tv_quantity.setText("" + gridBeans.get(position).getIsCart().get(0).getFinal_quantity());
                    tempCartCount.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                    Log.e("cartItemCountData", "getItemID:" + tempCartCount.getItemID());
                    // Parses the text that was just set, so final_quantity must be integer text.
                    tempCartCount.setItemCount(Integer.parseInt(holder.tv_quantity.getText().toString()));
                    Log.e("cartItemCountData", "getItemCount:" + tempCartCount.getItemCount());
                    boolean stored = false;
                    for (int j = 0; j < arrCartCount.size(); j++) {
                        if (arrCartCount.get(j).getItemID() == tempCartCount.getItemID()) {
                            arrCartCount.get(j).setItemCount(tempCartCount.getItemCount());
                            stored = true;
                        }
                    }
                    if (!stored) {
                        arrCartCount.add(tempCartCount);
                    }
                } else if (!isCounted) {
                    holder.llEmptyItem.setVisibility(View.GONE);
                    holder.llAddItem.setVisibility(View.VISIBLE);
                    holder.tv_quantity.setText("0");

                }

                // Users marked not logged in ("false") or holding customer id "000" are sent to
                // LoginActivity instead. Otherwise the shown count is increased by one; for
                // example "0" becomes 1, tempCartCount is appended without checking for an entry
                // with the same id, and the request sends product_quantity 1 with pcksize_id 0.
                holder.llEmptyItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LocalStorage.getCheckIsLogin(TopCategoryProductListNew.this).equals("false")) {
                            TopCategoryProductListNew.this.startActivity(new Intent(TopCategoryProductListNew.this,
                                    LoginActivity.class));
                        } else if (LocalStorage.getCustomerId(TopCategoryProductListNew.this).equals("000")) {
                            TopCategoryProductListNew.this.startActivity(new Intent(TopCategoryProductListNew.this,
                                    LoginActivity.class));
                        } else {
                            holder.llEmptyItem.setVisibility(View.GONE);
                            holder.llAddItem.setVisibility(View.VISIBLE);
                            // Hidden while the request is built; calladdtocartapi makes it visible
                            // again in this same click.
                            holder.tv_quantity.setVisibility(View.INVISIBLE);
                            count = Integer.parseInt(holder.tv_quantity.getText().toString());
                            Log.e("llEmptyItem", "count:" + count);
                            count++;
                            tempCartCount.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                            Log.e("cartItemCountData", "getItemID:" + tempCartCount.getItemID());
                            tempCartCount.setItemCount(count);
                            Log.e("cartItemCountData", "getItemCount:" + tempCartCount.getItemCount());
                            arrCartCount.add(tempCartCount);
                            Log.e("arrCartCount", "arrCartCount-size:" + arrCartCount.size());

                            holder.tv_quantity.setText("" + count);

                            try {
                                JSONObject object = new JSONObject();
                                object.put("cus_id", LocalStorage.getCustomerId(TopCategoryProductListNew.this));
                                object.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                object.put("product_quantity", count);
                                object.put("pcksize_id", 0);
                                object.put("product_totalamt", gridBeans.get(position).getActual_price());
                                Log.e("addToCart", object.toString());
                                calladdtocartapi(object.toString(), holder);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

                // Reduces the shown count by one. Above zero, for example "3" becoming 2, the
                // matching entry is updated and quantity 2 is sent; if there is no matching entry,
                // tempCartCount is appended and no request is sent. At zero or below the count is
                // clamped to 0, and the entry is removed and quantity 0 sent only if an entry
                // existed, so pressing minus on "0" sends nothing when there is no entry.
                holder.tv_less.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        count--;
                        Log.e("lessItemCount", ":" + count);

                        if (count > 0) {
                            boolean found = false;
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    arrCartCount.get(i).setItemCount(count);
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("cus_id", LocalStorage.getCustomerId(TopCategoryProductListNew.this));
                                        object.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                        object.put("product_quantity", count);
                                        object.put("pcksize_id", 0);
                                        object.put("product_totalamt", gridBeans.get(position).getActual_price());
                                        Log.e("addToCart", object.toString());
                                        calladdtocartapi1(object.toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    found = true;
                                    break;
                                } else {
                                    found = false;
                                }
                            }
                            if (!found) {
                                arrCartCount.add(tempCartCount);
                                Log.e("arrCartCount", "tv_less-size:" + arrCartCount.size());
                            }
                            holder.tv_quantity.setText("" + count);
                        } else {

                            holder.llEmptyItem.setVisibility(View.GONE);
                            holder.llAddItem.setVisibility(View.VISIBLE);
                            count = 0;
                            tempCartCount.setItemCount(count);
                            holder.tv_quantity.setText("" + count);
                            // Removing inside the loop is followed straight away by break, so the
                            // shifted indexes are never visited.
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    arrCartCount.remove(i);
                                    try {
                                        JSONObject object = new JSONObject();
                                        object.put("cus_id", LocalStorage.getCustomerId(TopCategoryProductListNew.this));
                                        object.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                        object.put("product_quantity", count);
                                        object.put("pcksize_id", 0);
                                        object.put("product_totalamt", gridBeans.get(position).getActual_price());
                                        Log.e("addToCart", object.toString());
                                        calladdtocartapi1(object.toString());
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

                // Increases the shown count by one, for example "5" becomes 6, and
                // product_quantity 6 is sent through whichever branch below runs.
                holder.tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        count++;
                        Log.e("tv_add", "count: " + count);
                        boolean found = false;
                        // A request goes out for every change. If the product id is not yet in
                        // arrCartCount, this row's entry is added first.
                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(gridBeans.get(position).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                arrCartCount.get(i).setItemCount(count);
                                try {
                                    JSONObject object = new JSONObject();
                                    object.put("cus_id", LocalStorage.getCustomerId(TopCategoryProductListNew.this));
                                    object.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                    object.put("product_quantity", count);
                                    object.put("pcksize_id", 0);
                                    object.put("product_totalamt", gridBeans.get(position).getActual_price());
                                    Log.e("addToCart", object.toString());
                                    calladdtocartapi1(object.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                found = true;
                                break;
                            } else {
                                found = false;
                            }
                        }
                        if (!found) {
                            // The captured tempCartCount gets this row's id and new count before
                            // being appended, so the new entry matches what was sent.
                            tempCartCount.setItemID(Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                            tempCartCount.setItemCount(count);
                            arrCartCount.add(tempCartCount);
                            Log.e("arrCartCount", "tv_add-size:" + arrCartCount.size());
                            try {
                                JSONObject object = new JSONObject();
                                object.put("cus_id", LocalStorage.getCustomerId(TopCategoryProductListNew.this));
                                object.put("product_id", Integer.parseInt(gridBeans.get(position).getChild_pro_id()));
                                object.put("product_quantity", count);
                                object.put("pcksize_id", 0);
                                object.put("product_totalamt", gridBeans.get(position).getActual_price());
                                Log.e("addToCart", object.toString());
                                calladdtocartapi1(object.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        // The row text is updated right after the request is sent, without waiting
                        // for the reply.
                        holder.tv_quantity.setText("" + count);
                    }
                });


                // Loads the product image with the adapter's activity as the Glide context, scaled
                // with fitCenter.
                Glide.with(activity).load(gridBeans.get(position).getProduct_item_img()).apply(new RequestOptions()
                        .fitCenter()).into(holder.ivProductImg);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The adapter, whose onSuccess handles the "addToCart" reply, is passed together with the
         * activity. It then shows tv_quantity again, which the llEmptyItem click had hidden.
         */
        private void calladdtocartapi(String pObject, MyViewHolder holder) {
            WebService.addtocart(this, pObject, TopCategoryProductListNew.this);
            holder.tv_quantity.setVisibility(View.VISIBLE);
        }

        /**
         * Used by the stepper buttons, which never hide the quantity, so it only sends the
         * request.
         */
        private void calladdtocartapi1(String pObject) {
            WebService.addtocart(this, pObject, TopCategoryProductListNew.this);
        }

        @Override
        public int getItemCount() {
            // Counts the list that was passed in, so the row count changes only when a new adapter
            // is built.
            return gridBeans.size();
        }

        /**
         * Holds the views from child_item_layout for one product row; the stepper's tv_quantity
         * text is the running quantity that every click handler reads.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvProductTitle, tvProdDescr;
            public TextView tvMRPPrice;
            public TextView tvActualPrice;
            TextView tvShowCustomProduct;
            ImageView ivProductImg;
            TextView tv_less, tv_quantity, tv_add;
            LinearLayout llViewProduct;
            LinearLayout llViewProductdetails;
            LinearLayout llEmptyItem;
            LinearLayout llAddItem;

            public MyViewHolder(View view) {
                super(view);
                ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
                tvProductTitle = (TextView) view.findViewById(R.id.tvProductTitle);
                tvProdDescr = (TextView) view.findViewById(R.id.tvProdDescr);
                tvMRPPrice = (TextView) view.findViewById(R.id.tvMRPPrice);
                tvActualPrice = (TextView) view.findViewById(R.id.tvActualPrice);
                tv_add = (TextView) view.findViewById(R.id.tv_add);
                tv_less = (TextView) view.findViewById(R.id.tv_less);
                tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
                llEmptyItem = (LinearLayout) view.findViewById(R.id.llEmptyItem);
                llAddItem = (LinearLayout) view.findViewById(R.id.llAddItem);

                llViewProduct = (LinearLayout) view.findViewById(R.id.llViewProduct);
                llViewProductdetails = (LinearLayout) view.findViewById(R.id.llViewProductdetails);
            }
        }

    }
}
