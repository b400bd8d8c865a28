/*
 * The back arrow closes the screen. Submit sends the trimmed email as cus_email through
 * WebService.forgetpassword, and this activity receives the reply.
 */
package com.selbeno;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dataresponse.DataResponse;

import model.LoginData;

import org.json.JSONException;
import org.json.JSONObject;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Forgot-password screen with one email field. Submit asks the server to send a password reset to
 * that email; the forget_password reply's message is shown, and the screen closes on success.
 */
public class ForgotPassword extends AppCompatActivity implements View.OnClickListener,DataResponse<UniveralObject> {

    private EditText edtEmailAddress;

    String strEmail;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_layout);

        ImageView iv_back=(ImageView)findViewById(R.id.iv_back);

        TextView tvHeaderName=(TextView)findViewById(R.id.tvHeaderName);

        edtEmailAddress=(EditText)findViewById(R.id.edtEmailAddress);


        AppCompatButton btnSubmit=(AppCompatButton)findViewById(R.id.btnSubmit);

        tvHeaderName.setText("FORGOT PASSWORD");

        iv_back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
               finish();
                break;
            case R.id.btnSubmit:
                strEmail=edtEmailAddress.getText().toString().trim();
                // Only emptiness is checked. Input made only of whitespace trims to empty and is
                // rejected, and no format check runs before sending.
                if (strEmail.length()==0){
                    Toast.makeText(getApplicationContext(),"Please Enter Email",Toast.LENGTH_SHORT).show();
                }else{
                    try {
                        JSONObject jsonObject=new JSONObject();
                        jsonObject.put("cus_email",strEmail);
                        // The reply comes back through onSuccess or onFaliure on this activity.
                        WebService.forgetpassword(this,jsonObject.toString(),this);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        switch (object.method){
            case "forget_password":
                // The reply is read as LoginData, and only its message and result flag are used.
                LoginData response=(LoginData)object.response;
                // The server message is shown whether or not the request succeeded. On a false
                // result the screen stays open, so another email can be tried.
                Toast.makeText(getApplicationContext(),""+response.getMessage(),Toast.LENGTH_SHORT).show();
                if (response.isResult()){
                    finish();
                }
                break;
        }
    }

    @Override
    public void onFaliure(String error) {
        // Failures are only logged, with no message shown to the user.
        Log.e("error",":"+error);
    }
}
