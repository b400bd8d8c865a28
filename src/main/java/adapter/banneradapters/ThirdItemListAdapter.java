/*
 * Binds product rows with a title, description, price, struck-through MRP and image, and lets a
 * logged-in user raise or lower each row's cart quantity. Every quantity request goes through
 * WebService.addtocart with this adapter as the callback. onSuccess then refreshes the host
 * screen's amount, quantity and basket views and broadcasts the new cart count. All rows share the
 * count and refresh_position fields. Each tap re-reads the tapped row's quantity text before using
 * them.
 */
package adapter.banneradapters;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import model.ThirdItemListPageData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Implements DataResponse so that WebService can report cart responses to onSuccess and errors to
 * onFaliure on this adapter.
 */
public class ThirdItemListAdapter extends RecyclerView.Adapter<ThirdItemListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

    List<ThirdItemListPageData.DataBean> arrItemList;
    Activity activity;
    ItemAdapterClick mListner;
    /**
     * Adapter position of the last tapped row. The add and less handlers use it to index the list
     * when they write back the cart quantity.
     */
    int refresh_position;
    /**
     * One counter shared by every row. Each add or less tap reloads it from the tapped row's
     * quantity text, so it holds no lasting per-row state.
     */
    int count = 0;
    TextView tvTotalAmount;
    /**
     * These summary views belong to the host screen. Each successful cart response rewrites them.
     */
    TextView tvFinalAmount, tvFinalQyt;
    LinearLayout llGoForBasket;

    /**
     * The adapter keeps the list reference it is given and later writes quantity changes into the
     * items' cart entries.
     */
    public ThirdItemListAdapter(Activity activity, ItemAdapterClick itemAdapterClick, List<ThirdItemListPageData.DataBean> itemList, TextView tvTotalAmount, TextView tvFinalAmount, TextView tvFinalQyt, LinearLayout llGoForBasket) {
        arrItemList = itemList;
        mListner = itemAdapterClick;
        this.activity = activity;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFinalAmount = tvFinalAmount;
        this.tvFinalQyt = tvFinalQyt;
        this.llGoForBasket = llGoForBasket;

    }

    @Override
    public void onSuccess(UniveralObject data) {
        // Only responses tagged "addToCart" are acted on. Any other method name is ignored.
        switch (data.method) {
            case "addToCart": {
                AddToCartData obj = (AddToCartData) data.response;
                Log.e("addToCartData", "msg:" + obj.getMessage());
                // The total is parsed as a float and shown with two decimals. For example, "125.5"
                // becomes "Rs.125.50". A non-numeric total throws NumberFormatException here.
                tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(obj.getTotalCartAmount())));
                tvFinalQyt.setText("Qty." + obj.getCart_count());
                // The basket bar is shown only while the cart count is above zero.
                if(obj.getCart_count()>0)
                {
                    llGoForBasket.setVisibility(View.VISIBLE);
                }
                else
                {
                    llGoForBasket.setVisibility(View.GONE);
                }
                // Broadcasts the count under a custom action so receivers elsewhere can update a
                // cart badge.
                Intent intent = new Intent();
                intent.setAction("start.fragment.action.cartcount");
                intent.putExtra("cartCount", obj.getCart_count());
                activity.sendBroadcast(intent);
            }
            break;
        }
    }

    @Override
    public void onFaliure(String message) {
        // A failure is only logged. The quantity text already changed by the tap stays as it is.
        Log.e("error", "" + message);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item_layout, parent, false);
        return new MyViewHolder(mView);


    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.tvProductTitle.setText(arrItemList.get(position).getProduct_title());
        holder.tvProdDescr.setText(arrItemList.get(position).getProduct_description());
        holder.tvActualPrice.setText("Rs." + arrItemList.get(position).getActual_price());

        String mrp_price = arrItemList.get(position).getMrp_price();
        SpannableStringBuilder spantext = new SpannableStringBuilder(mrp_price);
        // indexOf of a string in itself is 0, so the span runs from 0 to the full length. For
        // example, "250" is struck through over 0..3.
        spantext.setSpan(new StrikethroughSpan(), mrp_price.indexOf(mrp_price), mrp_price.indexOf(mrp_price)
                + String.valueOf(mrp_price).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMRPPrice.setText(spantext);

        holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the holder's current adapter position at click time, not the position
                // captured when the row was bound.
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);
                Intent i = new Intent(activity, ViewPorductDetails.class);
                i.putExtra("child_product_id", arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                i.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(i);
            }
        });

        holder.ivProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);
                Intent i = new Intent(activity, ViewPorductDetails.class);
                i.putExtra("child_product_id", arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                i.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(i);
            }
        });


        // The quantity text is set only when the item has a cart entry. Otherwise the text is left
        // as the layout or an earlier bind left it.
        if (arrItemList.get(holder.getAdapterPosition()).getIsCart().size()>0)
        {
            holder.tv_quantity.setText(""+arrItemList.get(holder.getAdapterPosition()).getIsCart().get(0).getFinal_quantity());

        }

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Stock is compared as the string "0". Any other value, including an empty string,
                // counts as in stock.
                if(arrItemList.get(position).getInventory().equals("0"))
                {
                    Toast.makeText(activity, "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    if (LocalStorage.getCheckIsLogin(activity).equals("true")) {

                        refresh_position = holder.getAdapterPosition();
                        // The displayed quantity is the source of the new count. Text that is not
                        // an integer throws NumberFormatException.
                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        Log.e("llEmptyItem", "count:" + count);
                        count = count + 1;
                        holder.tv_quantity.setText("" + count);
                        // Mirrors the new quantity into the first cart entry so a later rebind
                        // shows it.
                        if(arrItemList.get(refresh_position).getIsCart().size()!=0)
                        {
                            arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity(""+count);
                        }

                        try {
                            JSONObject mJsonObject = new JSONObject();
                            mJsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                            // The product id is parsed as an int from the row bound at this
                            // position. The request is built from position, while the write-back
                            // above uses refresh_position.
                            mJsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            mJsonObject.put("product_quantity", count);
                            mJsonObject.put("pcksize_id", 0);
                            // Sends the unit actual price, not the price multiplied by count.
                            mJsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());
                            Log.e("addToCart", mJsonObject.toString());
                            calladdtocartapi(mJsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The listener is told about the row after the cart request has been
                        // handed to WebService.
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
                    // Count can drop below zero here. For example, text "0" gives -1. The stored
                    // cart quantity is clamped with Math.max, and the else branch below resets
                    // count itself.
                    count = count - 1;
                    Log.e("lessItemCount", ":" + count);
                    holder.tv_quantity.setText("" + count);
                    if(arrItemList.get(refresh_position).getIsCart().size()!=0)
                    {
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity(""+Math.max(count, 0));
                    }

                    // Both branches build the same payload. The only difference is that a
                    // non-positive count is first forced to 0, so the server receives quantity 0.
                    if (count > 0) {
                        try {
                            JSONObject mJsonObject = new JSONObject();
                            mJsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                            mJsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            mJsonObject.put("product_quantity", count);
                            mJsonObject.put("pcksize_id", 0);
                            mJsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());
                            Log.e("addToCart", mJsonObject.toString());
                            calladdtocartapi1(mJsonObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Example: displayed "0", tap less, count becomes -1, is reset to 0, the
                        // text shows "0", and a request with product_quantity 0 is sent.
                        count = 0;
                        holder.tv_quantity.setText("" + count);
                        try {
                            JSONObject mJsonObject = new JSONObject();
                            mJsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                            mJsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            mJsonObject.put("product_quantity", count);
                            mJsonObject.put("pcksize_id", 0);
                            mJsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());
                            Log.e("addToCart", mJsonObject.toString());
                            calladdtocartapi1(mJsonObject.toString());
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
        // Glide loads the product image into the row scaled with fitCenter. This happens on every
        // bind.
        Glide.with(activity).load(arrItemList.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);

    }

    /**
     * Used by the less handler. It makes the same WebService call as calladdtocartapi, with this
     * adapter receiving the response.
     */
    private void calladdtocartapi1(String jsonObject) {
        WebService.addtocart(this, jsonObject, activity);

    }

    /**
     * Used by the add handler. The cart response comes back to onSuccess.
     */
    private void calladdtocartapi(String jsonObject) {
        WebService.addtocart(this, jsonObject, activity);
    }

    @Override
    public int getItemCount() {
        return arrItemList.size();
    }

    /**
     * Returning the position gives each row its own view type. RecyclerView therefore reuses a
     * holder only for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up the row's child views once per inflated layout, so onBindViewHolder can set text
     * and listeners without searching again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llViewProduct;
        ImageView ivProductImg;
        TextView tvProductTitle, tvProdDescr;
        public TextView tvMRPPrice, tvActualPrice;
        TextView tv_add, tv_less, tv_quantity;
        LinearLayout llEmptyItem, llAddItem, llViewProductdetails;
        TextView tvShowCustomProduct;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            llViewProduct = itemView.findViewById(R.id.llViewProduct);
            ivProductImg = itemView.findViewById(R.id.ivProductImg);
            tvProductTitle = itemView.findViewById(R.id.tvProductTitle);
            tvProdDescr = itemView.findViewById(R.id.tvProdDescr);
            tvMRPPrice = itemView.findViewById(R.id.tvMRPPrice);
            tvActualPrice = itemView.findViewById(R.id.tvActualPrice);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_less = itemView.findViewById(R.id.tv_less);
            tv_quantity = itemView.findViewById(R.id.tv_quantity);
            llEmptyItem = itemView.findViewById(R.id.llEmptyItem);
            llAddItem = itemView.findViewById(R.id.llAddItem);
            llViewProduct = itemView.findViewById(R.id.llViewProduct);
            llViewProductdetails = itemView.findViewById(R.id.llViewProductdetails);


        }
    }
}
