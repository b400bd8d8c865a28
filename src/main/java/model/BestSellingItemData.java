/*
 * Holds a best-selling-items result: a status flag, two text fields, a cart total and a list of
 * product records. Its layout resembles AllProductListData, but it has no totalquantity count, and
 * each product record holds a single cart-entry object instead of a list. All classes are plain
 * mutable holders whose setters store references as given and whose getters return them unchanged.
 * Unset Strings, lists and objects read null, and the boolean reads false.
 */
package model;

import java.util.List;

public class BestSellingItemData {

    private boolean result;
    private String method;
    private String message;
    /**
     * Text, not numeric; parse it before any arithmetic or comparison.
     */
    private String totalCartAmount;
    /**
     * Stored by reference without copying, and null until setData runs.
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
     * A product record with a smaller field set than its counterparts in the other holders. It has
     * no prod_id, product_name, product_item_img1, inventory, created or customize_item, and none
     * of first_middle, second_middle, third_middle, grid_item or new_products. Code that reads
     * those fields elsewhere has no equivalent here.
     */
    public static class DataBean {

        private String parent_cat_id;
        private String child_pro_id;
        private String product_title;
        private String product_img;
        private String actual_price;
        private String mrp_price;
        private String product_size;
        private String distri_id;
        private String tax;
        private String product_description;
        private String product_offer;
        private String product_howtouse;
        private String product_otherinfo;
        private String action;
        private String is_customize;
        private String top_category;
        private String lowest_prices;
        private String best_selling_item;
        private String timestamp;
        /**
         * A single object, not a list. A product with no cart entry reads null, and a second entry
         * has nowhere to go. Code moving data between this class and the list-shaped isCart in the
         * other holders must wrap or unwrap it.
         */
        private IsCartBean isCart;
        /**
         * product_img and product_item_img are separate Strings, and nothing here keeps them in
         * step.
         */
        private String product_item_img;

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

        public String getBest_selling_item() {
            return best_selling_item;
        }

        public void setBest_selling_item(String best_selling_item) {
            this.best_selling_item = best_selling_item;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * No entry is created by default, so callers must null-check the result before reading any
         * cart field.
         */
        public IsCartBean getIsCart() {
            return isCart;
        }

        public void setIsCart(IsCartBean isCart) {
            this.isCart = isCart;
        }

        /**
         * A separate type from the identically shaped cart-entry classes in the other holders, so
         * values must be copied field by field to move between them.
         */
        public static class IsCartBean {

            private String cart_id;
            private String product_id;
            private String cus_id;
            /**
             * Quantity is text. For example, a reader computing quantity times price parses "3"
             * and the price String before multiplying.
             */
            private String final_quantity;
            private String total_payable_amt;
            private String created;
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
}
