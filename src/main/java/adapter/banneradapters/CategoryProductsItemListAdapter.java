/*
 * Binds product rows for a category list, showing the title, description, price, struck-through
 * MRP and image, and lets a logged-in user raise or lower a product's cart quantity. A tap on add
 * or less reads the quantity shown and updates it along with the row's first cart entry. It then
 * posts the new quantity to the cart web service, with this adapter as the callback, and passes
 * the bound position to the listener. The cart response arrives in onSuccess, which rewrites the
 * total, quantity and basket-bar views handed in by the screen and broadcasts the new cart count.
 * A tap from a logged-out user opens the login screen instead.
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
import com.selbeno.ViewPorductDetails;

import dataresponse.DataResponse;

import interfaces.ItemAdapterClick;

import java.util.List;

import model.AddToCartData;
import model.AllProductListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class CategoryProductsItemListAdapter extends RecyclerView.Adapter<CategoryProductsItemListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {
    /**
     * count holds the quantity of the row last tapped and is re-read from that row's quantity text
     * on every tap. refresh_position holds that row's adapter position and is set by the detail,
     * add and less taps.
     */
    int count = 0, refresh_position;
    List<AllProductListData.DataBean> arrItemList;
    ItemAdapterClick mListner;
    Activity activity;
    /**
     * These views belong to the hosting screen and are only rewritten from cart responses in
     * onSuccess.
     */
    TextView tvTotalAmount, tvFinalAmount, tvFinalQyt;
    LinearLayout llGoForBasket;

    public CategoryProductsItemListAdapter(Activity activity, ItemAdapterClick listner, List<AllProductListData.DataBean> arrItemList, TextView tvTotalAmount, TextView tvFinalAmount, TextView tvFinalQyt, LinearLayout llGoForBasket) {
        this.arrItemList = arrItemList;
        this.mListner = listner;
        this.activity = activity;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFinalAmount = tvFinalAmount;
        this.tvFinalQyt = tvFinalQyt;
        this.llGoForBasket = llGoForBasket;
    }

    @Override
    public void onSuccess(UniveralObject univObj) {

        // Responses are routed by method name. Only "addToCart" is handled, and any other name
        // passes through with no effect.
        switch (univObj.method) {
            case "addToCart":
                AddToCartData addToCartData = (AddToCartData) univObj.response;
                Log.e("addToCartData", "msg:" + addToCartData.getMessage());
                // The total arrives as a string and is shown to two decimals, so "149.5" becomes
                // "Rs.149.50". A total that is not a number makes parseFloat throw.
                tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(addToCartData.getTotalCartAmount())));
                tvFinalQyt.setText("Qty." + addToCartData.getCart_count());
                // The basket bar is visible only while the cart holds at least one item.
                if (addToCartData.getCart_count() > 0) {
                    llGoForBasket.setVisibility(View.VISIBLE);
                } else {
                    llGoForBasket.setVisibility(View.GONE);
                }
                // Receivers registered for this action get the new count as an int extra under
                // "cartCount".
                Intent intent = new Intent();
                intent.setAction("start.fragment.action.cartcount");
                intent.putExtra("cartCount", addToCartData.getCart_count());
                activity.sendBroadcast(intent);

                break;

        }
    }

    @Override
    public void onFaliure(String error) {
        // Failures are only logged. The quantity already shown and the cart entry in the list keep
        // their changed values.
        Log.e("error", "" + error);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvProductTitle.setText(arrItemList.get(position).getProduct_title());
        holder.tvProdDescr.setText(arrItemList.get(position).getProduct_description());
        holder.tvActualPrice.setText("Rs." + arrItemList.get(position).getActual_price());
        String strMRPPrice = arrItemList.get(position).getMrp_price();
        SpannableStringBuilder spanText = new SpannableStringBuilder(strMRPPrice);
        // A string's indexOf itself is 0, so the span covers the whole text. For "120" it runs
        // from 0 to 3.
        spanText.setSpan(new StrikethroughSpan(), strMRPPrice.indexOf(strMRPPrice),
                strMRPPrice.indexOf(strMRPPrice) + String.valueOf(strMRPPrice).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMRPPrice.setText(spanText);
        holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current adapter position is read at tap time, not the position captured at
                // bind.
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);
                Intent intent = new Intent(activity, ViewPorductDetails.class);
                // The detail screen receives the child product id and the parent category id as
                // extras.
                intent.putExtra("child_product_id", arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                intent.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(intent);
            }
        });
        // The quantity text is set only when the product has a cart entry. Otherwise tv_quantity
        // keeps the text it already holds.
        if (arrItemList.get(holder.getAdapterPosition()).getIsCart().size() > 0) {
            holder.tv_quantity.setText("" + arrItemList.get(holder.getAdapterPosition()).getIsCart().get(0).getFinal_quantity());
        }
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the add button checks stock, and an inventory of exactly "0" blocks it. The
                // less button has no such check.
                if (arrItemList.get(position).getInventory().equals("0")) {
                    Toast.makeText(activity, "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();
                } else if (LocalStorage.getCheckIsLogin(activity).equals("true")) {
                    refresh_position = holder.getAdapterPosition();
                    // The count comes from the shown text, not from the model, so a shown "2"
                    // becomes 3, which is then displayed, stored and sent. Text that is not a
                    // whole number makes parseInt throw.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    Log.e("llEmptyItem", "count:" + count);
                    ++count;
                    holder.tv_quantity.setText("" + count);
                    // The first cart entry is kept in step with the displayed count; a product without one gets one.
                    if (arrItemList.get(refresh_position).getIsCart().size() != 0) {
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + count);
                    } else {
                        AllProductListData.DataBean.IsCartBean cartEntry = new AllProductListData.DataBean.IsCartBean();
                        cartEntry.setFinal_quantity("" + count);
                        arrItemList.get(refresh_position).getIsCart().add(cartEntry);
                    }
                    try {
                        // The request carries the customer id, the child product id as an int, the
                        // new quantity, a pack size id of 0 and the row's actual price string
                        // unchanged.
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

                    // The listener gets the position captured at bind, while the cart entry above
                    // was found by the current adapter position.
                    mListner.onClick(position);
                } else {
                    // A logged-out user is sent to the login screen, and neither the count nor the
                    // cart entry changes.
                    Intent in = new Intent(activity, LoginActivity.class);
                    activity.startActivity(in);
                }

            }

        });
        holder.tv_less.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LocalStorage.getCheckIsLogin(activity).equals("true")) {
                    refresh_position = holder.getAdapterPosition();
                    // This is the same read-then-adjust step as add, but one lower, so a shown "0"
                    // gives -1 before the checks below.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    --count;
                    Log.e("lessItemCount", ":" + count);
                    holder.tv_quantity.setText("" + count);
                    // The stored cart quantity is clamped at 0, so a count of -1 stores "0". A
                    // product with no cart entry gets none added here.
                    if (arrItemList.get(refresh_position).getIsCart().size() != 0) {
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + Math.max(count, 0));
                    }
                    // For a count above zero the new quantity is sent as is. Otherwise the count
                    // is reset to 0, shown, and sent as quantity 0 with the same fields.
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

                    // As with add, the listener receives the bind-time position after the request
                    // has been started.
                    mListner.onClick(position);
                } else {
                    Intent in = new Intent(activity, LoginActivity.class);
                    activity.startActivity(in);
                }

            }
        });
        // Glide loads the product image into the row's image view, scaled to fit centred.
        Glide.with(activity).
                load(arrItemList.get(position).getProduct_item_img()).
                apply(new RequestOptions().fitCenter()).
                into(holder.ivProductImg);
    }

    /**
     * This helper and calladdtocartapi make the same call. Each posts the JSON body to the cart
     * service with this adapter as the callback, so results arrive in onSuccess or onFaliure.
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

    /**
     * Item ids are the positions, so they shift when rows are inserted or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Each position is its own view type, so a holder is only reused for the row at the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Holds the row's views, looked up once when the holder is created and reused on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvShowCustomProduct;
        LinearLayout llViewProduct;
        ImageView ivProductImg;
        TextView tvProductTitle, tvProdDescr;
        public TextView tvMRPPrice, tvActualPrice;
        TextView tv_add, tv_less, tv_quantity;
        LinearLayout llEmptyItem, llAddItem, llViewProductdetails;

        public MyViewHolder(View view) {
            super(view);

            llViewProduct = view.findViewById(R.id.llViewProduct);
            ivProductImg = view.findViewById(R.id.ivProductImg);
            tvProductTitle = view.findViewById(R.id.tvProductTitle);
            tvProdDescr = view.findViewById(R.id.tvProdDescr);
            tvMRPPrice = view.findViewById(R.id.tvMRPPrice);
            tvActualPrice = view.findViewById(R.id.tvActualPrice);
            tv_add = view.findViewById(R.id.tv_add);
            tv_less = view.findViewById(R.id.tv_less);
            tv_quantity = view.findViewById(R.id.tv_quantity);
            llEmptyItem = view.findViewById(R.id.llEmptyItem);
            llAddItem = view.findViewById(R.id.llAddItem);
            llViewProduct = view.findViewById(R.id.llViewProduct);
            llViewProductdetails = view.findViewById(R.id.llViewProductdetails);
        }
    }

}
