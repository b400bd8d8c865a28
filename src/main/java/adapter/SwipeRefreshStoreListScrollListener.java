/*
 * Drives pull-to-refresh and page loading for a scrolled list through one scroll listener. Each
 * scroll event enables the SwipeRefreshLayout only when the first item is completely visible. When
 * the visible range reaches the last item, loadMoreItems is called, unless the subclass reports
 * that a load is running or that the last page has already been reached.
 */
package adapter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public abstract class SwipeRefreshStoreListScrollListener extends RecyclerView.OnScrollListener
{
    private static final int DIRECTION_UP = -1;

    protected abstract void loadMoreItems();

    LinearLayoutManager linearLayoutManager;
    public abstract boolean isLastPage();

    public abstract boolean isLoading();

    private final SwipeRefreshLayout refreshLayout;

    public SwipeRefreshStoreListScrollListener(LinearLayoutManager layoutManager, SwipeRefreshLayout swipeRefreshLayout) {
        this.linearLayoutManager  = layoutManager;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy)
    {
        super.onScrolled(recyclerView, dx, dy);
        // findFirstCompletelyVisibleItemPosition returns 0 only when the top row is fully on
        // screen, so pulling to refresh is blocked mid-list.
        this.refreshLayout.setEnabled(linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0);

        int visibleItemCount = linearLayoutManager.getChildCount();
        int totalItemCount = linearLayoutManager.getItemCount();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

        if (!isLoading() && !isLastPage())
        {
            // For example, with 4 visible rows from position 6 and 10 items in total, 4 + 6 = 10
            // reaches the end and a load starts. At position 5 the sum is 9, so nothing happens.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0)
            {
                loadMoreItems();
            }
        }
    }

    /**
     * Declared for subclasses; onScrolled does not use it.
     */
    public abstract int getTotalPageCount();

}
