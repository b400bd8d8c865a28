package com.selbeno.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selbeno.R;

/**
 * The views of post_search_layout that ProductSearch uses.
 */
public class PostSearchLayoutBinding extends ViewDataBinding {

    public final RecyclerView recyPostSearch;

    private PostSearchLayoutBinding(View root) {
        super(root);
        recyPostSearch = root.findViewById(R.id.recyPostSearch);
    }

    public static PostSearchLayoutBinding bind(View view) {
        return new PostSearchLayoutBinding(view);
    }
}
