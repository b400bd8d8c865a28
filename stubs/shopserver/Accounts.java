/*
 * Part of the stand-in shop server (see ShopServer): accounts (sign-up with an OTP, login by email or mobile,
 * Facebook and Google sign-in, the password reset, the profile and its photo), the wallet, the app's policy
 * texts, the version check, and support and feedback messages.
 */
package shopserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

class Accounts {

    private static final Random RANDOM = new Random();

    static void register(ShopServer server) {
        Data data = server.data;
        // The OTP goes to the phone by SMS on a real server; here the reply carries it (the model's otp).
        for (String name : new String[] {"generateMobileOtp", "generateotp"}) {
            String method = name.equals("generateotp") ? "generateOtp" : name;
            server.on(name, r -> {
                String email = r.str("cus_email").trim(), mobile = r.str("cus_mobile").trim();
                if (email.isEmpty() || mobile.isEmpty()) {
                    return ShopServer.reply(method, false, "Enter your email and mobile number");
                }
                if (taken(data, email, mobile, null) != null) {
                    return ShopServer.reply(method, false, "This email or mobile number is already registered");
                }
                data.otps.remove(otp(data, email, mobile));
                Data.Otp otp = new Data.Otp();
                otp.email = email;
                otp.mobile = mobile;
                otp.otp = 1000 + RANDOM.nextInt(9000);
                data.otps.add(otp);
                Map<String, Object> reply = ShopServer.reply(method, true, "OTP sent to " + mobile);
                reply.put("otp", otp.otp);
                return reply;
            });
        }
        server.on("membersregister", r -> {
            String email = r.str("cus_email").trim(), mobile = r.str("cus_mobile").trim();
            Data.Otp otp = otp(data, email, mobile);
            if (otp == null || !String.valueOf(otp.otp).equals(r.str("cus_otp").trim())) {
                return failed("membersregister", "Invalid OTP, please check the code we sent");
            }
            if (taken(data, email, mobile, null) != null) {
                return failed("membersregister", "This email or mobile number is already registered");
            }
            data.otps.remove(otp);
            Data.Customer c = create(data, r.str("cus_name"), email, mobile, r.str("cus_password"), r.str("cus_fcm_id"));
            return account(server, "membersregister", "Registration successful", c);
        });
        server.on("newregister", r -> {
            String email = r.str("cus_email").trim(), mobile = r.str("cus_mobile").trim();
            if (email.isEmpty() || mobile.isEmpty() || r.str("cus_password").isEmpty()) {
                return failed("new_registration", "Enter your email, mobile number and password");
            }
            if (taken(data, email, mobile, null) != null) {
                return failed("new_registration", "This email or mobile number is already registered");
            }
            Data.Customer c = create(data, r.str("cus_name"), email, mobile, r.str("cus_password"), r.str("cus_fcm_id"));
            return account(server, "new_registration", "Registration successful", c);
        });
        server.on("login", r -> {
            String login = r.str("login_detail").trim();
            for (Data.Customer c : data.customers) {
                if ((login.equalsIgnoreCase(c.email) || login.equals(c.mobile)) && c.password != null
                        && !c.password.isEmpty() && c.password.equals(r.str("password"))) {
                    c.fcm_id = r.str("fcm_id");
                    return account(server, "login", "Login successful", c);
                }
            }
            return failed("login", "Invalid email/mobile or password");
        });
        server.on("fbregister", r -> social(server, r, "fb", "facebook_login"));
        server.on("gplusregister", r -> social(server, r, "gplus", "google_login"));
        server.on("forgetpassword", r -> {
            String email = r.str("cus_email").trim();
            Data.Customer c = email.isEmpty() ? null : taken(data, email, "", null);
            if (c == null) {
                return ShopServer.reply("forget_password", false, "No account is registered with this email");
            }
            // A real server mails the customer a reset link; here the sent reset is kept with the messages.
            Data.Message m = new Data.Message();
            m.cus_id = c.cus_id;
            m.kind = "password_reset";
            m.text = "Password reset link sent to " + c.email;
            m.created = ShopServer.now();
            data.messages.add(m);
            return ShopServer.reply("forget_password", true,
                    "A link to reset your password has been sent to " + c.email);
        });
        server.on("getcustomerdetails", r -> {
            Data.Customer c = data.customer(r.str("cus_id"));
            Map<String, Object> reply = c == null ? failed("get_deailts", "Customer not found")
                    : account(server, "get_deailts", "Customer details", c);
            reply.put("cart_count", c == null ? 0 : data.cartCount(c.cus_id));
            return reply;
        });
        server.on("updateRegistration", r -> {
            Data.Customer c = data.customer(r.str("cus_id"));
            if (c == null) {
                return failed("update_register", "Customer not found");
            }
            if (taken(data, r.str("email").trim(), r.str("mobile").trim(), c) != null) {
                return failed("update_register", "This email or mobile number belongs to another account");
            }
            c.name = r.str("name").trim();
            c.email = r.str("email").trim();
            c.mobile = r.str("mobile").trim();
            if (r.photo != null && r.photo.length > 0) {
                int dot = r.photoName.lastIndexOf('.');
                String name = "profile_" + c.cus_id + "_" + data.nextId() + (dot < 0 ? ".jpg" : r.photoName.substring(dot));
                server.uploads.put(name, r.photo);
                c.profile_img = name;
            }
            return account(server, "update_register", "Profile updated", c);
        });
        server.on("checkversion", r -> {
            boolean latest = compareVersions(r.str("version_code"), data.latest_version) >= 0;
            return ShopServer.reply("checkversion", latest, latest ? "You have the latest version"
                    : "Version " + data.latest_version + " is available, please update the app");
        });
        server.on("getAppPolicy", r -> {
            Data.Policy p = data.policy;
            Map<String, Object> reply = ShopServer.reply("getAppPolicy", true, "App policy");
            // CustomerFragment shows the name and the description only: the contact details go in the description.
            reply.put("data", Collections.singletonList(ShopServer.obj("business_name", p.business_name, "description",
                    p.description + "<br>" + p.address + "<br>Phone: " + p.contact + "<br>Email: " + p.email, "about_us", p.about_us, "term_of_use", p.term_of_use,
                    "about_version", p.about_version)));
            return reply;
        });
        server.on("aboutus", r -> {
            Map<String, Object> reply = ShopServer.reply("getAboutus", true, "About us");
            reply.put("data", Collections.singletonList(ShopServer.obj("description", data.policy.about_us)));
            return reply;
        });
        // No screen sends these yet, so the keys are unknown: the whole request is kept as the text.
        server.on("addcustomersupport", r -> message(data, r, "support", "addcustomersupport"));
        server.on("addCustomerFeedback", r -> message(data, r, "feedback", "addCustomerFeedback"));
        server.on("getwalletbalance", r -> {
            String cus = r.str("cus_id");
            if (data.customer(cus) == null) {
                return ShopServer.reply("getWalletBalance", false, "Customer not found");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Data.WalletEntry w : data.wallet) {
                if (w.cus_id.equals(cus)) {
                    // WalletAdapter shows a row whose credit is "0" as a debit.
                    rows.add(0, ShopServer.obj("order_id", w.order_id, "credit", w.credit == 0 ? "0" : ShopServer.money(w.credit),
                            "debit", ShopServer.money(w.debit), "trns_date", w.date));
                }
            }
            Map<String, Object> reply = ShopServer.reply("getWalletBalance", true, "Wallet balance");
            reply.put("totalCartAmount", ShopServer.money(data.walletBalance(cus)));
            reply.put("data", rows);
            return reply;
        });
    }

