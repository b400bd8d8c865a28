/*
 * Part of the stand-in shop server (see ShopServer): its state, read from seed.json and changed by the
 * requests. Ids are strings, as the app sends and reads them.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;

public class Data {

    public String latest_version;
    public Policy policy;
    public List<Customer> customers = new ArrayList<>();
    public List<BusinessCategory> business_categories = new ArrayList<>();
    public List<Store> stores = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<Service> services = new ArrayList<>();
    public List<Banner> banners = new ArrayList<>();
    public List<Offer> offers = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    public List<Review> reviews = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<WalletEntry> wallet = new ArrayList<>();
    public List<CartItem> cart = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Booking> bookings = new ArrayList<>();
    public List<Otp> otps = new ArrayList<>();
    public List<Wish> wishlist = new ArrayList<>();
    public List<Wish> favourite_stores = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    /** The last number handed out as an id, for every kind of row. */
    public int last_id = 1000;

    public static class Policy {
        public String about_us, term_of_use, about_version, business_name, description, email, contact, address;
    }

    public static class Customer {
        public String cus_id, name, email, mobile, password, profile_img, fb_id, gplus_id, fcm_id, created;
    }

    /** A business category on the home screen (grocery, bakery, salon ...). */
    public static class BusinessCategory {
        public String id, category_name, category_logo;
    }

    public static class Store {
        public String distri_id, business_name, address, contact, email, logo, about_us, open_time, close_time;
        /** The business category's id. */
        public String category_id;
        /** "0" a store that sells products, "1" a store that takes bookings for services. */
        public String kind;
        public double latitude, longitude;
        public boolean open;
        /** Under this order amount a home delivery costs delivery_charge. */
        public double min_delivery_amount, delivery_charge;
        /** Tax in percent of the products' amount. */
        public double tax;
        /** The pin codes it delivers to. */
        public List<String> pincodes = new ArrayList<>();
    }

    /** A product category: a tab in its store, and a card on the all-categories screen. */
    public static class Category {
        public String id, distri_id, name, image;
    }

    public static class Product {
        public String id, category_id, distri_id, title, description, howtouse, otherinfo, image, image2, size;
        public double price, mrp;
        public int stock;
        /** Home sections it is listed in: top_category, lowest_prices, best_selling, new_products, first_middle, second_middle, third_middle. */
        public List<String> sections = new ArrayList<>();
        public List<PackSize> packsizes = new ArrayList<>();
    }

    public static class PackSize {
        public String id, size, image;
        public double price, mrp;
    }

    /** A bookable service of a service store. */
    public static class Service {
        public String id, distri_id, category_name, title, description, image;
        public double price;
    }

    /** A home banner; it opens its store. */
    public static class Banner {
        public String id, distri_id, image;
    }

    /** An offer banner and the products it covers. */
    public static class Offer {
        public String offer_code, title, image;
        public List<String> product_ids = new ArrayList<>();
    }

    public static class Coupon {
        public String id, distri_id, promo_code, name, short_description;
        /** Last day it is valid, yyyy-MM-dd. */
        public String expiry;
        /** Uses left; 0 is used up. */
        public int usage;
        public double percent, minimum_amount;
        /** "0" an instant discount, "1" a cashback to the wallet. */
        public String promo_type;
    }

    public static class Review {
        public String id, distri_id, cus_id, username, comment, created;
        public double rating;
    }

    public static class Address {
        public String adrs_id, cus_id, type, cus_name, contacts, alter_contacts, full_address, pincode, landmark, latitude, longitude;
    }

    public static class WalletEntry {
        public String cus_id, order_id, date;
        public double credit, debit;
    }

    public static class CartItem {
        public String cus_id, product_id, pcksize_id, distri_id;
        public int quantity;
        public double price;
    }

    public static class Order {
        public String order_id, cus_id, distri_id, cus_name, mobile, address_id, shipping_addrs, created;
        /** "0" takeaway, "1" home delivery. */
        public String delivery_type;
        public String payment_mode, home_delivery_time, promo_id, promo_type;
        /** "0" pending, "4" confirmed, "1" packed, "2" out for delivery, "3" delivered. */
        public String status = "0";
        /** "0" open, "1" cancelled by the customer. */
        public String cancel_order = "0";
        public boolean is_wallet;
        public double prod_sub_total, sub_total, tax, delivery_charge, discount, wallet_amt, total_amt;
        public List<OrderItem> items = new ArrayList<>();
    }

    public static class OrderItem {
        public String product_id, pcksize_id, title;
        public double price;
        public int quantity;
    }

    public static class Booking {
        public String bk_id, cus_id, distri_id, child_book_id, cus_name, cus_mob, cus_email, cus_query, created;
        /** "0" pending. */
        public String status = "0";
    }

    /** An OTP sent to a mobile number for a sign-up. */
    public static class Otp {
        public String email, mobile;
        public int otp;
    }

    /** A customer's saved product (wishlist) or store (favourite stores). */
    public static class Wish {
        public String cus_id, id;
    }

    /** A customer-support request or a feedback text. */
    public static class Message {
        public String cus_id, kind, text, created;
    }

    // ---------------------------------------------------------------- lookups

    public String nextId() {
        return String.valueOf(++last_id);
    }

    public Customer customer(String id) {
        for (Customer c : customers) if (c.cus_id.equals(id)) return c;
        return null;
    }

    public Store store(String id) {
        for (Store s : stores) if (s.distri_id.equals(id)) return s;
        return null;
    }

    public Category category(String id) {
        for (Category c : categories) if (c.id.equals(id)) return c;
        return null;
    }

    public Product product(String id) {
        for (Product p : products) if (p.id.equals(id)) return p;
        return null;
    }

    public PackSize packsize(Product product, String id) {
        for (PackSize s : product.packsizes) if (s.id.equals(id)) return s;
        return null;
    }

    public Service service(String id) {
        for (Service s : services) if (s.id.equals(id)) return s;
        return null;
    }

    public Order order(String id) {
        for (Order o : orders) if (o.order_id.equals(id)) return o;
        return null;
    }

    public Address address(String id) {
        for (Address a : addresses) if (a.adrs_id.equals(id)) return a;
        return null;
    }

    public List<Product> productsOf(String distriId) {
        List<Product> list = new ArrayList<>();
        for (Product p : products) if (p.distri_id.equals(distriId)) list.add(p);
        return list;
    }

    public List<Product> section(String name) {
        List<Product> list = new ArrayList<>();
        for (Product p : products) if (p.sections.contains(name)) list.add(p);
        return list;
    }

    public List<Review> reviewsOf(String distriId) {
        List<Review> list = new ArrayList<>();
        for (Review r : reviews) if (distriId == null || r.distri_id.equals(distriId)) list.add(r);
        return list;
    }

    public String averageRating(String distriId) {
        List<Review> list = reviewsOf(distriId);
        double sum = 0;
        for (Review r : list) sum += r.rating;
        return list.isEmpty() ? "0" : String.format(java.util.Locale.US, "%.1f", sum / list.size());
    }

    // ---------------------------------------------------------------- cart

    public List<CartItem> cartOf(String cusId) {
        List<CartItem> list = new ArrayList<>();
        for (CartItem c : cart) if (c.cus_id.equals(cusId)) list.add(c);
        return list;
    }

    public CartItem cartItem(String cusId, String productId) {
        for (CartItem c : cart) if (c.cus_id.equals(cusId) && c.product_id.equals(productId)) return c;
        return null;
    }

    /** The quantity of the product in the customer's cart, 0 when none. */
    public int inCart(String cusId, String productId) {
        CartItem item = cartItem(cusId, productId);
        return item == null ? 0 : item.quantity;
    }

    /** How many pieces the cart holds: the badge's number and every screen's "Qty.". */
    public int cartCount(String cusId) {
        int sum = 0;
        for (CartItem c : cartOf(cusId)) sum += c.quantity;
        return sum;
    }

    public double cartTotal(String cusId) {
        double sum = 0;
        for (CartItem c : cartOf(cusId)) sum += c.price * c.quantity;
        return sum;
    }

    public double walletBalance(String cusId) {
        double sum = 0;
        for (WalletEntry w : wallet) if (w.cus_id.equals(cusId)) sum += w.credit - w.debit;
        return sum;
    }
}
