/*
 * Shows product rows with title, description, price, struck-through MRP, image and a cart
 * quantity, and lets a logged-in user raise or lower that quantity. Each plus or minus tap reads
 * the row's quantity text, changes it, writes it into the row's first cart entry in the item list,
 * and posts the full new quantity through WebService.addtocart with this adapter as callback. When
 * the "addToCart" reply arrives in onSuccess, the host's total, quantity and basket bar views are
 * updated and the cart count is broadcast. Row or image taps open the product detail screen, and
 * logged-out taps on plus or minus open the login screen.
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
import model.SecondItemListPageData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Keeps the host's list and footer views by reference, so quantity edits land in the same list
 * objects the host passed in.
 */
public class SecondItemListAdapter extends RecyclerView.Adapter<SecondItemListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

    /**
     * Adapter position of the most recently tapped row; each click handler sets it before using it
     * to index arrItemList.
     */
    int refresh_position;
    ItemAdapterClick mListner;
    List<SecondItemListPageData.DataBean> arrItemList;
    /**
     * Scratch quantity shared by all rows: each plus or minus tap reloads it from that row's
     * quantity text, so it carries nothing between taps.
     */
    int count = 0;
    Activity activity;
    TextView tvTotalAmount;
    TextView tvFinalAmount;
    TextView tvFinalQyt;
    LinearLayout llGoForBasket;

    public SecondItemListAdapter(Activity activity, ItemAdapterClick mListner, List<SecondItemListPageData.DataBean> arrItemList, TextView tvTotalAmount, TextView tvFinalAmount, TextView tvFinalQyt, LinearLayout llGoForBasket) {
        this.arrItemList = arrItemList;
        this.mListner = mListner;
        this.activity = activity;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFinalAmount = tvFinalAmount;
        this.tvFinalQyt = tvFinalQyt;
        this.llGoForBasket = llGoForBasket;
    }

    @Override
    public void onSuccess(UniveralObject result) {
        String tag_string_req = result.method;
        switch (tag_string_req) {
            case "addToCart":
                AddToCartData data = (AddToCartData) result.response;
                Log.e("addToCartData", "msg:" + data.getMessage());
                // The total arrives as a string that must parse as a float, and it is shown with
                // two decimals, e.g. "149.5" becomes "Rs.149.50".
                tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(data.getTotalCartAmount())));
                tvFinalQyt.setText("Qty." + data.getCart_count());
                // The basket bar shows only while the cart holds at least one item, so removing
                // the last unit hides it.
                if (data.getCart_count() > 0) {
                    llGoForBasket.setVisibility(View.VISIBLE);
                } else {
                    llGoForBasket.setVisibility(View.GONE);
                }
                // Broadcasts the new count under the custom action so any receiver registered for
                // it can refresh its cart badge.
                Intent intent = new Intent();
                intent.setAction("start.fragment.action.cartcount");
                intent.putExtra("cartCount", data.getCart_count());
                activity.sendBroadcast(intent);
                break;
        }
    }

    @Override
    public void onFaliure(String error) {
        Log.e("error", "" + error);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    /**
     * Fills the text, prices, image and stored quantity for the row at position, and installs
     * fresh listeners on every bind so the handlers capture this holder and position.
     */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvProductTitle.setText(arrItemList.get(position).getProduct_title());
        holder.tvProdDescr.setText(arrItemList.get(position).getProduct_description());
        holder.tvActualPrice.setText("Rs." + arrItemList.get(position).getActual_price());
        String mrpText = arrItemList.get(position).getMrp_price();
        // indexOf of a string within itself is 0, so the span runs from 0 to the text length; for
        // "120" it covers characters 0 to 3.
        SpannableStringBuilder spanText = new SpannableStringBuilder(mrpText);
        // strike through the whole MRP text
        spanText.setSpan(new StrikethroughSpan(), mrpText.indexOf(mrpText), mrpText.indexOf(mrpText) + String.valueOf(mrpText).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMRPPrice.setText(spanText);


        // Row and image taps do the same thing: they open the detail screen with this item's child
        // product id and parent category id.
        holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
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


        // The quantity label is set from the first cart entry only when one exists; otherwise it
        // keeps the text it already shows.
        if (arrItemList.get(holder.getAdapterPosition()).getIsCart().size() > 0) {
            holder.tv_quantity.setText("" + (arrItemList.get(holder.getAdapterPosition()).getIsCart().get(0).getFinal_quantity()));
        }
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inventory is compared as the string "0"; an out-of-stock item only shows a toast
                // and changes nothing.
                if (arrItemList.get(position).getInventory().equals("0")) {
                    Toast.makeText(activity, "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();
                } else if (LocalStorage.getCheckIsLogin(activity).equals("true")) {
                    refresh_position = holder.getAdapterPosition();
                    // The label must hold an integer. With "2" showing, count becomes 3, the label
                    // shows 3, and 3 is the quantity sent.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    Log.e("llEmptyItem", "count:" + count);
                    count++;
                    holder.tv_quantity.setText("" + count);
                    // The model's cart entry is updated, or made for an item that has none.
                    if (arrItemList.get(refresh_position).getIsCart().size() != 0) {
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + count);
                    } else {
                        SecondItemListPageData.DataBean.IsCartBean cartEntry = new SecondItemListPageData.DataBean.IsCartBean();
                        cartEntry.setFinal_quantity("" + count);
                        arrItemList.get(refresh_position).getIsCart().add(cartEntry);
                    }
                    try {
                        JSONObject params = new JSONObject();

                        // The request carries the new total quantity for the product, not a change
                        // of one, and the pack size is always sent as 0.
                        params.put("cus_id", LocalStorage.getCustomerId(activity));
                        params.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                        params.put("product_quantity", count);
                        params.put("pcksize_id", 0);
                        params.put("product_totalamt", arrItemList.get(position).getActual_price());
                        Log.e("addToCart", params.toString());
                        calladdtocartapi(params.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The host is told of the tap as soon as the request is queued, before the
                    // server reply reaches onSuccess.
                    mListner.onClick(position);
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });
        holder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (LocalStorage.getCheckIsLogin(activity).equals("true")) {
                    refresh_position = holder.getAdapterPosition();
                    // With "1" showing, count becomes 0 and the else branch sends quantity 0; with
                    // "0" showing, count becomes -1 and is reset to 0 before sending.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    count--;
                    Log.e("lessItemCount", ":" + count);
                    holder.tv_quantity.setText("" + count);
                    if (arrItemList.get(refresh_position).getIsCart().size() != 0) {
                        // The model is never given a negative quantity, and an item with no cart
                        // entry gets none here.
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + Math.max(count, 0));
                    }
                    // Both branches send the same request through calladdtocartapi1; the else
                    // branch first clamps count and the label to 0.
                    if (count > 0) {
                        try {
                            JSONObject params = new JSONObject();

                            params.put("cus_id", LocalStorage.getCustomerId(activity));
                            params.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            params.put("product_quantity", count);
                            params.put("pcksize_id", 0);
                            params.put("product_totalamt", arrItemList.get(position).getActual_price());
                            Log.e("addToCart", params.toString());
                            calladdtocartapi1(params.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        count = 0;
                        holder.tv_quantity.setText("" + count);
                        try {
                            JSONObject params = new JSONObject();
                            params.put("cus_id", LocalStorage.getCustomerId(activity));
                            params.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            params.put("product_quantity", count);
                            params.put("pcksize_id", 0);
                            params.put("product_totalamt", arrItemList.get(position).getActual_price());
                            Log.e("addToCart", params.toString());
                            calladdtocartapi1(params.toString());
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
        // Glide loads the product image URL into the image view, scaled to fit inside it.
        Glide.with(activity)
                .load(arrItemList.get(position).getProduct_item_img())
                .apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);
    }

    /**
     * Both helpers post the JSON body with this adapter as callback, so every reply comes back to
     * onSuccess or onFaliure.
     */
    private void calladdtocartapi1(String json) {
        WebService.addtocart(this, json, activity);
    }

    private void calladdtocartapi(String json) {
        WebService.addtocart(this, json, activity);
    }

    @Override
    public int getItemCount() {
        return arrItemList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView reuses a holder only for the row it
        // was created for.
        return position;
    }


    /**
     * Caches the views of child_item_layout once per holder, so each bind only sets data and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llViewProduct;
        ImageView ivProductImg;
        TextView tvProductTitle;
        TextView tvProdDescr;
        public TextView tvMRPPrice;
        public TextView tvActualPrice;
        TextView tvShowCustomProduct;
        TextView tv_quantity;
        TextView tv_add, tv_less;
        LinearLayout llAddItem, llEmptyItem, llViewProductdetails;

        public MyViewHolder(View itemView) {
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
