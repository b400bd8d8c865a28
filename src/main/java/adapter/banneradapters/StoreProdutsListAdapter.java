/*
 * Binds a list of store products into rows, each showing a title, a description, a struck-through
 * MRP, the actual price, an image and a cart quantity with plus and minus controls. A plus or
 * minus tap checks the login flag in LocalStorage and changes both the shown quantity and the
 * item's first cart entry straight away. It then posts a JSON cart request through WebService,
 * passing the adapter itself as the DataResponse handler. onSuccess and onFaliure handle the
 * reply: they update the caller's total and quantity views and broadcast the new totals, or they
 * put back the quantity that the last tap replaced. That rollback relies on prev_position,
 * prev_count and prev_view, which every tap overwrites, so only the latest tap can be undone.
 */
package adapter.banneradapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.LoginActivity;
import com.selbeno.R;

import dataresponse.DataResponse;

import interfaces.ItemAdapterClick;

import java.util.List;

import model.AddToCartData;

import newmodel.StoreProductsListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class StoreProdutsListAdapter extends RecyclerView.Adapter<StoreProdutsListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

    Activity activity;
    /**
     * Adapter position of the row tapped last; the plus and minus handlers index arrItemList with
     * it when they change the cart entry.
     */
    int refresh_position;
    /**
     * Quantity being sent by the current tap, parsed from the row's text and then stepped up or
     * down.
     */
    int count = 0;
    /**
     * Row position and quantity from before the latest plus or minus tap, kept so a rejected or
     * failed request can restore them; one pair serves all rows.
     */
    int prev_position, prev_count;
    /**
     * Quantity view of the row tapped last; onSuccess and onFaliure write prev_count back into it,
     * so those callbacks need a tap to have set it first.
     */
    TextView prev_view;
    ItemAdapterClick mListner;
    /**
     * Views owned by the caller; onSuccess writes the server's formatted cart amount into
     * tvFinalAmount and the cart count into tvFinalQyt.
     */
    TextView tvTotalAmount, tvFinalAmount, tvFinalQyt;
    LinearLayout llGoForBasket;
    /**
     * Backing list, assigned by reference in the constructor, so quantity edits here change the
     * caller's product objects.
     */
    List<StoreProductsListData.DataBean.ProductsBean> arrItemList;

    public StoreProdutsListAdapter(Activity activity, ItemAdapterClick mListner, List<StoreProductsListData.DataBean.ProductsBean> arrItemList, TextView tvTotalAmount, TextView tvFinalAmount, TextView tvFinalQyt, LinearLayout llGoForBasket) {
        this.arrItemList = arrItemList;
        this.mListner = mListner;
        this.activity = activity;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFinalAmount = tvFinalAmount;
        this.tvFinalQyt = tvFinalQyt;
        this.llGoForBasket = llGoForBasket;
    }

    @Override
    public void onSuccess(UniveralObject object) {
        // Only replies tagged "addToCart" are handled; any other method value passes through the
        // switch with no effect.
        switch (object.method) {
            case "addToCart":
                AddToCartData response = (AddToCartData) object.response;
                Log.e("addToCartData", "msg:" + response.getMessage());
                if (response.isResult()) {

                    // The total arrives as a string and is reformatted to two decimals, so "125.5"
                    // becomes "Rs.125.50"; a non-numeric string would make parseFloat throw here.
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(response.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty." + response.getCart_count());


                    // The stored flag is a string: "true" when the server reports at least one
                    // item, "false" at zero.
                    if (response.getCart_count() > 0) {
                        LocalStorage.setIfCartExist(activity, "true");
                    } else {
                        LocalStorage.setIfCartExist(activity, "false");
                    }

                    // The cart count goes out on one action, and the formatted total with the
                    // count on another, so receivers registered for those actions get the new
                    // figures without a further request.
                    Intent intent = new Intent();
                    intent.setAction("start.fragment.action.cartcount");
                    intent.putExtra("cartCount", response.getCart_count());
                    activity.sendBroadcast(intent);

                    Intent intent3 = new Intent();
                    intent3.setAction("start.fragment.action.updatetotalamount");
                    intent3.putExtra("total_amount", String.format("%.2f", Float.parseFloat(response.getTotalCartAmount())));
                    intent3.putExtra("total_qty", response.getCart_count());
                    activity.sendBroadcast(intent3);


                } else {
                    // On a false result the server's totals are still broadcast, the last changed
                    // quantity is restored, and every row is rebound from arrItemList.
                    if (arrItemList.get(prev_position).getIsCart().size() > 0) {
                        // The rejected quantity is undone on the item's first cart entry only if
                        // one exists; an entry created by a first plus tap remains, now holding
                        // prev_count, for example "0".
                        arrItemList.get(prev_position).getIsCart().get(0).setFinal_quantity("" + prev_count);
                    }
                    prev_view.setText("" + prev_count);
                    Intent intent = new Intent();
                    intent.setAction("start.fragment.action.updatetotalamount");
                    intent.putExtra("total_amount", String.format("%.2f", Float.parseFloat(response.getTotalCartAmount())));
                    intent.putExtra("total_qty", response.getCart_count());
                    activity.sendBroadcast(intent);
                    // Rebinding every row redraws each quantity from the restored list values, not
                    // from the text the tap left behind.
                    notifyDataSetChanged();
                }

                break;

        }

    }

    @Override
    public void onFaliure(String message) {
        // Failures are logged and the last changed quantity is put back.
        Log.e("error", "" + message);
        // On this path no totals are broadcast and the list is not rebound; only the tapped row's
        // text and its cart entry are put back.
        prev_view.setText("" + prev_count);
        if (arrItemList.get(prev_position).getIsCart().size() > 0) {
            arrItemList.get(prev_position).getIsCart().get(0).setFinal_quantity("" + prev_count);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same child_item_layout; the per-position view types only stop
        // rows from sharing recycled holders.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvProductTitle.setText(arrItemList.get(position).getProduct_title());
        holder.tvProdDescr.setText(arrItemList.get(position).getProduct_description());
        // Prices are shown as the model gives them, with "Rs." prefixed only to the actual price.
        holder.tvActualPrice.setText("Rs." + arrItemList.get(position).getActual_price());
        String mrp_price = arrItemList.get(position).getMrp_price();
        // MRP is shown struck through next to the actual price
        SpannableStringBuilder mrp_brand_price = new SpannableStringBuilder(mrp_price);
        // A string's indexOf itself is 0, so the strikethrough runs from 0 to the string's length
        // and covers the whole MRP, for example all five characters of "250.0".
        mrp_brand_price.setSpan(
                new StrikethroughSpan(), mrp_price.indexOf(mrp_price),
                mrp_price.indexOf(mrp_price) + String.valueOf(mrp_price).length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMRPPrice.setText(mrp_brand_price);

        holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the body or the image only records and logs the row's adapter position.
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);


            }
        });


        holder.ivProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);


            }
        });

        // Only the first cart entry's quantity is shown; with no entry the view keeps whatever
        // text it already had, from the layout or an earlier bind.
        if (arrItemList.get(holder.getAdapterPosition()).getIsCart().size() > 0) {
            holder.tv_quantity.setText("" + arrItemList.get(holder.getAdapterPosition()).getIsCart().get(0).getFinal_quantity());
        }

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inventory is compared as the string "0"; any other value, including an empty
                // one, lets the add go ahead.
                if (arrItemList.get(position).getInventory().equals("0")) {
                    Toast.makeText(activity, "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();
                } else {


                    // The login flag is a string; anything but "true" opens LoginActivity instead
                    // of changing the cart.
                    if (LocalStorage.getCheckIsLogin(activity).equals("true")) {

                        refresh_position = holder.getAdapterPosition();
                        // The current quantity is read back from the row's text, so that text must
                        // hold a whole number or parseInt throws; "2", for example, gives
                        // prev_count 2 and a request for 3.
                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        prev_position = refresh_position;
                        prev_count = count;
                        prev_view = holder.tv_quantity;
                        Log.e("llEmptyItem", "count:" + count);
                        count++;
                        holder.tv_quantity.setText("" + count);
                        // An item with no cart entry gets one, so a rebind shows the new quantity.
                        if (arrItemList.get(refresh_position).getIsCart().size() == 0) {
                            StoreProductsListData.DataBean.ProductsBean.IsCartBean cartEntry = new StoreProductsListData.DataBean.ProductsBean.IsCartBean();
                            cartEntry.setFinal_quantity("" + count);
                            arrItemList.get(refresh_position).getIsCart().add(cartEntry);
                        } else {
                            arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + (count));
                        }

                        // The request carries the new absolute quantity rather than a step, along
                        // with the customer id, the child product id parsed as an int, a fixed
                        // pack size of 0, the distributor id and the item's actual price as
                        // product_totalamt.
                        try {


                            JSONObject obj = new JSONObject();
                            obj.put("cus_id", LocalStorage.getCustomerId(activity));
                            // Item fields here come from the position captured at bind time, while
                            // the quantity change above used the holder's current adapter
                            // position.
                            obj.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            obj.put("product_quantity", count);
                            obj.put("pcksize_id", 0);
                            obj.put("distri_id", arrItemList.get(position).getDistri_id());
                            obj.put("product_totalamt", arrItemList.get(position).getActual_price());
                            Log.e("addToCart", obj.toString());
                            calladdtocartapi(obj.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // The listener gets the bind-time position after each plus tap by a
                        // logged-in user, also when building the JSON failed and no request was
                        // sent.
                        mListner.onClick(position);


                    } else {
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                    }
                }
            }
        });


        holder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LocalStorage.getCheckIsLogin(activity).equals("true")) {

                    refresh_position = holder.getAdapterPosition();

                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    prev_position = refresh_position;
                    prev_count = count;
                    prev_view = holder.tv_quantity;
                    // The quantity never drops below zero: 3 gives 2, 1 gives 0 and 0 stays 0,
                    // while prev_count keeps the value read before the step.
                    count = Math.max(count - 1, 0);
                    Log.e("lessItemCount", ":" + count);
                    holder.tv_quantity.setText("" + count);

                    // A row without a cart entry gets none here, so a minus tap on it only changes
                    // its text.
                    if (arrItemList.get(refresh_position).getIsCart().size() == 0) {
                    } else {
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + (count));
                    }

                    // Both branches build and post the same request; at zero the quantity 0 is
                    // sent, so stepping 1 down to 0 sends "product_quantity":0.
                    if (count > 0) {
                        try {


                            JSONObject obj = new JSONObject();
                            obj.put("cus_id", LocalStorage.getCustomerId(activity));
                            obj.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            obj.put("product_quantity", count);
                            obj.put("pcksize_id", 0);
                            obj.put("distri_id", arrItemList.get(position).getDistri_id());
                            obj.put("product_totalamt", arrItemList.get(position).getActual_price());
                            Log.e("addToCart", obj.toString());
                            calladdtocartapi1(obj.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        count = 0;
                        holder.tv_quantity.setText("" + count);
                        try {


                            JSONObject obj = new JSONObject();
                            obj.put("cus_id", LocalStorage.getCustomerId(activity));
                            obj.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            obj.put("product_quantity", count);
                            obj.put("pcksize_id", 0);
                            obj.put("distri_id", arrItemList.get(position).getDistri_id());
                            obj.put("product_totalamt", arrItemList.get(position).getActual_price());
                            Log.e("addToCart", obj.toString());
                            calladdtocartapi1(obj.toString());

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    // Runs for every minus tap by a logged-in user, also when the quantity was
                    // already 0.
                    mListner.onClick(position);

                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });

        // On every bind, Glide loads the product image, scaled with fitCenter, into the row's
        // image view.
        Glide.with(activity).load(arrItemList.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);

    }

    /**
     * Both helpers make the same WebService.addtocart call with this adapter as the handler, so
     * plus and minus replies share one onSuccess and one set of prev_ fields.
     */
    private void calladdtocartapi1(String addtocart) {
        WebService.addtocart(this, addtocart, activity);
    }

    private void calladdtocartapi(String addtocart) {
        WebService.addtocart(this, addtocart, activity);
    }

    @Override
    public int getItemCount() {
        return arrItemList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are plain positions, so an id names a slot in the list, not a product.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return the position, so each row has its own view type.
        if (arrItemList.size() == 0) {
            return position;
        } else {
            return position;
        }
    }

    /**
     * Looks up the row's views once, when the row is inflated, so binding only sets text, images
     * and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llViewProduct;
        ImageView ivProductImg;
        TextView tvProductTitle, tvProdDescr, tv_quantity,
                tv_add, tv_less, tvShowCustomProduct;
        public TextView tvMRPPrice, tvActualPrice;
        LinearLayout llEmptyItem, llAddItem, llViewProductdetails;

        public MyViewHolder(View view) {
            super(view);
            llViewProduct = (LinearLayout) view.findViewById(R.id.llViewProduct);
            ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
            tvProductTitle = (TextView) view.findViewById(R.id.tvProductTitle);
            tvProdDescr = (TextView) view.findViewById(R.id.tvProdDescr);
            tvMRPPrice = (TextView) view.findViewById(R.id.tvMRPPrice);
            tvActualPrice = (TextView) view.findViewById(R.id.tvActualPrice);
            tv_add = (TextView) view.findViewById(R.id.tv_add);
            tv_less = (TextView) view.findViewById(R.id.tv_less);
            tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
            llEmptyItem = (LinearLayout) view.findViewById(R.id.llEmptyItem);
            llAddItem = (LinearLayout) view.findViewById(R.id.llAddItem);
            llViewProduct = (LinearLayout) view.findViewById(R.id.llViewProduct);
            llViewProductdetails = (LinearLayout) view.findViewById(R.id.llViewProductdetails);

        }
    }
}
