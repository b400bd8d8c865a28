/*
 * Lists the customer's favourites. onCreateView binds the list and empty-state views, shows the
 * list and requests the favourite list with the stored customer id. When result is true, onSuccess
 * for "getWishlistItem" stores the returned store entries and attaches the adapter field;
 * otherwise it switches to the empty-state layout. The inner CartListAdapter draws each item,
 * opens product details on tap and sends a removal request from the remove icon. Its own onSuccess
 * drops the row at refresh_position and shows the empty state once the reply's data list is empty.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.Home;
import com.selbeno.R;
import com.selbeno.ViewPorductDetails;

import dataresponse.DataResponse;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import model.CartListData;
import model.RemoveWishlistData;
import model.WishlistData;

import newmodel.GetStoreFavouriteListData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class WishListFragment extends Fragment implements View.OnClickListener, DataResponse<UniveralObject> {
    LinearLayout llCartEmpty, llCheckout;
    RecyclerView recycler_view;
    ImageView ivEmptyCart, iv_back;
    TextView tvHeader;
    Button btnCheckoutText;
    FrameLayout badge3;
    double sum, save;
    CartListData cartListData;
    List<GetStoreFavouriteListData.StoreInfoBeanX> arrWishList;
    JSONArray jsonArray;
    CartListAdapter adapter;
    /**
     * Index of the row whose remove icon was tapped last, shared between the click handler and the
     * adapter's onSuccess. A second tap before the first reply arrives overwrites it, so the later
     * index is the one removed.
     */
    int refresh_position;
    private Toolbar toolbar;
    private TextView tvAddCartItem;
    public ArrayList<Integer> mCheckSelectedIds = new ArrayList<>();

    /**
     * Both parameters are ignored; the fragment always gets an empty argument Bundle.
     */
    public static WishListFragment newInstance(String param1, String param2) {
        WishListFragment fragment = new WishListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment machinery.
        View view = inflater.inflate(R.layout.wishlist_list_layout, container, false);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        llCartEmpty = (LinearLayout) view.findViewById(R.id.llCartEmpty);
        tvAddCartItem = (TextView) view.findViewById(R.id.tvAddCartItem);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLinearLayoutManager);
        // Starts with the list visible and the empty state hidden until a reply says otherwise.
        recycler_view.setVisibility(View.VISIBLE);
        llCartEmpty.setVisibility(View.GONE);

        callAPI();
        tvAddCartItem.setOnClickListener(this);
        return view;
    }

    private void callAPI() {
        try {

            JSONObject jobj = new JSONObject();
            jobj.put("cus_id", LocalStorage.getCustomerId(getActivity()));
            Log.e("WishlistReq", jobj.toString());

            WebService.getfavouritelist(this, jobj.toString(), getActivity());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivEmptyCart:
                recycler_view.setVisibility(View.GONE);
                llCartEmpty.setVisibility(View.VISIBLE);
                llCheckout.setVisibility(View.GONE);
                break;
            case R.id.tvAddCartItem:
                // Opens Home and finishes the hosting activity, so Back does not return to this
                // empty list.
                Intent intent = new Intent(getActivity(), Home.class);
                startActivity(intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void onSuccess(UniveralObject univeralObject) {
        switch (univeralObject.method) {
            case "getWishlistItem":
                GetStoreFavouriteListData response = (GetStoreFavouriteListData) (univeralObject.response);
                Log.e("wishlistData", "msg:" + response.getMessage());
                // Store entries are kept in the fragment field, while the rows are drawn from
                // whatever list the adapter field was built with.
                if (response.isResult()) {
                    arrWishList = response.getStore_info();
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(adapter);
                } else {
                    // A false result means no favourites, so the empty-state layout replaces the
                    // list.
                    recycler_view.setVisibility(View.GONE);
                    llCartEmpty.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Failures are ignored, so the list stays visible and unchanged.
     */
    @Override
    public void onFaliure(String message) {

    }

    /**
     * Keeps its own arrWishList of WishlistData entries, which hides the fragment's field of the
     * same name inside this class. It is also the callback for removal replies, and it reaches
     * into the fragment's refresh_position, adapter, recycler_view and llCartEmpty.
     */
    public class CartListAdapter extends RecyclerView.Adapter<CartListAdapter.MyViewHolder> implements DataResponse<UniveralObject> {
        Activity activity;
        List<WishlistData.DataBean> arrWishList;
        int count = 0;

        public CartListAdapter(Activity activity, List<WishlistData.DataBean> arrWishList) {
            this.arrWishList = arrWishList;
            this.activity = activity;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView tvProductTitle, tvProdDescr, tvMRPPrice, tvActualPrice, tv_add, tv_less, tv_quantity;
            ImageView ivProductImg, ivRemoveWishlist;
            LinearLayout llViewProduct, llAddItem, llEmptyItem;

            public MyViewHolder(View view) {
                super(view);

                ivRemoveWishlist = (ImageView) view.findViewById(R.id.ivRemoveWishlist);
                ivProductImg = (ImageView) view.findViewById(R.id.ivProductImg);
                tvProductTitle = (TextView) view.findViewById(R.id.tvProductTitle);
                tvProdDescr = (TextView) view.findViewById(R.id.tvProdDescr);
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

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.wishlist_item_layout, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tvProductTitle.setText(arrWishList.get(position).getProduct_title());
            holder.tvProdDescr.setText(arrWishList.get(position).getProduct_description());
            String mrpmainprice = arrWishList.get(position).getMrp_price();
            // A string's indexOf of itself is always 0, so the span runs from 0 to the full length
            // and strikes through the whole MRP; for "499" that is 0 to 3.
            SpannableStringBuilder sb = new SpannableStringBuilder(mrpmainprice);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            sb.setSpan(strikethroughSpan, mrpmainprice.indexOf(mrpmainprice), mrpmainprice.indexOf(mrpmainprice) + String.valueOf(mrpmainprice).length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvMRPPrice.setText(sb);

            DecimalFormat formatter = new DecimalFormat("0.00");
            // The price is shown raw after the prefix, so "450" displays as "Rs.:450".
            holder.tvActualPrice.setText("Rs.:" +arrWishList.get(position).getActual_price());

            Glide.with(activity)
                    .load(arrWishList.get(position).getProduct_item_img())
                    .apply(new RequestOptions().fitCenter())
                    .into(holder.ivProductImg);
            // The position is captured at bind time; after a removal, notifyDataSetChanged rebinds
            // the rows, so the captured indices are refreshed.
            holder.llViewProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), ViewPorductDetails.class);
                    intent.putExtra("child_product_id", arrWishList.get(position).getChild_pro_id());
                    intent.putExtra("parent_product_id", arrWishList.get(position).getParent_cat_id());
                    startActivity(intent);

                }
            });

            holder.ivRemoveWishlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is recorded before the request so the reply handler knows which
                    // row to drop.
                    refresh_position=position;
                    Log.e("pos", "refresh_position:" + refresh_position);
                    try {
                        JSONObject jobj = new JSONObject();
                        jobj.put("cus_id", LocalStorage.getCustomerId(getActivity()));
                        jobj.put("product_id", arrWishList.get(position).getProduct_id());
                        Log.e("WishlistReq", jobj.toString());
                        removeItemWishlistAPI(jobj.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });
        }

        private void removeItemWishlistAPI(String toString) {
            // Passes the adapter, not the fragment, as the callback, so the reply lands in the
            // adapter's onSuccess below.
            WebService.removetowishlist(this, toString, getActivity());

        }

        @Override
        public int getItemCount() {
            return arrWishList.size();
        }

        /**
         * Returns the position itself as the id.
         */
        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so holders are not shared between positions;
            // onCreateViewHolder ignores the type, and every row inflates the same layout.
            return position;
        }

        @Override
        public void onSuccess(UniveralObject univeralObject) {
            switch (univeralObject.method) {
                case "removeToWishlist":
                    RemoveWishlistData response1 = (RemoveWishlistData) (univeralObject.response);
                    Log.e("removeWishlistData", "msg:" + response1.getMessage());

                    // The row is removed locally whatever message the server sends back;
                    // notifyDataSetChanged then redraws the whole list.
                    arrWishList.remove(refresh_position);
                    adapter.notifyDataSetChanged();
                    // The empty-state check uses the data list in the reply, not the adapter's
                    // local list.
                    if (response1.getData().size() == 0) {
                        recycler_view.setVisibility(View.GONE);
                        llCartEmpty.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        @Override
        public void onFaliure(String message) {
            // Removal failures are only logged; the row stays and refresh_position is left as set.
            Log.e("error", "" + message);

        }


    }
}
