/*
 * Lists products with price, struck-through MRP and image, plus a quantity stepper that pushes
 * every change to the cart service. The plus and minus handlers read the count from the row's
 * quantity text, change it, and write it back to the view and to the product's first isCart entry.
 * They then post a JSON request through WebService.addtocart with this adapter as the callback.
 * onSuccess rebroadcasts the cart count from the server so another screen can update. count and
 * refresh_position are adapter fields that every tap overwrites, not per-row state.
 */
package adapter;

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
import com.selbeno.R;
import com.selbeno.ViewPorductDetails;

import dataresponse.DataResponse;

import java.util.ArrayList;
import java.util.List;

import model.AddToCartData;
import model.CartItemCountData;
import model.Input;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

    /**
     * Products shown, in display order. Quantity edits are written back into their isCart entries,
     * so a later rebind shows the latest count.
     */
    public List<Input.NewproductBean> arrItemList;
    public ArrayList<CartItemCountData> arrCartCount = new ArrayList<>();
    Activity activity;
    int pckSizeId = 0;
    /**
     * Working quantity for the tap in progress. It is parsed from the row's text at the start of
     * each click, so a value left from another row is never reused.
     */
    int count = 0;
    /**
     * Adapter position of the row tapped last. It is set at the start of each plus or minus click
     * and used to find the product whose isCart entry gets the new count.
     */
    int refresh_position;

    public ProductListAdapter(Activity activity, List<Input.NewproductBean> arrItemList) {
        this.arrItemList = arrItemList;
        this.activity = activity;
    }

    /**
     * Both helpers send through the same call with this adapter as the callback, so every reply
     * arrives in onSuccess or onFaliure.
     */
    private void calladdtocartapi(String req) {
        WebService.addtocart(ProductListAdapter.this, req, activity);
    }

    private void calladdtocartapi1(String req) {
        WebService.addtocart(ProductListAdapter.this, req, activity);
    }

    @Override
    public void onSuccess(UniveralObject response) {
        // Replies are routed by method name. Only addToCart is handled, and any other method falls
        // through with no effect.
        switch (response.method) {
            case "addToCart":
                AddToCartData addToCartData = (AddToCartData) response.response;
                Log.e("addToCartData", "msg:" + addToCartData.getMessage());
                Intent intent = new Intent();
                intent.setAction("start.fragment.action.cartcount");
                // Carries the server's cart count under the key cartCount to any receiver
                // registered for this action.
                intent.putExtra("cartCount", addToCartData.getCart_count());
                activity.sendBroadcast(intent);
                break;
        }
    }

    @Override
    public void onFaliure(String error) {
        // Failures are only logged, and the quantity already shown in the row stays at its new
        // value.
        Log.e("error", "" + error);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.best_selling_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each text is read from the list at the bound position, and the click handlers below
        // capture that same position for the product id and price.
        holder.tvProductTitle.setText(arrItemList.get(position).getProduct_title());
        holder.tvProdDescr.setText(arrItemList.get(position).getProduct_description());
        holder.tvActualPrice.setText("Rs." + arrItemList.get(position).getActual_price());
        String mrpText = arrItemList.get(position).getMrp_price();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(mrpText);
        // A string's indexOf of itself is always 0, so the strike covers the whole MRP text. For
        // example, "120" is struck from 0 to 3.
        int startIndexOfLink = mrpText.indexOf(mrpText);
        spanBuilder.setSpan(new StrikethroughSpan(), startIndexOfLink, startIndexOfLink + String.valueOf(mrpText).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMRPPrice.setText(spanBuilder);
        holder.ivProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ViewPorductDetails.class);
                intent.putExtra("child_product_id", arrItemList.get(position).getChild_pro_id());
                intent.putExtra("parent_product_id", arrItemList.get(position).getParent_cat_id());
                activity.startActivity(intent);
            }
        });
        Glide.with(activity).load(arrItemList.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);
        // The quantity text is set only when the product already has a cart entry. Otherwise the
        // row keeps whatever text it already holds.
        if (arrItemList.get(holder.getAdapterPosition()).getIsCart().size() > 0) {
            holder.tv_quantity.setText("" + arrItemList.get(holder.getAdapterPosition()).getIsCart().get(0).getFinal_quantity());
        }
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inventory is compared as a string, so only the exact value "0" blocks the add.
                // In that case the count and the cart stay unchanged.
                if (arrItemList.get(position).getInventory().equals("0")) {
                    Toast.makeText(activity, "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();
                } else {
                    refresh_position = holder.getAdapterPosition();
                    // The count is parsed from the displayed text. For example, "2" becomes 3,
                    // which is shown, saved in isCart and sent as product_quantity 3.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    Log.e("llEmptyItem", "count:" + count);
                    count++;
                    holder.tv_quantity.setText("" + count);
                    // A product with no cart entry gets the new count only on screen and in the
                    // request.
                    if (arrItemList.get(refresh_position).getIsCart().size() != 0)
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + count);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                        jsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                        jsonObject.put("product_quantity", count);
                        // Pack size is always sent as 0, and product_totalamt carries the unit
                        // actual price, not price times quantity.
                        jsonObject.put("pcksize_id", 0);
                        jsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());
                        String req = jsonObject.toString();
                        Log.e("addToCart", req);
                        calladdtocartapi(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        });
        holder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_position = holder.getAdapterPosition();
                // This is the same read-from-text step as adding, so a displayed "1" becomes 0 and
                // takes the else branch below.
                count = Integer.parseInt(holder.tv_quantity.getText().toString());
                count--;
                Log.e("lessItemCount", ":" + count);
                holder.tv_quantity.setText("" + count);
                if (arrItemList.get(refresh_position).getIsCart().size() != 0)
                    arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + Math.max(count, 0));
                // A positive count is sent as the new quantity, with the same fields as an add.
                if (count > 0) {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                        jsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                        jsonObject.put("product_quantity", count);
                        jsonObject.put("pcksize_id", 0);
                        jsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());
                        String req = jsonObject.toString();
                        Log.e("addToCart", req);
                        calladdtocartapi1(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // At zero or below, the count resets to 0 and is shown again. A request with
                    // quantity 0 is still sent, so tapping minus at 0 calls the service once more.
                    count = 0;
                    holder.tv_quantity.setText("" + count);
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                        jsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                        jsonObject.put("product_quantity", count);
                        jsonObject.put("pcksize_id", 0);
                        jsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());
                        String req = jsonObject.toString();
                        Log.e("addToCart", req);
                        calladdtocartapi1(req);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrItemList.size();
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so an id follows the slot, not the product, when the order
        // changes.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView reuses a
        // holder only for a row at the same position.
        return position;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvMRPPrice;
        public TextView tvActualPrice;
        ImageView ivProductImg;
        TextView tvProductTitle, tv_add, tv_less;
        TextView tvProdDescr;
        LinearLayout llAddItem;
        TextView tv_quantity;
        LinearLayout llEmptyItem;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.ivProductImg = itemView.findViewById(R.id.ivProductImg);
            this.tvProductTitle = itemView.findViewById(R.id.tvProductTitle);
            this.tvProdDescr = itemView.findViewById(R.id.tvProdDescr);
            this.tvMRPPrice = itemView.findViewById(R.id.tvMRPPrice);
            this.tvActualPrice = itemView.findViewById(R.id.tvActualPrice);
            this.tv_add = itemView.findViewById(R.id.tv_add);
            this.tv_less = itemView.findViewById(R.id.tv_less);
            this.tv_quantity = itemView.findViewById(R.id.tv_quantity);
            this.llEmptyItem = itemView.findViewById(R.id.llEmptyItem);
            this.llAddItem = itemView.findViewById(R.id.llAddItem);
        }
    }
}
