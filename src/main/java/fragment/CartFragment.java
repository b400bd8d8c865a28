/*
 * Shows the customer's cart and lets each row's quantity be raised or lowered. When the view is
 * created, the fragment requests the cart list for the stored customer id. A successful reply
 * fills `arrCartList`, adds actual price × quantity into `sum` and MRP × quantity into `save`,
 * shows both totals on the checkout button, and binds `CartListAdapter`. That adapter's plus and
 * minus taps send the new absolute quantity to the add-to-cart service and update `sum` and `save`
 * straight away. When the reply arrives, the adapter uses the shared `refresh_position` to drop a
 * row whose returned quantity is zero. `HaveSomeItemAdapter` keeps per-item counts in its own list
 * and rewrites amount, tax and total text views.
 */
package fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.Home;
import com.selbeno.NewCheckoutActivity;
import com.selbeno.R;

import dataresponse.DataResponse;

import fonts.ButtonRegular;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.AddToCartData;
import model.CartListData;
import model.HaveSomeCartItemData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Acts as the `DataResponse` callback for the cart-list request, so `WebService` reports back
 * through `onSuccess` or `onFaliure`; the `method` string of the returned object picks the branch.
 */
public class CartFragment extends Fragment implements View.OnClickListener, DataResponse<UniveralObject> {

    ImageView ivEmptyCart;
    private TextView tvAddCartItem;
    RecyclerView recycler_view;
    CartListAdapter adapter;
    ImageView iv_back;
    TextView tvHeader;
    LinearLayout llCheckout;
    LinearLayout llCartEmpty;

    Button btnCheckoutText;

    /**
     * Holds the last successful cart-list reply; `arrCartList` is its data list, and the adapter
     * gets this same list object.
     */
    CartListData cartListData;
    List<CartListData.DataBean> arrCartList;
    private Toolbar toolbar;
    HaveSomeItemAdapter haveSomeItemAdapter;
    FrameLayout badge3;
    float original_val, dis_val;
    /**
     * Product ids from every cart row; each successful cart-list reply appends to it without
     * clearing it first.
     */
    public ArrayList<Integer> mCheckSelectedIds = new ArrayList<>();
    JSONArray jsonArray;


    /**
     * `sum` is the running total at actual price and `save` the running total at MRP; the savings
     * shown is `save` minus `sum`. Both start at zero, the cart-list loop adds onto whatever they
     * already hold, and the adapter's tap handlers change them afterwards.
     */
    double sum ,sum2, save =0, save2 = 0 ;
    double discount_val,dsfs;
    /**
     * Row index of the most recent plus or minus tap, read by the adapter's `onSuccess` to find
     * which row to remove. Only one index is kept, so a later tap overwrites it before an earlier
     * reply arrives.
     */
    int refresh_position;

    /**
     * Builds the fragment with an empty arguments Bundle; `param1` and `param2` are not placed in
     * it.
     */
    public static CartFragment newInstance(String param1, String param2) {
        CartFragment fragment = new CartFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor, which Android needs to re-create the fragment after a
     * configuration change or process restart.
     */
    public CartFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cart_details_layout, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        btnCheckoutText = (Button) view.findViewById(R.id.btnCheckoutText);
        ivEmptyCart = (ImageView) view.findViewById(R.id.ivEmptyCart);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        tvHeader = (TextView) view.findViewById(R.id.tvHeader);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        llCartEmpty = (LinearLayout) view.findViewById(R.id.llCartEmpty);
        llCheckout = (LinearLayout) view.findViewById(R.id.llCheckout);
        tvAddCartItem = (TextView) view.findViewById(R.id.tvAddCartItem);


        // Starting state is list visible with the empty panel and checkout bar hidden; the
        // cart-list reply or a failure then decides what stays shown.
        recycler_view.setVisibility(View.VISIBLE);
        llCartEmpty.setVisibility(View.GONE);
        llCheckout.setVisibility(View.GONE);

        tvHeader.setText("Basket");

        // Sends the request asynchronously, so the view is returned before any cart data exists;
        // the list is filled later in `onSuccess`.
        callAPI();

        tvAddCartItem.setOnClickListener(this);
        llCheckout.setOnClickListener(this);

        ivEmptyCart.setOnClickListener(this);

        return view;
    }

