/*
 * Stand-in for the Autocomplete library (com.otaliastudios.autocomplete), not the library itself.
 * While the EditText holds text, each change goes to the presenter's onQuery and the presenter's view is shown in a
 * PopupWindow under the field; an item the presenter dispatches goes to the callback, and the popup closes when the
 * callback returns true. An empty field closes the popup.
 */
package com.otaliastudios.autocomplete;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

public class Autocomplete<T> {

    private final EditText source;
    private final AutocompleteCallback<T> callback;
    private final PopupWindow popup;
    private boolean dispatching;

    private Autocomplete(Builder<T> builder) {
        source = builder.source;
        callback = builder.callback;
        builder.presenter.attach(this);
        popup = new PopupWindow(builder.presenter.getView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(builder.background);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            popup.setElevation(builder.elevation * source.getResources().getDisplayMetrics().density);
        }
        popup.setOutsideTouchable(true);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (callback != null) callback.onPopupVisibilityChanged(false);
            }
        });
        final AutocompletePresenter<T> presenter = builder.presenter;
        source.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (dispatching) return;
                if (s.length() == 0) {
                    popup.dismiss();
                    return;
                }
                presenter.onQuery(s);
                if (!popup.isShowing() && source.getWindowToken() != null) {
                    popup.setWidth(source.getWidth());
                    popup.showAsDropDown(source);
                    if (callback != null) callback.onPopupVisibilityChanged(true);
                }
            }
        });
    }

    void onItemClicked(T item) {
        dispatching = true;
        boolean dismiss = callback == null || callback.onPopupItemClicked(source.getText(), item);
        dispatching = false;
        if (dismiss) popup.dismiss();
    }

    public static <T> Builder<T> on(EditText source) {
        return new Builder<T>(source);
    }

    public static class Builder<T> {
        private final EditText source;
        private float elevation;
        private Drawable background;
        private AutocompletePresenter<T> presenter;
        private AutocompleteCallback<T> callback;

        private Builder(EditText source) {
            this.source = source;
        }

        /** Popup elevation in dp. */
        public Builder<T> with(float elevation) {
            this.elevation = elevation;
            return this;
        }

        public Builder<T> with(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder<T> with(AutocompletePresenter<T> presenter) {
            this.presenter = presenter;
            return this;
        }

        public Builder<T> with(AutocompleteCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public Autocomplete<T> build() {
            if (source == null) throw new RuntimeException("Autocomplete needs a source EditText.");
            if (presenter == null) throw new RuntimeException("Autocomplete needs a presenter.");
            return new Autocomplete<T>(this);
        }
    }
}
