/*
 * Holds a list of saved product entries alongside a result flag and method and message strings.
 * Each DataBean carries wish_id, cus_id, product_id and timestamp together with product fields
 * such as title, images, prices, size and tax. All of these are Strings reached through getter and
 * setter pairs. Nothing is validated or derived: values come back exactly as set, unset fields
 * read null, and result reads false.
 */
package model;

import java.util.List;

public class WishlistData {

    private boolean result;
    private String method;
    private String message;
    /**
     * Null until setData is called; the getter returns this same reference, so changes made
     * through it alter this object.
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

    /**
     * Keeps the caller's list without copying, so later changes to that list are visible through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * wish_id, cus_id, product_id and timestamp appear here but not in
     * TopCategoryProductData.DataBean. The remaining fields share that class's names, but the two
     * types have no common supertype, so converting between them is field by field.
     */
    public static class DataBean {

        private String wish_id;
        private String cus_id;
        private String product_id;
        private String timestamp;
        private String child_pro_id;
        private String distri_id;
        private String parent_cat_id;
        private String product_title;
        private String product_img;
        /**
         * Both prices are text; compare them only after parsing, since as strings "90" sorts after
         * "100".
         */
        private String actual_price;
        private String mrp_price;
        private String product_size;
        private String tax;
        private String product_description;
        private String product_offer;
        private String product_howtouse;
        private String product_otherinfo;
        private String action;

        public String getProduct_item_img() {
            return product_item_img;
        }

        public void setProduct_item_img(String product_item_img) {
            this.product_item_img = product_item_img;
        }

        /**
         * Declared after its accessors; Java resolves fields regardless of member order, so the
         * getter and setter above read and write this field.
         */
        private String  product_item_img;

        public String getWish_id() {
            return wish_id;
        }

        public void setWish_id(String wish_id) {
            this.wish_id = wish_id;
        }

        public String getCus_id() {
            return cus_id;
        }

        public void setCus_id(String cus_id) {
            this.cus_id = cus_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getChild_pro_id() {
            return child_pro_id;
        }

        public void setChild_pro_id(String child_pro_id) {
            this.child_pro_id = child_pro_id;
        }

        public String getDistri_id() {
            return distri_id;
        }

        public void setDistri_id(String distri_id) {
            this.distri_id = distri_id;
        }

        public String getParent_cat_id() {
            return parent_cat_id;
        }

        public void setParent_cat_id(String parent_cat_id) {
            this.parent_cat_id = parent_cat_id;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getActual_price() {
            return actual_price;
        }

        public void setActual_price(String actual_price) {
            this.actual_price = actual_price;
        }

        public String getMrp_price() {
            return mrp_price;
        }

        public void setMrp_price(String mrp_price) {
            this.mrp_price = mrp_price;
        }

        public String getProduct_size() {
            return product_size;
        }

        public void setProduct_size(String product_size) {
            this.product_size = product_size;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getProduct_description() {
            return product_description;
        }

        public void setProduct_description(String product_description) {
            this.product_description = product_description;
        }

        public String getProduct_offer() {
            return product_offer;
        }

        public void setProduct_offer(String product_offer) {
            this.product_offer = product_offer;
        }

        public String getProduct_howtouse() {
            return product_howtouse;
        }

        public void setProduct_howtouse(String product_howtouse) {
            this.product_howtouse = product_howtouse;
        }

        public String getProduct_otherinfo() {
            return product_otherinfo;
        }

        public void setProduct_otherinfo(String product_otherinfo) {
            this.product_otherinfo = product_otherinfo;
        }

        public String getAction() {
            return action;
        }

        /**
         * Assigns the given value unchanged, null included, like every other setter in this class.
         */
        public void setAction(String action) {
            this.action = action;
        }
    }
}
