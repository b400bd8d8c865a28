/*
 * Shows the first entry of a list of booking child details passed in the "data" parcelable extra,
 * with its title, description, other info and image. From this screen the user can call the number
 * in the "store_contacts" extra or send a booking request from a bottom sheet. Submitting the
 * sheet checks that each of the four fields is filled, copies them into fields and calls
 * callBookingAPI, which sends them with the customer id and the first entry's distributor and
 * booking ids. A "bookingAPI" success shows the server message and closes the screen. Calling
 * needs CALL_PHONE: isPermissionGranted either returns true or requests the permission with code
 * 1, and onRequestPermissionsResult places the call once it is granted.
 */
package quasanex;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.selbeno.R;

import connection.CheckNetwork;
import connection.MyDialog;

import dataresponse.DataResponse;

import java.util.List;

import newmodel.BookingRequestData;
import newmodel.StoreBookingDetailData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class ViewBookingDetailActivity extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject> {
    /**
     * Only index 0 is read, both for display and for the booking ids.
     */
    private List<StoreBookingDetailData.DataBean.ChildDetailsBean> arrChildDetails;
    private ImageView iv_back, ivProductImg;
    private TextView tvProductTitle, tvProductDescr, tvHeaderName, tvOtherInfo, tvMakeaCall, tvBookNow;
    /**
     * Filled from the form when submit passes validation, then read by callBookingAPI.
     */
    private String strFullName, strEmail, strPhone, strBookingQuery;
    /**
     * Appended after "tel:" to build the number to call.
     */
    private String store_contacts;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_booking_details_layout);
        arrChildDetails = getIntent().getParcelableArrayListExtra("data");
        store_contacts = getIntent().getStringExtra("store_contacts");
        // The "data" extra must be supplied, because this dereferences the list before init runs.
        Log.e("arrChildDetails", "size " + arrChildDetails.size());
        init();
    }

    private void init() {
        // Any exception here, such as an empty list at get(0), is printed and the rest of init is
        // skipped, including setting the click listeners.
        try {
            iv_back = (ImageView) findViewById(R.id.iv_back);
            ivProductImg = (ImageView) findViewById(R.id.ivProductImg);
            tvProductTitle = (TextView) findViewById(R.id.tvProductTitle);
            tvProductDescr = (TextView) findViewById(R.id.tvProductDescr);
            tvOtherInfo = (TextView) findViewById(R.id.tvOtherInfo);
            tvMakeaCall = (TextView) findViewById(R.id.tvMakeaCall);
            tvBookNow = (TextView) findViewById(R.id.tvBookNow);
            tvHeaderName = (TextView) findViewById(R.id.tvHeaderName);
            tvHeaderName.setText("Details");
            tvProductTitle.setText(arrChildDetails.get(0).getTitle());
            tvProductDescr.setText(arrChildDetails.get(0).getDescription());
            tvOtherInfo.setText(arrChildDetails.get(0).getOther_info());
            Glide
                    .with(this)
                    .load(arrChildDetails.get(0).getImg_url())
                    .into(ivProductImg);


            iv_back.setOnClickListener(this);
            tvBookNow.setOnClickListener(this);
            tvMakeaCall.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tvBookNow:
                // A new bottom sheet is built on every tap, so earlier input is not kept.
                final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(ViewBookingDetailActivity.this);
                View sheetView = getLayoutInflater().inflate(R.layout.booking_bottom_sheet_layout, null);
                mBottomSheetDialog.setContentView(sheetView);
                final ImageView ivCloseView = (ImageView) sheetView.findViewById(R.id.ivCloseView);
                final EditText edEnterFullName = (EditText) sheetView.findViewById(R.id.edEnterFullName);
                final EditText edEnterEmail = (EditText) sheetView.findViewById(R.id.edEnterEmail);
                final EditText edEnterPhone = (EditText) sheetView.findViewById(R.id.edEnterPhone);
                final EditText ed_booking_query = (EditText) sheetView.findViewById(R.id.ed_booking_query);
                final Button btn_submit_booking = (Button) sheetView.findViewById(R.id.btn_submit_booking);
                ivCloseView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBottomSheetDialog.dismiss();
                    }
                });

                btn_submit_booking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        strFullName = edEnterFullName.getText().toString().trim();
                        strEmail = edEnterEmail.getText().toString().trim();
                        strPhone = edEnterPhone.getText().toString().trim();
                        strBookingQuery = ed_booking_query.getText().toString().trim();
                        // Fields are checked in order, and only the first empty one shows a toast;
                        // for example, a name with a blank email shows "Please Enter Email ID".
                        // Values are trimmed, so input of only spaces counts as empty, and the
                        // sheet stays open after a successful submit.
                        if (strFullName.length() <= 0) {
                            Toast.makeText(ViewBookingDetailActivity.this, "Please Enter Full Name", Toast.LENGTH_SHORT).show();
                        } else if (strEmail.length() <= 0) {
                            Toast.makeText(ViewBookingDetailActivity.this, "Please Enter Email ID", Toast.LENGTH_SHORT).show();
                        } else if (strPhone.length() <= 0) {
                            Toast.makeText(ViewBookingDetailActivity.this, "Please Enter Mobile Number", Toast.LENGTH_SHORT).show();
                        } else if (strBookingQuery.length() <= 0) {
                            Toast.makeText(ViewBookingDetailActivity.this, "Please Enter Your Booking Query", Toast.LENGTH_SHORT).show();
                        } else {
                            callBookingAPI();
                        }
                    }
                });
                mBottomSheetDialog.show();
                break;

            case R.id.tvMakeaCall:
                if (isPermissionGranted()) {
                    call_action();
                }
                break;

        }
    }

    private void callBookingAPI() {
        CheckNetwork checkNetwork = new CheckNetwork();
        // When offline, only the no-internet dialog is shown and the booking is not sent.
        if (checkNetwork.isConnected(this)) {
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cus_id", LocalStorage.getCustomerId(this));
                jsonObject.put("distri_id", arrChildDetails.get(0).getDistri_id());
                // The "" + prefix sends the values as strings; a null becomes "null".
                jsonObject.put("bk_id", "" + arrChildDetails.get(0).getChild_book_id());
                jsonObject.put("cus_name", "" + strFullName);
                jsonObject.put("cus_mob", "" + strPhone);
                jsonObject.put("cus_email", "" + strEmail);
                jsonObject.put("cus_query", "" + strBookingQuery);
                Log.e("getOrdersParam", jsonObject.toString());
                // The request is sent inside the try, so a JSONException skips the send.
                WebService.booking(this, jsonObject.toString(), this);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            new MyDialog(this).getNoInternetDialog().show();
        }
    }

    @Override
    public void onSuccess(UniveralObject univeralObject) {
        switch (univeralObject.method) {
            case "bookingAPI":
                BookingRequestData bookingRequestData = (BookingRequestData) univeralObject.response;
                Log.e("bookingRequestData", ":" + bookingRequestData.getMessage());
                // The message is shown and the screen closes whatever the response's result flag
                // is.
                Toast.makeText(this, ""+bookingRequestData.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onFaliure(String msg) {
        // On failure the message is shown as a toast and the screen stays open.
        Toast.makeText(this, "" + msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isPermissionGranted() {
        // Before API 23, CALL_PHONE is granted at install time, so only 23 and above need the
        // runtime check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                Log.v("TAG", "Permission is granted");
                return true;
            } else {
                Log.v("TAG", "Permission is revoked");
                // Returning false after this request defers the call to
                // onRequestPermissionsResult, which uses the same request code 1.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v("TAG", "Permission is granted");
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before reading index 0.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call_action();
                } else {
                    Toast.makeText(getApplicationContext(), "Permission denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void call_action() {

        // ACTION_CALL places the call directly rather than opening the dialer, which is why
        // CALL_PHONE is needed; a null number gives "tel:null".
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:" + store_contacts));
        startActivity(callIntent);
    }
}
