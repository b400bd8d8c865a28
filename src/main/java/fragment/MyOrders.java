/*
 * Shows the details of one customer order and its delivery progress. onCreate reads order_id and
 * from out of the intent extras. init then binds every view and calls callAPI, which sends the
 * customer id from LocalStorage and the order id to WebService.myorders with this activity as the
 * callback. onSuccess stores the parsed MyOrdersDetailsData in myOrdersData, fills the promo,
 * tracker, payment, delivery, distributor, amount and customer views from the first entry of each
 * list, and hands the products to MyOrdersListAdapter. Tapping the track-order label toggles the
 * tracker that matches the order's delivery type, and back navigation goes to Home when from is
 * "thankyou".
 */
package fragment;

import adapter.MyOrdersListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.Home;
import com.selbeno.R;

import dataresponse.DataResponse;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import model.MyOrdersDetailsData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Acts as its own network callback (DataResponse) and its own click listener, so onSuccess,
 * onFaliure and onClick all run against the same fields.
 */
public class MyOrders extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener {
    /**
     * Stays null until onSuccess receives a "getMyOrdersDetails" response, and onClick checks for
     * null before reading it, so a tap that comes before the data does nothing.
     */
    MyOrdersDetailsData myOrdersData;
    /**
     * order_id and strFrom come from the intent extras and stay null when the activity is started
     * without extras.
     */
    private String order_id, strOrderTimePMAM, strFrom;
    private ImageView iv_back, ivImage;
    private TextView tvHeaderName, tvOrderID, tvOrderDate, tvCustomerName, tvMobile, tvAlternateMobile, tvShippingAddress, tvTotalAmount, tvTax, tvSubTotal, tvSubTotal1, tvDeliveryChargeRate, tvPaymentMethod, tvWalletAmount, tvPromoCode, tvDeliveryTypeTitle, tvDeliveryType, tvTrackOrder,
            tvDistributorName, tvDistributorAddress, tvOrderConfirm, tvPendingStatus, tvConfirmedStatus, tvPacked, tvOutForDelivery, tvDelivered, tvSelfPendingStatus, tvSelfPacked, tvSelfCollectFromStore, tvSelfConfirmedStatus, tvSelfDelivered, tvOrderCancelStatus;
    private LinearLayout llIsWallet, llShowHideSalesTax, llhomedeliverytracking, llselfpickupdeliverytracking, llIsPromoView, llOrderSelfPending, llOrderSelfConfirmed, llSelfOrderPacked, llSelfCollectFromStore,
            llOrderPending, llOrderConfirmed, llOrderPacked, llOutForDelivery, llOrderDelivered, llOrderCancelled, llSelfOrderDelivered;
    private CardView cardView_deliveryTo, card_track;
    private RecyclerView recycler_view;
    private RadioButton rbConfirmed, rbPending, rbPacked, rbOutForDeliver, rbDelivered, rbOrderCancel, rbSelfPending, rbSelfConfirmed, rbSelfPacked, rbSelfCollectFromStore, rbSelfDelivered;
    private View viewSELFPending, viewSELFConfirmed, viewSELFPacked, viewSELFCollectFromStore, viewHMPending, viewHMConfirmed, viewHMPacked, viewHMOutForDelivery;
    /**
     * Both lists are copied from the response in onSuccess and passed unchanged to
     * MyOrdersListAdapter together with the two split arrays below.
     */
    private List<MyOrdersDetailsData.ProductsBean> arrProductsList;
    private List<MyOrdersDetailsData.OrderdetailsBean> arrOthers;
    /**
     * Records whether the tracker is open. Each tap on the track-order label flips it, and the
     * same flag serves the self-pickup tracker and the home-delivery tracker because an order has
     * only one delivery type.
     */
    private boolean toogleSelection = false;
    /**
     * Filled by splitting the comma-separated final_quantity and product_id strings of the first
     * order entry, so "2,5" becomes {"2", "5"}.
     */
    private String[] strQunty, strProdId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView must run before init, because every findViewById call in init looks
        // inside this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myorder_details_layout);

