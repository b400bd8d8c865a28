/*
 * Holds one parsed response about an order as plain mutable state: a flag and status text for the
 * call, promo fields, and four lists for the order rows, the products, the ordered line items and
 * the distributor rows. Each value is set and read through a matching getter and setter that only
 * store or return the field, with no checks, copying or conversion. Amounts, ids, quantities and
 * flags are all kept as text, so a caller that computes with them parses them itself and decides
 * what to do when a value is null or not a number. The four lists have no link to one another in
 * this code.
 */
package model;

import java.util.List;

/**
 * Every field starts as null, or false for result, until its setter runs, so a reader sees null
 * both for a value that was absent and for one that was never filled in.
 */
public class MyOrdersDetailsData {

    /**
     * Kept as a String rather than a boolean, so any test on it is a text comparison done by the
     * caller; getIs_promo returns whatever text was stored, unchanged.
     */
    private String is_promo;
    /**
     * Text, not a number: a caller applying it must parse it first, and a null or non-numeric
     * value reaches that parse unchanged since nothing here validates it.
     */
    private String discount;
    private String promo_type;
    /**
     * A primitive boolean, so it reads false when never set; a caller cannot tell an explicit
     * false from a missing value through isResult alone.
     */
    private boolean result;
    private String method;
    private String message;
    /**
     * May stay null rather than empty when never set, so callers that iterate it should check for
     * null first; the same holds for the other three lists below.
     */
    private List<DataBean> data;
    private List<ProductsBean> products;
    private List<OrderdetailsBean> orderdetails;
    /**
     * Each list is its own field; an entry in one is not reachable from an entry in another
     * through this class.
     */
    private List<DistributordetailBean> distributordetail;

    public String getIs_promo() {
        return is_promo;
    }

