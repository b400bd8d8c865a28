/*
 * Shows one product variant fetched from the server and lets the customer change its cart
 * quantity, save it to a wishlist, switch between two images and pick a pack size. onCreate
 * registers a cart-count receiver and then requests the details. onSuccess branches on the reply's
 * method name: it fills the screen for the details reply, stops the spinner and rebroadcasts the
 * cart count for cart replies, and toasts the wishlist message. onClick turns the quantity
 * controls into cart requests that carry the current quantity, price and pack-size id, all held in
 * activity fields. The inner adapter lists pack sizes, and choosing one rewrites the header views
 * and the pack-size id that later cart requests send.
 */
package com.selbeno;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import basket.ViewBasketList;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dataresponse.DataResponse;

import java.util.List;

import model.AddToWishListData;
import model.GetChildProductDetailData;
import model.CartListData;
import model.AddToCartData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Acts as its own click listener and as the DataResponse callback for its WebService calls, so
 * their replies arrive in onSuccess or onFaliure.
 */
public class ViewPorductDetails extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject> {

    private ImageView iv_back,ivProductImg,ivNextImage,ivPreviousImage, ivLess, ivAdd;
    private ProgressBar wheel;
    private Button btnCheckOut;
    private TextView badge_company_notification, tvHeader, tvEmptyCart, tv_quantity, tvAboutIngredients, tvSaveItem, tvProductInfo, tvInStock;
    /**
     * Ids read from the launching intent's extras; both stay null when the intent carries no
     * extras.
     */
    private String child_product_id, parent_product_id;
    /**
     * Last product details reply; null until the first details response arrives, and read by the
     * image arrows and the cart buttons.
     */
    private GetChildProductDetailData getChildProductDetailData;
    private TextView tvProductTitle, tvProductDescr, tvActualPrice, tvMRPPrice, tvProOffer;
    private LinearLayout llItemView, llOtherInfoView, llOutOfStockView, llAddItem;
    private RecyclerView recycler_view;
    /**
     * Pack sizes from the details reply, handed to PackSizeAdapter.
     */
    private List<GetChildProductDetailData.PacksizeBean> arrpacksize;
    /**
     * Quantity shown in tv_quantity; each cart button re-reads it from that text before changing
     * it, so the displayed text is what counts.
     */
    private int count = 0;
    /**
     * cartCount holds the latest count from the receiver or the details reply; item_cart_count is
     * a separate quantity read only by the first-add button and reset to zero whenever the cart
     * entry is cleared.
     */
    private int cartCount, item_cart_count = 0;
    /**
     * Unit price sent as product_totalamt; set from the details reply's actual price and replaced
     * when a pack size is chosen, and sent as the text "null" before either happens.
     */
    Float itemPrice;
    /**
     * Pack-size id sent with cart requests; 0 until the adapter binds its selected row or a row is
     * tapped.
     */
    int pckSizeId = 0;
    private RelativeLayout badge3;
    /**
     * Inventory text from the details reply; the add buttons refuse only when it equals "0", so
     * the empty default does not block them.
     */
    private String strInventoryCount="";
    /**
     * Registered on the application context in getData and removed in onDestroy.
     */
    private BroadcastReceiver mBroadcastReceiverPost;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.view_product_details_layout);

        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle", "ViewPorductDetails");
        // Without extras both ids stay null, and the details request goes out without them.
        if (bundle != null) {
            child_product_id = bundle.getString("child_product_id");
            parent_product_id = bundle.getString("parent_product_id");
            Log.e("Bundle", "child_product_id: " + child_product_id);
            Log.e("Bundle", "parent_product_id: " + parent_product_id);
        }

        wheel = findViewById(R.id.progress_wheel);
        llItemView = findViewById(R.id.llItemView);

        recycler_view = findViewById(R.id.recycler_view);
        badge_company_notification = findViewById(R.id.badge_company_notification);
        iv_back = findViewById(R.id.iv_back);
        ivNextImage = findViewById(R.id.ivNextImage);
        ivPreviousImage = findViewById(R.id.ivPreviousImage);
        tvHeader = findViewById(R.id.tvHeader);
        tvEmptyCart = findViewById(R.id.tvEmptyCart);
        tv_quantity = findViewById(R.id.tv_quantity);
        btnCheckOut = findViewById(R.id.btnCheckOut);
        tvAboutIngredients = findViewById(R.id.tvAboutIngredients);
        llOtherInfoView = findViewById(R.id.llOtherInfoView);
        llOutOfStockView = findViewById(R.id.llOutOfStockView);
        tvSaveItem = findViewById(R.id.tvSaveItem);
        tvProductInfo = findViewById(R.id.tvProductInfo);
        tvInStock = findViewById(R.id.tvInStock);
        tvProductTitle = findViewById(R.id.tvProductTitle);
        tvProductDescr = findViewById(R.id.tvProductDescr);
        tvActualPrice = findViewById(R.id.tvActualPrice);
        tvMRPPrice = findViewById(R.id.tvMRPPrice);
        tvProOffer = findViewById(R.id.tvProOffer);
        ivProductImg = findViewById(R.id.ivProductImg);
        llAddItem = findViewById(R.id.llAddItem);
        ivLess = (ImageView) findViewById(R.id.ivLess);
        ivAdd = (ImageView) findViewById(R.id.ivAdd);
        badge3 = findViewById(R.id.badge3);

        tvHeader.setText("Product Details");

        // The receiver is registered before the request starts, so cart broadcasts sent while the
        // screen is loading still reach the badge.
        getData();

        callAPI();

        tvEmptyCart.setOnClickListener(this);
        ivLess.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        btnCheckOut.setOnClickListener(this);
        tvSaveItem.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        ivNextImage.setOnClickListener(this);
        ivPreviousImage.setOnClickListener(this);
        badge3.setOnClickListener(this);
    }

    // Keeps the cart badge in sync with cart count broadcasts.
    public void getData() {
        // Updates the badge from the "cartCount" extra, hiding it for zero or a missing extra; the
        // activity's own addToCart reply sends this action too, so its badge refreshes through
        // here as well.
        mBroadcastReceiverPost = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                cartCount = intent.getIntExtra("cartCount", 0);
                Log.e("mBroadcastReceiverPost", "cartCount" + cartCount);
                if (cartCount > 0) {
                    badge_company_notification.setVisibility(View.VISIBLE);
                    badge_company_notification.setText("" + cartCount);
                } else {
                    badge_company_notification.setVisibility(View.INVISIBLE);
                }
            }
        };
        // Registered on the application context rather than the activity, so onDestroy must
        // unregister through that same context.
        getApplicationContext().registerReceiver(mBroadcastReceiverPost, new IntentFilter("start.fragment.action.cartcount"));
    }

    @Override
    protected void onDestroy() {
        // Unregistering uses the same application context as registration; clearing the field
        // keeps the receiver from being unregistered a second time.
        if (mBroadcastReceiverPost != null) {
            getApplicationContext().unregisterReceiver(mBroadcastReceiverPost);
            mBroadcastReceiverPost = null;
        }
        super.onDestroy();
    }

    /**
     * Shown while a cart request is pending; stopProgressWheel is called from the addToCart reply
     * and from onFaliure.
     */
    private void startProgressWheel() {
        if (wheel != null) {
            wheel.setVisibility(View.VISIBLE);
        }
    }

    private void stopProgressWheel() {
        if (wheel != null) {
            wheel.setProgress(0);
            wheel.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the details request from the stored customer id and both product ids; if building the
     * JSON throws, only a stack trace is printed and no request is sent.
     */
    private void callAPI() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cus_id", LocalStorage.getCustomerId(ViewPorductDetails.this));
            // JSONObject.put with a null value removes the key, so ids missing from the intent are
            // simply absent from the request.
            jsonObject.put("parent_product_id", parent_product_id);
            jsonObject.put("child_prod_id", child_product_id);
            Log.e("MemberParam", jsonObject.toString());
            // The reply returns to onSuccess under the method name "getChildProductDetails".
            WebService.getchildproductdetails(ViewPorductDetails.this, jsonObject.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The basket badge and the checkout button both open ViewBasketList.
            case R.id.badge3:
                startActivity(new Intent(ViewPorductDetails.this, ViewBasketList.class));
                break;
            case R.id.btnCheckOut:
                startActivity(new Intent(ViewPorductDetails.this, ViewBasketList.class));
                break;
            // The two arrows toggle between the product's two images: next shows product_item_img1
            // and swaps itself for the previous arrow, and previous restores product_item_img;
            // both read getChildProductDetailData.
            case R.id.ivPreviousImage:
                ivNextImage.setVisibility(View.VISIBLE);
                ivPreviousImage.setVisibility(View.GONE);
                Glide.with(ViewPorductDetails.this).load(getChildProductDetailData.getData().getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(ivProductImg);
                break;
            case R.id.ivNextImage:
                ivNextImage.setVisibility(View.GONE);
                ivPreviousImage.setVisibility(View.VISIBLE);
                Glide.with(ViewPorductDetails.this).load(getChildProductDetailData.getData().getProduct_item_img1()).apply(new RequestOptions().fitCenter()).into(ivProductImg);

                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSaveItem:
                // Sends the child product id taken from the intent; the server's answer is shown
                // as a toast in onSuccess.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("cus_id", LocalStorage.getCustomerId(ViewPorductDetails.this));
                    jsonObject.put("product_id", child_product_id);
                    Log.e("addwishlistReq", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                WebService.addtowishlist(ViewPorductDetails.this, jsonObject.toString(), this);
                break;
            case R.id.tvEmptyCart:
                // Guests are sent to LoginActivity; the login flag is compared as the string
                // "false".
                if (LocalStorage.getCheckIsLogin(ViewPorductDetails.this).equals("false")) {
                    startActivity(new Intent(ViewPorductDetails.this, LoginActivity.class));
                }else if (getChildProductDetailData != null) {
                        // Inventory "0" blocks the add with a toast; any other value lets it
                        // proceed.
                        if(strInventoryCount.equals("0")){
                            Toast.makeText(getApplicationContext(), "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();
                        }else{
                        // First add: swap the add button for the quantity stepper and hide the
                        // number until the reply arrives.
                        tvEmptyCart.setVisibility(View.GONE);
                        llAddItem.setVisibility(View.VISIBLE);


                        startProgressWheel();
                        tv_quantity.setVisibility(View.INVISIBLE);
                        count = 0;

                        // count is reset and rebuilt from the displayed number plus one; with
                        // tv_quantity at "0" and item_cart_count at 0 both become 1, and the
                        // request carries item_cart_count as product_quantity.
                        count = count + (Integer.parseInt(tv_quantity.getText().toString().trim())) + 1;
                        item_cart_count = item_cart_count + 1;
                        tv_quantity.setText("" + count);

                        try {
                            JSONObject jsonObject1 = new JSONObject();

                            jsonObject1.put("cus_id", LocalStorage.getCustomerId(ViewPorductDetails.this));
                            jsonObject1.put("product_id", getChildProductDetailData.getData().getChild_pro_id());
                            jsonObject1.put("product_quantity", item_cart_count);
                            // The price goes as text, so an itemPrice of 90.0 is sent as "90.0".
                            jsonObject1.put("product_totalamt", "" + itemPrice);
                            jsonObject1.put("pcksize_id", pckSizeId);

                            Log.e("addToCart", jsonObject1.toString());

                            // Same cart endpoint as ivAdd and ivLess; the reply comes back as
                            // "addToCart".
                            WebService.viewAddtocart(ViewPorductDetails.this, jsonObject1.toString(), this);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
            }

                break;
            case R.id.ivLess:
                // Decrementing runs without the login and stock checks that ivAdd uses.
                try {
                    // Parsing throws NumberFormatException if the displayed text is not an
                    // integer; only JSONException is caught here.
                    count = Integer.parseInt(tv_quantity.getText().toString().trim());
                    count = count - 1;

                    Log.e("quantity", "ivLess:count " + count);
                    // Example: "3" becomes 2 and is shown; "1" becomes 0, which restores the add
                    // button, zeroes both counters and starts the spinner.
                    if (count > 0) {
                        tv_quantity.setText("" + count);
                    } else {
                        tvEmptyCart.setVisibility(View.VISIBLE);
                        llAddItem.setVisibility(View.GONE);
                        count = 0;
                        item_cart_count = 0;
                        tv_quantity.setText("" + count);
                        startProgressWheel();
                        tv_quantity.setVisibility(View.INVISIBLE);
                    }

                    // The request is sent in both branches, so removing the last unit sends a
                    // quantity of 0.
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("cus_id", LocalStorage.getCustomerId(ViewPorductDetails.this));
                    jsonObject1.put("product_id", getChildProductDetailData.getData().getChild_pro_id());
                    jsonObject1.put("product_quantity", count);
                    jsonObject1.put("product_totalamt", "" + itemPrice);
                    jsonObject1.put("pcksize_id", pckSizeId);

                    Log.e("addToCart", jsonObject1.toString());

                    WebService.viewAddtocart(ViewPorductDetails.this, jsonObject1.toString(), this);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ivAdd:

                if (LocalStorage.getCheckIsLogin(ViewPorductDetails.this).equals("false")) {
                    startActivity(new Intent(ViewPorductDetails.this, LoginActivity.class));
                } else {
                    if(strInventoryCount.equals("0")){
                        Toast.makeText(getApplicationContext(), "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();
                    }else{

                    try {
                        // Reads the displayed number and adds one; "2" becomes 3 and
                        // product_quantity 3 is sent.
                        count = Integer.parseInt(tv_quantity.getText().toString().trim());
                        count = count + 1;

                        Log.e("quantity", "ivAdd:count " + count);
                        // For any displayed value of zero or more the incremented count is
                        // positive, so this branch runs.
                        if (count > 0) {
                            tvEmptyCart.setVisibility(View.GONE);
                            llAddItem.setVisibility(View.VISIBLE);
                            tv_quantity.setText("" + count);
                        }
                        // Spinner on and number hidden until the addToCart reply or onFaliure
                        // restores them.
                        startProgressWheel();
                        tv_quantity.setVisibility(View.INVISIBLE);

                        JSONObject jsonObject1 = new JSONObject();
                        jsonObject1.put("cus_id", LocalStorage.getCustomerId(ViewPorductDetails.this));
                        jsonObject1.put("product_id", getChildProductDetailData.getData().getChild_pro_id());
                        jsonObject1.put("product_quantity", count);
                        jsonObject1.put("product_totalamt", "" + itemPrice);
                        jsonObject1.put("pcksize_id", pckSizeId);

                        Log.e("addToCart", jsonObject1.toString());

                        WebService.viewAddtocart(ViewPorductDetails.this, jsonObject1.toString(), this);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                }
                break;
            default:
                break;

        }
    }

    @Override
    public void onSuccess(UniveralObject response) {
        // Each WebService call reports its own method name; names not listed here are ignored.
        switch (response.method) {
            case "getChildProductDetails":
                getChildProductDetailData = (GetChildProductDetailData) response.response;
                Log.e("getChildProductDetail", "msg:" + getChildProductDetailData.getMessage());
                Log.e("getChildProductDetail", "getInventory:" + getChildProductDetailData.getData().getInventory());

                cartCount = getChildProductDetailData.getCart_count();

                // Both branches store the inventory; only "0" shows the out-of-stock panel.
                if (getChildProductDetailData.getData().getInventory().equals("0")) {
                     strInventoryCount = getChildProductDetailData.getData().getInventory();
                    llOutOfStockView.setVisibility(View.VISIBLE);
                } else {
                    strInventoryCount = getChildProductDetailData.getData().getInventory();
                    llOutOfStockView.setVisibility(View.GONE);
                }

                tvInStock.setText("In Stock " + getChildProductDetailData.getData().getInventory());

                if (getChildProductDetailData.getCart_count() > 0) {
                    badge_company_notification.setVisibility(View.VISIBLE);
                    badge_company_notification.setText("" + getChildProductDetailData.getCart_count());
                } else {
                    badge_company_notification.setVisibility(View.INVISIBLE);
                }

                // An empty isCart list means the product is not in the cart, so the add button
                // shows and the counters are zeroed; otherwise the first entry's final_quantity
                // fills the stepper.
                if (getChildProductDetailData.getIsCart().size() == 0) {
                    tv_quantity.setVisibility(View.INVISIBLE);
                    tvEmptyCart.setVisibility(View.VISIBLE);
                    llAddItem.setVisibility(View.GONE);
                    count = 0;
                    item_cart_count = 0;
                    tv_quantity.setText("" + count);
                } else {
                    tv_quantity.setVisibility(View.VISIBLE);
                    tvEmptyCart.setVisibility(View.GONE);
                    llAddItem.setVisibility(View.VISIBLE);
                    tv_quantity.setText(getChildProductDetailData.getIsCart().get(0).getFinal_quantity() + "");
                }

                tvProductTitle.setText(getChildProductDetailData.getData().getProduct_title());
                tvProductDescr.setText(getChildProductDetailData.getData().getProduct_description());
                tvActualPrice.setText("Rs." + getChildProductDetailData.getData().getActual_price());
                // Float.parseFloat throws NumberFormatException on non-numeric prices, and nothing
                // in this method catches it.
                itemPrice = Float.parseFloat(getChildProductDetailData.getData().getActual_price());
                arrpacksize = getChildProductDetailData.getPacksize();

                String stringMRP = getChildProductDetailData.getData().getMrp_price();
                SpannableStringBuilder builder = new SpannableStringBuilder(stringMRP);
                // indexOf of a string in itself is 0, so the span runs from 0 to the full length
                // and strikes through the whole MRP; for "120" that is 0 to 3.
                builder.setSpan(new StrikethroughSpan(), stringMRP.indexOf(stringMRP), stringMRP.indexOf(stringMRP) + String.valueOf(stringMRP).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvMRPPrice.setText(builder);

                // Discount percent: MRP 120 and actual 90 give saved 30 and 30/120*100 = 25, shown
                // as "25%OFF"; the long cast truncates, so MRP 300 and actual 200 give 33.33 shown
                // as 33.
                float savedAmount = Float.parseFloat(getChildProductDetailData.getData().getMrp_price()) - Float.parseFloat(getChildProductDetailData.getData().getActual_price());
                Log.e("calculate", "remain:" + savedAmount);
                float discountPercent = (savedAmount / Float.parseFloat(getChildProductDetailData.getData().getMrp_price())) * 100;
                Log.e("calculate", "finalcal:" + discountPercent);
                long value = (long) discountPercent;
                tvProOffer.setText(value+ "%OFF");

                // An empty how-to-use text hides the whole section.
                if (getChildProductDetailData.getData().getProduct_howtouse().equals("")) {
                    llOtherInfoView.setVisibility(View.GONE);
                } else {
                    llOtherInfoView.setVisibility(View.VISIBLE);
                    tvAboutIngredients.setText(getChildProductDetailData.getData().getProduct_howtouse());
                }
                tvProductInfo.setText(getChildProductDetailData.getData().getProduct_otherinfo());

                // The next arrow is made visible only when a second image URL exists; otherwise
                // its visibility is left unchanged.
                if(getChildProductDetailData.getData().getProduct_item_img1().length()>0){
                    ivNextImage.setVisibility(View.VISIBLE);
                }
                // This image can be replaced at once by the adapter, whose binding of the selected
                // row loads that pack's image into the same view.
                Glide.with(ViewPorductDetails.this).load(getChildProductDetailData.getData().getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(ivProductImg);


                // A new adapter is created on every details reply, starting again with the first
                // pack size selected.
                if (arrpacksize.size() == 0) {
                    llItemView.setVisibility(View.GONE);
                } else {
                    llItemView.setVisibility(View.VISIBLE);
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
                    recycler_view.setLayoutManager(mLayoutManager);

                    PackSizeAdapter packSizeAdapter = new PackSizeAdapter(ViewPorductDetails.this, arrpacksize);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(packSizeAdapter);

                }

                break;
            case "addToCart":

                AddToCartData viewDetailAddToCartData = (AddToCartData) response.response;

                Log.e("addToCartData", "msg:" + viewDetailAddToCartData.getMessage());
                // Any cart reply ends the pending state that the cart buttons started.
                stopProgressWheel();
                tv_quantity.setVisibility(View.VISIBLE);

                // Rebroadcasts the server's cart count; this activity's own receiver catches the
                // cartcount action and updates the badge.
                Intent cartCountIntent = new Intent();
                cartCountIntent.setAction("start.fragment.action.cartcount");
                cartCountIntent.putExtra("cartCount", viewDetailAddToCartData.getCart_count());
                sendBroadcast(cartCountIntent);

                // The same count is also sent under the commentonpost action with its own extra
                // name.
                Intent commentOnPostIntent = new Intent();
                commentOnPostIntent.setAction("start.fragment.action.commentonpost");
                commentOnPostIntent.putExtra("commentonpost", viewDetailAddToCartData.getCart_count());
                sendBroadcast(commentOnPostIntent);
                break;

            case "addToWishList":
                AddToWishListData addToWishListData = (AddToWishListData) response.response;
                Log.e("addToWishListData", "msg:" + addToWishListData.getMessage());

                 // Shows the server's message text.
                 Toast.makeText(getApplicationContext(), "" + addToWishListData.getMessage(), Toast.LENGTH_SHORT).show();

                break;
        }
    }

    @Override
    public void onFaliure(String error) {
        Log.e("error", "" + error);
        stopProgressWheel();
        tv_quantity.setVisibility(View.VISIBLE);
    }


    /**
     * Lists pack sizes with the selected row tinted; it reads and writes the outer activity's
     * fields and views directly, so it only works as an inner class of a live ViewPorductDetails.
     */
    public class PackSizeAdapter extends RecyclerView.Adapter<PackSizeAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

        List<GetChildProductDetailData.PacksizeBean> arrpacksize;
        Activity activity;

        /**
         * Index of the highlighted row; 0 preselects the first pack size.
         */
        int selectedPosition = 0;

        public PackSizeAdapter(Activity activity, List<GetChildProductDetailData.PacksizeBean> arrpacksize) {
            this.arrpacksize = arrpacksize;
            this.activity = activity;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView tvPackSize, tvActualPrice, tvMRPPrice, tvProOffer, tvSubTitle;
            ImageView ivSelect, ivProductImg;
            LinearLayout llSetNewValue;

            public MyViewHolder(View view) {
                super(view);
                ivSelect = view.findViewById(R.id.ivSelect);
                ivProductImg = view.findViewById(R.id.ivProductImg);
                tvPackSize = view.findViewById(R.id.tvPackSize);
                tvActualPrice = view.findViewById(R.id.tvActualPrice);
                tvProOffer = view.findViewById(R.id.tvProOffer);
                tvSubTitle = view.findViewById(R.id.tvSubTitle);
                tvMRPPrice = view.findViewById(R.id.tvMRPPrice);
                llSetNewValue = view.findViewById(R.id.llSetNewValue);

            }
        }

        @Override
        public void onSuccess(UniveralObject response) {
            // Handles "getcustomdata" replies: an empty cart list resets the stepper to the add
            // button, otherwise the first entry's final quantity is shown.
            switch (response.method) {
                case "getcustomdata":
                    CartListData getCustomCartData = (CartListData) response.response;
                    Log.e("getCustomCartData", "msg:" + getCustomCartData.getMessage());

                    if (getCustomCartData.getData().size() == 0) {
                        tvEmptyCart.setVisibility(View.VISIBLE);
                        llAddItem.setVisibility(View.GONE);
                        count = 0;
                        item_cart_count = 0;
                        tv_quantity.setText("" + count);
                        tv_quantity.setVisibility(View.INVISIBLE);
                    } else {
                        tvEmptyCart.setVisibility(View.GONE);
                        llAddItem.setVisibility(View.VISIBLE);
                        tv_quantity.setVisibility(View.VISIBLE);
                        tv_quantity.setText(getCustomCartData.getData().get(0).getFinal_quantity());
                    }
                    break;
            }
        }

        @Override
        public void onFaliure(String error) {
            // Failures are only logged; the outer spinner is not touched.
            Log.e("error", "" + error);
        }


        @Override
        public PackSizeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.product_packet_size_item_layout, parent, false);
            return new PackSizeAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final PackSizeAdapter.MyViewHolder holder, final int position) {

            // Binding the selected row also sets the outer pckSizeId and loads this pack's image
            // into the activity's main image view, not the row's own, so each rebind of that row
            // refreshes the header image.
            if (selectedPosition == position) {
                pckSizeId = Integer.parseInt(arrpacksize.get(selectedPosition).getPsize_id());

                holder.ivSelect.setColorFilter(activity.getResources().getColor(R.color.colorPrimaryDark));
                Glide.with(activity).load(arrpacksize.get(selectedPosition).getProduct_img()).apply(new RequestOptions().fitCenter()).into(ivProductImg);
            } else {
                holder.ivSelect.setColorFilter(activity.getResources().getColor(R.color.grey));
            }

            holder.tvPackSize.setText(arrpacksize.get(position).getProduct_size());
            holder.tvSubTitle.setText(arrpacksize.get(position).getProduct_description());

            // Same whole-string strikethrough as the header MRP.
            String stringMRP = arrpacksize.get(position).getMrp_price();
            SpannableStringBuilder builder = new SpannableStringBuilder(stringMRP);
            builder.setSpan(new StrikethroughSpan(), stringMRP.indexOf(stringMRP), stringMRP.indexOf(stringMRP) + String.valueOf(stringMRP).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMRPPrice.setText(builder);

            holder.tvActualPrice.setText("Rs." + arrpacksize.get(position).getActual_price());
            // Rows show the offer as an amount prefixed with Rs., unlike the header's percent.
            holder.tvProOffer.setText("Rs." + arrpacksize.get(position).getOffer());

            // A row tap asks the server for that pack size's cart entry, selects the row, rebinds
            // all rows to move the tint, and copies the pack's title, price, offer and image into
            // the header; itemPrice changes, so later cart requests send the new price.
            holder.llSetNewValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject jsonObject1 = new JSONObject();

                    try {
                        jsonObject1.put("cus_id", LocalStorage.getCustomerId(ViewPorductDetails.this));
                        jsonObject1.put("product_id", child_product_id);
                        jsonObject1.put("psize_id", arrpacksize.get(position).getPsize_id());
                        Log.e("getCustomCart", jsonObject1.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Hands both this adapter and the activity to WebService.getcustomdata; the
                    // getcustomdata handling sits in the adapter's onSuccess.
                    callGetCustomDataApi(jsonObject1.toString());

                    pckSizeId = Integer.parseInt(arrpacksize.get(position).getPsize_id());

                    selectedPosition = position;

                    // notifyDataSetChanged rebinds every row, so both the old and new selections
                    // repaint and the new row's binding loads its image again.
                    notifyDataSetChanged();
                    tvProductTitle.setText(arrpacksize.get(position).getProduct_title());
                    tvActualPrice.setText("Rs." + arrpacksize.get(position).getActual_price());
                    itemPrice = Float.parseFloat(arrpacksize.get(position).getActual_price());

                    String stringMRP = arrpacksize.get(position).getMrp_price();
                    SpannableStringBuilder builder = new SpannableStringBuilder(stringMRP);
                    builder.setSpan(new StrikethroughSpan(), stringMRP.indexOf(stringMRP), stringMRP.indexOf(stringMRP) + String.valueOf(stringMRP).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvMRPPrice.setText(builder);

                    tvProOffer.setText("Rs." + arrpacksize.get(position).getOffer());
                    Glide.with(activity).load(arrpacksize.get(position).getProduct_img()).apply(new RequestOptions().fitCenter()).into(ivProductImg);
                }
            });

        }

        private void callGetCustomDataApi(String s) {
            WebService.getcustomdata(this, s, ViewPorductDetails.this);
        }

        @Override
        public int getItemCount() {
            return arrpacksize.size();
        }

        /**
         * Item ids are just positions.
         */
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position gives each row its own view type, so RecyclerView never hands a
         * holder from one position to another.
         */
        public int getItemViewType(int position) {
            return position;
        }
    }

}
