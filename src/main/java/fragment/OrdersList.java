/*
 * Lists the customer's orders and lets an order that is not finished be cancelled. onCreateView
 * shows the list, hides the empty panel and sends a "getOrders" request. onSuccess either builds
 * an OrdersListAdapter or swaps the list for the empty panel. Each row shows the order id, a
 * two-decimal total, the delivery type and a reformatted creation time, and tapping it opens
 * MyOrders with that order id. The cancel button opens a confirmation dialog, and confirming sends
 * a cancel request whose response goes to the adapter, which on success shows the message and
 * starts Home.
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

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class OrdersList extends Fragment implements View.OnClickListener, DataResponse<UniveralObject> {

    RecyclerView recycler_view;
    LinearLayout llCartEmpty;
    List<MyOrdersDetailsData.DataBean> arrOrderslist;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.order_list_layout, container, false);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        llCartEmpty = (LinearLayout) view.findViewById(R.id.llCartEmpty);
        // The list starts out visible and the empty panel hidden; only a false result in onSuccess
        // swaps them.
        recycler_view.setVisibility(View.VISIBLE);
        llCartEmpty.setVisibility(View.GONE);

        callAPI();

        return view;
    }

    private void callAPI() {
        JSONObject ordersParam = new JSONObject();
        try {
            ordersParam.put("cus_id", LocalStorage.getCustomerId(getActivity()));
            Log.e("getOrdersParam", ordersParam.toString());
            WebService.getorders(OrdersList.this, ordersParam.toString(), getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow id is handled; it closes the host activity rather than just this
        // fragment.
        switch (v.getId()) {
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject data) {
        MyOrdersDetailsData response;
        switch (data.method) {
            case "getOrders":
                response = (MyOrdersDetailsData) data.response;
                Log.e("ordersData", "msg:" + response.getMessage());
                // A false result, including when the customer has no orders, shows the empty-cart
                // panel in place of the list.
                if (response.isResult()) {
                    arrOrderslist = response.getData();
                    // The layout manager is attached here, only once data has arrived, not when
                    // the view is created.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    recycler_view.setLayoutManager(layoutManager);

                    OrdersListAdapter ordersListAdapter = new OrdersListAdapter(getActivity(), arrOrderslist);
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
    public void onFaliure(String error) {

    }

    /**
     * Acts as its own web service callback, so cancelOrder responses arrive here and not in the
     * fragment's onSuccess.
     */
    public class OrdersListAdapter extends RecyclerView.Adapter<OrdersListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

        List<MyOrdersDetailsData.DataBean> arrOrdersList;
        Activity activity;
        int count = 0;

        public OrdersListAdapter(Activity activity, List<MyOrdersDetailsData.DataBean> arrOrdersList) {
            this.arrOrdersList = arrOrdersList;
            this.activity = activity;
        }

        @Override
        public void onSuccess(UniveralObject data) {
            CancelOrderData response;
            switch (data.method) {
                case "cancelOrder":
                    response = (CancelOrderData) data.response;
                    Log.e("ordersData", "msg:" + response.getMessage());
                    // Only a true result gives feedback. The toast is followed by starting Home,
                    // and this list is not refreshed in place. A false result is ignored.
                    if (response.isResult()) {
                        Toast.makeText(getActivity(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getActivity(), Home.class));
                    }
                    break;
            }
        }

        @Override
        public void onFaliure(String error) {
            // Network or service errors from the cancel request are shown as a short toast.
            Toast.makeText(activity, error + "", Toast.LENGTH_SHORT).show();
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.orders_item_layout, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            holder.tvOrderId.setText("ORDER ID: \n#" + arrOrdersList.get(position).getOrder_id());

            // The "0.00" pattern always gives two decimals, so a total_amt of "250.5" is shown as
            // "Rs.250.50". Float.parseFloat throws NumberFormatException if the amount is not
            // numeric.
            DecimalFormat decimalFomatter = new DecimalFormat("0.00");

            holder.tvTotalPrice.setText("TOTAL AMOUNT \nRs." + decimalFomatter.format(Float.parseFloat(arrOrdersList.get(position).getTotal_amt())));

            // "0" means self pickup; every other value, including unknown codes, is shown as home
            // delivery.
            if (arrOrdersList.get(position).getDelivery_type().equals("0")) {
                holder.tvDeliveryType.setText("Self pick");
            } else {
                holder.tvDeliveryType.setText("Home Delivery");
            }

            // A cancel_order flag of "1" hides the cancel button and relabels the history button.
            // Otherwise the button is shown unless status is "3". Both branches set visibility
            // explicitly, so a reused holder never keeps a stale state.
            if (arrOrdersList.get(position).getCancel_order().equals("1")) {
                holder.tvCancelOrder.setVisibility(View.GONE);
                holder.tvViewOrders.setText("ORDER CANCELLED");
            } else {
                holder.tvViewOrders.setText("VIEW ORDER HISTORY");
                holder.tvCancelOrder.setVisibility(View.VISIBLE);

                if (arrOrdersList.get(position).getStatus().equals("3")) {
                    holder.tvCancelOrder.setVisibility(View.GONE);
                }
            }

            // The bind position is captured here and tells the dialog which order to cancel.
            holder.tvCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showDialoge(position);

                }
            });

            // Tapping the row and tapping the history label both open MyOrders with the same two
            // extras.
            holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MyOrders.class);
                    intent.putExtra("order_id", arrOrdersList.get(position).getOrder_id());
                    intent.putExtra("from", "orderdetails");
                    startActivity(intent);
                }
            });

            holder.tvViewOrders.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), MyOrders.class);
                    intent.putExtra("order_id", arrOrdersList.get(position).getOrder_id());
                    intent.putExtra("from", "orderdetails");
                    startActivity(intent);
                }
            });

            // Parses the server's day-month-year 24-hour text. If parsing fails, the exception is
            // printed and date stays null.
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm");
            Date date = null;
            try {
                date = formatter.parse(arrOrdersList.get(position).getOrder_created());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Re-formats with a short month name and a 12-hour clock with an AM/PM marker, using
            // the default locale.
            SimpleDateFormat newFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm a");
            String finalString = newFormat.format(date);

            System.out.println(finalString);

            holder.tvOrderDateTime.setText(finalString);

        }

        /**
         * Passes the adapter as the callback, which is why the result reaches the adapter's
         * onSuccess and onFaliure.
         */
        private void cancelorderapi(String cancelParam) {
            WebService.cancelorder(OrdersListAdapter.this, cancelParam, getActivity());
        }

        @Override
        public int getItemCount() {
            return arrOrdersList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvOrderId, tvOrderDateTime, tvTotalPrice, tvDeliveryType, tvViewOrders, tvCancelOrder, tvStatus, tvShippingAddress;
            LinearLayout llEmptyItem, llAddItem, llViewProduct;

            public MyViewHolder(View view) {
                super(view);
                tvCancelOrder = (TextView) view.findViewById(R.id.tvCancelOrder);
                tvTotalPrice = (TextView) view.findViewById(R.id.tvTotalPrice);
                tvOrderId = (TextView) view.findViewById(R.id.tvOrderId);
                tvOrderDateTime = (TextView) view.findViewById(R.id.tvOrderDateTime);
                tvViewOrders = (TextView) view.findViewById(R.id.tvViewOrders);
                llEmptyItem = (LinearLayout) view.findViewById(R.id.llEmptyItem);
                llAddItem = (LinearLayout) view.findViewById(R.id.llAddItem);
                llViewProduct = (LinearLayout) view.findViewById(R.id.llViewProduct);
                tvDeliveryType = (TextView) view.findViewById(R.id.tvDeliveryType);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so holders are not reused across orders.
            return position;
        }

        /**
         * The dialog has no title and does not close on an outside tap, so it is closed through
         * its No or Yes buttons.
         */
        void showDialoge(int pos) {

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

            // The request carries cus_id, the order id at the captured position and action "1".
            tvYesCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        JSONObject cancelParam = new JSONObject();
                        try {
                            cancelParam.put("cus_id", LocalStorage.getCustomerId(getActivity()));
                            cancelParam.put("order_id", arrOrdersList.get(pos).getOrder_id());
                            cancelParam.put("action", "1");
                            Log.e("allCategoryParam", cancelParam.toString());
                            cancelorderapi(cancelParam.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (ActivityNotFoundException e) {
                    }

                    // The dialog closes right after the request is queued, before any response
                    // arrives, and whether or not the JSON could be built.
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }
}
