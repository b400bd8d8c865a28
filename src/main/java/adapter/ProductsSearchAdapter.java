/*
 * Shows at most four product search results, each with title, description, price, struck-through
 * MRP and image. onBindViewHolder fills a row straight from the SearchItemData.ProductBean at its
 * position. getItemCount caps how many results RecyclerView ever asks to bind.
 */
package adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.R;

import java.util.List;

import model.SearchItemData;

import org.json.JSONObject;

public class ProductsSearchAdapter extends RecyclerView.Adapter<ProductsSearchAdapter.MyViewHolder> {
    public List<SearchItemData.ProductBean> arrProductList;
    JSONObject jsonObject;
    Activity activity;
    String action;
    int refresh_position;
    /**
     * The list is stored by reference, so changes the caller makes to it appear after the next
     * rebind.
     */
    public ProductsSearchAdapter(Activity activity, List<SearchItemData.ProductBean> arrItemList) {
        this.arrProductList = arrItemList;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_product_item_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.tv_menuItemName.setText(arrProductList.get(position).getProduct_title());
        holder.tvMenuItemDescription.setText(arrProductList.get(position).getProduct_description());
        holder.tvActualPrice.setText("Rs." + arrProductList.get(position).getActual_price());
        String mrpText = arrProductList.get(position).getMrp_price();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(mrpText);
        // The start index is always 0, so the whole MRP string is struck through.
        int startIndexOfLink = mrpText.indexOf(mrpText);
        spanBuilder.setSpan(new StrikethroughSpan(), startIndexOfLink, startIndexOfLink + String.valueOf(mrpText).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.tvMRPPrice.setText(spanBuilder);
        holder.ll_viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The ic_notfound drawable is shown while the image loads, and fitCenter scales the image
        // to fit inside the view.
        Glide.with(activity).load(arrProductList.get(position).getProduct_item_img()).apply(new RequestOptions().placeholder(R.drawable.ic_notfound).fitCenter()).into(holder.ivProductImg);
    }

    @Override
    public int getItemCount() {
        // The count is capped at 4: seven results give 4 rows and three give 3. Any exception
        // while sizing, such as from a null list, yields 0 rows, so nothing is bound.
        try {
            return (arrProductList.size() <= 4 ? arrProductList.size() : 4);
        } catch (Exception ex) {
            return 0;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivProductImg;
        public TextView tv_menuItemName, tvMRPPrice, tvActualPrice, tvMenuItemDescription;
        public LinearLayout ll_viewmore;

        public MyViewHolder(View view) {
            super(view);
            ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
            tv_menuItemName = (TextView) view.findViewById(R.id.tv_menuItemName);
            tvActualPrice = (TextView) view.findViewById(R.id.tvActualPrice);
            tvMRPPrice = (TextView) view.findViewById(R.id.tvMRPPrice);
            tvMenuItemDescription = (TextView) view.findViewById(R.id.tvMenuItemDescription);
            // The field name differs from its id. ll_viewmore is bound to llViewProduct, and that
            // view gets the click listener set in onBindViewHolder.
            ll_viewmore = (LinearLayout) view.findViewById(R.id.llViewProduct);

        }
    }
}
