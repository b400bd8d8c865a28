/*
 * Holds the wallet reply: an outcome flag, the method tag, a message, the balance, and one
 * DataBean per transaction. The balance is read from totalCartAmount, and nothing here sums the
 * transaction rows or checks them against it.
 */
package model;

import java.util.List;

/**
 * Reply of /mv/getwalletbalance (method "getWalletBalance"): the wallet balance as text in
 * totalCartAmount and the wallet transactions (credit "0" means a debit).
 */
public class WalletBalanceData {

    private boolean result;
    private String method;
    private String message;
    /**
     * Kept as text, such as "250.00", so it must be parsed before it is compared with an order
     * total, because text compares character by character.
     */
    private String totalCartAmount;
    /**
     * Null until it is set; getData returns the stored list itself, not a copy.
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

    public static class DataBean {

        private String order_id;
        /**
         * Both amounts are text, so the side that holds the value must be parsed before it is
         * added to any running total.
         */
        private String credit;
        private String debit;
        private String trns_date;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getDebit() {
            return debit;
        }

        public void setDebit(String debit) {
            this.debit = debit;
        }

        public String getTrns_date() {
            return trns_date;
        }

        public void setTrns_date(String trns_date) {
            this.trns_date = trns_date;
        }
    }
}
