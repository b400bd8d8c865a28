/*
 * Shows a two-tab about screen. A pager's adapter creates the about-us and terms-of-use fragments,
 * and a sliding tab strip bound to that pager draws their titles. onCreate wires the pager,
 * adapter and strip in that order and sets the back arrow to close the screen. onDestroy drops the
 * static pager reference.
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

import fragment.AboutUsFragment;
import fragment.TermOfUseFragment;

public class AboutTab extends FragmentActivity{

    ImageView iv_back;
    TextView tvHeaderName;
    /**
     * Static, so it outlives this activity; onDestroy clears it only while it still belongs to
     * this instance.
     */
    public static ViewPager viewPager;
    PagerSlidingTabStrip tabLayout;
    /**
     * Page count read by getCount; getItem and getPageTitle have cases only for 0 and 1, so this
     * value and those switches change together.
     */
    public static int int_items = 2 ;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutus_tab_fragment);

        iv_back = (ImageView)findViewById(R.id.iv_back);
        tvHeaderName = (TextView)findViewById(R.id.tvHeaderName);
        /**
         *Set an Adapter for the View Pager
         */
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The strip builds its tabs from this adapter, so the adapter is set before setViewPager
        // below.
        viewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        tabLayout = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        tabLayout.setViewPager(viewPager);
        tvHeaderName.setText("ABOUT US");

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Posted to the strip's message queue, so the listener is attached only after onCreate
        // returns; its three callbacks have empty bodies.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }

        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The context check keeps an older instance's destroy from clearing a pager that a newer
        // AboutTab has since stored here.
        if (viewPager != null && viewPager.getContext() == this) {
            viewPager = null;
        }
    }

    class MyAdapter extends FragmentPagerAdapter{

        public MyAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Return fragment with respect to Position .
         */

        @Override
        public Fragment getItem(int position)
        {
            // Position 0 yields the about-us page and 1 the terms page; any other position gets
            // null.
            switch (position){
                case 0 : return new AboutUsFragment();
                case 1 : return new TermOfUseFragment();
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

            // Titles use the same positions as getItem, so each tab label lines up with its
            // fragment.
            switch (position){
                case 0 :
                    return "ABOUT US";
                case 1 :
                    return "TERM OF USE";
            }
            return null;
        }
    }

}
