/*
 * Shows products as RecyclerView rows with title, description, selling price, struck-through MRP,
 * image and a quantity stepper, and also receives the add-to-cart web call results. Tapping the
 * row or its image opens product details with the child product id and parent category id. When
 * the stored login flag is "true", the plus and minus buttons change the row's quantity text, keep
 * the item's first cart entry in step, post a JSON cart request through WebService with this
 * adapter as receiver, and notify the ItemAdapterClick listener. On an "addToCart" success,
 * onSuccess updates the shared amount, quantity and basket views passed to the constructor and
 * broadcasts the new cart count.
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
import model.BestSellingItemListPageData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/** @noinspection ALL*/
public  class FirstItemListAdapter extends RecyclerView.Adapter<FirstItemListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

    /**
     * Backing list shared with the caller; the adapter adds and edits cart entries on its items in
     * place, so the caller sees the new quantities.
     */
    List<BestSellingItemListPageData.DataBean> arrItemList;
    /**
     * Scratch quantity shared by all rows; each plus or minus tap reloads it from that row's
     * quantity text before changing it.
     */
    int count=0;
    ItemAdapterClick mListner;
    Activity activity;
    /**
     * Views of the host screen, not of any row; only onSuccess writes to tvFinalAmount and
     * tvFinalQyt, and tvTotalAmount is only stored here.
     */
    TextView tvFinalAmount,tvTotalAmount,tvFinalQyt;
    /**
     * Adapter position of the row last tapped, read from the holder at click time.
     */
    int refresh_position;
    LinearLayout llGoForBasket;

    /**
     * Keeps the host's list and summary views by reference; nothing is copied.
     */
    public FirstItemListAdapter(Activity activity, ItemAdapterClick mListner, List<BestSellingItemListPageData.DataBean> arrItemList, TextView tvTotalAmount, TextView tvFinalAmount, TextView tvFinalQyt, LinearLayout llGoForBasket) {
        this.arrItemList = arrItemList;
        this.mListner = mListner;
        this.activity = activity;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFinalAmount = tvFinalAmount;
        this.tvFinalQyt = tvFinalQyt;
        this.llGoForBasket = llGoForBasket;
    }

    @Override
    public void onSuccess(UniveralObject uniobject) {

        // Dispatches on the method name carried with the result; any other name is ignored.
        switch (uniobject.method) {
            case "addToCart":
                AddToCartData response = (AddToCartData) uniobject.response;
                Log.e("addToCartData", "msg:" + response.getMessage());

                    // The total arrives as a string and is shown with two decimals, e.g. "150.5"
                    // becomes "Rs.150.50"; a string that is not a number makes parseFloat throw.
                    tvFinalAmount.setText("Rs."+String.format("%.2f", Float.parseFloat(response.getTotalCartAmount())));

                    tvFinalQyt.setText("Qty."+response.getCart_count());

                    // The basket bar is shown only while the reported cart count is at least one.
                    if(response.getCart_count() >0){
                        llGoForBasket.setVisibility(View.VISIBLE);
                    }else{
                        llGoForBasket.setVisibility(View.GONE);
                    }
                // Sends the new count as an app-wide broadcast under the cartCount extra, for any
                // receiver registered for this action.
                Intent intent = new Intent();
                intent.setAction("start.fragment.action.cartcount");
                intent.putExtra("cartCount", response.getCart_count());
                activity.sendBroadcast(intent);
                break;
        }

    }

    @Override
    public void onFaliure(String msg) {
        // Failures are only logged; quantities already changed on screen and in the list stay as
        // they are.
        Log.e("error", msg + "");
    }

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder bound at one position for a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every view type inflates the same child_item_layout.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvProductTitle.setText(arrItemList.get(position).getProduct_title());

        holder.tvProdDescr.setText(arrItemList.get(position).getProduct_description());

        holder.tvActualPrice.setText("Rs."+arrItemList.get(position).getActual_price());



        // The MRP text is struck through over its whole length: indexOf of a string in itself is 0
        // and the end is its length, e.g. "499" gets the span 0 to 3.
        String mrpText = arrItemList.get(position).getMrp_price();

        SpannableStringBuilder builder1 = new SpannableStringBuilder(mrpText);
        int start1 = mrpText.indexOf(mrpText);
        int end1 = mrpText.indexOf(mrpText) + String.valueOf(mrpText).length();
        builder1.setSpan(new StrikethroughSpan(), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.tvMRPPrice.setText(builder1);


        // The position is read when tapped rather than at bind time, so the listener follows the
        // row if items move.
        holder.llViewProduct.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                refresh_position = holder.getAdapterPosition();

                Log.e("pos", "refresh_position:"+refresh_position);

                Intent intent = new Intent(activity, ViewPorductDetails.class);
                intent.putExtra("child_product_id", arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                intent.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(intent);

            }
        });

        // Same behaviour as the row tap, so tapping the image also opens the details screen.
        holder.ivProductImg.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {

                refresh_position = holder.getAdapterPosition();

                Log.e("pos", "refresh_position:"+refresh_position);

                Intent intent = new Intent(activity, ViewPorductDetails.class);
                intent.putExtra("child_product_id", arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                intent.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(intent);

            }
        });



        // Only the first cart entry is read; with no entry the quantity text keeps whatever the
        // layout or an earlier bind left in it.
        if(arrItemList.get(holder.getAdapterPosition()).getIsCart().size() >0){
            holder.tv_quantity.setText(arrItemList.get(holder.getAdapterPosition()).getIsCart().get(0).getFinal_quantity()+"");
        }


        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inventory is compared with the string "0"; any other value lets the add go
                // ahead.
                if (arrItemList.get(position).getInventory().equals("0")) {
                    Toast.makeText(activity, "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();

                }else {

                    if (LocalStorage.getCheckIsLogin(activity).equals("true")) {


                        refresh_position = holder.getAdapterPosition();

                        // The displayed text is the source of the count, so it must hold a plain
                        // integer or parseInt throws NumberFormatException.
                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        Log.e("llEmptyItem", "count:" + count);
                        count++;

                        holder.tv_quantity.setText("" + count);

                        // An item without cart entries gets a new one holding the count, so a
                        // later bind shows the same quantity.
                        if(arrItemList.get(refresh_position).getIsCart().size() !=0){
                            (arrItemList.get(refresh_position).getIsCart().get(0)).setFinal_quantity("" + count);
                        } else {
                            BestSellingItemListPageData.DataBean.IsCartBean cartEntry = new BestSellingItemListPageData.DataBean.IsCartBean();
                            cartEntry.setFinal_quantity("" + count);
                            arrItemList.get(refresh_position).getIsCart().add(cartEntry);
                        }


                        try {
                            JSONObject jsonauth = new JSONObject();
                            jsonauth.put("cus_id", LocalStorage.getCustomerId(activity));
                            // The product id is parsed to an int; pcksize_id is always 0 and the
                            // amount sent is the unit actual price, not price times quantity.
                            jsonauth.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            jsonauth.put("product_quantity", count);
                            jsonauth.put("pcksize_id", 0);
                            jsonauth.put("product_totalamt", arrItemList.get(position).getActual_price());

                            Log.e("addToCart", jsonauth.toString());
                            calladdtocartapi(jsonauth.toString());
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }


                        // The listener is called once the request is handed to WebService, not
                        // when the server answers.
                        mListner.onClick(position);
                    } else {
                        // When not logged in, the quantity is left untouched and the login screen
                        // opens.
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
                    count--;
                    Log.e("lessItemCount", ":" + count);

                    holder.tv_quantity.setText(count+"");

                    // Unlike plus, minus never creates a cart entry, and the stored quantity is
                    // clamped at 0.
                    if(arrItemList.get(refresh_position).getIsCart().size() !=0){
                        (arrItemList.get(refresh_position).getIsCart().get(0)).setFinal_quantity("" + Math.max(count, 0));
                    }

                    // Both branches build the same request and use the same web call; the else
                    // branch only forces the count to 0 first.
                    if (count > 0) {
                        try {
                            JSONObject jsonauth = new JSONObject();
                            jsonauth.put("cus_id", LocalStorage.getCustomerId(activity));
                            jsonauth.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            jsonauth.put("product_quantity", count);
                            jsonauth.put("pcksize_id", 0);
                            jsonauth.put("product_totalamt", arrItemList.get(position).getActual_price());

                            Log.e("addToCart", jsonauth.toString());
                            calladdtocartapi1(jsonauth.toString());
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }

                    }
                    else {
                        // Example: at quantity 0 a minus tap gives count -1; this resets it to 0,
                        // the text returns to "0" and the request sends product_quantity 0.
                        count=0;

                        holder.tv_quantity.setText(count+"");
                        // call api

                        try {
                            JSONObject jsonauth = new JSONObject();
                            jsonauth.put("cus_id", LocalStorage.getCustomerId(activity));
                            jsonauth.put("product_id", Integer.parseInt(arrItemList.get(position).getChild_pro_id()));
                            jsonauth.put("product_quantity", count);
                            jsonauth.put("pcksize_id", 0);
                            jsonauth.put("product_totalamt", arrItemList.get(position).getActual_price());

                            Log.e("addToCart", jsonauth.toString());
                            calladdtocartapi1(jsonauth.toString());
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }

                    }

                    mListner.onClick(position);

                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });

        // Glide loads the image asynchronously and scales it with fitCenter into the row's image
        // view.
        Glide.with(activity).load(arrItemList.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);

    }

    /**
     * Both helpers pass this adapter to WebService.addtocart as the DataResponse, the interface
     * whose onSuccess and onFaliure this class implements.
     */
    private void calladdtocartapi1(String jsonauth) {
        WebService.addtocart(this,jsonauth,activity);
    }


    private void calladdtocartapi(String jsonauth) {

        WebService.addtocart(this,jsonauth,activity);
    }



    /**
     * The row count follows the list size directly, so whoever changes the list has to notify the
     * adapter for the screen to match.
     */
    @Override
    public int getItemCount() {
        return arrItemList.size();
    }


    /**
     * Holds the views of one child_item_layout row, looked up by id once when the holder is
     * created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvProductTitle,tvProdDescr,tv_quantity,tvShowCustomProduct,tv_add,tv_less;
        public TextView tvMRPPrice,tvActualPrice;
        ImageView ivProductImg;
        LinearLayout llViewProduct, llEmptyItem,llAddItem,llViewProductdetails;

        public MyViewHolder(View itemView) {
            super(itemView);
            llViewProduct=(LinearLayout)itemView.findViewById(R.id.llViewProduct);
            ivProductImg=(ImageView) itemView.findViewById(R.id.ivProductImg);
            tvProductTitle=(TextView) itemView.findViewById(R.id.tvProductTitle);
            tvProdDescr=(TextView) itemView.findViewById(R.id.tvProdDescr);
            tvMRPPrice=(TextView) itemView.findViewById(R.id.tvMRPPrice);
            tvActualPrice=(TextView) itemView.findViewById(R.id.tvActualPrice);
            tv_add=(TextView) itemView.findViewById(R.id.tv_add);
            tv_less=(TextView) itemView.findViewById(R.id.tv_less);
            tv_quantity =(TextView) itemView.findViewById(R.id.tv_quantity);
            llEmptyItem=(LinearLayout) itemView.findViewById(R.id.llEmptyItem);
            llAddItem=(LinearLayout) itemView.findViewById(R.id.llAddItem);
            llViewProduct=(LinearLayout) itemView.findViewById(R.id.llViewProduct);
            llViewProductdetails=(LinearLayout) itemView.findViewById(R.id.llViewProductdetails);
        }
    }


}
