/*
 * Part of the stand-in shop server (see ShopServer): the cart, orders, coupons and bookings.
 *
 * Money: a cart row keeps the unit price of its product or pack size, taken from the state. An order's
 * prod_sub_total is the rows' amount; a coupon of type "0" takes its percent off it (sub_total), one of
 * type "1" credits that much to the wallet. Prices include the store's tax, which the order records at
 * the store's percent of the sub_total. The wallet pays at most its balance, and only for the goods. As the
 * checkout reckons it, a home delivery costs the store's delivery_charge when what the wallet leaves of the
 * sub_total is under the store's min_delivery_amount. total_amt is what is left to pay.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.money;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.reply;

class Orders {

    private static final int COUPONS_PER_PAGE = 10;

    static void register(ShopServer server) {
        server.on("addtocart", r -> addToCart(server, r));
        server.on("getcartlist", r -> cartList(server, r));
        server.on("deletecart", r -> deleteCart(server.data, r));
        server.on("orderplaced", r -> placeOrder(server, r));
        server.on("myordersdetails", r -> orderDetails(server, r));
        server.on("getorders", r -> orders(server.data, r));
        server.on("getcustomerorderslist", r -> customerOrders(server.data, r));
        server.on("cancelorder", r -> cancelOrder(server.data, r));
        server.on("promoslist", r -> coupons(server.data, r));
        server.on("applypromocode", r -> applyCoupon(server.data, r));
        server.on("booking", r -> booking(server.data, r));
    }

    // ---------------------------------------------------------------- cart

    /** Sets the product's quantity in the cart (0 removes it); pcksize_id "0" is the product's own size. */
    private static Object addToCart(ShopServer server, ShopServer.Request r) {
        Data data = server.data;
        String cus = r.str("cus_id");
        Data.Product product = data.product(r.str("product_id"));
        Data.CartItem item = product == null ? null : data.cartItem(cus, product.id);
        int quantity = Math.max(0, r.num("product_quantity"));
        String pack = r.str("pcksize_id").isEmpty() ? "0" : r.str("pcksize_id");
        if (pack.equals("0") && item != null) {
            pack = item.pcksize_id; // the basket's stepper always sends 0: the row keeps its size
        }
        Data.PackSize size = product == null ? null : data.packsize(product, pack);
        boolean ok = false;
        String message;
        if (data.customer(cus) == null) {
            message = "Please log in first";
        } else if (product == null || (size == null && !pack.equals("0"))) {
            message = "This product is not available";
        } else if (quantity > product.stock && quantity > data.inCart(cus, product.id)) {
            message = product.stock == 0 ? "Out of stock" : "Only " + product.stock + " left in stock";
        } else {
            ok = true;
            if (quantity == 0) {
                data.cart.remove(item);
                message = "Removed from the cart";
            } else {
                if (item == null) {
                    item = new Data.CartItem();
                    item.cus_id = cus;
                    item.product_id = product.id;
                    data.cart.add(item);
                }
                item.distri_id = product.distri_id;
                item.pcksize_id = pack;
                item.price = size == null ? product.price : size.price;
                item.quantity = quantity;
                message = "Added to the cart";
            }
        }
        Map<String, Object> reply = reply("addToCart", ok, message);
        reply.put("prodcut_quantity", product == null ? 0 : data.inCart(cus, product.id));
        reply.put("cart_count", data.cartCount(cus));
        reply.put("totalCartAmount", money(data.cartTotal(cus)));
        return reply;
    }

    /** The cart's rows, with the delivery terms of the store of its first row. */
    private static Object cartList(ShopServer server, ShopServer.Request r) {
        Data data = server.data;
        String cus = r.str("cus_id");
        List<Data.CartItem> items = data.cartOf(cus);
        if (items.isEmpty()) {
            return reply("getCartList", false, "Your cart is empty");
        }
        List<Object> rows = new ArrayList<>();
        for (Data.CartItem c : items) {
            Data.Product p = data.product(c.product_id);
            Data.PackSize size = data.packsize(p, c.pcksize_id);
            List<Object> custom = new ArrayList<>();
            if (size != null) {
                custom.add(obj("psize_id", size.id, "distri_id", c.distri_id, "child_prod_id", p.id, "size_in_gram", size.size,
                        "actual_price", money(size.price), "mrp_price", money(size.mrp), "pro_img", server.image(size.image)));
            }
            rows.add(obj("cart_id", p.id, "product_id", p.id, "child_pro_id", p.id, "distri_id", c.distri_id,
                    "pcksize_id", c.pcksize_id, "final_quantity", String.valueOf(c.quantity), "product_title", p.title,
                    "product_description", p.description, "product_size", size == null ? p.size : size.size,
                    "actual_price", money(c.price), "mrp_price", money(size == null ? p.mrp : size.mrp),
                    "product_item_img", server.image(p.image), "product_img", server.image(p.image),
                    "tax", percent(data.store(c.distri_id).tax), "customize_item", custom));
        }
        Data.Store store = data.store(items.get(0).distri_id);
        Map<String, Object> reply = reply("getCartList", true, "Your cart");
        reply.put("totalCartAmount", money(data.cartTotal(cus)));
        reply.put("totalWalletBalance", money(Math.max(0, data.walletBalance(cus))));
        reply.put("min_delivery_amount", money(store.min_delivery_amount));
        reply.put("delivery_charge", money(store.delivery_charge));
        reply.put("data", rows);
        return reply;
    }

    private static Object deleteCart(Data data, ShopServer.Request r) {
        String cus = r.str("cus_id");
        if (data.customer(cus) == null) {
            return reply("deleteCart", false, "Please log in first");
        }
        data.cart.removeAll(data.cartOf(cus));
        Map<String, Object> reply = reply("deleteCart", true, "Your cart is empty now");
        reply.put("cart_count", 0);
        return reply;
    }

    // ---------------------------------------------------------------- orders

    /** Orders the request's products that lie in the customer's cart for store distri_id. */
    private static Object placeOrder(ShopServer server, ShopServer.Request r) {
        Data data = server.data;
        String cus = r.str("cus_id");
        Data.Customer customer = data.customer(cus);
        List<Data.CartItem> cart = data.cartOf(cus);
        String distri = r.str("distri_id").isEmpty() && !cart.isEmpty() ? cart.get(0).distri_id : r.str("distri_id");
        List<Data.CartItem> rows = new ArrayList<>();
        for (JsonElement e : r.array("products")) {
            JsonObject line = e.getAsJsonObject();
            Data.CartItem c = data.cartItem(cus, line.has("prod_id") ? line.get("prod_id").getAsString() : "");
            if (c != null && c.distri_id.equals(distri) && !rows.contains(c)) {
                rows.add(c);
            }
        }
        Data.Address address = data.address(r.str("address_id"));
        if (address != null && !address.cus_id.equals(cus)) {
            address = null;
        }
        String shipping = r.str("shipping_addrs").isEmpty() && address != null ? address.full_address : r.str("shipping_addrs");
        Data.Coupon coupon = r.str("promo_id").isEmpty() || r.str("promo_id").equals("0") ? null : coupon(data, r.str("promo_id"));
        double amount = 0;
        String refused = null;
        for (Data.CartItem c : rows) {
            Data.Product p = data.product(c.product_id);
            amount += c.price * c.quantity;
            if (c.quantity > p.stock) {
                refused = "Only " + p.stock + " of " + p.title + " left in stock";
            }
        }
        if (customer == null) {
            refused = "Please log in first";
        } else if (rows.isEmpty()) {
            refused = "Your cart is empty";
        } else if (shipping.isEmpty()) {
            refused = "Please Select Delivery Address";
        } else if (refused == null && !r.str("promo_id").isEmpty() && !r.str("promo_id").equals("0")) {
            refused = coupon == null ? "Invalid promo code" : invalid(coupon, distri, amount);
        }
        if (refused != null) {
            return reply("orderPlaced", false, refused);
        }

        Data.Store store = data.store(distri);
        Data.Order order = new Data.Order();
        order.order_id = data.nextId();
        order.cus_id = cus;
        order.distri_id = distri;
        order.address_id = r.str("address_id");
        order.shipping_addrs = shipping;
        order.cus_name = or(r.str("cus_name"), address != null ? address.cus_name : customer.name);
        order.mobile = or(r.str("mobile"), address != null ? address.contacts : customer.mobile);
        order.created = ShopServer.now();
        order.delivery_type = r.str("delivery_type").equals("0") ? "0" : "1";
        order.home_delivery_time = order.delivery_type.equals("1") ? r.str("home_delivery_time") : "0";
        order.payment_mode = or(r.str("payment_mode"), "0");
        order.promo_id = coupon == null ? "0" : coupon.id;
        order.promo_type = coupon == null ? "" : coupon.promo_type;
        for (Data.CartItem c : rows) {
            Data.OrderItem item = new Data.OrderItem();
            item.product_id = c.product_id;
            item.pcksize_id = c.pcksize_id;
            item.title = data.product(c.product_id).title;
            item.price = c.price;
            item.quantity = c.quantity;
            order.items.add(item);
        }
        order.prod_sub_total = cents(amount);
        order.discount = coupon == null ? 0 : cents(amount * coupon.percent / 100);
        order.sub_total = order.prod_sub_total - (order.promo_type.equals("0") ? order.discount : 0);
        order.tax = cents(order.sub_total * store.tax / (100 + store.tax));
        double wallet = r.str("is_wallet").equals("1") ? Math.min(r.dbl("wallet_amt"), Math.min(data.walletBalance(cus), order.sub_total)) : 0;
        order.wallet_amt = cents(Math.max(0, wallet));
        order.is_wallet = order.wallet_amt > 0;
        double goods = order.sub_total - order.wallet_amt;
        order.delivery_charge = order.delivery_type.equals("1") && goods < store.min_delivery_amount ? store.delivery_charge : 0;
        order.total_amt = cents(goods + order.delivery_charge);

        wallet(data, cus, order.order_id, order.promo_type.equals("1") ? order.discount : 0, order.wallet_amt);
        if (coupon != null) {
            coupon.usage--;
        }
        for (Data.CartItem c : rows) {
            data.product(c.product_id).stock -= c.quantity;
            data.cart.remove(c);
        }
        data.orders.add(order);
        return details(server, order, "orderPlaced", "Your order has been placed");
    }

    private static Object orderDetails(ShopServer server, ShopServer.Request r) {
        Data.Order order = server.data.order(r.str("order_id"));
        if (order == null || !order.cus_id.equals(r.str("cus_id"))) {
            return reply("getMyOrdersDetails", false, "Order not found");
        }
        return details(server, order, "getMyOrdersDetails", "Order details");
    }

    private static Object orders(Data data, ShopServer.Request r) {
        List<Object> rows = orderRows(data, r.str("cus_id"));
        Map<String, Object> reply = reply("getOrders", !rows.isEmpty(), rows.isEmpty() ? "No orders yet" : "Your orders");
        reply.put("data", rows);
        return reply;
    }

    private static Object customerOrders(Data data, ShopServer.Request r) {
        String cus = r.str("cus_id");
        List<Object> bookings = new ArrayList<>();
        for (int i = data.bookings.size() - 1; i >= 0; i--) {
            Data.Booking b = data.bookings.get(i);
            if (b.cus_id.equals(cus)) {
                bookings.add(obj("bk_id", b.bk_id, "cus_query", b.cus_query, "booking_status", b.status, "created", b.created));
            }
        }
        Map<String, Object> reply = reply("getCustomerOrdersList", true, "Your orders and bookings");
        reply.put("orders", orderRows(data, cus));
        reply.put("booking", bookings);
        return reply;
    }

    /** Cancels a pending order of the customer, giving back its stock, coupon use and wallet amounts. */
    private static Object cancelOrder(Data data, ShopServer.Request r) {
        Data.Order order = data.order(r.str("order_id"));
        String refused = order == null || !order.cus_id.equals(r.str("cus_id")) ? "Order not found"
                : !r.str("action").equals("1") ? "Unknown action"
                : order.cancel_order.equals("1") ? "This order is already cancelled"
                : !order.status.equals("0") ? "Only a pending order can be cancelled" : null;
        if (refused != null) {
            return reply("cancelOrder", false, refused);
        }
        order.cancel_order = "1";
        for (Data.OrderItem item : order.items) {
            data.product(item.product_id).stock += item.quantity;
        }
        Data.Coupon coupon = coupon(data, order.promo_id);
        if (coupon != null) {
            coupon.usage++;
        }
        wallet(data, order.cus_id, order.order_id, order.wallet_amt, order.promo_type.equals("1") ? order.discount : 0);
        return reply("cancelOrder", true, "Your order has been cancelled");
    }

    /** The reply that MyOrdersDetailsData reads for one order. */
    private static Map<String, Object> details(ShopServer server, Data.Order order, String method, String message) {
        Data data = server.data;
        List<Object> products = new ArrayList<>();
        List<Object> lines = new ArrayList<>();
        for (Data.OrderItem item : order.items) {
            Data.Product p = data.product(item.product_id);
            Data.PackSize size = data.packsize(p, item.pcksize_id);
            products.add(obj("child_pro_id", p.id, "distri_id", p.distri_id, "product_title", item.title,
                    "product_description", p.description, "product_size", size == null ? p.size : size.size,
                    "actual_price", money(item.price), "product_item_img", server.image(p.image)));
            lines.add(obj("prod_id", item.product_id, "quantity", String.valueOf(item.quantity), "packsize_id", item.pcksize_id));
        }
        Data.Store store = data.store(order.distri_id);
        Data.Coupon coupon = coupon(data, order.promo_id);
        Map<String, Object> reply = reply(method, true, message);
        reply.put("is_promo", coupon == null ? "" : coupon.promo_code);
        reply.put("promo_type", order.promo_type);
        reply.put("discount", money(order.discount));
        reply.put("data", Collections.singletonList(orderRow(order)));
        reply.put("products", products);
        reply.put("orderdetails", lines);
        reply.put("distributordetail", Collections.singletonList(obj("distri_id", store.distri_id, "business_name", store.business_name,
                "address", store.address, "contact", store.contact, "logo_url", server.image(store.logo))));
        return reply;
    }

    /** The customer's orders, newest first. */
    private static List<Object> orderRows(Data data, String cus) {
        List<Object> rows = new ArrayList<>();
        for (int i = data.orders.size() - 1; i >= 0; i--) {
            if (data.orders.get(i).cus_id.equals(cus)) {
                rows.add(orderRow(data.orders.get(i)));
            }
        }
        return rows;
    }

    private static Map<String, Object> orderRow(Data.Order o) {
        List<String> ids = new ArrayList<>(), quantities = new ArrayList<>(), sizes = new ArrayList<>();
        for (Data.OrderItem item : o.items) {
            ids.add(item.product_id);
            quantities.add(String.valueOf(item.quantity));
            sizes.add(item.pcksize_id);
        }
        return obj("order_id", o.order_id, "cus_id", o.cus_id, "distri_id", o.distri_id, "cus_name", o.cus_name,
                "mobile", o.mobile, "shipping_addrs", o.shipping_addrs, "status", o.status, "cancel_order", o.cancel_order,
                "delivery_type", o.delivery_type, "payment_mode", o.payment_mode, "home_delivery_time", o.home_delivery_time,
                "is_wallet", o.is_wallet ? "1" : "0", "wallet", money(o.wallet_amt), "product_id", String.join(",", ids),
                "final_quantity", String.join(",", quantities), "psize_id", String.join(",", sizes), "promo_id", o.promo_id,
                "prod_sub_total", money(o.prod_sub_total), "sub_total", money(o.sub_total), "tax", money(o.tax),
                "delivery_charge", money(o.delivery_charge), "total_amt", money(o.total_amt), "order_created", o.created);
    }

    // ---------------------------------------------------------------- coupons

    private static Object coupons(Data data, ShopServer.Request r) {
        List<Object> rows = new ArrayList<>();
        for (Data.Coupon c : data.coupons) {
            if (c.distri_id.equals(r.str("distri_id"))) {
                rows.add(obj("id", c.id, "name", c.name, "promo_code", c.promo_code, "short_description", c.short_description,
                        "percent", percent(c.percent), "minimum_amount", money(c.minimum_amount), "promo_type", c.promo_type,
                        "promo_expiry", c.expiry, "promo_usage", String.valueOf(c.usage)));
            }
        }
        rows = ShopServer.page(rows, r.num("page"), COUPONS_PER_PAGE);
        Map<String, Object> reply = reply("promosList", !rows.isEmpty(), rows.isEmpty() ? "No coupons for this store" : "Coupons");
        reply.put("data", rows);
        return reply;
    }

    private static Object applyCoupon(Data data, ShopServer.Request r) {
        Data.Coupon coupon = null;
        for (Data.Coupon c : data.coupons) {
            if (c.promo_code.equalsIgnoreCase(r.str("promo_code").trim())) {
                coupon = c;
            }
        }
        List<Data.CartItem> cart = data.cartOf(r.str("cus_id"));
        String refused = coupon == null ? "Invalid promo code" : invalid(coupon, cart.isEmpty() ? null : cart.get(0).distri_id, -1);
        if (refused != null) {
            return reply("applyPromoCode", false, refused);
        }
        Map<String, Object> reply = reply("applyPromoCode", true, "Promo code applied");
        reply.put("data", Collections.singletonList(obj("id", coupon.id, "name", coupon.name, "percent", percent(coupon.percent),
                "minimum_amount", money(coupon.minimum_amount), "promo_type", coupon.promo_type)));
        return reply;
    }

    /** Why the coupon can't be used for store distri (null: any) on amount (negative: not checked); null when it can. */
    private static String invalid(Data.Coupon c, String distri, double amount) {
        if (c.expiry.compareTo(ShopServer.now().substring(0, 10)) < 0) {
            return "This promo code has expired";
        } else if (c.usage <= 0) {
            return "This promo code has been used up";
        } else if (distri != null && !c.distri_id.equals(distri)) {
            return "This promo code is not valid for this store";
        } else if (amount >= 0 && amount < c.minimum_amount) {
            return "Minimum transaction amount must be greater than or equal to Rs." + money(c.minimum_amount);
        }
        return null;
    }

    private static Data.Coupon coupon(Data data, String id) {
        for (Data.Coupon c : data.coupons) if (c.id.equals(id)) return c;
        return null;
    }

    // ---------------------------------------------------------------- bookings

    private static Object booking(Data data, ShopServer.Request r) {
        Data.Service service = data.service(r.str("bk_id"));
        if (data.customer(r.str("cus_id")) == null) {
            return reply("bookingAPI", false, "Please log in first");
        } else if (service == null || !service.distri_id.equals(r.str("distri_id"))) {
            return reply("bookingAPI", false, "This service is not available");
        }
        Data.Booking b = new Data.Booking();
        b.bk_id = data.nextId();
        b.cus_id = r.str("cus_id");
        b.distri_id = service.distri_id;
        b.child_book_id = service.id;
        b.cus_name = r.str("cus_name");
        b.cus_mob = r.str("cus_mob");
        b.cus_email = r.str("cus_email");
        b.cus_query = r.str("cus_query");
        b.created = ShopServer.now();
        data.bookings.add(b);
        return reply("bookingAPI", true, "Your booking request #" + b.bk_id + " has been sent");
    }

    // ---------------------------------------------------------------- helpers

    /** Books a credit and a debit of an order on the customer's wallet, each as its own entry (none for a 0). */
    private static void wallet(Data data, String cus, String orderId, double credit, double debit) {
        for (double[] amounts : new double[][] {{credit, 0}, {0, debit}}) {
            if (amounts[0] > 0 || amounts[1] > 0) {
                Data.WalletEntry w = new Data.WalletEntry();
                w.cus_id = cus;
                w.order_id = orderId;
                w.date = ShopServer.now();
                w.credit = amounts[0];
                w.debit = amounts[1];
                data.wallet.add(w);
            }
        }
    }

    private static double cents(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** A percent as the screens show it: "5", "12.5". */
    private static String percent(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static String or(String value, String fallback) {
        return value.isEmpty() ? fallback : value;
    }
}
