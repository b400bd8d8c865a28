/*
 * Holds the whole home-screen reply as parsed: the method tag, a message, action, the cart count,
 * and seven lists, each with its own nested bean type. The outer class only stores and returns
 * these values. The nested beans carry rows for layout entries, categories, best sellers, new
 * products and the distributor, while userdata reuses the customer row type of LoginData. No field
 * is derived from another, so cart_count is stored as it was sent and is not counted from the
 * isCart lists.
 */
package model;

import java.util.List;

/**
 * Reply of /mv/gethomelist (method "gethomelist"): the home screen rows, its product lists, the
 * distributor and the customer, and the number of cart lines.
 */
public class Input {

    private String method;
    private String message;
    private String action;
    /**
     * Reads zero when the value is missing, which is the same as an empty cart, so the two cases
     * cannot be told apart here.
     */
    private int cart_count;
    /**
     * Null until it is set, like every list below; each getter returns the stored list itself, so
     * a caller who edits one edits this reply.
     */
    private List<DataBean> data;
    /**
     * Its entries are GridBean, which declares no fields, so this list stores nothing about each
     * entry beyond the entry's presence.
     */
    private List<GridBean> grid;
    private List<CategoriesBean> categories;
    private List<BestsellingBean> bestselling;
    private List<NewproductBean> newproduct;
    /**
     * Kept as a list, so a caller who wants the single distributor reads index 0 and must first
     * check that the list is neither null nor empty.
     */
    private List<DistributorDetailsBean> distributorDetails;
    /**
     * Uses the nested row type of LoginData, so any change to that class's fields also changes
     * what is kept here.
     */
    private List<LoginData.DataBean> userdata;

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

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public int getCart_count() {
        return cart_count;
    }

    public void setCart_count(int cart_count) {
        this.cart_count = cart_count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<GridBean> getGrid() {
        return grid;
    }

    public void setGrid(List<GridBean> grid) {
        this.grid = grid;
    }

    public List<CategoriesBean> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoriesBean> categories) {
        this.categories = categories;
    }

    public List<BestsellingBean> getBestselling() {
        return bestselling;
    }

    public void setBestselling(List<BestsellingBean> bestselling) {
        this.bestselling = bestselling;
    }

    public List<NewproductBean> getNewproduct() {
        return newproduct;
    }

    public void setNewproduct(List<NewproductBean> newproduct) {
        this.newproduct = newproduct;
    }

    public List<DistributorDetailsBean> getDistributorDetails() {
        return distributorDetails;
    }

    public void setDistributorDetails(List<DistributorDetailsBean> distributorDetails) {
        this.distributorDetails = distributorDetails;
    }

    public List<LoginData.DataBean> getUserdata() {
        return userdata;
    }

    public void setUserdata(List<LoginData.DataBean> userdata) {
        this.userdata = userdata;
    }

    /**
     * One home row: view_type (a number as text) picks its layout.
     */
    public static class DataBean {

        /**
         * Kept as text, so choosing a layout means parsing it or comparing it as text; "2" and
         * "02" are equal as numbers but not as strings.
         */
        private String view_type;
        private String title;
        private String banner_img;

        public String getView_type() {
            return view_type;
        }

        public void setView_type(String view_type) {
            this.view_type = view_type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }
    }

    /**
     * Declares no fields, so every instance is empty and whatever a grid entry contains is not
     * kept.
     */
    public static class GridBean {

    }

    /**
     * A category tile whose id, name and image are all kept as text.
     */
    public static class CategoriesBean {

        private String prod_id;
        private String product_name;
        private String product_img;

        public String getProd_id() {
            return prod_id;
        }

        public void setProd_id(String prod_id) {
            this.prod_id = prod_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getProduct_img() {
            return product_img;
        }

        public void setProduct_img(String product_img) {
            this.product_img = product_img;
        }
    }

    /**
     * A best-selling product. Unlike NewproductBean it has no mrp_price, inventory or isCart, so
     * stock and cart state cannot be read for these rows.
     */
    public static class BestsellingBean {

        private String child_pro_id;
        private String parent_cat_id;
        private String product_title;
        private String product_description;
        /**
         * A price kept as text, such as "49.50", so it must be parsed before summing; adding two
         * strings joins them instead.
         */
        private String actual_price;
        private String product_item_img;

        public String getChild_pro_id() {
            return child_pro_id;
        }

        public void setChild_pro_id(String child_pro_id) {
            this.child_pro_id = child_pro_id;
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

        public String getProduct_description() {
            return product_description;
        }

        public void setProduct_description(String product_description) {
            this.product_description = product_description;
        }

        public String getActual_price() {
            return actual_price;
        }

        public void setActual_price(String actual_price) {
            this.actual_price = actual_price;
        }

        public String getProduct_item_img() {
            return product_item_img;
        }

        public void setProduct_item_img(String product_item_img) {
            this.product_item_img = product_item_img;
        }
    }

    /**
     * inventory "0" means out of stock; isCart holds this product's cart line, if any.
     */
    public static class NewproductBean {

        private String child_pro_id;
        private String parent_cat_id;
        private String product_title;
        private String product_description;
        private String actual_price;
        /**
         * Kept beside actual_price, with both as text; for an MRP of "60" and a price of "45", the
         * saving of 15 appears only after both are parsed.
         */
        private String mrp_price;
        private String product_item_img;
        /**
         * Kept as text, so only the exact string "0" matches the out-of-stock value, and a caller
         * compares it with equals rather than by value.
         */
        private String inventory;
        /**
         * As a list it may be null or empty, so reading its first entry needs both checks first.
         */
        private List<IsCartBean> isCart;

        public String getChild_pro_id() {
            return child_pro_id;
        }

        public void setChild_pro_id(String child_pro_id) {
            this.child_pro_id = child_pro_id;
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

        public String getProduct_description() {
            return product_description;
        }

        public void setProduct_description(String product_description) {
            this.product_description = product_description;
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

        public String getProduct_item_img() {
            return product_item_img;
        }

        public void setProduct_item_img(String product_item_img) {
            this.product_item_img = product_item_img;
        }

        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public List<IsCartBean> getIsCart() {
            return isCart;
        }

        public void setIsCart(List<IsCartBean> isCart) {
            this.isCart = isCart;
        }

        /**
         * One cart line for the product, holding only its quantity.
         */
        public static class IsCartBean {

            /**
             * Kept as text, such as "3", so it must be parsed before adding or removing items; "3"
             * + 1 gives "31".
             */
            private String final_quantity;

            public String getFinal_quantity() {
                return final_quantity;
            }

            public void setFinal_quantity(String final_quantity) {
                this.final_quantity = final_quantity;
            }
        }
    }

    /**
     * The store behind the home screen, with its id, name, contact values and opening hours all
     * kept as text.
     */
    public static class DistributorDetailsBean {

        private String distri_id;
        private String business_name;
        private String address;
        private String email;
        private String contact;
        /**
         * open_time and close_time are text in a format not fixed here, so comparing either with a
         * clock time means parsing it first.
         */
        private String open_time;
        private String close_time;
        /**
         * A text flag kept apart from the hours, so a store can be marked closed whatever its
         * times say.
         */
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

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getClose_time() {
            return close_time;
        }

        public void setClose_time(String close_time) {
            this.close_time = close_time;
        }

        public String getIs_close() {
            return is_close;
        }

        public void setIs_close(String is_close) {
            this.is_close = is_close;
        }
    }
}
