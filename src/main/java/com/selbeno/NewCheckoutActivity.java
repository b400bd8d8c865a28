/*
 * Runs a checkout screen: it asks a web service for the customer's cart, lists the items, keeps
 * the subtotal, delivery charge and grand total on screen, and sends the order. onCreate registers
 * broadcast receivers for an applied promo code and a chosen address, requests the cart, then
 * binds the views. The cart response builds the inner adapter, and the switch, wallet, promo and
 * quantity handlers call that adapter, so they can only work after the response has arrived. The
 * adapter's calculation method writes the on-screen totals and also stores them in activity fields
 * such as sub_total, total_amt and deliChargeVal, which callOrderPlaceAPI later reads into the
 * order request. Promo, wallet and quantity handlers get the current subtotal back by parsing the
 * amount view's "Rs." text, so that text is shared state between them.
 */
package com.selbeno;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import dataresponse.DataResponse;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import model.AddToCartData;
import model.CartListData;
import model.HaveSomeCartItemData;
import model.MyOrdersDetailsData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Acts as the callback for the cart-list request, handled in onSuccess under "getCartList". It is
 * also the click listener for the promo, remove-promo, date, time and change-location views wired
 * in init.
 */
public class NewCheckoutActivity extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener {
    private RecyclerView rv_menu_item;
    /**
     * Payment choice buttons. onRadioButtonClicked keeps strPaymentMode at "0" for both, and
     * re-checks radio_pirates when radio_ninjas is tapped.
     */
    RadioButton radio_pirates, radio_ninjas;
    private HaveSomeItemAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Cart rows from the latest cart response. The adapter gets this same list and removes rows
     * from it when the server reports a quantity of zero.
     */
    private List<CartListData.DataBean> menuList;
    /**
     * Each receiver registered through registerAppReceiver is kept here, so onDestroy can
     * unregister every one of them from the application context.
     */
    private final List<BroadcastReceiver> appReceivers = new ArrayList<>();
    /**
     * distri_id comes from the "store_id" extra and is passed on to the coupon screen and the
     * order request. Both values stay null when the activity starts without extras.
     */
    private String parent_category_id, distri_id;
    private Button btnOrderFood;
    private ImageView iv_back;
    private TextView amount, tax, total_amount, tax_rate, tvHeaderName;
    /**
     * calculation sets this to the adapter's product tax rate as text, and it is sent as the
     * order's "tax" field.
     */
    private String strTax;
    ImageView ivApplyCode;
    /**
     * min_delivery_amount arrives as text with the cart response. Every calculation call parses it
     * to decide whether home delivery is charged.
     */
    private String promo_code_name,min_delivery_amount;
    /**
     * Promo kind. "0" takes a percentage off the subtotal. Any other incoming value is turned into
     * "1", which shows the discount but keeps the full subtotal. The value is also sent as
     * "promo_type".
     */
    private String promo_type = "0";
    /**
     * Subtotal read from the amount view when a promo arrives. While a promo is active, the
     * quantity handlers use it as their base instead of the on-screen amount, which drops the
     * discount.
     */
    private float original_val;
    /**
     * Percent taken from the promo extras. withWalletBalance also reuses it to show the discount
     * again on the reduced amount.
     */
    private float percentage_value;
    /**
     * Discount equals original_val * percentage_value / 100. For example 500 * 10 / 100 = 50,
     * shown as "-Rs.50.00".
     */
    private float dis_val;
    private LinearLayout llbeforepromocode, llShowHideSalesTax, llSetDateTime, llWalletView, llafterpromocode;
    private TextView tvRemovePromoCode, tvDiscountAmount, tvDeliveryAddress, tvPromoTitle,
            tvSetDeliveryAddress, tvChangeLocation, tvSetDate, tvSetTime, tvDeliveryChargeRate,
            tvWalletAmount, tvChangePaymentMode, tvHomeDelSubTitle;
    /**
     * Adapter position of the row last changed with + or -. The addToCart response removes that
     * row when its quantity comes back as 0.
     */
    private int refresh_position;
    private double discount_val;
    private float grandTotalCartAmount;
    /**
     * Despite the name, calculation stores the delivery charge here. That value is what appears in
     * the tax view and what is added to the grand total.
     */
    double finaltax;
    double conversionVal = 75.50;