    /** Signs in with Facebook or Google: the customer with that id, else with that email, else a new one. */
    private static Object social(ShopServer server, ShopServer.Request r, String kind, String method) {
        Data data = server.data;
        String id = r.str(kind + "_id").trim(), email = r.str(kind + "_email").trim();
        boolean fb = kind.equals("fb");
        if (id.isEmpty() || id.equals("null")) {
            return failed(method, "Sign-in failed, please try again");
        }
        Data.Customer c = null;
        for (Data.Customer x : data.customers) {
            if (id.equals(fb ? x.fb_id : x.gplus_id)) {
                c = x;
            }
        }
        if (c == null && !email.isEmpty()) {
            c = taken(data, email, "", null);
        }
        if (c == null) {
            c = create(data, r.str(kind + "_name"), email, "", "", "");
        }
        if (fb) {
            c.fb_id = id;
        } else {
            c.gplus_id = id;
        }
        c.fcm_id = r.str(kind + "_fcm_id");
        return account(server, method, "Login successful", c);
    }

    private static Data.Customer create(Data data, String name, String email, String mobile, String password, String fcm) {
        Data.Customer c = new Data.Customer();
        c.cus_id = data.nextId();
        c.name = name.trim();
        c.email = email;
        c.mobile = mobile;
        c.password = password;
        c.fcm_id = fcm;
        c.profile_img = "profile.png";
        c.created = ShopServer.now();
        data.customers.add(c);
        return c;
    }