    /**
     * Sends `{"cus_id": <stored id>}` to the cart-list service with this fragment as the callback.
     * If building the JSON fails, the exception is only printed and no request goes out.
     */
    private void callAPI() {
        try {
            JSONObject jsonObjectFirst = new JSONObject();
            jsonObjectFirst.put("cus_id", LocalStorage.getCustomerId(getActivity()));
            Log.e("CartListReq", jsonObjectFirst.toString());
            WebService.getcartlist(this, jsonObjectFirst.toString(), getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens `Home` and finishes the hosting activity, so Back does not return to this
            // cart.
            case R.id.tvAddCartItem:
                startActivity(new Intent(getActivity(), Home.class));
                getActivity().finish();
                break;
            // Switches only the visible panels to the empty-cart state; no request is sent and
            // `arrCartList` and the totals are left as they were.
            case R.id.ivEmptyCart:
                recycler_view.setVisibility(View.GONE);
                llCartEmpty.setVisibility(View.VISIBLE);
                llCheckout.setVisibility(View.GONE);
                break;
            // Sets both promo flags in `LocalStorage` to the string "false" before opening
            // checkout. Other code compares these flags to "false" as text.
            case R.id.llCheckout:
                LocalStorage.setisPromoCodeApply(getActivity(), "false");
                LocalStorage.setIsRemovePromo(getActivity(), "false");
                startActivity(new Intent(getActivity(), NewCheckoutActivity.class));
                break;
        }
    }


    @Override
    public void onSuccess(UniveralObject valroNor) {
        // Only the "getCartList" method name is handled; any other name falls through and changes
        // nothing.
        switch (valroNor.method) {
            case "getCartList":
                cartListData = (CartListData) valroNor.response;
                Log.e("cartListData", "msg:" + cartListData.getMessage());
                if (cartListData.isResult()) {
                    arrCartList = cartListData.getData();


                    // Each quantity string goes through `Integer.parseInt` and each price through
                    // `Double.parseDouble`; a non-numeric value throws `NumberFormatException`,
                    // which nothing here catches. Example: rows (actual 40, MRP 50, qty 2) and
                    // (actual 10, MRP 12, qty 1) give `sum` 90 and `save` 112.
                    for (int i = 0; i < cartListData.getData().size(); i++) {
                        sum = sum + (Double.parseDouble(arrCartList.get(i).getActual_price()) * Integer.parseInt(arrCartList.get(i).getFinal_quantity()));
                        save = save + (Double.parseDouble(arrCartList.get(i).getMrp_price()) * Integer.parseInt(arrCartList.get(i).getFinal_quantity()));
                        mCheckSelectedIds.add(Integer.parseInt(arrCartList.get(i).getProduct_id()));
                    }
                    Log.e("calculate", "sum: " + sum);
                    Log.e("calculate", "save: " + save);
                    Log.e("mCheckSelectedIds", "size: " + mCheckSelectedIds.size());
                    // Builds `[{"prod_id":"<id>"}, ...]` from every collected product id, with
                    // each id written as a string. Because the id list is never cleared, a
                    // repeated reply repeats ids.
                    jsonArray = new JSONArray();
                    for (int i = 0; i < mCheckSelectedIds.size(); i++) {
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put("prod_id", "" + mCheckSelectedIds.get(i));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(obj);
                    }
                    Log.e("JSONArray", "arr:" + jsonArray.toString());

                    // This local `save` shadows the field and holds the amount saved. From the
                    // example above, 112 − 90 = 22, so the button reads "Rs. 90.00" then "SAVED
                    // Rs.22.00" on a second line.
                    double save = this.save - this.sum;
                    DecimalFormat df = new DecimalFormat("0.00");
                    btnCheckoutText.setText("Rs. " + df.format(sum) + "\n" + "SAVED Rs." + df.format(save));
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recycler_view.setLayoutManager(layoutManager);
                    llCheckout.setVisibility(View.VISIBLE);
                    // The adapter receives the same list object, so rows it removes also disappear
                    // from the fragment's `arrCartList`.
                    adapter = new CartListAdapter(getActivity(), arrCartList);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);
                } else {
                    recycler_view.setVisibility(View.GONE);
                    llCartEmpty.setVisibility(View.VISIBLE);
                    llCheckout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onFaliure(String failureMessage) {
        Log.e("error", "" + failureMessage);
        recycler_view.setVisibility(View.GONE);
        llCartEmpty.setVisibility(View.VISIBLE);
        llCheckout.setVisibility(View.GONE);
    }


    /**
     * Binds cart rows with plus and minus controls. It is also its own `DataResponse`, so
     * add-to-cart replies come back to this adapter's `onSuccess` and `onFaliure`, not to the
     * fragment's.
     */
    public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {
        /**
         * Shadows the fragment's field of the same name but is given the same list object.
         */
        List<CartListData.DataBean> arrCartList;

        Activity activity;
        /**
         * Each tap creates a new dialog and stores it here, replacing the old one, so a reply
         * dismisses whichever dialog was created last.
         */
        public ProgressDialog progressDoalog;
        /**
         * New quantity worked out from the row's quantity text on each tap, then sent to the
         * server.
         */
        int count = 0;

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, so ids change when rows shift after a removal.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the position as the view type, so each position gets its own view type and a
            // holder is only reused for the same position. `onCreateViewHolder` ignores the type
            // and always inflates the same layout.
            return position;
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvProductTitle, tvProdDescr, tvMRPPrice, tvActualPrice, tv_less, tv_quantity, tv_add;
            ImageView ivProductImg;
            LinearLayout llEmptyItem, llAddItem, llViewProduct;
            ProgressBar my_progressBar;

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

            }
        }


        public CartListAdapter(Activity activity, List<CartListData.DataBean> arrCartList) {
            this.arrCartList = arrCartList;
            this.activity = activity;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.cart_item_layout, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            final HaveSomeCartItemData haveSomeCartItemData = new HaveSomeCartItemData();

            holder.tvProductTitle.setText(arrCartList.get(position).getProduct_title());
            holder.tvProdDescr.setText(arrCartList.get(position).getProduct_description());
            // The quantity text is read back and parsed as an integer by both tap handlers, so it
            // must hold a whole-number string.
            holder.tv_quantity.setText(arrCartList.get(position).getFinal_quantity());

            String mrp_price = arrCartList.get(position).getMrp_price();
            SpannableStringBuilder blackSpannable = new SpannableStringBuilder(mrp_price);
            // `mrp_price.indexOf(mrp_price)` is always 0, so the strike-through covers the whole
            // MRP string from index 0 to its length.
            blackSpannable.setSpan(new StrikethroughSpan(), mrp_price.indexOf(mrp_price), mrp_price.indexOf(mrp_price) + String.valueOf(mrp_price).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMRPPrice.setText(blackSpannable);

            DecimalFormat df1 = new DecimalFormat("0.00");
            holder.tvActualPrice.setText("Rs.:" + arrCartList.get(position).getActual_price());
            // Glide loads the product image URL into the row's image view, scaled with
            // `fitCenter`.
            Glide.with(activity)
                    .load(arrCartList.get(position).getProduct_img())
                    .apply(new RequestOptions().fitCenter())
                    .into(holder.ivProductImg);

            // The plus tap shows a dialog that cannot be cancelled by touching outside it, records
            // the row, and sends quantity + 1. It then updates the row text and the totals at
            // once, without waiting for the server.
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {

                        progressDoalog = new ProgressDialog(activity);
                        progressDoalog.setMessage("please wait a moment...");
                        progressDoalog.setProgressStyle(R.style.ProgressBar);
                        progressDoalog.setCanceledOnTouchOutside(false);
                        progressDoalog.show();
                        // Written before the request so the reply handler knows which row it
                        // concerns.
                        refresh_position = position;

                        // The base quantity comes from the displayed text, not from the list data.
                        // Example: "2" becomes 3.
                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        count++;
                        Log.e("tv_add", "count: " + count);

                        // The request carries the new absolute quantity (not a delta), the child
                        // product id, and the unit actual price as `product_totalamt`.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(getActivity()));
                        jsonObject.put("product_id", arrCartList.get(position).getChild_pro_id());
                        jsonObject.put("product_quantity", count);
                        jsonObject.put("product_totalamt", arrCartList.get(position).getActual_price());
                        Log.e("addToCart", jsonObject.toString());
                        calladdtocartapi(jsonObject.toString());


                        holder.tv_quantity.setText("" + count);
                        // Adds one unit of actual price to the running total in sum for the single
                        // unit just added. Example: total 80, price 40 gives 120.
                        double productprice = Double.parseDouble(arrCartList.get(position).getActual_price());
                        sum = sum + productprice;

                        // Adds one unit of MRP to the MRP total. Continuing the example with
                        // actual 40 and MRP 50: `sum` goes from 90 to 130 and `save` from 112 to
                        // 162, so the savings shown is 32.
                        save = save + (Double.parseDouble(arrCartList.get(position).getMrp_price()));
                        Log.e("calculate", "total-MRP: " + save);
                        Log.e("calculate", "actual_price: " + productprice);

                        double you_saved = save - sum;
                        Log.e("calculate", "you-saved: " + you_saved);

                        DecimalFormat df = new DecimalFormat("0.00");
                        btnCheckoutText.setText("Rs. " + df.format(sum) + "\n" + "SAVED Rs." + df.format(you_saved));


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            // The minus tap mirrors the plus tap with quantity − 1. `count` is not checked here,
            // so a reply that returns quantity 0 is what makes `onSuccess` remove the row.
            holder.tv_less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {

                        progressDoalog = new ProgressDialog(activity);
                        progressDoalog.setMessage("please wait a moment...");
                        progressDoalog.setProgressStyle(R.style.ProgressBar);
                        progressDoalog.setCanceledOnTouchOutside(false);
                        progressDoalog.show();
                        refresh_position = position;

                        // Example: quantity text "3" becomes 2 and is sent as `product_quantity`.
                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        count--;
                        Log.e("lessItemCount", ":" + count);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(getActivity()));
                        jsonObject.put("product_id", arrCartList.get(position).getChild_pro_id());
                        jsonObject.put("product_quantity", count);
                        jsonObject.put("product_totalamt", arrCartList.get(position).getActual_price());
                        Log.e("addToCart", jsonObject.toString());
                        calladdtocartapi(jsonObject.toString());

                        holder.tv_quantity.setText("" + count);
                        Log.e("count", "" + count);
                        // Uses the unit actual price for the single unit just removed.
                        double actual_price = Double.parseDouble(arrCartList.get(position).getActual_price());
                        // Removes one unit of MRP from the MRP total. Example: 162 − 50 = 112.
                        save = save - (Double.parseDouble(arrCartList.get(position).getMrp_price()));
                        Log.e("calculate", "total-MRP: " + save);
                        Log.e("calculate", "sum: " + sum);
                        Log.e("calculate", "actual_price: " + actual_price);

                        // finalprice works out to sum minus the unit actual price, and it
                        // becomes the new sum for later taps.
                        double you_saved = save - actual_price;
                        double finalprice = sum - actual_price;
                        Log.e("calculate", "final-actual-price: " + finalprice);
                        sum = finalprice;
                        Log.e("calculate", "after-minus-nextsum: " + sum);
                        // Savings after the decrement. Example: `sum` 130 and unit price 40 give
                        // `finalprice` 90, and 112 − 90 = 22 is shown next to "Rs. 90.00".
                        double you_saved2 = (save - finalprice);
                        Log.e("calculate", "you-saved: " + you_saved2);
                        DecimalFormat df = new DecimalFormat("0.00");
                        btnCheckoutText.setText("Rs. " + df.format(finalprice) + "\n" + "SAVED Rs." + df.format(you_saved2));


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        }

        /**
         * Passes the adapter, not the fragment, as the callback, so add-to-cart replies reach the
         * adapter's `onSuccess`.
         */
        private void calladdtocartapi(String req) {
            WebService.addtocart(this, req, getActivity());
        }

        @Override
        public void onSuccess(UniveralObject valroNor) {

            switch (valroNor.method) {
                case "addToCart":
                    AddToCartData addToCartData = (AddToCartData) valroNor.response;
                    Log.e("addToCartData", "msg:" + addToCartData.getMessage());
                    // Dismisses the dialog before anything else, so it closes even when the reply
                    // changes no rows.
                    progressDoalog.dismiss();

                    // A returned quantity of 0 removes the row at `refresh_position` from the
                    // shared list and redraws the whole list. When the last row goes, the fragment
                    // switches to the empty-cart panels.
                    if (addToCartData.getProdcut_quantity() == 0) {
                        arrCartList.remove(refresh_position);
                        adapter.notifyDataSetChanged();

                        if (arrCartList.size() == 0) {
                            recycler_view.setVisibility(View.GONE);
                            llCartEmpty.setVisibility(View.VISIBLE);
                            llCheckout.setVisibility(View.GONE);
                        }
                    }

                    // Only when the server reports a cart count of 0 does this send a broadcast
                    // with action "start.fragment.action.cartcount" and extra "cartCount" set to
                    // 0.
                    if (addToCartData.getCart_count() == 0) {
                        Intent intent = new Intent();
                        intent.setAction("start.fragment.action.cartcount");
                        intent.putExtra("cartCount", addToCartData.getCart_count());
                        getActivity().sendBroadcast(intent);

                    }
                    break;
            }
        }

        @Override
        public void onFaliure(String failureMessage) {
            // Only logs and closes the dialog; the quantity text, `sum` and `save` already changed
            // by the tap handler keep their new values.
            Log.e("error", "" + failureMessage);
            progressDoalog.dismiss();
        }


        @Override
        public int getItemCount() {
            return arrCartList.size();
        }

        public void startProgressWeel(MyViewHolder holder) {
        }

        public void stopProgressWeel(MyViewHolder myViewHolder) {

        }
    }

    /**
     * Lists items with an add button and plus and minus controls, keeping the chosen counts in
     * `arrCartCount`, matched by cart id. On each change it reads the previous amount back from
     * the `amount` text view, adds or subtracts one unit price, and calls `calculation` to rewrite
     * amount, tax and total.
     */
    public class HaveSomeItemAdapter extends RecyclerView.Adapter<HaveSomeItemAdapter.MyViewHolder> {
        ArrayList<Integer> list_id = new ArrayList<Integer>();
        int count = 0;
        /**
         * One entry per item the user has a count for; its size also decides the order button's
         * colour in `makeEnableDisable`.
         */
        public ArrayList<HaveSomeCartItemData> arrCartCount = new ArrayList<>();
        Context context;
        public List<CartListData.DataBean> menuList;
        TextView amount, tax, total_amount, tax_rate;
        ButtonRegular btnOrderFood;
        ImageView ivApplyCode;
        /**
         * `product_tax` is a percentage applied to the amount in `calculation`.
         */
        float product_tax, Totalamount;
        LinearLayout llbeforepromocode, llafterpromocode;

        /**
         * Keeps the text views, the order button and both promo layouts so the tap handlers and
         * `calculation` can write to them directly.
         */
        public HaveSomeItemAdapter(Activity context, List<CartListData.DataBean> menuList, TextView amount, TextView tax, TextView total_amount, TextView tax_rate, float product_tax, ButtonRegular btnOrderFood, ImageView ivApplyCode, LinearLayout llbeforepromocode, LinearLayout llafterpromocode) {
            this.context = context;
            this.menuList = menuList;
            this.amount = amount;
            this.tax = tax;
            this.total_amount = total_amount;
            this.product_tax = product_tax;
            this.tax_rate = tax_rate;
            this.btnOrderFood = btnOrderFood;
            this.llbeforepromocode = llbeforepromocode;
            this.llafterpromocode = llafterpromocode;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.have_some_count_item_layout, parent, false);

            return new MyViewHolder(itemView);
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tv_menuItemName, tvMenuItemDescription, tv_less, tv_quantity, tv_add;
            LinearLayout llEmptyItem, llAddItem;

            public MyViewHolder(View view) {
                super(view);

                tv_menuItemName = (TextView) view.findViewById(R.id.tv_menuItemName);
                tv_less = (TextView) view.findViewById(R.id.tv_less);
                tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
                tv_add = (TextView) view.findViewById(R.id.tv_add);
                tvMenuItemDescription = (TextView) view.findViewById(R.id.tvMenuItemDescription);

                llEmptyItem = (LinearLayout) view.findViewById(R.id.llEmptyItem);
                llAddItem = (LinearLayout) view.findViewById(R.id.llAddItem);
            }
        }

        //Get total count and calculate and show in textview in fragment
        public void calculation(float totalprice) {
            // Runs first so the order button colour matches the current size of `arrCartCount`.
            makeEnableDisable();
            // Writes the raw float with no rounding, such as "$12.5". The tap handlers strip "$"
            // from this text and parse it as the previous amount, so it must stay in that form.
            amount.setText("$" + totalprice);

            //product tax write here
            double taxAmount = product_tax * totalprice / 100.0f;
            // `Locale.US` keeps the decimal point as '.', so `Float.parseFloat` on the formatted
            // tax on the next line can read it back.
            DecimalFormat decim = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
            tax.setText("$" + decim.format(taxAmount));
            // Adds the tax rounded to two decimals, not the raw value. Example: 25 + 2.00 = 27.0,
            // shown as "$27.00".
            float totalAmount = totalprice + Float.parseFloat(decim.format(taxAmount));
            Log.e("finalPrice", "val " + totalAmount);
            total_amount.setText("$" + String.format("%.2f", totalAmount));
        }


        /**
         * Uses `range_bg_color_app` as the order button background when no item has a count, and
         * `colorPrimary` otherwise. On API 23 and above it reads the colour through
         * `Resources.getColor`; below that through `ContextCompat`.
         */
        public void makeEnableDisable() {
            if (arrCartCount.size() == 0) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    btnOrderFood.setBackgroundColor(context.getResources().getColor(R.color.range_bg_color_app));
                }
                else {
                    btnOrderFood.setBackgroundColor(ContextCompat.getColor(context, R.color.range_bg_color_app));
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    btnOrderFood.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                }
                else {
                    btnOrderFood.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
            }
        }

        @Override
        public int getItemCount() {
            // A null menu list counts as zero rows.
            if (menuList != null) {
                return menuList.size();
            } else {
                return 0;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int i) {

            holder.tv_menuItemName.setText(menuList.get(i).getProduct_title());

            holder.tvMenuItemDescription.setVisibility(View.VISIBLE);
            holder.tvMenuItemDescription.setText("$" + menuList.get(i).getActual_price());

            holder.tvMenuItemDescription.setTextColor(Color.BLACK);
            holder.tvMenuItemDescription.setTextSize(14.0f);

            makeEnableDisable();

            // One data object per bound row, captured by all three listeners. The same object is
            // what gets added to `arrCartCount`, so setting its count also updates that list
            // entry.
            final HaveSomeCartItemData haveSomeCartItemData = new HaveSomeCartItemData();

            // Restores a row's state on rebind: if its cart id is in `arrCartCount`, the quantity
            // controls show with the stored count. A row with no match keeps the visibility it
            // already had.
            for (int i1 = 0; i1 < arrCartCount.size(); i1++) {
                if (arrCartCount.get(i1).getItemID() == Integer.parseInt(menuList.get(i).getCart_id())) {
                    holder.llEmptyItem.setVisibility(View.GONE);
                    holder.llAddItem.setVisibility(View.VISIBLE);
                    holder.tv_quantity.setText("" + arrCartCount.get(i1).getItemCount());
                }
            }

            // The first add for an item switches the row to quantity controls, records cart id,
            // count and unit price, and adds one unit price to the amount.
            holder.llEmptyItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.llEmptyItem.setVisibility(View.GONE);
                    holder.llAddItem.setVisibility(View.VISIBLE);

                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count++;

                    haveSomeCartItemData.setItemID(Integer.parseInt(menuList.get(holder.getAdapterPosition()).getCart_id()));
                    haveSomeCartItemData.setItemCount(count);
                    // The price is parsed with `Integer.parseInt`, so this path requires a
                    // whole-number price string; a value such as "12.50" throws.
                    haveSomeCartItemData.setItemPrice(Integer.parseInt(menuList.get(holder.getAdapterPosition()).getActual_price()));

                    // Adds the entry without checking for an existing one with the same cart id.
                    arrCartCount.add(haveSomeCartItemData);

                    holder.tv_quantity.setText("" + count);

                    // Example: amount text "$25.0" and unit price 10 give `calculation(35.0)`.
                    float lastval = Float.parseFloat(amount.getText().toString().replace("$", ""));
                    Log.e("lastval", "add-if: " + lastval);
                    lastval = lastval + haveSomeCartItemData.getItemPrice();
                    calculation(lastval);
                }
            });

            holder.tv_less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count--;

                    // While the count stays above zero, this updates the row's stored count and
                    // adds the row's object to `arrCartCount` if its cart id is not there yet.
                    if (count > 0) {
                        boolean flag = false;
                        for (int i1 = 0; i1 < arrCartCount.size(); i1++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getCart_id()) == arrCartCount.get(i1).getItemID()) {
                                haveSomeCartItemData.setItemCount(count);
                                flag = true;
                                break;
                            }
                        }
                        if (!flag) {
                            arrCartCount.add(haveSomeCartItemData);
                        }

