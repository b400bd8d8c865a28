/*
 * Activity with two swipeable tabs, orders and bookings, that share one customer-orders request.
 * Every resume sends the stored customer id to WebService.getcustomerorderslist with this activity
 * as the callback. onSuccess then passes the same parsed data to both tab fragments through
 * updateAdapter. The pager adapter records each fragment it creates or restores, so those
 * references stay usable after the fragment manager re-attaches existing fragments.
 */
package fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;
import com.selbeno.R;

import dataresponse.DataResponse;

import newmodel.CustomerOrdersListData;

import org.json.JSONException;
import org.json.JSONObject;

import storage.LocalStorage;

import valronor.UniveralObject;

import webservice.WebService;

public class CustomerOrdersTab extends FragmentActivity implements DataResponse<UniveralObject> {
    /**
     * Tab count; it must match the cases in getItem and getPageTitle, which cover only positions 0
     * and 1.
     */
    public static int int_items = 2;
    /**
     * This field is static, so onDestroy clears it to avoid holding a finished activity's views.
     */
    public static ViewPager viewPager;
    ImageView iv_back;
    TextView tvHeaderName;
    CustomerOrdersListData customerOrdersListData;
    PagerSlidingTabStrip tabLayout;
    OrdersListFragment ordersListFragment;
    BookingFragment bookingFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_tab_fragment);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tvHeaderName = (TextView) findViewById(R.id.tvHeaderName);
        tabLayout = (PagerSlidingTabStrip) findViewById(R.id.tabs);
         viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));
        // Keeps one page on each side alive; with two tabs both fragments stay created, so both
        // can receive the data.
        viewPager.setOffscreenPageLimit(1);
        tvHeaderName.setText("Orders");
        tabLayout.setViewPager(viewPager);
        tabLayout.post(new Runnable() {
            @Override
            public void run() {

                tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }

                });

            }

        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failure while starting the request is printed instead of stopping the resume.
        try {
            callAPI();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The context check stops an older instance's onDestroy from clearing a pager that a newer
        // instance has already set.
        if (viewPager != null && viewPager.getContext() == this) {
            viewPager = null;
        }
        super.onDestroy();
    }

    private void callAPI() {
        try {
            JSONObject param = new JSONObject();
            param.put("cus_id", LocalStorage.getCustomerId(this));
            Log.e("param", param.toString());
            WebService.getcustomerorderslist(this, param.toString(), this);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(UniveralObject object) {
        switch (object.method) {
            case "getCustomerOrdersList":
                customerOrdersListData = (CustomerOrdersListData) object.response;
                Log.e("customerOrdersListData", " " + customerOrdersListData.getMessage());
                // Both fragments must already be instantiated here, since updateAdapter is called
                // on each of them without a null check.
                ordersListFragment.updateAdapter(customerOrdersListData);
                bookingFragment.updateAdapter(customerOrdersListData);
                break;
        }
    }

    @Override
    public void onFaliure(String msgError) {
        // Errors are only logged; the tabs keep whatever data they last showed.
        Log.e("error", ":" + msgError);
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager manager) {
            super(manager);
        }

        // This method return the fragment for the every position in the View Pager
        @Override
        public Fragment getItem(int position) {

            // Reached only when the fragment manager has no fragment for this position yet; any
            // position beyond 1 returns null.
            switch (position) {
                case 0:
                    ordersListFragment=new OrdersListFragment();
                    return ordersListFragment;
                case 1:
                    bookingFragment=new BookingFragment();
                    return bookingFragment;
            }
            return null;
        }

        /**
         * FragmentPagerAdapter reuses fragments restored by the fragment manager without calling
         * getItem, so the fields are refreshed here from whatever instance is returned.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (item instanceof OrdersListFragment) {
                ordersListFragment = (OrdersListFragment) item;
            } else if (item instanceof BookingFragment) {
                bookingFragment = (BookingFragment) item;
            }
            return item;
        }

        // This method return the titles for the Tabs in the Tab Strip
        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return "ORDERS";
                case 1:
                    return "BOOKING";
            }
            return null;
        }

        // This method return the Number of tabs for the tabs Strip
        @Override
        public int getCount() {
            return int_items;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever
            // notifyDataSetChanged is called.
            return POSITION_NONE;
        }
    }
}
