/*
 * Holds one page of a paged product listing as a mutable record. It carries the result flag,
 * method and message text, the cart total and quantity, paging counters, and a list of DataBean
 * items. Each item may hold several IsCartBean entries. Fields keep their Java defaults (false, 0
 * or null) until set, and the getters hand back stored references unchanged. Nothing is validated,
 * so paging and price logic live entirely in callers.
 */
package model;

import java.util.List;

public class ThirdItemListPageData {

    private boolean result;
    private String method;
    private String message;
    private String totalCartAmount;
    /**
     * An int, unlike totalCartAmount, which is a String. When unset it reads 0, which cannot be
     * told apart from a real zero quantity.
     */
    private int totalquantity;
    /**
     * current_page is a String while total_page is an int. Checking for a next page needs a parse
     * first: current_page "2" becomes 2, and 2 < 5 against total_page 5 means more pages remain.
     */
    private String current_page;
    /**
     * Defaults to 0 when unset, so a loop bounded by this value runs zero times on a record that
     * was never filled.
     */
    private int total_page;
    /**
     * Stored as text, so counting or comparing rows requires parsing it.
     */
    private String total_rows;
    /**
     * Null until setData runs; an empty page and an unset list are different states for callers to
     * handle.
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

    public int getTotalquantity() {
        return totalquantity;
    }

    public void setTotalquantity(int totalquantity) {
        this.totalquantity = totalquantity;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public String getTotal_rows() {
        return total_rows;
    }

    public void setTotal_rows(String total_rows) {
        this.total_rows = total_rows;
    }

    /**
     * Returns the held list directly, so changes made through it alter this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested item type, separate from ThirdBannerItemData.DataBean and
     * TopCategoryListNewData.DataBean even where their fields match. Instances cannot be assigned
     * across those types.
     */
    public static class DataBean {

        private String child_pro_id;
        private String distri_id;
        private String parent_cat_id;
        private String product_title;
        private String product_item_img;
        /**
         * A second image string kept next to product_item_img. The class treats the two
         * independently and never falls back from one to the other.
         */
        private String product_item_img1;

        private String actual_price;
        private String mrp_price;
        private String product_size;
        private String tax;
        private String product_description;
        private String product_offer;
        private String product_howtouse;
        private String product_otherinfo;
        private String action;
        private String is_customize;
        private String top_category;
        private String lowest_prices;
        /**
         * first_middle and the related string fields below are stored without any parsing. This
         * class gives them no allowed values, so their meaning is set entirely by whatever reads
         * them.
         */
        private String first_middle;

        /**
         * These accessors sit above the inventory field they use. Java resolves instance fields
         * regardless of where they are declared in the class body.
         */
        public String getInventory() {
            return inventory;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        /**
         * Text, not a number, so a stock count must be parsed by the caller. It is null when
         * unset.
         */
        private String inventory;

        public String getProduct_item_img() {
            return product_item_img;
        }

        public void setProduct_item_img(String product_item_img) {
            this.product_item_img = product_item_img;
        }

        public String getProduct_item_img1() {
            return product_item_img1;
        }

        public void setProduct_item_img1(String product_item_img1) {
            this.product_item_img1 = product_item_img1;
        }


        /**
         * Declared after several accessor methods. The split has no effect on behaviour.
         */
        private String second_middle;
        private String third_middle;
        private String grid_item;
        private String best_selling_item;
        private String new_products;
        private String created;
        private String timestamp;
        /**
         * A list here, not the single object used in ThirdBannerItemData. It may be null or empty,
         * so code wanting one entry must check both before calling get(0).
         */
        private List<IsCartBean> isCart;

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

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        /**
         * Hands back the stored list reference itself, not a copy.
         */
        public List<IsCartBean> getIsCart() {
            return isCart;
        }

        /**
         * Keeps the caller's list, so both sides see later edits to it.
         */
        public void setIsCart(List<IsCartBean> isCart) {
            this.isCart = isCart;
        }

        /**
         * Has the same fields as the other IsCartBean classes in this package, but it is a
         * distinct type, so values move between them only by copying each field.
         */
        public static class IsCartBean {

            private String cart_id;
            private String product_id;
            private String cus_id;
            /**
             * Quantity stored as a string; any increment or comparison first needs parsing, and a
             * null value must be handled by the caller.
             */
            private String final_quantity;
            private String pcksize_id;
            /**
             * The payable amount is text and is not checked against final_quantity or any price
             * field.
             */
            private String total_payable_amt;
            private String created;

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
