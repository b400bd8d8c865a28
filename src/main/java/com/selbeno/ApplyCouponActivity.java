/*
 * Shows a store's promo codes and lets the customer submit a typed code, handing the accepted
 * promo back to the screen that opened it. onCreate reads the store id from the launching intent
 * and binds the views. Every onResume then requests the promo list. Both web requests report to
 * onSuccess, which picks the payload type by the response's method name. A text watcher keeps the
 * trimmed code in strSearchTitle, which the apply button reads before it sends the apply request;
 * an accepted code is returned as result code 100 and the screen closes.
 */
package com.selbeno;

import adapter.CouponCodeAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dataresponse.DataResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import model.ApplyPromoCodeData;
import model.CouponCodeListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Serves as its own click listener, used only for the back arrow, and as the callback for both web
 * service requests.
 */
public class ApplyCouponActivity extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject> {

    private TextView txt_apply;
    private EditText et_Search;
    private TextView tvHeaderName;
    ImageView iv_back;
    private RecyclerView rvList;
    /**
     * Replaced by each successful list response and handed to a freshly built adapter.
     */
    List<CouponCodeListData.DataBean> arrCouponlist;
    LinearLayoutManager linearLayoutManager;
    CouponCodeAdapter couponCodeAdapter;
    /**
     * Store id taken from the "store_id" intent extra; it stays null when the intent has no
     * extras.
     */
    private String distri_id;
    /**
     * Trimmed contents of the search field, rewritten on every keystroke; it is null until the
     * user first types.
     */
    private String strSearchTitle;
    /**
     * Today's date as four-digit year, two-digit month and two-digit day joined by dashes; it is
     * set once in init and passed to every list adapter.
     */
    String currDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_coupon);

        Bundle extras = getIntent().getExtras();
        Log.d("Bundle", "ProductList");
        if (extras != null) {
            distri_id = extras.getString("store_id");
        }
        // Views are bound here, before onResume starts the first request, so onSuccess always
        // finds rvList set.
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than onCreate reloads the list each time the screen
        // returns to the foreground.
        callAPI();
    }

    /**
     * Only page "1" is ever requested. The reply arrives later in onSuccess under "promosList",
     * and a JSONException is only printed.
     */
    private void callAPI() {
        try {
            JSONObject promoListParam = new JSONObject();
            promoListParam.put("distri_id", distri_id);
            promoListParam.put("page", "1");
            Log.e("getAddressListReq", promoListParam.toString());
            WebService.promoslist(ApplyCouponActivity.this, promoListParam.toString(), ApplyCouponActivity.this);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void init() {

        Date c = new Date();
        // Formats in the device's default time zone, so the date can differ from a server's date
        // near midnight.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        currDate = df.format(c);
        System.out.println(currDate);
        Log.e("TodayDate", "currDate " + currDate);

        et_Search = (EditText) findViewById(R.id.et_Search);
        txt_apply = (TextView) findViewById(R.id.txt_apply);
        tvHeaderName = (TextView) findViewById(R.id.tvHeaderName);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        rvList = (RecyclerView) findViewById(R.id.rvList);
        tvHeaderName.setText("");
        txt_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null means the field was never edited. An empty string means it was cleared or
                // held only spaces, since the watcher trims it. Both cases show the same prompt,
                // and only a non-empty code reaches the server.
                if (strSearchTitle == null) {
                    Toast.makeText(getApplicationContext(), "Please Enter Promo Code", Toast.LENGTH_SHORT).show();
                } else if (strSearchTitle.length() > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        // The request pairs the stored customer id with the code. The reply comes
                        // back to onSuccess under "applyPromoCode".
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(ApplyCouponActivity.this));
                        jsonObject.put("promo_code", "" + strSearchTitle);
                        Log.e("param", jsonObject.toString());

                        callapi(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Please Enter Promo Code", Toast.LENGTH_SHORT).show();
                }
            }
        });

        et_Search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Reads the field itself rather than the callback argument and trims it, so "
                // SAVE10 " is sent as "SAVE10".
                strSearchTitle = et_Search.getText().toString().trim();
                Log.e("searchtitle", "" + strSearchTitle);

            }
        });
        // The back arrow is routed to this activity's onClick, which finishes the screen.
        iv_back.setOnClickListener(this);
    }

    /**
     * Kept apart from callAPI: this one posts an already serialized apply request.
     */
    private void callapi(String s) {
        WebService.applypromocode(ApplyCouponActivity.this, s, ApplyCouponActivity.this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject o) {
        // The method string decides which model o.response holds, so each cast below must match
        // the request that produced it.
        switch (o.method) {
            case "promosList":
                CouponCodeListData couponCodeListData = (CouponCodeListData) o.response;
                Log.e("getAddressListData", "msg:" + couponCodeListData.getMessage());
                // On a true result the list is shown and a new layout manager and adapter are
                // installed, replacing whatever the previous response had shown.
                if (couponCodeListData.isResult()) {
                    rvList.setVisibility(View.VISIBLE);
                    arrCouponlist = couponCodeListData.getData();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                    rvList.setLayoutManager(layoutManager);
                    couponCodeAdapter = new CouponCodeAdapter(ApplyCouponActivity.this, arrCouponlist, currDate);
                    rvList.setItemAnimator(new DefaultItemAnimator());
                    rvList.setAdapter(couponCodeAdapter);
                } else {
                    // On a false result only the server's message is shown, and the list keeps its
                    // previous contents.
                    Toast.makeText(getApplicationContext(), "" + couponCodeListData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case "applyPromoCode":
                ApplyPromoCodeData applyPromoCodeData = (ApplyPromoCodeData) o.response;
                Log.e("applyPromoCodeData", "msg:" + applyPromoCodeData.getMessage());
                // Only the first entry of the returned data is used. If percent is not a numeric
                // string, Float.parseFloat throws NumberFormatException here, before any result is
                // set.
                if (applyPromoCodeData.isResult()) {
                    Toast.makeText(getApplicationContext(), "" + applyPromoCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("promo_id", applyPromoCodeData.getData().get(0).getId());
                    returnIntent.putExtra("percentage_value", Float.parseFloat(applyPromoCodeData.getData().get(0).getPercent()));
                    returnIntent.putExtra("percentage_name", applyPromoCodeData.getData().get(0).getName());
                    returnIntent.putExtra("minimum_amount", applyPromoCodeData.getData().get(0).getMinimum_amount());
                    returnIntent.putExtra("promo_type", applyPromoCodeData.getData().get(0).getPromo_type());
                    // The caller must test for result code 100, not RESULT_OK, and read the extras
                    // promo_id, percentage_value (a float), percentage_name, minimum_amount and
                    // promo_type.
                    setResult(100, returnIntent);
                    ApplyCouponActivity.this.finish();


                } else {
                    Toast.makeText(getApplicationContext(), "" + applyPromoCodeData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFaliure(String s) {

    }
}
