/*
 * Lists search results as rows with a name and an image. The search data comes in through
 * updateAdapter, is kept in searchData, and is re-applied on every onResume. Each call with
 * non-null data builds a new adapter over the data's getCategory() list. The layout manager is set
 * once when the view is created, so adapters can be swapped freely afterwards.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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

public class PeopleSearch extends Fragment {

    RecyclerView recyPPLSearch;
    View rootView;
    SearchAdapter searchAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    SearchItemData searchData;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflating with a null parent means the layout params of search_people's root element are
        // not resolved against any container.
        rootView = inflater.inflate(R.layout.search_people, null);

        recyPPLSearch = rootView.findViewById(R.id.recyPPLSearch);
        // Set only here; updateAdapter just replaces adapters, so it depends on this view already
        // existing.
        mLayoutManager = new LinearLayoutManager(getActivity());
        recyPPLSearch.setLayoutManager(mLayoutManager);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdapter(searchData);
    }

    public void updateAdapter(SearchItemData searchData) {

        this.searchData = searchData;

        // Null data keeps whatever adapter is already attached.
        if (searchData != null) {
            searchAdapter = new SearchAdapter(getActivity(), searchData.getCategory());
            recyPPLSearch.setAdapter(searchAdapter);
        }
    }

    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

        List<SearchItemData.CategoryBean> arrCategoryList;
        Activity activity;
        public RecyclerView recyclerView;

        public SearchAdapter(Activity activity, List<SearchItemData.CategoryBean> category) {
            this.activity = activity;
            this.arrCategoryList = category;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_menuItemName, tvMenuItemDescription;
            public ImageView ivProductImg;
            public LinearLayout ll_viewmore;

            public MyViewHolder(View view) {
                super(view);

                ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
                tv_menuItemName = (TextView) view.findViewById(R.id.tv_menuItemName);
                tvMenuItemDescription = (TextView) view.findViewById(R.id.tvMenuItemDescription);
                ll_viewmore = (LinearLayout) view.findViewById(R.id.ll_viewmore);


            }
        }

        @Override
        public SearchAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_category_item_layout, parent, false);

            return new SearchAdapter.MyViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(SearchAdapter.MyViewHolder holder, final int position) {
            // Only the name and image are bound; the description view is looked up but never given
            // text.
            holder.tv_menuItemName.setText(arrCategoryList.get(position).getProduct_name());

            holder.ll_viewmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });


            // Loads product_img into the row image and shows ic_notfound until it loads.
            // Glide.with(activity) ties the request to that activity's lifecycle.
            Glide.with(activity)
                    .load(arrCategoryList.get(position).getProduct_img())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_notfound)
                            .fitCenter()
                    )
                    .into(holder.ivProductImg);
        }


        @Override
        public int getItemCount() {
            // A null category list makes size() throw; the catch turns that into zero rows.
            try {
                return arrCategoryList.size();
            } catch (Exception e) {
                return 0;
            }
        }
    }

}
