/*
 * Collects a new delivery address from a form and sends it to the server as JSON. The launching
 * screen passes the address text and pincode, which prefill the form. onCreate reads the intent
 * extras into fields, init binds the views and fills the two prefilled inputs, and onClick handles
 * the back arrow, the three address-type toggles and the submit button. The toggles only change
 * strAddressType and their colors. Submit checks the required inputs in order, builds the request
 * with the stored customer id and the passed coordinates, and hands it to WebService.addnewaddress
 * with this activity as the callback. onSuccess closes the screen only when the server reports a
 * positive result.
 */
package com.selbeno;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dataresponse.DataResponse;

import newmodel.AddNewAddressData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Acts as its own click listener and as the DataResponse callback, so both view clicks and
 * web-service results arrive in this one class.
 */
public class NewAddressActivity extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject> {

    ImageView iv_back;
    LinearLayout lllogoutlayout;
    TextView tvHeaderName, tvSelectHome, tvSelectWork, tvSelectOther, tvPinCode;
    Button btnEnable;
    EditText edCustomerName, edContact, edContactAlternate, edEnterLandmark, edAddress2, edPincode;
    /**
     * Hold the trimmed form values read at submit time; strPincode is first set from the extras so
     * init can prefill its input.
     */
    String strCustomerName, strContacts, strContactAlternate, strStreetNo, strAddress2, strPincode;

    /**
     * Set only from the intent extras; the coordinates are never shown or edited here and go into
     * the request as received, or stay null if no extras were passed.
     */
    private String strLatitude, strLongitude, strCusAddress;
    /**
     * Extra keys the launching screen must use for the latitude, longitude, address text and
     * pincode read in onCreate.
     */
    public static final String CUS_LATITUDE = "latitude";
    public static final String CUS_LONGITUDE = "longitude";
    public static final String CUS_ADDRESS = "delivery_address";
    public static final String CUS_PINCODE = "pincode";

