/*
 * Shows search results on one screen with four lists: category results go in the people list and
 * product results in the post list, the vouchers list is a two-column staggered grid and the
 * company list a plain vertical list. The view binding is built in onCreateView and filled later
 * by updateAdapter. The last data passed in is kept so onResume can apply it again after the view
 * is rebuilt. The inner decoration spaces grid cells evenly.
 */
package fragment;

import adapter.CategorySearchAdapter;
import adapter.ProductsSearchAdapter;

import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selbeno.R;
import com.selbeno.databinding.AllSearchPostItemLayoutBinding;

import model.SearchItemData;

import org.json.JSONObject;

public class AllSearch extends Fragment {
    AllSearchPostItemLayoutBinding allSearchPostItemLayoutBinding;
    ProductsSearchAdapter productsSearchAdapter;
    CategorySearchAdapter categorySearchAdapter;
    JSONObject object;
    SearchItemData searchData;

    public AllSearch() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        allSearchPostItemLayoutBinding = DataBindingUtil.inflate(inflater, R.layout.all_search_post_item_layout, container, false);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        allSearchPostItemLayoutBinding.recyPeopleSearch.setLayoutManager(mLayoutManager);

         // A layout manager can serve only one RecyclerView, so a new one is made for each list.
         mLayoutManager = new LinearLayoutManager(getActivity());
        allSearchPostItemLayoutBinding.recyPostSearch.setLayoutManager(mLayoutManager);


        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        allSearchPostItemLayoutBinding.recyVouchersSearch.setLayoutManager(staggeredGridLayoutManager);

        int spanCount = 2; // 2 columns
        int spacing = getResources().getDimensionPixelSize(R.dimen.grid_layout_margin);
        boolean includeEdge = true;
        allSearchPostItemLayoutBinding.recyVouchersSearch.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        mLayoutManager = new LinearLayoutManager(getActivity());
        allSearchPostItemLayoutBinding.recyCompanySearch.setLayoutManager(mLayoutManager);

        return allSearchPostItemLayoutBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateAdapter(searchData);
    }

    /**
     * Must be called after onCreateView, since it writes to the binding. Non-null data replaces
     * both adapters and shows the result layout; null shows the nothing-found layout instead. Only
     * the category and product lists get adapters here.
     */
    public void updateAdapter(SearchItemData searchItemData) {

        searchData = searchItemData;

        if (searchData != null) {


            categorySearchAdapter = new CategorySearchAdapter(getActivity(), searchData.getCategory());
            allSearchPostItemLayoutBinding.recyPeopleSearch.setAdapter(categorySearchAdapter);
            allSearchPostItemLayoutBinding.llNothingSearch.setVisibility(View.GONE);
            allSearchPostItemLayoutBinding.llSearchResult.setVisibility(View.VISIBLE);

            productsSearchAdapter = new ProductsSearchAdapter(getActivity(), searchData.getProduct());
            allSearchPostItemLayoutBinding.recyPostSearch.setAdapter(productsSearchAdapter);
            allSearchPostItemLayoutBinding.llNothingSearch.setVisibility(View.GONE);
            allSearchPostItemLayoutBinding.llSearchResult.setVisibility(View.VISIBLE);


        } else {
            Log.e("AllSearch", "nothing-search");
            allSearchPostItemLayoutBinding.llNothingSearch.setVisibility(View.VISIBLE);
            allSearchPostItemLayoutBinding.llSearchResult.setVisibility(View.GONE);
        }
    }


    /**
     * Spreads the spacing so that every column in a grid ends up the same width. Each position is
     * mapped to a column by position % spanCount.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            // With edges, the outer sides get the full spacing and the inner sides split it.
            // Worked with spanCount 2 and spacing 15: column 0 gets left 15 and right 7; column 1
            // gets left 15 - 7 = 8 and right 15; the middle gap is 7 + 8 = 15. Only the first row
            // gets a top inset, and every cell gets a bottom one.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges, the outer sides get nothing. With spanCount 2 and spacing 15:
                // column 0 gets left 0 and right 15 - 7 = 8; column 1 gets left 7 and right 0;
                // every row after the first gets the spacing on top.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }

    }

}
