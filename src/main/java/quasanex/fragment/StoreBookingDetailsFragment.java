/*
 * Shows a store's booking items as a scrolling list. onCreateView inflates the layout and finds
 * the list, the totals text views and the basket bar; onViewCreated then reads the items and store
 * contacts from the fragment arguments and binds them through StoreBookingListAdapter, giving it
 * this fragment as its ItemAdapterClick callback. onPause stores the list's scroll position in a
 * field, and the next onViewCreated on the same instance gives it back to the layout manager.
 */
package quasanex.fragment;

import adapter.banneradapters.StoreBookingListAdapter;
import adapter.banneradapters.TopCategoryAdapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selbeno.R;

import interfaces.ItemAdapterClick;

import java.util.List;

import model.TopCategoryListNewData;

import newmodel.StoreBookingDetailData;

/**
 * getArguments() must return a Bundle holding a parcelable list under "data", plus "total_amount",
 * "store_contacts" and "qyt", before the view is created.
 */
public class StoreBookingDetailsFragment extends Fragment implements View.OnClickListener, ItemAdapterClick {


    private RecyclerView recycler_view;
    StoreBookingListAdapter storeBookingListAdapter;
    private List<StoreBookingDetailData.DataBean.ChildDetailsBean> arrProductList;
    private android.support.v7.widget.LinearLayoutManager mLayoutManager;
    private ProgressBar progressBar;

    public static final String STORE_NAME = "store_name";
    public static final String STORE_ID = "store_id";
    public static final String STORE_LOGO = "store_logo";
    private TextView tvFinalAmount;
    private TextView tvFinalQyt;

    private TextView tvTotalAmount;
    private TextView tvViewProducts;
    private TextView tvViewContacts;
    private List<TopCategoryListNewData.DataBean> gridBeans;
    private TextView tvAboutus;


    private LinearLayout llGoForBasket;


    TopCategoryAdapter adapter;

    /**
     * Scroll position of the list, captured in onPause and reapplied by the next onViewCreated; it
     * lasts only as long as this fragment instance.
     */
    Parcelable state;
    private String store_contacts;


    /**
     * Fragments need a public no-argument constructor so the system can re-create them, which is
     * why the data arrive through arguments instead.
     */
    public StoreBookingDetailsFragment() {
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is given this same list reference taken from the arguments.
        arrProductList = getArguments().getParcelableArrayList("data");
        Log.e("arrProductList",
                "size " + arrProductList.size());
        String totalAmount = getArguments().getString("total_amount");
        store_contacts = getArguments().getString("store_contacts");
        int qyt = getArguments().getInt("qyt");

        // With an empty list nothing is bound: no layout manager or adapter is set, and
        // mLayoutManager stays null, so onPause saves nothing.
        if (arrProductList.size() > 0) {
            mLayoutManager = new android.support.v7.widget.LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(mLayoutManager);
            storeBookingListAdapter = new StoreBookingListAdapter(getActivity(),
                    this,
                    arrProductList,
                    tvTotalAmount, tvFinalAmount, tvFinalQyt,
                    llGoForBasket, store_contacts);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(storeBookingListAdapter);
            // Restoring after setAdapter lets the saved position apply to the bound items; on the
            // first display state is still null, so there is no position to restore.
            mLayoutManager.onRestoreInstanceState(state);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        //save RecyclerView state
        if (mLayoutManager != null) {
            // Keeping the position in a field holds it while the view is torn down but the
            // fragment object stays, for example on the back stack.
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views are looked up here because onViewCreated runs after this returns and needs them
        // already assigned.
        View view = inflater.inflate(R.layout.viewpager_products_layout, null);

        recycler_view = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.main_progress);
        // Hidden because the items arrive ready in the arguments and nothing is loaded here.
        progressBar.setVisibility(View.GONE);
        tvTotalAmount = view.findViewById(R.id.tvTotalAmount);
        tvFinalAmount = view.findViewById(R.id.tvFinalAmount);
        tvFinalQyt = view.findViewById(R.id.tvFinalQyt);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        llGoForBasket = view.findViewById(R.id.llGoForBasket);
        // The basket bar starts hidden; the adapter receives a reference to it along with the
        // totals views.
        llGoForBasket.setVisibility(View.GONE);
        llGoForBasket.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View v) {
        // Clicks on the basket bar arrive here.
        switch (v.getId()) {

        }
    }

    /**
     * Callbacks of ItemAdapterClick, the interface under which this fragment is passed to the
     * adapter.
     */
    @Override
    public void onClick(int position) {

    }

    @Override
    public void onPlusClick(int position, int pos) {

    }

    @Override
    public void onMinusClick(int position, int pos) {

    }
}
