/*
 * Displays the "what's new" text for the app version. onCreate sets up the header and back arrow,
 * then requests the app policy for the stored customer. onSuccess renders the first returned
 * item's about_version field as HTML.
 */
package com.selbeno;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import connection.CheckNetwork;
import connection.MyDialog;

import dataresponse.DataResponse;

import newmodel.GetAppPolicyData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class AboutVersion extends AppCompatActivity implements DataResponse<UniveralObject> {

    private ImageView iv_back;
    private TextView tvDescription,tvHeaderTitle,tvHeaderName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about_version_layout);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tvDescription = (TextView) findViewById(R.id.tvDescription);
        tvHeaderName = (TextView) findViewById(R.id.tvHeaderName);
        tvHeaderName.setText("About Version");
        tvHeaderTitle = (TextView) findViewById(R.id.tvHeaderTitle);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        callapi();
    }

    private void callapi() {
        // When offline, no request is made and only the no-internet dialog appears, so the
        // description stays empty.
        if(CheckNetwork.isConnected(this)){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cus_id", LocalStorage.getCustomerId(AboutVersion.this));
                Log.e("getOrdersParam",jsonObject.toString());
                // This activity is passed as the callback, so the reply arrives in onSuccess
                // tagged "getAppPolicy"; if building the JSON throws, this call is skipped.
                WebService.getAppPolicy(AboutVersion.this,jsonObject.toString(),AboutVersion.this);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else{
            MyDialog myDialog = new MyDialog(AboutVersion.this);
            myDialog.getNoInternetDialog().show();
        }

    }

    @Override
    public void onSuccess(UniveralObject object) {
        String method = object.method;
        // Only the "getAppPolicy" reply is handled; any other method name leaves the screen
        // unchanged.
        switch (method) {
            case "getAppPolicy":
                GetAppPolicyData getAppPolicyData = (GetAppPolicyData) object.response;
                Log.e("getAppPolicyData", ":" + getAppPolicyData.getMessage());
                tvHeaderTitle.setText("Whats new in version");
                // Reads element 0 of the data list, so the reply must hold at least one item; the
                // text is parsed as HTML so its markup shows as formatted text.
                tvDescription.setText(Html.fromHtml(getAppPolicyData.getData().get(0).getAbout_version()));
                break;
        }
    }

    @Override
    public void onFaliure(String error) {

    }
}
