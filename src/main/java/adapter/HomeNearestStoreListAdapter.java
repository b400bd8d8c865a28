/*
 * Shows stores as cards with name, distance, review count, about text, logo and an open or closed
 * badge, and for business_type "0" it also shows a product count. An is_close value of "1" is
 * treated as open: the closed overlay is hidden and a tap opens the store. Any other value shows
 * the overlay, and a tap only shows a Snackbar. For an open store, buss_cate_type "0" leads to
 * StoreDetailsActivity and any other value leads to StoreBookingDetailsActivity, and both receive
 * distri_id as the "store_id" extra.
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

import newmodel.HomeListData;

import quasanex.StoreBookingDetailsActivity;
import quasanex.StoreDetailsActivity;

public class HomeNearestStoreListAdapter extends RecyclerView.Adapter<HomeNearestStoreListAdapter.MyViewHolder> {
    /**
     * Shared by reference with the caller; its size is the item count.
     */
    private List<HomeListData.StorelistBean> storeList;
    private Context context;

    public HomeNearestStoreListAdapter(Context context, List<HomeListData.StorelistBean> storeList) {
        this.context =context;
        this.storeList = storeList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nearest_store_item_vertical, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder,final int position) {
        holder.tvStoreName.setText(storeList.get(position).getBusiness_name());
        holder.tvDistance.setText("Distance:"+storeList.get(position).getTotal_distance());
// business_type must be non-null because equals is called on it. "0" shows a "Products:" line, and
// any other value hides that line, while both branches show the about text.
if(storeList.get(position).getBusiness_type().equals("0")){
    holder.tvProducts.setText("Products:"+storeList.get(position).getTotal_products());
    holder.tvStoreAddress.setText(storeList.get(position).getAbout_us());
}else{
    holder.tvProducts.setVisibility(View.GONE);
    holder.tvStoreAddress.setText(storeList.get(position).getAbout_us());

}
            holder.tvReviews.setText("Reviews:"+storeList.get(position).getTotal_reviews());
        // "1" means open: the overlay is hidden, the badge uses colorPrimary and reads "OPEN". Any
        // other value, including "0", shows the overlay with colorAccent and "CLOSE". is_close
        // must be non-null.
        if(storeList.get(position).getIs_close().equals("1")){
            holder.rlclosestoreview.setVisibility(View.GONE);
            holder.tvOpenClose.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tvOpenClose.setText("OPEN");
        }else{
            holder.tvOpenClose.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            holder.rlclosestoreview.setVisibility(View.VISIBLE);
            holder.tvOpenClose.setText("CLOSE");
        }


        // The listener captures the bind-time position and reads the store again when tapped, so
        // it sees the list's contents at that moment.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(storeList.get(position).getIs_close().equals("1")){
                    // buss_cate_type "0" opens the details screen and any other value opens the
                    // booking screen; both pass the same id under "store_id".
                    if(storeList.get(position).getBuss_cate_type().equals("0")){
                        Intent intent = new Intent(context, StoreDetailsActivity.class);
                        intent.putExtra("store_id", storeList.get(position).getDistri_id());
                        context.startActivity(intent);
                    }else{
                        Intent intent = new Intent(context, StoreBookingDetailsActivity.class);
                        intent.putExtra("store_id", storeList.get(position).getDistri_id());
                        context.startActivity(intent);
                    }

                }else{
                    // A store that is not marked "1" cannot be opened. The Snackbar's "Action"
                    // button has a null listener, so it only dismisses the message.
                    Snackbar.make(v, "Currently store is close please try after sometime", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }

            }
        });

        // Glide loads the logo URL into the image view on every bind, which replaces the image
        // left from the row's last use.
        Glide.with(context).load(storeList.get(position).getLogo_url()).into(holder.ivProductImg);

    }

    @Override
    public int getItemCount() {
        return storeList.size();
    }

    /**
     * Holds the card's views, looked up once per inflated item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvStoreName;
        ImageView ivProductImg;
        TextView tvStoreAddress;
        TextView tvOpenClose;
        TextView tvProducts;
        TextView tvDistance;
        TextView tvReviews;
        public CardView card_view;
        LinearLayout ll_view_single_post;
        RelativeLayout rlclosestoreview;
        public MyViewHolder(View view) {
            super(view);


            rlclosestoreview = (RelativeLayout) view.findViewById(R.id.rlclosestoreview);
            tvStoreName = (TextView) view.findViewById(R.id.tvStoreName);
            tvStoreAddress = (TextView) view.findViewById(R.id.tvStoreAddress);
            tvOpenClose = (TextView) view.findViewById(R.id.tvOpenClose);
            tvProducts = (TextView) view.findViewById(R.id.tvProducts);
            tvDistance = (TextView) view.findViewById(R.id.tvDistance);
            tvReviews = (TextView) view.findViewById(R.id.tvReviews);

            card_view = (CardView) view.findViewById(R.id.card_view);
            ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
            ll_view_single_post = (LinearLayout) view.findViewById(R.id.ll_view_single_post);
        }
    }
}