    // 0 = home, 1 = work, 2 = other
    String strAddressType = "0";
    private Boolean isSelected = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_address_layout);

        // Extras are read before init because init writes strCusAddress and strPincode into the
        // inputs; with no extras both stay null.
        Bundle extras = getIntent().getExtras();
        Log.d("Bundle", "ViewPorductDetails");
        if (extras != null) {
            strLatitude = extras.getString(CUS_LATITUDE);
            strLongitude = extras.getString(CUS_LONGITUDE);
            strCusAddress = extras.getString(CUS_ADDRESS);
            strPincode = extras.getString(CUS_PINCODE);
        }
        init();
    }

    private void init() {
        btnEnable = (Button) findViewById(R.id.btnEnable);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        edCustomerName = (EditText) findViewById(R.id.edCustomerName);
        edAddress2 = (EditText) findViewById(R.id.edAddress2);
        edPincode = (EditText) findViewById(R.id.edPincode);
        tvPinCode = (TextView) findViewById(R.id.tvPinCode);
        edContact = (EditText) findViewById(R.id.edContact);
        edContactAlternate = (EditText) findViewById(R.id.edContactAlternate);
        edEnterLandmark = (EditText) findViewById(R.id.edEnterLandmark);
        tvHeaderName = (TextView) findViewById(R.id.tvHeaderName);

        tvSelectHome = (TextView) findViewById(R.id.tvSelectHome);
        tvSelectWork = (TextView) findViewById(R.id.tvSelectWork);
        tvSelectOther = (TextView) findViewById(R.id.tvSelectOther);
        lllogoutlayout = (LinearLayout) findViewById(R.id.lllogoutlayout);

        tvHeaderName.setText("Add Address");
        // Only the address and pincode are prefilled, and the user can still overwrite both
        // because onClick rereads every input on submit.
        edAddress2.setText(strCusAddress);
        edPincode.setText(strPincode);

        iv_back.setOnClickListener(this);
        tvSelectHome.setOnClickListener(this);
        tvSelectWork.setOnClickListener(this);
        tvSelectOther.setOnClickListener(this);
        btnEnable.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnEnable:
                // Every input is reread and trimmed on each tap, so values typed after a rejected
                // attempt replace the earlier ones.
                strCustomerName = edCustomerName.getText().toString().trim();
                strAddress2 = edAddress2.getText().toString().trim();
                strPincode = edPincode.getText().toString().trim();
                strContacts = edContact.getText().toString().trim();
                strContactAlternate = edContactAlternate.getText().toString().trim();
                strStreetNo = edEnterLandmark.getText().toString().trim();

                // The checks run in a fixed order and only the first missing field is reported.
                // For example, an empty name and an empty pincode show only the name message. The
                // alternate contact is not checked and may be sent empty.
                if (strCustomerName.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter FullName", Toast.LENGTH_SHORT).show();
                } else if (strAddress2.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Address", Toast.LENGTH_SHORT).show();
                } else if (strPincode.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Area Pincode", Toast.LENGTH_SHORT).show();
                } else if (strStreetNo.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Any Street No.", Toast.LENGTH_SHORT).show();
                } else if (strContacts.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Any Contact Number", Toast.LENGTH_SHORT).show();
                } else {
                    // The keys are the names the server reads. The type carries strAddressType as
                    // set by the last toggle tapped, or "0" if none was tapped.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(NewAddressActivity.this));
                        jsonObject.put("cus_name", strCustomerName);
                        jsonObject.put("contacts", strContacts);
                        jsonObject.put("alternate_contact", strContactAlternate);
                        jsonObject.put("full_address", strAddress2);
                        jsonObject.put("pin_code", strPincode);
                        jsonObject.put("landmark", strStreetNo);
                        // The coordinates go in as the strings received from the extras; putting a
                        // null value makes JSONObject drop the key, so the request then lacks it.
                        jsonObject.put("latitude", strLatitude);
                        jsonObject.put("longitude", strLongitude);
                        jsonObject.put("type", strAddressType);
                        Log.e("addAddressReq", jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This activity is passed as the callback, so the server's reply returns
                    // through onSuccess or onFaliure below.
                    WebService.addnewaddress(NewAddressActivity.this, jsonObject.toString(), this);
                }
                break;

            case R.id.tvSelectHome:
                // Each toggle case sets its type code and fills the chosen toggle with the primary
                // color and white text. It resets the other two to a bordered white look with
                // primary-color text, so only one looks selected at a time.
                strAddressType = "0";
                tvSelectHome.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvSelectHome.setTextColor(getResources().getColor(R.color.white));

                // setBackgroundResource on the next line replaces this plain white background with
                // the border drawable, so the border is what shows.
                tvSelectWork.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvSelectWork.setBackgroundResource(R.drawable.square_border);
                tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSelectOther.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvSelectOther.setBackgroundResource(R.drawable.square_border);
                tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tvSelectWork:
                strAddressType = "1";
                tvSelectWork.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvSelectWork.setTextColor(getResources().getColor(R.color.white));

                tvSelectHome.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvSelectHome.setBackgroundResource(R.drawable.square_border);
                tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSelectOther.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvSelectOther.setBackgroundResource(R.drawable.square_border);
                tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tvSelectOther:
                strAddressType = "2";
                tvSelectOther.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvSelectOther.setTextColor(getResources().getColor(R.color.white));

                tvSelectHome.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvSelectHome.setBackgroundResource(R.drawable.square_border);
                tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSelectWork.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvSelectWork.setBackgroundResource(R.drawable.square_border);
                tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        // Dispatches on the method name carried in the reply; any other name falls through and is
        // ignored.
        switch (object.method) {
            case "addNewAddress":
                // The cast relies on the web layer placing an AddNewAddressData in response for
                // this method name.
                AddNewAddressData addNewAddressData = (AddNewAddressData) object.response;
                Log.e("addAddressData", "size:" + addNewAddressData.getMessage());
                // A positive result shows the server message and closes the screen. Otherwise the
                // message is shown and the form stays filled for another try.
                if (addNewAddressData.isResult()) {
                    // Prefixing "" means a null message is shown as the text "null" instead of
                    // throwing.
                    Toast.makeText(getApplicationContext(), "" + addNewAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "" + addNewAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFaliure(String message) {
        // Failures are only logged; no message reaches the user and the form stays open.
        Log.e("error", ":" + message);
    }
}
