/*
 * Verifies a phone number during sign-up: it shows where the code was sent, takes the entered
 * code, and registers the customer with the sign-up details passed in as extras. onCreate reads
 * the extras, binds views, locks the resend control and starts a two-minute countdown whose end
 * unlocks it. Submit sends the full registration with the entered code and stored FCM token, while
 * resend asks the server for a new code. Both replies reach onSuccess, which restarts the
 * countdown after a resend and, after a successful registration, saves login state and opens Home.
 * The timer field cT is shared by both countdowns, onSuccess and onDestroy.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chaos.view.PinView;

import dataresponse.DataResponse;

import java.text.SimpleDateFormat;
import java.util.Date;

import model.LoginData;

import newmodel.GenerateMobileOTPData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;
import storage.Sessionmanger;

import valronor.UniveralObject;

import webservice.WebService;

public class OTPScreen extends Activity implements View.OnClickListener,
        DataResponse<UniveralObject> {

    /**
     * Sign-up details from the previous screen, plus currDate, the time this screen was created,
     * which is sent as the account creation time.
     */
    private String strName, strMobile, strOtp, currDate, strEmail, strPassword;
    private PinView pinView;
    private Button btnSubmit;
    private int otp;

    /**
     * The running countdown; replaced when a resend succeeds, and cancelled on successful
     * registration and in onDestroy.
     */
    private CountDownTimer cT;
    private TextView resendOTPTv,txt_VerifyNumberLabel;
    private AppCompatTextView tvTimer;
    private LinearLayout resendOTPLayout;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp);

        // The timestamp is taken once, in the device's default time zone and shaped as yyyy-MM-dd
        // HH:mm:ss, so a registration submitted minutes later still carries the time this screen
        // opened.
        Date c = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currDate = df.format(c);
        System.out.println(currDate);
        Log.e("TodayDate", "currDate " + currDate );

        Bundle extras = getIntent().getExtras();
        Log.d("Bundle", "OTPScreen");
        // With no extras every string field stays null and otp stays 0.
        if (extras != null) {
            strName = extras.getString("fullname");
            strMobile = extras.getString("mobile");
            strEmail = extras.getString("email");
            strPassword = extras.getString("password");
            otp = extras.getInt("otp");
        }
        resendOTPLayout = findViewById(R.id.resendOTPLayout);
        pinView = findViewById(R.id.otp_view);
        tvTimer = findViewById(R.id.tvTimer);
        txt_VerifyNumberLabel = findViewById(R.id.txt_VerifyNumberLabel);
        resendOTPTv = findViewById(R.id.resendOTPTv);

        btnSubmit = findViewById(R.id.btn_Submit);
        btnSubmit.setOnClickListener(this);
        resendOTPLayout.setOnClickListener(this);

        // The number is shown on a new line after a fixed +91- prefix, exactly as it was passed
        // in.
        txt_VerifyNumberLabel.setText(getResources().getString(R.string.otp_has_been_sent_to_your_mobile_number) + " \n +91-" + strMobile);

        // resend is disabled until the countdown ends
        resendOTPTv.setAlpha(0.5f);
        // This must come after setOnClickListener above, because setting a click listener makes a
        // view clickable again; the alpha change only dims the label.
        resendOTPLayout.setClickable(false);

        // 120000 ms in total with a tick every 1000 ms, so the label counts down from about 02:00
        // to 00:00.
        cT = new CountDownTimer(120000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String minutes;
                // Whole minutes and the seconds left over. For 95000 ms left this gives 95000/60000 =
                // 1 and (95000 % 60000)/1000 = 35, shown as "01:35".
                minutes = String.format("%02d", millisUntilFinished / 60000);
                int remainingSec = (int) ((millisUntilFinished % 60000) / 1000);
                String show =  minutes + ":" + String.format("%02d", remainingSec);
                tvTimer.setText(show);
            }

            @Override
            public void onFinish() {
                Log.e("timer", "cancel:");
                // When time runs out the timer label is hidden and the resend control returns to
                // full opacity and becomes clickable.
                tvTimer.setVisibility(View.GONE);
                resendOTPTv.setAlpha(1);
                resendOTPLayout.setClickable(true);
                cancel();
            }
        };
        cT.start();
    }

    /**
     * Sends the email and trimmed mobile number to request a new code; the reply is handled under
     * "generateMobileOtp" in onSuccess.
     */
    public void callAgainSMSAPI() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cus_email", strEmail);
            jsonObject.put("cus_mobile", strMobile.trim());

            Log.e("GenerateOTP", jsonObject.toString());
            WebService.generateMobileOtp(OTPScreen.this, jsonObject.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_Submit:
                try {
                    // Only checks that something was entered; the code itself is judged by the
                    // server as part of the registration request.
                    if (pinView.getText().toString().length() <= 0) {
                        Toast.makeText(OTPScreen.this, "Please Enter OTP To Complete Verification.", Toast.LENGTH_SHORT).show();
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cus_name", strName);
                        jsonObject.put("cus_email", strEmail);
                        // The role id is fixed at "0" for every customer registered from this
                        // screen.
                        jsonObject.put("cus_roleid", "0");
                        jsonObject.put("cus_mobile", strMobile);
                        jsonObject.put("cus_password", strPassword);
                        jsonObject.put("cus_created", currDate);
                        jsonObject.put("cus_otp", pinView.getText().toString());
                        // The token is read from Sessionmanger at submit time, so whatever is
                        // stored then goes with the registration.
                        jsonObject.put("cus_fcm_id", Sessionmanger.getfcmToken(OTPScreen.this));
                        WebService.membersregister(OTPScreen.this, jsonObject.toString(), this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.resendOTPLayout:
                // Clicks reach here only after a countdown finishes, since the layout is kept
                // unclickable while one runs.
                callAgainSMSAPI();
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        switch (object.method) {
            case "generateMobileOtp":
                // Each cast relies on the web layer storing the matching model type for that
                // method name.
                GenerateMobileOTPData mobileOTPData = (GenerateMobileOTPData) object.response;
                Log.e("getMessage", ":" + mobileOTPData.getMessage());
                if (mobileOTPData.isResult()) {
                    Toast.makeText(getApplicationContext(), "" + mobileOTPData.getMessage(), Toast.LENGTH_SHORT).show();
                    // A successful resend shows the timer again and locks resend, mirroring the
                    // setup in onCreate.
                    tvTimer.setVisibility(View.VISIBLE);
                    resendOTPTv.setAlpha(0.5f);
                    resendOTPLayout.setClickable(false);
                    // after a resend, running out of time sends the user back to sign-up
                    cT = new CountDownTimer(120000, 1000) {
                        // Same minutes and seconds arithmetic as the first countdown in onCreate.
                        public void onTick(long millisUntilFinished) {
                            String minutes;
                            minutes = String.format("%02d", millisUntilFinished / 60000);
                            int remainingSec = (int) ((millisUntilFinished % 60000) / 1000);
                            String show =  minutes + ":" + String.format("%02d", remainingSec);
                            tvTimer.setText(show);
                        }

                        public void onFinish() {
                            Log.e("timer", "cancel:");
                            tvTimer.setVisibility(View.GONE);
                            resendOTPTv.setAlpha(1);
                            resendOTPLayout.setClickable(true);
                            cancel();
                            startActivity(new Intent(OTPScreen.this, SignupActivity.class));
                            finish();
                        }
                    };
                    cT.start();
                } else {
                    Toast.makeText(getApplicationContext(), "" + mobileOTPData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;

            case "membersregister":
                LoginData signupData = (LoginData) object.response;
                Log.e("getMessage", ":" + signupData.getMessage());
                if (signupData.isResult()) {
                    // Stopping the countdown here keeps its onFinish from firing later while Home
                    // is being opened.
                    cT.cancel();
                    LocalStorage.setCheckIsLogin(this, "true");
                    // The customer id and name come from the first entry of the returned data
                    // list.
                    LocalStorage.setCustomerId(this, signupData.getData().get(0).getCus_id());
                    // An empty name is stored as the placeholder "Set Name" so later screens get
                    // non-empty text.
                    if (signupData.getData().get(0).getName().equals("")) {
                        LocalStorage.setFullName(this, "Set Name");
                    } else {
                        LocalStorage.setFullName(this, signupData.getData().get(0).getName());
                    }
                    // finish removes this screen so Back from Home does not return to
                    // verification.
                    startActivity(new Intent(OTPScreen.this, Home.class));
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "" + signupData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick from updating views and onFinish from starting
        // SignupActivity once this activity is gone.
        cT.cancel();
        super.onDestroy();
    }

    /**
     * Failures show their message, and the timer keeps running.
     */
    @Override
    public void onFaliure(String message) {
        Toast.makeText(getApplicationContext(), "" + message, Toast.LENGTH_SHORT).show();
    }
}
