/*
 * Shows a horizontal row of best-selling products in a RecyclerView. Each row inflates
 * best_selling_item_layout and is filled from one Input.BestsellingBean with its title,
 * description, price and image. A tap on the card starts ViewPorductDetails for that product. The
 * list given at construction is read on every bind and count, so changes to it show only after the
 * caller notifies the adapter.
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

public class BestSellHorizontalListAdapter extends RecyclerView.Adapter<BestSellHorizontalListAdapter.MyViewHolder> {
    private List<Input.BestsellingBean> productList;
    private Context context;

    public BestSellHorizontalListAdapter(Context context, List<Input.BestsellingBean> productList) {
        this.context = context;
        this.productList = productList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.best_selling_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.textView.setText(productList.get(position).getProduct_title());
        holder.subtitle.setText(productList.get(position).getProduct_description());
        // The price gets a literal Rs. prefix, so a price of 250 displays as Rs.250.
        holder.tvActualPrice.setText("Rs." + productList.get(position).getActual_price());

        // The listener captures the position from this bind, and it is replaced whenever the
        // holder is bound again.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewPorductDetails.class);
                // The details screen receives the child product id and the parent category id
                // under these two extra keys.
                intent.putExtra("child_product_id", productList.get(position).getChild_pro_id());
                intent.putExtra("parent_product_id", productList.get(position).getParent_cat_id());
                context.startActivity(intent);

            }
        });

        // Glide loads the bean's image into the card's product image view, using the context
        // passed to the constructor.
        Glide.with(context).load(productList.get(position).getProduct_item_img()).into(holder.ivProductImg);
    }


    @Override
    public int getItemCount() {
        return productList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CardView card_view;

        ImageView ivProductImg;
        TextView textView;
        TextView subtitle, tvActualPrice;
        ImageView imageView;
        LinearLayout ll_view_single_post;

        public MyViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            tvActualPrice = view.findViewById(R.id.tvActualPrice);
            card_view = view.findViewById(R.id.card_view);
            ivProductImg = view.findViewById(R.id.ivProductImg);
            imageView = view.findViewById(R.id.thumbnail);
            ll_view_single_post = view.findViewById(R.id.ll_view_single_post);
        }
    }

}
