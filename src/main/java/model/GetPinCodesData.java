/*
 * Holds the served pin codes as one comma-separated string, along with the outcome flag, the
 * method tag and a message.
 */
package model;

/**
 * Reply of /mv/getpincode (method "getpinCode"): the served pin codes, comma separated.
 */
public class GetPinCodesData {

    private boolean result;
    private String method;
    private String message;
    /**
     * A single string, not a list, so a caller splits it on commas; "110001,110002" gives two
     * codes, and any spaces after the commas stay in the pieces unless they are trimmed.
     */
    private String allpincode;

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

    public String getAllpincode() {
        return allpincode;
    }

    public void setAllpincode(String allpincode) {
        this.allpincode = allpincode;
    }
}
