/*
 * Collects a new delivery address and posts it to the add-address service: a name, the address
 * text, a pin code, contact numbers and a home, work or other type. The screen closes once the
 * server accepts it. The pin code is not typed here: tapping the pin field opens PinVerification,
 * and the value comes back through a broadcast receiver. getData registers that receiver and
 * onDestroy unregisters it. onClick handles every tap, and onSuccess handles the reply to the
 * request that onClick sends.
 */
package com.selbeno;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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

import model.AddAddressData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class AddAddress extends AppCompatActivity implements View.OnClickListener,DataResponse<UniveralObject> {

    EditText edContact,edContactAlternate,edCustomerName,edAddress2;
    /**
     * Filled from the views only when the save button is pressed, so they hold the last submitted
     * values.
     */
    String strContacts, strEnteredPinCode,strAddress2,strContactAlternate,strCustomerName;
    TextView tvSelectHome,tvSelectWork,tvSelectOther,tvPinCode,tvHeaderName;
    ImageView iv_back;
    Button btnEnable;
    /**
     * Set only by the pin-code broadcast; the request reads the pin from tvPinCode's text instead.
     */
    private String strPinCode;
    /**
     * Address type sent to the server: "0" home, "1" work, "2" other; it starts as "0", matching
     * home.
     */
    String strAddressType = "0";
    private Boolean isSelected = false;
    LinearLayout lllogoutlayout;
    private BroadcastReceiver broadcastReceiver;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_address_layout);
        // getData registers the receiver before init assigns tvPinCode. That works because
        // onReceive runs on the main thread only after onCreate returns, so the view is in place
        // by then.
        getData();
        init();
    }
    private void init() {
        btnEnable=(Button) findViewById(R.id.btnEnable);
        iv_back=(ImageView) findViewById(R.id.iv_back);
        edCustomerName=(EditText)findViewById(R.id.edCustomerName);
        edAddress2=(EditText)findViewById(R.id.edAddress2);
        tvPinCode=(TextView) findViewById(R.id.tvPinCode);
        edContact=(EditText)findViewById(R.id.edContact);
        edContactAlternate=(EditText)findViewById(R.id.edContactAlternate);
        tvHeaderName = (TextView) findViewById(R.id.tvHeaderName);

        tvSelectHome=(TextView)findViewById(R.id.tvSelectHome);
        tvSelectWork=(TextView)findViewById(R.id.tvSelectWork);
        tvSelectOther=(TextView)findViewById(R.id.tvSelectOther);
        lllogoutlayout=(LinearLayout) findViewById(R.id.lllogoutlayout);

        tvHeaderName.setText("Add Address");

        iv_back.setOnClickListener(this);
        tvSelectHome.setOnClickListener(this);
        tvSelectWork.setOnClickListener(this);
        tvSelectOther.setOnClickListener(this);
        btnEnable.setOnClickListener(this);
        tvPinCode.setOnClickListener(this);
    }

    public void getData() {
        broadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The "pincode" extra goes straight into tvPinCode, which is where the save step
                // reads it.
                strPinCode = intent.getStringExtra("pincode");
                tvPinCode.setText(strPinCode);
            }
        };
        // Registered on the application context, so it would outlive this activity unless
        // onDestroy unregisters it.
        getApplicationContext().registerReceiver(broadcastReceiver, new IntentFilter("start.fragment.action.pincode"));
    }

    @Override
    protected void onDestroy() {
        // Each onCreate registers one receiver, so each onDestroy removes that same receiver
        // before calling super.
        getApplicationContext().unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            // Each type case sets strAddressType and highlights its own tab. It resets the other
            // two tabs to primary-colored text with the border; the three cases mirror one
            // another.
            case R.id.tvSelectHome:
                strAddressType = "0";
                tvSelectHome.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvSelectHome.setTextColor(getResources().getColor(R.color.white));
                tvSelectWork.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                // setBackgroundResource replaces the white color set just above, so an unselected
                // tab ends with the square_border drawable.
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
            case R.id.btnEnable:
            {
                // All inputs are trimmed, so a field holding only spaces counts as empty.
                strCustomerName = edCustomerName.getText().toString().trim();
                strAddress2 = edAddress2.getText().toString().trim();
                strEnteredPinCode= tvPinCode.getText().toString().trim();
                strContacts = edContact.getText().toString().trim();
                strContactAlternate   = edContactAlternate.getText().toString().trim();
                // Checks run in the order name, address, pin code, contact, and the first empty
                // field shows its toast and stops. For example, a blank name with a blank address
                // shows only "Please Enter FullName". The alternate contact is never checked and
                // is sent even when empty.
                if (strCustomerName.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter FullName", Toast.LENGTH_SHORT).show();
                }else if (strAddress2.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Address", Toast.LENGTH_SHORT).show();
                }else if (strEnteredPinCode.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Area Pin Code", Toast.LENGTH_SHORT).show();
                }else if (strContacts.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Any Contact Number", Toast.LENGTH_SHORT).show();
                }else{
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(AddAddress.this));
                        jsonObject.put("cus_name", strCustomerName);
                        jsonObject.put("contacts", strContacts);
                        jsonObject.put("alternate_contact", strContactAlternate);
                        jsonObject.put("address", strAddress2);
                        jsonObject.put("pin_code", strEnteredPinCode);
                        jsonObject.put("type", strAddressType);

                        Log.e("addAddressReq",jsonObject.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sends the JSON with this activity as the callback; the reply arrives in
                    // onSuccess under "addAddress".
                    WebService.addaddress(AddAddress.this, jsonObject.toString(), this);
                }

            }


            break;
            case R.id.tvPinCode:
                // Opens the pin-code screen; the chosen code returns only through the broadcast
                // receiver, not as an activity result.
                startActivity(new Intent(this,PinVerification.class));
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        String  method = object.method;
        switch(method) {

            case "addAddress":
                AddAddressData addAddressData = (AddAddressData) object.response;
                Log.e("addAddressData", "size:" + addAddressData.getMessage());
                // On a true result the server message is shown and the screen closes. On a false
                // result the same message shows and the form stays filled for editing.
                if (addAddressData.isResult()){
                    Toast.makeText(getApplicationContext(),""+addAddressData.getMessage(),Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    Toast.makeText(getApplicationContext(),""+addAddressData.getMessage(),Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onFaliure(String error) {
        // Failures are only logged, so the form stays as it was and the user sees no message.
        Log.e("error",":"+error);
    }
}