                        holder.tv_quantity.setText("" + count);

                        // A promo flag of "false" means no code is applied, so one unit price
                        // comes off the displayed amount. Example: 35.0 − 10 = 25.0. If no entry
                        // matches, `main_price` stays 0.
                        if (LocalStorage.getisPromoCodeApply(getActivity()).equals("false")) {
                            float lastval = Float.parseFloat(amount.getText().toString().replace("$", ""));
                            Log.e("lastval", "minus-if: " + lastval);

                            float main_price = 0;
                            for (int i1 = 0; i1 < arrCartCount.size(); i1++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getCart_id()) == arrCartCount.get(i1).getItemID()) {
                                    int i2 = arrCartCount.get(i1).getItemPrice();
                                    main_price = lastval - i2;
                                    break;
                                }
                            }
                            calculation(main_price);

                        }
                        //***************** remove promo code **********************//
                        else {
                            // With a promo applied, a change in quantity swaps back to the
                            // before-promo layout. It recomputes from the fragment's
                            // `original_val` rather than the displayed amount, then sets the flag
                            // back to "false".
                            llafterpromocode.setVisibility(View.GONE);
                            llbeforepromocode.setVisibility(View.VISIBLE);

                            Log.e("tvRemovePromoCode", "original-price: " + original_val);

                            float main_price = 0;
                            for (int i1 = 0; i1 < arrCartCount.size(); i1++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getCart_id()) == arrCartCount.get(i1).getItemID()) {
                                    main_price = original_val - arrCartCount.get(i1).getItemPrice();
                                    break;
                                }
                            }
                            calculation(main_price);
                            LocalStorage.setisPromoCodeApply(getActivity(), "false");
                        }
                    } else {
                        // When the count reaches zero, the row returns to the add button, one unit
                        // price is subtracted, and the entry leaves `arrCartCount`, so
                        // `calculation` sees the smaller list when it picks the button colour.
                        // Example: 10.0 − 10 = 0.0.
                        holder.llEmptyItem.setVisibility(View.VISIBLE);
                        holder.llAddItem.setVisibility(View.GONE);

                        count = 0;

                        haveSomeCartItemData.setItemCount(count);

                        holder.tv_quantity.setText("" + count);

                        float lastval = Float.parseFloat(amount.getText().toString().replace("$", ""));
                        Log.e("lastval", "minus-else:" + lastval);

                        float main_price = lastval;
                        for (int i1 = 0; i1 < arrCartCount.size(); i1++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getCart_id()) == arrCartCount.get(i1).getItemID()) {
                                int i2 = arrCartCount.get(i1).getItemPrice();
                                main_price = lastval - i2;
                                // remove item from arraylist
                                arrCartCount.remove(i1);
                                break;
                            }
                        }
                        calculation(main_price);

                    }

                }
            });

            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The plus control follows the same pattern as minus: it reads the shown
                    // count, adds one, and keeps `arrCartCount` holding this row's object.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count++;

                    boolean flag = false;
                    for (int i1 = 0; i1 < arrCartCount.size(); i1++) {
                        if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getCart_id()) == arrCartCount.get(i1).getItemID()) {
                            haveSomeCartItemData.setItemCount(count);
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {
                        arrCartCount.add(haveSomeCartItemData);
                        Log.e("arrCartCount", "tv_add-size:" + arrCartCount.size());
                    }


                    holder.tv_quantity.setText("" + count);
                    // With no promo applied, one unit price is added to the displayed amount.
                    // Example: 25.0 + 10 = 35.0.
                    if (LocalStorage.getisPromoCodeApply(getActivity()).equals("false")) {
                        float lastval = Float.parseFloat(amount.getText().toString().replace("$", ""));
                        Log.e("lastval", "add-if: " + lastval);

                        float main_price = 0;
                        for (int i1 = 0; i1 < arrCartCount.size(); i1++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getCart_id()) == arrCartCount.get(i1).getItemID()) {
                                int i2 = arrCartCount.get(i1).getItemPrice();
                                main_price = lastval + i2;
                                break;
                            }
                        }
                        calculation(main_price);

                    }
                    //***************** remove promo code **********************//
                    else {

                        // With a promo applied, this shows the before-promo layout, adds one unit
                        // price to `original_val` instead of the displayed amount, and clears the
                        // promo flag.
                        llafterpromocode.setVisibility(View.GONE);
                        llbeforepromocode.setVisibility(View.VISIBLE);

                        Log.e("tvRemovePromoCode", "original-price: " + original_val);

                        float main_price = 0;
                        for (int i1 = 0; i1 < arrCartCount.size(); i1++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getCart_id()) == arrCartCount.get(i1).getItemID()) {
                                int i2 = arrCartCount.get(i1).getItemPrice();
                                main_price = original_val + i2;
                                break;
                            }
                        }
                        calculation(main_price);

                        LocalStorage.setisPromoCodeApply(getActivity(), "false");
                    }
                }
            });
        }
    }
}
