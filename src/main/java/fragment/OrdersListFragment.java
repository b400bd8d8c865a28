/*
 * Shows a customer's orders in a RecyclerView, or the llCartEmpty view when the order list is
 * empty. The data arrives through updateAdapter, which stores it so that onResume can rebuild the
 * list from the same object. Until some data is supplied, no rows are bound. The inner adapter
 * formats each row and opens the MyOrders screen for details. It also sends a cancel request
 * through WebService after a confirmation dialog, and acts as that request's callback: on a
 * successful result it shows the server message and starts Home.
 */
package fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selbeno.Home;
import com.selbeno.R;

import dataresponse.DataResponse;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import model.CancelOrderData;
import model.MyOrdersDetailsData;

import newmodel.CustomerOrdersListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class OrdersListFragment extends Fragment implements View.OnClickListener {
    RecyclerView recycler_view;
    LinearLayout llCartEmpty;
    List<MyOrdersDetailsData.DataBean> arrOrderslist;
    /**
     * Holds the last object passed to updateAdapter so onResume can replay it; it stays null until
     * a caller supplies data.
     */
    CustomerOrdersListData customerOrdersListData;

    public OrdersListFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout must contain recycler_view and llCartEmpty; both are looked up here and
        // toggled later in updateAdapter.
        View view = inflater.inflate(R.layout.offers_list_layout, container, false);

        recycler_view = view.findViewById(R.id.recycler_view);
        llCartEmpty = view.findViewById(R.id.llCartEmpty);

        // These are the starting states. updateAdapter only hides the list and shows the empty
        // view when there are no orders; it does not set them back for a non-empty list.
        recycler_view.setVisibility(View.VISIBLE);
        llCartEmpty.setVisibility(View.GONE);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list from the stored data each time the fragment resumes; with null stored
        // data this does nothing.
        updateAdapter(customerOrdersListData);
    }

    /**
     * Stores the argument before the null check, so a later onResume replays even a null value.
     * With non-null data it touches recycler_view, so onCreateView must already have run.
     */
    public void updateAdapter(CustomerOrdersListData customerOrdersListData) {
        this.customerOrdersListData = customerOrdersListData;
        if (customerOrdersListData != null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(mLayoutManager);
            // getOrders() must be non-null here. A size of 0 switches to the empty view instead of
            // creating an adapter.
            if (customerOrdersListData.getOrders().size() > 0) {
                OrdersListAdapter ordersListAdapter = new OrdersListAdapter(getActivity(), customerOrdersListData.getOrders());
                recycler_view.setItemAnimator(new DefaultItemAnimator());
                recycler_view.setAdapter(ordersListAdapter);
            } else {
                recycler_view.setVisibility(View.GONE);
                llCartEmpty.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Finishes the host activity only when the clicked view has the id iv_back; all other ids
        // are ignored.
        if (v.getId() == R.id.iv_back) {
            getActivity().finish();
        }
    }

    /**
     * Adapter for MyOrdersDetailsData.DataBean rows. It also receives the web service
     * callback for the cancel request sent from its dialog.
     */
    public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {
        List<MyOrdersDetailsData.DataBean> arrOrdersList;
        Activity activity;
        int count = 0;

        public OrdersListAdapter(Activity activity, List<MyOrdersDetailsData.DataBean> arrOrdersListdata) {
            this.arrOrdersList = arrOrdersListdata;
            this.activity = activity;
        }

        /**
         * WebService calls this after cancelorderapi, and the method string picks the response
         * type to cast. Only "cancelOrder" is handled; any other method falls through without
         * action.
         */
        @Override
        public void onSuccess(UniveralObject univeralObject) {
            switch (univeralObject.method) {
                case "cancelOrder":
                    CancelOrderData cancelOrderData = (CancelOrderData) univeralObject.response;

                    Log.e("ordersData", "msg:" + cancelOrderData.getMessage());

                    // When the result is false, only the log line above runs: there is no toast
                    // and no navigation.
                    if (cancelOrderData.isResult()) {

                        Toast.makeText(getActivity(), cancelOrderData.getMessage() + "", Toast.LENGTH_SHORT).show();

                        // After a successful cancel the app leaves for Home rather than refreshing
                        // this row in place.
                        Intent intent = new Intent(getActivity(), Home.class);
                        startActivity(intent);
                    }
                    break;
            }
        }

        @Override
        public void onFaliure(String error) {
            // Appending "" makes a null error show as the text "null" instead of passing null to
            // makeText.
            Toast.makeText(activity, error + "", Toast.LENGTH_SHORT).show();
        }

        @Override
        public OrdersListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.orders_item_layout, parent, false);

            return new OrdersListAdapter.MyViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(final OrdersListAdapter.MyViewHolder myViewHolder, final int position) {

            myViewHolder.tvOrderId.setText("ORDER ID: \n#" + arrOrdersList.get(position).getOrder_id());
            DecimalFormat dec = new DecimalFormat("0.00");

            // total_amt is a string parsed as a float and printed with two decimals. For example,
            // "1234.5" becomes "TOTAL AMOUNT \nRs.1234.50". A non-numeric value throws
            // NumberFormatException while binding.
            myViewHolder.tvTotalPrice.setText("TOTAL AMOUNT \nRs." + dec.format(Float.parseFloat(arrOrdersList.get(position).getTotal_amt())));

            // Only "0" means self pick; every other value shows Home Delivery. equals is called on
            // the value, so it must be non-null.
            if (arrOrdersList.get(position).getDelivery_type().equals("0")) {
                myViewHolder.tvDeliveryType.setText("Self pick");
            } else {
                myViewHolder.tvDeliveryType.setText("Home Delivery");
            }
            // cancel_order "1" marks an order that is already cancelled: the cancel button is
            // hidden and the history label is replaced. Otherwise the cancel button is shown
            // unless status is "3".
            if (arrOrdersList.get(position).getCancel_order().equals("1")) {
                myViewHolder.tvCancelOrder.setVisibility(View.GONE);
                myViewHolder.tvViewOrders.setText("ORDER CANCELLED");
            } else {
                myViewHolder.tvViewOrders.setText("VIEW ORDER HISTORY");
                myViewHolder.tvCancelOrder.setVisibility(View.VISIBLE);
                if (arrOrdersList.get(position).getStatus().equals("3")) {
                    myViewHolder.tvCancelOrder.setVisibility(View.GONE);
                }

            }
            // The listeners capture the bound position and read arrOrdersList when clicked, not
            // when bound.
            myViewHolder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialoge(position);

                }
            });

            // The row area and the history label both open MyOrders with the same order_id and
            // "from" extras.
            myViewHolder.llViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MyOrders.class);
                    intent.putExtra("order_id", arrOrdersList.get(position).getOrder_id());
                    intent.putExtra("from", "orderdetails");
                    startActivity(intent);
                }
            });

            myViewHolder.tvViewOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MyOrders.class);
                    intent.putExtra("order_id", arrOrdersList.get(position).getOrder_id());
                    intent.putExtra("from", "orderdetails");
                    startActivity(intent);
                }
            });


            // order_created is read as "yyyy-MM-dd HH:mm:ss", as the order details read it. For
            // example, "2020-03-05 14:30:00" is printed as "05-Mar-2020 02:30 PM" in an English
            // locale. If parsing fails, date1 stays null and the format call below throws.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = null;

            try {
                date1 = sdf.parse(arrOrdersList.get(position).getOrder_created());
            } catch (ParseException pe) {
                pe.printStackTrace();
            }

            String date = new SimpleDateFormat("dd-MMM-yyyy hh:mm a").format(date1);

            System.out.println(date);
            myViewHolder.tvOrderDateTime.setText(date);


        }

        private void cancelorderapi(String json) {
            // Passes this adapter as the callback, so the response comes back in onSuccess or
            // onFaliure.
            WebService.cancelorder(this, json, getActivity());
        }

        @Override
        public int getItemCount() {
            return arrOrdersList.size();
        }

        @Override
        public long getItemId(int pos) {
            // Item ids are simply the positions.
            return pos;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView reuses a holder only for the
            // same position. onCreateViewHolder ignores viewType and inflates the same layout for
            // every position.
            return position;
        }

        void showDialoge(final int pos) {
            // Builds an untitled confirmation dialog that ignores touches outside it; only tvNo or
            // tvYesCancel closes it.
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_cancel_order_popup);
            dialog.setCanceledOnTouchOutside(false);

            TextView tvNo = (TextView) dialog.findViewById(R.id.tvNo);
            TextView tvYesCancel = (TextView) dialog.findViewById(R.id.tvYesCancel);

            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tvYesCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The request body holds the customer id from LocalStorage, the order_id
                        // of the row at pos, and action "1". If a JSONException occurs it is
                        // printed and no request is sent, but the dialog still closes below.
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("cus_id", LocalStorage.getCustomerId(getActivity()));
                            jsonObject.put("order_id", arrOrdersList.get(pos).getOrder_id());

                            jsonObject.put("action", "1");

                            Log.e("allCategoryParam", jsonObject.toString());
                            cancelorderapi(jsonObject.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } catch (ActivityNotFoundException e) {

                    }
                    dialog.dismiss();
                }
            });

            dialog.show();
        }


        /**
         * Only the views looked up in the constructor are assigned; tvShippingAddress and tvStatus
         * stay null.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvCancelOrder, tvViewOrders;
            TextView tvTotalPrice, tvOrderId, tvShippingAddress, tvStatus, tvOrderDateTime, tvDeliveryType;
            LinearLayout llEmptyItem, llAddItem, llViewProduct;

            public MyViewHolder(View view) {
                super(view);
                tvCancelOrder = view.findViewById(R.id.tvCancelOrder);

                tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
                tvOrderId = view.findViewById(R.id.tvOrderId);
                tvOrderDateTime = view.findViewById(R.id.tvOrderDateTime);

                tvViewOrders = view.findViewById(R.id.tvViewOrders);

                llEmptyItem = (LinearLayout) view.findViewById(R.id.llEmptyItem);
                llAddItem = (LinearLayout) view.findViewById(R.id.llAddItem);
                llViewProduct = (LinearLayout) view.findViewById(R.id.llViewProduct);

                tvDeliveryType = view.findViewById(R.id.tvDeliveryType);

            }
        }
    }
}
