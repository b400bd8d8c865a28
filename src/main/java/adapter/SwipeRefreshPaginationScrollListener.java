/*
 * Enables pull-to-refresh only while the first list item is fully visible, and asks the subclass
 * to load the next page once the end of the list comes into view. On every scroll it reads the
 * counts from the LinearLayoutManager, then checks isLoading and isLastPage before it calls
 * loadMoreItems. Subclasses supply those callbacks and getTotalPageCount.
 */
package adapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class SwipeRefreshPaginationScrollListener extends RecyclerView.OnScrollListener
{
    private static final int DIRECTION_UP = -1;

    protected abstract void loadMoreItems();

       LinearLayoutManager layoutManager;
    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    private final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshPaginationScrollListener(LinearLayoutManager layoutManager, SwipeRefreshLayout swipeRefreshLayout) {
        this.layoutManager = layoutManager;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // Refresh is only possible at the very top. When item 0 is partly scrolled away the call
        // returns another position, and the refresh layout is disabled.
        this.refreshLayout.setEnabled(layoutManager.findFirstCompletelyVisibleItemPosition() == 0);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage())
        {
            // For example, 5 visible rows starting at position 15 with 20 items in total gives 20
            // >= 20, which triggers a load. An empty list reports a first position of -1, which
            // fails the second test.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0)
            {
                loadMoreItems();
            }
        }
    }

    /**
     * The scroll logic here never calls this; it is left for subclasses and callers.
     */
    public abstract int getTotalPageCount();

}
