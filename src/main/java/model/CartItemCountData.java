package model;

/**
 * The quantity a product list keeps for one product while the customer changes it, built by hand.
 */
public class CartItemCountData {

    private int itemID;
    private int itemCount;

    public int getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
