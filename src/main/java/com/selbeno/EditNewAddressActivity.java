/*
 * Edits one saved delivery address. onCreate copies the launch extras into string fields. init
 * then binds the views, fills the form from those fields, highlights the home, work or other tag
 * matching strAddressType, and registers this activity as the listener for every clickable view.
 * The submit button re-reads the form, checks the required fields in a fixed order, and posts a
 * JSON body through WebService.editnewaddress with this activity as the DataResponse callback.
 * onSuccess closes the screen only when the server reports a positive result, and failures are
 * only logged.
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

import newmodel.EditNewAddressData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Serves as the click listener for its own views and as the receiver of the edit reply, so both
 * roles share the string fields below.
 */
public class EditNewAddressActivity extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject> {

    /**
     * Form inputs. edAddress2 holds the full address, and edEnterLandmark holds the value that
     * validation asks for as a street number.
     */
    EditText edCustomerName, edEnterLandmark, edAddress2, edPincode, edContact, edContactAlternate;

    Button btnEnable;
    ImageView iv_back;
    TextView tvHeaderName, tvPinCode;

    /**
     * Three exclusive tag buttons. The selected one gets the primary background and white text,
     * and the other two get a bordered white background with primary text.
     */
    TextView tvSelectHome, tvSelectWork, tvSelectOther;
    LinearLayout lllogoutlayout;

    /**
     * Public extra keys. onCreate reads the coordinates through CUS_LATITUDE and CUS_LONGITUDE,
     * while the other extras are read with literal keys.
     */
    public static final String CUS_LATITUDE = "latitude";
    public static final String CUS_LONGITUDE = "longitude";
    public static final String CUS_PINCODE = "pincode";
    public static final String CUS_ADDRESS = "delivery_address";

    /**
     * Address tag code sent as the request's type: "0" for home, "1" for work, "2" for other. It
     * starts at "0", so a launch without extras highlights home.
     */
    String strAddressType = "0";
    private Boolean isSelected = false;

