/*
 * Holds one parsed promo-code reply: an outcome flag, the method tag, a message, and a list of
 * DataBean rows with one row per code. The setters and getters only store and return values, so
 * nothing here turns the text fields into numbers or dates. A caller reads isResult and getData
 * once the reply has been filled.
 */
package model;

import java.util.List;

/**
 * Reply of /mv/promoslist (method "promosList"): the promo codes on offer. All values are text;
 * promo_expiry is a date and promo_usage "0" means the code is unused.
 */
public class CouponCodeListData {

    /**
     * A boolean that is never set stays false, so a reply without this value reads as a failure.
     */
    private boolean result;
    private String method;
    private String message;
    /**
     * Null until setData is called; getData returns the stored list itself, not a copy, so a
     * caller's edits to it change this reply.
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
     * One offered code with every value kept as text, so a caller must parse percent and
     * minimum_amount before any arithmetic; for example, percent "10" becomes the number 10 only
     * after parsing.
     */
    public static class DataBean {

        private String id;
        private String name;
        private String promo_code;
        private String short_description;
        private String percent;
        private String minimum_amount;
        private String promo_type;
        private String promo_expiry;
        /**
         * Compared as text, so only the exact string "0" matches; a value such as "00" or " 0"
         * would not equal it.
         */
        private String promo_usage;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPromo_code() {
            return promo_code;
        }

        public void setPromo_code(String promo_code) {
            this.promo_code = promo_code;
        }

        public String getShort_description() {
            return short_description;
        }

        public void setShort_description(String short_description) {
            this.short_description = short_description;
        }

        public String getPercent() {
            return percent;
        }

        public void setPercent(String percent) {
            this.percent = percent;
        }

        public String getMinimum_amount() {
            return minimum_amount;
        }

        public void setMinimum_amount(String minimum_amount) {
            this.minimum_amount = minimum_amount;
        }

        public String getPromo_type() {
            return promo_type;
        }

        public void setPromo_type(String promo_type) {
            this.promo_type = promo_type;
        }

        public String getPromo_expiry() {
            return promo_expiry;
        }

        public void setPromo_expiry(String promo_expiry) {
            this.promo_expiry = promo_expiry;
        }

        public String getPromo_usage() {
            return promo_usage;
        }

        public void setPromo_usage(String promo_usage) {
            this.promo_usage = promo_usage;
        }
    }
}
