/*
 * Shows four copies of one drawable in an auto-scrolling pager. The neighbouring banners peek in
 * at the sides. MyCustomPagerAdapter inflates one banner layout per page, adds it to the pager and
 * removes it again, and tapping a banner toasts its 1-based page number. MyAdapter is a second,
 * list-based adapter whose item count is the list size.
 */
package com.selbeno;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.github.demono.AutoScrollViewPager;
import com.github.demono.adapter.InfinitePagerAdapter;

import java.util.List;

public class AutoScrollActivity extends AppCompatActivity {
    View rootview;
    private List<String> arrBannerImgList;

    /**
     * Four entries give four pages, because getCount returns this array's length.
     */
    int[] images = {R.drawable.snow, R.drawable.snow, R.drawable.snow, R.drawable.snow};

    MyCustomPagerAdapter myCustomPagerAdapter;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_scroll_layout);

        AutoScrollViewPager viewPager = (AutoScrollViewPager) findViewById(R.id.viewPager_Banner);

        myCustomPagerAdapter = new MyCustomPagerAdapter(this, images);
        viewPager.setAdapter(myCustomPagerAdapter);

        // With clipping off, the 20 px side padding leaves room for the previous and next pages to
        // show. setPageMargin puts 5 px between pages.
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(5);
        viewPager.setPadding(20, 0, 20, 0);
        viewPager.setCurrentItem(0);
        viewPager.startAutoScroll();
        viewPager.setCycle(true);
         viewPager.startAutoScroll();
    }

    public class MyAdapter extends InfinitePagerAdapter {
        private List<String> arrBannerImgList;

        public MyAdapter(List<String> arrBannerImgList) {
            this.arrBannerImgList = arrBannerImgList;
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero pages instead of throwing.
            return arrBannerImgList == null ? 0 : arrBannerImgList.size();
        }

        @Override
        public View getItemView(final int position, View convertView, ViewGroup container) {
            return rootview;
        }
    }



    public class MyCustomPagerAdapter extends PagerAdapter {

        Context context;
        int[] images;
        LayoutInflater layoutInflater;


        public MyCustomPagerAdapter(Context context, int[] postersImages) {
            this.context = context;
            this.images = postersImages;
            layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return images.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The cast requires bannerlayout's root view to be a ConstraintLayout; any other root
            // type throws ClassCastException here and in destroyItem.
            return view == ((ConstraintLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflated without attaching so the view can be added explicitly below; the same view
            // is returned as the page's key object.
            View itemView = layoutInflater.inflate(R.layout.bannerlayout, container, false);


            ImageView imageView = (ImageView) itemView.findViewById(R.id.imv_product);
            imageView.setImageResource(images[position]);
            container.addView(itemView);

            //listening to image click
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is 0-based, so the first banner reports "you clicked image 1".
                    Toast.makeText(context, "you clicked image " + (position + 1), Toast.LENGTH_LONG).show();
                }
            });

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view that instantiateItem added and returned for this page.
            container.removeView((ConstraintLayout) object);


        }
    }
}
