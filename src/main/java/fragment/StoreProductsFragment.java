/*
 * Lists top-category products: onCreateView sets up a vertical list and posts the customer id to
 * WebService.gettopcategorylist, with this fragment as the DataResponse. onSuccess handles the
 * "getTopCategoryList" reply. On a positive result it stores the data in gridBeans and installs a
 * ProductListAdapter that shows each product's title and image; otherwise it toasts the server
 * message.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.R;

import dataresponse.DataResponse;

import java.util.List;

import model.TopCategoryProductData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class StoreProductsFragment extends Fragment implements DataResponse<UniveralObject> {
    RecyclerView recycler_view;
    /**
     * Set only from a successful reply; the adapter reads product images from this field.
     */
    private List<TopCategoryProductData.DataBean> gridBeans;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offers_list_layout, container, false);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLayoutManager);
        // No adapter is set before the reply arrives, so the list stays empty until then.
        callAPI();
        return view;
    }

    private void callAPI() {
        try {
            JSONObject object = new JSONObject();
            object.put("cus_id", LocalStorage.getCustomerId(getActivity()));
            Log.e("MemberParam", object.toString());
            WebService.gettopcategorylist(this, object.toString(), getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(UniveralObject valroNor) {
        switch (valroNor.method) {
            case "getTopCategoryList":
                TopCategoryProductData topCategoryProductData = null;
                topCategoryProductData = (TopCategoryProductData) valroNor.response;
                Log.e("topCategoryProductData", "msg:" + topCategoryProductData.getMessage());
                // isResult decides between showing the list and toasting the message; the message
                // is logged in both cases.
                if (topCategoryProductData.isResult()) {
                    gridBeans = topCategoryProductData.getData();
                    // A new adapter replaces any earlier one, and getActivity() serves as the
                    // Activity Glide loads into.
                    ProductListAdapter productListAdapter = new ProductListAdapter(getActivity(), gridBeans);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(productListAdapter);
                } else {
                    Toast.makeText(getActivity(), "" + topCategoryProductData.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFaliure(String message) {

    }

    /**
     * Shows a title and an image per DataBean; titles come from arrWishList and images from the
     * outer gridBeans, which onSuccess makes the same list.
     */
    public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.MyViewHolder> {
        List<TopCategoryProductData.DataBean> arrWishList;
        Activity activity;
        int count = 0;

        public ProductListAdapter(Activity activity, List<TopCategoryProductData.DataBean> arrWishList) {
            this.arrWishList = arrWishList;
            this.activity = activity;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item_layout, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            holder.txtType.setText(arrWishList.get(position).getProduct_title());
            // fitCenter scales the image to fit inside the view while keeping its aspect ratio.
            Glide.with(activity).load(gridBeans.get(position).getProduct_item_img()).apply(new RequestOptions().fitCenter()).into(holder.image);
        }

        @Override
        public int getItemCount() {
            return arrWishList.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so they identify a slot rather than a particular product.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position is its own view type, so a holder bound for one row is never reused
            // for another, and every row inflates its own view.
            return position;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtType;
            ImageView image;
            ProgressBar progressBar;

            public MyViewHolder(View itemView) {
                super(itemView);
                txtType = (TextView) itemView.findViewById(R.id.tvProductTitle);
                image = (ImageView) itemView.findViewById(R.id.ivProductImg);
            }
        }
    }

}
