/*
 * Callback contract for a view click and for quantity steps up or down at a list position.
 */
package interfaces;

public interface ItemAdapterClick {
    void onClick(int viewId);
    void onPlusClick(int position, int count);
    void onMinusClick(int position, int count);
}
