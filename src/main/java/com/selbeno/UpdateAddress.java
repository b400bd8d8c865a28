/*
 * Shows an address form with two address lines, a landmark and a Home/Work/Other type choice,
 * fills it from a loaded address and closes once an edit succeeds. The activity is both the click
 * listener for its views and the receiver of network results through DataResponse, with onSuccess
 * dispatching on the response's method string. The address id comes from the launching intent's
 * extras. strAddressType is shared between taps on the type tabs and the loaded address type, so
 * whichever of these happens last decides its value.
 */
package com.selbeno;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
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

import model.GetUserAddressData;
import model.UpdateAddressData;

import valronor.UniveralObject;

public class UpdateAddress extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject> {
    Button btnSave;
    ImageView iv_back;
    EditText edAddress1,edAddress2,edLandmark;
    LinearLayout lllogoutlayout;
    String strAddress1,strAddress2,strLandmark,strFullAddress;
    TextView tvSelectHome,tvSelectWork,tvSelectOther,tvHeaderName;
    /**
     * Holds "1", "2" or "3" for Home, Work or Other; stays null until a tab is tapped or a loaded
     * address has type 1 to 3.
     */
    String strAddressType;
    /**
     * Bundle.getInt returns 0 when the "addressId" key is absent, and the field also stays 0 when
     * there are no extras at all.
     */
    int addrsId;
    /**
     * Keeps the most recent "get_user_address" response.
     */
    GetUserAddressData getUserAddressData;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_address_layout);
        // getExtras() is null when the activity is started without any extras, hence the check
        // below.
        Bundle b = getIntent().getExtras();
        Log.d("Bundle", "UpdateAddress");
        if (b!=null){
            addrsId = b.getInt("addressId");
            Log.e("Bundle", "addrsId: "+addrsId);
        }
        // Must run after setContentView, because findViewById only searches the layout inflated
        // there.
        init();
    }

    private void init() {
        btnSave=(Button)findViewById(R.id.btnSave);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        edAddress1=(EditText)findViewById(R.id.edAddress1);
        edAddress2=(EditText)findViewById(R.id.edAddress2);
        edLandmark=(EditText)findViewById(R.id.edLandmark);
        tvHeaderName=(TextView)findViewById(R.id.tvHeaderName);
        tvSelectHome=(TextView)findViewById(R.id.tvSelectHome);
        tvSelectWork=(TextView)findViewById(R.id.tvSelectWork);
        tvSelectOther=(TextView)findViewById(R.id.tvSelectOther);
        lllogoutlayout=(LinearLayout)findViewById(R.id.lllogoutlayout);
        tvHeaderName.setText("Add Address");

        // All five clickable views share this one listener, and onClick tells them apart by view
        // id.
        iv_back.setOnClickListener(this);
        tvSelectHome.setOnClickListener(this);
        tvSelectWork.setOnClickListener(this);
        tvSelectOther.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnSave:
                // Each field is trimmed and the three are joined with commas even when empty, for
                // example "12 Main St", "" and "near park" give "12 Main St,,near park", while
                // three empty fields give ",,".
                strFullAddress =edAddress1.getText().toString().trim()+","+edAddress2.getText().toString().trim()+","+edLandmark.getText().toString().trim();
                Log.e("Address",""+ strFullAddress);
                // the separators alone do not count as an address
                if (strFullAddress.replace(",", "").length()<=0){
                    // With ",," the stripped text has length 0 and this prompt appears;
                    // LENGTH_INDEFINITE keeps it on screen until it is dismissed or replaced.
                    Snackbar.make(lllogoutlayout, "Enter Any Address!",Snackbar.LENGTH_INDEFINITE).show();
                }

                break;
            case R.id.tvSelectHome:
                // The tapped tab is highlighted with the primary colour and white text, and the
                // other two go back to the bordered style with primary-coloured text.
                strAddressType="1";
                tvSelectHome.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                tvSelectHome.setTextColor(getResources().getColor(R.color.white));

                tvSelectWork.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                // setBackgroundResource replaces the plain white background set on the line above
                // with the square_border drawable.
                tvSelectWork.setBackgroundResource(R.drawable.square_border);
                tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));

                tvSelectOther.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                tvSelectOther.setBackgroundResource(R.drawable.square_border);
                tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case R.id.tvSelectWork:
                // Same pattern as the Home case, with Work highlighted.
                strAddressType="2";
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
                // Same pattern again, with Other highlighted.
                strAddressType="3";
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
        // Responses are routed by the method name they carry; any other name falls through and is
        // ignored.
        switch (object.method){
            case "get_user_address":
                // The cast relies on a "get_user_address" result always carrying a
                // GetUserAddressData.
                getUserAddressData= (GetUserAddressData) object.response;
                Log.e("getUserAddressData", "size:" + getUserAddressData.getMessage());
                // Only status 200 fills the form; any other status just shows the server message.
                if (getUserAddressData.getStatus_code() == 200) {
                    Toast.makeText(getApplicationContext(), "" + getUserAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                    // Exceptions thrown while filling the fields are printed and then ignored, so
                    // execution continues to the type highlighting below.
                    try {
                        // A field is only overwritten when the loaded value is non-null, so null
                        // values leave the text already in the form.
                        if (getUserAddressData.getData().getAddress1() != null) {
                            edAddress1.setText(getUserAddressData.getData().getAddress1());
                        }
                        if (getUserAddressData.getData().getAddress2() != null) {
                            edAddress2.setText(getUserAddressData.getData().getAddress2());
                        }
                        if (getUserAddressData.getData().getLandmark() != null) {
                            edLandmark.setText(getUserAddressData.getData().getLandmark());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    // Type 1, 2 or 3 gets the same highlight and strAddressType as tapping Home,
                    // Work or Other; any other type leaves both the selection and strAddressType
                    // unchanged.
                    if (getUserAddressData.getData().getType()==1){
                        strAddressType="1";
                        tvSelectHome.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                        tvSelectHome.setTextColor(getResources().getColor(R.color.white));

                        tvSelectWork.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        tvSelectWork.setBackgroundResource(R.drawable.square_border);
                        tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));

                        tvSelectOther.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        tvSelectOther.setBackgroundResource(R.drawable.square_border);
                        tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));

                    }else if (getUserAddressData.getData().getType()==2){
                        strAddressType="2";
                        tvSelectWork.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                        tvSelectWork.setTextColor(getResources().getColor(R.color.white));

                        tvSelectHome.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        tvSelectHome.setBackgroundResource(R.drawable.square_border);
                        tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));

                        tvSelectOther.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        tvSelectOther.setBackgroundResource(R.drawable.square_border);
                        tvSelectOther.setTextColor(getResources().getColor(R.color.colorPrimary));

                    }else if (getUserAddressData.getData().getType()==3){
                        strAddressType="3";
                        tvSelectOther.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                        tvSelectOther.setTextColor(getResources().getColor(R.color.white));


                        tvSelectHome.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        tvSelectHome.setBackgroundResource(R.drawable.square_border);
                        tvSelectHome.setTextColor(getResources().getColor(R.color.colorPrimary));

                        tvSelectWork.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                        tvSelectWork.setBackgroundResource(R.drawable.square_border);
                        tvSelectWork.setTextColor(getResources().getColor(R.color.colorPrimary));
                    }
                }else{
                    // On a non-200 status the message is shown and the form keeps whatever it
                    // held.
                    Toast.makeText(getApplicationContext(), ""+getUserAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
            case "edit_user_address":
                // The cast relies on an "edit_user_address" result always carrying an
                // UpdateAddressData.
                UpdateAddressData editUserAddressData= (UpdateAddressData) object.response;
                Log.e("AddressListData", "size:" + editUserAddressData.getMessage());
                if (editUserAddressData.getStatus_code() == 200) {
                    Toast.makeText(getApplicationContext(), "" + editUserAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                    // On success the screen closes and returns to the previous activity; on any
                    // other status it stays open with the entered values intact.
                    finish();
                }else{
                    Toast.makeText(getApplicationContext(), ""+editUserAddressData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFaliure(String message) {
        // A failure is only logged, so the user gets no on-screen message for it.
        Log.e("error", ":" + message);

    }
}
