/*
 * Holds one page of the store listing: the method tag, a message, a text status code, the page
 * counters, and one DataBean per store. There is no boolean result here, so success is read from
 * status_code, where "500" means no stores were found. total_page is an int while current_page is
 * text, so current_page must be parsed before the two can be compared. For example, with
 * total_page 3 and current_page "2", one page remains.
 */
package model;

import java.util.List;

/**
 * Reply of /mv/allproductslisting (method "allProductsListing"): one page of stores near the
 * customer. status_code is text ("500" when there is none); total_page counts the pages.
 */
public class GetAllProductsListData {

    private String method;
    private String message;
    /**
     * Kept as text, so it must be compared with equals against "500", not with ==.
     */
    private String status_code;
    /**
     * Reads zero when it was never set, so a test of the current page below the total fails at
     * once, even on page 1.
     */
    private int total_page;
    private String current_page;
    /**
     * Null until it is set; getData returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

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

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One store, with its distance and counts kept as text, such as total_products "12". These
     * must be parsed before sorting or summing, because a text sort places "12" before "9".
     */
    public static class DataBean {

        private String distri_id;
        private String business_name;
        private String business_type;
        private String logo_url;
        private String about_us;
        private String total_distance;
        private String total_products;
        private String total_reviews;
        private String is_close;

        public String getDistri_id() {
            return distri_id;
        }

        public void setDistri_id(String distri_id) {
            this.distri_id = distri_id;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getTotal_distance() {
            return total_distance;
        }

        public void setTotal_distance(String total_distance) {
            this.total_distance = total_distance;
        }

        public String getTotal_products() {
            return total_products;
        }

        public void setTotal_products(String total_products) {
            this.total_products = total_products;
        }

        public String getTotal_reviews() {
            return total_reviews;
        }

        public void setTotal_reviews(String total_reviews) {
            this.total_reviews = total_reviews;
        }

        public String getIs_close() {
            return is_close;
        }

        public void setIs_close(String is_close) {
            this.is_close = is_close;
        }
    }
}