    public void setIs_promo(String is_promo) {
        this.is_promo = is_promo;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getPromo_type() {
        return promo_type;
    }

    public void setPromo_type(String promo_type) {
        this.promo_type = promo_type;
    }

    /**
     * Uses the is prefix, the JavaBeans form for a primitive boolean getter, so tools that follow
     * that convention see the property as result.
     */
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
     * Returns the stored list reference itself, so changes a caller makes to the returned list are
     * seen by every other holder of this object.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the given reference without copying; a later change to the caller's list shows up
     * here, and passing null clears the field.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public List<OrderdetailsBean> getOrderdetails() {
        return orderdetails;
    }

    public void setOrderdetails(List<OrderdetailsBean> orderdetails) {
        this.orderdetails = orderdetails;
    }

    public List<DistributordetailBean> getDistributordetail() {
        return distributordetail;
    }

    public void setDistributordetail(List<DistributordetailBean> distributordetail) {
        this.distributordetail = distributordetail;
    }

    /**
     * Declared static so it can be created without an enclosing MyOrdersDetailsData instance,
     * which lets each row of the data list be built on its own.
     */
    public static class DataBean {

        private String order_id;
        private String cus_id;
        private String distri_id;
        private String cus_name;
        private String shipping_addrs;
        private String mobile;
        private String status;
        /**
         * Kept as one String; how that text is laid out is not decided here, so any splitting into
         * parts is left to the caller.
         */
        private String order_products;
        private String payment_mode;
        /**
         * Like is_promo, a flag held as text, so its test is a string comparison done outside this
         * class.
         */
        private String is_wallet;
        private String wallet;
        private String product_id;
        /**
         * Quantity kept as text; a caller doing arithmetic must parse it, for example "3" becomes
         * 3, and handle null or a non-numeric value itself.
         */
        private String final_quantity;
        private String psize_id;
        /**
         * sub_total, prod_sub_total, tax, delivery_charge and total_amt are separate stored texts;
         * nothing here computes one from the others, so any total that must agree with its parts
         * is checked by the caller.
         */
        private String sub_total;
        private String prod_sub_total;
        private String tax;
        private String delivery_charge;
        private String home_delivery_time;
        private String delivery_type;
        private String cash_received;
        private String cancel_order;
        private String promo_id;
        /**
         * Dates and times are kept as raw text with no parsing here, so ordering or comparing them
         * needs a parse by the caller in whatever format the text carries.
         */
        private String order_created;
        private String cash_received_datetime;
        private String order_status_datetime;
        private String total_amt;

        /**
         * Getters in this class follow a different order from the fields, so look a property up by
         * name rather than by position.
         */
        public String getProd_sub_total() {
            return prod_sub_total;
        }

        public void setProd_sub_total(String prod_sub_total) {
            this.prod_sub_total = prod_sub_total;
        }

        public String getDelivery_charge() {
            return delivery_charge;
        }

        public void setDelivery_charge(String delivery_charge) {
            this.delivery_charge = delivery_charge;
        }

        public String getCancel_order() {
            return cancel_order;
        }

        public void setCancel_order(String cancel_order) {
            this.cancel_order = cancel_order;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getFinal_quantity() {
            return final_quantity;
        }

        public void setFinal_quantity(String final_quantity) {
            this.final_quantity = final_quantity;
        }

        public String getCus_id() {
            return cus_id;
        }

        public void setCus_id(String cus_id) {
            this.cus_id = cus_id;
        }

        public String getCus_name() {
            return cus_name;
        }

        public void setCus_name(String cus_name) {
            this.cus_name = cus_name;
        }

        public String getDistri_id() {
            return distri_id;
        }

        public void setDistri_id(String distri_id) {
            this.distri_id = distri_id;
        }

        public String getTotal_amt() {
            return total_amt;
        }

        public void setTotal_amt(String total_amt) {
            this.total_amt = total_amt;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCash_received() {
            return cash_received;
        }

        public void setCash_received(String cash_received) {
            this.cash_received = cash_received;
        }

        public String getDelivery_type() {
            return delivery_type;
        }

        public void setDelivery_type(String delivery_type) {
            this.delivery_type = delivery_type;
        }

        public String getSub_total() {
            return sub_total;
        }

        public void setSub_total(String sub_total) {
            this.sub_total = sub_total;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getHome_delivery_time() {
            return home_delivery_time;
        }

        public void setHome_delivery_time(String home_delivery_time) {
            this.home_delivery_time = home_delivery_time;
        }

        public String getWallet() {
            return wallet;
        }

        public void setWallet(String wallet) {
            this.wallet = wallet;
        }

        public String getPayment_mode() {
            return payment_mode;
        }

        public void setPayment_mode(String payment_mode) {
            this.payment_mode = payment_mode;
        }

        public String getIs_wallet() {
            return is_wallet;
        }

        public void setIs_wallet(String is_wallet) {
            this.is_wallet = is_wallet;
        }

        public String getShipping_addrs() {
            return shipping_addrs;
        }

        public void setShipping_addrs(String shipping_addrs) {
            this.shipping_addrs = shipping_addrs;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrder_products() {
            return order_products;
        }

        public void setOrder_products(String order_products) {
            this.order_products = order_products;
        }

        public String getPsize_id() {
            return psize_id;
        }

        public void setPsize_id(String psize_id) {
            this.psize_id = psize_id;
        }

        public String getPromo_id() {
            return promo_id;
        }

        public void setPromo_id(String promo_id) {
            this.promo_id = promo_id;
        }

        public String getOrder_created() {
            return order_created;
        }

        public void setOrder_created(String order_created) {
            this.order_created = order_created;
        }

        public String getCash_received_datetime() {
            return cash_received_datetime;
        }

        public void setCash_received_datetime(String cash_received_datetime) {
            this.cash_received_datetime = cash_received_datetime;
        }

        public String getOrder_status_datetime() {
            return order_status_datetime;
        }

        public void setOrder_status_datetime(String order_status_datetime) {
            this.order_status_datetime = order_status_datetime;
        }
    }

    /**
     * Static like the other nested types so each row can be built alone; each instance is one
     * element of the products list of the outer object.
     */
    public static class ProductsBean {

        private String product_title;
        private String distri_id;
        private String parent_cat_id;
        private String child_pro_id;
        private String product_description;
        private String product_howtouse;
        /**
         * Two image fields are kept side by side; each getter returns only its own field and
         * neither falls back to the other when null.
         */
        private String product_item_img;
        private String product_item_img1;
        private String product_offer;
        private String product_otherinfo;
        private String product_size;
        private String tax;
        /**
         * Both prices are text; comparing actual_price "90" with mrp_price "100" as strings orders
         * them by characters and puts "90" after "100", so parse them before any numeric
         * comparison.
         */
        private String actual_price;
        private String mrp_price;
        private String action;
        private String is_customize;
        private String top_category;
        private String lowest_prices;
        /**
         * first_middle through new_products are independent text fields; this class gives them no
         * shared meaning and no defaults.
         */
        private String first_middle;
        private String second_middle;
        private String third_middle;
        private String grid_item;
        private String best_selling_item;
        private String new_products;
        private String created;
        private String timestamp;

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

        public String getProduct_item_img1() {
            return product_item_img1;
        }

        public void setProduct_item_img1(String product_item_img1) {
            this.product_item_img1 = product_item_img1;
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
    }

    /**
     * The smallest row type, holding an id, a quantity and a pack size id, each as text; each
     * instance is one element of the orderdetails list.
     */
    public static class OrderdetailsBean {

        private String prod_id;
        /**
         * Same rule as final_quantity: parse before use, and expect null when the value was never
         * set.
         */
        private String quantity;
        private String packsize_id;

        public String getProd_id() {
            return prod_id;
        }

        public void setProd_id(String prod_id) {
            this.prod_id = prod_id;
        }

        public String getQuantity() {
            return quantity;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public String getPacksize_id() {
            return packsize_id;
        }

        public void setPacksize_id(String packsize_id) {
            this.packsize_id = packsize_id;
        }
    }

    /**
     * Static row type for the distributordetail list; its distri_id is a plain text field, and any
     * matching to the distri_id in DataBean or ProductsBean rows is done by callers, not here.
     */
    public static class DistributordetailBean {

        private String distri_id;
        private String distri_name;
        private String business_name;
        private String username;
        private String password;
        private String contact;
        private String email;
        private String address;
        private String pan_num;
        /**
         * Held as raw text with no time parsing, so any check against the current time parses it
         * first.
         */
        private String shop_open_time;
        private String created_on;
        private String logo_url;

        /**
         * Like the other getters here, returns the stored value as is, null if never set.
         */
        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getDistri_id() {
            return distri_id;
        }

        public void setDistri_id(String distri_id) {
            this.distri_id = distri_id;
        }

        public String getDistri_name() {
            return distri_name;
        }

        public void setDistri_name(String distri_name) {
            this.distri_name = distri_name;
        }

        public String getBusiness_name() {
            return business_name;
        }

        public void setBusiness_name(String business_name) {
            this.business_name = business_name;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPan_num() {
            return pan_num;
        }

        public void setPan_num(String pan_num) {
            this.pan_num = pan_num;
        }

        public String getShop_open_time() {
            return shop_open_time;
        }

        public void setShop_open_time(String shop_open_time) {
            this.shop_open_time = shop_open_time;
        }

        public String getCreated_on() {
            return created_on;
        }

        public void setCreated_on(String created_on) {
            this.created_on = created_on;
        }
    }
}
