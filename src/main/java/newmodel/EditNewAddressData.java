/*
 * Matches the add-address reply in shape: an outcome flag and two strings, set and read with no
 * checks.
 */
package newmodel;

/**
 * Reply of /mv/editnewaddress (method "editNewAddress"): the outcome and its message.
 */
public class EditNewAddressData {

    /**
     * Defaults to false when never set, so a missing flag reads the same as an explicit false.
     */
    private boolean result;
    private String method;
    private String message;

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
}
