/*
 * Lists the items in the user's cart and lets a signed-in user change each item's quantity, with
 * the server's reply deciding what happens to the row. Plus and minus clicks update the row text
 * at once and post an add-to-cart request through WebService, with this adapter as the callback.
 * On success, a reported quantity of 0 removes the row and, when none remain, switches the screen
 * to its empty state; any other quantity is stored on the cached item. Each success also refreshes
 * the total and broadcasts the cart count. The click handlers and onSuccess share
 * refresh_position, so a reply is applied to the most recently clicked row.
 */
package adapter.banneradapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.LoginActivity;
import com.selbeno.R;

import dataresponse.DataResponse;

import java.util.List;

import model.AddToCartData;
import model.ViewBasketItemData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

//This adapter is for view basket item
public class ViewBasketItemAdapter extends RecyclerView.Adapter<ViewBasketItemAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

    Activity activity;
    List<ViewBasketItemData.DataBean> arrCartItemList;
    /**
     * The list, checkout bar, empty-cart layout and total text belong to the hosting screen;
     * onSuccess toggles them and writes the total.
     */
    RecyclerView rv_menu_item;
    LinearLayout llGoForCheckout,llCartEmpty;
    TextView total_amount;

    public ViewBasketItemAdapter(Activity activity, List<ViewBasketItemData.DataBean> arrCartItemList, RecyclerView rv_menu_item, LinearLayout llGoForCheckout, LinearLayout llCartEmpty, TextView total_amount) {
        this.arrCartItemList = arrCartItemList;
        this.activity = activity;
        this.rv_menu_item = rv_menu_item;
        this.llGoForCheckout = llGoForCheckout;
        this.llCartEmpty = llCartEmpty;
        this.total_amount = total_amount;
    }

    @Override
    public void onSuccess(UniveralObject univeralObject) {

        // Only replies tagged "addToCart" are handled; other method names change nothing.
        switch (univeralObject.method) {
            case "addToCart":
                AddToCartData addToCartData = (AddToCartData) univeralObject.response;
                Log.e("addToCartData", "msg:" + addToCartData.getMessage());

                // The server's quantity, not the row text, decides the row's fate, and the row
                // acted on is the one saved by the most recent click.
                if (addToCartData.getProdcut_quantity() == 0) {
                    arrCartItemList.remove(refresh_position);
                    // notifyItemRemoved after the list removal tells the RecyclerView to drop just
                    // that row, and the two must stay in this order so the counts match.
                    notifyItemRemoved(refresh_position);
                    if (arrCartItemList.size() == 0) {
                        // When the last item goes, the stored cart flag becomes "false" and the
                        // screen swaps the list and checkout bar for the empty-cart layout.
                        LocalStorage.setIfCartExist(activity, "false");
                        rv_menu_item.setVisibility(View.GONE);
                        llCartEmpty.setVisibility(View.VISIBLE);
                        llGoForCheckout.setVisibility(View.GONE);
                    }
                } else {
                    // The cached quantity is stored as text so a later rebind shows the server's
                    // value, e.g. a reply of 4 sets "4".
                    arrCartItemList.get(refresh_position).setFinal_quantity("" + addToCartData.getProdcut_quantity());
                }

                // The total arrives as text and is shown with two decimals, e.g. "99" becomes
                // "Rs.99.00"; non-numeric text makes parseFloat throw.
                total_amount.setText("Rs."+String.format("%.2f",Float.parseFloat(addToCartData.getTotalCartAmount())));

                // Listeners for this action get the server's cart count in the cartCount extra
                // after every successful reply.
                Intent cartCountIntent = new Intent();
                cartCountIntent.setAction("start.fragment.action.cartcount");
                cartCountIntent.putExtra("cartCount",addToCartData.getCart_count());
                activity.sendBroadcast(cartCountIntent);
                break;
        }

    }

    /**
     * Nothing is done on failure, so the row keeps the quantity text its click wrote.
     */
    @Override
    public void onFaliure(String outPut) {

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.checkout_cart_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Shared by all rows: refresh_position is the adapter position of the last clicked row, which
     * onSuccess acts on, and count is the quantity that click sent.
     */
    int refresh_position;
    int count = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tv_menuItemName.setText(arrCartItemList.get(position).getProduct_title());
        holder.tvMenuItemDescription.setText(arrCartItemList.get(position).getProduct_description());
        holder.tvActualPrice.setText("Rs."+arrCartItemList.get(position).getActual_price());

        // The quantity shown comes from the cached item, which onSuccess keeps in step with the
        // server.
        holder.tv_quantity.setText(""+arrCartItemList.get(position).getFinal_quantity());

        Glide.with(activity).load(arrCartItemList.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Login state is stored as the text "true"; any other value opens LoginActivity
                // instead of changing the quantity.
                if (LocalStorage.getCheckIsLogin(activity).equals("true")) {
                    refresh_position = holder.getAdapterPosition();
                    // The quantity is read back from the row text, e.g. "3" becomes 4 and 4 is
                    // both shown and sent.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    Log.e("llEmptyItem", "count:" + count);
                    count++;
                    holder.tv_quantity.setText("" + count);
                    try {
                        // Unlike the category list, this request also names the item's distri_id;
                        // the quantity sent is the new absolute value.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                        jsonObject.put("product_id", Integer.parseInt(arrCartItemList.get(position).getChild_pro_id()));
                        jsonObject.put("product_quantity", count);
                        jsonObject.put("pcksize_id", 0); //0 always passed
                        jsonObject.put("distri_id",arrCartItemList.get(position).getDistri_id());
                        jsonObject.put("product_totalamt", arrCartItemList.get(position).getActual_price ());

                        Log.e("addToCart", jsonObject.toString());
                        calladdtocartapi(jsonObject.toString());
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }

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
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    // A row at 1 goes to 0 and one at 0 would go to -1; both take the else branch
                    // below, which sends quantity 0 so the reply removes the row.
                    count--;
                    Log.e("lessItemCount", ":" + count);
                    holder.tv_quantity.setText("" + count);

                    // Any quantity still above zero is sent as is and the row stays until the
                    // reply confirms it.
                    if (count > 0) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                            jsonObject.put("product_id", Integer.parseInt(arrCartItemList.get(position).getChild_pro_id()));
                            jsonObject.put("product_quantity", count);
                            jsonObject.put("pcksize_id", 0); //0 always passed
                            jsonObject.put("distri_id",arrCartItemList.get(position).getDistri_id());
                            jsonObject.put("product_totalamt", arrCartItemList.get(position).getActual_price ());

                            Log.e("addToCart", jsonObject.toString());
                            calladdtocartapi1(jsonObject.toString());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    }else {
                        count = 0;
                        holder.tv_quantity.setText("" + count);
                        //quantity 0 pass
                        try {

                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                            jsonObject.put("product_id", Integer.parseInt(arrCartItemList.get(position).getChild_pro_id()));
                            jsonObject.put("product_quantity", count);
                            jsonObject.put("pcksize_id", 0); //0 always passed
                            jsonObject.put("distri_id",arrCartItemList.get(position).getDistri_id());
                            jsonObject.put("product_totalamt", arrCartItemList.get(position).getActual_price ());

                            Log.e("addToCart", jsonObject.toString());
                            calladdtocartapi1(jsonObject.toString());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }

            }
        });

    }

    /**
     * Both helpers post the same request with this adapter as the callback, so replies reach
     * onSuccess.
     */
    private void calladdtocartapi1(String request) {
        WebService.addtocart(this, request, activity);

    }

    private void calladdtocartapi(String  request) {
        WebService.addtocart(this, request, activity);
    }


    @Override
    public int getItemCount() {
        return arrCartItemList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it changes for an item when rows are removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView never reuses a holder for a
        // different position.
        return position;
    }

    //MyViewHolder class
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProductImg;
        TextView tvShowCustomProduct, tv_less, tv_quantity, tv_add, tv_menuItemName, tvMenuItemDescription;
        public TextView tvMRPPrice,tvActualPrice;
        LinearLayout llEmptyItem, llAddItem;

        /**
         * Looks up the row's views from checkout_cart_item_layout once per holder so binding does
         * not search the layout again.
         */
        public MyViewHolder(View view) {
            super(view);
            ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
            tv_menuItemName = (TextView) view.findViewById(R.id.tv_menuItemName);
            tvMRPPrice = (TextView) view.findViewById(R.id.tvMRPPrice);
            tvActualPrice = (TextView) view.findViewById(R.id.tvActualPrice);
            tv_less = (TextView) view.findViewById(R.id.tv_less);
            tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
            tv_add = (TextView) view.findViewById(R.id.tv_add);
            tvMenuItemDescription = (TextView) view.findViewById(R.id.tvMenuItemDescription);

            llEmptyItem = (LinearLayout) view.findViewById(R.id.llEmptyItem);
            llAddItem = (LinearLayout) view.findViewById(R.id.llAddItem);

        }

    }
}