    /** Another customer than {@code except} with this email or this mobile number, or null. */
    private static Data.Customer taken(Data data, String email, String mobile, Data.Customer except) {
        for (Data.Customer c : data.customers) {
            if (c != except && (!email.isEmpty() && email.equalsIgnoreCase(c.email) || !mobile.isEmpty() && mobile.equals(c.mobile))) {
                return c;
            }
        }
        return null;
    }

    private static Data.Otp otp(Data data, String email, String mobile) {
        for (Data.Otp o : data.otps) {
            if (o.email.equalsIgnoreCase(email) && o.mobile.equals(mobile)) {
                return o;
            }
        }
        return null;
    }

    /** A LoginData reply: the customer's row, their cart rows and the opening time of the cart's store. */
    private static Map<String, Object> account(ShopServer server, String method, String message, Data.Customer c) {
        Map<String, Object> reply = ShopServer.reply(method, true, message);
        reply.put("data", Collections.singletonList(ShopServer.obj("cus_id", c.cus_id, "name", c.name, "email", c.email,
                "mobile", c.mobile, "profile_img", server.image(c.profile_img))));
        List<Map<String, Object>> cart = new ArrayList<>();
        String openTime = "";
        for (Data.CartItem item : server.data.cartOf(c.cus_id)) {
            Data.Product p = server.data.product(item.product_id);
            cart.add(ShopServer.obj("product_id", item.product_id, "pcksize_id", item.pcksize_id, "distri_id", item.distri_id,
                    "final_quantity", String.valueOf(item.quantity), "actual_price", ShopServer.money(item.price),
                    "total_payable_amt", ShopServer.money(item.price * item.quantity), "product_title", p.title,
                    "product_item_img", server.image(p.image)));
            openTime = server.data.store(item.distri_id).open_time;
        }
        reply.put("cart", cart);
        reply.put("shop_open_time", openTime);
        return reply;
    }

    /** A refused LoginData reply; data is empty rather than missing, as Home reads its size. */
    private static Map<String, Object> failed(String method, String message) {
        Map<String, Object> reply = ShopServer.reply(method, false, message);
        reply.put("data", new ArrayList<Object>());
        return reply;
    }

    private static Object message(Data data, ShopServer.Request r, String kind, String method) {
        Data.Message m = new Data.Message();
        m.cus_id = r.str("cus_id");
        m.kind = kind;
        m.text = r.json.toString();
        m.created = ShopServer.now();
        data.messages.add(m);
        return ShopServer.reply(method, true, "Thank you, we will get back to you soon");
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = part(x, i) - part(y, i);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return Integer.parseInt(parts[i].trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
