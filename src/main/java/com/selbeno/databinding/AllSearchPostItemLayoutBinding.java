package com.selbeno.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.selbeno.R;

/**
 * The views of all_search_post_item_layout that AllSearch uses.
 */
public class AllSearchPostItemLayoutBinding extends ViewDataBinding {

    public final RecyclerView recyPeopleSearch;
    public final RecyclerView recyPostSearch;
    public final RecyclerView recyVouchersSearch;
    public final RecyclerView recyCompanySearch;
    public final LinearLayout llNothingSearch;
    public final LinearLayout llSearchResult;

    private AllSearchPostItemLayoutBinding(View root) {
        super(root);
        recyPeopleSearch = root.findViewById(R.id.recyPeopleSearch);
        recyPostSearch = root.findViewById(R.id.recyPostSearch);
        recyVouchersSearch = root.findViewById(R.id.recyVouchersSearch);
        recyCompanySearch = root.findViewById(R.id.recyCompanySearch);
        llNothingSearch = root.findViewById(R.id.llNothingSearch);
        llSearchResult = root.findViewById(R.id.llSearchResult);
    }

    public static AllSearchPostItemLayoutBinding bind(View view) {
        return new AllSearchPostItemLayoutBinding(view);
    }
}
