/*
 * Displays a paginated list of stores, with an optional loading row at the end. The loading row is
 * an empty DataBean appended by addLoadingFooter and flagged by isLoadingAdded. getItemViewType
 * turns that last position into the progress layout, and removeLoadingFooter removes it again.
 * Each store row shows the logo, the capitalized name, the distance, the reviews and an open or
 * closed badge. A tap opens the product store screen or the booking screen, depending on the
 * business type, or shows a Snackbar when the store is marked closed. The caller is expected to
 * remove the footer before adding the next page, so that the footer stays last.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.FragmentManager;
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
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import model.GetAllProductsListData;

import org.json.JSONObject;

import quasanex.StoreBookingDetailsActivity;
import quasanex.StoreDetailsActivity;

public class StoreListPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view type values returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    /**
     * While true, the last list entry is the placeholder footer and is drawn as the progress row.
     */
    private boolean isLoadingAdded = false;
    private Context context;
    Activity activity;
    /**
     * The same list is changed in place by add, remove and clear, and filterList replaces it.
     */
    public List<GetAllProductsListData.DataBean> arrPostData;
    /**
     * Holds only the entry from the most recent bind, which includes footer rows.
     */
    GetAllProductsListData.DataBean dataBean;
    public boolean isexist;
    int comment_pos,likepos;
    JSONObject object2, object3;
    int comment_refresh_position,refresh_post;
    FragmentManager fragmentManager;

    public StoreListPostAdapter(Context context, Activity activity, List<GetAllProductsListData.DataBean> arrPostData) {
        this.context = context;
        this.activity = activity;
        this.arrPostData = arrPostData;
    }

    /**
     * Removes the head entry size times and then sends one range notification; with 3 entries it
     * removes index 0 three times and then calls notifyItemRangeRemoved(0, 3). Unlike clear(), it
     * leaves isLoadingAdded as it is.
     */
    public void clearData() {
        int size = this.arrPostData.size();
        if (size > 0) {
            for (int i = 0; i < size; i++)
                this.arrPostData.remove(0);
            notifyItemRangeRemoved(0, size);
        }
    }

    /**
     * Switches to the given list without copying it, so later add and remove calls change that
     * list, and asks for a full redraw.
     */
    public void filterList(List<GetAllProductsListData.DataBean> filterdNames) {
        this.arrPostData = filterdNames;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // For a view type other than ITEM or LOADING the holder stays null; getItemViewType only
        // produces those two.
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                viewHolder = getViewHolder(parent, inflater);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @NonNull
    private RecyclerView.ViewHolder getViewHolder(ViewGroup parent, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        View v1 = inflater.inflate(R.layout.all_stores_item_layout, parent, false);
        viewHolder = new UserPostVH(v1);
        return viewHolder;
    }

    public void updateSharedAdaptar(int position, final ImageView ivProductImg, final LinearLayout ll_view_single_post, final TextView tvStoreName, final TextView tvStoreAddress, final TextView tvOpenClose, final TextView tvReviews) {
    }

    /**
     * ic_notfound stays in the view until the image request completes.
     */
    public void loadUserImage(ImageView view, String imageUrl) {
        Glide.with(activity).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.ic_notfound).fitCenter()).into(view);
    }

    public void loadImage(ImageView view, String imageUrl) {
        Glide.with(activity).load(imageUrl).apply(new RequestOptions().placeholder(R.drawable.ic_notfound).fitCenter()).into(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewholder, final int position) {
        // This runs before the type check, so it also runs for the footer row.
        dataBean = arrPostData.get(position);
        // Footer rows get nothing bound; their layout is only the progress view.
        if (getItemViewType(position) == ITEM) {
            // A field that throws, for example a null business type or close flag, is logged here,
            // and the row keeps whatever it was bound with so far.
            try {
                final UserPostVH viewHolder1 = (UserPostVH) viewholder;
                loadUserImage(viewHolder1.ivProductImg, arrPostData.get(position).getLogo_url());
                viewHolder1.tvStoreName.setText(capitalize(arrPostData.get(position).getBusiness_name()));
                viewHolder1.tvDistance.setText("Distance:" + arrPostData.get(position).getTotal_distance());
                // Business type "0" shows the product count line; any other value hides it. The
                // about text goes into the address view in both cases.
                if (arrPostData.get(position).getBusiness_type().equals("0")) {
                    viewHolder1.tvProducts.setVisibility(View.VISIBLE);
                    viewHolder1.tvProducts.setText("Products:" + arrPostData.get(position).getTotal_products());
                    viewHolder1.tvStoreAddress.setText(arrPostData.get(position).getAbout_us());
                } else {
                    viewHolder1.tvProducts.setVisibility(View.GONE);
                    viewHolder1.tvStoreAddress.setText(arrPostData.get(position).getAbout_us());
                }
                viewHolder1.tvReviews.setText("Reviews:" + arrPostData.get(position).getTotal_reviews());

                // Close flag "1" hides the closed overlay and shows "OPEN" on colorPrimary. Any
                // other value shows the overlay and "CLOSE" on colorAccent.
                if (arrPostData.get(position).getIs_close().equals("1")) {
                    viewHolder1.rlclosestoreview.setVisibility(View.GONE);
                    viewHolder1.tvOpenClose.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    viewHolder1.tvOpenClose.setText("OPEN");
                } else {
                    viewHolder1.tvOpenClose.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    viewHolder1.rlclosestoreview.setVisibility(View.VISIBLE);
                    viewHolder1.tvOpenClose.setText("CLOSE");
                }
                // The listener reads the list again at click time, using the position captured at
                // bind time.
                viewHolder1.card_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Open stores of type "0" (products) go to StoreDetailsActivity. All other
                        // types go to the booking screen. Closed stores only show a Snackbar.
                        if (arrPostData.get(position).getIs_close().equals("1")){
                            if(arrPostData.get(position).getBusiness_type().equals("0")){
                                Intent intent = new Intent(context, StoreDetailsActivity.class);
                                intent.putExtra("store_id", arrPostData.get(position).getDistri_id());
                                context.startActivity(intent);
                            }else{
                                Intent intent = new Intent(context, StoreBookingDetailsActivity.class);
                                intent.putExtra("store_id", arrPostData.get(position).getDistri_id());
                                context.startActivity(intent);
                            }
                        }else{
                            Snackbar.make(v, "Currently store is close please try after sometime", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return arrPostData == null ? 0 : arrPostData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with 10 stores plus a footer the size is 11. Position 10 is LOADING and
        // positions 0 to 9 are ITEM. With the flag off, every position is ITEM.
        return (position == arrPostData.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }

    public void add(GetAllProductsListData.DataBean userData) {
        arrPostData.add(userData);
        // Notifies at the new last index, which is where the entry was appended.
        notifyItemInserted(arrPostData.size() - 1);
    }

    /**
     * Sends one insert notification per entry. If the footer is still present, the new entries
     * land after it, so removeLoadingFooter has to run first.
     */
    public void addAll(List<GetAllProductsListData.DataBean> userDatas) {
        for (GetAllProductsListData.DataBean userData : userDatas) {
            add(userData);
        }
    }

    /**
     * Uses indexOf, so only the first entry that matches by equals is removed; nothing happens if
     * none matches.
     */
    public void remove(GetAllProductsListData.DataBean city) {
        int position = arrPostData.indexOf(city);
        if (position > -1) {
            arrPostData.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Clears the flag first, then removes the head entry one by one, so each removal gets its own
     * notification.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * A footer entry counts as an item here.
     */
    public boolean isEmpty() {
        return getItemCount() == 0;
    }


    /**
     * The flag is set before the empty entry is added, so the inserted row is already typed
     * LOADING when it binds.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new GetAllProductsListData.DataBean());
    }

    /**
     * Removes whatever entry is last, with no check that it is the footer. On an empty list the
     * position is -1 and getItem throws, so call this only after addLoadingFooter.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = arrPostData.size() - 1;
        GetAllProductsListData.DataBean item = getItem(position);

        if (item != null) {
            arrPostData.remove(position);
            notifyItemRemoved(position);
        }
    }

    public GetAllProductsListData.DataBean getItem(int position) {
        return arrPostData.get(position);
    }

    protected class UserPostVH extends RecyclerView.ViewHolder {
        RelativeLayout rlclosestoreview;
        TextView tvStoreName, tvStoreAddress, tvOpenClose, tvProducts, tvDistance, tvReviews;
        public CardView card_view;
        ImageView ivProductImg;
        LinearLayout ll_view_single_post;

        public UserPostVH(View itemView) {
            super(itemView);
            rlclosestoreview = itemView.findViewById(R.id.rlclosestoreview);
            tvStoreName = itemView.findViewById(R.id.tvStoreName);
            tvStoreAddress = itemView.findViewById(R.id.tvStoreAddress);
            tvOpenClose = itemView.findViewById(R.id.tvOpenClose);
            tvProducts = itemView.findViewById(R.id.tvProducts);
            tvDistance = itemView.findViewById(R.id.tvDistance);
            tvReviews = itemView.findViewById(R.id.tvReviews);
            card_view = itemView.findViewById(R.id.card_view);
            ivProductImg = itemView.findViewById(R.id.ivProductImg);
            ll_view_single_post = itemView.findViewById(R.id.ll_view_single_post);
        }
    }

    protected class LoadingVH extends RecyclerView.ViewHolder {
        public LoadingVH(View itemView) {
            super(itemView);
        }
    }

    /**
     * The case-insensitive pattern matches runs of ASCII letters. Each run gets an upper-case
     * first letter and a lower-case rest, and other characters pass through by way of
     * appendReplacement and appendTail. For example, "sHOP no.5" becomes "Shop No.5". A null name
     * throws here, and that exception is caught in onBindViewHolder.
     */
    private String capitalize(String line) {
        StringBuffer buffer = new StringBuffer();
        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(line);
        while (matcher.find())
            matcher.appendReplacement(buffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());

        return matcher.appendTail(buffer).toString();
    }
}
