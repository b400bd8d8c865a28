package model;

/**
 * Reply of /mv/addtowishlist (method "addToWishList"): its message.
 */
public class AddToWishListData {

    private String method;
    private String message;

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
}
