/*
 * Shows an address book screen: a RecyclerView backed by the inner ManageAddressAdapter, a back
 * button and a link to AddAddress. The activity also acts as a DataResponse and handles three
 * server methods: user_address_list, delete_user_address and select_user_address. A status code of
 * 200 counts as success, and each outcome is shown as a toast. The activity and the adapter share
 * the listResponse list, so changes made in onSuccess appear after the adapter is notified.
 */
package com.selbeno;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import dataresponse.DataResponse;

import java.util.List;

import model.AddressListData;
import model.DeleteAddressData;
import model.SelectAddressDeliveryData;

import valronor.UniveralObject;

/**
 * Implements click and DataResponse roles, so the activity itself handles both its buttons and
 * server replies.
 */
public class ManageAddressList  extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject>
{

    TextView tvHeaderName,tvAddAddress;
    ImageView iv_back;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView recyAddressList;
    ManageAddressAdapter manageAddressAdapter;
    /**
     * The adapter receives this same list reference, so a removal here shows up after
     * notifyDataSetChanged.
     */
    List<String> listResponse;
    /**
     * refresh_position is the index removed from listResponse when a delete succeeds.
     */
    int refresh_position,deliveryStatus;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.address_list_layout);

        // init must run first, because it assigns recyAddressList, which the next lines configure.
        init();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyAddressList.setLayoutManager(manager);
        manageAddressAdapter = new ManageAddressAdapter(listResponse, this);
        recyAddressList.setAdapter(manageAddressAdapter);

    }

    /**
     * Looks up the views, sets the header title and routes both clickable views to onClick.
     */
    private void init() {

        recyAddressList=(RecyclerView)findViewById(R.id.recyAddressList);
        iv_back=(ImageView)findViewById(R.id.iv_back);
        tvHeaderName=(TextView)findViewById(R.id.tvHeaderName);
        tvAddAddress=(TextView)findViewById(R.id.tvAddAddress);

        tvHeaderName.setText("Address Book");

        iv_back.setOnClickListener(this);
        tvAddAddress.setOnClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case R.id.iv_back:
            finish();
            break;

            case R.id.tvAddAddress:

                // AddAddress is opened without finishing this screen, so Back returns here.
                startActivity(new Intent(ManageAddressList.this,AddAddress.class));
            break;
        }

    }


    @Override
    public void onSuccess(UniveralObject model) {
        // Branches on the method string; other methods are ignored.
        switch (model.method){
            case "user_address_list":

                AddressListData addressListData=(AddressListData)model.response;
                Log.e("AddressListData","size:"+addressListData.getMessage());

                // On 200, a new adapter is attached over listResponse; any other code shows "No
                // Data Found".
                if (addressListData.getStatus_code()==200){
                    manageAddressAdapter = new ManageAddressAdapter(listResponse, this);
                    recyAddressList.setAdapter(manageAddressAdapter);

                }else{

                    Toast.makeText(getApplicationContext(),"No Data Found",Toast.LENGTH_SHORT).show();

                }

            break;

            case "delete_user_address":
                DeleteAddressData deleteAddressData=(DeleteAddressData)model.response;
                if (deleteAddressData.getStatus_code()==200){
                    Toast.makeText(getApplicationContext(),""+deleteAddressData.getMessage(),Toast.LENGTH_SHORT).show();
                    // remove(int) deletes by index, so refresh_position must be inside the list's
                    // range before this runs.
                    listResponse.remove(refresh_position);
                    manageAddressAdapter.notifyDataSetChanged();
                }else{

                    Toast.makeText(getApplicationContext(),""+deleteAddressData.getMessage(),Toast.LENGTH_SHORT).show();
                }

            break;

            // The server message is toasted whatever the status; nothing else changes on screen.
            case "select_user_address":

                SelectAddressDeliveryData selectAddressDeliveryData=(SelectAddressDeliveryData)model.response;
                if (selectAddressDeliveryData.getStatus_code()==200){
                    Toast.makeText(getApplicationContext(),""+selectAddressDeliveryData.getMessage(),Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getApplicationContext(),""+selectAddressDeliveryData.getMessage(),Toast.LENGTH_SHORT).show();
                }

            break;
        }
    }

    /**
     * Failures are only logged; the user sees no message.
     */
    @Override
    public void onFaliure(String error_message) {
        Log.e("error",":"+error_message);
    }


    /**
     * A non-static inner class, so each adapter keeps a reference to the enclosing activity.
     */
    public class ManageAddressAdapter extends RecyclerView.Adapter<ManageAddressAdapter.MyViewHolder> {
        public List<String> listResponse;
        public Context context;


        /**
         * Looks up the row's six views once per inflated row, so recycled rows skip findViewById.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder{

            public TextView tvAddressTitle,tvFullAddress;
            public ImageView ivEdit,ivDelete,ivAddressType,ivToggleOnOff;

            public MyViewHolder(View view)
            {
                super(view);
                tvAddressTitle = (TextView) view.findViewById(R.id.tvAddressTitle);
                tvFullAddress = (TextView) view.findViewById(R.id.tvFullAddress);

                ivEdit = (ImageView)view.findViewById(R.id.ivEdit);
                ivAddressType = (ImageView)view.findViewById(R.id.ivAddressType);
                ivDelete = (ImageView)view.findViewById(R.id.ivDelete);
                ivToggleOnOff = (ImageView)view.findViewById(R.id.ivToggleOnOff);




            }
        }




        public ManageAddressAdapter(List<String> listResponse, Context context)
        {
            this.listResponse = listResponse;
            this.context=context;
        }

        @Override
        public ManageAddressAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because the RecyclerView attaches the row itself; the parent
            // is passed only so that the layout parameters resolve.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.address_item_layout, parent, false);

            return new ManageAddressAdapter.MyViewHolder(itemView);
        }





        @Override
        public void onBindViewHolder(final ManageAddressAdapter.MyViewHolder holder, final int position) {



        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }
}
