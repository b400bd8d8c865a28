package model;

/**
 * Reply of /mv/storedetails. Only its method is read.
 */
public class GetStoreDetailsData {

    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
