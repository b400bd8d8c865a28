package fragment;

import adapter.HomeFragmentAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selbeno.R;

import connection.CheckNetwork;
import connection.MyDialog;

import dataresponse.DataResponse;

import newmodel.HomeListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

/**
 * The marketplace home in Home's frame_container: banners, business categories, the nearest stores and public
 * reviews for the saved location and business type. A tapped business category is saved as the business type and
 * the list reloads.
 */
public class HomeFragment extends Fragment implements DataResponse<UniveralObject> {

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;
    Parcelable state;
    BroadcastReceiver businessTypeReceiver;

    public HomeFragment() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mLayoutManager != null) {
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.multiview_list_layout, container, false);
        swipeRefreshLayout = view.findViewById(R.id.swiperefresh);
        mRecyclerView = view.findViewById(R.id.recyclerView);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                callAPI();
            }
        });

        // NearestStoreListAdapter sends this when a business category is tapped.
        businessTypeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LocalStorage.setBusinessType(context, intent.getStringExtra("buss_type"));
                callAPI();
            }
        };
        getActivity().registerReceiver(businessTypeReceiver, new IntentFilter("start.fragment.action.apicall"));
        return view;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(businessTypeReceiver);
        super.onDestroyView();
    }

    /**
     * Reloads on every resume, so a location or address picked on another screen shows on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        callAPI();
    }

    private void callAPI() {
        if (CheckNetwork.isConnected(getActivity())) {
            JSONObject homeParam = new JSONObject();
            try {
                homeParam.put("cus_id", LocalStorage.getCustomerId(getActivity()));
                homeParam.put("current_lat", LocalStorage.getLatitude(getActivity()));
                homeParam.put("current_lng", LocalStorage.getLongitude(getActivity()));
                homeParam.put("business_type", LocalStorage.getBusinessType(getActivity()));
                Log.e("homeParam", homeParam.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            WebService.gethomelisting(HomeFragment.this, homeParam.toString(), getActivity());
        } else {
            swipeRefreshLayout.setRefreshing(false);
            new MyDialog(getActivity()).getNoInternetDialog().show();
        }
    }

    @Override
    public void onSuccess(UniveralObject data) {
        swipeRefreshLayout.setRefreshing(false);
        switch (data.method) {
            case "getHomeListing":
                HomeListData response = (HomeListData) data.response;
                mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                mRecyclerView.setLayoutManager(mLayoutManager);
                HomeFragmentAdapter adapter = new HomeFragmentAdapter(getActivity(), getActivity(), response.getData(), response.getHome_banner(), response.getStorelist(), response.getBusiness_categories(), response.getPublic_reviews());
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                mRecyclerView.setAdapter(adapter);
                // The scroll position saved in onPause applies to the freshly loaded rows.
                mLayoutManager.onRestoreInstanceState(state);
                break;
        }
    }

    @Override
    public void onFaliure(String error) {
        swipeRefreshLayout.setRefreshing(false);
        Log.e("onFaliure", "error: " + error);
    }
}
