/*
 * Lists the pincodes the server returns for this customer and distributor, and sends a tapped
 * pincode back by broadcast. Each onResume posts "cus_id" and "distri_id" to
 * WebService.getpincode. A "getpinCode" reply with a true result has its comma-separated
 * allpincode string split into a list, and that list backs a new inner adapter. Tapping a row
 * broadcasts the pincode with action "start.fragment.action.pincode" and finishes the activity.
 */
package com.selbeno;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import dataresponse.DataResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import model.GetPinCodesData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class PinVerification extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject> {

    private RecyclerView recycler_view;
    private PinCodeListAdapter pincodeListAdapter;
    private ImageView iv_back;
    private TextView tvHeaderName;
    private List<GetPinCodesData> arrSearchTabData;
    private int lastSelectedPosition = -1;
    private EditText edsearch_key;
    /**
     * Replaced by a fresh list on every successful reply; the adapter receives this same
     * reference.
     */
    ArrayList<String> listOfString;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_layout);
        recycler_view = findViewById(R.id.recycler_view);
        iv_back = findViewById(R.id.iv_back);
        tvHeaderName = findViewById(R.id.tvHeaderName);
        tvHeaderName.setText("Pincode");
        iv_back.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting from onResume re-sends the call each time the screen returns to the
        // foreground, and each success rebuilds the adapter.
        callAPI();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
        }

    }

    private void callAPI() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cus_id", LocalStorage.getCustomerId(PinVerification.this));
            // The request carries both ids read from LocalStorage; a JSONException is only printed
            // and no request is sent.
            jsonObject.put("distri_id", LocalStorage.getDistributorID(PinVerification.this));
            Log.e("pincodeReq", jsonObject.toString());
            WebService.getpincode(PinVerification.this, jsonObject.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {

        switch (object.method) {

            case "getpinCode":
                GetPinCodesData getPinCodesData = (GetPinCodesData) object.response;
                Log.e("getPinCodesData", "msg:" + getPinCodesData.getMessage());
                if (getPinCodesData.isResult()) {
                    // String.split keeps inner empty fields and drops trailing ones: "a,b,,c,"
                    // gives ["a","b","","c"]. Spaces around the values are kept. Arrays.asList is
                    // fixed-size, so it is copied into a resizable ArrayList.
                    List<String> myList = Arrays.asList(getPinCodesData.getAllpincode().split(","));
                    listOfString = new ArrayList<String>(myList);
                    System.out.println("list from comma separated String : " + listOfString);
                    System.out.println("size of ArrayList : " + listOfString.size());

                    LinearLayoutManager layoutManager = new LinearLayoutManager(PinVerification.this);
                    recycler_view.setLayoutManager(layoutManager);
                    // The adapter and layout manager are replaced on each successful reply rather
                    // than updated in place.
                    pincodeListAdapter = new PinCodeListAdapter(PinVerification.this, listOfString);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(pincodeListAdapter);
                }
                break;
        }

    }

    @Override
    public void onFaliure(String message) {

    }

    public class PinCodeListAdapter extends RecyclerView.Adapter<PinCodeListAdapter.MyViewHolder> {

        List<GetPinCodesData> arrAddrsList;
        ArrayList<String> listOfString;
        GetPinCodesData getPinCodesData;

        Activity activity;

        public void filterList(List<GetPinCodesData> arrpincodelist) {
            notifyDataSetChanged();
        }

        /**
         * Keeps the list it is given, so getItemCount and each row read the outer reply's values.
         */
        public PinCodeListAdapter(Activity activity, ArrayList<String> listOfString) {
            this.activity = activity;
            this.listOfString = listOfString;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.pincode_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tvPinCode.setText(listOfString.get(position));

            holder.tvPinCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The intent has an action and no target component, so it reaches any receiver
                    // registered for "start.fragment.action.pincode" with the "pincode" extra.
                    Intent local = new Intent();
                    local.setAction("start.fragment.action.pincode");
                    local.putExtra("pincode", listOfString.get(position));
                    activity.sendBroadcast(local);
                    // Calls the outer activity's finish, closing the picker right after the
                    // broadcast.
                    finish();

                }
            });

        }

        @Override
        public int getItemCount() {
            return listOfString.size();
        }

        /**
         * Positions serve as stable ids, and the per-position view type below keeps each holder
         * tied to one row.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvPinCode;

            public MyViewHolder(View view) {
                super(view);
                tvPinCode = view.findViewById(R.id.tvPinCode);
            }
        }
    }
}
