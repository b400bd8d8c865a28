package model;

/**
 * Reply of /mv/addcustomersupport. Only its method is read.
 */
public class AddCustomerSupportData {

    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