    private SwitchCompat sch_takeaway, sch_homedelivery;
    /**
     * total_amt holds the grand total text last formatted by calculation and is sent as
     * "total_amt". currDate is fixed once in init and sent as "order_created". The address fields
     * come from LocalStorage in init or from the selectAddress receiver, and a null
     * strShippingAddress blocks ordering.
     */
    private String strAddressId, strShippingAddress, strCustName, strMobile, total_amt, currDate;
    /**
     * Becomes "1" while the wallet box is checked. Whenever this is "0", callOrderPlaceAPI forces
     * the wallet amount to "0.00".
     */
    private String strIsWallet = "0";
    /**
     * Only the value "1" is refused at order time, and every assignment in this class sets "0".
     */
    private String strPaymentMode = "0";
    /**
     * Promo id sent with the order, where "0" means none. It goes back to "0" when the minimum is
     * not met, when the promo is removed, or when a quantity changes while a promo is applied.
     */
    private String strPromoId = "0";
    /**
     * Promo minimum kept as text. Float.parseFloat parses it each time it is compared with the
     * subtotal.
     */
    private String strMinimumAmount = "0";
    private AppCompatCheckBox chk_use_wallet;
    /**
     * Wallet balance from the cart response. It stays at 0 when the server reports "0.00".
     */
    private float totalWalletAmt;
    /**
     * Wallet amount actually used, formatted with two decimals in the US locale and sent as
     * "wallet_amt".
     */
    private String strUseWalletAmnt;
    /**
     * Last subtotal passed to calculation or finalSubTotal, kept as text. The delivery switches
     * parse it back to recompute, so they rely on calculation having run at least once.
     */
    private String sub_total;
    /**
     * "1" means home delivery and "0" takeaway. It selects the delivery-charge rule in calculation
     * and the date, time and charge fields of the order.
     */
    private String delivery_type = "1";
    private boolean firstcall = false;
    /**
     * The switches' touch listeners set these flags, so each checked-change listener reacts only
     * to a user's touch. When one switch flips the other with setChecked, the other's flag is
     * false and its listener does nothing. Because the flags are static, every instance of this
     * activity shares them.
     */
    static Boolean isTouched = false;
    static Boolean isTouchedHomeDel = false;
    /**
     * The initializer applies only to freedeliChargeVal. deliChargeVal stays null until
     * calculation sets it, and it is then sent as "delivery_charge" for home delivery.
     */
    private Float deliChargeVal,freedeliChargeVal = 0.0f;
    /**
     * Server cart total from the cart response. The adapter keeps its own field with the same
     * name, and adapter code refers to that one.
     */
    private float subTotalCartAmount;
    private double dsfs;
    private int promo_code_id;
    /**
     * Label of the radio slot last tapped in the time-slot dialog. The Set handler expects it to
     * contain "To" between a start time and an end time.
     */
    private String selectedTimeSlot = "";
    private String[] strTimeSlotarr;
    /**
     * Date chosen in the picker, as dd-MM-yyyy. While it is empty, tapping the time field only
     * shows a toast.
     */
    private String selectedDateSlot = "";
    /**
     * Rebuilt from arrCartCount on every callOrderPlaceAPI call.
     */
    private JSONArray jsonArray;
    /*Calender Values*/
    private int mYear, mMonth, mDay, mHour, mMinute;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_checkout_layout);


        // Extras are optional. parent_category_id is only logged, while distri_id is used later.
        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle", "ProductList");
        if (bundle != null) {
            parent_category_id = bundle.getString("parent_category_id");
            Log.e("Bundle", "parent_category_id: " + parent_category_id);
            distri_id = bundle.getString("store_id");
        }

        // Receivers are registered before the cart request. onSuccess for that request writes into
        // views that init looks up, so the response has to be handled after init has run.
        getDataPromoCode();
        getData();
        callAPI();

        init();
    }

    private void init() {

        // Timestamp taken once when the screen opens, using the pattern yyyy-MM-dd HH:mm:ss. The
        // order request reuses it however long the user stays on the screen.
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currDate = df.format(c);
        System.out.println(currDate);
        Log.e("TodayDate", "currDate " + currDate);

        radio_pirates = (RadioButton) findViewById(R.id.radio_pirates);
        radio_ninjas = (RadioButton) findViewById(R.id.radio_ninjas);
        chk_use_wallet = (AppCompatCheckBox) findViewById(R.id.chk_use_wallet);
        sch_takeaway = (SwitchCompat) findViewById(R.id.sch_takeaway);
        sch_homedelivery = (SwitchCompat) findViewById(R.id.sch_homedelivery);
        tvRemovePromoCode = (TextView) findViewById(R.id.tvRemovePromoCode);
        tvDiscountAmount = (TextView) findViewById(R.id.tvDiscountAmount);
        tvDeliveryAddress = (TextView) findViewById(R.id.tvDeliveryAddress);
        tvPromoTitle = (TextView) findViewById(R.id.tvPromoTitle);
        tvSetDeliveryAddress = (TextView) findViewById(R.id.tvSetDeliveryAddress);
        tvChangeLocation = (TextView) findViewById(R.id.tvChangeLocation);
        rv_menu_item = (RecyclerView) findViewById(R.id.rv_menu_item);
        ivApplyCode = (ImageView) findViewById(R.id.ivApplyCode);
        btnOrderFood = (Button) findViewById(R.id.btnOrderFood);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tvSetDate = (TextView) findViewById(R.id.tvSetDate);
        tvSetTime = (TextView) findViewById(R.id.tvSetTime);
        tvWalletAmount = (TextView) findViewById(R.id.tvWalletAmount);
        tvChangePaymentMode = (TextView) findViewById(R.id.tvChangePaymentMode);
        tvHomeDelSubTitle = (TextView) findViewById(R.id.tvHomeDelSubTitle);
        tvHeaderName = (TextView) findViewById(R.id.tvHeaderName);

        amount = (TextView) findViewById(R.id.amount);
        tax = (TextView) findViewById(R.id.tax);
        tax_rate = (TextView) findViewById(R.id.tax_rate);
        total_amount = (TextView) findViewById(R.id.total_amount);
        tvDeliveryChargeRate = (TextView) findViewById(R.id.tvDeliveryChargeRate);
        llShowHideSalesTax = (LinearLayout) findViewById(R.id.llShowHideSalesTax);
        // The sales tax row starts hidden, and nothing in this class makes it visible again.
        llShowHideSalesTax.setVisibility(View.GONE);
        llbeforepromocode = (LinearLayout) findViewById(R.id.llbeforepromocode);
        llafterpromocode = (LinearLayout) findViewById(R.id.llafterpromocode);
        llSetDateTime = (LinearLayout) findViewById(R.id.llSetDateTime);
        llWalletView = (LinearLayout) findViewById(R.id.llWalletView);

        // Cart rows are laid out vertically in normal order. The adapter is attached only when the
        // cart response arrives.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_menu_item.setLayoutManager(linearLayoutManager);
        rv_menu_item.setItemAnimator(new DefaultItemAnimator());


        tvHeaderName.setText("Checkout");
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // This activity's onClick handles these views by switching on the view id.
        llbeforepromocode.setOnClickListener(this);
        tvRemovePromoCode.setOnClickListener(this);
        tvDeliveryAddress.setOnClickListener(this);
        tvChangeLocation.setOnClickListener(this);
        tvChangePaymentMode.setOnClickListener(this);
        tvSetTime.setOnClickListener(this);
        tvSetDate.setOnClickListener(this);

        // Returning false lets the touch go on to the switch, so it still toggles. The flag only
        // marks the coming change as made by the user.
        sch_takeaway.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTouched = true;
                return false;
            }
        });
        // Turning takeaway on sets delivery type "0", turns home delivery off, hides date and
        // time, and recomputes totals without a delivery charge. Turning it off switches back to
        // home delivery. Both branches parse sub_total again, so a value such as "450.0" goes back
        // into calculation and the delivery rule runs once more.
        sch_takeaway.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isTouched) {
                    isTouched = false;
                    if (isChecked) {
                        delivery_type = "0";
                        sch_homedelivery.setChecked(false);
                        llSetDateTime.setVisibility(View.GONE);
                        adapter.calculation(Float.parseFloat(sub_total));
                    } else {
                        delivery_type = "1";
                        sch_homedelivery.setChecked(true);
                        llSetDateTime.setVisibility(View.VISIBLE);
                        adapter.calculation(Float.parseFloat(sub_total));
                    }
                }
            }
        });
        sch_homedelivery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                isTouchedHomeDel = true;
                return false;
            }
        });
        // Mirror of the takeaway listener, so after a user toggle exactly one of the two switches
        // is on.
        sch_homedelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isTouchedHomeDel) {
                    isTouchedHomeDel = false;
                    if (isChecked) {
                        delivery_type = "1";
                        sch_takeaway.setChecked(false);
                        llSetDateTime.setVisibility(View.VISIBLE);
                        adapter.calculation(Float.parseFloat(sub_total));
                    } else {
                        delivery_type = "0";
                        sch_takeaway.setChecked(true);
                        sch_homedelivery.setChecked(false);
                        llSetDateTime.setVisibility(View.GONE);
                        adapter.calculation(Float.parseFloat(sub_total));

                    }
                }
            }
        });

        // Checking the box applies the wallet to the current subtotal. Unchecking also resets
        // promo_type to "0" before withWalletBalance restores the totals.
        chk_use_wallet.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    adapter.withWalletBalance(totalWalletAmt, isChecked);
                } else {
                    promo_type = "0";
                    adapter.withWalletBalance(totalWalletAmt, isChecked);
                }
            }
        });

        // The stored placeholder text means no saved address. In that case strShippingAddress
        // stays null until the selectAddress broadcast fills it. Otherwise all four address fields
        // are read from LocalStorage.
        if (LocalStorage.getDeliveryAddress(this).equals("Set Delivery Location")) {
            tvSetDeliveryAddress.setText("Use your address for delivery");
        } else {
            tvSetDeliveryAddress.setText(LocalStorage.getDeliveryAddress(this));
            strShippingAddress = LocalStorage.getDeliveryAddress(this);
            strCustName = LocalStorage.getDeliveryCustomerName(this);
            strMobile = LocalStorage.getDeliveryContactNo(this);
            strAddressId = LocalStorage.getDeliveryAddressID(this);
        }
    }

    /**
     * Shows msg in a modal dialog with no title, built from custom_show_msg_popup. Touching
     * outside does not close it; only the OK text does.
     */
    void showDialoges(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_show_msg_popup);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvtitle);
        TextView tvContent = (TextView) dialog.findViewById(R.id.tvContent);
        TextView tvOK = (TextView) dialog.findViewById(R.id.tvOK);

        tvTitle.setText("Message");
        tvContent.setText(msg);
        tvOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Handles the coupon screen started from onClick with request code 100. The promo counts only
     * when the result code is also 100, and then data must carry the promo extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 100) {
            LocalStorage.setCheckPromoCode(this, "true");
            strPromoId = data.getStringExtra("promo_id");
            strMinimumAmount = data.getStringExtra("minimum_amount");
            promo_code_name = data.getStringExtra("percentage_name");
            promo_type = data.getStringExtra("promo_type");
            percentage_value = data.getFloatExtra("percentage_value", 0f);

            Log.e("onReceive", "percentage_value " + percentage_value);
            // The subtotal is read back from the amount text, so "Rs.500.00" becomes 500.0.
            // calculation formats that text in the US locale, which keeps the decimal point a dot
            // that parses.
            original_val = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));
            if (promo_type.equals("0")) {
                // OFF
                promo_type = "0";
            } else {
                //LOYALTY
                promo_type = "1";
                // For a loyalty promo, the cashback notice appears once the subtotal reaches the
                // minimum.
                if (Float.parseFloat(strMinimumAmount) <= original_val) {
                    showDialoges("Cashback will be credited in the form of ExampleMart Wallet balance within 48 hours after the items are dispatched.");
                }
            }

            // This path rejects the promo when the minimum is equal to or above the subtotal, so
            // the subtotal must exceed it. On rejection the promo id is cleared and the
            // applied-promo row stays hidden.
            if (Float.parseFloat(strMinimumAmount) >= original_val) {
                strPromoId = "0";
                showDialoges("Minimum transaction amount must be greater than or equal to Rs." + strMinimumAmount);
            } else {
                llbeforepromocode.setVisibility(View.GONE);
                llafterpromocode.setVisibility(View.VISIBLE);
                tvPromoTitle.setText(promo_code_name);
                // With a subtotal of 500 and 10 percent, dis_val is 50 and the view shows
                // "-Rs.50.00". An OFF promo then recomputes totals on 450, and a loyalty promo on
                // the full 500.
                dis_val = original_val * percentage_value / 100;
                String discount_val_str = String.format("%.2f", dis_val);
                tvDiscountAmount.setText("-Rs." + discount_val_str);
                Log.e("discount_val", "double-decimal " + tvDiscountAmount.getText().toString());
                if (promo_type.equals("0")) {
                    float final_salex_tax_value = original_val - dis_val;
                    Log.e("final_salex_tax_value", "final-salex-tax-value " + final_salex_tax_value);
                    adapter.calculation(final_salex_tax_value);
                } else {
                    float final_salex_tax_value = original_val;
                    Log.e("final_salex_tax_value", "final-salex-tax-value " + final_salex_tax_value);
                    adapter.calculation(final_salex_tax_value);
                    adapter.finalSubTotal(original_val);
                }
            }
        }
    }

    /**
     * Registers a receiver for the promo-applied broadcast. It runs the same discount logic as
     * onActivityResult with two differences: a subtotal equal to the minimum is accepted, and a
     * rejection is shown as a toast rather than a dialog.
     */
    public void getDataPromoCode() {
        try {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    LocalStorage.setCheckPromoCode(NewCheckoutActivity.this, "true");
                    strPromoId = intent.getStringExtra("promo_id");
                    strMinimumAmount = intent.getStringExtra("minimum_amount");
                    promo_code_name = intent.getStringExtra("percentage_name");
                    promo_type = intent.getStringExtra("promo_type");
                    percentage_value = intent.getFloatExtra("percentage_value", 0);
                    Log.e("onReceive", "percentage_name " + promo_code_name);
                    Log.e("onReceive", "percentage_value " + percentage_value);
                    Log.e("onReceive", "promo_type " + promo_type);
                    // The current amount text is parsed as the base, so it reflects any earlier
                    // wallet or quantity change.
                    original_val = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));
                    Log.e("lastval", "apply-minus-if: " + original_val);
                    Log.e("ApplyPromo", "order-amount: " + original_val);
                    Log.e("ApplyPromo", "Minimum-amount: " + Float.parseFloat(strMinimumAmount));
                    if (promo_type.equals("0")) {
                        // OFF
                        promo_type = "0";
                    } else {
                        //LOYALTY
                        promo_type = "1";
                    }

                    // Only a minimum strictly above the subtotal is refused. A minimum of 500
                    // passes with a subtotal of 500 and fails with 499.99.
                    if (Float.parseFloat(strMinimumAmount) > original_val) {
                        strPromoId ="0";
                        Toast.makeText(NewCheckoutActivity.this, "Minimum transaction amount must be greater than or equal to Rs." + strMinimumAmount, Toast.LENGTH_LONG).show();
                    } else {
                        llbeforepromocode.setVisibility(View.GONE);
                        llafterpromocode.setVisibility(View.VISIBLE);
                        tvPromoTitle.setText(promo_code_name);
                        dis_val = original_val * percentage_value / 100;
                        String discount_val_str = String.format("%.2f", dis_val);
                        tvDiscountAmount.setText("-Rs." + discount_val_str);
                        Log.e("discount_val", "double-decimal " + tvDiscountAmount.getText().toString());
                        // OFF promos lower the subtotal before the delivery charge and total are
                        // computed. Loyalty promos leave it unchanged.
                        if (promo_type.equals("0")) {
                            float final_salex_tax_value = original_val - dis_val;
                            Log.e("final_salex_tax_value", "final-salex-tax-value " + final_salex_tax_value);
                            adapter.calculation(final_salex_tax_value);
                        } else {
                            float final_salex_tax_value = original_val;
                            Log.e("final_salex_tax_value", "final-salex-tax-value " + final_salex_tax_value);
                            adapter.calculation(final_salex_tax_value);
                        }
                    }
                }
            };
            // The action string must match the one the sender uses. Registering through
            // registerAppReceiver means onDestroy removes this receiver.
            registerAppReceiver(receiver, new IntentFilter("start.fragment.action.havesomepromocode"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives an address chosen elsewhere. The four values replace whatever init read from
     * LocalStorage and are sent with the order.
     */
    public void getData() {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                strCustName = intent.getStringExtra("cus_name");
                strShippingAddress = intent.getStringExtra("shipping_address");
                strMobile = intent.getStringExtra("mobile");
                strAddressId = intent.getStringExtra("addrs_id");
                tvSetDeliveryAddress.setText(strShippingAddress);
            }
        };
        registerAppReceiver(receiver, new IntentFilter("start.fragment.action.selectAddress"));
    }

    /**
     * Adds the receiver to appReceivers, then registers it on the application context. From API 33
     * (TIRAMISU) the RECEIVER_NOT_EXPORTED flag keeps broadcasts from other apps out; older
     * versions use the plain overload.
     */
    private void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        appReceivers.add(receiver);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getApplicationContext().registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onDestroy() {
        // The receivers were registered on the application context, not on this activity, so they
        // must be removed here explicitly before super.onDestroy.
        for (BroadcastReceiver receiver : appReceivers) {
            getApplicationContext().unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Requests the cart for the stored customer id. The result arrives in onSuccess as
     * "getCartList" and replaces the adapter, which also discards arrCartCount. A JSONException is
     * only logged.
     */
    private void callAPI() {
        try {
            JSONObject mParams = new JSONObject();
            mParams.put("cus_id", LocalStorage.getCustomerId(this));

            Log.e("MemberParam", mParams.toString());
            WebService.getcartlist(this, mParams.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(UniveralObject response) {
        // Only "getCartList" is handled here. The adapter handles the add-to-cart and order
        // responses.
        switch (response.method) {
            case "getCartList":
                CartListData cartListData = (CartListData) response.response;
                Log.e("cartListData", "msg:" + cartListData.getMessage());
                try {
                    if (cartListData.isResult()) {
                        menuList = cartListData.getData();
                        min_delivery_amount = cartListData.getMin_delivery_amount();
                        tvHomeDelSubTitle.setText("Charge for delivery is applied if the total order amount is less than Rs " + min_delivery_amount);
                        // The wallet row is hidden only when the balance text is exactly "0.00".
                        // Any other text is parsed as the balance.
                        if (cartListData.getTotalWalletBalance().equals("0.00")) {
                            llWalletView.setVisibility(View.GONE);
                            strUseWalletAmnt = "0.00";
                        } else {
                            totalWalletAmt = Float.parseFloat(cartListData.getTotalWalletBalance());
                            tvWalletAmount.setText("Rs." + cartListData.getTotalWalletBalance());
                        }
                        // The tax rate comes from the first cart row. An empty data list throws
                        // here; the catch below only logs it, and no adapter is set.
                        tax_rate.setText("Sales Tax ( " + cartListData.getData().get(0).getTax() + "% )");
                        subTotalCartAmount = Float.parseFloat(cartListData.getTotalCartAmount());
                        // Each response builds a fresh adapter, so the per-row counts in
                        // arrCartCount start empty and are rebuilt as rows bind.
                        adapter = new HaveSomeItemAdapter(this, menuList, amount, tax, total_amount, tax_rate, Float.parseFloat(cartListData.getData().get(0).getTax()), btnOrderFood,ivApplyCode,llbeforepromocode,llafterpromocode,Float.parseFloat(cartListData.getDelivery_charge()),subTotalCartAmount);
                        rv_menu_item.setAdapter(adapter);

                    } else {
                        Toast.makeText(this, "" + cartListData.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

        }
    }

    /**
     * A failed cart request leaves the screen unchanged.
     */
    @Override
    public void onFaliure(String msg) {

    }


    /**
     * Inner, non-static adapter. Besides binding rows, it computes totals, sends add-to-cart and
     * order requests and handles their responses. It reads and writes activity fields such as
     * sub_total, total_amt, strPromoId and refresh_position.
     */
    public class HaveSomeItemAdapter extends RecyclerView.Adapter<HaveSomeItemAdapter.MyViewHolder> implements View.OnClickListener, DataResponse<UniveralObject> {
        Context context;
        public List<CartListData.DataBean> menuList;
        public ProgressDialog progressDoalog;
        ArrayList<Integer> list_id = new ArrayList<>();
        TextView amount, tax, total_amount, tax_rate;
        float product_tax;
        ImageView ivApplyCode;
        /**
         * Quantity shared across all rows. It holds the last value set by a bind or a tap.
         */
        int count = 0;
        /**
         * One entry per product id, holding quantity and price. callOrderPlaceAPI sends these
         * entries as the order's products, and when the list is empty no order is sent.
         */
        public ArrayList<HaveSomeCartItemData> arrCartCount = new ArrayList<>();
        Button btnOrderFood;
        LinearLayout llbeforepromocode, llafterpromocode;
        float delivery_charge;
        float prod_sub_total, Totalamount;
        /**
         * Inside the adapter, these fields hide the activity's fields of the same names.
         */
        private float subTotalCartAmount,grandTotalCartAmount;

        /**
         * The adapter registers itself as the order button's click listener, so ordering only
         * works once the cart response has created it.
         */
        public HaveSomeItemAdapter(Activity activity, List<CartListData.DataBean> menuList, TextView amount, TextView tax, TextView total_amount, TextView tax_rate, float productTax, Button btnOrderFood,ImageView ivApplyCode, LinearLayout llbeforepromocode, LinearLayout llafterpromocode, float delivery_charge,float subTotalCartAmount) {
            this.context = activity;
            this.menuList = menuList;
            this.amount = amount;
            this.tax = tax;
            this.total_amount = total_amount;
            this.product_tax = productTax;
            this.tax_rate = tax_rate;
            this.btnOrderFood = btnOrderFood;
            this.llbeforepromocode = llbeforepromocode;
            this.llafterpromocode = llafterpromocode;
            this.btnOrderFood.setOnClickListener(this);
            this.delivery_charge = delivery_charge;
            this.subTotalCartAmount = subTotalCartAmount;

        }

        @Override
        public void onSuccess(UniveralObject univeralObject) {
            // Handles the responses to the add-to-cart and order requests that this adapter sends.
            switch (univeralObject.method) {
                case "addToCart": {
                    AddToCartData addTocartData = (AddToCartData) univeralObject.response;
                    Log.e("addToCartData", "msg:" + addTocartData.getMessage());
                    // The server cart total replaces the adapter's subtotal. The next bind passes
                    // it to calculation, and callOrderPlaceAPI sends it as prod_sub_total.
                    subTotalCartAmount = Float.parseFloat(addTocartData.getTotalCartAmount());
                    // A quantity of 0 means the product has left the cart, so the row at
                    // refresh_position is removed. When no rows are left, the user is sent to Home
                    // and this screen closes.
                    if (addTocartData.getProdcut_quantity()==0){
                        menuList.remove(refresh_position);
                        notifyItemRemoved(refresh_position);
                        if (menuList.size()==0){
                            startActivity(new Intent(NewCheckoutActivity.this,Home.class));
                            finish();
                        }
                    }
                    // Broadcasts the new cart count under "start.fragment.action.cartcount" so
                    // receivers of that action can update.
                    Intent intent = new Intent();
                    intent.setAction("start.fragment.action.cartcount");
                    intent.putExtra("cartCount", addTocartData.getCart_count());
                    sendBroadcast(intent);

                    break;
                }

                case "orderPlaced": {
                    MyOrdersDetailsData orderPlacedData = (MyOrdersDetailsData) univeralObject.response;
                    Log.e("orderPlacedData", "msg:" + orderPlacedData.getMessage());
                    // On success the promo flags are cleared, and the thank-you screen receives
                    // the first returned order's id, amount and date plus the shipping address.
                    // Otherwise the server message is shown in a dialog.
                    if (orderPlacedData.isResult()) {
                        LocalStorage.setIsRemovePromo(NewCheckoutActivity.this, "false");
                        LocalStorage.setisPromoCodeApply(NewCheckoutActivity.this, "false");
                        LocalStorage.setFirstTimeLogin(NewCheckoutActivity.this, "true");
                        Intent intent = new Intent(NewCheckoutActivity.this, ThankYouActivity.class);
                        intent.putExtra("order_id",orderPlacedData.getData().get(0).getOrder_id());
                        intent.putExtra("order_amount",orderPlacedData.getData().get(0).getTotal_amt());
                        intent.putExtra("order_date",orderPlacedData.getData().get(0).getOrder_created());
                        intent.putExtra("order_address",strShippingAddress);
                        startActivity(intent);
                        finish();
                    } else {
                        showDialoges(orderPlacedData.getMessage());
                    }
                    break;
                }
            }
        }

        @Override
        public void onFaliure(String msg) {
            // Failures of the add-to-cart or order requests are only logged.
            Log.e("error", "" + msg);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates one cart row without attaching it, because the RecyclerView attaches it.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.checkout_cart_item_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        /**
         * Applies or removes the wallet against the amount on screen. With a wallet of 500 and an
         * amount of 300: wallet_amt is "300.00", the balance shows "Rs.200.0", and calculation(0)
         * leaves only any delivery charge. With a wallet of 100 and an amount of 300: wallet_amt
         * is "100.00", the balance shows "Rs.0.0", and totals are recomputed on 200.
         */
        private void withWalletBalance(float totalWalletAmt, boolean isChecked) {
            if (isChecked) {
                strIsWallet = "1";
                float total_amt = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));
                Log.e("WalletBalance", "wallet-amnt: " + total_amt);
                if (total_amt < totalWalletAmt) {
                    strUseWalletAmnt = "" + String.format(Locale.US, "%.2f", total_amt);
                    tvWalletAmount.setText("Rs." + (totalWalletAmt - total_amt));
                    // This value is 0, so the subtotal becomes zero when the wallet covers all of
                    // it.
                    float new_amount = total_amt - total_amt;
                    calculation(new_amount);

                } else {
                    total_amt = total_amt - totalWalletAmt;
                    strUseWalletAmnt = "" + String.format(Locale.US, "%.2f", totalWalletAmt);
                    tvWalletAmount.setText("Rs." + "0.0");

                    // The discount text is recomputed on the reduced amount, so 10 percent of 200
                    // gives "-Rs.20.00".
                    String discount_val_str = String.format("%.2f", percentage_value * total_amt / 100);
                    tvDiscountAmount.setText("-Rs." + discount_val_str);
                    adapter.finalSubTotal(total_amt);
                    calculation(total_amt);
                }
            } else {
                strIsWallet = "0";
                strUseWalletAmnt = "0.00";
                // While the remove-promo flag is "true", unchecking does nothing more. Otherwise
                // totals are zeroed, the full balance is shown again, any promo is hidden and its
                // flags cleared, and the cart is reloaded so the totals are rebuilt.
                if (LocalStorage.getIsRemovePromo(NewCheckoutActivity.this).equals("true")) {
                    Log.e("Checkbox", "unselect-call");
                } else {
                    calculation(0);
                    // The parameter hides the activity field of the same name, so the qualified
                    // name is needed to read the stored balance.
                    tvWalletAmount.setText("Rs." + NewCheckoutActivity.this.totalWalletAmt);
                    llafterpromocode.setVisibility(View.GONE);
                    llbeforepromocode.setVisibility(View.VISIBLE);
                    LocalStorage.setCheckPromoCode(NewCheckoutActivity.this, "false");
                    LocalStorage.setisPromoCodeApply(NewCheckoutActivity.this, "false");
                    callAPI();
                }
            }
        }

        /**
         * Overwrites only the sub_total sent with the order and leaves the on-screen totals as
         * they are.
         */
        private void finalSubTotal(float val) {
            sub_total = "" + val;
            Log.e("finalSubTotal", "sub_total " + sub_total);

        }

        /**
         * Turns a subtotal into on-screen totals and order fields: the amount, the delivery charge
         * (kept in finaltax) and the grand total. With a minimum of 500 and a charge of 40 under
         * home delivery, 450 gives a charge of 40.00 and a total of 490.00, while 500 gives no
         * charge and 500.00. Takeaway always gives no charge.
         */
        private void calculation(float val) {
            sub_total = "" + val;
            amount.setText("Rs." + String.format(Locale.US, "%.2f",val));
            Log.e("Calculation", "itemTotal " + val);
            // Sent as the order's tax field. It is the rate from the first cart row, not an
            // amount.
            strTax = "" + product_tax;

            Log.e("delivery_type", "value=" + delivery_type);

                    if (delivery_type.equals("1")) {
                        // Home delivery becomes free once the subtotal reaches the minimum from
                        // the cart response. min_delivery_amount must already be set, so this
                        // depends on that response.
                        if (val >= Float.parseFloat(min_delivery_amount)){
                            deliChargeVal = 0.0f;
                            finaltax = deliChargeVal;
                            // String.valueOf of 0.0f yields "0.0", so a free charge shows as
                            // "Rs.0.0" rather than with two decimals.
                            tvDeliveryChargeRate.setText("Rs." + String.valueOf(deliChargeVal));
                        }else {
                            deliChargeVal = delivery_charge;
                            finaltax = deliChargeVal;
                            DecimalFormat df = new DecimalFormat("0.00");
                            String deliveryChargeText = df.format(deliChargeVal);
                            tvDeliveryChargeRate.setText("Rs." + deliveryChargeText);
                        }
                    } else {
                        deliChargeVal = 0.0f;
                        finaltax = deliChargeVal;
                        tvDeliveryChargeRate.setText("Rs." + String.valueOf(deliChargeVal));
                    }


            DecimalFormat df = new DecimalFormat("0.00");
            String taxText = df.format(finaltax);
            tax.setText("Rs." + taxText);

        // Rounds the charge to two decimals using US symbols, so the formatted text always has a
        // dot that Float.parseFloat accepts.
        DecimalFormat decimalFormat = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
        float roundedTax = Float.parseFloat(decimalFormat.format(finaltax));
        // For example 40.00 + 450.0 = 490.0, which is formatted as "490.00" for both total_amt and
        // the total view.
        float grand_total_sub_total = roundedTax + val;

        String final_sub_total = String.format(Locale.US, "%.2f", grand_total_sub_total);
            total_amt= final_sub_total;
            total_amount.setText("Rs." + total_amt);
        }

        /**
         * Only recolours the order button: range_bg_color_app when arrCartCount is empty,
         * colorPrimary otherwise; the click listener stays active either way. API 23 and up reads
         * the colour from resources, while older versions go through ContextCompat.
         */
        private void makeEnableDisable() {
            if (arrCartCount.size() == 0) {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    btnOrderFood.setBackgroundColor(context.getResources().getColor(R.color.range_bg_color_app));
                }else {
                    btnOrderFood.setBackgroundColor(ContextCompat.getColor(context,R.color.range_bg_color_app));
                }
            } else {
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {
                    btnOrderFood.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));

                }else {
                    btnOrderFood.setBackgroundColor(ContextCompat.getColor(context,R.color.colorPrimary));
                }
            }
        }

        /**
         * Fills the row from menuList, records its product in arrCartCount, then wires the + and -
         * controls.
         */
        @Override
        public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
            holder.tv_menuItemName.setText(menuList.get(position).getProduct_title());
            holder.tvMenuItemDescription.setText(menuList.get(position).getProduct_description());
            holder.tvShowCustomProduct.setText(menuList.get(position).getProduct_size());
            holder.tvShowCustomProduct.setBackgroundResource(0);
            holder.tvActualPrice.setText("Rs." + menuList.get(holder.getAdapterPosition()).getActual_price());
            Glide.with(NewCheckoutActivity.this)
                    .load(menuList.get(position).getProduct_item_img())
                    .apply(new RequestOptions().fitCenter())
                    .into(holder.ivProductImg);
            // Runs on every bind, so scrolling or a row removal puts the totals back to the last
            // server cart total. That replaces any amounts computed by earlier taps.
            calculation(subTotalCartAmount);

            final HaveSomeCartItemData haveSomeCartItemData = new HaveSomeCartItemData();
            boolean isBoundBefore = false;
            // Keeps one entry per product id. An existing entry for this product is replaced by
            // the new object; otherwise the object is added below. The quantity shown here is
            // overwritten at the end of the bind.
            for (int i = 0; i < arrCartCount.size(); i++) {
                if (arrCartCount.get(i).getItemID() == Integer.parseInt(menuList.get(position).getChild_pro_id())) {
                    holder.tv_quantity.setText("" + arrCartCount.get(i).getItemCount());
                    arrCartCount.set(i, haveSomeCartItemData);
                    isBoundBefore = true;
                }
            }
            count = Integer.parseInt(menuList.get(position).getFinal_quantity());

            haveSomeCartItemData.setItemID(Integer.parseInt(menuList.get(position).getChild_pro_id()));
            haveSomeCartItemData.setItemCount(Integer.parseInt(menuList.get(position).getFinal_quantity()));
            // Line price is quantity * actual price, so 3 * 49.5 = 148.5.
            haveSomeCartItemData.setItemPrice(Integer.parseInt(menuList.get(position).getFinal_quantity()) * Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price()));
            if (!isBoundBefore) {
                arrCartCount.add(haveSomeCartItemData);
            }
            // After a bind the row shows the server's final_quantity, and the + and - handlers
            // read the quantity back from this text.
            holder.tv_quantity.setText("" + Integer.parseInt(menuList.get(position).getFinal_quantity()));
            Log.e("Calculation", "First-subTotal:" + Float.parseFloat(amount.getText().toString().replace("Rs.", "")));
            haveSomeCartItemData.getItemPrice();

            // Minus reads the quantity from the row text, lowers it by one and sends it to the
            // server. It then updates arrCartCount and the totals locally without waiting for the
            // response.
            holder.tv_less.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved so the addToCart response knows which row to remove if the quantity
                    // reaches 0.
                    refresh_position = holder.getAdapterPosition();
                    Log.e("pos","refresh_position:"+refresh_position);
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count = count - 1;

                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cus_id",LocalStorage.getCustomerId(NewCheckoutActivity.this));
                        jsonObject.put("product_id",menuList.get(holder.getAdapterPosition()).getChild_pro_id());
                        jsonObject.put("product_quantity",count);

                        // For pack size 0 the unit price is the row's actual price. Otherwise each
                        // customize item overwrites product_totalamt, so the price of the last one
                        // is sent.
                        if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id())==0){
                            jsonObject.put("product_totalamt",menuList.get(holder.getAdapterPosition()).getActual_price());
                        }else {
                            for (int i = 0; i <menuList.get(holder.getAdapterPosition()).getCustomize_item().size() ; i++) {
                                jsonObject.put("product_totalamt",menuList.get(holder.getAdapterPosition()).getCustomize_item().get(i).getActual_price());
                            }
                        }

                        jsonObject.put("pcksize_id",menuList.get(holder.getAdapterPosition()).getPcksize_id());
                        jsonObject.put("distri_id",menuList.get(holder.getAdapterPosition()).getDistri_id());
                        Log.e("addToCart", jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    calladdtocartapi(jsonObject.toString());

                    // While the quantity stays positive, this product's entry keeps its new count
                    // and the totals drop by one unit price.
                    if (count > 0) {
                        boolean isItemExist = false;
                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                // The object built in this bind is the one stored for this
                                // product, so updating it also updates arrCartCount.
                                haveSomeCartItemData.setItemCount(count);
                                isItemExist = true;
                                break;
                            }
                        }
                        if (!isItemExist) {
                            arrCartCount.add(haveSomeCartItemData);
                        }
                        holder.tv_quantity.setText("" + count);

                        // Without a promo, the unit price is taken off the amount on screen, so
                        // 500.00 - 49.5 = 450.5.
                        if (LocalStorage.getisPromoCodeApply(NewCheckoutActivity.this).equals("false")){
                            float current_amt = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));
                            // stays 0 when the item is not found in the cart list
                            float total_amt = 0;
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id())==0){
                                        total_amt = current_amt - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                                    }else {
                                        for (int j = 0; j <menuList.get(holder.getAdapterPosition()).getCustomize_item().size() ; j++) {
                                            total_amt = current_amt - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(j).getActual_price());
                                        }
                                    }
                                    break;
                                }
                            }
                            calculation(total_amt);
                        }else {
                            llafterpromocode.setVisibility(View.GONE);
                            strPromoId = "0";
                            llbeforepromocode.setVisibility(View.VISIBLE);
                            float total_amt = 0;
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id())==0){
                                        total_amt = original_val - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                                    }else {
                                        for (int j = 0; j <menuList.get(holder.getAdapterPosition()).getCustomize_item().size() ; j++) {
                                            total_amt = original_val - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(j).getActual_price());
                                        }
                                    }
                                    break;
                                }
                            }
                            calculation(total_amt);
                            LocalStorage.setisPromoCodeApply(NewCheckoutActivity.this, "false");
                        }
                    } else {
                        count = 0;
                        haveSomeCartItemData.setItemCount(0);
                        if (LocalStorage.getisPromoCodeApply(NewCheckoutActivity.this).equals("false")){
                            float total_amt = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    total_amt = total_amt - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                                    arrCartCount.remove(i);
                                    break;
                                }
                            }
                            calculation(total_amt);
                        }else{
                            llafterpromocode.setVisibility(View.GONE);
                            strPromoId = "0";
                            llbeforepromocode.setVisibility(View.VISIBLE);
                            float total_amt = 0;
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {

                                    if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id())==0){
                                        total_amt = original_val - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price());
                                    }else {
                                        for (int j = 0; j <menuList.get(holder.getAdapterPosition()).getCustomize_item().size() ; j++) {
                                            total_amt = original_val - Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(j).getActual_price());
                                        }
                                    }
                                    break;
                                }
                            }
                            calculation(total_amt);
                            LocalStorage.setisPromoCodeApply(NewCheckoutActivity.this, "false");
                        }
                    }
                }

            });

            // Plus follows the same flow as minus, but raises the quantity by one and adds the
            // unit price. The whole handler sits in a try block, so a parse failure is only
            // logged.
            holder.tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        firstcall = true;
                        refresh_position = holder.getAdapterPosition();
                        Log.e("pos","refresh_position:"+refresh_position);

                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        count = count + 1;

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("cus_id",LocalStorage.getCustomerId(NewCheckoutActivity.this));
                            jsonObject.put("product_id",menuList.get(holder.getAdapterPosition()).getChild_pro_id());
                            jsonObject.put("product_quantity",count);

                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id())==0){
                                jsonObject.put("product_totalamt",menuList.get(holder.getAdapterPosition()).getActual_price());
                            }else {
                                for (int i = 0; i <menuList.get(holder.getAdapterPosition()).getCustomize_item().size() ; i++) {
                                    jsonObject.put("product_totalamt",menuList.get(holder.getAdapterPosition()).getCustomize_item().get(i).getActual_price());
                                }
                            }

                            jsonObject.put("pcksize_id",menuList.get(holder.getAdapterPosition()).getPcksize_id());
                            jsonObject.put("distri_id",menuList.get(holder.getAdapterPosition()).getDistri_id());
                            Log.e("addToCart", jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        calladdtocartapi(jsonObject.toString());

                        boolean isItemExist = false;
                        for (int i = 0; i < arrCartCount.size(); i++) {
                            if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                haveSomeCartItemData.setItemCount(count);
                                isItemExist = true;
                                break;
                            }
                        }
                        if (!isItemExist) {
                            arrCartCount.add(haveSomeCartItemData);
                        }
                        holder.tv_quantity.setText("" + count);

                        // Without a promo, the unit price is added to the amount on screen, so
                        // 450.5 + 49.5 = 500.0.
                        if (LocalStorage.getisPromoCodeApply(NewCheckoutActivity.this).equals("false")){
                            float current_amt = Float.parseFloat(amount.getText().toString().replace("Rs.", ""));
                            // stays 0 when the item is not found in the cart list
                            float total_amt = 0;
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getPcksize_id())==0){
                                        total_amt = Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price()) + current_amt;
                                    }else {
                                        for (int j = 0; j <menuList.get(holder.getAdapterPosition()).getCustomize_item().size() ; j++) {
                                            total_amt = Float.parseFloat(menuList.get(holder.getAdapterPosition()).getCustomize_item().get(j).getActual_price()) + current_amt;
                                        }
                                    }
                                    break;
                                }
                            }
                            calculation(total_amt);
                        }else{
                            // With a promo, the promo is cleared and the actual price is added to
                            // original_val. This branch does not look at customize items.
                            llafterpromocode.setVisibility(View.GONE);
                            strPromoId = "0";
                            llbeforepromocode.setVisibility(View.VISIBLE);

                            float total_amt = 0;
                            for (int i = 0; i < arrCartCount.size(); i++) {
                                if (Integer.parseInt(menuList.get(holder.getAdapterPosition()).getChild_pro_id()) == arrCartCount.get(i).getItemID()) {
                                    total_amt = Float.parseFloat(menuList.get(holder.getAdapterPosition()).getActual_price()) + original_val;
                                    break;
                                }
                            }
                            calculation(total_amt);
                            LocalStorage.setisPromoCodeApply(NewCheckoutActivity.this, "false");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }


        /**
         * Sends the add-to-cart body, handing both the adapter and the activity to WebService. The
         * adapter's onSuccess holds the addToCart handling.
         */
        private void calladdtocartapi(String requestBody) {
            WebService.addtocart(this, requestBody, NewCheckoutActivity.this);

        }

        /**
         * A null list counts as empty.
         */
        @Override
        public int getItemCount() {
            if (this.menuList != null) {
                return menuList.size();
            } else {
                return 0;
            }
        }

        /**
         * Checks run in order and stop at the first failure: address, then delivery type. For home
         * delivery they then check the "Date" and "Time" placeholders; for both types, a guest id
         * of "000" opens login instead of ordering. Takeaway orders are also refused while the
         * payment mode is "1".
         */
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btnOrderFood:
                    if (strShippingAddress == null) {
                        Toast.makeText(getApplicationContext(), "Please Select Delivery Address", Toast.LENGTH_SHORT).show();
                    }else if (delivery_type.equals("")) {
                        Toast.makeText(getApplicationContext(), "Please select at least one delivery type", Toast.LENGTH_LONG).show();
                    }else if (delivery_type.equals("1")) {
                        if (tvSetDate.getText().toString().equals("Date")) {
                            Toast.makeText(getApplicationContext(), "Please select delivery date", Toast.LENGTH_SHORT).show();
                        } else if (tvSetTime.getText().toString().equals("Time")) {
                            Toast.makeText(getApplicationContext(), "Please select delivery time", Toast.LENGTH_SHORT).show();
                        }else if (LocalStorage.getCustomerId(NewCheckoutActivity.this).equals("000")){
                            startActivity(new Intent(NewCheckoutActivity.this,LoginActivity.class));
                        }else {
                            callOrderPlaceAPI();
                        }
                    }else if (LocalStorage.getCustomerId(NewCheckoutActivity.this).equals("000")){
                        startActivity(new Intent(NewCheckoutActivity.this,LoginActivity.class));
                    }else {
                        if (strPaymentMode.equals("1")) {
                            Toast.makeText(getApplicationContext(), "online mode is not activated yet. please select COD mode.", Toast.LENGTH_LONG).show();
                        } else {
                            callOrderPlaceAPI();
                        }
                    }
                    break;
            }
        }

        /**
         * Builds the order from the current fields and sends it. When arrCartCount is empty,
         * nothing is sent and nothing is shown.
         */
        private void callOrderPlaceAPI() {
            if (arrCartCount.size() > 0) {
                Log.e("arrCartCount", "size: " + arrCartCount.size());
                try {
                    jsonArray = new JSONArray();
                    // Each entry becomes a prod_id and a quantity, both as strings. Product 12
                    // with 3 units gives "12" and "3".
                    for (int i = 0; i < arrCartCount.size(); i++) {
                        JSONObject object = new JSONObject();
                        try {
                            object.put("prod_id", "" + arrCartCount.get(i).getItemID());
                            object.put("quantity", "" + arrCartCount.get(i).getItemCount());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        jsonArray.put(object);
                    }

                    Log.e("JSONArray", "checkout:arr " + jsonArray.toString());

                    JSONObject jsonObj = new JSONObject();
                    jsonObj.put("cus_id", LocalStorage.getCustomerId(NewCheckoutActivity.this));
                    jsonObj.put("cus_name",strCustName);
                    jsonObj.put("address_id",strAddressId);
                    jsonObj.put("distri_id", distri_id);
                    jsonObj.put("shipping_addrs", strShippingAddress);
                    jsonObj.put("mobile",strMobile);
                    // total_amt and sub_total hold what the last calculation or finalSubTotal call
                    // stored, so they match the totals currently on screen.
                    jsonObj.put("total_amt", total_amt);
                    jsonObj.put("status", "0");
                    jsonObj.put("cash_received", "0");
                    jsonObj.put("order_created", currDate);
                    jsonObj.put("delivery_type",delivery_type);
                    jsonObj.put("sub_total",sub_total);
                    jsonObj.put("tax", strTax);
                    // Without the wallet, wallet_amt is forced to "0.00" even if an earlier amount
                    // was stored.
                    if (strIsWallet.equals("0")) {
                        jsonObj.put("is_wallet", "0");
                        strUseWalletAmnt = "0.00";
                    } else {
                        jsonObj.put("is_wallet", "1");
                    }
                    jsonObj.put("wallet_amt",strUseWalletAmnt);
                    // Home delivery sends the date text and the slot text joined by a space;
                    // takeaway sends "0".
                    if (delivery_type.equals("1")){
                        jsonObj.put("home_delivery_time",tvSetDate.getText().toString().trim()+" "+tvSetTime.getText().toString().trim());
                    }else {
                        jsonObj.put("home_delivery_time","0");
                    }
                    jsonObj.put("payment_mode",strPaymentMode);
                    jsonObj.put("promo_id", strPromoId);
                    jsonObj.put("promo_type",promo_type);
                    // Home delivery sends the charge from the last calculation as a number, and
                    // takeaway sends the string "0.00".
                    if (delivery_type.equals("1")){
                        jsonObj.put("delivery_charge",deliChargeVal);
                    }else {
                        jsonObj.put("delivery_charge","0.00");
                    }
                    // This is the adapter's server cart total, not the sub_total that may include
                    // a discount.
                    jsonObj.put("prod_sub_total",subTotalCartAmount);
                    jsonObj.put("products",jsonArray);

                    Log.e("OrderPlaceReq",jsonObj.toString());

                    orderPlacedAPI(jsonObj.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        /**
         * Sends the order, and the adapter's onSuccess handles the "orderPlaced" response.
         */
        private void orderPlacedAPI(String requestBody) {
            WebService.orderplaced(this, requestBody, NewCheckoutActivity.this);
        }


        /**
         * Looks up each row's views once when it is inflated, so binds can reuse them.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder
        {
            ImageView ivProductImg;
            TextView tv_menuItemName,tvMRPPrice,tvActualPrice,tvMenuItemDescription,tvShowCustomProduct,
                    tv_less, tv_quantity,tv_add;
            LinearLayout llAddItem,llEmptyItem;

            public MyViewHolder(View itemView) {
                super(itemView);
                tvShowCustomProduct = (TextView) itemView.findViewById(R.id.tvShowCustomProduct);
                tvMRPPrice = (TextView) itemView.findViewById(R.id.tvMRPPrice);
                tvActualPrice = (TextView) itemView.findViewById(R.id.tvActualPrice);
                ivProductImg = (ImageView) itemView.findViewById(R.id.ivProductImg);
                tv_menuItemName = (TextView)itemView.findViewById(R.id.tv_menuItemName);
                tv_less = (TextView) itemView.findViewById(R.id.tv_less);
                tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
                tv_add = (TextView) itemView.findViewById(R.id.tv_add);
                tvMenuItemDescription = (TextView) itemView.findViewById(R.id.tvMenuItemDescription);
                llEmptyItem = (LinearLayout) itemView.findViewById(R.id.llEmptyItem);
                llAddItem = (LinearLayout) itemView.findViewById(R.id.llAddItem);
            }
        }
    }
    /**
     * Offers eight slot radio buttons. Each tap stores that button's label, Cancel clears the
     * choice, and Set validates it before writing it to the time field.
     */
    void showDeliveryTimeSlotDialoge(){
        final Dialog dialog =  new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialoge_time_slot);
        dialog.setCanceledOnTouchOutside(false);

        TextView tvCancel = (TextView)dialog.findViewById(R.id.tvCancel);
        TextView tvSetTimeSlot = (TextView) dialog.findViewById(R.id.tvSetTimeSlot);
        RadioGroup radioAvailableSlotGroup = (RadioGroup) dialog.findViewById(R.id.radioAvailableSlotGroup);
        RadioButton rdfirstslot = (RadioButton) dialog.findViewById(R.id.rdfirstslot);
        RadioButton rdsecondslot = (RadioButton) dialog.findViewById(R.id.rdsecondslot);
        RadioButton rdthirdslot = (RadioButton) dialog.findViewById(R.id.rdthirdslot);
        RadioButton rdfourthslot = (RadioButton) dialog.findViewById(R.id.rdfourthslot);
        RadioButton rdfifthslot = (RadioButton) dialog.findViewById(R.id.rdfifthslot);
        RadioButton rdsixthslot = (RadioButton) dialog.findViewById(R.id.rdsixthslot);
        RadioButton rdsevenslot = (RadioButton) dialog.findViewById(R.id.rdsevenslot);
        RadioButton rdeigthslot = (RadioButton) dialog.findViewById(R.id.rdeigthslot);

        // Each slot listener copies its own button's label; the radio group has no listener of its
        // own.
        rdsevenslot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTimeSlot = rdsevenslot.getText().toString();
                Log.e("SelectTIme","" + selectedTimeSlot);
            }
        });
        rdeigthslot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTimeSlot = rdeigthslot.getText().toString();
                Log.e("SelectTIme","" + selectedTimeSlot);

            }
        });
        rdfirstslot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTimeSlot = rdfirstslot.getText().toString();
                Log.e("SelectTIme","" + selectedTimeSlot);
            }
        });
        rdsecondslot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTimeSlot = rdsecondslot.getText().toString();
                Log.e("SelectTIme","" + selectedTimeSlot);
            }
        });
        rdthirdslot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTimeSlot = rdthirdslot.getText().toString();
                Log.e("SelectTIme","" + selectedTimeSlot);
            }
        });
        rdfourthslot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTimeSlot = rdfourthslot.getText().toString();
                Log.e("SelectTIme","" + selectedTimeSlot);
            }
        });
        rdfifthslot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTimeSlot = rdfifthslot.getText().toString();
                Log.e("SelectTIme","" + selectedTimeSlot);
            }
        });
        rdsixthslot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTimeSlot = rdsixthslot.getText().toString();
                Log.e("SelectTIme","" + selectedTimeSlot);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedTimeSlot = "";
                dialog.dismiss();
            }
        });
        // Set splits the label on "To" and checks the end time. For today's date the end must be
        // after the current time; other dates accept any slot.
        tvSetTimeSlot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // "10:00 AM To 12:00 PM" splits into "10:00 AM " and " 12:00 PM", and index 1
                    // trimmed is the end time. With no slot chosen there is no index 1, so the
                    // exception is caught and the dialog just closes.
                    strTimeSlotarr = selectedTimeSlot.split("To");

                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss a");
                    String currentDateTimeString = sdf.format(new Date());
                    // dateTime[0] is today as dd-MM-yyyy, the same pattern the date picker writes,
                    // so the two texts can be compared directly.
                    String[] dateTime = currentDateTimeString.split(" ");

                    String currentTimes = new SimpleDateFormat("hh:mm a").format(new Date());
                    // Both times are parsed with the same "hh:mm a" pattern, so only the time of
                    // day is compared.
                    Date currentTime = parseDate(currentTimes);
                    Log.e("Timeerrrrr :", "===> currentTimes " + currentTime);
                    Log.e("Timeerrrrr :", "===> strTimeSlotarr " + strTimeSlotarr[1].trim());
                    Date slot_time = parseDate(strTimeSlotarr[1].trim());
                    if (tvSetDate.getText().toString().trim().equals(dateTime[0])) {
                        if (slot_time.after(currentTime)) {
                            Log.e("Timeerrrrr :", "===> " + "is after from current time");
                            tvSetTime.setText(selectedTimeSlot.trim());
                        } else {
                            Log.e("Timeerrrrr :", "===> " + "is before from current time");
                            showDialoges("We regret to inform you that we cannot place your order as you've exceeded the time limit.Sorry for the inconvenience!");
                        }
                    } else {
                        tvSetTime.setText(selectedTimeSlot.trim());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // The dialog closes whether or not the slot was accepted.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Parses a 12-hour "hh:mm a" time in the US locale. Text that cannot be parsed yields new
     * Date(0) instead of an exception.
     */
    private Date parseDate(String date) {

        final String inputFormat = "hh:mm a";
        SimpleDateFormat inputParser = new SimpleDateFormat(inputFormat, Locale.US);
        try {
            return inputParser.parse(date);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /**
     * Handles the views registered in init by id; ids without a case do nothing.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.llbeforepromocode:
                // Opens the coupon screen for this store with request code 100, and the result
                // comes back through onActivityResult.
                intent = new Intent(NewCheckoutActivity.this, ApplyCouponActivity.class);
                intent.putExtra("store_id",distri_id);
                startActivityForResult(intent, 100);
                break;
            case R.id.tvRemovePromoCode:
                // Removing a promo resets its id, kind and flags, forgets the tracked counts,
                // zeroes the totals and reloads the cart so the totals are rebuilt from the
                // server.
                promo_type = "0";
                strPromoId = "0";
                llafterpromocode.setVisibility(View.GONE);
                llbeforepromocode.setVisibility(View.VISIBLE);
                LocalStorage.setIsRemovePromo(this, "false");
                LocalStorage.setCheckPromoCode(this, "false");
                LocalStorage.setisPromoCodeApply(this, "false");
                adapter.arrCartCount.clear();
                adapter.calculation(0);
                tvWalletAmount.setText("Rs." + totalWalletAmt);
                // If the box was checked, this fires its listener. Because the remove flag was
                // just set to "false", the listener's unchecked branch also zeroes totals and
                // calls callAPI.
                chk_use_wallet.setChecked(false);
                callAPI();
                break;
            case R.id.tvSetDate:
                // Get Current Date
                final Calendar c = Calendar.getInstance();
                mYear = c.get(Calendar.YEAR);
                mMonth = c.get(Calendar.MONTH);
                mDay = c.get(Calendar.DAY_OF_MONTH);
                // The picker's month is zero-based, so 1 is added. Day and month are zero-padded,
                // so day 5 in month index 2 gives "05-03-" followed by the year.
                DatePickerDialog mDatePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker datepicker, int selectedyear, int selectedmonth, int selectedday) {
                        selectedmonth = selectedmonth + 1;
                        String strMonth = "", strDay = "";
                        if (selectedmonth < 10) {
                            strMonth = "0" + selectedmonth;
                        } else {
                            strMonth = selectedmonth + "";
                        }
                        if (selectedday < 10) {
                            strDay = "0" + selectedday;
                        } else {
                            strDay = selectedday + "";
                        }

                        selectedDateSlot = strDay + "-" +strMonth + "-" + selectedyear;
                        Log.e("selectedDateSlot","" + selectedDateSlot);
                        tvSetDate.setText(strDay + "-" +strMonth + "-" + selectedyear);
                    }
                }, mYear, mMonth, mDay);
                // A minimum date of now minus one second allows today but no earlier day.
                mDatePicker.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                mDatePicker.show();
                break;
            case R.id.tvSetTime:
                // A time slot can only be picked after a date, because the slot check compares
                // against that date.
                if (selectedDateSlot.equals("")){
                    Toast.makeText(getApplicationContext(),"Please select delivery date first!",Toast.LENGTH_SHORT).show();
                }else {
                    showDeliveryTimeSlotDialoge();
                }

                break;
            case R.id.tvChangeLocation:
                // Flags that the address list was opened from checkout. An address that arrives as
                // a selectAddress broadcast is taken by the receiver registered in getData.
                LocalStorage.setChnageAddressFromCheckout(this, "true");
                startActivity(new Intent(this, AddressListActivity.class));
                break;
        }
    }

    /**
     * Sets a calendar for today to the given hour and minute and compares it with now; the result
     * is only logged.
     */
    public void checkOnTimeSet(TimePicker timePicker, int hourOfDay, int minute){
        Calendar datetime = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
        datetime.set(Calendar.MINUTE, minute);
        Log.e("CurrentTime","datetime " + datetime.getTimeInMillis());
        Log.e("CurrentTime","c " + c.getTimeInMillis());

        if (datetime.getTimeInMillis() > c.getTimeInMillis()) {
            //it's after current
            Log.e("CurrentTime","after");
        } else {
            Log.e("CurrentTime","before");
        }

    }

    /**
     * Online payment cannot be chosen. Tapping radio_ninjas shows a toast and re-checks
     * radio_pirates, and both cases leave strPaymentMode at "0".
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.radio_ninjas:
                if (checked) {
                    Toast.makeText(getApplicationContext(), "online mode is not activated yet!", Toast.LENGTH_SHORT).show();
                }
                strPaymentMode = "0";
                radio_pirates.setChecked(true);
                break;

            case R.id.radio_pirates:
                if (checked)
                    Toast.makeText(getApplicationContext(), "You select Cash on delivery", Toast.LENGTH_SHORT).show();
                strPaymentMode = "0";
                break;
        }
    }
}
