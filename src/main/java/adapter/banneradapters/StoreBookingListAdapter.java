/*
 * Binds each booking child item's title, description and image into a row. Tapping the row or its
 * image opens the booking detail screen with the store contacts and that item alone. The adapter
 * also serves as a WebService callback: calladdtocartapi posts a JSON body with this adapter as
 * listener, and an "addToCart" reply in onSuccess broadcasts the new cart count. The list,
 * listener and footer views are kept as the host gave them, and binding only reads the list.
 */
package adapter.banneradapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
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
import com.selbeno.R;

import dataresponse.DataResponse;

import interfaces.ItemAdapterClick;

import java.util.ArrayList;
import java.util.List;

import model.AddToCartData;

import newmodel.StoreBookingDetailData;

import quasanex.ViewBookingDetailActivity;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Row adapter for the child items of a store booking. Tapping a row opens the booking detail
 * screen with the tapped item and the store contacts.
 */
public class StoreBookingListAdapter extends RecyclerView.Adapter<StoreBookingListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {

    /**
     * Position of the last tapped row, read from the holder at click time so the current position
     * is used rather than the one captured at bind.
     */
    int refresh_position;
    ItemAdapterClick mListner;
    List<StoreBookingDetailData.DataBean.ChildDetailsBean> arrItemList;
    int count = 0;
    Activity activity;
    TextView tvTotalAmount;
    TextView tvFinalAmount;
    TextView tvFinalQyt;
    LinearLayout llGoForBasket;
    /**
     * Passed unchanged to each detail screen as the "store_contacts" extra.
     */
    private String store_contacts;

    public StoreBookingListAdapter(Activity activity, ItemAdapterClick mListner, List<StoreBookingDetailData.DataBean.ChildDetailsBean> arrItemList, TextView tvTotalAmount, TextView tvFinalAmount, TextView tvFinalQyt, LinearLayout llGoForBasket,String store_contacts) {
        this.arrItemList = arrItemList;
        this.mListner = mListner;
        this.activity = activity;
        this.tvTotalAmount = tvTotalAmount;
        this.tvFinalAmount = tvFinalAmount;
        this.tvFinalQyt = tvFinalQyt;
        this.llGoForBasket = llGoForBasket;
        this.store_contacts = store_contacts;

    }

    @Override
    public void onSuccess(UniveralObject result) {
        String tag_string_req = result.method;
        switch (tag_string_req) {
            case "addToCart":
                AddToCartData data = (AddToCartData) result.response;
                Log.e("addToCartData", "msg:" + data.getMessage());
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
                .inflate(R.layout.booking_list_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.tvProductTitle.setText(arrItemList.get(position).getTitle());
        holder.tvProdDescr.setText(arrItemList.get(position).getDescription());


        holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail screen shows the first item of "data": it gets the tapped one alone.
                refresh_position = holder.getAdapterPosition();
                Intent i = new Intent(activity, ViewBookingDetailActivity.class);
                i.putExtra("store_contacts", store_contacts);
                // subList(p, p+1) is a one-element view. For a tap at position 2 it holds item 2
                // only, and it is copied into an ArrayList because the extra requires that type.
                i.putParcelableArrayListExtra("data", new ArrayList<>(arrItemList.subList(refresh_position, refresh_position + 1)));
                activity.startActivity(i);


            }
        });
        // The image tap repeats the row tap, so either area opens the same detail screen.
        holder.ivProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_position = holder.getAdapterPosition();
                Intent i = new Intent(activity, ViewBookingDetailActivity.class);
                i.putExtra("store_contacts", store_contacts);
                i.putParcelableArrayListExtra("data", new ArrayList<>(arrItemList.subList(refresh_position, refresh_position + 1)));
                activity.startActivity(i);

            }
        });
        // Glide loads the item's image URL into the row image, scaled to fit inside it.
        Glide.with(activity)
                .load(arrItemList.get(position).getImg_url())
                .apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);
    }


    /**
     * Posts the JSON body with this adapter as callback, so the reply arrives in onSuccess or
     * onFaliure.
     */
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
        // Each position is its own view type, so a holder is reused only for the row it was
        // created for.
        return position;
    }


    /**
     * Holds the views of booking_list_item_layout, looked up once when the holder is created.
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
        LinearLayout llAddItem, llEmptyItem, llpriceview;

        LinearLayout llViewProductdetails;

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
            llpriceview = itemView.findViewById(R.id.llpriceview);
            llViewProduct = itemView.findViewById(R.id.llViewProduct);
            llViewProductdetails = itemView.findViewById(R.id.llViewProductdetails);

        }


    }

}
