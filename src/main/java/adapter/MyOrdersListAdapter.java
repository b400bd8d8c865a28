/*
 * Shows the products of one order as read-only rows with title, size, description, a price with
 * "Rs." in front, a Glide image, and a quantity taken from arrOther at the same index.
 * arrProductsList and arrOther are read as parallel lists, so arrOther needs at least as many
 * entries as arrProductsList, or binding throws IndexOutOfBoundsException. The add-item controls
 * are hidden on every bind, and view types and item ids are both the row position.
 */
package adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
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

import model.MyOrdersDetailsData;

public class MyOrdersListAdapter extends RecyclerView.Adapter<MyOrdersListAdapter.MyViewHolder> {
    List<MyOrdersDetailsData.ProductsBean> arrProductsList;
    int count = 0;
    Activity activity;
    String[] strQunty;
    String[] strProdId;
    List<MyOrdersDetailsData.OrderdetailsBean> arrOther;

    public MyOrdersListAdapter(Activity activity, List<MyOrdersDetailsData.ProductsBean> arrProductsList, String[] strProdId, String[] strQunty, List<MyOrdersDetailsData.OrderdetailsBean> arrOther) {

        // The lists and arrays are kept by reference and not copied.
        this.arrProductsList = arrProductsList;
        this.activity = activity;
        this.strQunty = strQunty;
        this.strProdId = strProdId;
        this.arrOther = arrOther;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.order_details_cart_item_layout, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // This is hidden on every bind, so no row shows the add-quantity controls.
        holder.llAddItem.setVisibility(View.GONE);

        holder.tv_menuItemName.setText(arrProductsList.get(position).getProduct_title());
        // The quantity comes from the second list at the same index. Joining it with an empty
        // string turns it into text, so it is never read as a resource id, as setText would read a
        // plain int.
        holder.tvQnty.setText("" + arrOther.get(position).getQuantity());
        holder.tvShowCustomProduct.setText(arrProductsList.get(position).getProduct_size());
        // A resource id of 0 removes the size label's background.
        holder.tvShowCustomProduct.setBackgroundResource(0);
        holder.tvMenuItemDescription.setText(arrProductsList.get(position).getProduct_description());
        // The price is shown as text after "Rs.", for example "Rs.120" for an actual price of 120.
        holder.tvActualPrice.setText("Rs." + arrProductsList.get(position).getActual_price());


        // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
        Glide.with(activity).load(arrProductsList.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.ivProductImg);

    }

    @Override
    public int getItemCount() {
        return arrProductsList.size();
    }

    @Override
    public long getItemId(int i) {
        // Item ids are just positions, so an id does not stay with a product if the list is
        // reordered.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        // With 5 products there are 5 view types, and no holder is shared between rows.
        return position;
    }

    /**
     * Looks up the row's views once per inflated item. Only the quantity, size, name, description,
     * price, image and llAddItem are set by the bind step.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvQnty, tvShowCustomProduct;
        ImageView ivProductImg;
        TextView tv_menuItemName, tvMenuItemDescription, tvMRPPrice, tvActualPrice, tv_add, tv_less, tv_quantity;
        LinearLayout llEmptyItem, llAddItem, llViewProduct;

        public MyViewHolder(View view) {
            super(view);

            tvQnty = (TextView) view.findViewById(R.id.tvQnty);
            tvShowCustomProduct = (TextView) view.findViewById(R.id.tvShowCustomProduct);
            ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
            tv_menuItemName = (TextView) view.findViewById(R.id.tv_menuItemName);
            tvMenuItemDescription = (TextView) view.findViewById(R.id.tvMenuItemDescription);
            tvMRPPrice = (TextView) view.findViewById(R.id.tvMRPPrice);
            tvActualPrice = (TextView) view.findViewById(R.id.tvActualPrice);
            tv_add = (TextView) view.findViewById(R.id.tv_add);
            tv_less = (TextView) view.findViewById(R.id.tv_less);
            tv_quantity = (TextView) view.findViewById(R.id.tv_quantity);
            llEmptyItem = (LinearLayout) view.findViewById(R.id.llEmptyItem);
            llAddItem = (LinearLayout) view.findViewById(R.id.llAddItem);
            llViewProduct = (LinearLayout) view.findViewById(R.id.llViewProduct);

        }
    }
}
