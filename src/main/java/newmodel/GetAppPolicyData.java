/*
 * Wraps one list of text rows; each row carries the store name, a description, the about and terms
 * texts and a version string. Nothing here renders or cleans the HTML, so whoever reads a row
 * decides how to show it.
 */
package newmodel;

import java.util.List;

/**
 * Reply of /mv/getAppPolicy (method "getAppPolicy"): the store's texts as HTML in the first data row.
 */
public class GetAppPolicyData {

    private String method;
    private String message;
    /**
     * Readers take element 0; a null or empty list means there are no texts, and no method in this
     * class looks past the first row.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a plain string that reads null until set, so each text needs its own null
     * check before display.
     */
    public static class DataBean {

        private String business_name;
        private String description;
        private String about_us;
        private String term_of_use;
        private String about_version;

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getAbout_us() {
            return about_us;
        }

        public void setAbout_us(String about_us) {
            this.about_us = about_us;
        }

        public String getTerm_of_use() {
            return term_of_use;
        }

        public void setTerm_of_use(String term_of_use) {
            this.term_of_use = term_of_use;
        }

        public String getAbout_version() {
            return about_version;
        }

        public void setAbout_version(String about_version) {
            this.about_version = about_version;
        }
    }
}
