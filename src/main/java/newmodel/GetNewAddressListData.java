/*
 * Holds the address list reply: an outcome flag, two strings and a list of address rows. Each row
 * keeps its id, default flag, names, numbers, address text and position as strings, so any
 * comparison or arithmetic needs the caller to parse them first.
 */
package newmodel;

import java.util.List;

/**
 * Reply of /mv/getnewaddresslist (method "getNewAddressList"): the customer's saved addresses
 * with their position. type is "1" for the default address, "0" otherwise.
 */
public class GetNewAddressListData {

    private boolean result;
    private String method;
    private String message;
    /**
     * Null until set; an empty list and a null one both leave no rows, and callers need to guard
     * against both.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Text id of the row; compare it with equals, not ==, since it is a String.
         */
        private String adrs_id;
        /**
         * Held as a String, so the check reads "1".equals(type), which also stays false, without a
         * crash, when type is null.
         */
        private String type;
        private String cus_name;
        private String contacts;
        private String alter_contacts;
        private String full_address;
        /**
         * Kept as text, so a pin code with a leading zero keeps all its digits.
         */
        private String pincode;
        private String landmark;
        /**
         * Latitude and longitude are text; Double.parseDouble("12.5") gives 12.5, while a null
         * value throws NullPointerException and a blank one NumberFormatException.
         */
        private String latitude;
        private String longitude;

        public String getAdrs_id() {
            return adrs_id;
        }

        public void setAdrs_id(String adrs_id) {
            this.adrs_id = adrs_id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getCus_name() {
            return cus_name;
        }

        public void setCus_name(String cus_name) {
            this.cus_name = cus_name;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getAlter_contacts() {
            return alter_contacts;
        }

        public void setAlter_contacts(String alter_contacts) {
            this.alter_contacts = alter_contacts;
        }

        public String getFull_address() {
            return full_address;
        }

        public void setFull_address(String full_address) {
            this.full_address = full_address;
        }

        public String getPincode() {
            return pincode;
        }

        public void setPincode(String pincode) {
            this.pincode = pincode;
        }

        public String getLandmark() {
            return landmark;
        }

        public void setLandmark(String landmark) {
            this.landmark = landmark;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }
    }
}
