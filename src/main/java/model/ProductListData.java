/*
 * Holds one parsed product list response: a result flag, method and message text, a cart total and
 * a list of product rows. Each product row can carry a single cart entry and a list of
 * customizable variants, so data goes from the outer object to a product row, then to its cart
 * entry or variants. Every accessor only stores or returns its field, and all amounts, ids and
 * sizes stay as text for callers to parse.
 */
package model;

import java.util.List;

/**
 * Fields start as null, or false for result, until set; nothing here fills defaults or checks
 * values.
 */
public class ProductListData {

    private boolean result;
    private String method;
    private String message;
    /**
     * The cart total is a separate stored text; nothing here sums the product rows or their cart
     * entries to produce it, so keeping it in line with them is left to whoever sets it.
     */
    private String totalCartAmount;
    /**
     * May be null when never set, not an empty list; getData returns the stored reference, so
     * edits to it are shared with every holder of this object.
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

    public String getTotalCartAmount() {
        return totalCartAmount;
    }

    public void setTotalCartAmount(String totalCartAmount) {
        this.totalCartAmount = totalCartAmount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static so rows can be built without an outer ProductListData; each is one element of the
     * data list.
     */
    public static class DataBean {

        private String prod_id;
        private String product_name;
        private String product_title;
        private String parent_cat_id;
        private String child_pro_id;
        private String product_description;
        private String product_howtouse;
        private String action;
        /**
         * A text flag; nothing here ties its value to whether customize_item is null, empty or
         * filled.
         */
        private String is_customize;
        private String timestamp;
        /**
         * product_img and product_item_img are separate fields; each getter returns only its own
         * value with no fallback between them.
         */
        private String product_img;
        private String distri_id;
        /**
         * Prices kept as text; parse before comparing, since string order puts "90" after "100".
         */
        private String actual_price;
        private String mrp_price;
        private String product_size;
        private String tax;
        private String product_offer;
        private String product_otherinfo;
        private String product_item_img;
        /**
         * A single nested object rather than a list, so a product row holds at most one cart
         * entry; it is null when never set, which callers must check before reading its fields.
         */
        private IsCartBean isCart;
        /**
         * Null when never set; each element is one variant row of this product.
         */
        private List<CustomizeItemBean> customize_item;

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

        /**
         * Returns the nested object itself, so setting fields on it changes this row too.
         */
        public IsCartBean getIsCart() {
            return isCart;
        }

        public void setIsCart(IsCartBean isCart) {
            this.isCart = isCart;
        }

        /**
         * Returns the stored list reference with no copy, null if never set.
         */
        public List<CustomizeItemBean> getCustomize_item() {
            return customize_item;
        }

        public void setCustomize_item(List<CustomizeItemBean> customize_item) {
            this.customize_item = customize_item;
        }

        /**
         * Nested inside DataBean and static, so it can be created without a DataBean instance; it
         * only holds text fields.
         */
        public static class IsCartBean {

            private String created;
            private String product_id;
            private String cus_id;
            private String cart_id;
            /**
             * Quantity and amount are text; a quantity "2" must be parsed before multiplying, and
             * nothing here checks that total_payable_amt matches any price.
             */
            private String final_quantity;
            private String total_payable_amt;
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

        /**
         * Static nested row type for customize_item, created without a DataBean instance.
         */
        public static class CustomizeItemBean {

            private String distri_id;
            private String child_prod_id;
            private String parent_prod_id;
            /**
             * Size kept as text; any unit handling or numeric use needs a parse by the caller.
             */
            private String size_in_gram;
            private String title;
            private String sub_title;
            private String pro_img;
            /**
             * Like the product row prices, both are text; a variant's prices are stored apart from
             * its product's and not checked against them.
             */
            private String actual_price;
            private String mrp_price;
            /**
             * Stored as given and not derived from actual_price or mrp_price.
             */
            private String offer;
            private String psize_id;
            private String action;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSub_title() {
                return sub_title;
            }

            public void setSub_title(String sub_title) {
                this.sub_title = sub_title;
            }

            public String getPro_img() {
                return pro_img;
            }

            public void setPro_img(String pro_img) {
                this.pro_img = pro_img;
            }

            public String getSize_in_gram() {
                return size_in_gram;
            }

            public void setSize_in_gram(String size_in_gram) {
                this.size_in_gram = size_in_gram;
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
    }
}
