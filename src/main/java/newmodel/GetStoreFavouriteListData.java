/*
 * Holds the favourite-store reply: an outcome flag, two strings and a list of store entries.
 */
package newmodel;

import java.util.List;

/**
 * Reply of /mv/getfavouritelist (method "getWishlistItem"): the favourite stores.
 */
public class GetStoreFavouriteListData {

    /**
     * Defaults to false when never set.
     */
    private boolean result;
    private String method;
    private String message;
    private List<StoreInfoBeanX> store_info;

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

    public List<StoreInfoBeanX> getStore_info() {
        return store_info;
    }

    public void setStore_info(List<StoreInfoBeanX> store_info) {
        this.store_info = store_info;
    }

    /**
     * Declares no fields, so an element of store_info exposes nothing through this class; only the
     * list's size can be read.
     */
    public static class StoreInfoBeanX {

    }
}
