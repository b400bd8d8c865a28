/*
 * Lists the customer's saved delivery addresses. Each time the screen resumes, it requests the
 * list for the stored customer id. onSuccess then either fills the RecyclerView through
 * AddressListAdapter, or shows the empty view and broadcasts a delivery-address label. Tapping the
 * current-location row or the add-address text opens the matching screen, and the back arrow
 * closes this one.
 */
package com.selbeno;

import adapter.AddressListAdapter;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dataresponse.DataResponse;

import java.util.List;

import newmodel.GetNewAddressListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class AddressListActivity extends AppCompatActivity implements View.OnClickListener  ,DataResponse<UniveralObject> {
    private LinearLayoutManager mLayoutManager;
    private TextView tvHeaderName,tvAddAddress;
    private RecyclerView recyclerView;
    private LinearLayout llnoaddressfound,llAddCurrentLocation;
    private ImageView iv_back;
    private List<GetNewAddressListData.DataBean> arrAddrsList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_address_list_layout);
        init();

    }
    private void init() {
        recyclerView = (RecyclerView)findViewById(R.id.recyclerView);
        llnoaddressfound=(LinearLayout)findViewById(R.id.llnoaddressfound);
        llAddCurrentLocation=(LinearLayout)findViewById(R.id.llAddCurrentLocation);
        tvHeaderName = (TextView) findViewById(R.id.tvHeaderName);
        tvAddAddress = (TextView) findViewById(R.id.tvAddAddress);
        // The add-address text starts hidden, so its click case only fires once it is made
        // visible.
        tvAddAddress.setVisibility(View.GONE);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tvHeaderName.setText("Add Address");
        iv_back.setOnClickListener(this);
        llAddCurrentLocation.setOnClickListener(this);
        tvAddAddress.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume rather than onCreate reloads the list each time the user comes
        // back, for example after returning from CurrentLocationActivity or NewAddressActivity.
        callAPI();
    }

    /**
     * If building the body throws a JSONException, the error is printed and no request is sent.
     */
    private void callAPI() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cus_id", LocalStorage.getCustomerId(this));
            Log.e("getAddressListReq",jsonObject.toString());
            // The reply reaches onSuccess with the method name "getNewAddressList".
            WebService.getnewaddresslist(AddressListActivity.this, jsonObject.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.llAddCurrentLocation:
                startActivity(new Intent(AddressListActivity.this,CurrentLocationActivity.class));
                break;
            case R.id.tvAddAddress:
                startActivity(new Intent(AddressListActivity.this,NewAddressActivity.class));
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        String  method = object.method;
        switch(method) {
            case "getNewAddressList":
               GetNewAddressListData getAddressListData = (GetNewAddressListData) object.response;
                Log.e("getAddressListData", "msg:" + getAddressListData.getMessage());
                // A true result shows the list and hides the empty view. A new layout manager and
                // adapter are built on each reply, so every resume replaces the previous list
                // rather than adding to it.
                if (getAddressListData.isResult()) {
                    llnoaddressfound.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    arrAddrsList = getAddressListData.getData();
                    RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AddressListActivity.this);
                    recyclerView.setLayoutManager(mLayoutManager);
                    // Besides the list, the adapter receives the empty view and the RecyclerView
                    // itself.
                    AddressListAdapter adapter = new AddressListAdapter(this,AddressListActivity.this, arrAddrsList,llnoaddressfound,recyclerView);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);
                } else {
                    llnoaddressfound.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    // Broadcasts the label "Set Delivery Location" on
                    // "start.fragment.action.deliveryaddress", so any receiver registered on that
                    // action can reset its delivery label when no address exists.
                    Intent intent = new Intent();
                    intent.setAction("start.fragment.action.deliveryaddress");
                    intent.putExtra("delivery_address", "Set Delivery Location");
                    sendBroadcast(intent);
                }
                break;
        }
    }

    @Override
    public void onFaliure(String error) {

    }
}
