/*
 * Shows a store's header and a tabbed pager of its product categories. onCreate wires the toolbar,
 * hides the collapsing title and links the ViewPager and TabLayout in both directions. Each
 * onResume posts a store-products request with the customer id and store id. onSuccess fills the
 * store name, address and cover image from the first store detail, then rebuilds one tab per
 * category and installs a StoreDetailsPagerAdapter given the categories and the cart totals.
 */
package quasanex;

import adapter.StoreDetailsPagerAdapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.R;

import connection.CheckNetwork;
import connection.MyDialog;

import dataresponse.DataResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import newmodel.StoreProductsListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class StoreDetails extends AppCompatActivity implements DataResponse<UniveralObject> {
    public static final String STORE_ID = "store_id";
    TabLayout mTabLayout;
    ViewPager mViewPager;
    ImageView ivCoverImg;
    private TextView tvOpenClose, tvStoreName, tvStoreContacts, tvStoreReviews;
    List<String> tabItems = new ArrayList<>();
    StoreDetailsPagerAdapter storeDetailsPagerAdapter;
    private String storeid;
    private LinearLayoutManager mLayoutManager;
    private List<StoreProductsListData.DataBean.ProductsBean> arrProductList;
    private List<StoreProductsListData.DataBean> arrCategoriesList;

    Parcelable state;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.helppage_layout);
        // The store id from the launching Intent is kept and sent as distri_id on every later
        // request.
        storeid = getIntent().getStringExtra(STORE_ID);
        mViewPager = findViewById(R.id.viewpager);
        mTabLayout = findViewById(R.id.tabs);

        ivCoverImg = findViewById(R.id.ivCoverImg);
        tvStoreName = findViewById(R.id.tvStoreName);
        tvStoreReviews = findViewById(R.id.tvStoreReviews);
        tvStoreContacts = findViewById(R.id.tvStoreContacts);
        tvOpenClose = findViewById(R.id.tvOpenClose);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        CollapsingToolbarLayout collapsingToolbar = findViewById(R.id.collapsing_toolbar);

        collapsingToolbar.setTitleEnabled(false);
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        // Swiping pages moves the selected tab, and the listener below moves the pager when a tab
        // is tapped, which keeps the two in step.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Adds a tab with the given title and records the same title in tabItems, so the tabs and
     * tabItems keep the same order.
     */
    private void addTab(String name) {
        mTabLayout.addTab(mTabLayout.newTab().setText(name)); //pass the title here.
        addTabPage(name); //Add the corresponding page here..
    }

    /**
     * Appends one title. An adapter that already exists is told its data changed; during the first
     * reply none exists yet, so only the list grows.
     */
    public void addTabPage(String title) {
        tabItems.add(title);
        if (storeDetailsPagerAdapter != null)
            storeDetailsPagerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        callapi();
    }

    /**
     * Sends the same request as the list screen but without a page field: the body {cus_id,
     * distri_id} goes through WebService.storeproducts with this activity as the callback. With no
     * connection it shows the no-internet dialog instead.
     */
    private void callapi() {
        if (CheckNetwork.isConnected(StoreDetails.this)) {
            JSONObject mainObj = new JSONObject();
            try {
                mainObj.put("cus_id", LocalStorage.getCustomerId(this));
                mainObj.put("distri_id", storeid);
                Log.e("storeProdParam ", mainObj.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            WebService.storeproducts(StoreDetails.this, mainObj.toString(), this);
        } else {
            MyDialog myDialog = new MyDialog(this);
            myDialog.getNoInternetDialog().show();
        }
    }

    @Override
    public void onSuccess(UniveralObject data) {
        // Only replies named "storeProducts" are handled; other replies and false results change
        // nothing.
        switch (data.method) {
            case "storeProducts":
                StoreProductsListData dataStoreResponse = (StoreProductsListData) data.response;
                Log.e("storeProductsListData", "msg:" + dataStoreResponse.getMessage());
                if (dataStoreResponse.isResult()) {
                    // Header fields come from the first storedetail entry, so that list must hold
                    // at least one entry when the result is true; the reviews text is fixed.
                    tvStoreName.setText("" + dataStoreResponse.getStoredetail().get(0).getBusiness_name());
                    tvStoreReviews.setText("Reviews 4.7");
                    tvStoreContacts.setText("" + dataStoreResponse.getStoredetail().get(0).getAddress());
                    Glide.with(this)
                            .load(dataStoreResponse.getStoredetail().get(0).getLogo_url())
                            .apply(RequestOptions.centerCropTransform())
                            .into(ivCoverImg);

                    // Empty category data leaves the previous tabs and adapter in place.
                    if (dataStoreResponse.getData().size() > 0) {
                        arrProductList = dataStoreResponse.getData().get(0).getProducts();
                        arrCategoriesList = dataStoreResponse.getData();
                        // Tabs and titles are cleared first so repeated onResume replies don't
                        // stack duplicates; e.g. three categories always yield exactly three tabs.
                        mTabLayout.removeAllTabs();
                        tabItems.clear();
                        for (int i = 0; i < arrCategoriesList.size(); i++) {
                            addTab("" + arrCategoriesList.get(i).getProduct_name());
                        }
                        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                        // getTabCount is read after the loop and before the pager gets this
                        // adapter, so it equals the number of categories, e.g. 3 for three
                        // categories.
                        storeDetailsPagerAdapter = new StoreDetailsPagerAdapter(getSupportFragmentManager(), mTabLayout.getTabCount(), arrCategoriesList, dataStoreResponse.getTotalCartAmount(), dataStoreResponse.getTotalquantity());
                        mViewPager.setAdapter(storeDetailsPagerAdapter);
                    }
                }
                break;
        }
    }

    @Override
    public void onFaliure(String error) {

    }
}
