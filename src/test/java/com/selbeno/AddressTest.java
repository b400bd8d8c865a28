/*
 * Tests the delivery-address screens: choosing an address from Home's drawer or from checkout,
 * adding one at the device's location, validating and editing the form, and deleting. Each step
 * builds the next activity from the intent the previous one started and waits for server replies
 * before asserting. The seeded data holds one address, id 701 at "14 Rose Garden, MG Road,
 * Bengaluru", for customer 1001. The tests check that address, the server's address list and the
 * delivery address LocalStorage keeps.
 */
package com.selbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import shopserver.Data;
import storage.LocalStorage;

/**
 * Extends ShopTest for the server fixture, loggedIn, waitUntil and assertOnScreen.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest extends ShopTest {

    @Test
    public void addressChosenFromTheDrawerBecomesHomesDeliveryLocation() throws Exception {
        loggedIn();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ExpandableListView drawer = home.findViewById(R.id.expandableListView);
        // Position 3 is the drawer's address entry, which opens AddressListActivity.
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        AddressListActivity list = started(home, AddressListActivity.class);
        // Checking a row's radio button chooses that address.
        rows(list).getChildAt(0).findViewById(R.id.mRadioButton).performClick();

        // Opened from the drawer, the list starts a new Home that shows the choice.
        Home again = started(list, Home.class);
        assertEquals("14 Rose Garden, MG Road, Bengaluru", ((TextView) again.findViewById(R.id.iv_title)).getText().toString());
        assertOnScreen(again.findViewById(R.id.iv_title));
    }

    @Test
    public void addressChosenFromCheckoutIsUsedByTheOpenCheckout() throws Exception {
        loggedIn();
        Data.CartItem item = new Data.CartItem();
        item.cus_id = "1001";
        item.product_id = "101";
        item.pcksize_id = "501";
        item.distri_id = "11";
        item.quantity = 1;
        // The cart row belongs to distributor 11, the store_id the checkout is opened with.
        item.price = 120;
        server.data.cart.add(item);
        final NewCheckoutActivity checkout = Robolectric.buildActivity(NewCheckoutActivity.class,
                new Intent().putExtra("store_id", "11")).setup().get();
        final RecyclerView items = checkout.findViewById(R.id.rv_menu_item);
        // A set adapter means the cart has loaded, so the order button's checks can run.
        waitUntil(() -> items.getAdapter() != null);
        checkout.findViewById(R.id.btnOrderFood).performClick();
        // Ordering with no address stops at the first check.
        assertEquals("Please Select Delivery Address", ShadowToast.getTextOfLatestToast());

        checkout.findViewById(R.id.tvChangeLocation).performClick();
        AddressListActivity list = started(checkout, AddressListActivity.class);
        rows(list).getChildAt(0).findViewById(R.id.mRadioButton).performClick();

        // Opened from checkout, the list finishes instead of starting Home, which returns the user
        // to the open checkout.
        assertTrue(list.isFinishing());
        final TextView address = checkout.findViewById(R.id.tvSetDeliveryAddress);
        // Checkout picks up the chosen address later, so the test polls for it.
        waitUntil(() -> address.getText().toString().equals("14 Rose Garden, MG Road, Bengaluru"));
        checkout.findViewById(R.id.btnOrderFood).performClick();
        // The next check, the delivery date, shows the address is now accepted.
        assertEquals("Please select delivery date", ShadowToast.getTextOfLatestToast());
        // The hand-off is done: choosing from the drawer later goes back to Home again.
        assertEquals("false", LocalStorage.getChnageAddressFromCheckout(checkout));
    }

    /** The device's geocoder, which Robolectric leaves empty, names the street and pin code of any position. */
    @Implements(Geocoder.class)
    public static class StreetGeocoder {
        /**
         * It ignores the coordinates and max and always returns this one address.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            Address address = new Address(Locale.getDefault());
            address.setAddressLine(0, "3 Lake View, Indiranagar");
            address.setPostalCode("560038");
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = StreetGeocoder.class)
    public void addressAddedAtTheCurrentLocationIsSavedAndListed() throws Exception {
        loggedIn();
        // Location permission is granted before the screens ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Activity.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(12.97);
        here.setLongitude(77.64);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last GPS fix, 12.97 and 77.64, is the position the new address should record.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // The list is loaded before "add current location" is tapped.
        rows(list);
        list.findViewById(R.id.llAddCurrentLocation).performClick();
        final CurrentLocationActivity current = started(list, CurrentLocationActivity.class);
        // The confirm button turns on once the geocoder has named the position.
        waitUntil(() -> current.findViewById(R.id.btnConfirmLocation).isEnabled());
        assertEquals("3 Lake View, Indiranagar", ((TextView) current.findViewById(R.id.tvCurrentAddress)).getText().toString());
        current.findViewById(R.id.btnConfirmLocation).performClick();

        final NewAddressActivity form = started(current, NewAddressActivity.class);
        // The pin code is prefilled from the geocoder's postal code.
        assertEquals("560038", ((EditText) form.findViewById(R.id.edPincode)).getText().toString());
        type(form, R.id.edCustomerName, "Ravi Kumar");
        type(form, R.id.edEnterLandmark, "Opposite the park");
        type(form, R.id.edContact, "9123456789");
        // Choosing Work saves the address type as 1, as the assertion below shows.
        form.findViewById(R.id.tvSelectWork).performClick();
        form.findViewById(R.id.btnEnable).performClick();
        waitUntil(form::isFinishing);

        // The seeded address is at index 0, so the new one is at index 1.
        Data.Address saved = server.data.addresses.get(1);
        // A single joined string checks every field at once: the typed values, the geocoded street
        // and pin, the GPS coordinates and type 1 for Work.
        assertEquals("Ravi Kumar|3 Lake View, Indiranagar|560038|Opposite the park|9123456789|12.97|77.64|1",
                saved.cus_name + "|" + saved.full_address + "|" + saved.pincode + "|" + saved.landmark + "|" + saved.contacts
                        + "|" + saved.latitude + "|" + saved.longitude + "|" + saved.type);
        // A freshly built list shows both addresses.
        assertEquals(2, rows(Robolectric.buildActivity(AddressListActivity.class).setup().get()).getChildCount());
    }

    @Test
    public void newAddressNeedsEveryRequiredFieldAndAKnownCustomer() throws Exception {
        // No customer is logged in, so the server will refuse the complete form.
        final NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class).setup().get();
        // Each pair holds the toast for an empty field and the value to type next. Each click
        // comes before the typing, so the toasts show the check order: name, address, pin code,
        // street or landmark, contact.
        String[][] steps = {{"Please Enter FullName", "Ravi"}, {"Please Enter Address", "3 Lake View"},
                {"Please Enter Area Pincode", "560038"}, {"Please Enter Any Street No.", "Park"},
                {"Please Enter Any Contact Number", "9123456789"}};
        int[] fields = {R.id.edCustomerName, R.id.edAddress2, R.id.edPincode, R.id.edEnterLandmark, R.id.edContact};
        for (int i = 0; i < fields.length; i++) {
            form.findViewById(R.id.btnEnable).performClick();
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
            type(form, fields[i], steps[i][1]);
        }
        // With every field filled, only the server's missing customer is left to refuse.
        form.findViewById(R.id.btnEnable).performClick();
        waitUntil(() -> "Customer not found".equals(ShadowToast.getTextOfLatestToast()));
        // Only the seeded address remains.
        assertEquals(1, server.data.addresses.size());
        assertFalse(form.isFinishing());
    }

    @Test
    public void addressEditedFromItsPencilIsSaved() throws Exception {
        loggedIn();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        // The pencil opens the edit form for row 0, the seeded address.
        rows(list).getChildAt(0).findViewById(R.id.ivEdit).performClick();
        final EditNewAddressActivity form = started(list, EditNewAddressActivity.class);
        // The form is prefilled from that address.
        assertEquals("Asha Rao", ((EditText) form.findViewById(R.id.edCustomerName)).getText().toString());
        type(form, R.id.edCustomerName, "Asha R.");
        type(form, R.id.edEnterLandmark, "Behind the metro");
        form.findViewById(R.id.btnEnable).performClick();
        waitUntil(form::isFinishing);

        Data.Address saved = server.data.address("701");
        // The address line, coordinates 12.9750 and 77.6000, and type 0 keep their seeded values,
        // so editing changes only the fields that were typed.
        assertEquals("Asha R.|Behind the metro|14 Rose Garden, MG Road, Bengaluru|12.9750|77.6000|0", saved.cus_name + "|"
                + saved.landmark + "|" + saved.full_address + "|" + saved.latitude + "|" + saved.longitude + "|" + saved.type);
    }

    @Test
    public void deletingTheLastAddressResetsTheDeliveryLocation() throws Exception {
        loggedIn();
        // The code makes address 701 the current delivery address, so deleting it must reset the
        // choice.
        LocalStorage.setDeliveryAddress(RuntimeEnvironment.getApplication(), "14 Rose Garden, MG Road, Bengaluru");
        LocalStorage.setDeliveryAddressID(RuntimeEnvironment.getApplication(), "701");
        // The controller is kept so Home can be paused and resumed around the deletion.
        org.robolectric.android.controller.ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        home.get().findViewById(R.id.iv_title).performClick();
        final AddressListActivity list = started(home.get(), AddressListActivity.class);
        // Pausing Home lets the resume below show how it rereads the stored address.
        home.pause();
        rows(list).getChildAt(0).findViewById(R.id.ivDelete).performClick();
        // The empty view appears once the last address is gone.
        waitUntil(() -> list.findViewById(R.id.llnoaddressfound).getVisibility() == View.VISIBLE);

        assertTrue(server.data.addresses.isEmpty());
        // The stored id falls back to "0" after the current address is deleted.
        assertEquals("0", LocalStorage.getDeliveryAddressID(list));
        home.resume();
        // After resuming, Home shows the prompt again instead of the deleted address.
        assertEquals("Set Delivery Location", ((TextView) home.get().findViewById(R.id.iv_title)).getText().toString());
    }

    @Test
    public void deletingTheDeliveryAddressResetsTheDeliveryLocationWhileOthersRemain() throws Exception {
        loggedIn();
        Gson gson = new Gson();
        // The Gson round trip makes an independent copy, so changing its id leaves the seeded
        // entry alone.
        Data.Address office = gson.fromJson(gson.toJson(server.data.addresses.get(0)), Data.Address.class);
        office.adrs_id = "702";
        server.data.addresses.add(office);
        LocalStorage.setDeliveryAddress(RuntimeEnvironment.getApplication(), "14 Rose Garden, MG Road, Bengaluru");
        LocalStorage.setDeliveryAddressID(RuntimeEnvironment.getApplication(), "701");
        final AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class).setup().get();
        final RecyclerView rows = rows(list);
        // Row 0 is address 701, the current delivery address.
        rows.getChildAt(0).findViewById(R.id.ivDelete).performClick();
        // The wait covers both the server's list and the screen's rows shrinking to one.
        waitUntil(() -> server.data.addresses.size() == 1 && rows.getChildCount() == 1);

        // The reset happens even though another address remains.
        assertEquals("0", LocalStorage.getDeliveryAddressID(list));
        assertEquals("Set Delivery Location", LocalStorage.getDeliveryAddress(list));
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The address rows, once the list's request has been answered. */
    private static RecyclerView rows(Activity list) throws Exception {
        final RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The wait ends either with rows or with the empty view, so the method works for an empty
        // list too.
        waitUntil(() -> rows.getChildCount() > 0 || list.findViewById(R.id.llnoaddressfound).getVisibility() == View.VISIBLE);
        return rows;
    }

    /** The activity that from started, built from its intent. */
    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // Taking the intent consumes it, and building from it passes its extras to the new screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
