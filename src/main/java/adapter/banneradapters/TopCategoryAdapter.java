/*
 * Shows category products as rows with title, description, selling price, struck-out MRP and
 * image, and lets a signed-in user raise or lower each product's cart quantity. Each plus or minus
 * click first updates the row's quantity text and the cached cart entry. It then posts an
 * add-to-cart request through WebService, with this adapter as the callback. A success reply
 * writes the cart total and item count into views the caller passed in, toggles the basket bar and
 * broadcasts the new count; a failure reply puts the clicked row back to its earlier quantity. The
 * click handlers and both callbacks share the last-click fields declared just above
 * onBindViewHolder.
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
import model.TopCategoryListNewData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

//This adapter is for Top category items
public class TopCategoryAdapter extends RecyclerView.Adapter<TopCategoryAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

    Activity activity;
    List<TopCategoryListNewData.DataBean> arrItemList;
    ItemAdapterClick mListner;
    /**
     * Views owned by the hosting screen, not by any row; onSuccess writes the cart total and count
     * into tvFinalAmount and tvFinalQyt, while tvTotalAmount is stored but not written here.
     */
    TextView tvTotalAmount,tvFinalAmount,tvFinalQyt;
    /**
     * Bar leading to the basket, shown only while the server reports at least one item in the
     * cart.
     */
    LinearLayout llGoForBasket;
    /**
     * Keeps the caller's list reference, so entries the plus handler adds to a product's cart list
     * are made in the caller's data as well.
     */
    public TopCategoryAdapter(Activity activity, ItemAdapterClick mListner,List<TopCategoryListNewData.DataBean> arrItemList,TextView tvTotalAmount,TextView tvFinalAmount,TextView tvFinalQyt,LinearLayout llGoForBasket) {
        this.arrItemList = arrItemList;
        this.mListner = mListner;
        this.activity = activity;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFinalAmount = tvFinalAmount;
        this.tvFinalQyt = tvFinalQyt;
        this.llGoForBasket = llGoForBasket;

    }

    @Override
    public void onSuccess(UniveralObject univeralObject) {

        // Only replies tagged "addToCart" are handled; any other method name falls through the
        // switch and changes nothing.
        switch (univeralObject.method) {
            case "addToCart":
                AddToCartData addToCartData = (AddToCartData) univeralObject.response;
                Log.e("addToCartData", "msg:" + addToCartData.getMessage());

                // The server total arrives as text, is parsed as a float and shown with two
                // decimals, e.g. "125.5" becomes "Rs.125.50"; text that is not a number makes
                // parseFloat throw here.
                tvFinalAmount.setText("Rs."+String.format("%.2f",Float.parseFloat(addToCartData.getTotalCartAmount())));
                tvFinalQyt.setText("Qty."+addToCartData.getCart_count());

                // The basket bar follows the server's count rather than the row quantities, e.g. a
                // count of 0 after a minus click hides it.
                if(addToCartData.getCart_count()>0){
                    llGoForBasket.setVisibility(View.VISIBLE);
                }else {
                    llGoForBasket.setVisibility(View.GONE);
                }

                // Listeners for this action get the server's count in the cartCount extra; it is
                // sent on every successful reply, whether or not the count changed.
                Intent cartCountIntent = new Intent();
                cartCountIntent.setAction("start.fragment.action.cartcount");
                cartCountIntent.putExtra("cartCount",addToCartData.getCart_count());
                activity.sendBroadcast(cartCountIntent);

                break;
        }

    }

    /**
     * Failures are logged and the quantity changed by the last click is put back on its row.
     */
    @Override
    public void onFaliure(String outPut) {
        Log.e("error", "" + outPut);
        // lastQuantityView is set only by a plus or minus click and cleared here, so a second
        // failure with no new click in between changes nothing; a success reply does not clear it.
        if (lastQuantityView != null) {
            lastQuantityView.setText("" + previousCount);
            // An entry the plus handler created is already in the list by now, so it too is set
            // back to the earlier count rather than removed.
            if (arrItemList.get(lastChangedPosition).getIsCart().size() != 0) {
                arrItemList.get(lastChangedPosition).getIsCart().get(0).setFinal_quantity("" + previousCount);
            }
            count = previousCount;
            lastQuantityView = null;
        }
    }


    //Called when a view holder is created
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.child_item_layout, parent, false);
        return new MyViewHolder(view);
    }


    /**
     * State of the most recent plus or minus click, shared by all rows: refresh_position and
     * lastChangedPosition hold the row's adapter position, count the new quantity, previousCount
     * the quantity before the click, and lastQuantityView the row's quantity text so onFaliure can
     * restore it.
     */
    int refresh_position;
    int count = 0;
    TextView lastQuantityView;
    int previousCount;
    int lastChangedPosition;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvProductTitle.setText(arrItemList.get(position).getProduct_title());

        holder.tvProdDescr.setText(arrItemList.get(position).getProduct_description());

        holder.tvActualPrice.setText("Rs."+arrItemList.get(position).getActual_price());

        String initialPrice = arrItemList.get(position).getMrp_price();
        SpannableStringBuilder spanTxt = new SpannableStringBuilder(initialPrice);
        // indexOf of a string within itself is 0, so the span covers the whole MRP text, e.g.
        // "250" is struck through from 0 to 3.
        spanTxt.setSpan(new StrikethroughSpan(),initialPrice.indexOf(initialPrice),initialPrice.indexOf(initialPrice)+String.valueOf(initialPrice).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMRPPrice.setText(spanTxt);

        // The row body and the image below open the same detail screen, reading the item through
        // the holder's current adapter position rather than the bound position.
        holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh_position = holder.getAdapterPosition();

                //Open product details
                Log.e("pos", "refresh_position:" + refresh_position);

                Intent gotoProductDetils = new Intent(activity, ViewPorductDetails.class);
                // The detail screen gets the child product id and, under the parent_product_id
                // key, the item's parent category id.
                gotoProductDetils.putExtra("child_product_id",arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                gotoProductDetils.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(gotoProductDetils);
            }
        });

        holder.ivProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh_position = holder.getAdapterPosition();

                //Open product details
                Log.e("pos", "refresh_position:" + refresh_position);

                Intent gotoProductDetils = new Intent(activity, ViewPorductDetails.class);
                gotoProductDetils.putExtra("child_product_id", arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                gotoProductDetils.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(gotoProductDetils);
            }
        });

        // Quantity text is set only when the item has a cart entry; otherwise it keeps the
        // inflated layout's text, which the plus and minus handlers parse with Integer.parseInt,
        // so it has to be a whole number.
        if (arrItemList.get(holder.getAdapterPosition()).getIsCart().size() > 0)
            holder.tv_quantity.setText("" + arrItemList.get(holder.getAdapterPosition()).getIsCart().get(0).getFinal_quantity());

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Out of stock items can't be added to the cart
                if (arrItemList.get(position).getInventory().equals("0")) {
                    // Inventory is compared as text, so only the exact string "0" counts as out of
                    // stock and blocks the add.
                    Toast.makeText(activity, "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();
                } else {
                    // Login state is stored as the text "true"; any other value opens
                    // LoginActivity instead of changing the quantity.
                    if (LocalStorage.getCheckIsLogin(activity).equals("true")) {
                        refresh_position = holder.getAdapterPosition();
                        // The current quantity is read back from the row text, not the cached
                        // list, e.g. text "2" stores previousCount 2 and sends quantity 3.
                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        previousCount = count;
                        lastQuantityView = holder.tv_quantity;
                        lastChangedPosition = refresh_position;
                        Log.e("llEmptyItem", "count:" + count);
                        count++;
                        holder.tv_quantity.setText("" + count);
                        // The cached item's cart entry is updated, or made when it has none, so a
                        // later rebind shows the new count.
                        if (arrItemList.get(refresh_position).getIsCart().size() != 0) {
                            arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + count);
                        } else {
                            TopCategoryListNewData.DataBean.IsCartBean cartEntry = new TopCategoryListNewData.DataBean.IsCartBean();
                            cartEntry.setFinal_quantity("" + count);
                            arrItemList.get(refresh_position).getIsCart().add(cartEntry);
                        }

                        try {

                            // The request carries the new absolute quantity, not a step, with
                            // pcksize_id fixed at 0; product_id must parse as an int.
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                            jsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            jsonObject.put("product_quantity", count);
                            jsonObject.put("pcksize_id", 0);
                            jsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());

                            Log.e("addToCart", jsonObject.toString());
                            calladdtocartapi(jsonObject.toString());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                        // The listener is told of the click right after the request is posted,
                        // before any reply, with the position this row was bound at.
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
                    // The same bookkeeping as the plus handler, so onFaliure can also undo a minus
                    // click.
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    previousCount = count;
                    lastQuantityView = holder.tv_quantity;
                    lastChangedPosition = refresh_position;
                    // A row showing 0 drops to -1 here and the else branch below turns it back
                    // into 0, so both 1 to 0 and 0 to 0 clicks send quantity 0.
                    count--;
                    Log.e("lessItemCount", ":" + count);
                    holder.tv_quantity.setText("" + count);
                    if (arrItemList.get(refresh_position).getIsCart().size() != 0) {
                        // Math.max keeps the cached value at 0 or more; unlike the plus handler,
                        // no entry is created when the item has none.
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity("" + Math.max(count, 0));
                    }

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
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // Resetting count also keeps the shared field at 0 rather than -1 for the
                        // next reply or failure.
                        count = 0;
                        holder.tv_quantity.setText("" + count);
                        //quantity 0 pass
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cus_id", LocalStorage.getCustomerId(activity));
                            jsonObject.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            jsonObject.put("product_quantity", count);
                            jsonObject.put("pcksize_id", 0);
                            jsonObject.put("product_totalamt", arrItemList.get(position).getActual_price());

                            Log.e("addToCart", jsonObject.toString());
                            calladdtocartapi1(jsonObject.toString());
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }

                    }
                    mListner.onClick(position);

                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }

            }
        });

        //Through Glide Imagelibrary binding image
        Glide.with(activity).load(arrItemList.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);


    }

    /**
     * Both helpers post the same request with this adapter as the callback, so every reply reaches
     * onSuccess or onFaliure above.
     */
    private void calladdtocartapi1(String  request) {
        WebService.addtocart(this, request, activity);

    }

    private void calladdtocartapi(String request) {
        WebService.addtocart(this, request, activity);
    }


    @Override
    public int getItemCount() {
        return arrItemList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the row index, so it changes for an item whenever rows shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, and RecyclerView reuses holders only within a
        // type, so a holder is never rebound to a different position.
        return position;
    }


    //MyViewHolder class
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductTitle, tvProdDescr;
        ImageView ivProductImg;
        LinearLayout llViewProduct;
        TextView tvShowCustomProduct, tv_less, tv_quantity, tv_add;
        public  TextView tvMRPPrice,tvActualPrice;
        LinearLayout llEmptyItem, llAddItem,llViewProductdetails;


        /**
         * Looks up the row's views from child_item_layout once per holder so binding does not
         * search the layout again.
         */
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
