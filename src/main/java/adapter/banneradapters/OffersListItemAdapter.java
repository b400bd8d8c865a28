/*
 * Binds a list of offer products to RecyclerView rows and lets a logged-in user change each
 * product's cart quantity in place. Each bind sets the texts, a struck-through MRP, the image and
 * click handlers. The plus and minus handlers update the row's quantity text and the item's first
 * cart entry, then post the new quantity through WebService.addtocart with this adapter as the
 * DataResponse listener. The answer comes back to onSuccess, which refreshes the total and
 * quantity views passed into the constructor, shows or hides the basket bar and broadcasts the new
 * cart count. The item list, the last clicked position and the working count are shared by all
 * rows.
 */
package adapter.banneradapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import model.GetOfferProductsListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class OffersListItemAdapter extends RecyclerView.Adapter<OffersListItemAdapter.MyViewHolder> implements DataResponse<UniveralObject> {
    /**
     * Backing list. The click handlers change its items' cart entries in place, so it keeps the
     * displayed quantity between rebinds.
     */
    List<GetOfferProductsListData.DataBean> arrItemList;
    /**
     * Receives the bind-time position after each plus or minus click.
     */
    ItemAdapterClick mListner;
    /**
     * Adapter position of the last clicked row. Every click handler overwrites it, and all rows
     * share it.
     */
    int refresh_position;
    //for add to cart
    Activity activity;
    /**
     * Views outside the list, owned by the hosting screen and updated from the add-to-cart
     * response.
     */
    TextView tvTotalAmount, tvFinalAmount, tvFinalQyt;
    LinearLayout llGoForBasket;
    /**
     * Working quantity shared by all rows; each plus or minus click re-reads it from that row's
     * quantity text before changing it.
     */
    int count = 0;

    public OffersListItemAdapter(Activity activity, ItemAdapterClick mListner,  List<GetOfferProductsListData.DataBean> arrItemList, TextView tvTotalAmount, TextView tvFinalAmount, TextView tvFinalQyt, LinearLayout llGoForBasket) {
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
        // Dispatches on the method name carried by the response; only addToCart is handled and
        // other names are ignored.
        switch (object.method) {
            case "addToCart":
                AddToCartData addToCartData = (AddToCartData) object.response;
                Log.e("addToCartData","msg:"+addToCartData.getMessage());
                // The cart total arrives as a string and is reformatted to two decimals, so
                // "120.5" becomes "120.50" and shows as "Rs.120.50"; a non-numeric total makes
                // parseFloat throw.
                String total=String.format("%.2f",Float.parseFloat(addToCartData.getTotalCartAmount()));
                tvFinalAmount.setText("Rs."+total);
                tvFinalQyt.setText("Qty."+addToCartData.getCart_count());
                // The basket bar stays visible only while the reported cart count is above zero.
                if(addToCartData.getCart_count()>0)
                {
                    llGoForBasket.setVisibility(View.VISIBLE);
                }else
                    {
                        llGoForBasket.setVisibility(View.GONE);
                    }
                // Any receiver registered for this action gets the new count in the cartCount
                // extra, with no reference to this adapter needed.
                Intent mIntent = new Intent();
                mIntent.setAction("start.fragment.action.cartcount");
                mIntent.putExtra("cartCount", addToCartData.getCart_count());
                activity.sendBroadcast(mIntent);
                break;
            default:
                break;

        }
    }

    @Override
    public void onFaliure(String error) {
        // Failures are only logged; the row's quantity text and cart entry were already changed
        // before the request and stay as they are.
        Log.e("error", "" + error);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Each row inflates child_item_layout. Because getItemViewType returns the position, every
        // row has its own view type.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.child_item_layout, viewGroup, false);
        return new MyViewHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {
        holder.tvProductTitle.setText(arrItemList.get(position).getProduct_title());
        holder.tvProdDescr.setText(arrItemList.get(position).getProduct_description());
        holder.tvActualPrice.setText("Rs."+arrItemList.get(position).getActual_price());

        String mrpText = arrItemList.get(position).getMrp_price();
        SpannableStringBuilder spanText = new SpannableStringBuilder(mrpText);
        // A string's indexOf within itself is 0, so the strikethrough covers the whole MRP text:
        // for "250" the span runs from 0 to 3.
        spanText.setSpan(new StrikethroughSpan(), mrpText.indexOf(mrpText), mrpText.indexOf(mrpText) + String.valueOf(mrpText).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMRPPrice.setText(spanText);

        // The row body and the image open the same details screen. They read the item at click
        // time through getAdapterPosition and pass its child product id and parent category id.
        holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);
                Intent intent = new Intent(activity, ViewPorductDetails.class);
                intent.putExtra("child_product_id", arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                intent.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(intent);
            }
        });

        // Same navigation as the row body click.
        holder.ivProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh_position = holder.getAdapterPosition();
                Log.e("pos", "refresh_position:" + refresh_position);
                Intent intent = new Intent(activity, ViewPorductDetails.class);
                intent.putExtra("child_product_id", arrItemList.get(holder.getAdapterPosition()).getChild_pro_id());
                intent.putExtra("parent_product_id", arrItemList.get(holder.getAdapterPosition()).getParent_cat_id());
                activity.startActivity(intent);
            }
        });

        //set quantity
        if(arrItemList.get(holder.getAdapterPosition()).getIsCart().size()>0)
        {
            // The quantity text is set only when the item has a cart entry; otherwise the layout's
            // own text stays. With one view type per position, a recycled holder only comes back
            // to the row it was made for.
            holder.tv_quantity.setText(""+arrItemList.get(holder.getAdapterPosition()).getIsCart().get(0).getFinal_quantity());
        }

        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An item counts as out of stock only when its inventory string equals "0"; it
                // then gets a toast and no cart change.
                if (arrItemList.get(position).getInventory().equals("0")) {
                    Toast.makeText(activity, "Out of stock Sorry for the inconvenience!", Toast.LENGTH_SHORT).show();
                } else {
                    String loginstatus = LocalStorage.getCheckIsLogin(activity);
                    // Login state is stored as text; anything other than "true" sends the user to
                    // LoginActivity instead.
                    if (loginstatus.equals("true")) {


                        refresh_position = holder.getAdapterPosition();
                        // The quantity shown in the row is the base for the new count, so its text
                        // must parse as an integer; a shown "2" becomes 3.
                        count = Integer.parseInt(holder.tv_quantity.getText().toString());
                        Log.e("llEmptyItem", "count:" + count);
                        count = count + 1;
                        holder.tv_quantity.setText("" + count);

                        // The new quantity is written back into the item's first cart entry so a
                        // later rebind shows it. Items with no cart entry get one.
                        if (arrItemList.get(refresh_position).getIsCart().size() != 0) {
                            arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity(""+count);
                        } else {
                            GetOfferProductsListData.DataBean.IsCartBean cartEntry = new GetOfferProductsListData.DataBean.IsCartBean();
                            cartEntry.setFinal_quantity("" + count);
                            arrItemList.get(refresh_position).getIsCart().add(cartEntry);
                        }

                        // The request carries the new absolute quantity rather than a change, a
                        // fixed pcksize_id of 0 and the item's actual price string unchanged. The
                        // product id and price are read at the bind-time position.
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
                        // This runs right after the request is sent, not after it answers, so the
                        // listener is called before onSuccess updates the totals.
                        mListner.onClick(position);
                    } else
                        activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });

        // There is no stock check here; the minus button only needs the user to be logged in.
        holder.tv_less.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onClick(View view) {
                String loginstatus = LocalStorage.getCheckIsLogin(activity);
                if (loginstatus.equals("true")) {

                    refresh_position = holder.getAdapterPosition();
                    count = Integer.parseInt(holder.tv_quantity.getText().toString());
                    // Decrementing from "1" gives 0 and from "0" gives -1; both take the else
                    // branch below.
                    count = count - 1;
                    Log.e("lessItemCount", ":" + count);
                    holder.tv_quantity.setText("" + count);

                    // The stored cart quantity is clamped at 0, so -1 is saved as "0". Items
                    // without a cart entry get none here.
                    if (arrItemList.get(refresh_position).getIsCart().size() != 0)
                        arrItemList.get(refresh_position).getIsCart().get(0).setFinal_quantity(""+Math.max(count, 0));

                    // Both branches send the same payload through calladdtocartapi1. The else
                    // branch first resets count and the text to 0, so the server receives 0 rather
                    // than a negative quantity.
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
                    // As with adding, the listener gets the bind-time position right after the
                    // request is sent.
                    mListner.onClick(position);
                }else
                {
                    activity.startActivity(new Intent(activity,LoginActivity.class));
                }
            }
        });
        // Glide loads the item image on every bind, scaled with fitCenter, into the image view
        // that also opens the details screen.
        Glide.with(activity).load(arrItemList.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);
    }

    /**
     * Both helpers hand the JSON string to WebService.addtocart with this adapter as the
     * DataResponse listener, so answers come back to onSuccess or onFaliure.
     */
    private void calladdtocartapi1(String s) {
        WebService.addtocart(this, s, activity);
    }

    private void calladdtocartapi(String s) {
        WebService.addtocart(this, s, activity);
    }

    @Override
    public int getItemCount() {
        return arrItemList.size();
    }

    @Override
    public long getItemId(int i) {
        // Ids are the row index, so an item's id changes if the list is reordered.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row a distinct view type, so RecyclerView reuses a
        // holder only for the row it was created for.
        return position;
    }

    /**
     * Looks up the row's views once at creation, so binds and click handlers reuse the cached
     * references.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llAddItem, llEmptyItem, llViewProduct,llViewProductdetails;
        ImageView ivProductImg;
        TextView tvProductTitle, tvProdDescr, tvShowCustomProduct;
        public TextView tvMRPPrice, tvActualPrice;
        TextView tv_quantity, tv_add, tv_less;

        public MyViewHolder(@NonNull View v) {
            super(v);

            llViewProduct = v.findViewById(R.id.llViewProduct);
            ivProductImg = v.findViewById(R.id.ivProductImg);

            tvProductTitle = v.findViewById(R.id.tvProductTitle);
            tvProdDescr = v.findViewById(R.id.tvProdDescr);
            tvMRPPrice = v.findViewById(R.id.tvMRPPrice);
            tvActualPrice = v.findViewById(R.id.tvActualPrice);

            // The plus, minus and quantity views that the click handlers set up at bind time read
            // and write.
            tv_add = (TextView) v.findViewById(R.id.tv_add);
            tv_less = (TextView) v.findViewById(R.id.tv_less);
            tv_quantity = (TextView) v.findViewById(R.id.tv_quantity);

            llEmptyItem = (LinearLayout) v.findViewById(R.id.llEmptyItem);
            llAddItem = (LinearLayout) v.findViewById(R.id.llAddItem);
            llViewProduct = (LinearLayout) v.findViewById(R.id.llViewProduct);
            llViewProductdetails = (LinearLayout) v.findViewById(R.id.llViewProductdetails);
        }
    }
}
