/*
 * Shows a store's products as a scrolling list with the order total and quantity above it.
 * onCreateView finds the list, totals views and basket bar; onViewCreated reads the products,
 * total amount and quantity from the arguments, writes the totals, and binds the list through
 * StoreProdutsListAdapter. The fragment is retained across activity re-creation, so the scroll
 * position saved in onPause survives rotation and is reapplied when the view is rebuilt.
 */
package quasanex.fragment;

import adapter.banneradapters.StoreProdutsListAdapter;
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

import newmodel.StoreProductsListData;

/**
 * Needs arguments holding a parcelable list under "data", a decimal string under "total_amount"
 * and an int under "qyt".
 */
public class StoreProductsDetailsFragment extends Fragment implements View.OnClickListener, ItemAdapterClick {

    private RecyclerView recycler_view;
    StoreProdutsListAdapter storeProdutsListAdapter;
    private List<StoreProductsListData.DataBean.ProductsBean> arrProductList;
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
     * Filled by onPause; because the instance is retained, this field outlives configuration
     * changes as well as view teardown.
     */
    Parcelable state;

    public StoreProductsDetailsFragment() {
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Keeps this object across activity re-creation such as rotation, so fields like state are
        // not lost with the view.
        setRetainInstance(true);
        arrProductList = getArguments().getParcelableArrayList("data");
        Log.e("arrProductList",
                "size " + arrProductList.size());
        String totalAmount = getArguments().getString("total_amount");
        // A missing "qyt" key gives getInt's default of 0.
        int qyt = getArguments().getInt("qyt");

        // An empty list leaves the totals text and the list unbound and mLayoutManager null, so
        // onPause has no position to save.
        if (arrProductList.size() > 0) {
            // "total_amount" must be a string Float.parseFloat accepts, otherwise it throws; for
            // example "1250.5" becomes "Rs.1250.50", rounded to two places.
            tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(totalAmount)));
            // A quantity of 3 shows "Qty. 3".
            tvFinalQyt.setText("Qty. " + qyt);
            mLayoutManager = new android.support.v7.widget.LinearLayoutManager(getActivity());
            recycler_view.setLayoutManager(mLayoutManager);
            // The totals views are set before being handed over, so the adapter starts from the
            // totals given in the arguments.
            storeProdutsListAdapter = new StoreProdutsListAdapter(getActivity(),
                    this,
                    arrProductList,
                    tvTotalAmount, tvFinalAmount, tvFinalQyt,
                    llGoForBasket);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(storeProdutsListAdapter);
            // Applied after the adapter is set so the position matches the bound rows; null on
            // first display, leaving the list at the top.
            mLayoutManager.onRestoreInstanceState(state);

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        //save RecyclerView state
        if (mLayoutManager != null) {
            // Saved here so the position is kept even when the view is destroyed without the
            // fragment being.
            state = mLayoutManager.onSaveInstanceState();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with no parent; the root view is returned and attached by the fragment manager.
        View view = inflater.inflate(R.layout.viewpager_products_layout, null);

        setRetainInstance(true);
        recycler_view = view.findViewById(R.id.recycler_view);
        progressBar = view.findViewById(R.id.main_progress);
        progressBar.setVisibility(View.GONE);
        tvTotalAmount = view.findViewById(R.id.tvTotalAmount);
        tvFinalAmount = view.findViewById(R.id.tvFinalAmount);
        tvFinalQyt = view.findViewById(R.id.tvFinalQyt);

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        llGoForBasket = view.findViewById(R.id.llGoForBasket);
        // The basket bar starts hidden, and its clicks go to onClick(View) below.
        llGoForBasket.setVisibility(View.GONE);
        llGoForBasket.setOnClickListener(this);

        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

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
