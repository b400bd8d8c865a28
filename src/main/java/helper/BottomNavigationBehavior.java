/*
 * Slides a BottomNavigationView off the bottom edge while nested content scrolls down and back
 * into place while it scrolls up, as a CoordinatorLayout behavior. Only vertical nested scrolls
 * are accepted, and each pre-scroll step picks the direction from the sign of dy.
 */
package helper;

import android.content.Context;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BottomNavigationBehavior extends CoordinatorLayout.Behavior<BottomNavigationView> {

    public BottomNavigationBehavior() {
        super();
    }

    public BottomNavigationBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, BottomNavigationView child, View dependency) {
        return dependency instanceof FrameLayout;
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout parent, BottomNavigationView child,
                                       View directTargetChild, View target, int nestedScrollAxes, int type) {
        // This is an equality test, not a bit test, so a scroll reporting both axes is refused and
        // no pre-scroll calls follow for it.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, BottomNavigationView child,
                                  View target, int dx, int dy, int[] consumed, int type) {

        // A dy of zero changes nothing, and consumed is never written, so the scroll still reaches
        // the content.
        if (dy < 0) {
            showBottomNavigationView(child);

        } else if (dy > 0) {
            hideBottomNavigationView(child);
        }
    }

    private void hideBottomNavigationView(BottomNavigationView view) {
        // Translating by the full height moves the bar just out of view; each call starts a new
        // animation from the current offset.
        view.animate().translationY(view.getHeight());
    }

    private void showBottomNavigationView(BottomNavigationView view) {
        view.animate().translationY(0);
    }
}
