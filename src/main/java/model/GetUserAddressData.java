/*
 * Holds one address reply: an int status code, a message, and a single DataBean rather than a
 * list. Success here is a number compared with 200, not the boolean result used by the other
 * replies.
 */
package model;

/**
 * Answer tagged "get_user_address": a numeric status code (200 is success), a message and one
 * address whose type is 1, 2 or 3.
 */
public class GetUserAddressData {

    /**
     * Reads zero when it was never set, and zero is not 200, so a reply without a code reads as a
     * failure.
     */
    private int status_code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String address1;
        private String address2;
        private String landmark;
        /**
         * Held as an int, so a type that was never set reads 0, which is none of the values 1, 2
         * or 3.
         */
        private int type;

        public String getAddress1() {
            return address1;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public String getAddress2() {
            return address2;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
