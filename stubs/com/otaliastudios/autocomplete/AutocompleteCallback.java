/*
 * Stand-in for com.otaliastudios.autocomplete.AutocompleteCallback, not the library: told of a picked item (return
 * true to close the popup) and of the popup showing or hiding.
 */
package com.otaliastudios.autocomplete;

import android.text.Editable;

public interface AutocompleteCallback<T> {

    boolean onPopupItemClicked(Editable editable, T item);

    void onPopupVisibilityChanged(boolean shown);
}
