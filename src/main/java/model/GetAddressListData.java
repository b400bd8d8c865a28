/*
 * Holds the saved-address reply: an outcome flag, the method tag, a message, and one DataBean per
 * address. Values pass through unchanged, so finding the default address means scanning data for
 * the row whose type is "1".
 */
package model;

import java.util.List;

/**
 * Reply of /mv/getaddresslist (method "getAddressList"): the customer's saved addresses. type is
 * "1" for the default address, "0" otherwise.
 */
public class GetAddressListData {

    /**
     * Stays false unless it is set, so a reply without this value reads as a failure.
     */
    private boolean result;
    private String method;
    private String message;
    /**
     * Null until it is set; getData returns the stored list itself, so removing an entry there
     * removes it from this reply as well.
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

    /**
     * One saved address, with the id, the contact numbers and the pin code all kept as text rather
     * than numbers.
     */
    public static class DataBean {

        private String adrs_id;
        /**
         * A text flag rather than a boolean: only the exact string "1" matches, so "true" or " 1"
         * would not be taken as the default.
         */
        private String type;
        private String cus_name;
        private String contacts;
        private String alternate_contact;
        private String address;
        /**
         * Kept as text, so a code such as "011001" keeps its leading zero, which an int would
         * drop.
         */
        private String pin_code;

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

        public String getAlternate_contact() {
            return alternate_contact;
        }

        public void setAlternate_contact(String alternate_contact) {
            this.alternate_contact = alternate_contact;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPin_code() {
            return pin_code;
        }

        public void setPin_code(String pin_code) {
            this.pin_code = pin_code;
        }
    }
}
