/*
 * Part of the stand-in shop server (see ShopServer): the customers' delivery addresses, for the new screens
 * (AddressListActivity, NewAddressActivity, EditNewAddressActivity) and the old ones (SelectAddressActivity,
 * AddAddress, EditAddress), which send and read some fields under other names; and a store's pin codes.
 */
package shopserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class Addresses {

    static void register(ShopServer server) {
        Data data = server.data;
        server.on("getnewaddresslist", r -> list(data, r, "getNewAddressList", true));
        server.on("getaddresslist", r -> list(data, r, "getAddressList", false));
        server.on("addnewaddress", r -> add(data, r, "addNewAddress"));
        server.on("addaddress", r -> add(data, r, "addAddress"));
        server.on("editnewaddress", r -> edit(data, r, "editNewAddress"));
        server.on("editaddress", r -> edit(data, r, "editaddress"));
        server.on("deletenewaddress", r -> delete(data, r, "deleteNewAddress"));
        server.on("deleteaddress", r -> delete(data, r, "deleteAddress"));
        server.on("getpincode", r -> {
            Data.Store store = data.store(r.str("distri_id"));
            if (store == null || store.pincodes.isEmpty()) {
                return ShopServer.reply("getpinCode", false, "No pin codes found for this store");
            }
            Map<String, Object> reply = ShopServer.reply("getpinCode", true, "Pin codes");
            reply.put("allpincode", String.join(",", store.pincodes));
            return reply;
        });
    }

    /** The customer's addresses; none answers false, which the screens show as their empty view. */
    private static Object list(Data data, ShopServer.Request r, String method, boolean newFlow) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Data.Address a : data.addresses) {
            if (a.cus_id.equals(r.str("cus_id"))) {
                rows.add(newFlow ? ShopServer.obj("adrs_id", a.adrs_id, "type", a.type, "cus_name", a.cus_name,
                        "contacts", a.contacts, "alter_contacts", a.alter_contacts, "full_address", a.full_address,
                        "pincode", a.pincode, "landmark", a.landmark, "latitude", a.latitude, "longitude", a.longitude)
                        : ShopServer.obj("adrs_id", a.adrs_id, "type", a.type, "cus_name", a.cus_name, "contacts", a.contacts,
                        "alternate_contact", a.alter_contacts, "address", a.full_address, "pin_code", a.pincode));
            }
        }
        Map<String, Object> reply = ShopServer.reply(method, !rows.isEmpty(), rows.isEmpty() ? "No address found" : "Address list");
        reply.put("data", rows);
        return reply;
    }

    private static Object add(Data data, ShopServer.Request r, String method) {
        if (data.customer(r.str("cus_id")) == null) {
            return ShopServer.reply(method, false, "Customer not found");
        }
        Data.Address a = new Data.Address();
        a.adrs_id = data.nextId();
        a.cus_id = r.str("cus_id");
        a.type = "0";
        // Coordinates the screen could not send count as 0, as AddressListAdapter parses them.
        a.latitude = "0";
        a.longitude = "0";
        fill(a, r);
        data.addresses.add(a);
        return ShopServer.reply(method, true, "Address added");
    }

    private static Object edit(Data data, ShopServer.Request r, String method) {
        Data.Address a = data.address(r.str("adrs_id"));
        if (a == null || !a.cus_id.equals(r.str("cus_id"))) {
            return ShopServer.reply(method, false, "Address not found");
        }
        fill(a, r);
        return ShopServer.reply(method, true, "Address updated");
    }

    private static Object delete(Data data, ShopServer.Request r, String method) {
        Data.Address a = data.address(r.str("adrs_id"));
        if (a == null || !a.cus_id.equals(r.str("cus_id"))) {
            return ShopServer.reply(method, false, "Address not found");
        }
        data.addresses.remove(a);
        return ShopServer.reply(method, true, "Address deleted");
    }

    /** Sets the fields the request carries, under the new screens' names or the old ones'. */
    private static void fill(Data.Address a, ShopServer.Request r) {
        a.cus_name = pick(r, a.cus_name, "cus_name");
        a.contacts = pick(r, a.contacts, "contacts");
        a.alter_contacts = pick(r, a.alter_contacts, "alternate_contact");
        a.full_address = pick(r, a.full_address, "full_address", "address");
        a.pincode = pick(r, a.pincode, "pin_code", "pincode");
        a.landmark = pick(r, a.landmark, "landmark");
        a.latitude = pick(r, a.latitude, "latitude");
        a.longitude = pick(r, a.longitude, "longitude");
        a.type = pick(r, a.type, "type");
    }

    /** The value under the first of the keys the request has, else the old value ("" for none). */
    private static String pick(ShopServer.Request r, String old, String... keys) {
        for (String key : keys) {
            if (r.json.has(key) && !r.json.get(key).isJsonNull()) {
                return r.str(key).trim();
            }
        }
        return old == null ? "" : old;
    }
}
