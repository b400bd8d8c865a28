package model;

/**
 * The quantity and line price a basket keeps for one cart line while the customer changes it,
 * built by hand. The price is set from quantity times unit price and read back in whole rupees.
 */
public class HaveSomeCartItemData {

    private int itemID;
    private int itemCount;
    private float itemPrice;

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

    public int getItemPrice() {
        return Math.round(itemPrice);
    }

    public void setItemPrice(float itemPrice) {
        this.itemPrice = itemPrice;
    }
}
