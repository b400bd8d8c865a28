/*
 * Holds a result envelope made of a boolean flag, three strings and a list of item records, each
 * item optionally carrying one nested cart record. The envelope owns its items through data, each
 * DataBean owns its IsCartBean through isCart, and nothing links an item back to its envelope.
 * Every accessor reads or writes its field directly, with no checks, conversions or copies, so a
 * getter returns exactly what was last set. No call order is required; unset fields read as null,
 * or false for result.
 */
package model;

import java.util.List;

/**
 * A mutable holder with only the implicit no-argument constructor, so it is created empty and
 * filled field by field through the setters.
 */
public class LowestPricesListData {

    /**
     * Primitive, so it reads false until setResult is called, and an explicit false cannot be told
     * apart from a value that was never set.
     */
    private boolean result;
    private String method;
    private String message;
    /**
     * Kept as text and set independently of data: nothing here computes it from the items, so it
     * and the item prices can disagree unless the code that fills them keeps them in step.
     */
    private String totalCartAmount;
    /**
     * Null until setData is called; callers iterating it must handle both null and an empty list.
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

    /**
     * Returns the stored list itself, not a copy, so adding or removing elements through the
     * result changes this object's contents.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * through getData; passing null clears the items.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so a DataBean can be built on its own without an enclosing envelope; it is attached
     * only by being put into data.
     */
    public static class DataBean {

        private String child_pro_id;
        private String top_category;
        private String parent_cat_id;
        private String product_title;
        private String product_img;
        /**
         * Prices, tax and size are plain strings; any arithmetic, such as comparing actual_price
         * with mrp_price, requires the caller to parse them and to handle text that is not a
         * number.
         */
        private String actual_price;
        private String mrp_price;
        private String product_size;
        private String product_item_img;
        private String tax;
        private String product_description;
        private String product_offer;
        private String product_howtouse;
        private String product_otherinfo;
        private String is_customize;
        private String action;
        private String timestamp;
        private String lowest_prices;
        private String distri_id;
        /**
         * The only field of the item that is not a String; it stays null unless setIsCart is
         * called, so code reading cart values through getIsCart must check for null first.
         */
        private IsCartBean isCart;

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

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public IsCartBean getIsCart() {
            return isCart;
        }

        /**
         * Stores the nested record by reference, so one IsCartBean passed to several items is
         * shared, and a change made through one item is visible through all of them.
         */
        public void setIsCart(IsCartBean isCart) {
            this.isCart = isCart;
        }
        /**
         * Nested record whose fields are all strings; being static, it needs no enclosing DataBean
         * and is tied to an item only through setIsCart.
         */
        public static class IsCartBean {

            private String cart_id;
            private String product_id;
            private String cus_id;
            /**
             * final_quantity and total_payable_amt are text, so a quantity such as "2" and an
             * amount such as "150.00" must be parsed before any calculation, and nothing here
             * checks that they agree.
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

            /**
             * As with every other setter here, the value is stored unchanged, null included.
             */
            public void setPcksize_id(String pcksize_id) {
                this.pcksize_id = pcksize_id;
            }
        }
    }
}
