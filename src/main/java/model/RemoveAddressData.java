/*
 * Holds the delete-address reply's method tag and message; there is no result flag or status code,
 * so only the message carries the outcome.
 */
package model;

/**
 * Reply of /mv/deleteaddress (method "deleteAddress"): its message.
 */
public class RemoveAddressData {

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
