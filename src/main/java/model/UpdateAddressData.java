package model;

/**
 * Answer tagged "edit_user_address": a numeric status code (200 is success) and a message.
 */
public class UpdateAddressData {

    private int status_code;
    private String message;

    public int getStatus_code() {
        return status_code;
    }

    public void setStatus_code(int status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
