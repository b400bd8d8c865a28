/*
 * Holds the booking reply's method and message as plain strings with no checking; either reads
 * null until set.
 */
package newmodel;

/**
 * Reply of /mv/booking (method "bookingAPI"): its message.
 */
public class BookingRequestData {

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
