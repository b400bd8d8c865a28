/*
 * Shows the signed-in customer's orders in a list and lets them open an order's details or ask to
 * cancel it. onCreate sends the customer id to WebService.getorders with the activity as callback.
 * A "getOrders" reply with a true result hands the order beans to the inner adapter; any other
 * result hides the list and shows the empty layout. The adapter binds each order's id, amount,
 * delivery type, cancel state and reformatted creation time. Its confirm dialog posts a cancel
 * request through WebService.cancelorder, and the adapter's own onSuccess handles a "cancelOrder"
 * reply by opening Home.
 */
package com.selbeno;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import dataresponse.DataResponse;

import fragment.MyOrders;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import model.CancelOrderData;
import model.MyOrdersDetailsData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Receives WebService replies through DataResponse, but its onSuccess only acts on the "getOrders"
 * method.
 */
public class OrdersListActivity extends AppCompatActivity implements View.OnClickListener, DataResponse<UniveralObject> {

    ImageView iv_back;
    TextView tvHeader;
    RecyclerView recycler_view;
    LinearLayout llCartEmpty;
    /**
     * Holds the beans from the last successful "getOrders" reply, and the adapter is given this
     * same list reference.
     */
    List<MyOrdersDetailsData.DataBean> arrOrderslist;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_list_layout);
        recycler_view = findViewById(R.id.recycler_view);
        llCartEmpty = findViewById(R.id.llCartEmpty);
        iv_back = findViewById(R.id.iv_back);
        tvHeader = findViewById(R.id.tvHeaderName);
        tvHeader.setText("My Orders");
        iv_back.setOnClickListener(this);
        // The orders are requested only from onCreate, so one request is made per creation of the
        // screen.
        callAPI();
    }

    private void callAPI() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body is a JSON object with the single key "cus_id"; if put throws a
            // JSONException, it is only printed and no request is sent.
            jsonObject.put("cus_id", LocalStorage.getCustomerId(OrdersListActivity.this));
            Log.e("getOrdersParam", jsonObject.toString());
            WebService.getorders(OrdersListActivity.this, jsonObject.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }

    }

    @Override
    public void onSuccess(UniveralObject object) {

        // Dispatches on the reply's method string, so replies for any other method pass through
        // with no effect.
        switch (object.method) {
            case "getOrders":
                MyOrdersDetailsData cancelOrderData = (MyOrdersDetailsData) object.response;
                Log.e("ordersData", "msg:" + cancelOrderData.getMessage());
                // On a true result with an empty list, the adapter shows zero rows and llCartEmpty
                // keeps the visibility its layout gives it.
                if (cancelOrderData.isResult()) {
                    arrOrderslist = cancelOrderData.getData();
                    // A new layout manager and adapter are built on every successful reply,
                    // replacing whatever adapter was set before.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(OrdersListActivity.this);
                    recycler_view.setLayoutManager(layoutManager);
                    OrdersListAdapter ordersListAdapter = new OrdersListAdapter(OrdersListActivity.this, arrOrderslist);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(ordersListAdapter);
                } else {
                    recycler_view.setVisibility(View.GONE);
                    llCartEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public void onFaliure(String message) {

    }
    /**
     * Binds one row per order bean and also acts as the DataResponse for the cancel request made
     * from its dialog.
     */
    public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.MyViewHolder>implements DataResponse<UniveralObject> {

        List<MyOrdersDetailsData.DataBean> arrOrdersList;

        /**
         * Used as the context for the cancel dialog and for the failure toast.
         */
        Activity activity;

        public OrdersListAdapter(Activity activity, List<MyOrdersDetailsData.DataBean> arrOrdersList) {
            this.arrOrdersList = arrOrdersList;
            this.activity = activity;

        }

        @Override
        public void onSuccess(UniveralObject object) {

            switch (object.method) {
                // A false result here shows nothing, and the list is left as it was.
                case "cancelOrder":
                    CancelOrderData cancelOrderData = (CancelOrderData) object.response;
                    Log.e("ordersData", "msg:" + cancelOrderData.getMessage());
                    if (cancelOrderData.isResult()) {
                        Toast.makeText(OrdersListActivity.this, "" + cancelOrderData.getMessage(), Toast.LENGTH_SHORT).show();
                        // Home is started on top of this activity, which is not finished here.
                        startActivity(new Intent(OrdersListActivity.this, Home.class));
                    }
                    break;
            }
        }

        @Override
        public void onFaliure(String message) {
            // Appending "" turns a null message into the text "null" instead of passing null to
            // the toast.
            Toast.makeText(activity, message + "", Toast.LENGTH_SHORT).show();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.orders_item_layout, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            // For an order id of 57, the row reads "ORDER ID:", then "#57" on a second line.
            holder.tvOrderId.setText("ORDER ID: \n" + "#" + arrOrdersList.get(position).getOrder_id());

            // The "0.00" pattern always prints two decimals: a total_amt of "249.5" parses to
            // 249.5 and shows as "Rs.249.50". A value Float.parseFloat cannot read throws
            // NumberFormatException during binding.
            DecimalFormat f = new DecimalFormat("0.00");
            holder.tvTotalPrice.setText("TOTAL AMOUNT " + "\nRs." + "" +f .format(Float.parseFloat(arrOrdersList.get(position).getTotal_amt())));



            // Only the exact string "0" means self pick; any other value, such as "1" or "2",
            // shows "Home Delivery". equals is called on the value, so it must not be null.
            if (arrOrdersList.get(position).getDelivery_type().equals("0")) {
                holder.tvDeliveryType.setText("Self pick");
            } else {
                holder.tvDeliveryType.setText("Home Delivery");
            }


            // Both branches set the cancel button's visibility, so a reused holder never keeps the
            // previous binding's state.
            if (arrOrdersList.get(position).getCancel_order().equals("1")) {
                holder.tvCancelOrder.setVisibility(View.GONE);
                holder.tvViewOrders.setText("ORDER CANCELLED");

            } else {
                holder.tvViewOrders.setText("VIEW ORDER HISTORY");
                holder.tvCancelOrder.setVisibility(View.VISIBLE);

                // Status "3" hides the cancel button even for an order that is not cancelled,
                // while the label stays "VIEW ORDER HISTORY".
                if (arrOrdersList.get(position).getStatus().equals("3")) {
                    holder.tvCancelOrder.setVisibility(View.GONE);
                }

            }
            // Each listener captures the position passed to this bind and uses it to index
            // arrOrdersList when clicked.
            holder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialoge(position);
                    
                }
            });
            // The whole row and the view-orders label open MyOrders with the same two extras: the
            // order id and the "from" value "orderdetails".
            holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent orderdetails = new Intent(OrdersListActivity.this, MyOrders.class);
                    orderdetails.putExtra("order_id", arrOrdersList.get(position).getOrder_id());
                    orderdetails.putExtra("from", "orderdetails");
                    startActivity(orderdetails);
                }
            });
            holder.tvViewOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent orderdetails = new Intent(OrdersListActivity.this, MyOrders.class);
                    orderdetails.putExtra("order_id", arrOrdersList.get(position).getOrder_id());
                    orderdetails.putExtra("from", "orderdetails");
                    startActivity(orderdetails);
                }
            });
            // The input pattern uses a 24-hour field. The output prints the 12-hour hour and then
            // a marker.
            SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            // Remains null when getOrder_created does not match the input pattern.
            Date date = null;
            try {
                date = inputFormat.parse(arrOrdersList.get(position).getOrder_created());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Both formats use the default locale: an input time of 14:30 prints as 02:30 with the
            // PM marker, and month 03 prints as Mar in an English locale.
            SimpleDateFormat outputFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
            String output = outputFormat.format(date);
            System.out.println(output);


            holder.tvOrderDateTime.setText(output);
        }

        /**
         * The adapter and the activity are both handed to WebService.cancelorder with the JSON
         * body.
         */
        private void cancelorderapi(String jsonObject) {

            WebService.cancelorder(OrdersListAdapter.this, jsonObject, OrdersListActivity.this);
        }

        @Override
        public int getItemCount() {
            return arrOrdersList.size();
        }

        int count = 0;

        /**
         * Builds a modal yes/no dialog with no title bar that does not close when the user touches
         * outside it.
         */
        void showDialoge(final int pos) {

            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.custom_cancel_order_popup);
            dialog.setCanceledOnTouchOutside(false);
            TextView tvNo = dialog.findViewById(R.id.tvNo);
            TextView tvYesCancel = dialog.findViewById(R.id.tvYesCancel);
            tvNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // The body carries "cus_id", the order id at pos and "action" set to "1". The dialog
            // is dismissed whether or not building the JSON succeeded.
            tvYesCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("cus_id", LocalStorage.getCustomerId(OrdersListActivity.this));
                            jsonObject.put("order_id", arrOrdersList.get(pos).getOrder_id());
                            jsonObject.put("action", "1");
                            Log.e("allCategoryParam", jsonObject.toString());
                            cancelorderapi(jsonObject.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (ActivityNotFoundException anfe) {

                    }
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        /**
         * Item ids equal positions. Because getItemViewType also returns the position, every row
         * has its own view type, so a holder is only reused for the same position.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Caches the row's views once per inflation, so onBindViewHolder does no lookups.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvOrderId, tvTotalPrice, tvOrderDateTime, tvStatus, tvShippingAddress, tvCancelOrder, tvViewOrders,tvDeliveryType;
            LinearLayout llEmptyItem, llAddItem, llViewProduct;

            public MyViewHolder(View view) {
                super(view);
                tvCancelOrder = view.findViewById(R.id.tvCancelOrder);
                tvTotalPrice = view.findViewById(R.id.tvTotalPrice);
                tvOrderId = view.findViewById(R.id.tvOrderId);
                tvOrderDateTime = view.findViewById(R.id.tvOrderDateTime);
                tvViewOrders = view.findViewById(R.id.tvViewOrders);
                llEmptyItem = view.findViewById(R.id.llEmptyItem);
                llAddItem = view.findViewById(R.id.llAddItem);
                llViewProduct = view.findViewById(R.id.llViewProduct);
                tvDeliveryType = view.findViewById(R.id.tvDeliveryType);


            }
        }
    }
}
