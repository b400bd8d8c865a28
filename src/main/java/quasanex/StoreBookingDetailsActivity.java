/*
 * Shows one store's header details and its product categories as swipeable tabs. onCreate reads
 * the store id from the launching intent, sends the request through callapi, and binds the views,
 * toolbar and tab/pager wiring. onSuccess turns each category in the reply into a tab and hands
 * the category list, cart totals and store contact to a new pager adapter. It then fills the
 * header with name, reviews, address, totals, open state and logo from the first store-detail
 * entry. getData registers a broadcast receiver that rewrites the cart amount and quantity labels
 * when an update arrives.
 */
package quasanex;

import adapter.StoreBookingDetailsPagerAdapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

import newmodel.StoreBookingDetailData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class StoreBookingDetailsActivity extends AppCompatActivity implements DataResponse<UniveralObject>, View.OnClickListener {

    /**
     * Intent extra key under which the caller passes the store id. onCreate reads it as a string,
     * so a missing extra leaves storeid null.
     */
    public final static String STORE_ID = "store_id";

    private RelativeLayout rlNoProductFoundView;
    TabLayout mTabLayout;
    ViewPager mViewPager;

    StoreBookingDetailsPagerAdapter storeBookingDetailsPagerAdapter;
    /**
     * Tab titles in the order they were added, one per category passed through addTab.
     */
    List<String> tabItems = new ArrayList<>();
    Parcelable state;
    private LinearLayoutManager mLayoutManager;
    ImageView ivCoverImg;
    private String storeid;
    /**
     * Categories from the last successful reply; each one becomes a tab and a pager page.
     */
    private List<StoreBookingDetailData.DataBean> arrCategoriesList;

    private TextView tvOpenClose,
            tvStoreName,
            tvStoreReviews,
            tvStoreContacts,
            tvFinalAmount,
            tvFinalQyt,
            tvTotalProducts,
            tvTotalReviews,
            tvTotalOrders;

    private LinearLayout llGoForBasket;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.store_booking_details_collapse);

        storeid = getIntent().getStringExtra(STORE_ID);
        // The request is sent before the views below are looked up. onSuccess writes to those
        // views, so its reply must not be handled until onCreate has returned.
        callapi();

        rlNoProductFoundView = findViewById(R.id.rlNoProductFoundView);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTabLayout = (TabLayout) findViewById(R.id.tabs);
        ivCoverImg = findViewById(R.id.backdrop);
        tvFinalAmount = findViewById(R.id.tvFinalAmount);
        tvFinalQyt = findViewById(R.id.tvFinalQyt);
        tvStoreName = findViewById(R.id.tvStoreName);
        tvStoreReviews = findViewById(R.id.tvStoreReviews);
        tvStoreContacts = findViewById(R.id.tvStoreContacts);
        tvOpenClose = findViewById(R.id.tvOpenClose);
        tvTotalProducts = findViewById(R.id.tvTotalProducts);
        tvTotalReviews = findViewById(R.id.tvTotalReviews);
        tvTotalOrders = findViewById(R.id.tvTotalOrders);


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if no action bar is present after setSupportActionBar. The up
        // arrow is shown and the default title hidden, and the navigation click below closes the
        // screen.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        CollapsingToolbarLayout collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitleEnabled(false);
        collapsingToolbarLayout.setExpandedTitleTextAppearance(R.style.ExpandedAppBar);
        collapsingToolbarLayout.setCollapsedTitleTextAppearance(R.style.CollapsedAppBar);

        // Swipes on the pager move the tab indicator, and tab taps move the pager, keeping both on
        // the same position.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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

    private void addTab(String title) {
        // Adds the visible tab first, then records its title and refreshes the pager adapter if
        // one already exists.
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
        addTabPage(title);
    }

    public void addTabPage(String title) {
        tabItems.add(title);
        // The adapter is null until the first successful reply, so titles added before then are
        // only stored.
        if (storeBookingDetailsPagerAdapter != null) {
            storeBookingDetailsPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void callapi() {
        if (CheckNetwork.isConnected(StoreBookingDetailsActivity.this)) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cus_id", LocalStorage.getCustomerId(StoreBookingDetailsActivity.this));
                jsonObject.put("distri_id", storeid);
                Log.e("storeProdParam ", jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            WebService.storebookingdetail(StoreBookingDetailsActivity.this, jsonObject.toString(), this);
        } else {
            MyDialog myDialog = new MyDialog(StoreBookingDetailsActivity.this);
            myDialog.getNoInternetDialog().show();
        }
    }


    public void getData() {
        // Updates the cart totals whenever a basket change is broadcast
        BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The amount arrives as a string and is shown exactly as sent. The quantity
                // defaults to 0 when the extra is absent.
                String strTotalAmt = intent.getStringExtra("total_amount");
                int totalQty = intent.getIntExtra("total_qty", 0);
                Log.e("mBroadcastReceiverPost", "strTotalAmt" + strTotalAmt);
                tvFinalAmount.setText("Rs." + strTotalAmt);
                tvFinalQyt.setText("Qty. " + totalQty);
            }
        };
        IntentFilter intentFilter = new IntentFilter("start.fragment.action.updatetotalamount");
        // Each call to getData registers a separate receiver for this action on the application
        // context.
        getApplicationContext().registerReceiver(mBroadcastReceiver, intentFilter);
    }


    @Override
    public void onSuccess(UniveralObject data) {
        switch (data.method) {
            case "storeBookingDetail":
                StoreBookingDetailData storeBookingDetailData = (StoreBookingDetailData) data.response;
                Log.e("storeProductsListData", "msg:" + storeBookingDetailData.getMessage());

                // A false result leaves every view unchanged.
                if (storeBookingDetailData.isResult()) {
                    // An empty category list shows the no-product view instead of the pager, but
                    // the store header below is still filled.
                    if (storeBookingDetailData.getData().size() > 0) {
                        rlNoProductFoundView.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                        arrCategoriesList = storeBookingDetailData.getData();
                        // Tabs are added before the adapter is built, so getTabCount passes the
                        // number of tabs now present. Example: three categories on the first reply
                        // give three tabs and an adapter told there are three pages.
                        for (int i = 0; i < arrCategoriesList.size(); i++) {
                            addTab("" + arrCategoriesList.get(i).getCategory_name());
                        }
                        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                        storeBookingDetailsPagerAdapter = new StoreBookingDetailsPagerAdapter(
                                getSupportFragmentManager(),
                                mTabLayout.getTabCount(),
                                arrCategoriesList,
                                storeBookingDetailData.getTotalCartAmount(),
                                storeBookingDetailData.getTotalquantity(),
                                storeBookingDetailData.getStoredetail().get(0).getContact());
                        mViewPager.setAdapter(storeBookingDetailsPagerAdapter);
                    } else {
                        rlNoProductFoundView.setVisibility(View.VISIBLE);
                        mViewPager.setVisibility(View.GONE);
                    }

                    // Header values all come from the first entry of the store-detail list, which
                    // must hold at least one element or get(0) throws.
                    tvStoreName.setText("" + storeBookingDetailData.getStoredetail().get(0).getBusiness_name());
                    if (storeBookingDetailData.getAverage_reviews() != null) {
                        tvStoreReviews.setText("Reviews " + storeBookingDetailData.getAverage_reviews());
                    }
                    tvStoreContacts.setText("" + storeBookingDetailData.getStoredetail().get(0).getAddress());
                    // The cart amount is parsed as a float and shown with two decimals, so "12.5"
                    // becomes "Rs.12.50". A non-numeric amount throws NumberFormatException, and
                    // String.format uses the default locale for the decimal mark.
                    tvFinalAmount.setText("Rs." + String.format("%.2f", Float.parseFloat(storeBookingDetailData.getTotalCartAmount())));
                    tvFinalQyt.setText("Qty. " + storeBookingDetailData.getTotalquantity());
                    tvTotalReviews.setText("REVIEWS: " + storeBookingDetailData.getTotal_reviews());


                    // A value of "1" shows OPEN on the primary color; any other value shows CLOSE
                    // on the accent color.
                    if (storeBookingDetailData.getStoredetail().get(0).getIs_close().equals("1")) {
                        tvOpenClose.setText("OPEN");
                        tvOpenClose.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    } else {
                        tvOpenClose.setText("CLOSE");
                        tvOpenClose.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
                    }

                    // The logo URL is loaded into the header's backdrop image, center-cropped to
                    // fill it.
                    Glide.with(this)
                            .load(storeBookingDetailData.getStoredetail().get(0).getLogo_url())
                            .apply(RequestOptions.centerCropTransform())
                            .into(ivCoverImg);
                }
                break;
        }
    }

    @Override
    public void onFaliure(String message) {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
    }


}
