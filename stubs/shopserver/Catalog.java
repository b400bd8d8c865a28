/*
 * Part of the stand-in shop server (see ShopServer): the store marketplace. The home (banners, business
 * categories, the nearest stores, reviews), the paged store list, a store's products or bookable services,
 * its reviews, and the grocery multi-section home.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static shopserver.ShopServer.money;
import static shopserver.ShopServer.obj;
import static shopserver.ShopServer.reply;

class Catalog {

    /** Stores on a page of the store list, and on the home. */
    static final int PAGE = 10, HOME_STORES = 5;

    static void register(ShopServer server) {
        server.on("gethomelisting", r -> home(server, r));
        server.on("allproductslisting", r -> storeList(server, r));
        server.on("storeproducts", r -> storeProducts(server, r));
        server.on("storebookingdetail", r -> storeBookings(server, r));
        server.on("gethomelist", r -> groceryHome(server, r));
        server.on("storedetails", r -> {
            Data.Store store = server.data.store(r.str("distri_id"));
            Map<String, Object> reply = reply("storedetails", store != null, store == null ? "Store not found" : "");
            reply.put("storedetail", store == null ? new ArrayList<>() : storeDetail(server, store));
            return reply;
        });
        server.on("getallreviewsbyid", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.Review review : newestFirst(server.data.reviewsOf(r.str("distri_id")))) {
                list.add(obj("username", review.username, "rating", String.valueOf(review.rating), "comment", review.comment,
                        "created", review.created));
            }
            Map<String, Object> reply = reply("getallreviewsbyid", true, "");
            reply.put("average_reviews", server.data.averageRating(r.str("distri_id")));
            reply.put("data", list);
            return reply;
        });
        server.on("addreviews", r -> {
            Data data = server.data;
            if (data.store(r.str("distri_id")) == null) {
                return reply("addreviews", false, "Store not found");
            }
            Data.Customer customer = data.customer(r.str("cus_id"));
            Data.Review review = new Data.Review();
            review.id = data.nextId();
            review.distri_id = r.str("distri_id");
            review.cus_id = r.str("cus_id");
            review.username = customer == null ? "Guest" : customer.name;
            review.rating = r.dbl("rating");
            review.comment = r.str("comment");
            review.created = ShopServer.now();
            data.reviews.add(review);
            return reply("addreviews", true, "Thank you for your review");
        });
        server.on("getcustomizelist", r -> reply("getcustomizelist", true, ""));
        server.on("getshoppinglist", r -> reply("getshoppinglist", true, ""));
        server.on("getmenulist", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Data.Category c : server.data.categories) {
                if (r.str("distri_id").isEmpty() || c.distri_id.equals(r.str("distri_id"))) {
                    list.add(obj("prod_id", c.id, "distri_id", c.distri_id, "product_name", c.name, "product_img", server.image(c.image)));
                }
            }
            Map<String, Object> reply = reply("getmenulist", true, "");
            reply.put("data", list);
            return reply;
        });
    }

    /** newmodel.HomeListData: rows by view_type (0 banners, 1 business categories, 2 nearest stores, 3 reviews, 4 footer). */
    static Object home(ShopServer server, ShopServer.Request r) {
        Data data = server.data;
        List<Map<String, Object>> banners = new ArrayList<>(), categories = new ArrayList<>(), reviews = new ArrayList<>();
        for (Data.Banner banner : data.banners) {
            Data.Store store = data.store(banner.distri_id);
            if (store != null) {
                banners.add(obj("publisher_id", store.distri_id, "buss_cate_type", store.kind, "banner_img", server.image(banner.image)));
            }
        }
        String chosen = "";
        for (Data.BusinessCategory c : data.business_categories) {
            categories.add(obj("id", c.id, "category_name", c.category_name, "category_logo", server.image(c.category_logo)));
            chosen = c.id.equals(r.str("business_type")) ? c.category_name : chosen;
        }
        double lat = r.dbl("current_lat"), lng = r.dbl("current_lng");
        List<Map<String, Object>> stores = cards(server, ShopServer.page(nearest(data, r.str("business_type"), lat, lng), 1, HOME_STORES), lat, lng);
        for (Data.Review review : newestFirst(data.reviewsOf(null))) {
            reviews.add(obj("cus_comment", review.comment, "rating", String.valueOf(review.rating)));
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        if (!banners.isEmpty()) {
            rows.add(obj("view_type", "0", "title", ""));
        }
        rows.add(obj("view_type", "1", "title", "Shop by business"));
        rows.add(obj("view_type", "2", "title", chosen.isEmpty() ? "Nearest stores" : "Nearest " + chosen + " stores"));
        if (!reviews.isEmpty()) {
            rows.add(obj("view_type", "3", "title", "What customers say"));
        }
        rows.add(obj("view_type", "4", "title", data.policy.business_name + ": " + data.policy.contact + ", " + data.policy.email));
        Map<String, Object> reply = reply("getHomeListing", true, "");
        reply.put("data", rows);
        reply.put("home_banner", banners);
        reply.put("storelist", stores);
        reply.put("business_categories", categories);
        reply.put("public_reviews", reviews);
        return reply;
    }

    /** model.GetAllProductsListData: a page of the stores of a business category, nearest first. */
    static Object storeList(ShopServer server, ShopServer.Request r) {
        List<Data.Store> stores = nearest(server.data, r.str("business_type"), r.dbl("current_lat"), r.dbl("current_lng"));
        int page = Math.max(1, r.num("page"));
        List<Data.Store> rows = ShopServer.page(stores, page, PAGE);
        Map<String, Object> reply = reply("allProductsListing", !rows.isEmpty(), rows.isEmpty() ? "No store found" : "");
        reply.put("status_code", rows.isEmpty() ? "500" : "200");
        reply.put("total_page", ShopServer.pages(stores.size(), PAGE));
        reply.put("current_page", String.valueOf(page));
        reply.put("data", cards(server, rows, r.dbl("current_lat"), r.dbl("current_lng")));
        return reply;
    }

    /** newmodel.StoreProductsListData: one entry per product category of the store, with its products. */
    static Object storeProducts(ShopServer server, ShopServer.Request r) {
        Data data = server.data;
        Data.Store store = data.store(r.str("distri_id"));
        if (store == null) {
            return reply("storeProducts", false, "Store not found");
        }
        String cus = r.str("cus_id");
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (Data.Category c : data.categories) {
            List<Map<String, Object>> products = new ArrayList<>();
            for (Data.Product p : data.productsOf(store.distri_id)) {
                if (p.category_id.equals(c.id)) {
                    products.add(obj("child_pro_id", p.id, "distri_id", p.distri_id, "product_title", p.title,
                            "product_description", p.description, "actual_price", money(p.price), "mrp_price", money(p.mrp),
                            "product_item_img", server.image(p.image), "inventory", String.valueOf(p.stock), "isCart", inCart(data, cus, p)));
                }
            }
            if (!products.isEmpty()) {
                tabs.add(obj("product_name", c.name, "products", products));
            }
        }
        int orders = 0;
        for (Data.Order o : data.orders) if (o.distri_id.equals(store.distri_id)) orders++;
        Map<String, Object> reply = storeReply(server, "storeProducts", store, cus);
        reply.put("total_products", String.valueOf(data.productsOf(store.distri_id).size()));
        reply.put("total_orders", String.valueOf(orders));
        reply.put("data", tabs);
        return reply;
    }

    /** newmodel.StoreBookingDetailData: the store's services by their category. */
    static Object storeBookings(ShopServer server, ShopServer.Request r) {
        Data data = server.data;
        Data.Store store = data.store(r.str("distri_id"));
        if (store == null) {
            return reply("storeBookingDetail", false, "Store not found");
        }
        Map<String, List<Map<String, Object>>> byCategory = new LinkedHashMap<>();
        for (Data.Service s : data.services) {
            if (s.distri_id.equals(store.distri_id)) {
                if (!byCategory.containsKey(s.category_name)) byCategory.put(s.category_name, new ArrayList<Map<String, Object>>());
                byCategory.get(s.category_name).add(obj("child_book_id", s.id, "distri_id", s.distri_id, "title", s.title,
                        "description", s.description, "other_info", "Rs." + money(s.price), "img_url", server.image(s.image)));
            }
        }
        List<Map<String, Object>> tabs = new ArrayList<>();
        for (Map.Entry<String, List<Map<String, Object>>> e : byCategory.entrySet()) {
            tabs.add(obj("category_name", e.getKey(), "child_details", e.getValue()));
        }
        Map<String, Object> reply = storeReply(server, "storeBookingDetail", store, r.str("cus_id"));
        reply.put("data", tabs);
        return reply;
    }

    /** model.Input: the grocery store's multi-section home (action "0" is success). */
    static Object groceryHome(ShopServer server, ShopServer.Request r) {
        Data data = server.data;
        Data.Store store = null;
        for (Data.Store s : data.stores) if (store == null && s.kind.equals("0") && s.category_id.equals("1")) store = s;
        Map<String, Object> reply = reply("gethomelist", store != null, store == null ? "No grocery store yet" : "");
        reply.put("action", store == null ? "1" : "0");
        if (store == null) {
            return reply;
        }
        String cus = r.str("cus_id");
        // view_type, the home section whose first product gives the banner, and the row's title
        String[][] sections = {{"1", "top_category", "Top categories"}, {"3", "lowest_prices", "Lowest prices"},
                {"5", "best_selling", "Best sellers"}, {"6", "second_middle", "Daily needs"}, {"7", "third_middle", "Kitchen staples"}};
        List<Map<String, Object>> rows = new ArrayList<>(), categories = new ArrayList<>();
        List<Map<String, Object>> bestselling = new ArrayList<>(), newproducts = new ArrayList<>();
        for (String[] s : sections) {
            List<Data.Product> products = data.section(s[1]);
            if (!products.isEmpty()) rows.add(obj("view_type", s[0], "title", s[2], "banner_img", server.image(products.get(0).image)));
        }
        rows.add(obj("view_type", "8", "title", "Shop by category"));
        rows.add(obj("view_type", "9", "title", "Best selling"));
        rows.add(obj("view_type", "10", "title", store.business_name + ", " + store.address));
        for (Data.Category c : data.categories) {
            categories.add(obj("prod_id", c.id, "product_name", c.name, "product_img", server.image(c.image)));
        }
        for (Data.Product p : data.section("best_selling")) {
            bestselling.add(obj("child_pro_id", p.id, "parent_cat_id", p.category_id, "product_title", p.title,
                    "product_description", p.description, "actual_price", money(p.price), "product_item_img", server.image(p.image)));
        }
        for (Data.Product p : data.section("new_products")) {
            newproducts.add(obj("child_pro_id", p.id, "parent_cat_id", p.category_id, "product_title", p.title,
                    "product_description", p.description, "actual_price", money(p.price), "mrp_price", money(p.mrp),
                    "product_item_img", server.image(p.image), "inventory", String.valueOf(p.stock), "isCart", inCart(data, cus, p)));
        }
        List<Map<String, Object>> user = new ArrayList<>();
        Data.Customer customer = data.customer(cus);
        if (customer != null) {
            user.add(obj("cus_id", customer.cus_id, "name", customer.name, "email", customer.email, "mobile", customer.mobile,
                    "profile_img", server.image(customer.profile_img)));
        }
        List<Map<String, Object>> distributor = new ArrayList<>();
        distributor.add(obj("distri_id", store.distri_id, "business_name", store.business_name, "address", store.address,
                "email", store.email, "contact", store.contact, "open_time", store.open_time, "close_time", store.close_time,
                "is_close", store.open ? "1" : "0"));
        reply.put("cart_count", data.cartCount(cus));
        reply.put("data", rows);
        reply.put("grid", new ArrayList<>());
        reply.put("categories", categories);
        reply.put("bestselling", bestselling);
        reply.put("newproduct", newproducts);
        reply.put("distributorDetails", distributor);
        reply.put("userdata", user);
        return reply;
    }

    // ---------------------------------------------------------------- shared parts

    /** The stores of a business category, nearest to the position first. */
    static List<Data.Store> nearest(Data data, String businessType, final double lat, final double lng) {
        List<Data.Store> list = new ArrayList<>();
        for (Data.Store s : data.stores) if (s.category_id.equals(businessType)) list.add(s);
        list.sort(Comparator.comparingDouble(s -> ShopServer.distance(lat, lng, s.latitude, s.longitude)));
        return list;
    }

    /**
     * Store cards. business_type and buss_cate_type are the store's kind: "0" a product store (counts its
     * products, opens StoreDetailsActivity), "1" a service store (opens StoreBookingDetailsActivity);
     * is_close "1" means open.
     */
    static List<Map<String, Object>> cards(ShopServer server, List<Data.Store> stores, double lat, double lng) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.Store s : stores) {
            list.add(obj("distri_id", s.distri_id, "business_name", s.business_name, "business_type", s.kind,
                    "buss_cate_type", s.kind, "logo_url", server.image(s.logo), "about_us", s.about_us,
                    "total_distance", String.format(java.util.Locale.US, "%.1f km", ShopServer.distance(lat, lng, s.latitude, s.longitude)),
                    "total_products", String.valueOf(server.data.productsOf(s.distri_id).size()),
                    "total_reviews", String.valueOf(server.data.reviewsOf(s.distri_id).size()), "is_close", s.open ? "1" : "0"));
        }
        return list;
    }

    static List<Map<String, Object>> storeDetail(ShopServer server, Data.Store s) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(obj("distri_id", s.distri_id, "business_name", s.business_name, "address", s.address, "contact", s.contact,
                "email", s.email, "about_us", s.about_us, "logo_url", server.image(s.logo), "is_close", s.open ? "1" : "0"));
        return list;
    }

    /** What a store's screen shows above its tabs: the store, its reviews and the customer's cart totals. */
    static Map<String, Object> storeReply(ShopServer server, String method, Data.Store store, String cus) {
        Map<String, Object> reply = reply(method, true, "");
        reply.put("storedetail", storeDetail(server, store));
        reply.put("average_reviews", server.data.averageRating(store.distri_id));
        reply.put("total_reviews", String.valueOf(server.data.reviewsOf(store.distri_id).size()));
        reply.put("totalCartAmount", money(server.data.cartTotal(cus)));
        reply.put("totalquantity", server.data.cartCount(cus));
        return reply;
    }

    /** The customer's cart rows of the product, as isCart lists read them. */
    static List<Map<String, Object>> inCart(Data data, String cus, Data.Product p) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Data.CartItem item : data.cartOf(cus)) {
            if (item.product_id.equals(p.id)) list.add(obj("final_quantity", String.valueOf(item.quantity)));
        }
        return list;
    }

    static List<Data.Review> newestFirst(List<Data.Review> reviews) {
        reviews.sort((a, b) -> b.created.compareTo(a.created));
        return reviews;
    }
}
