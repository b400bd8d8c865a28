/*
 * Shows a customer's saved addresses as RecyclerView rows, each with a type label, a selection
 * radio button and edit and delete icons. Edit copies the row's fields into an intent for
 * EditNewAddressActivity. Delete sends a JSON request through WebService with this adapter as the
 * callback, and onSuccess then removes the remembered row and resets the stored delivery address
 * when needed. Selecting a row writes it to LocalStorage as the delivery address, then either
 * broadcasts it back to an open checkout and finishes, or starts Home. The delete click and
 * onSuccess share comment_refresh_position, so the row to drop is whichever was tapped most
 * recently.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selbeno.EditNewAddressActivity;
import com.selbeno.Home;
import com.selbeno.R;

import dataresponse.DataResponse;

import java.util.List;

import newmodel.DeleteNewAddressData;
import newmodel.GetNewAddressListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

    /**
     * Adapter index of the most recent delete tap, set before the request is sent and read in
     * onSuccess to know which row to drop from the list.
     */
    int comment_refresh_position;
    /**
     * Empty-state view that onSuccess makes visible, while hiding recyclerView, once the last
     * address has been deleted.
     */
    LinearLayout llnoaddressfound;
    Activity activity;
    private Context context;
    private List<GetNewAddressListData.DataBean> arrAddrsList;
    /**
     * Index of the checked row; -1 means no radio button is checked, which is the state every row
     * shows until the user taps one.
     */
    private int lastSelectedPosition = -1;
    private RecyclerView recyclerView;

    /**
     * The list is stored as given rather than copied, so rows removed in onSuccess also disappear
     * from the caller's list.
     */
    public AddressListAdapter(Context context, Activity activity, List<GetNewAddressListData.DataBean> arrAddrsList, LinearLayout llnoaddressfound,RecyclerView recyclerView) {
        this.context = context;
        this.activity = activity;
        this.arrAddrsList = arrAddrsList;
        this.llnoaddressfound = llnoaddressfound;
        this.recyclerView=recyclerView;
    }

    @Override
    public void onSuccess(UniveralObject object) {

        switch (object.method) {
            case "deleteNewAddress":
                DeleteNewAddressData deleteNewAddressData = (DeleteNewAddressData) object.response;
                Log.e("deleteNewAddressData", "msg:" + deleteNewAddressData.getMessage());
                // remove returns the deleted bean, which is kept so its id can be compared with
                // the stored delivery address id below.
                GetNewAddressListData.DataBean removed = arrAddrsList.remove(comment_refresh_position);
                notifyDataSetChanged();
                // Once the last address is gone, the empty-state view replaces the list. Then, or
                // when the removed address was the delivery address, the stored delivery address
                // is reset to the placeholder text with id "0", and a broadcast tells listeners to
                // show the same placeholder.
                if(arrAddrsList.size()==0){

                    llnoaddressfound.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                if (arrAddrsList.size() == 0 || removed.getAdrs_id().equals(LocalStorage.getDeliveryAddressID(activity))) {
                    LocalStorage.setDeliveryAddress(activity, "Set Delivery Location");
                    LocalStorage.setDeliveryAddressID(activity, "0");
                    Intent intent = new Intent();
                    intent.setAction("start.fragment.action.deliveryaddress");
                    intent.putExtra("delivery_address", "Set Delivery Location");
                    activity.sendBroadcast(intent);
                }
                break;
        }
    }

    @Override
    public void onFaliure(String msg) {

    }


    @Override
    public AddressListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checkout_item_layout, parent, false);

        return new AddressListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final AddressListAdapter.MyViewHolder holder, final int position) {
        // Type "0" shows "Home", "1" shows "Work", and any other value shows "Other", each with
        // its own left drawable; for example a type of "2" is labelled "Other".
        if (arrAddrsList.get(position).getType().equals("0")) {
            holder.tvDefaultAddress.setText("Home");
            holder.tvDefaultAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_home_address, 0, 0, 0);
        } else if (arrAddrsList.get(position).getType().equals("1")) {
            holder.tvDefaultAddress.setText("Work");
            holder.tvDefaultAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_work_address, 0, 0, 0);
        } else {
            holder.tvDefaultAddress.setText("Other");
            holder.tvDefaultAddress.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_other_address, 0, 0, 0);
        }
        // Binding checks only the row equal to lastSelectedPosition, so after a full refresh at
        // most one radio button appears checked.
        holder.mRadioButton.setChecked(lastSelectedPosition == position);

        holder.tvCustomerName.setText(arrAddrsList.get(position).getCus_name());
        holder.tvContacts.setText("Contacts: " + arrAddrsList.get(position).getContacts());
        holder.tvAddress.setText(arrAddrsList.get(position).getFull_address());
        holder.tvPinCode.setText("Pincode: " + arrAddrsList.get(position).getPincode());
        holder.tvlandmark.setText("Landmark: " + arrAddrsList.get(position).getLandmark());
        // The click reads the position captured at bind time, which stays correct only while the
        // list has not changed since the row was last bound.
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(context, EditNewAddressActivity.class);

                // Coordinates are stored as strings, and the edit form reads them as strings.
                mIntent.putExtra(EditNewAddressActivity.CUS_LATITUDE, arrAddrsList.get(position).getLatitude());
                mIntent.putExtra(EditNewAddressActivity.CUS_LONGITUDE, arrAddrsList.get(position).getLongitude());
                mIntent.putExtra("addrs_id", arrAddrsList.get(position).getAdrs_id());
                mIntent.putExtra("def_addrs", arrAddrsList.get(position).getType());
                mIntent.putExtra("cus_name", arrAddrsList.get(position).getCus_name());
                mIntent.putExtra("cus_contact", arrAddrsList.get(position).getContacts());
                mIntent.putExtra("cus_altrcontact", arrAddrsList.get(position).getAlter_contacts());
                mIntent.putExtra("cus_address", arrAddrsList.get(position).getFull_address());
                mIntent.putExtra("pin_code", arrAddrsList.get(position).getPincode());
                mIntent.putExtra("landmark", arrAddrsList.get(position).getLandmark());
                context.startActivity(mIntent);
            }
        });

        // The request body has the form {"cus_id": <stored customer id>, "adrs_id": <row's address
        // id>}; if a JSONException is thrown, it is printed and the request is still sent with
        // whatever was put.
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Remembered so the row can be removed once the delete call succeeds
                comment_refresh_position = holder.getAdapterPosition();
                Log.e("comment_ref_position", ":" + comment_refresh_position);

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("cus_id", LocalStorage.getCustomerId(context));
                    jsonObject.put("adrs_id", arrAddrsList.get(position).getAdrs_id());
                    Log.e("delAddresReq", jsonObject.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callDeleteAPI(jsonObject.toString());
            }
        });
    }

    private void callDeleteAPI(String request) {
        // Passing this adapter as the DataResponse is what routes the server reply to onSuccess or
        // onFaliure.
        WebService.deletenewaddress(this, request, activity);
    }

    @Override
    public int getItemCount() {
        return arrAddrsList.size();
    }


    /**
     * Looks up the row's views once per holder; the radio listener is attached here rather than in
     * onBindViewHolder, so it reads the row index at click time through getAdapterPosition.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvContacts, tvPinCode, tvlandmark, tvDefaultAddress, tvCustomerName, tvAddress;
        ImageView ivEdit, ivDelete;
        RadioButton mRadioButton;

        public MyViewHolder(View view) {
            super(view);
            tvContacts = (TextView) view.findViewById(R.id.tvContacts);
            tvPinCode = (TextView) view.findViewById(R.id.tvPinCode);
            tvlandmark = (TextView) view.findViewById(R.id.tvlandmark);
            tvDefaultAddress = (TextView) view.findViewById(R.id.tvDefaultAddress);
            tvCustomerName = (TextView) view.findViewById(R.id.tvCustomerName);
            tvAddress = (TextView) view.findViewById(R.id.tvAddress);
            ivEdit = (ImageView) view.findViewById(R.id.ivEdit);
            ivDelete = (ImageView) view.findViewById(R.id.ivDelete);
            mRadioButton = (RadioButton) view.findViewById(R.id.mRadioButton);
            mRadioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastSelectedPosition = MyViewHolder.this.getAdapterPosition();
                    // A full refresh rebinds every row, which clears the previously checked radio
                    // button and checks the new one.
                    notifyDataSetChanged();
                    // The selected address's latitude, longitude, customer name, full address, id
                    // and contact number are all saved as the current delivery details.
                    LocalStorage.setLatitude(activity, arrAddrsList.get(lastSelectedPosition).getLatitude());
                    LocalStorage.setLongitude(activity, arrAddrsList.get(lastSelectedPosition).getLongitude());
                    LocalStorage.setDeliveryCustomerName(activity, arrAddrsList.get(lastSelectedPosition).getCus_name());
                    LocalStorage.setDeliveryAddress(activity, arrAddrsList.get(lastSelectedPosition).getFull_address());
                    LocalStorage.setDeliveryAddressID(activity, arrAddrsList.get(lastSelectedPosition).getAdrs_id());
                    LocalStorage.setDeliveryContactNo(activity, arrAddrsList.get(lastSelectedPosition).getContacts());

                    // The flag is compared as the string "true". When it is set, the open checkout
                    // gets the address and this screen closes back to it; otherwise Home is started.
                    if (LocalStorage.getChnageAddressFromCheckout(context).equals("true")) {
                        // The flag is reset before broadcasting, so a later selection made outside
                        // checkout goes to Home instead of finishing this screen.
                        LocalStorage.setChnageAddressFromCheckout(activity, "false");
                        Intent intent = new Intent("start.fragment.action.selectAddress");
                        intent.putExtra("cus_name", arrAddrsList.get(lastSelectedPosition).getCus_name());
                        intent.putExtra("shipping_address", arrAddrsList.get(lastSelectedPosition).getFull_address());
                        intent.putExtra("mobile", arrAddrsList.get(lastSelectedPosition).getContacts());
                        intent.putExtra("addrs_id", arrAddrsList.get(lastSelectedPosition).getAdrs_id());
                        activity.sendBroadcast(intent);
                        activity.finish();
                    } else {
                        context.startActivity(new Intent(activity, Home.class));
                    }


                }
            });
        }
    }


}
