/*
 * Holds the details of one child product together with a list of PacksizeBean options and a list
 * of IsCartBean entries. Unlike the cart listing, data here is a single DataBean rather than a
 * list, and cart_count is a primitive int that reads 0 when never set. The nested classes are
 * independent: no method links a pack size to a cart entry, and any matching of
 * IsCartBean.pcksize_id against PacksizeBean.psize_id is a string comparison done by the caller.
 * All getters return stored references and all setters overwrite them without copying or checks.
 */
package model;

import java.util.List;

public class GetChildProductDetailData {

    /**
     * Primitive, so it is false until set, the same as an explicit false.
     */
    private boolean result;
    private String method;
    private String message;
    /**
     * An int, unlike the string amounts elsewhere. 0 is both the default and a real value, so it
     * cannot signal that the count was absent.
     */
    private int cart_count;
    /**
     * A single object that may be null. Calling getData().getProduct_title() throws
     * NullPointerException when it was never set.
     */
    private DataBean data;
    /**
     * packsize and isCart are stored by reference, and each may be null or empty independently of
     * the other.
     */
    private List<PacksizeBean> packsize;
    private List<IsCartBean> isCart;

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

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the held list, so changes made through it alter this object.
     */
    public List<PacksizeBean> getPacksize() {
        return packsize;
    }

    public void setPacksize(List<PacksizeBean> packsize) {
        this.packsize = packsize;
    }

    public List<IsCartBean> getIsCart() {
        return isCart;
    }

    /**
     * Keeps the caller's list itself; no defensive copy is made.
     */
    public void setIsCart(List<IsCartBean> isCart) {
        this.isCart = isCart;
    }

    /**
     * Product detail for one child product. It has product_item_img1 and inventory, which the cart
     * row class lacks, and no cart fields such as cart_id or final_quantity.
     */
    public static class DataBean {

        private String child_pro_id;
        private String distri_id;
        private String parent_cat_id;
        private String product_title;
        private String product_img;
        /**
         * product_item_img and product_item_img1 are two separate image strings. Neither falls
         * back to the other or to product_img when unset.
         */
        private String product_item_img;
        private String product_item_img1;
        private String actual_price;
        private String mrp_price;
        private String product_size;
        /**
         * Stored as text and never applied to any price here; any tax arithmetic on actual_price
         * is left to the caller.
         */
        private String tax;
        private String product_description;
        private String product_offer;
        private String product_howtouse;
        private String product_otherinfo;
        private String action;
        private String is_customize;
        /**
         * A stock figure held as text. Checking that a quantity fits means parsing both, for
         * example "3" against "5" gives 3 <= 5, and parsing fails on null or non-numeric text.
         */
        private String inventory;
        private String timestamp;

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public String getProduct_item_img1() {
            return product_item_img1;
        }

        public void setProduct_item_img1(String product_item_img1) {
            this.product_item_img1 = product_item_img1;
        }

        public String getProduct_item_img() {
            return product_item_img;
        }

        public void setProduct_item_img(String product_item_img) {
            this.product_item_img = product_item_img;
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

        public void setAction(String action) {
            this.action = action;
        }

        public String getIs_customize() {
            return is_customize;
        }

        public void setIs_customize(String is_customize) {
            this.is_customize = is_customize;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * One pack size option, identified by psize_id. The child id is spelled child_prod_id here and
     * child_pro_id in DataBean, so code copying between them must use the right accessor. Nothing
     * checks that the two values agree.
     */
    public static class PacksizeBean {

        private String psize_id;
        private String distri_id;
        private String parent_prod_id;
        private String child_prod_id;
        private String product_title;
        private String product_description;
        private String product_img;
        private String product_item_img;
        private String product_size;
        /**
         * Both prices are strings and are not compared with each other or with DataBean's prices.
         */
        private String actual_price;
        private String mrp_price;
        /**
         * Named offer here but product_offer in DataBean; they are unrelated fields.
         */
        private String offer;
        private String action;

        public String getProduct_item_img() {
            return product_item_img;
        }

        public void setProduct_item_img(String product_item_img) {
            this.product_item_img = product_item_img;
        }

        public String getPsize_id() {
            return psize_id;
        }

        public void setPsize_id(String psize_id) {
            this.psize_id = psize_id;
        }

        public String getDistri_id() {
            return distri_id;
        }

        public void setDistri_id(String distri_id) {
            this.distri_id = distri_id;
        }

        public String getParent_prod_id() {
            return parent_prod_id;
        }

        public void setParent_prod_id(String parent_prod_id) {
            this.parent_prod_id = parent_prod_id;
        }

        public String getChild_prod_id() {
            return child_prod_id;
        }

        public void setChild_prod_id(String child_prod_id) {
            this.child_prod_id = child_prod_id;
        }

        public String getProduct_title() {
            return product_title;
        }

        public void setProduct_title(String product_title) {
            this.product_title = product_title;
        }

        public String getProduct_description() {
            return product_description;
        }

        public void setProduct_description(String product_description) {
            this.product_description = product_description;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }

        public String getProduct_size() {
            return product_size;
        }

        public void setProduct_size(String product_size) {
            this.product_size = product_size;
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

        public String getOffer() {
            return offer;
        }

        public void setOffer(String offer) {
            this.offer = offer;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }
    }

    /**
     * Has the same seven fields as the leading fields of a cart row, but it is a separate class,
     * so instances cannot be assigned to CartListData.DataBean or the reverse.
     */
    public static class IsCartBean {

        private String cart_id;
        private String product_id;
        private String cus_id;
        /**
         * A quantity held as text, with no numeric range enforced; "0" or "-1" would be stored as
         * given.
         */
        private String final_quantity;
        private String total_payable_amt;
        private String created;
        /**
         * A plain string. No link to PacksizeBean.psize_id is enforced here.
         */
        private String pcksize_id;

        public String getCart_id() {
            return cart_id;
        }

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getCus_id() {
            return cus_id;
        }

        public void setCus_id(String cus_id) {
            this.cus_id = cus_id;
        }

        public String getFinal_quantity() {
            return final_quantity;
        }

        public void setFinal_quantity(String final_quantity) {
            this.final_quantity = final_quantity;
        }

        public String getTotal_payable_amt() {
            return total_payable_amt;
        }

        public void setTotal_payable_amt(String total_payable_amt) {
            this.total_payable_amt = total_payable_amt;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getPcksize_id() {
            return pcksize_id;
        }

        public void setPcksize_id(String pcksize_id) {
            this.pcksize_id = pcksize_id;
        }
    }
}
