/*
 * Lists category search results as cards, each showing the category's name and image. It caps the
 * list at four rows, so only a short preview appears.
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

import model.SearchItemData;

import org.json.JSONObject;

public class CategorySearchAdapter extends RecyclerView.Adapter<CategorySearchAdapter.MyViewHolder> {

    JSONObject jsonObject;
    public List<SearchItemData.CategoryBean> arrCategoryList;
    Activity activity;
    String action;
    int refresh_position;
    public class MyViewHolder extends RecyclerView.ViewHolder {


        public ImageView ivProductImg;
        public TextView tv_menuItemName, tvMenuItemDescription;
        public LinearLayout ll_viewmore;

        public MyViewHolder(View view) {
            super(view);
            ivProductImg = view.findViewById(R.id.ivProductImg);
            tv_menuItemName = view.findViewById(R.id.tv_menuItemName);
            tvMenuItemDescription = view.findViewById(R.id.tvMenuItemDescription);
            ll_viewmore = view.findViewById(R.id.ll_viewmore);
        }
    }

    /**
     * The list is kept as given, so later edits to it change what bind and count read.
     */
    public CategorySearchAdapter(Activity activity, List<SearchItemData.CategoryBean> list) {
        this.arrCategoryList = list;
        this.activity = activity;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_category_item_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Each row is filled from the bean at its position, and only the name text is set from it.
        holder.tv_menuItemName.setText(arrCategoryList.get(position).getProduct_name());

        holder.ll_viewmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Glide shows ic_notfound as a placeholder until the image arrives, then scales the loaded
        // image with fitCenter.
        Glide.with(activity).load(arrCategoryList.get(position).getProduct_img()).apply(new RequestOptions().placeholder(R.drawable.ic_notfound).fitCenter()).into(holder.ivProductImg);
    }


    @Override
    public int getItemCount() {
        // Caps the row count at four: a list of 7 gives 4 rows, and a list of 3 gives 3.
        try {
            return arrCategoryList.size() <= 4 ? arrCategoryList.size() : 4;
        } catch (Exception e) {
            // Any exception from reading the list gives zero rows, for example the
            // NullPointerException thrown when the list is null.
            return 0;
        }
    }
}
