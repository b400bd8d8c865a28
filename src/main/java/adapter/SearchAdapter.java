/*
 * Binds product search results into RecyclerView rows and routes a tap on a row to the product
 * details screen or the login screen. Each row shows the title, the description, the actual price
 * prefixed with "Rs.", the MRP with a strikethrough, and an image loaded by Glide. The list is
 * kept by reference, and every bind and click reads the current entry at that position from it.
 * The login check runs at click time, so a login that happens after the rows were bound still
 * takes effect.
 */
package adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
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
import com.selbeno.ViewPorductDetails;

import java.util.List;

import model.SearchItemData;

import storage.LocalStorage;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    Activity activity;
    public RecyclerView recyclerView;
    /**
     * Held by reference as passed to the constructor; positions from the RecyclerView index
     * straight into it.
     */
    List<SearchItemData.ProductBean> arrProductList;

    public SearchAdapter(Activity activity, List<SearchItemData.ProductBean> arrProductList) {
        this.activity = activity;
        this.arrProductList = arrProductList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_product_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tv_menuItemName.setText(arrProductList.get(position).getProduct_title());
        holder.tvMenuItemDescription.setText(arrProductList.get(position).getProduct_description());
        holder.tvActualPrice.setText("Rs." + arrProductList.get(position).getActual_price());

        String mrp_price = arrProductList.get(position).getMrp_price();
        SpannableStringBuilder builder = new SpannableStringBuilder(mrp_price);

        // A string's indexOf of itself is 0, so the span runs from 0 to the full length and
        // strikes through the whole MRP text; for "499" the span covers characters 0 to 3.
        builder.setSpan(new StrikethroughSpan(), mrp_price.indexOf(mrp_price), mrp_price.indexOf(mrp_price) + String.valueOf(mrp_price).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMRPPrice.setText(builder);

        // The click handler reads the entry at the position captured when this row was bound.
        holder.ll_viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the stored value "true" counts as logged in; any other stored value opens
                // LoginActivity instead.
                if (LocalStorage.getCheckIsLogin(activity).equals("true")) {
                    Intent intent = new Intent(activity, ViewPorductDetails.class);
                    intent.putExtra("child_product_id", arrProductList.get(position).getChild_pro_id());
                    // The "parent_product_id" extra is filled from the parent category id of the
                    // entry.
                    intent.putExtra("parent_product_id", arrProductList.get(position).getParent_cat_id());
                    activity.startActivity(intent);
                } else {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                }
            }
        });
        // ic_notfound is shown in the image view until the request completes.
        Glide.with(activity).load(arrProductList.get(position).getProduct_item_img()).apply(new RequestOptions().placeholder(R.drawable.ic_notfound).fitCenter()).into(holder.ivProductImg);
    }

    @Override
    public int getItemCount() {
        // If size() throws, for example on a null list, the adapter reports 0 rows instead of
        // crashing.
        try {
            return arrProductList.size();
        } catch (Exception e) {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_menuItemName, tvMenuItemDescription, tvActualPrice, tvMRPPrice;
        public LinearLayout ll_viewmore;
        public ImageView ivProductImg;

        /**
         * The child views are looked up once per holder, so binding only sets their contents.
         */
        public MyViewHolder(View view) {
            super(view);
            ivProductImg = view.findViewById(R.id.ivProductImg);
            tv_menuItemName = view.findViewById(R.id.tv_menuItemName);
            tvActualPrice = view.findViewById(R.id.tvActualPrice);
            tvMRPPrice = view.findViewById(R.id.tvMRPPrice);
            tvMenuItemDescription = view.findViewById(R.id.tvMenuItemDescription);
            ll_viewmore = view.findViewById(R.id.llViewProduct);
        }
    }
}
