/*
 * Holds a result envelope whose data list contains entries that each carry their own list of
 * CustomizeItemBean records, giving two levels of nesting below the envelope. Each level reaches
 * the one below only through list references set from outside, and no accessor validates, copies
 * or converts anything. Unlike the envelope in LowestPricesListData there is no totalCartAmount,
 * and the items have no nested cart record but add six extra string fields. Every value other than
 * result and the two lists is a string, null until set.
 */
package model;

import java.util.List;

/**
 * Like LowestPricesListData, a mutable holder with only the implicit no-argument constructor; the
 * two classes are unrelated types, so neither can be used where the other is expected even where
 * their fields match.
 */
public class MenuListData {

    /**
     * Reads false until setResult is called.
     */
    private boolean result;
    private String method;
    private String message;
    /**
     * Null until setData; an envelope can also hold entries whose customize_item lists are null or
     * empty, so code walking both levels needs a check at each.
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

    /**
     * Returns the live list; edits made through it change this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference without copying it.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the outer list; static nested, so it can be created without a MenuListData and
     * joins one only when added to data.
     */
    public static class DataBean {

        /**
         * prod_id, product_name and product_img here are separate from child_pro_id, product_title
         * and product_img inside CustomizeItemBean, and nothing keeps an entry consistent with its
         * items.
         */
        private String prod_id;
        private String distri_id;
        private String product_name;
        private String product_img;
        private String action;
        private String timestamp;
        /**
         * The second level of nesting, null until setCustomize_item; adding the same item object
         * to several entries' lists makes those entries share it.
         */
        private List<CustomizeItemBean> customize_item;

        public String getProd_id() {
            return prod_id;
        }

        public void setProd_id(String prod_id) {
            this.prod_id = prod_id;
        }

        public String getDistri_id() {
            return distri_id;
        }

        public void setDistri_id(String distri_id) {
            this.distri_id = distri_id;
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

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<CustomizeItemBean> getCustomize_item() {
            return customize_item;
        }

        /**
         * Stores the reference as given, so passing one list to two entries makes them share every
         * item in it.
         */
        public void setCustomize_item(List<CustomizeItemBean> customize_item) {
            this.customize_item = customize_item;
        }

        /**
         * Has the same fields as LowestPricesListData.DataBean except product_item_img, plus six
         * extra strings, and no nested cart object. The two are distinct classes, so turning one
         * into the other means copying each field by hand.
         */
        public static class CustomizeItemBean {

            private String child_pro_id;
            private String distri_id;
            private String parent_cat_id;
            private String product_title;
            private String product_img;
            /**
             * Prices are text here too: comparing actual_price "80" with mrp_price "100" as
             * strings goes character by character, putting "80" after "100", so parse both before
             * comparing.
             */
            private String actual_price;
            private String mrp_price;
            private String product_size;
            private String tax;
            private String product_description;
            private String product_offer;
            private String product_howtouse;
            private String product_otherinfo;
            /**
             * A string, not a boolean; no accessor interprets it, so callers decide which texts
             * count as set.
             */
            private String is_customize;
            private String action;
            private String timestamp;
            private String lowest_prices;
            private String top_category;
            /**
             * These six fields exist only on this item class; like the rest they are unparsed
             * strings stored as given, and nothing here relates them to each other or to
             * top_category.
             */
            private String first_middle;
            private String second_middle;
            private String third_middle;
            private String grid_item;
            private String best_selling_item;
            private String new_products;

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

            /**
             * No format is enforced; string order matches time order only when every value shares
             * one fixed-width layout, so sorting items by it generally requires parsing.
             */
            public String getTimestamp() {
                return timestamp;
            }

            /**
             * Like every other setter here, it stores the value unchanged, null included.
             */
            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }
        }
    }
}
