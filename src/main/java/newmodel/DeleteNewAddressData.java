/*
 * Holds the address deletion reply's method and message as plain strings; there is no outcome
 * flag, so within this class only the message tells the result.
 */
package newmodel;

/**
 * Reply of /mv/deletenewaddress (method "deleteNewAddress"): its message.
 */
public class DeleteNewAddressData {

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
