/*
 * Holds the outcome of a cart deletion as plain values, with no checking between them.
 */
package newmodel;

/**
 * Reply of /mv/deletecart (method "deleteCart"): the outcome and the number of cart lines left.
 */
public class DeleteCartData {

    private boolean result;
    private String method;
    private String message;
    /**
     * An int, so it reads 0 when never set; a reply whose deletion emptied the cart and one that
     * never set the count look the same.
     */
    private int cart_count;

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

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }
}
