/*
 * Stand-in for AutoScrollViewPager (com.github.demono), not the library itself: a support ViewPager that moves to
 * the next page every five seconds on a Handler once startAutoScroll is called. With setCycle(true) the last page
 * is followed by the first; without it the pager stops at the last page. A touch holds it back for one interval.
 */
package com.github.demono;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class AutoScrollViewPager extends ViewPager {

    private static final long INTERVAL_MS = 5000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean cycle;
    private boolean autoScroll;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int item = getCurrentItem() + 1;
                if (item < adapter.getCount()) {
                    setCurrentItem(item, true);
                } else if (cycle) {
                    setCurrentItem(0, true);
                }
            }
            schedule();
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScroll = true;
        schedule();
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    private void schedule() {
        handler.removeCallbacks(next);
        if (autoScroll) handler.postDelayed(next, INTERVAL_MS);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(next);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
