/*
 * Backs a RecyclerView of lowest-price products where each row shows title, description, a
 * struck-through MRP, the actual price, an image and a quantity counter. Taps on the image or row
 * open the product detail screen. The add and less buttons change the row's quantity, update the
 * item's local cart entry, and post the new quantity through WebService.addtocart with this
 * adapter as the DataResponse callback. onSuccess then refreshes the shared total-amount, quantity
 * and basket views passed into the constructor, and broadcasts the new cart count. Rows share the
 * refresh_position and count fields, so they always hold values from the most recently tapped row.
 */
package adapter.banneradapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.selbeno.ViewPorductDetails;

import dataresponse.DataResponse;

import interfaces.ItemAdapterClick;

import java.util.List;

import model.AddToCartData;
import model.LowestPriceListPageData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class LowestItemListAdapter extends RecyclerView.Adapter<LowestItemListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

    List<LowestPriceListPageData.DataBean> arrItemList;
    Activity activity;
    ItemAdapterClick mListner;
    TextView tvTotalAmount;
    TextView tvFinalAmount;
    TextView tvFinalQyt;
    LinearLayout llGoForBasket;
    /**
     * Adapter position of the last tapped row; the add and less handlers index arrItemList with it
     * when updating the local cart entry.
     */
    int refresh_position;
    /**
     * Scratch quantity shared by all rows; each add or less tap re-reads it from that row's
     * tv_quantity before changing it.
     */
    int count = 0;

    /**
     * The footer views belong to the hosting screen and are only written in onSuccess; the list is
     * held by reference, so cart edits made here are seen by the caller.
     */
    public LowestItemListAdapter(Activity activity, ItemAdapterClick mListner,
                                 List<LowestPriceListPageData.DataBean> arrItemList,TextView tvTotalAmount,TextView tvFinalAmount,
                                 TextView tvFinalQyt,LinearLayout llGoForBasket) {
        this.arrItemList = arrItemList;
        this.mListner = mListner;
        this.activity = activity;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFinalAmount = tvFinalAmount;
        this.tvFinalQyt = tvFinalQyt;
        this.llGoForBasket = llGoForBasket;
    }

    /**
     * Only responses tagged "addToCart" are handled; any other method name falls through the
     * switch unchanged.
     */
    @Override
    public void onSuccess(UniveralObject object) {
        switch (object.method) {
            case "addToCart":
                AddToCartData addToCartData = (AddToCartData) object.response;
                Log.e("addToCartData", "msg:" + addToCartData.getMessage());
                // The cart total arrives as a string and is shown with two decimals, e.g. "120.5"
                // becomes "Rs.120.50"; a non-numeric total throws NumberFormatException here.
                tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(addToCartData.getTotalCartAmount())));
                tvFinalQyt.setText("Qty." + addToCartData.getCart_count());
                if (addToCartData.getCart_count() > 0) {
                    llGoForBasket.setVisibility(View.VISIBLE);
                } else {
                    llGoForBasket.setVisibility(View.GONE);
                }

                // Other screens can listen for this broadcast action and read the "cartCount"
                // extra to update their badge.
                Intent intent = new Intent();
                intent.setAction("start.fragment.action.cartcount");
                intent.putExtra("cartCount", addToCartData.getCart_count());
                activity.sendBroadcast(intent);
                break;
        }
    }

    /**
     * Failed requests are only logged, so the row quantity and local cart entry already changed by
     * the click stay as they are.
     */
    @Override
    public void onFaliure(String response) {
        Log.e("error", "" + response);
    }


    @Override
    public MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvProductTitle.setText(arrItemList.get(position).getProduct_title());
        holder.tvProdDescr.setText(arrItemList.get(position).getProduct_description());
        holder.tvActualPrice.setText("Rs." + arrItemList.get(position).getActual_price());

        // indexOf of a string within itself is 0, so the strikethrough spans the whole MRP text,
        // e.g. "250" is struck from 0 to 3.
        String mrpText = arrItemList.get(position).getMrp_price();
        SpannableStringBuilder spanText = new SpannableStringBuilder(mrpText);
        spanText.setSpan(new StrikethroughSpan(), mrpText.indexOf(mrpText), (mrpText.indexOf(mrpText) + String.valueOf(mrpText).length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMRPPrice.setText(spanText);


        // This listener and the image listener below send the same extras, both taken from the
        // item at the holder's current adapter position.
        holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);
                Intent intent = new Intent(activity, ViewPorductDetails.class);
                intent.putExtra("child_product_id", arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                intent.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(intent);
            }
        });

        holder.ivProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);
                Intent intent = new Intent(activity, ViewPorductDetails.class);
                intent.putExtra("child_product_id", arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                intent.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(intent);
            }
        });

        // The counter is filled only when the item has a cart entry; otherwise tv_quantity keeps
        // the text it already holds, which the add and less handlers parse as an integer.
        if (arrItemList.get(holder.getAdapterPosition()).getIsCart().size() > 0) {
            holder.tv_quantity.setText("" + arrItemList.get(holder.getAdapterPosition()).getIsCart().get(0).getFinal_quantity());
        }
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An inventory of exactly "0" blocks adding. The login check only runs for items
                // in stock, and a logged-out user is sent to LoginActivity instead.
                if(arrItemList.get(position).getInventory().equals("0")){

                    Toast.makeText(activity, "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();
                }
                else if (LocalStorage.getCheckIsLogin(activity).equals("true")) {

                    refresh_position = holder.getAdapterPosition();
                    // The new quantity comes from the displayed text, not the model, e.g. "2"
                    // becomes 3 and is shown at once before the request is sent.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    Log.e("llEmptyItem", "count:" + count);
                    count++;
                    holder.tv_quantity.setText("" + count);
                    // The local cart entry is updated, or made when the item has none.
                    if (arrItemList.get(refresh_position).getIsCart().size() != 0) {
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + count);
                    } else {
                        LowestPriceListPageData.DataBean.IsCartBean cartEntry = new LowestPriceListPageData.DataBean.IsCartBean();
                        cartEntry.setFinal_quantity("" + count);
                        arrItemList.get(refresh_position).getIsCart().add(cartEntry);
                    }
                    // The request carries the customer id, the child product id parsed to an int,
                    // the new quantity, a pack size of 0 and the unit actual price; the cart
                    // totals are later read back in onSuccess.
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                        jsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                        jsonObject.put("product_quantity", count);
                        jsonObject.put("pcksize_id", 0);
                        jsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());
                        Log.e("addToCart", jsonObject.toString());
                        calladdtocartapi(jsonObject.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The listener is told of the change after the request is queued, with the
                    // bind-time position rather than refresh_position.
                    mListner.onClick(position);

                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }

            }
        });

        holder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike add, the less button does not check inventory; a logged-out user goes to
                // LoginActivity.
                if (LocalStorage.getCheckIsLogin(activity).equals("true")) {
                    refresh_position = holder.getAdapterPosition();
                    // Decrementing can go below zero, e.g. "0" gives -1, which the branches below
                    // clamp back to 0.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count--;
                    Log.e("lessItemCount", ":" + count);
                    holder.tv_quantity.setText("" + count);

                    // No cart entry is created here, and the stored quantity is clamped at 0, e.g.
                    // -1 is saved as "0".
                    if (arrItemList.get(refresh_position).getIsCart().size() != 0) {
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + Math.max(count, 0));
                    }
                    // Both branches post through the same add-to-cart call. A count of 1 or more
                    // is sent as is, and anything lower is sent as quantity 0.
                    if (count > 0) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                            jsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            jsonObject.put("product_quantity", count);
                            jsonObject.put("pcksize_id", 0);
                            jsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());
                            Log.e("addToCart", jsonObject.toString());
                            calladdtocartapi1(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // The counter is reset so it never shows a negative value, e.g. after
                        // tapping less on "1" or "0".
                        count = 0;
                        holder.tv_quantity.setText("" + count);
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                            jsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            jsonObject.put("product_quantity", count);
                            jsonObject.put("pcksize_id", 0);
                            jsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());
                            Log.e("addToCart", jsonObject.toString());
                            calladdtocartapi1(jsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                    mListner.onClick(position);
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });
        Glide.with(activity).load(arrItemList.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);
    }

    /**
     * Posts the payload for the less button. The adapter is the callback, so the response lands in
     * onSuccess or onFaliure.
     */
    private void calladdtocartapi1(String jsonObject) {
        WebService.addtocart(this, jsonObject, activity);
    }

    /**
     * Posts the payload for the add button through the same WebService call and callback.
     */
    private void calladdtocartapi(String jsonObject) {
        WebService.addtocart(this, jsonObject, activity);
    }

    @Override
    public int getItemCount() {
        return arrItemList.size();
    }


    /**
     * Ids equal positions, so an item's id changes if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position it was created for.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Looks up the row's views from child_item_layout once per holder, so onBindViewHolder can set
     * them without further lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llViewProduct;
        ImageView ivProductImg;
        TextView tvProductTitle;
        TextView tvProdDescr;
        public TextView tvMRPPrice;
        public TextView tvActualPrice;
        TextView tv_add;
        TextView tvShowCustomProduct;
        TextView tv_less;
        TextView tv_quantity;
        LinearLayout llEmptyItem;
        LinearLayout llAddItem;
        LinearLayout llViewProductdetails;

        public MyViewHolder(View itemView) {
            super(itemView);
            llViewProduct = (LinearLayout) itemView.findViewById(R.id.llViewProduct);
            ivProductImg = (ImageView) itemView.findViewById(R.id.ivProductImg);
            tvProductTitle = (TextView) itemView.findViewById(R.id.tvProductTitle);
            tvProdDescr = (TextView) itemView.findViewById(R.id.tvProdDescr);
            tvMRPPrice = (TextView) itemView.findViewById(R.id.tvMRPPrice);
            tvActualPrice = (TextView) itemView.findViewById(R.id.tvActualPrice);
            tv_add = (TextView) itemView.findViewById(R.id.tv_add);
            tv_less = (TextView) itemView.findViewById(R.id.tv_less);
            tv_quantity = (TextView) itemView.findViewById(R.id.tv_quantity);
            llEmptyItem = (LinearLayout) itemView.findViewById(R.id.llEmptyItem);
            llAddItem = (LinearLayout) itemView.findViewById(R.id.llAddItem);
            llViewProduct = (LinearLayout) itemView.findViewById(R.id.llViewProduct);
            llViewProductdetails = (LinearLayout) itemView.findViewById(R.id.llViewProductdetails);


        }
    }
}
