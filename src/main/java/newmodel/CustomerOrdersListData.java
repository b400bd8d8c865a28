/*
 * Groups two lists from one reply: product orders, whose rows reuse the order row type from the
 * model package, and service bookings, whose rows are the nested BookingBean. Each list stays null
 * until set, so callers check before looping.
 */
package newmodel;

import java.util.List;

import model.MyOrdersDetailsData;

/**
 * Reply of /mv/getcustomerorderslist (method "getCustomerOrdersList"): the customer's orders
 * and service bookings.
 */
public class CustomerOrdersListData {

    private String method;
    private String message;
    /**
     * Shares its row shape with the order details model, so changing that type changes what this
     * list holds too.
     */
    private List<MyOrdersDetailsData.DataBean> orders;
    private List<BookingBean> booking;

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

    public List<MyOrdersDetailsData.DataBean> getOrders() {
        return orders;
    }

    public void setOrders(List<MyOrdersDetailsData.DataBean> orders) {
        this.orders = orders;
    }

    public List<BookingBean> getBooking() {
        return booking;
    }

    public void setBooking(List<BookingBean> booking) {
        this.booking = booking;
    }

    /**
     * One service booking; every field, including the status and creation time, is kept as raw
     * text, and nothing here parses or checks it.
     */
    public static class BookingBean {

        private String bk_id;
        private String cus_query;
        private String booking_status;
        private String created;

        public String getBk_id() {
            return bk_id;
        }

        public void setBk_id(String bk_id) {
            this.bk_id = bk_id;
        }

        public String getCus_query() {
            return cus_query;
        }

        public void setCus_query(String cus_query) {
            this.cus_query = cus_query;
        }

        public String getBooking_status() {
            return booking_status;
        }

        public void setBooking_status(String booking_status) {
            this.booking_status = booking_status;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }
    }
}
