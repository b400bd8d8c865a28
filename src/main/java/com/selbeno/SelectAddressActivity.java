/*
 * Shows the customer's saved delivery addresses and lets them pick one for checkout. Each time the
 * screen resumes it requests the list from WebService, and onSuccess either builds a
 * CheckoutListAdapter or shows the empty view. The adapter and its row holders share the
 * activity's lastSelectedPosition and its selected name, address, id and mobile fields. A radio
 * tap fills those fields, saves the address to LocalStorage and broadcasts it. A delete reply
 * removes the row and then shifts or clears the selection. Confirm broadcasts the chosen values
 * and closes the screen.
 */
package com.selbeno;

import android.app.Activity;
import android.app.Dialog;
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import dataresponse.DataResponse;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import model.GetAddressListData;
import model.MyOrdersDetailsData;
import model.RemoveAddressData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class SelectAddressActivity extends AppCompatActivity implements View.OnClickListener,DataResponse<UniveralObject> {
    /**
     * Read from the launching intent's extras in onCreate, together with the three prices and the
     * two id lists below.
     */
    String distri_id;
    LinearLayout llCartEmpty;

    ImageView ivAddAddress;

    Button btnConfirm;

    RecyclerView recycler_view;
    double mrpPrice;
    double yousaved;
    double total_amt;
    /**
     * Start as empty lists, but onCreate replaces them with whatever the bundle holds, which is
     * null when the bundle lacks that key.
     */
    public ArrayList<Integer> mCheckSelectedIds = new ArrayList<>();
    public ArrayList<Integer> mCheckQuantityIds = new ArrayList<>();
    JSONArray jsonArray;
    /**
     * The four selected-address fields are filled by a radio tap in MyViewHolder, cleared when the
     * selected row is deleted, and sent by the confirm button.
     */
    String strAddressId;
    String strCustName;
    String strShippingAddress;
    String strMobile;

    ImageView iv_back;
    TextView tvHeader;
    String currDate;

    /**
     * Replaced by each getAddressList reply; the adapter holds the same list, so a removal through
     * the adapter also changes this one.
     */
    List<GetAddressListData.DataBean> arrAddrsList;
    CheckoutListAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_address_list_layout);

        Bundle bundle = getIntent().getExtras();
        Log.d("Bundle", "CheckoutScreen");
        // Extras are optional: without a bundle the fields keep their defaults, so the prices stay
        // 0.0 and the id lists stay empty.
        if (bundle != null) {

            distri_id = bundle.getString("distri_id");
            mrpPrice = bundle.getDouble("mrpPrice");
            total_amt = bundle.getDouble("total_amt");
            yousaved = bundle.getDouble("yousaved");
            mCheckSelectedIds = bundle.getIntegerArrayList("mCheckSelectedIds");
            mCheckQuantityIds = bundle.getIntegerArrayList("mCheckQuantityIds");
            Log.e("Bundle", "mrpPrice: " + mrpPrice);
            Log.e("Bundle", "total_amt: " + total_amt);
            Log.e("Bundle", "mCheckSelectedIds: " + mCheckSelectedIds);
            Log.e("Bundle", "mCheckQuantityIds: " + mCheckQuantityIds);
            Log.e("Bundle", "distri_id: " + distri_id);
        }

        Date date = new Date();
        // Stamp of the moment the screen was created, formatted with the device's default locale
        // and time zone.
        currDate = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss").format(date);
        System.out.println(currDate);
        Log.e("TodayDate", "currDate " + currDate);


        llCartEmpty = findViewById(R.id.llCartEmpty);

        ivAddAddress = findViewById(R.id.ivAddAddress);

        btnConfirm = findViewById(R.id.btnConfirm);

        iv_back = findViewById(R.id.iv_back);
        tvHeader = findViewById(R.id.tvHeader);
        recycler_view = findViewById(R.id.recycler_view);

        tvHeader.setText("Choose Delivery Address");
        btnConfirm.setOnClickListener(this);
        ivAddAddress.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means an address added in AddAddress or changed in EditAddress
        // shows up once the user returns here.
        callAPI();
    }

    private void callAPI() {
        try {
            JSONObject requestObject = new JSONObject();
            // The only request field is the stored customer id; the reply comes back to this
            // activity's onSuccess under the method name "getAddressList".
            requestObject.put("cus_id", LocalStorage.getCustomerId(SelectAddressActivity.this));
            Log.e("getAddressListReq", requestObject.toString());
            WebService.getaddresslist(this, requestObject.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivAddAddress:
                Intent addIntent = new Intent(this, AddAddress.class);
                startActivity(addIntent);
                break;
            case R.id.btnConfirm:

                // -1 means no row is chosen, either because none was ever tapped or because the
                // chosen row was deleted.
                if (lastSelectedPosition == -1) {
                    Toast.makeText(getApplicationContext(), "please select any address", Toast.LENGTH_SHORT).show();
                } else {

                    try {
                        Intent intent = new Intent();
                        // The selection is handed back by broadcast rather than by an activity
                        // result, so only receivers registered for this action get the address.
                        intent.setAction("start.fragment.action.selectAddress");
                        intent.putExtra("shipping_address", strShippingAddress);
                        intent.putExtra("cus_name", strCustName);
                        intent.putExtra("addrs_id", strAddressId);
                        intent.putExtra("mobile", strMobile);
                        sendBroadcast(intent);
                        finish();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject data) {
        // The switch uses the reply's method name; any name other than the two cases is ignored.
        switch (data.method) {
            case "getAddressList":
                GetAddressListData getAddressListData = (GetAddressListData) data.response;
                Log.e("getAddressListData", "msg:" + getAddressListData.getMessage());
                // A false result counts as "no addresses": the list and confirm button are hidden
                // and a placeholder delivery label is broadcast.
                if (getAddressListData.isResult()) {
                    llCartEmpty.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.VISIBLE);
                    arrAddrsList = getAddressListData.getData();
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(SelectAddressActivity.this);
                    recycler_view.setLayoutManager(mLayoutManager);
                    // A new adapter is built on each reload, but lastSelectedPosition is not
                    // reset, so the row at the old index stays checked and the selected fields
                    // keep their old values.
                    adapter = new CheckoutListAdapter(SelectAddressActivity.this, arrAddrsList);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);

                } else {
                    llCartEmpty.setVisibility(View.VISIBLE);
                    btnConfirm.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.GONE);
                    Intent intent = new Intent();
                    intent.setAction("start.fragment.action.deliveryaddress");
                    intent.putExtra("delivery_address", "Set Delivery Location");
                    sendBroadcast(intent);
                }
                break;
            case "orderPlaced":
                MyOrdersDetailsData orderPlacedData = (MyOrdersDetailsData) data.response;
                Log.e("orderPlacedData", "msg:" + orderPlacedData.getMessage());
                Toast.makeText(getApplicationContext(), "" + orderPlacedData.getMessage(), Toast.LENGTH_SHORT).show();
                // After an order is placed the user is sent to Home and this screen is closed.
                Intent intent = new Intent(SelectAddressActivity.this, Home.class);
                startActivity(intent);
                finish();
                break;

        }
    }

    @Override
    public void onFaliure(String data) {

    }

    /**
     * Inner (non-static) class, so it reads and writes the activity's selection fields and views
     * directly.
     */
    public class CheckoutListAdapter extends RecyclerView.Adapter<CheckoutListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

        List<GetAddressListData.DataBean> arrAddrsList;
        Activity activity;

        public CheckoutListAdapter(Activity activity, List<GetAddressListData.DataBean> arrAddrsList) {
            this.arrAddrsList = arrAddrsList;
            this.activity = activity;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.checkout_item_layout, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // Type "0" is home, "1" is work, anything else is other

            if (arrAddrsList.get(position).getType().equals("0")) {
                holder.tvDefaultAddress.setText("Address:Home");

            } else if (arrAddrsList.get(position).getType().equals("1")){
                holder.tvDefaultAddress.setText("Address:Work");

            }  else {
                holder.tvDefaultAddress.setText("Address:Other");
            }

            // Only the row whose index equals lastSelectedPosition is checked, so at most one
            // radio is on at any time.
            holder.mRadioButton.setChecked(lastSelectedPosition == position);

            holder.tvCustomerName.setText(arrAddrsList.get(position).getCus_name());
            holder.tvContacts.setText("Contacts: " + arrAddrsList.get(position).getContacts());
            holder.tvAddress.setText(arrAddrsList.get(position).getAddress());
            holder.tvPinCode.setText("Pincode: " + arrAddrsList.get(position).getPin_code());

            // The edit screen gets every field of the row captured at bind time, including the
            // type code under the key "def_addrs".
            holder.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(SelectAddressActivity.this, EditAddress.class);
                    intent.putExtra("addrs_id", arrAddrsList.get(position).getAdrs_id());
                    intent.putExtra("def_addrs", arrAddrsList.get(position).getType());
                    intent.putExtra("cus_name", arrAddrsList.get(position).getCus_name());
                    intent.putExtra("cus_contact", arrAddrsList.get(position).getContacts());
                    intent.putExtra("cus_altrcontact", arrAddrsList.get(position).getAlternate_contact());
                    intent.putExtra("cus_address", arrAddrsList.get(position).getAddress());
                    intent.putExtra("pin_code", arrAddrsList.get(position).getPin_code());
                    startActivity(intent);
                }
            });

            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The removal index is the holder's current adapter position, while the
                    // adrs_id sent comes from the position captured when the row was bound.
                    comment_refresh_position = holder.getAdapterPosition();
                    Log.e("comment_ref_position", ":" + comment_refresh_position);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("cus_id", LocalStorage.getCustomerId(SelectAddressActivity.this));
                        object.put("adrs_id", arrAddrsList.get(position).getAdrs_id());
                        Log.e("delAddresReq", object.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callDeleteAPI(object.toString());
                }

            });

        }

        /**
         * Index of the row awaiting deletion; the deleteAddress reply reads it to know which
         * element to remove.
         */
        int comment_refresh_position;

        /**
         * The string is the JSON with cus_id and adrs_id built in the delete click handler.
         */
        private void callDeleteAPI(String s) {
            WebService.deleteaddress(this, s, SelectAddressActivity.this);
        }

        @Override
        public void onSuccess(UniveralObject data) {
            switch (data.method) {
                case "deleteAddress":
                    RemoveAddressData removeAddressData = (RemoveAddressData) data.response;
                    Log.e("removeAddressData", "msg:" + removeAddressData.getMessage());

                    // The row is removed whatever the reply says; its message is only logged.
                    arrAddrsList.remove(comment_refresh_position);
                    // Keeps the selection on the same address after the removal. Example: with row
                    // 3 selected, deleting row 1 moves the selection to 2, deleting row 3 clears
                    // it, and deleting row 5 leaves it at 3.
                    if (comment_refresh_position == lastSelectedPosition) {
                        lastSelectedPosition = -1;
                        strAddressId = null;
                        strCustName = null;
                        strShippingAddress = null;
                        strMobile = null;
                        // When the chosen address is deleted, the stored delivery address falls
                        // back to the placeholder text with id "0", and listeners get the same
                        // placeholder.
                        LocalStorage.setDeliveryAddress(activity,"Set Delivery Location");
                        LocalStorage.setDeliveryAddressID(activity,"0");
                        Intent clearIntent = new Intent();
                        clearIntent.setAction("start.fragment.action.deliveryaddress");
                        clearIntent.putExtra("delivery_address", "Set Delivery Location");
                        sendBroadcast(clearIntent);
                    } else if (comment_refresh_position < lastSelectedPosition) {
                        lastSelectedPosition--;
                    }
                    // Uses the activity's adapter field, which is the adapter currently attached
                    // to the list.
                    adapter.notifyDataSetChanged();
                    // When the last address is gone, the screen switches to the empty view and
                    // hides confirm, the same state as a false getAddressList result.
                    if (arrAddrsList.size() == 0) {
                        llCartEmpty.setVisibility(View.VISIBLE);
                        recycler_view.setVisibility(View.GONE);
                        btnConfirm.setVisibility(View.GONE);
                        LocalStorage.setDeliveryAddress(activity,"Set Delivery Location");
                        LocalStorage.setDeliveryAddressID(activity,"0");
                        Intent intent = new Intent();
                        intent.setAction("start.fragment.action.deliveryaddress");
                        intent.putExtra("delivery_address", "Set Delivery Location");
                        sendBroadcast(intent);
                    }
                    break;
            }
        }

        @Override
        public void onFaliure(String data) {

        }

        @Override
        public int getItemCount() {
            return arrAddrsList.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Giving every position its own view type means a holder is only reused for the same
            // position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {

            RadioButton mRadioButton;
            ImageView ivEdit;
            ImageView ivDelete;
            TextView tvAddress;
            TextView tvCustomerName;
            TextView tvDefaultAddress;
            TextView tvPinCode;
            TextView tvContacts;

            public MyViewHolder(View view) {
                super(view);

                tvContacts = view.findViewById(R.id.tvContacts);
                tvPinCode = view.findViewById(R.id.tvPinCode);
                tvDefaultAddress = view.findViewById(R.id.tvDefaultAddress);
                tvCustomerName = view.findViewById(R.id.tvCustomerName);
                tvAddress = view.findViewById(R.id.tvAddress);

                ivEdit = view.findViewById(R.id.ivEdit);
                ivDelete = view.findViewById(R.id.ivDelete);

                mRadioButton = view.findViewById(R.id.mRadioButton);
                // The listener is set once per holder and reads the position at tap time rather
                // than at bind time.
                mRadioButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        lastSelectedPosition = getAdapterPosition();
                        // Rebinding every row unchecks the radio that was on before, because
                        // onBindViewHolder checks only lastSelectedPosition.
                        notifyDataSetChanged();
                        strCustName = arrAddrsList.get(lastSelectedPosition).getCus_name();
                        strShippingAddress = arrAddrsList.get(lastSelectedPosition).getAddress();
                        // The choice is saved to LocalStorage straight away, before confirm is
                        // pressed, so leaving with back still keeps the new delivery address.
                        LocalStorage.setDeliveryAddress(activity,arrAddrsList.get(lastSelectedPosition).getAddress());
                        LocalStorage.setDeliveryAddressID(activity,arrAddrsList.get(lastSelectedPosition).getAdrs_id());
                        strAddressId = arrAddrsList.get(lastSelectedPosition).getAdrs_id();
                        strMobile = arrAddrsList.get(lastSelectedPosition).getContacts();
                        Intent intent = new Intent();
                        intent.setAction("start.fragment.action.deliveryaddress");
                        intent.putExtra("delivery_address", arrAddrsList.get(lastSelectedPosition).getAddress());
                        activity.sendBroadcast(intent);
                    }
                });
            }
        }
    }

    /**
     * Shared by the activity's confirm check and by the adapter's binding, radio and delete logic;
     * -1 means nothing is selected.
     */
    private int lastSelectedPosition = -1;

    private void orderPlacedAPI(String s) {
        // The activity is passed as both context and DataResponse; onSuccess handles the
        // "orderPlaced" reply by going to Home.
        WebService.orderplaced(this, s, this);
    }

    void customPaymentDetails() {
        Dialog dialog = new Dialog(SelectAddressActivity.this, R.style.Theme_Dialog);
        dialog.setContentView(R.layout.final_checkout_popup_layout);
        // The transparent background lets the popup layout's own shape show.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // This sets the activity's window to full size, not the dialog's window.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Back and a tap outside the popup both dismiss it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        TextView tvTotalPrice = dialog.findViewById(R.id.tvTotalPrice);

        dialog.show();
    }

}
