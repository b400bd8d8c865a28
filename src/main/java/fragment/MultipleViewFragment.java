/*
 * Builds the home screen list from one server response for the stored customer. onResume sends a
 * request through WebService.getshoppinglist with this fragment as the callback. On success,
 * onSuccess saves the cart count and the first distributor's details to LocalStorage and
 * broadcasts them. It then builds a vertical RecyclerView whose MultiViewTypeAdapter gets five
 * lists from the response. onPause saves the layout manager's scroll state into a field, and
 * onSuccess restores it after the adapter is attached, so the list can return to where it was when
 * the screen comes back.
 */
package fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.selbeno.MultiViewTypeAdapter;
import com.selbeno.R;

import dataresponse.DataResponse;

import java.util.ArrayList;
import java.util.List;

import model.Input;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * Demonstrates a list with multiple view types.
 */
public class MultipleViewFragment extends Fragment implements DataResponse<UniveralObject> {

    SwipeRefreshLayout swipeRefreshLayout;
    private List<Input.GridBean> itemsList;
    private LinearLayoutManager mLayoutManager;
    RecyclerView mRecyclerView;
    private List<Input.CategoriesBean> categoriesBeanList;
    List<Input.BestsellingBean> bestSellingItem;
    List<Input.NewproductBean> NewproductBean;
    List<Input.DataBean> lst;
    int cartCount = 0;

    public MultipleViewFragment() {

    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // Before the first successful response mLayoutManager is still null; the resulting
            // exception is caught below and state keeps its old value. A null saved state is not
            // stored, so an earlier snapshot is not overwritten with nothing.
            if (mLayoutManager.onSaveInstanceState() != null) {
                state = mLayoutManager.onSaveInstanceState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Scroll snapshot written in onPause and handed to the layout manager at the end of each
     * successful load; it is null until the fragment has been paused at least once.
     */
    Parcelable state;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multiview_list_layout, container, false);

        Toolbar toolbar = view.findViewById(R.id.toolbar);

        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        // Starts empty; onSuccess replaces it with the grid list from the response.
        itemsList = new ArrayList<>();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so the list is fetched again and rebuilt each time the
            // fragment returns to the foreground.
            callAPI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAPI() {
        JSONObject shoppingListParam = new JSONObject();
        try {
            // The request body is a JSON object holding only cus_id, serialised to a string for
            // the web service call.
            shoppingListParam.put("cus_id", LocalStorage.getCustomerId(getActivity()));
            Log.e("bannerParam", shoppingListParam.toString());
            WebService.getshoppinglist(MultipleViewFragment.this, shoppingListParam.toString(), getActivity());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(UniveralObject data) {
        Input response;
        // Only responses tagged "gethomelist" are handled; any other method name is ignored
        // without feedback.
        switch (data.method) {
            case "gethomelist":
                response = (Input) data.response;
                Log.e("getshoppinglist", "msg: " + response.getMessage());
                try {
                    // An action of "0" takes the success path; any other value only shows the
                    // server message in a toast and leaves the current list as it is.
                    if (response.getAction().equals("0")) {
                        LocalStorage.setGlobalCartCount(getActivity(), "" + response.getCart_count());
                        lst = response.getData();
                        itemsList = response.getGrid();
                        categoriesBeanList = response.getCategories();
                        bestSellingItem = response.getBestselling();
                        NewproductBean = response.getNewproduct();
                        // Only the first distributor entry is read. If that list is empty, get(0)
                        // throws; the catch below swallows it, so no broadcast is sent and no list
                        // is built.
                        LocalStorage.setStoreOpenTime(getActivity(), response.getDistributorDetails().get(0).getOpen_time());
                        LocalStorage.setStoreCloseTime(getActivity(), response.getDistributorDetails().get(0).getClose_time());
                        LocalStorage.setStoreOpenClose(getActivity(), response.getDistributorDetails().get(0).getIs_close());
                        LocalStorage.setDistributorID(getActivity(), response.getDistributorDetails().get(0).getDistri_id());
                        LocalStorage.setDistributorBusinessName(getActivity(), response.getDistributorDetails().get(0).getBusiness_name());
                        LocalStorage.setDistributorAddress(getActivity(), response.getDistributorDetails().get(0).getAddress());
                        LocalStorage.setDistributorEmail(getActivity(), response.getDistributorDetails().get(0).getEmail());
                        LocalStorage.setDistributorPhone(getActivity(), response.getDistributorDetails().get(0).getContact());

                        // Receivers registered for this action get the cart count, the shop open
                        // and close times and the open flag. The user name and profile image are
                        // added only when userdata has at least one entry.
                        Intent cartCountIntent = new Intent();
                        cartCountIntent.setAction("start.fragment.action.cartcount");
                        cartCountIntent.putExtra("cartCount", response.getCart_count());
                        cartCountIntent.putExtra("open_shop_time", response.getDistributorDetails().get(0).getOpen_time());
                        cartCountIntent.putExtra("close_shop_time", response.getDistributorDetails().get(0).getClose_time());
                        cartCountIntent.putExtra("is_shop_open", response.getDistributorDetails().get(0).getIs_close());
                        if (response.getUserdata().size() != 0) {
                            cartCountIntent.putExtra("name", response.getUserdata().get(0).getName());
                            cartCountIntent.putExtra("img_url", response.getUserdata().get(0).getProfile_img());
                        }
                        getActivity().sendBroadcast(cartCountIntent);

                        // A new layout manager is created on each successful load, and it is the
                        // one onPause will later snapshot.
                        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                        mRecyclerView.setLayoutManager(mLayoutManager);

                        //improve performance if item heights are fixed
                        mRecyclerView.setHasFixedSize(true);

                        //get the first few cached items count to improve performance
                        mRecyclerView.setItemViewCacheSize(20);

                        //set drawing cache in turbo mode
                        mRecyclerView.setDrawingCacheEnabled(true);
                        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

                        // The activity is passed twice, filling two separate constructor
                        // parameters.
                        MultiViewTypeAdapter adapter = new MultiViewTypeAdapter(getActivity(), getActivity(), lst, itemsList, bestSellingItem, NewproductBean, categoriesBeanList);
                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        mRecyclerView.setAdapter(adapter);

                        //restore old view if any
                        mLayoutManager.onRestoreInstanceState(state);
                    } else {
                        Toast.makeText(getActivity(), "" + response.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void onFaliure(String error) {
        // A failure is only logged; the list keeps whatever it showed before.
        Log.e("onFaliure", "error: " + error);

    }
}
