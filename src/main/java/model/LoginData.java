/*
 * Holds a login reply as plain mutable data. The top level carries the outcome flag, status,
 * message and a shop_open_time string, plus two lists: data of DataBean account records and cart
 * of CartBean rows. Each CartBean flattens a cart row and its product details into one object,
 * where the product list replies nest cart rows under products. No method validates or converts
 * anything: getters return stored fields and setters overwrite them. Lists are kept by reference,
 * and unset fields read null or false.
 */
package model;

import java.util.List;

public class LoginData {

    /**
     * Outcome flag exposed through isResult, the JavaBeans accessor form for a primitive boolean;
     * defaults to false.
     */
    private boolean result;
    /**
     * status is a String named differently from the status_code field of GetOfferProductsListData,
     * so code reading both replies cannot share one accessor.
     */
    private String status;
    private String method;
    /**
     * Opening time kept as raw text; this class does no parsing or time handling, so callers must
     * interpret its format themselves.
     */
    private String shop_open_time;
    private String message;
    /**
     * data is a list even though it holds account records, so a caller wanting one record must
     * check for null and empty before taking index 0.
     */
    private List<DataBean> data;
    /**
     * Cart rows carried by the login reply; null until setCart is called, and possibly empty.
     */
    private List<CartBean> cart;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getShop_open_time() {
        return shop_open_time;
    }

    public void setShop_open_time(String shop_open_time) {
        this.shop_open_time = shop_open_time;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Both list getters return the stored reference, so changes made by a caller are seen by later
     * readers of this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<CartBean> getCart() {
        return cart;
    }

    /**
     * Stores the given list as is; passing null sets the cart field to null rather than leaving an
     * empty list.
     */
    public void setCart(List<CartBean> cart) {
        this.cart = cart;
    }

    /**
     * One account record. All eighteen fields are Strings, including is_deleted and verify, so
     * checks on them compare text and must treat null as unset.
     */
    public static class DataBean {

        /**
         * cus_id here and cus_id in CartBean are separate fields; nothing in this class links or
         * checks one against the other.
         */
        private String cus_id;
        /**
         * fb_id and gplus_id are independent strings, and either or both may be null.
         */
        private String fb_id;
        private String gplus_id;
        private String role_id;
        private String name;
        private String email;
        private String profile_img;
        private String password;
        private String mobile;
        private String premium;
        private String fcm_id;
        /**
         * This field has no underscore after "is", so its accessors are getIsprofile_update and
         * setIsprofile_update, unlike getIs_deleted for is_deleted.
         */
        private String isprofile_update;
        private String is_deleted;
        private String otp;
        private String verify;
        /**
         * created and timestamp are both text; no ordering or parsing is done on them here.
         */
        private String created;
        private String action;
        private String timestamp;

        public String getCus_id() {
            return cus_id;
        }

        public void setCus_id(String cus_id) {
            this.cus_id = cus_id;
        }

        public String getFb_id() {
            return fb_id;
        }

        public void setFb_id(String fb_id) {
            this.fb_id = fb_id;
        }

        public String getGplus_id() {
            return gplus_id;
        }

        public void setGplus_id(String gplus_id) {
            this.gplus_id = gplus_id;
        }

        public String getRole_id() {
            return role_id;
        }

        public void setRole_id(String role_id) {
            this.role_id = role_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getProfile_img() {
            return profile_img;
        }

        public void setProfile_img(String profile_img) {
            this.profile_img = profile_img;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getPremium() {
            return premium;
        }

        public void setPremium(String premium) {
            this.premium = premium;
        }

        public String getFcm_id() {
            return fcm_id;
        }

        public void setFcm_id(String fcm_id) {
            this.fcm_id = fcm_id;
        }

        public String getIsprofile_update() {
            return isprofile_update;
        }

        public void setIsprofile_update(String isprofile_update) {
            this.isprofile_update = isprofile_update;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public String getOtp() {
            return otp;
        }

        public void setOtp(String otp) {
            this.otp = otp;
        }

        public String getVerify() {
            return verify;
        }

        public void setVerify(String verify) {
            this.verify = verify;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * One cart row flattened with its product. The first seven fields match the fields of the
     * nested IsCartBean types in this package, and the rest repeat product fields, but inventory,
     * product_item_img1 and the nested isCart list are absent. Because it is a separate type,
     * converting to or from a product DataBean needs field-by-field copying.
     */
    public static class CartBean {

        private String cart_id;
        private String product_id;
        private String cus_id;
        /**
         * final_quantity and total_payable_amt are text, so computing a value such as quantity "2"
         * times actual_price "50" = 100 requires parsing both first.
         */
        private String final_quantity;
        private String total_payable_amt;
        /**
         * This created belongs to the cart part of the row; timestamp at the end is the only other
         * time field, and there is no separate product created field.
         */
        private String created;
        private String pcksize_id;
        /**
         * child_pro_id is stored apart from product_id, and this class never checks that they
         * agree.
         */
        private String child_pro_id;
        private String distri_id;
        private String parent_cat_id;
        private String product_title;
        private String product_item_img;
        /**
         * Prices are Strings, so they must be compared as parsed numbers. As plain text, "80"
         * sorts after "100" because '8' is greater than '1', though 80 is the smaller price.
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
        /**
         * The fields from is_customize to new_products are text copied with the product; nothing
         * here converts them to booleans.
         */
        private String is_customize;
        private String top_category;
        private String lowest_prices;
        private String first_middle;
        private String second_middle;
        private String third_middle;
        private String grid_item;
        private String best_selling_item;
        private String new_products;
        private String timestamp;

        public String getCart_id() {
            return cart_id;
        }

        /**
         * Like every setter in this row, this stores the value with no check, so the flattened
         * cart and product parts can be set independently and may disagree.
         */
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

        public String getProduct_item_img() {
            return product_item_img;
        }

        public void setProduct_item_img(String product_item_img) {
            this.product_item_img = product_item_img;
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

        public String getTop_category() {
            return top_category;
        }

        public void setTop_category(String top_category) {
            this.top_category = top_category;
        }

        public String getLowest_prices() {
            return lowest_prices;
        }

        public void setLowest_prices(String lowest_prices) {
            this.lowest_prices = lowest_prices;
        }

        public String getFirst_middle() {
            return first_middle;
        }

        public void setFirst_middle(String first_middle) {
            this.first_middle = first_middle;
        }

        public String getSecond_middle() {
            return second_middle;
        }

        public void setSecond_middle(String second_middle) {
            this.second_middle = second_middle;
        }

        public String getThird_middle() {
            return third_middle;
        }

        public void setThird_middle(String third_middle) {
            this.third_middle = third_middle;
        }

        public String getGrid_item() {
            return grid_item;
        }

        public void setGrid_item(String grid_item) {
            this.grid_item = grid_item;
        }

        public String getBest_selling_item() {
            return best_selling_item;
        }

        public void setBest_selling_item(String best_selling_item) {
            this.best_selling_item = best_selling_item;
        }

        public String getNew_products() {
            return new_products;
        }

        public void setNew_products(String new_products) {
            this.new_products = new_products;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }
}
