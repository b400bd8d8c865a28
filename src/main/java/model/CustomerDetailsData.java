package model;

/**
 * Reply of /mv/getcustomerdetails (method "get_deailts"): the account rows of a login reply and
 * the number of lines in the customer's cart.
 */
public class CustomerDetailsData extends LoginData {

    private int cart_count;

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }
}
