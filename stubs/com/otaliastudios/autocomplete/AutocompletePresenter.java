/*
 * Stand-in for com.otaliastudios.autocomplete.AutocompletePresenter, not the library: gives the popup its view,
 * filters it on each query, and hands a picked item to the Autocomplete through dispatchClick.
 */
package com.otaliastudios.autocomplete;

import android.content.Context;
import android.view.View;

public abstract class AutocompletePresenter<T> {

    private final Context context;
    private Autocomplete<T> host;

    public AutocompletePresenter(Context context) {
        this.context = context;
    }

    protected final Context getContext() {
        return context;
    }

    protected abstract View getView();

    protected abstract void onQuery(CharSequence query);

    protected final void dispatchClick(T item) {
        if (host != null) host.onItemClicked(item);
    }

    void attach(Autocomplete<T> host) {
        this.host = host;
    }
}
