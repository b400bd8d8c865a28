/*
 * Shows a form for editing one saved address and sends the edited values to the server. onCreate
 * reads the current values from the launching intent's extras, fills the fields, and highlights
 * one of three type tabs. The tabs set strAddressType, which the submit handler reads when it
 * builds the request. Submitting validates the required fields, builds a JSON request and passes
 * it to WebService.editaddress with this activity as the callback, so the reply arrives in
 * onSuccess or onFaliure. A broadcast receiver, registered in getData and removed in onDestroy,
 * fills the pin code after the user returns from PinVerification.
 */
package com.selbeno;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dataresponse.DataResponse;

import model.EditAddressData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class EditAddress extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject> {
    /**
     * strDefAddrs is the incoming type from the "def_addrs" extra. strAddressType is the type the
     * submit handler sends: "0" for the tvSelectHome tab, "1" for tvSelectWork and "2" for
     * tvSelectOther.
     */
    String strDefAddrs,stredPinCode,strAddressType,strContactAlternate;
    private TextView tvSelectHome, tvSelectWork,tvSelectOther,edPinCode,tvHeaderName;
    private ImageView iv_back;
    private Button btnEnable;
    private EditText edCustomerName,edContact,edContactAlternate;
    private EditText edAddress2;
    /**
     * stradrsId comes from the "addrs_id" extra and is sent unchanged as "adrs_id", so it
     * identifies which stored address the server edits.
     */
    String stradrsId,strCustomerName,strPinCode,strAddress,strContacts;
    /**
     * Registered on the application context in getData and unregistered on that same context in
     * onDestroy.
     */
    private BroadcastReceiver br;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_address_layout);

        // The receiver is registered before edPinCode is looked up. It only touches edPinCode when
        // a broadcast arrives, and that is dispatched on the main thread, so it cannot run before
        // onCreate returns.
        getData();
        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle", "EditAddress");
        // Without extras, every string field stays null and the text fields are filled with
        // nothing.
        if (bundle != null) {
            stradrsId = bundle.getString("addrs_id");
            strDefAddrs = bundle.getString("def_addrs");
            strCustomerName = bundle.getString("cus_name");
            stredPinCode = bundle.getString("pin_code");
            strContacts = bundle.getString("cus_contact");
            strContactAlternate= bundle.getString("cus_altrcontact");
            strAddress = bundle.getString("cus_address");
            Log.e("Bundle", "stradrsId: " + stradrsId);
            Log.e("Bundle", "strDefltAddrs: " + strDefAddrs);
            Log.e("Bundle", "strCustomerName: " +strCustomerName);
            Log.e("Bundle", "strPinCode: " +stredPinCode);
            Log.e("Bundle", "strContact: " +strContacts);
            Log.e("Bundle", "cus_altrcontact: " +strContactAlternate);
            Log.e("Bundle", "strAddress: " +strAddress);
        }
        btnEnable=findViewById(R.id.btnEnable);
        iv_back=findViewById(R.id.iv_back);
        edCustomerName = findViewById(R.id.edCustomerName);
        edAddress2=findViewById(R.id.edAddress2);
        edPinCode=findViewById(R.id.edPinCode);
        edContact=findViewById(R.id.edContact);
        edContactAlternate=findViewById(R.id.edContactAlternate);
        tvHeaderName=findViewById(R.id.tvHeaderName);

        tvHeaderName.setText("Edit Address");

        tvSelectHome = (TextView) findViewById(R.id.tvSelectHome);
        tvSelectWork = (TextView) findViewById(R.id.tvSelectWork);
        tvSelectOther = (TextView) findViewById(R.id.tvSelectOther);

        edCustomerName.setText(strCustomerName);
        edAddress2.setText(strAddress);
        edContact.setText(strContacts);
        edContactAlternate.setText(strContactAlternate);
        edPinCode.setText(stredPinCode);
        // Picks the starting tab from the stored type. "0" selects Home and "1" selects Work; any
        // other value selects Other and becomes "2". For example, def_addrs "5" gives
        // strAddressType "2". The three onClick tab cases repeat this styling, so a change here
        // must be copied there.
        if(strDefAddrs.equals("0")){
            strAddressType = "0";

            // Each branch shows the submit button and colours it the same way, whichever type is
            // stored.
            btnEnable.setVisibility(View.VISIBLE);
            btnEnable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnEnable.setTextColor(Color.WHITE);

            // The selected tab gets a colorPrimary fill and white text. The other two get the
            // square_border drawable and colorPrimary text.
            tvSelectHome.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
            tvSelectHome.setTextColor(getResources().getColor(R.color.white));

            tvSelectWork.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            // setBackgroundResource replaces the white colour set on the line above, so the border
            // drawable is what shows.
            tvSelectWork.setBackgroundResource(R.drawable.square_border);
            tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));


            tvSelectOther.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            tvSelectOther.setBackgroundResource(R.drawable.square_border);
            tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));

        }else if(strDefAddrs.equals("1")){
            strAddressType = "1";
            btnEnable.setVisibility(View.VISIBLE);
            btnEnable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnEnable.setTextColor(Color.WHITE);

            tvSelectWork.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
            tvSelectWork.setTextColor(getResources().getColor(R.color.white));

            tvSelectHome.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            tvSelectHome.setBackgroundResource(R.drawable.square_border);
            tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));


            tvSelectOther.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            tvSelectOther.setBackgroundResource(R.drawable.square_border);
            tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));
        }else{
            strAddressType = "2";

            btnEnable.setVisibility(View.VISIBLE);
            btnEnable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            btnEnable.setTextColor(Color.WHITE);

            tvSelectOther.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
            tvSelectOther.setTextColor(getResources().getColor(R.color.white));

            tvSelectHome.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            tvSelectHome.setBackgroundResource(R.drawable.square_border);
            tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));


            tvSelectWork.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
            tvSelectWork.setBackgroundResource(R.drawable.square_border);
            tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));

        }

        // One listener serves every clickable view, and onClick tells them apart by view id.
        iv_back.setOnClickListener(this);
        tvSelectHome.setOnClickListener(this);
        tvSelectWork.setOnClickListener(this);
        tvSelectOther.setOnClickListener(this);
        btnEnable.setOnClickListener(this);
        // edPinCode is a TextView, not an EditText. The pin code is changed by tapping it to open
        // PinVerification, not by typing.
        edPinCode.setOnClickListener(this);
    }

    // Fills the pin code field when a pin code is broadcast from the pin verification screen.
    public void getData(){
        // The broadcast's "pincode" extra is written into edPinCode. The submit handler reads that
        // field's text, so the displayed value is the one sent.
        br = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                strPinCode = intent.getStringExtra("pincode");
                edPinCode.setText(strPinCode);
            }
        };

        // The action string must match the one PinVerification broadcasts, or the field is never
        // filled.
        getApplicationContext().registerReceiver(br, new IntentFilter("start.fragment.action.pincode"));
    }

    @Override
    protected void onDestroy() {
        // This must use the same application context as the registration in getData. Unregistering
        // through a different context throws because the receiver is not registered there.
        getApplicationContext().unregisterReceiver(br);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.edPinCode:
                // No result is requested here. The chosen pin code comes back through the
                // broadcast receiver set up in getData.
                Intent intent = new Intent(this, PinVerification.class);
                startActivity(intent);
            break;
            case R.id.btnEnable:
                // Values are trimmed, so a field holding only spaces counts as empty in the checks
                // below.
                strCustomerName = edCustomerName.getText().toString().trim();
                strAddress = edAddress2.getText().toString().trim();
                stredPinCode = edPinCode.getText().toString().trim();
                strContacts = edContact.getText().toString().trim();
                strContactAlternate = edContactAlternate.getText().toString().trim();

                // Checks run in order and only the first empty field is reported. For example, an
                // empty name and an empty address show only "Please Enter FullName". The alternate
                // contact is never checked, so it may be sent empty.
                if (strCustomerName.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter FullName", Toast.LENGTH_SHORT).show();
                } else if (strAddress.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Address", Toast.LENGTH_SHORT).show();
                } else if (stredPinCode.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Area Pin Code", Toast.LENGTH_SHORT).show();
                } else if (strContacts.length() <= 0) {
                    Toast.makeText(getApplicationContext(), "Please Enter Any Contact Number", Toast.LENGTH_SHORT).show();
                } else {
                    // strAddressType is the last tab chosen, or the value set in onCreate if no
                    // tab was tapped.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(this));
                        jsonObject.put("adrs_id", stradrsId);
                        jsonObject.put("cus_name", strCustomerName);
                        jsonObject.put("contacts", strContacts);
                        jsonObject.put("alternate_contact", strContactAlternate);
                        jsonObject.put("address", strAddress);
                        jsonObject.put("pincode", stredPinCode);
                        jsonObject.put("type", strAddressType);
                        Log.e("editAddressReq", jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The call sits after the catch block, so it runs even when a put fails,
                    // sending whatever keys were added. Passing this as the callback routes the
                    // reply to onSuccess or onFaliure.
                    WebService.editaddress(this, jsonObject.toString(), this);
                }

                break;
            // Each tab case sets the type code and restyles the three tabs exactly as the matching
            // onCreate branch does. The request is not sent until the submit button is tapped.
            case R.id.tvSelectWork:
                strAddressType = "1";
                btnEnable.setVisibility(View.VISIBLE);
                btnEnable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btnEnable.setTextColor(Color.WHITE);

                tvSelectWork.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
                tvSelectWork.setTextColor(getResources().getColor(R.color.white));

                tvSelectHome.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                tvSelectHome.setBackgroundResource(R.drawable.square_border);
                tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));


                tvSelectOther.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                tvSelectOther.setBackgroundResource(R.drawable.square_border);
                tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));

                break;
            case R.id.tvSelectHome:
                strAddressType = "0";

                btnEnable.setVisibility(View.VISIBLE);
                btnEnable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btnEnable.setTextColor(Color.WHITE);

                tvSelectHome.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
                tvSelectHome.setTextColor(getResources().getColor(R.color.white));

                tvSelectWork.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                tvSelectWork.setBackgroundResource(R.drawable.square_border);
                tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));


                tvSelectOther.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                tvSelectOther.setBackgroundResource(R.drawable.square_border);
                tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));

                break;
            case R.id.tvSelectOther:
                strAddressType = "2";

                btnEnable.setVisibility(View.VISIBLE);
                btnEnable.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                btnEnable.setTextColor(Color.WHITE);

                tvSelectOther.setBackgroundColor(ContextCompat.getColor(this,R.color.colorPrimary));
                tvSelectOther.setTextColor(getResources().getColor(R.color.white));

                tvSelectHome.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                tvSelectHome.setBackgroundResource(R.drawable.square_border);
                tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));


                tvSelectWork.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
                tvSelectWork.setBackgroundResource(R.drawable.square_border);
                tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));

                break;

        }
    }

    @Override
    public void onSuccess(UniveralObject valroNor) {
        // Replies are told apart by method name, and only "editaddress" is handled. A reply with
        // any other name is ignored.
        switch (valroNor.method){
            case "editaddress":
                // The response is cast to EditAddressData, so the web layer must supply that type
                // for this method name. A true result shows the server message and closes the
                // screen. A false result shows the message and keeps the form open for another
                // try. The ""+ concatenation turns a null message into the text "null" rather than
                // failing.
                EditAddressData editAddressData = (EditAddressData) valroNor.response;
            Log.e("editAddressData","size:"+editAddressData.getMessage());
                if (editAddressData.isResult()){
                    Toast.makeText(getApplicationContext(),""+editAddressData.getMessage(),Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Toast.makeText(getApplicationContext(),""+editAddressData.getMessage(),Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFaliure(String fault) {

        Log.e("error",":"+fault);
    }
}
