/*
 * Shows a two-tab screen for picking a delivery slot, with TODAY and TOMORROW pages in a
 * ViewPager. The pager is bound to a sliding tab strip. getItem and getPageTitle both map position
 * 0 to today and position 1 to tomorrow. getCount reads the shared static int_items, so the three
 * methods must agree on the page count.
 */
package com.selbeno;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.astuetz.PagerSlidingTabStrip;

import fragment.TodaySlotFragment;
import fragment.TomorrowSlotFragment;

public class AvailableTimeSlotTab extends FragmentActivity {

    /**
     * Public, static and writable. getCount returns it, and any value above 2 makes getItem and
     * getPageTitle return null for the extra positions.
     */
    public static int int_items = 2;
    public ViewPager viewPager;
    PagerSlidingTabStrip tabLayout;
    ImageView iv_back;
    TextView tvHeaderName;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_tab_fragment);

        iv_back = (ImageView) findViewById(R.id.iv_back);
        tvHeaderName = (TextView) findViewById(R.id.tvHeaderName);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        MyAdapter myAdapter = new MyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(myAdapter);
        tabLayout = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // The strip must be given the pager after the adapter is set, so that it can build its
        // tabs from getCount and getPageTitle.
        tabLayout.setViewPager(viewPager);
        tvHeaderName.setText("Available Delivery Slot");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AvailableTimeSlotTab.this.finish();
            }
        });

        // Posting defers registration until the strip has been laid out. The listener's three
        // callbacks are empty, so page changes trigger nothing extra here.
        tabLayout.post(new Runnable() {

            @Override
            public void run() {
                tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


            }

        });
    }

    class MyAdapter extends FragmentPagerAdapter {

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return fragment with respect to Position .
         */

        @Override
        public Fragment getItem(int position) {
            // A new fragment is built for each call. FragmentPagerAdapter calls this only when the
            // fragment for that position is not already held by the fragment manager.
            switch (position) {
                case 0:
                    return new TodaySlotFragment();
                case 1:
                    return new TomorrowSlotFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return int_items;


        }


        /**
         * This method returns the title of the tab according to the position.
         */

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {
                case 0:
                    return "TODAY";
                case 1:
                    return "TOMORROW";

            }
            return null;
        }
    }


}