    /**
     * Seeded from the extras. On submit the form fields replace the editable values, while
     * strAdrsId, editLat and editLng pass unchanged from the launch intent into the request.
     */
    private String editLat, editLng, strCusName, strPincode, strCusAdrs, strAdrsId, strContact, strAlterContact,strlandmark;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_new_address_layout);

        // Extras are read before init because init writes these values into the views. With no
        // extras, every field stays null and the form starts empty.
        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle", "EditNewAddressActivity");
        if (bundle != null) {
            editLat = bundle.getString(CUS_LATITUDE);
            editLng = bundle.getString(CUS_LONGITUDE);
            strCusName = bundle.getString("cus_name");
            strAdrsId = bundle.getString("addrs_id");
            strAddressType = bundle.getString("def_addrs");
            strContact = bundle.getString("cus_contact");
            strAlterContact = bundle.getString("cus_altrcontact");
            strCusAdrs = bundle.getString("cus_address");
            strPincode = bundle.getString("pin_code");
            strlandmark= bundle.getString("landmark");

            Log.e("Bundle", "strAddressType: " + strAddressType);
            Log.e("Bundle", "editLat: " + editLat);
            Log.e("Bundle", "editLng: " + editLng);
        }
        init();
    }

    private void init() {
        btnEnable = findViewById(R.id.btnEnable);
        iv_back = findViewById(R.id.iv_back);
        edCustomerName = findViewById(R.id.edCustomerName);
        edAddress2 = findViewById(R.id.edAddress2);
        edPincode = findViewById(R.id.edPincode);
        edContact = findViewById(R.id.edContact);
        edContactAlternate = findViewById(R.id.edContactAlternate);
        edEnterLandmark=findViewById(R.id.edEnterLandmark);

        tvHeaderName = findViewById(R.id.tvHeaderName);

        tvSelectHome = findViewById(R.id.tvSelectHome);
        tvSelectWork = findViewById(R.id.tvSelectWork);
        tvSelectOther = findViewById(R.id.tvSelectOther);
        lllogoutlayout = findViewById(R.id.lllogoutlayout);


        tvHeaderName.setText("Update Address");
        // Any exception while filling the form is logged and skipped, so the listener registration
        // after this block still runs.
        try {
            edCustomerName.setText(strCusName);
            edAddress2.setText(strCusAdrs);
            edPincode.setText(strPincode);
            edContact.setText(strContact);
            edContactAlternate.setText(strAlterContact);
            edEnterLandmark.setText(strlandmark);
            // The incoming code chooses the highlighted tag. Any value other than "0" or "1" is
            // normalized to "2"; for example, def_addrs "5" highlights Other and later sends type
            // "2".
            if (strAddressType.equals("0")) {
                strAddressType = "0";
                tvSelectHome.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.colorPrimary));
                tvSelectHome.setTextColor(getResources().getColor(R.color.white));

                tvSelectWork.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                // setBackgroundResource after setBackgroundColor replaces the plain white colour
                // with the bordered drawable, so this order gives the outlined look.
                tvSelectWork.setBackgroundResource(R.drawable.square_border);
                tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSelectOther.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectOther.setBackgroundResource(R.drawable.square_border);
                tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));
            } else if (strAddressType.equals("1")) {
                strAddressType = "1";
                tvSelectWork.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.colorPrimary));
                tvSelectWork.setTextColor(getResources().getColor(R.color.white));

                tvSelectHome.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectHome.setBackgroundResource(R.drawable.square_border);
                tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSelectOther.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectOther.setBackgroundResource(R.drawable.square_border);
                tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));

            } else {
                strAddressType = "2";
                tvSelectOther.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.colorPrimary));
                tvSelectOther.setTextColor(getResources().getColor(R.color.white));

                tvSelectHome.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectHome.setBackgroundResource(R.drawable.square_border);
                tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSelectWork.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectWork.setBackgroundResource(R.drawable.square_border);
                tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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
            // Each tag click repeats the init styling for its code, so strAddressType and the
            // highlighted button stay in agreement.
            case R.id.tvSelectHome:
                strAddressType = "0";
                tvSelectHome.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.colorPrimary));
                tvSelectHome.setTextColor(getResources().getColor(R.color.white));

                tvSelectWork.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectWork.setBackgroundResource(R.drawable.square_border);
                tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSelectOther.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectOther.setBackgroundResource(R.drawable.square_border);
                tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            case R.id.tvSelectWork:
                strAddressType = "1";
                tvSelectWork.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.colorPrimary));
                tvSelectWork.setTextColor(getResources().getColor(R.color.white));

                tvSelectHome.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectHome.setBackgroundResource(R.drawable.square_border);
                tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSelectOther.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectOther.setBackgroundResource(R.drawable.square_border);
                tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            case R.id.tvSelectOther:
                strAddressType = "2";
                tvSelectOther.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.colorPrimary));
                tvSelectOther.setTextColor(getResources().getColor(R.color.white));

                tvSelectHome.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectHome.setBackgroundResource(R.drawable.square_border);
                tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSelectWork.setBackgroundColor(ContextCompat.getColor(EditNewAddressActivity.this, R.color.white));
                tvSelectWork.setBackgroundResource(R.drawable.square_border);
                tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;

            // Fields are re-read and trimmed, so input made only of spaces counts as empty.
            case R.id.btnEnable:
                strCusName = edCustomerName.getText().toString().trim();
                strCusAdrs = edAddress2.getText().toString().trim();
                strPincode = edPincode.getText().toString().trim();
                strContact = edContact.getText().toString().trim();
                strAlterContact = edContactAlternate.getText().toString().trim();
                strlandmark=edEnterLandmark.getText().toString().trim();

                // Checks stop at the first empty required field and show one toast. The alternate
                // contact is optional. For example, a filled name with a blank address reports
                // only the address.
                if (strCusName.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter FullName", Toast.LENGTH_SHORT).show();
                } else if (strCusAdrs.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Address", Toast.LENGTH_SHORT).show();
                } else if (strPincode.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Area Pincode", Toast.LENGTH_SHORT).show();
                }else if (strlandmark.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Any Street No.", Toast.LENGTH_SHORT).show();
                } else if (strContact.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Any Contact Number", Toast.LENGTH_SHORT).show();
                } else {
                    // The body carries the customer id from LocalStorage plus the address id from
                    // the extras, which identifies the record being updated.
                    JSONObject addAddressReq = new JSONObject();

                    try {
                        addAddressReq.put("cus_id", LocalStorage.getCustomerId(this));
                        addAddressReq.put("adrs_id", strAdrsId);
                        addAddressReq.put("cus_name", strCusName);
                        addAddressReq.put("contacts", strContact);
                        addAddressReq.put("alternate_contact", strAlterContact);

                        addAddressReq.put("full_address", strCusAdrs);
                        addAddressReq.put("pin_code", strPincode);
                        addAddressReq.put("landmark", strlandmark);

                        // Coordinates are sent as received. A null extra drops the key, because
                        // org.json put removes a name whose value is null.
                        addAddressReq.put("latitude", editLat);
                        addAddressReq.put("longitude", editLng);
                        addAddressReq.put("type", strAddressType);
                        Log.e("addAddressReq", addAddressReq.toString());
                    } catch (JSONException e) {
                        // A JSONException is only logged, and the request below still goes out
                        // with whatever keys were added before it.
                        e.printStackTrace();
                    }
                    // The reply comes back through onSuccess or onFaliure on this activity.
                    WebService.editnewaddress(EditNewAddressActivity.this, addAddressReq.toString(), this);
                }
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        // Replies are routed by method name. Only editNewAddress is handled, and any other name
        // passes through with no effect.
        switch (object.method) {
            case "editNewAddress":
                EditNewAddressData editNewAddressData = (EditNewAddressData) object.response;
                Log.e("editNewAddressData", "size:" + editNewAddressData.getMessage());
                // On a positive result the screen finishes after the toast. Otherwise it stays
                // open with the entered values, so the user can correct them and resubmit.
                if (editNewAddressData.isResult()) {
                    Toast.makeText(getApplicationContext(), "" + editNewAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(getApplicationContext(), "" + editNewAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                }
        }

    }
    @Override
    public void onFaliure(String error) {
        // Failures are only logged. The user sees no message, and the form keeps what was entered.
        Log.e("error", ":" + error);
    }
}
