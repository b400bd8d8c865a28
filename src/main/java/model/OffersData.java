/*
 * Holds the offers reply: an outcome flag, the method tag, a message, and one DataBean per offer,
 * all stored and returned without change.
 */
package model;

import java.util.List;

/**
 * Reply of /mv/getCusOffersList (method "getCusOffersList"): the offers with their banners and codes.
 */
public class OffersData {

    /**
     * Stays false unless it is set, so a reply without this value reads as a failure.
     */
    private boolean result;
    private String method;
    private String message;
    /**
     * Null until it is set; getData returns the stored list itself, not a copy, so a caller's
     * edits reach this reply.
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
     * One offer, whose title, code and banner image reference are all kept as text and returned
     * exactly as they were set.
     */
    public static class DataBean {

        private String title;
        private String offer_code;
        private String banner_img;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOffer_code() {
            return offer_code;
        }

        public void setOffer_code(String offer_code) {
            this.offer_code = offer_code;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }
    }
}
