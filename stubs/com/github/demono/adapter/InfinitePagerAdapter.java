/*
 * Stand-in for com.github.demono.adapter.InfinitePagerAdapter, not the library: a PagerAdapter whose pages are the
 * views getItemView makes; going round from the last page to the first is left to AutoScrollViewPager's cycle.
 */
package com.github.demono.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public abstract class InfinitePagerAdapter extends PagerAdapter {

    public abstract int getItemCount();

    public abstract View getItemView(int position, View convertView, ViewGroup container);

    @Override
    public int getCount() {
        return getItemCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getItemView(position, null, container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
