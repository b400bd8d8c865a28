/*
 * Shows recently viewed products as cards with title, description, price and image. Tapping a card
 * opens the product details screen. Each row is bound from the Input.BestsellingBean at its
 * position, and the tap passes that product's child and parent ids to ViewPorductDetails.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selbeno.R;
import com.selbeno.ViewPorductDetails;

import java.util.List;

import model.Input;

public class RecentViewListAdapter extends RecyclerView.Adapter<RecentViewListAdapter.MyViewHolder> {

    private List<Input.BestsellingBean> productList;
    private Context context;

    /**
     * The context is kept both for Glide image loading and for starting the details screen, so it
     * must be able to start an activity.
     */
    public RecentViewListAdapter(Context context, List<Input.BestsellingBean> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.other_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The title goes into the view with id title through the field named textView.
        holder.textView.setText(productList.get(position).getProduct_title());
        holder.subtitle.setText(productList.get(position).getProduct_description());
        holder.tvActualPrice.setText("Rs." +productList.get(position).getActual_price());
        // The listener captures the bound position and reads the product from the list only at tap
        // time, so the list must still hold that index.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ViewPorductDetails.class);
                // These extra keys, child_product_id and parent_product_id, are the same ones
                // ProductListAdapter sends when it opens the details screen.
                intent.putExtra("child_product_id", productList.get(position).getChild_pro_id());
                intent.putExtra("parent_product_id", productList.get(position).getParent_cat_id());
                context.startActivity(intent);
            }
        });

        // The product image is loaded into ivProductImg, and the view with id thumbnail is not
        // given an image here.
        Glide.with(context).load(productList.get(position).getProduct_item_img()).into(holder.ivProductImg);
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView,tvActualPrice;
        TextView subtitle;
        public CardView card_view;
        ImageView imageView,ivProductImg;
        LinearLayout ll_view_single_post;

        public MyViewHolder(View view) {
            super(view);
            this.textView = view.findViewById(R.id.title);
            this.subtitle = view.findViewById(R.id.subtitle);
            this.tvActualPrice = view.findViewById(R.id.tvActualPrice);
            this.card_view = view.findViewById(R.id.card_view);
            this.ivProductImg = view.findViewById(R.id.ivProductImg);
            this.imageView = view.findViewById(R.id.thumbnail);
            this.ll_view_single_post = view.findViewById(R.id.ll_view_single_post);

        }
    }
}
