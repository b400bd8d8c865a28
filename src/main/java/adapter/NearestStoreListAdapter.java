/*
 * Shows business categories as a row of round logos with names, with one of them marked as
 * selected. The selected index is kept in LocalStorage as a string, so it outlives any single
 * holder and is read again for every row in onBindViewHolder. Tapping a logo stores the new index,
 * repaints the tapped row at once, and asks RecyclerView to rebind every row so the old mark
 * clears. It then broadcasts the tapped category's id so a receiver elsewhere can act on the new
 * choice.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import newmodel.HomeListData;

import storage.LocalStorage;

public class NearestStoreListAdapter extends RecyclerView.Adapter<NearestStoreListAdapter.MyViewHolder> {
    private List<HomeListData.BusinessCategoriesBean> categoryList;
    int selectedPosition = 0;
    private Context context;
    private Activity activity;

    public NearestStoreListAdapter(Activity activity, Context context, List<HomeListData.BusinessCategoriesBean> categoryList) {
        this.activity = activity;
        this.context = context;
        this.categoryList = categoryList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nearest_store_item_layout_new, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The row's data is read from the list at the bound position, so the list must not shrink
        // between notifying the adapter and binding.
        final HomeListData.BusinessCategoriesBean business_data = categoryList.get(position);
        holder.tvStoreName.setText(categoryList.get(position).getCategory_name());
        // The stored value is parsed on every bind. For example, a stored "2" gives the third row
        // a visible mark and the primary border, and every other row gets the grey border and no
        // mark.
        if (Integer.parseInt(LocalStorage.getselectPosition(context)) == position) {
            holder.ivMark.setVisibility(View.VISIBLE);
            holder.ivProductImg.setBorderColor(context.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.ivMark.setVisibility(View.GONE);
            holder.ivProductImg.setBorderColor(context.getResources().getColor(R.color.colorGrey));
        }
        holder.ivProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored index comes from the holder's current adapter position, so it
                // reflects where the row sits at the moment of the tap.
                LocalStorage.setselectPosition(context, "" + holder.getAdapterPosition());
                holder.ivMark.setVisibility(View.VISIBLE);
                holder.ivProductImg.setBorderColor(context.getResources().getColor(R.color.colorPrimary));
                // Only this holder was changed directly above. Without a full rebind, the row
                // selected before would keep its mark and primary border.
                notifyDataSetChanged();
                Intent intent = new Intent();
                // Receivers registered for this action get the tapped category's id under the key
                // buss_type.
                intent.setAction("start.fragment.action.apicall");
                intent.putExtra("buss_type", categoryList.get(position).getId());
                activity.sendBroadcast(intent);
            }
        });
        // Glide loads the category logo into the same circular view that carries the selection
        // border and the click listener.
        Glide.with(context).load(categoryList.get(position).getCategory_logo()).into(holder.ivProductImg);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvStoreName, tvActualPrice;
        TextView tvProducts;
        ImageView ivMark;
        public CardView card_view;
        CircleImageView ivProductImg;
        LinearLayout ll_view_single_post;
        RelativeLayout rlclosestoreview;
        public MyViewHolder(View view) {
            super(view);
            this.tvStoreName = view.findViewById(R.id.tvStoreName);
            this.tvProducts = view.findViewById(R.id.tvProducts);
            this.ivMark = view.findViewById(R.id.ivMark);
            this.ivProductImg = view.findViewById(R.id.ivProductImg);
            this.ll_view_single_post = view.findViewById(R.id.ll_view_single_post);

        }
    }


}
