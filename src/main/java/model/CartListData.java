/*
 * Holds a cart listing as plain mutable state: a top-level object with a boolean result flag,
 * several amount and message strings, and a list of DataBean rows, each of which may carry its own
 * list of CustomizeItemBean entries. No method computes, validates or copies anything. Each getter
 * returns the field as stored and each setter replaces it, so the three classes are linked only by
 * reference. Every amount, quantity, price and id is a String, so any caller doing arithmetic must
 * parse it and handle null, empty or non-numeric text itself. Fields stay null, or false for
 * result, until a setter fills them.
 */
package model;

import java.util.List;

public class CartListData {

    /**
     * Primitive, so it reads false when never set, and a false here cannot be told apart from an
     * explicit false.
     */
    private boolean result;
    /**
     * Carried verbatim; this class never reads or interprets it.
     */
    private String method;
    /**
     * Kept as text rather than a number, so comparing it with totalCartAmount means parsing both
     * first. A plain string comparison would put "100" before "99".
     */
    private String totalWalletBalance;
    private String totalCartAmount;
    /**
     * Free text stored beside result; nothing here requires it to be set when result is false.
     */
    private String message;
    /**
     * min_delivery_amount and delivery_charge are separate strings, and nothing in this class
     * relates them or applies either one to totalCartAmount.
     */
    private String min_delivery_amount;
    private String delivery_charge;
    /**
     * The list reference itself is stored and may be null, which is a different state from an
     * empty list, so code iterating it needs a null check.
     */
    private List<DataBean> data;

    /**
     * Returns the raw string as set, possibly null; no default or formatting is applied.
     */
    public String getTotalCartAmount() {
        return totalCartAmount;
    }

    public void setTotalCartAmount(String totalCartAmount) {
        this.totalCartAmount = totalCartAmount;
    }

    public String getMin_delivery_amount() {
        return min_delivery_amount;
    }

    public void setMin_delivery_amount(String min_delivery_amount) {
        this.min_delivery_amount = min_delivery_amount;
    }

    public String getDelivery_charge() {
        return delivery_charge;
    }

    public void setDelivery_charge(String delivery_charge) {
        this.delivery_charge = delivery_charge;
    }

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

    public String getTotalWalletBalance() {
        return totalWalletBalance;
    }

    public void setTotalWalletBalance(String totalWalletBalance) {
        this.totalWalletBalance = totalWalletBalance;
    }

    /**
     * Returns the held list itself, so adding or removing rows through the returned list changes
     * this object's state.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list without copying; later changes the caller makes to that list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One cart row. It puts product fields such as title, prices, images and tax beside the
     * row-specific ones (cart_id, cus_id, final_quantity, total_payable_amt), so a single object
     * carries both.
     */
    public static class DataBean {

        private String cart_id;
        private String product_id;
        private String cus_id;
        /**
         * final_quantity and total_payable_amt are independent strings. Nothing here checks that
         * the amount equals the quantity times a price; for example, "2" and "150" are stored as
         * given even if actual_price is "100".
         */
        private String final_quantity;
        private String total_payable_amt;
        private String created;
        private String pcksize_id;
        private String child_pro_id;
        private String distri_id;
        private String parent_cat_id;
        private String product_title;
        private String product_item_img;
        private String product_img;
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
         * A string flag, not a boolean. This class fixes no accepted values for it, so every place
         * that reads it must compare it the same way.
         */
        private String is_customize;
        private String timestamp;
        /**
         * Nested entries for this row. Null and empty are distinct states, and nothing forces the
         * list to be non-empty when is_customize is set.
         */
        private List<CustomizeItemBean> customize_item;

        public String getProduct_item_img() {
            return product_item_img;
        }

        public void setProduct_item_img(String product_item_img) {
            this.product_item_img = product_item_img;
        }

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

        /**
         * Returns text, not a count. Integer.parseInt turns "2" into 2 but throws
         * NumberFormatException on null, empty or non-digit text.
         */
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

        /**
         * Returns the stored list reference, which is shared with whoever passed it to the setter.
         */
        public List<CustomizeItemBean> getCustomize_item() {
            return customize_item;
        }

        public void setCustomize_item(List<CustomizeItemBean> customize_item) {
            this.customize_item = customize_item;
        }

        /**
         * One entry in a cart row's customize_item list. Its distri_id, actual_price, mrp_price
         * and action share names with DataBean's fields but are separate fields on a separate
         * object, so setting one never changes the other.
         */
        public static class CustomizeItemBean {

            private String psize_id;
            private String distri_id;
            private String parent_prod_id;
            private String child_prod_id;
            private String title;
            private String sub_title;
            private String pro_img;
            private String size_in_gram;
            /**
             * actual_price and mrp_price are unparsed strings. A difference such as mrp "120"
             * minus actual "100" giving 20 has to be worked out by the caller after parsing both.
             */
            private String actual_price;
            private String mrp_price;
            private String offer;
            /**
             * A plain string, kept apart from the enclosing row's action field.
             */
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
