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

import dataresponse.DataResponse;

import valronor.UniveralObject;

/**
 * Forgot-password screen with one email field. Only the back button has a click case, and a
 * forget_password reply is accepted without further action.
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
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        switch (object.method){
            case "forget_password":
                break;
        }
    }

    @Override
    public void onFaliure(String error) {
        // Failures are only logged; nothing is shown to the user.
        Log.e("error",":"+error);
    }
}
