/*
 * Stand-in for the data-binding runtime's ViewDataBinding (android.databinding), not the library: the base of the
 * app's hand-written binding classes, holding the root view.
 */
package android.databinding;

import android.view.View;

public abstract class ViewDataBinding {

    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
