package model;

import java.util.List;

/**
 * Reply of /mv/removetowishlist (method "removeToWishlist"): its message and the wishlist rows
 * left, of which only the count is read.
 */
public class RemoveWishlistData {

    private String method;
    private String message;
    private List<?> data;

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

    public List<?> getData() {
        return data;
    }

    public void setData(List<?> data) {
        this.data = data;
    }
}
