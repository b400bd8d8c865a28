/*
 * Shows product search results with title, description, current price, struck-through MRP and
 * image. Tapping a row opens ViewPorductDetails. The view comes from data binding: onCreateView
 * sets the layout manager on the binding's recyPostSearch. updateAdapter stores the data and
 * attaches a new adapter over getProduct(), and onResume repeats this with the stored data.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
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
import com.selbeno.R;
import com.selbeno.ViewPorductDetails;
import com.selbeno.databinding.PostSearchLayoutBinding;

import java.util.List;

import model.SearchItemData;

public class ProductSearch extends Fragment {

    SearchAdapter searchAdapter;
    public List<SearchItemData.ProductBean> arrProductList;
    SearchItemData searchData;
    PostSearchLayoutBinding postSearchLayoutBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The generated binding is kept in a field so updateAdapter can reach recyPostSearch
        // without looking it up again.
        postSearchLayoutBinding = DataBindingUtil.inflate(
                inflater, R.layout.post_search_layout, // Layout Id
                container,
                false);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        postSearchLayoutBinding.recyPostSearch.setLayoutManager(mLayoutManager);

        return postSearchLayoutBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdapter(searchData);
    }

    /**
     * With non-null data this dereferences the binding, so onCreateView must have run first. Null
     * data leaves the current adapter in place.
     */
    public void updateAdapter(SearchItemData searchItemData) {
        this.searchData = searchItemData;
        if (searchItemData != null) {
            searchAdapter = new SearchAdapter(getActivity(), searchItemData.getProduct());
            postSearchLayoutBinding.recyPostSearch.setAdapter(searchAdapter);
        }

    }

    public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

        List<SearchItemData.ProductBean> arrProductList;
        Activity activity;
        public RecyclerView recyclerView;

        public SearchAdapter(Activity activity, List<SearchItemData.ProductBean> product) {
            this.activity = activity;
            this.arrProductList = product;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView tv_menuItemName, tvMenuItemDescription, tvMRPPrice, tvActualPrice;
            public ImageView ivProductImg;
            public LinearLayout ll_viewmore;

            public MyViewHolder(View view) {
                super(view);

                ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
                tv_menuItemName = (TextView) view.findViewById(R.id.tv_menuItemName);
                tvActualPrice = (TextView) view.findViewById(R.id.tvActualPrice);
                tvMRPPrice = (TextView) view.findViewById(R.id.tvMRPPrice);
                tvMenuItemDescription = (TextView) view.findViewById(R.id.tvMenuItemDescription);
                ll_viewmore = (LinearLayout) view.findViewById(R.id.llViewProduct);


            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.search_product_item_layout, parent, false);

            return new MyViewHolder(itemView);

        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.tv_menuItemName.setText(arrProductList.get(position).getProduct_title());
            holder.tvMenuItemDescription.setText(arrProductList.get(position).getProduct_description());
            // actual_price is shown exactly as received, with "Rs." in front and no number
            // formatting.
            holder.tvActualPrice.setText("Rs." + arrProductList.get(position).getActual_price());
            String mrp_price = arrProductList.get(position).getMrp_price();
            SpannableStringBuilder spanTxt = new SpannableStringBuilder(mrp_price);
            // A string's indexOf itself is 0, so the span covers the whole text. For example,
            // "499" is struck through from 0 to 3. mrp_price must be non-null, or building the
            // span throws.
            spanTxt.setSpan(new StrikethroughSpan(), mrp_price.indexOf(mrp_price), mrp_price.indexOf(mrp_price) + String.valueOf(mrp_price).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMRPPrice.setText(spanTxt);
            holder.ll_viewmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The details screen receives the child product id and, as parent_product_id,
                    // the row's parent category id.
                    Intent intent = new Intent(activity, ViewPorductDetails.class);
                    intent.putExtra("child_product_id", arrProductList.get(position).getChild_pro_id());
                    intent.putExtra("parent_product_id", arrProductList.get(position).getParent_cat_id());

                    activity.startActivity(intent);

                }
            });


            // Same loading pattern as the image: product_item_img is shown with the ic_notfound
            // placeholder, scaled with fitCenter.
            Glide.with(activity)
                    .load(arrProductList.get(position).getProduct_item_img())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.ic_notfound)
                            .fitCenter()
                    )
                    .into(holder.ivProductImg);
        }


        @Override
        public int getItemCount() {
            // A null product list makes size() throw; the catch turns that into zero rows.
            try {
                return arrProductList.size();
            } catch (Exception e) {
                return 0;
            }
        }
    }

}
