/*
 * Shows the customer's offers as a list of banner rows. onCreateView sets up a vertical
 * RecyclerView and requests the first page of offers. When a "getCusOffersList" response reports
 * success, onSuccess wraps its data in the inner OffersListAdapter. Each row loads its banner with
 * Glide, hides the row's progress spinner once loading ends, and opens OffersListItem with the
 * offer's title and code when the image is tapped. An unsuccessful result shows the server message
 * in a toast, and a failed request is ignored.
 */
package fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import banners.OffersListItem;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.selbeno.R;

import dataresponse.DataResponse;

import java.util.List;

import model.OffersData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class OffersFragment extends Fragment implements DataResponse<UniveralObject> {

    RecyclerView recycler_view;
    List<OffersData.DataBean> arrOffersList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offers_list_layout, container, false);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);

        // The request is sent from onCreateView, so it repeats whenever the view is created again,
        // such as after returning from the back stack.
        callAPI();

        return view;
    }

    /**
     * Stores the given position in the arguments bundle under "position".
     */
    public static Fragment newInstance(int Position) {
        OffersFragment fragment = new OffersFragment();
        Bundle args = new Bundle();
        args.putInt("position", Position);
        fragment.setArguments(args);
        return fragment;
    }

    private void callAPI() {
        JSONObject offersParam = new JSONObject();
        try {
            offersParam.put("cus_id", LocalStorage.getCustomerId(getActivity()));
            // The page is fixed at "1", so only the first page of offers is ever requested here.
            offersParam.put("page", "1");

            Log.e("CartListReq", offersParam.toString());
            // The result comes back through this fragment's onSuccess or onFaliure.
            WebService.getofferslist(OffersFragment.this, offersParam.toString(), getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(UniveralObject data) {
        OffersData response;
        // Only the "getCusOffersList" method is handled; other responses fall through with no
        // effect.
        switch (data.method) {
            case "getCusOffersList":
                response = (OffersData) data.response;
                Log.e("offersData", "msg:" + response.getMessage());
                // When the result is false, no adapter is set, so the list stays empty and only
                // the toast appears.
                if (response.isResult()) {
                    arrOffersList = response.getData();
                    // The adapter keeps a reference to the same list as arrOffersList, so both
                    // names point to one list.
                    OffersListAdapter offersListAdapter = new OffersListAdapter(getActivity(), arrOffersList);
                    recycler_view.setItemAnimator(new DefaultItemAnimator());
                    recycler_view.setAdapter(offersListAdapter);
                } else {
                    Toast.makeText(getActivity(), "" + response.getMessage(), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    public void onFaliure(String error) {

    }

    /**
     * Inner, non-static class, so it can read the fragment's arrOffersList as well as its own copy
     * of the reference.
     */
    public class OffersListAdapter extends RecyclerView.Adapter<OffersListAdapter.MyViewHolder> {

        List<OffersData.DataBean> arrWishList;
        Activity activity;
        int count = 0;

        public OffersListAdapter(Activity activity, List<OffersData.DataBean> offersList) {
            this.arrWishList = offersList;
            this.activity = activity;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_type, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(itemView);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {

            // The title comes from the position passed at bind time.
            holder.txtType.setText(arrWishList.get(position).getTitle());
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, OffersListItem.class);
                    // The title is read at the holder's current adapter position when tapped,
                    // while the code below uses the position captured at bind time; both read the
                    // same list.
                    intent.putExtra("offer_title", arrWishList.get(holder.getAdapterPosition()).getTitle());
                    intent.putExtra("offer_code", arrOffersList.get(position).getOffer_code());

                    activity.startActivity(intent);

                }
            });
            // Both listener callbacks hide the spinner and return false, so Glide still goes on to
            // deliver the image or its error handling to the target as usual.
            Glide.with(activity)
                    .load(arrWishList.get(position).getBanner_img())
                    .listener(new RequestListener<Drawable>() {
                                  @Override
                                  public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                      holder.progressBar.setVisibility(View.GONE);
                                      return false;
                                  }

                                  @Override
                                  public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                      holder.progressBar.setVisibility(View.GONE);
                                      return false;
                                  }
                              }
                    ).into(holder.image);


        }

        @Override
        public int getItemCount() {
            // The row count is the size of the offers list from the response; an empty list shows
            // no rows.
            return arrWishList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView txtType;
            ImageView image;
            ProgressBar progressBar;

            public MyViewHolder(View view) {
                super(view);

                txtType = (TextView) view.findViewById(R.id.type);
                image = (ImageView) view.findViewById(R.id.background);
                progressBar = view.findViewById(R.id.progress);
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Returning the position as the view type gives every row its own type. RecyclerView then
         * reuses a holder only for the same position and never moves it between offers.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}
