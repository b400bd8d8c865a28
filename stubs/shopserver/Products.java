/*
 * Part of the stand-in shop server (see ShopServer): categories, product lists (a category's products, the home
 * sections, offers, search), a product's details with its pack sizes, and the wishlist. Every product row
 * carries the quantity that the asking customer has of it in the cart.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class Products {

    /** Rows a page of a paged list holds. */
    static final int PAGE_SIZE = 10;

    /** path, home section, method: the older lists (isCart an object, no page) and then the paged ones. */
    private static final String[][] SECTIONS = {
            {"gettopcategorylist", "top_category", "getTopCategoryList"},
            {"bestsellingitemlist", "best_selling", "bestSellingItemList"},
            {"secondbanneritemlist", "second_middle", "secondBannerItemlist"},
            {"thirdbanneritemlist", "third_middle", "thirdBannerItemlist"},
            {"getlowestpricelist", "lowest_prices", "getLowestPriceList"},
            {"gettopcategorylistnew", "top_category", "getTopCategoryListNew"},
            {"bestsellingitemlistpage", "best_selling", "bestsellingitemlistpage"},
            {"secondbanneritemlistpage", "second_middle", "secondbanneritemlistpage"},
            {"thirdbanneritemlistpage", "third_middle", "thirdbanneritemlistpage"},
            {"getlowestpricelistpage", "lowest_prices", "getlowestpricelistpage"},
    };

    static void register(final ShopServer server) {
        final Data data = server.data;
        server.on("getPCategoryList", r -> categories(server, "getPCategoryList"));
        server.on("getallcatgorytab", r -> categories(server, "getAllCatgoryTab"));

        for (int i = 0; i < SECTIONS.length; i++) {
            final String section = SECTIONS[i][1], method = SECTIONS[i][2];
            final boolean cartList = i >= 5;
            server.on(SECTIONS[i][0], r -> list(server, r, method, data.section(section), cartList));
        }
        server.on("getChildProdCateList", r -> {
            List<Data.Product> rows = new ArrayList<>();
            for (Data.Product p : data.products) if (p.category_id.equals(r.str("parent_id"))) rows.add(p);
            return list(server, r, "getChildProdCateList", rows, true);
        });
        server.on("getallofferprodlist", r -> list(server, r, "getallofferprodlist", offerProducts(data, r.str("offer_code")), true));
        server.on("offerlistproducts", r -> list(server, r, "offerlistproducts", offerProducts(data, r.str("offer_code")), true));
        server.on("getCusOffersList", r -> {
            List<Object> rows = new ArrayList<>();
            for (Data.Offer o : ShopServer.page(data.offers, r.num("page"), PAGE_SIZE)) {
                rows.add(ShopServer.obj("title", o.title, "offer_code", o.offer_code, "banner_img", server.image(o.image)));
            }
            Map<String, Object> reply = ShopServer.reply("getCusOffersList", !rows.isEmpty(), rows.isEmpty() ? "No offers right now" : "Offers");
            reply.put("data", rows);
            return reply;
        });

        server.on("searchitems", r -> {
            String text = r.str("item_title").trim().toLowerCase(Locale.ROOT);
            List<Object> products = new ArrayList<>(), categories = new ArrayList<>();
            for (Data.Product p : data.products) {
                if (p.title.toLowerCase(Locale.ROOT).contains(text)) products.add(row(server, r.str("cus_id"), p, true));
            }
            for (Data.Category c : data.categories) {
                if (c.name.toLowerCase(Locale.ROOT).contains(text)) categories.add(category(server, c));
            }
            Map<String, Object> reply = ShopServer.reply("searchItem", !products.isEmpty(), products.isEmpty() ? "No products found" : "Products found");
            reply.put("product", products);
            reply.put("category", categories);
            return reply;
        });

        server.on("getchildproductdetails", r -> {
            String cus = r.str("cus_id");
            Data.Product p = data.product(r.str("child_prod_id"));
            if (p == null) {
                return ShopServer.reply("getChildProductDetails", false, "Product not found");
            }
            List<Object> packs = new ArrayList<>();
            for (Data.PackSize s : p.packsizes) {
                packs.add(ShopServer.obj("psize_id", s.id, "distri_id", p.distri_id, "parent_prod_id", p.category_id,
                        "child_prod_id", p.id, "product_title", p.title, "product_description", p.description,
                        "product_img", server.image(s.image), "product_item_img", server.image(s.image), "product_size", s.size,
                        "actual_price", ShopServer.money(s.price), "mrp_price", ShopServer.money(s.mrp),
                        "offer", ShopServer.money(s.mrp - s.price)));
            }
            Map<String, Object> reply = ShopServer.reply("getChildProductDetails", true, "Product details");
            reply.put("cart_count", data.cartCount(cus));
            reply.put("data", row(server, cus, p, true));
            reply.put("packsize", packs);
            // the page opens on the first pack size
            reply.put("isCart", inCart(data, cus, p, p.packsizes.isEmpty() ? null : p.packsizes.get(0).id));
            return reply;
        });
        server.on("getcustomdata", r -> {
            String cus = r.str("cus_id");
            Data.Product p = data.product(r.str("product_id"));
            List<Map<String, Object>> rows = p == null ? new ArrayList<Map<String, Object>>() : inCart(data, cus, p, r.str("psize_id"));
            Map<String, Object> reply = ShopServer.reply("getcustomdata", !rows.isEmpty(), rows.isEmpty() ? "Not in your cart" : "In your cart");
            reply.put("totalCartAmount", ShopServer.money(data.cartTotal(cus)));
            reply.put("data", rows);
            return reply;
        });

        server.on("addtowishlist", r -> {
            String cus = r.str("cus_id");
            Data.Product p = data.product(r.str("product_id"));
            if (data.customer(cus) == null) {
                return ShopServer.reply("addToWishList", false, "Please log in to save items");
            } else if (p == null) {
                return ShopServer.reply("addToWishList", false, "Product not found");
            } else if (wish(data.wishlist, cus, p.id) != null) {
                return ShopServer.reply("addToWishList", false, "Already in your wishlist");
            }
            Data.Wish w = new Data.Wish();
            w.cus_id = cus;
            w.id = p.id;
            data.wishlist.add(w);
            return ShopServer.reply("addToWishList", true, "Added to your wishlist");
        });
        server.on("removetowishlist", r -> {
            Data.Wish w = wish(data.wishlist, r.str("cus_id"), r.str("product_id"));
            data.wishlist.remove(w);
            Map<String, Object> reply = ShopServer.reply("removeToWishlist", w != null, w != null ? "Removed from your wishlist" : "Not in your wishlist");
            reply.put("data", wishlist(server, r.str("cus_id")));
            return reply;
        });
        server.on("getwishlistitem", r -> {
            List<Object> rows = wishlist(server, r.str("cus_id"));
            Map<String, Object> reply = ShopServer.reply("getWishlistItem", !rows.isEmpty(), rows.isEmpty() ? "Your wishlist is empty" : "Wishlist");
            reply.put("data", rows);
            return reply;
        });
        server.on("getfavouritelist", r -> {
            List<Object> rows = new ArrayList<>();
            for (Data.Wish w : data.favourite_stores) {
                Data.Store s = data.store(w.id);
                if (w.cus_id.equals(r.str("cus_id")) && s != null) {
                    rows.add(ShopServer.obj("distri_id", s.distri_id, "business_name", s.business_name, "logo_url", server.image(s.logo)));
                }
            }
            Map<String, Object> reply = ShopServer.reply("getWishlistItem", !rows.isEmpty(), rows.isEmpty() ? "No favourite stores" : "Favourite stores");
            reply.put("store_info", rows);
            return reply;
        });
    }

    private static Map<String, Object> categories(ShopServer server, String method) {
        List<Object> rows = new ArrayList<>();
        for (Data.Category c : server.data.categories) rows.add(category(server, c));
        Map<String, Object> reply = ShopServer.reply(method, !rows.isEmpty(), rows.isEmpty() ? "No categories" : "Categories");
        reply.put("data", rows);
        return reply;
    }

    private static Map<String, Object> category(ShopServer server, Data.Category c) {
        return ShopServer.obj("prod_id", c.id, "distri_id", c.distri_id, "product_name", c.name, "product_img", server.image(c.image));
    }

    private static List<Data.Product> offerProducts(Data data, String code) {
        List<Data.Product> rows = new ArrayList<>();
        for (Data.Offer o : data.offers) {
            if (!o.offer_code.equals(code)) continue;
            for (String id : o.product_ids) if (data.product(id) != null) rows.add(data.product(id));
        }
        return rows;
    }

    /**
     * A product list with the customer's cart totals; a page of it when the request has a page (page 0 is the
     * first). cartList: isCart is a list of cart rows, else (the older lists) one cart row or none.
     */
    private static Map<String, Object> list(ShopServer server, ShopServer.Request r, String method, List<Data.Product> all, boolean cartList) {
        String cus = r.str("cus_id");
        boolean paged = r.json.has("page");
        List<Object> rows = new ArrayList<>();
        for (Data.Product p : paged ? ShopServer.page(all, r.num("page"), PAGE_SIZE) : all) rows.add(row(server, cus, p, cartList));
        Map<String, Object> reply = ShopServer.reply(method, !rows.isEmpty(), rows.isEmpty() ? "No products found" : "Products");
        reply.put("totalCartAmount", ShopServer.money(server.data.cartTotal(cus)));
        reply.put("totalquantity", server.data.cartCount(cus));
        reply.put("current_page", String.valueOf(paged ? Math.max(1, r.num("page")) : 1));
        reply.put("total_page", paged ? ShopServer.pages(all.size(), PAGE_SIZE) : 1);
        reply.put("total_rows", String.valueOf(all.size()));
        reply.put("data", rows);
        return reply;
    }

    /** A product as the lists, search and the details page read it. */
    private static Map<String, Object> row(ShopServer server, String cus, Data.Product p, boolean cartList) {
        List<Map<String, Object>> cart = inCart(server.data, cus, p, null);
        return ShopServer.obj("child_pro_id", p.id, "parent_cat_id", p.category_id, "distri_id", p.distri_id,
                "product_title", p.title, "product_description", p.description, "product_howtouse", p.howtouse,
                "product_otherinfo", p.otherinfo, "product_size", p.size,
                "actual_price", ShopServer.money(p.price), "mrp_price", ShopServer.money(p.mrp),
                "inventory", String.valueOf(p.stock), "is_customize", p.packsizes.isEmpty() ? "0" : "1",
                "product_img", server.image(p.image), "product_item_img", server.image(p.image),
                "product_item_img1", server.image(p.image2),
                "isCart", cartList ? cart : cart.isEmpty() ? null : cart.get(0));
    }

    /**
     * The customer's cart rows of the product, of one pack size unless psize is null. A row added from a list
     * (pack size 0) holds the product's first pack size.
     */
    private static List<Map<String, Object>> inCart(Data data, String cus, Data.Product p, String psize) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.CartItem c : data.cartOf(cus)) {
            boolean none = c.pcksize_id == null || c.pcksize_id.isEmpty() || c.pcksize_id.equals("0");
            String pack = none && !p.packsizes.isEmpty() ? p.packsizes.get(0).id : c.pcksize_id;
            if (c.product_id.equals(p.id) && (psize == null || psize.equals(pack))) {
                rows.add(ShopServer.obj("product_id", c.product_id, "cus_id", c.cus_id, "pcksize_id", c.pcksize_id,
                        "final_quantity", String.valueOf(c.quantity), "total_payable_amt", ShopServer.money(c.price * c.quantity)));
            }
        }
        return rows;
    }

    private static Data.Wish wish(List<Data.Wish> list, String cus, String id) {
        for (Data.Wish w : list) if (w.cus_id.equals(cus) && w.id.equals(id)) return w;
        return null;
    }

    /** The customer's wishlist as product rows. */
    private static List<Object> wishlist(ShopServer server, String cus) {
        List<Object> rows = new ArrayList<>();
        for (Data.Wish w : server.data.wishlist) {
            Data.Product p = server.data.product(w.id);
            if (w.cus_id.equals(cus) && p != null) {
                Map<String, Object> row = row(server, cus, p, true);
                row.put("wish_id", cus + "-" + p.id);
                row.put("product_id", p.id);
                rows.add(row);
            }
        }
        return rows;
    }
}
