/*
 * Shows best-selling products as cards with title, description, a price prefixed with "Rs." and an
 * image loaded by Glide. Tapping a card opens ViewPorductDetails with the product's child_pro_id
 * and parent_cat_id as extras.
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

public class HorizontalListAdapter extends RecyclerView.Adapter<HorizontalListAdapter.MyViewHolder> {
    /**
     * Held by reference from the caller; its size is the item count and nothing here changes it.
     */
    private List<Input.BestsellingBean> productList;
    private Context context;

    public HorizontalListAdapter(Context context, List<Input.BestsellingBean> productList) {
        this.context =context;
        this.productList = productList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.other_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.textView.setText(productList.get(position).getProduct_title());
        holder.subtitle.setText(productList.get(position).getProduct_description());
        // The price is joined to the prefix as text, so an actual price of 250 shows "Rs.250".
        holder.tvActualPrice.setText("Rs."+productList.get(position).getActual_price());
        // The click handler captures the bind-time position and reads the product again when
        // tapped.
        holder.card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ViewPorductDetails.class);
                intent.putExtra("child_product_id", productList.get(position).getChild_pro_id());
                // The "parent_product_id" extra carries getParent_cat_id, not a product id.
                intent.putExtra("parent_product_id", productList.get(position).getParent_cat_id());
                context.startActivity(intent);
            }
        });
        // The product image goes into ivProductImg and replaces any image left in a recycled row.
        Glide.with(context).load(productList.get(position).getProduct_item_img()).into(holder.ivProductImg);

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /**
     * Looks up the card's views once per inflated item. The bind step sets the three text views,
     * the card's click handler and ivProductImg.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        TextView subtitle;
        TextView tvActualPrice;
        public CardView card_view;
        ImageView ivProductImg;
        LinearLayout ll_view_single_post;
        ImageView imageView;
        public MyViewHolder(View view) {
            super(view);
             imageView=(ImageView)view.findViewById(R.id.thumbnail);
            textView = (TextView) view.findViewById(R.id.title);

            subtitle = (TextView) view.findViewById(R.id.subtitle);
            tvActualPrice = (TextView) view.findViewById(R.id.tvActualPrice);
            card_view = (CardView) view.findViewById(R.id.card_view);
            ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
            ll_view_single_post = (LinearLayout) view.findViewById(R.id.ll_view_single_post);
        }
    }
}
