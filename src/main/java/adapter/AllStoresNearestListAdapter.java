/*
 * Lists nearby stores as vertical cards that show the store name, distance, review count, about
 * text and logo, plus a product count for stores of business type "0". An is_close value of "1"
 * shows a green-coloured "OPEN" badge and hides the closed overlay, and any other value shows
 * "CLOSE" over the card. Tapping a card opens a details screen chosen by business type, or shows a
 * snackbar when the store is closed.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selbeno.R;

import java.util.List;

import model.GetAllProductsListData;

import quasanex.StoreBookingDetailsActivity;
import quasanex.StoreDetailsActivity;

public class AllStoresNearestListAdapter extends RecyclerView.Adapter<AllStoresNearestListAdapter.MyViewHolder> {

    private Context context;
    /**
     * Stores in display order, stored by reference; getItemCount and every bind read straight from
     * this list.
     */
    private List<GetAllProductsListData.DataBean> storeList;

    public AllStoresNearestListAdapter(Context context, List<GetAllProductsListData.DataBean> storeList) {
        this.context=context;
        this.storeList = storeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nearest_store_item_vertical, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Distance and review counts are shown as given with a short prefix, for example
        // "Distance:" followed by the total_distance string.
        holder.tvStoreName.setText(storeList.get(position).getBusiness_name());
        holder.tvDistance.setText("Distance:"+storeList.get(position).getTotal_distance());
        // Only business type "0" has products, so the count is shown for those rows and hidden for
        // the rest; both branches set the address line from the about-us text.
        if(storeList.get(position).getBusiness_type().equals("0")){
            holder.tvProducts.setVisibility(View.VISIBLE);
            holder.tvProducts.setText("Products:"+storeList.get(position).getTotal_products());
            holder.tvStoreAddress.setText(storeList.get(position).getAbout_us());
        }else {
            holder.tvProducts.setVisibility(View.GONE);
            holder.tvStoreAddress.setText(storeList.get(position).getAbout_us());
        }

        holder.tvReviews.setText("Reviews:"+storeList.get(position).getTotal_reviews());
        // Every bind sets both the badge and the overlay, so a recycled row never keeps the open
        // or closed look of the store it showed before.
        if(storeList.get(position).getIs_close().equals("1")){
            holder.rlclosestoreview.setVisibility(View.GONE);
            holder.tvOpenClose.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvOpenClose.setText("OPEN");
        }else {
            holder.tvOpenClose.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            holder.rlclosestoreview.setVisibility(View.VISIBLE);
            holder.tvOpenClose.setText("CLOSE");
        }
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closed stores only get a snackbar. Open stores of type "0" (products) open
                // StoreDetailsActivity, and every other type opens StoreBookingDetailsActivity.
                // Both screens receive the distributor id as "store_id".
                if(storeList.get(position).getIs_close().equals("1")){
                if(storeList.get(position).getBusiness_type().equals("0")){
                    Intent intent=new Intent(context, StoreDetailsActivity.class);
                    intent.putExtra("store_id",storeList.get(position).getDistri_id());
                    context.startActivity(intent);
                }else {
                    Intent intent=new Intent(context, StoreBookingDetailsActivity.class);
                    intent.putExtra("store_id",storeList.get(position).getDistri_id());
                    context.startActivity(intent);
                }

                }
            else {

                    Snackbar.make(view, "Currently store is close please try after sometime", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }
        });
        // The logo is loaded asynchronously by Glide on each bind, into the same ImageView the
        // recycled holder reuses.
        Glide.with(context).load(storeList.get(position).getLogo_url()).into(holder.ivProductImg);
    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }


    /**
     * Views are found once when the holder is created and reused for each store bound to it.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView card_view;
        TextView tvStoreName,tvStoreAddress,tvOpenClose,tvProducts,tvDistance,tvReviews;
        ImageView ivProductImg;
        LinearLayout ll_view_single_post;
        RelativeLayout rlclosestoreview;

        public MyViewHolder(View view) {
            super(view);
            rlclosestoreview=(RelativeLayout)view.findViewById(R.id.rlclosestoreview);
            tvStoreName=(TextView) view.findViewById(R.id.tvStoreName);
            tvStoreAddress=(TextView) view.findViewById(R.id.tvStoreAddress);
            tvOpenClose=(TextView) view.findViewById(R.id.tvOpenClose);
            tvProducts=(TextView) view.findViewById(R.id.tvProducts);
            tvDistance=(TextView) view.findViewById(R.id.tvDistance);
            tvReviews=(TextView) view.findViewById(R.id.tvReviews);
            card_view=(CardView) view.findViewById(R.id.card_view);
            ivProductImg=(ImageView) view.findViewById(R.id.ivProductImg);
            ll_view_single_post=(LinearLayout) view.findViewById(R.id.ll_view_single_post);

        }
    }
}
