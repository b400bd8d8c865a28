package model;

/**
 * Reply of /mv/addCustomerFeedback. Only its method is read.
 */
public class AddFeedbackData {

    private String method;

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }
}
