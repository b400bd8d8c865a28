/*
 * Feeds a ViewPager of home banners, one page per HomeBannerBean. Each page is inflated from
 * bannerlayout_new, and its image is loaded center-cropped with Glide. A tap opens a store screen
 * chosen by the banner's business category type, passing the publisher id as "store_id". The
 * inflated root is also the key object for its page, which isViewFromObject and destroyItem depend
 * on.
 */
package adapter.banneradapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.selbeno.R;

import java.util.List;

import newmodel.HomeListData;

import quasanex.StoreBookingDetailsActivity;
import quasanex.StoreDetailsActivity;

public class MyCustomPagerAdapter extends PagerAdapter {
    Context context;
    LayoutInflater layoutInflater;
    int[] images;
    List<HomeListData.HomeBannerBean> homeBannerBeanList;

    public MyCustomPagerAdapter(Context context, List<HomeListData.HomeBannerBean> list) {
        this.context = context;
        this.homeBannerBeanList = list;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return homeBannerBeanList.size();
    }

    /**
     * The page key is the inflated view itself, so identity comparison is enough; the cast
     * requires the layout's root to be a LinearLayout.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = layoutInflater.inflate(R.layout.bannerlayout_new, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.imv_product);
        Glide.with(context).load(homeBannerBeanList.get(position).getBanner_img()).apply(RequestOptions.centerCropTransform()).into(imageView);
        container.addView(view);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type "0" opens StoreDetailsActivity, "2" does nothing, and any other value opens
                // StoreBookingDetailsActivity; a null type throws NullPointerException here.
                if (homeBannerBeanList.get(position).getBuss_cate_type().equals("0")) {
                    Intent intent = new Intent(context, StoreDetailsActivity.class);
                    intent.putExtra("store_id", homeBannerBeanList.get(position).getPublisher_id());
                    context.startActivity(intent);
                } else if (!homeBannerBeanList.get(position).getBuss_cate_type().equals("2")) {
                    Intent intent = new Intent(context, StoreBookingDetailsActivity.class);
                    intent.putExtra("store_id", homeBannerBeanList.get(position).getPublisher_id());
                    context.startActivity(intent);
                }
            }
        });

        return view;
    }

    /**
     * Removes the view that instantiateItem returned as this page's key.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