        // The "from" extra only changes where back navigation goes. It is compared with "thankyou"
        // in onBackPressed and onClick.
        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle", "ViewPorductDetails");
        if (bundle != null) {
            order_id = bundle.getString("order_id");
            strFrom = bundle.getString("from");
            Log.e("Bundle", "order_id: " + order_id);
            Log.e("Bundle", "strFrom: " + strFrom);
        }
        // init binds the views and also starts the request, so the order id has to be read from
        // the extras before this call.
        init();
    }

    /**
     * Binds every view to a field, hides the sales-tax row, sets the header title, sends the
     * details request and attaches the click listeners. onSuccess and onClick use these fields
     * later, so the binding must be finished before either can run.
     */
    private void init() {
        viewSELFPending = findViewById(R.id.viewSELFPending);
        viewSELFConfirmed = findViewById(R.id.viewSELFConfirmed);
        viewSELFPacked = findViewById(R.id.viewSELFPacked);
        viewSELFCollectFromStore = findViewById(R.id.viewSELFCollectFromStore);

        viewHMPending = findViewById(R.id.viewHMPending);
        viewHMConfirmed = findViewById(R.id.viewHMConfirmed);
        viewHMPacked = findViewById(R.id.viewHMPacked);
        viewHMOutForDelivery = findViewById(R.id.viewHMOutForDelivery);

        rbSelfPending = findViewById(R.id.rbSelfPending);
        rbSelfConfirmed = findViewById(R.id.rbSelfConfirmed);
        rbSelfPacked = findViewById(R.id.rbSelfPacked);
        rbSelfCollectFromStore = findViewById(R.id.rbSelfCollectFromStore);
        rbSelfDelivered = findViewById(R.id.rbSelfDelivered);
        rbOrderCancel = findViewById(R.id.rbOrderCancel);

        rbPending = findViewById(R.id.rbPending);
        rbPacked = findViewById(R.id.rbPacked);
        rbOutForDeliver = findViewById(R.id.rbOutForDeliver);
        rbDelivered = findViewById(R.id.rbDelivered);
        rbConfirmed = findViewById(R.id.rbConfirmed);

        card_track = findViewById(R.id.card_track);
        cardView_deliveryTo = findViewById(R.id.cardView_deliveryTo);
        ivImage = findViewById(R.id.ivImage);
        iv_back = findViewById(R.id.iv_back);
        recycler_view = findViewById(R.id.recycler_view);

        tvOrderCancelStatus = findViewById(R.id.tvOrderCancelStatus);
        tvSelfPendingStatus = findViewById(R.id.tvSelfPendingStatus);
        tvSelfConfirmedStatus = findViewById(R.id.tvSelfConfirmedStatus);
        tvSelfPacked = findViewById(R.id.tvSelfPacked);
        tvSelfCollectFromStore = findViewById(R.id.tvSelfCollectFromStore);
        tvSelfDelivered = findViewById(R.id.tvSelfDelivered);

        tvPendingStatus = findViewById(R.id.tvPendingStatus);
        tvPacked = findViewById(R.id.tvPacked);
        tvOutForDelivery = findViewById(R.id.tvOutForDelivery);
        tvDelivered = findViewById(R.id.tvDelivered);
        tvConfirmedStatus = findViewById(R.id.tvConfirmedStatus);

        tvSubTotal = findViewById(R.id.tvSubTotal);
        tvSubTotal1 = findViewById(R.id.tvSubTotal1);
        tvTax = findViewById(R.id.tvTax);
        tvDeliveryChargeRate = findViewById(R.id.tvDeliveryChargeRate);
        tvTotalAmount = findViewById(R.id.tvTotalAmount);
        tvOrderDate = findViewById(R.id.tvOrderDate);

        tvCustomerName = findViewById(R.id.tvCustomerName);
        tvMobile = findViewById(R.id.tvMobile);
        tvAlternateMobile = findViewById(R.id.tvAlternateMobile);
        tvShippingAddress = findViewById(R.id.tvShippingAddress);
        tvHeaderName = findViewById(R.id.tvHeaderName);

        tvOrderID = findViewById(R.id.tvOrderID);
        tvPaymentMethod = findViewById(R.id.tvPaymentMethod);
        tvDeliveryTypeTitle = findViewById(R.id.tvDeliveryTypeTitle);
        tvWalletAmount = findViewById(R.id.tvWalletAmount);
        tvPromoCode = findViewById(R.id.tvPromoCode);
        tvDeliveryType = findViewById(R.id.tvDeliveryType);
        tvTrackOrder = findViewById(R.id.tvTrackOrder);
        tvDistributorName = findViewById(R.id.tvDistributorName);
        tvDistributorAddress = findViewById(R.id.tvDistributorAddress);

        llIsWallet = findViewById(R.id.llIsWallet);
        llShowHideSalesTax = findViewById(R.id.llShowHideSalesTax);
        // The sales-tax row is hidden here, and no other part of this class makes it visible
        // again.
        llShowHideSalesTax.setVisibility(View.GONE);
        llhomedeliverytracking = findViewById(R.id.llhomedeliverytracking);
        llselfpickupdeliverytracking = findViewById(R.id.llselfpickupdeliverytracking);
        llIsPromoView = findViewById(R.id.llIsPromoView);
        llOrderSelfPending = findViewById(R.id.llOrderSelfPending);
        llOrderSelfConfirmed = findViewById(R.id.llOrderSelfConfirmed);
        llSelfOrderPacked = findViewById(R.id.llSelfOrderPacked);
        llSelfCollectFromStore = findViewById(R.id.llSelfCollectFromStore);
        llSelfOrderDelivered = findViewById(R.id.llSelfOrderDelivered);
        llOrderPending = findViewById(R.id.llOrderPending);
        llOrderConfirmed = findViewById(R.id.llOrderConfirmed);
        llOrderPacked = findViewById(R.id.llOrderPacked);
        llOutForDelivery = findViewById(R.id.llOutForDelivery);
        llOrderDelivered = findViewById(R.id.llOrderDelivered);
        llOrderCancelled = findViewById(R.id.llOrderCancelled);

        tvHeaderName.setText("Order Details");

        // The list is shown right away. Its adapter is attached only when a successful response
        // arrives in onSuccess, so until then it shows no rows.
        recycler_view.setVisibility(View.VISIBLE);
        // The request is sent after all views are bound, so a response delivered through onSuccess
        // always finds its target views set.
        callAPI();

        // The listeners are attached after the request is sent, but onClick ignores a track tap
        // while myOrdersData is still null.
        iv_back.setOnClickListener(this);
        tvTrackOrder.setOnClickListener(this);
    }

    /**
     * Back from a screen opened with from "thankyou" launches Home. Any other origin just finishes
     * the activity.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before the check, so the Home intent is started as part of the
        // same back press.
        super.onBackPressed();
        if ("thankyou".equals(strFrom)) {
            startActivity(new Intent(MyOrders.this, Home.class));
            finish();
        } else {
            finish();
        }

    }

    /**
     * Handles two views only: the back icon, which follows the same rule as onBackPressed, and the
     * track-order label, which toggles the tracker.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Matches onBackPressed. A screen reached with from "thankyou" opens Home before
                // finishing, and any other origin only finishes.
                if ("thankyou".equals(strFrom)) {
                    startActivity(new Intent(MyOrders.this, Home.class));
                    finish();
                } else {
                    finish();
                }
                break;
            // After onSuccess sees a nonzero cancel_order, it makes this label not clickable, so
            // taps on it no longer reach this case.
            case R.id.tvTrackOrder:
                // Guards against taps made before any "getMyOrdersDetails" response has been
                // stored.
                if (myOrdersData == null) {
                    break;
                }

                // Delivery type "0" is self pickup, the same meaning used in onSuccess. Only the
                // self-pickup tracker is toggled, and the home-delivery tracker is forced hidden.
                if (myOrdersData.getData().get(0).getDelivery_type().equals("0")) {
                    llhomedeliverytracking.setVisibility(View.GONE);
                    // The first tap shows the tracker and the card, and the second hides them
                    // both. Example: toggle false, a tap shows them and sets it true, and the next
                    // tap hides them and sets it false.
                    if (!toogleSelection) {
                        toogleSelection = true;
                        llselfpickupdeliverytracking.setVisibility(View.VISIBLE);
                        card_track.setVisibility(View.VISIBLE);
                    } else {
                        toogleSelection = false;
                        llselfpickupdeliverytracking.setVisibility(View.GONE);
                        card_track.setVisibility(View.GONE);
                    }
                } else {
                    // For any other delivery type, each tap toggles the home-delivery tracker and the
                    // card. The self-pickup tracker is hidden.
                    if (!toogleSelection) {
                        toogleSelection = true;
                        llhomedeliverytracking.setVisibility(View.VISIBLE);
                        card_track.setVisibility(View.VISIBLE);
                    } else {
                        toogleSelection = false;
                        llhomedeliverytracking.setVisibility(View.GONE);
                        card_track.setVisibility(View.GONE);
                    }
                    llselfpickupdeliverytracking.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Builds the request body {"cus_id": stored customer id, "order_id": id from the extras} and
     * hands it to WebService.myorders. The result comes back through onSuccess, or through
     * onFaliure on failure.
     */
    private void callAPI() {
        try {
            JSONObject object = new JSONObject();
            // The customer id is read from LocalStorage, not from the intent, so the request uses
            // the account saved on the device.
            object.put("cus_id", LocalStorage.getCustomerId(this));
            // With Android's org.json, putting a null value removes the key, so an activity
            // started without extras sends no order_id field.
            object.put("order_id", order_id);
            Log.e("myOrdersParam", object.toString());

            // This activity is passed as the DataResponse callback, so the response is routed to
            // onSuccess by its method name.
            WebService.myorders(this, object.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the response's method name. Only "getMyOrdersDetails" is handled, and any
     * other name falls out of the switch with no effect.
     */
    @Override
    public void onSuccess(UniveralObject univeralObject) {
        switch (univeralObject.method) {
            case "getMyOrdersDetails":
                // The response is stored before the result flag is checked, so myOrdersData is not
                // null even when the server reports failure.
                myOrdersData = (MyOrdersDetailsData) univeralObject.response;
                Log.e("getMyOrdersDetails", "msg:" + myOrdersData.getMessage());

                // On a true result, the whole screen is filled from the first element of getData()
                // and of getDistributordetail(). A false result only shows the server message as a
                // toast.
                if (myOrdersData.isResult()) {
                    try {
                        arrProductsList = myOrdersData.getProducts();
                        arrOthers = myOrdersData.getOrderdetails();

                        tvOrderID.setText("#" + myOrdersData.getData().get(0).getOrder_id());
                        // One bounce animation is loaded and attached to the layout of the current
                        // stage, and only in the tracker that matches the delivery type.
                        Animation anim = AnimationUtils.loadAnimation(MyOrders.this, R.anim.bounce);

                        // Splits the comma-separated quantities and product ids. A string with no
                        // comma gives an array of one element.
                        strQunty = myOrdersData.getData().get(0).getFinal_quantity().split(",");
                        strProdId = myOrdersData.getData().get(0).getProduct_id().split(",");

                        // An empty is_promo string means no promo was used, so the promo row is
                        // hidden. Any other value is shown as the code with its discount.
                        if (myOrdersData.getIs_promo().equals("")) {
                            llIsPromoView.setVisibility(View.GONE);
                        } else {
                            llIsPromoView.setVisibility(View.VISIBLE);
                            // Promo type "0" is shown as a direct deduction ("-Rs." plus
                            // discount). Any other type is shown as cashback.
                            if (myOrdersData.getPromo_type().equals("0")) {
                                tvPromoCode.setText("CODE:" + myOrdersData.getIs_promo()
                                        + "\n-Rs." + myOrdersData.getDiscount());

                            } else {
                                tvPromoCode.setText("CODE:" + myOrdersData.getIs_promo()
                                        + "\nCashback Rs." + myOrdersData.getDiscount());
                            }

                        }

                        // cancel_order "0" keeps the label as a working track button. Any other
                        // value relabels it "Cancel Order" and makes it not clickable, so onClick
                        // never toggles the tracker for that order.
                        if (myOrdersData.getData().get(0).getCancel_order().equals("0")) {
                            tvTrackOrder.setClickable(true);
                        } else {
                            tvTrackOrder.setText("Cancel Order");
                            tvTrackOrder.setClickable(false);
                        }

                        // Status codes: 0 pending, 4 confirmed, 1 packed, 2 ready / out for delivery, 3 delivered
                        if (myOrdersData.getData().get(0).getDelivery_type().equals("0")) {

                            // Each status checks its own stage and every earlier stage, and colors
                            // those stages and the connectors between them. Example: status "1"
                            // (packed) checks pending, confirmed and packed, and leaves
                            // collect-from-store and delivered unchecked. A status outside 0 to 4
                            // changes nothing in the tracker.
                            if (myOrdersData.getData().get(0).getStatus().equals("0")) {
                                tvSelfPendingStatus.setText("Order is pending");
                                rbSelfPending.setChecked(true);
                                rbSelfPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfConfirmed.setChecked(false);
                                rbSelfPacked.setChecked(false);
                                rbSelfCollectFromStore.setChecked(false);
                                rbSelfDelivered.setChecked(false);
                                llOrderSelfPending.setAnimation(anim);

                            } else if (myOrdersData.getData().get(0).getStatus().equals("4")) {
                                // Confirmed (status "4") comes second in the tracker even though
                                // its code is the highest, so pending is checked and colored with
                                // it.
                                tvSelfConfirmedStatus.setText("Order is confirmed");
                                rbSelfPending.setChecked(true);
                                rbSelfConfirmed.setChecked(true);
                                rbSelfPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfPacked.setChecked(false);
                                rbSelfCollectFromStore.setChecked(false);
                                rbSelfDelivered.setChecked(false);
                                llOrderSelfConfirmed.setAnimation(anim);

                            } else if (myOrdersData.getData().get(0).getStatus().equals("1")) {
                                // Packed marks the first three stages and colors the connector
                                // views after pending, confirmed and packed.
                                tvSelfPacked.setText("Order is packed");
                                rbSelfPending.setChecked(true);
                                rbSelfConfirmed.setChecked(true);
                                rbSelfPacked.setChecked(true);
                                rbSelfPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfCollectFromStore.setChecked(false);
                                rbSelfDelivered.setChecked(false);
                                llSelfOrderPacked.setAnimation(anim);

                            } else if (myOrdersData.getData().get(0).getStatus().equals("2")) {
                                // Status "2" means ready for collection in self pickup, so the
                                // fourth stage shows the collect-from-store message.
                                tvSelfCollectFromStore.setText("Your order is ready please collect from store");
                                rbSelfPending.setChecked(true);
                                rbSelfConfirmed.setChecked(true);
                                rbSelfPacked.setChecked(true);
                                rbSelfCollectFromStore.setChecked(true);
                                rbSelfPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfCollectFromStore.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFCollectFromStore.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfDelivered.setChecked(false);
                                llSelfCollectFromStore.setAnimation(anim);

                            } else if (myOrdersData.getData().get(0).getStatus().equals("3")) {
                                // Delivered checks all five stages. The delivered radio button is
                                // the last stage and has no connector view after it to color.
                                tvSelfDelivered.setText("Order is delivered");
                                rbSelfPending.setChecked(true);
                                rbSelfConfirmed.setChecked(true);
                                rbSelfPacked.setChecked(true);
                                rbSelfCollectFromStore.setChecked(true);
                                rbSelfDelivered.setChecked(true);
                                rbSelfPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfCollectFromStore.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewSELFCollectFromStore.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbSelfDelivered.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                llSelfOrderDelivered.setAnimation(anim);

                            }

                        } else {
                            // The home-delivery tracker uses the same status codes and cumulative
                            // marking, with out-for-delivery as the fourth stage in place of
                            // collect-from-store.
                            if (myOrdersData.getData().get(0).getStatus().equals("0")) {
                                tvPendingStatus.setText("Order is pending");
                                rbPending.setChecked(true);
                                rbPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

                                rbPacked.setChecked(false);
                                rbOutForDeliver.setChecked(false);
                                rbDelivered.setChecked(false);
                                rbConfirmed.setChecked(false);
                                llOrderPending.setAnimation(anim);

                            } else if (myOrdersData.getData().get(0).getStatus().equals("4")) {
                                tvConfirmedStatus.setText("Order is confirmed");
                                rbPending.setChecked(true);
                                rbConfirmed.setChecked(true);
                                rbPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbPacked.setChecked(false);
                                rbOutForDeliver.setChecked(false);
                                rbDelivered.setChecked(false);
                                llOrderConfirmed.setAnimation(anim);

                            } else if (myOrdersData.getData().get(0).getStatus().equals("1")) {
                                tvPacked.setText("Order is packed");
                                rbPending.setChecked(true);
                                rbConfirmed.setChecked(true);
                                rbPacked.setChecked(true);
                                rbPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbOutForDeliver.setChecked(false);
                                rbDelivered.setChecked(false);
                                llOrderPacked.setAnimation(anim);

                            } else if (myOrdersData.getData().get(0).getStatus().equals("2")) {
                                // In home delivery, status "2" is shown as out for delivery, and
                                // the connectors up to the out-for-delivery view are colored.
                                tvOutForDelivery.setText("Out for delivered");
                                rbPending.setChecked(true);
                                rbConfirmed.setChecked(true);
                                rbPacked.setChecked(true);
                                rbOutForDeliver.setChecked(true);
                                rbPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbOutForDeliver.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMOutForDelivery.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbDelivered.setChecked(false);
                                llOutForDelivery.setAnimation(anim);


                            } else if (myOrdersData.getData().get(0).getStatus().equals("3")) {
                                tvDelivered.setText("Delivered");
                                rbPending.setChecked(true);
                                rbConfirmed.setChecked(true);
                                rbPacked.setChecked(true);
                                rbOutForDeliver.setChecked(true);
                                rbDelivered.setChecked(true);
                                rbPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMPending.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMConfirmed.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMPacked.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbOutForDeliver.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                viewHMOutForDelivery.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                rbDelivered.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                                llOrderDelivered.setAnimation(anim);

                            }
                        }

                        // Payment mode "0" is shown as cash on delivery. Any other value is shown
                        // as online.
                        if (myOrdersData.getData().get(0).getPayment_mode().equals("0")) {
                            tvPaymentMethod.setText("Cash on Delivery");

                        } else {
                            tvPaymentMethod.setText("Online");

                        }

                        // is_wallet "0" hides the wallet row. Any other value shows the wallet
                        // amount as a deduction.
                        if (myOrdersData.getData().get(0).getIs_wallet().equals("0")) {

                            llIsWallet.setVisibility(View.GONE);
                        } else {
                            llIsWallet.setVisibility(View.VISIBLE);
                            tvWalletAmount.setText("Rs.-" + myOrdersData.getData().get(0).getWallet());
                        }
                        // The same delivery type decides the title. Self pickup ("0") hides the
                        // delivery-address card, and every other type shows it with the scheduled
                        // slot.
                        if (myOrdersData.getData().get(0).getDelivery_type().equals("0")) {
                            tvDeliveryTypeTitle.setText("Self pick | Your Pick up From Store");
                            cardView_deliveryTo.setVisibility(View.GONE);

                        } else {
                            cardView_deliveryTo.setVisibility(View.VISIBLE);
                            // home_delivery_time is the date and the slot, read up to the slot's
                            // start as "dd-MM-yyyy hh:mm a" and shown with the same "hh" and "a"
                            // marker: "05-03-2020 02:00 PM To 04:00 PM" prints as "05-Mar-2020
                            // 02:00 PM". The month name
                            // follows the device's default locale, because no Locale is passed.
                            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm a");
                            // If this parse fails, the ParseException skips the rest of the try
                            // block, so the distributor, amounts, customer details, order date and
                            // product list are not filled.
                            Date date1 = inputFormat.parse(myOrdersData.getData().get(0).getHome_delivery_time());
                            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
                            String strOrderTimePMAM = outputFormat.format(date1);
                            System.out.println(strOrderTimePMAM);
                            tvDeliveryTypeTitle.setText("Home Delivery | Schedule Date");
                            tvDeliveryType.setText(strOrderTimePMAM);

                        }
                        // Only the first distributor entry is shown: its name, its address and its
                        // logo.
                        tvDistributorName.setText(myOrdersData.getDistributordetail().get(0).getBusiness_name());
                        tvDistributorAddress.setText(myOrdersData.getDistributordetail().get(0).getAddress());
                        // Glide loads the logo URL into ivImage with fitCenter, so the whole logo
                        // is scaled to fit inside the view.
                        Glide.with(this)
                                .load(myOrdersData.getDistributordetail().get(0).getLogo_url())
                                .apply(new RequestOptions().fitCenter())
                                .into(ivImage);

                        // The "0.00" pattern always prints two decimals. Example: "125.5" becomes
                        // "Rs.125.50" and "40" becomes "Rs.40.00".
                        DecimalFormat df_2dig = new DecimalFormat("0.00");
                        // The amount strings are parsed with Float.parseFloat, and a value that is
                        // not a number throws NumberFormatException, which the ParseException
                        // catch does not handle.
                        tvTotalAmount.setText("Rs." + df_2dig.format(Float.parseFloat(myOrdersData.getData().get(0).getTotal_amt())));
                        tvSubTotal.setText("Rs." + df_2dig.format(Float.parseFloat(myOrdersData.getData().get(0).getSub_total())));
                        tvSubTotal1.setText("Rs." + df_2dig.format(Float.parseFloat(myOrdersData.getData().get(0).getProd_sub_total())));

                        float float_SubTotal = Float.parseFloat(myOrdersData.getData().get(0).getSub_total());

                        float float_Tax = Float.parseFloat(myOrdersData.getData().get(0).getTax());
                        DecimalFormat df_2dig_TDS = new DecimalFormat("0.00");

                        // The delivery charge is parsed as a Double and formatted with the same
                        // two-decimal pattern. Example: "0" is shown as "Rs.0.00".
                        Double deliveryCharge = Double.parseDouble(myOrdersData.getData().get(0).getDelivery_charge());

                        tvDeliveryChargeRate.setText("Rs." + df_2dig_TDS.format(deliveryCharge));

                        tvCustomerName.setText("Name: " + myOrdersData.getData().get(0).getCus_name());
                        // The stored mobile number is shown after a fixed "+91-" country prefix.
                        tvMobile.setText("Mobile Number: +91-" + myOrdersData.getData().get(0).getMobile());
                        tvShippingAddress.setText("Address: " + myOrdersData.getData().get(0).getShipping_addrs());

                        // order_created is parsed as "yyyy-MM-dd HH:mm:ss" and shown as
                        // "dd-MMM-yyyy hh:mm a". The input hour is 24-hour. For example,
                        // "14:15:00" is shown as "02:15 PM".
                        SimpleDateFormat inputFormatOrder = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // A ParseException here skips the order date and the adapter setup below,
                        // so the product list stays empty.
                        Date date = inputFormatOrder.parse(myOrdersData.getData().get(0).getOrder_created());
                        SimpleDateFormat outputFormatOrder = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
                        String strOrderTimePMAM = outputFormatOrder.format(date);
                        System.out.println(strOrderTimePMAM);
                        tvOrderDate.setText(strOrderTimePMAM);
                        // The adapter is attached only after every header field is set, so the
                        // product rows are the last part of the screen to be filled.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                        recycler_view.setLayoutManager(layoutManager);
                        // The adapter gets the product and order-detail lists from the response
                        // together with the split product-id and quantity arrays from the first
                        // order entry.
                        MyOrdersListAdapter myOrderAdapter = new MyOrdersListAdapter(this, arrProductsList, strProdId, strQunty, arrOthers);
                        recycler_view.setItemAnimator(new DefaultItemAnimator());
                        recycler_view.setAdapter(myOrderAdapter);

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The "" + prefix turns a null message into the text "null", so the toast is
                    // still shown.
                    Toast.makeText(this, "" + myOrdersData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Failures are not handled, so a failed request leaves every view at its layout default and
     * myOrdersData stays null.
     */
    @Override
    public void onFaliure(String err) {

    }

}
