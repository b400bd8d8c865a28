package model;

/**
 * Reply of /mv/addtocart (method "addToCart"): the outcome, the quantity now in the cart for the
 * product, the number of cart lines and the cart total as text.
 */
public class AddToCartData {

    private boolean result;
    private String method;
    private String message;
    private int prodcut_quantity;
    private int cart_count;
    private String totalCartAmount;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getProdcut_quantity() {
        return prodcut_quantity;
    }

    public void setProdcut_quantity(int prodcut_quantity) {
        this.prodcut_quantity = prodcut_quantity;
    }

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public String getTotalCartAmount() {
        return totalCartAmount;
    }

    public void setTotalCartAmount(String totalCartAmount) {
        this.totalCartAmount = totalCartAmount;
    }
}
