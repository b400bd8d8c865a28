/*
 * Covers the marketplace side: Home's store listing and banners, the paged store list, a product
 * store's cart and basket bar, and a service store's booking and call flows. Routing is checked on
 * the started intent, by its activity class and store_id extra, with assertOpens; follow goes
 * further and builds the started screen. Several tests change server.data before or between
 * screens, by adding, renaming or clearing stores, to observe paging, refresh and empty results.
 * The helpers reach into views directly: basketBar takes the screen's last child, navigateUp
 * clicks the toolbar's ImageButton, and refresh calls SwipeRefreshLayout's private listener by
 * reflection.
 */
package com.selbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import basket.ViewBasketList;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import fragment.CustomerOrdersTab;
import quasanex.AllStoresListActivity;
import quasanex.StoreBookingDetailsActivity;
import quasanex.StoreDetailsActivity;
import quasanex.ViewBookingDetailActivity;
import shopserver.Data;
import shopserver.ShopServer;
import storage.LocalStorage;

/** The marketplace home, the store list, a product store with its basket bar, a service store and its bookings. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest extends ShopTest {

    /** Banners, business categories, nearest stores and reviews; taps open the store by its kind. */
    @Test
    public void homeOpensStoresByTheirKindAndReloadsForATappedBusiness() throws Exception {
        // Which stores count as nearest depends on the chosen location, so the location is set
        // before Home loads.
        atTheSeedAddress();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        final RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list).contains("Green Basket"));
        assertTrue(texts(list).contains("Fresh Mart"));
        RecyclerView reviews = home.findViewById(R.id.recy_view_review);
        // Every review in the server data must have an adapter item, whether or not it is laid
        // out.
        assertEquals(server.data.reviews.size(), reviews.getAdapter().getItemCount());

        // Fresh Mart is closed: tapping it shows a notice on Home and starts no activity.
        row(list, "Fresh Mart").findViewById(R.id.card_view).performClick();
        // The looper is idled so that the notice is on screen before the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(home.getWindow().getDecorView()).contains("Currently store is close please try after sometime"));
        assertNull(shadowOf(home).getNextStartedActivity());

        row(list, "Green Basket").findViewById(R.id.card_view).performClick();
        // Green Basket opens StoreDetailsActivity for store 11.
        assertOpens(home, StoreDetailsActivity.class, "11");
        ViewGroup banners = home.findViewById(R.id.viewPager_Banner);
        // The first banner leads to store 11's product page; the second leads to store 14's
        // booking page.
        banners.getChildAt(0).findViewById(R.id.imv_product).performClick();
        assertOpens(home, StoreDetailsActivity.class, "11");
        banners.getChildAt(1).findViewById(R.id.imv_product).performClick();
        assertOpens(home, StoreBookingDetailsActivity.class, "14");

        // Tapping the Salon business reloads the list for that business and stores business type 3
        // locally; the grocery stores drop out of the list.
        row(list, "Salon").findViewById(R.id.ivProductImg).performClick();
        waitUntil(() -> texts(list).contains("Style Studio Salon"));
        assertEquals("3", LocalStorage.getBusinessType(home));
        assertFalse(texts(list).contains("Green Basket"));
        row(list, "Style Studio Salon").findViewById(R.id.card_view).performClick();
        assertOpens(home, StoreBookingDetailsActivity.class, "14");
    }

    /** "View All" lists the business's stores page by page, refreshes, routes by kind, and says when there is none. */
    @Test
    public void allStoresPageOnScrollRefreshAndOpenByKind() throws Exception {
        atTheSeedAddress();
        Data.Store seed = server.data.store("11");
        // Twelve more open category "1" stores are added so the list runs past one page.
        for (int i = 0; i < 12; i++) {
            Data.Store s = new Data.Store();
            s.distri_id = "9" + i;
            s.business_name = "Corner Shop " + i;
            s.category_id = "1";
            // Only the last added store, Corner Shop 11, gets kind "1"; it is later checked to
            // route to the booking screen.
            s.kind = i == 11 ? "1" : "0";
            s.logo = seed.logo;
            s.about_us = seed.about_us;
            // Distances grow with i: Corner Shop 0 sits 0.05 further in latitude than the seed
            // store, and Corner Shop 11 sits 0.60 further.
            s.latitude = seed.latitude + 0.05 * (i + 1);
            s.longitude = seed.longitude;
            s.open = true;
            server.data.stores.add(s);
        }
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        final RecyclerView homeList = home.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(homeList).contains("View All"));
        row(homeList, "View All").findViewById(R.id.tvViewall).performClick();
        // View All starts the full list, and follow builds that screen from the started intent.
        AllStoresListActivity stores = follow(home, AllStoresListActivity.class);
        final RecyclerView list = stores.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list).contains("Green Basket"));
        row(list, "Green Basket").findViewById(R.id.card_view).performClick();
        assertOpens(stores, StoreDetailsActivity.class, "11");

        // Scrolling to the end loads the next page, and the adapter count reaching 14 shows it was
        // appended. The second scroll brings Corner Shop 11 into view.
        list.scrollBy(0, 10000);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        list.scrollBy(0, 10000);
        row(list, "Corner Shop 11").findViewById(R.id.card_view).performClick();
        // Corner Shop 11's id is "9" + 11 = "911", and it opens the booking screen.
        assertOpens(stores, StoreBookingDetailsActivity.class, "911");

        server.data.store("11").business_name = "Green Basket Market";
        // After the rename, a refresh must show the new name, and the count falls from 14 back to
        // 11, so refreshed rows replace the paged ones instead of being added to them.
        refresh(stores.findViewById(R.id.swiperefresh));
        waitUntil(() -> texts(list).contains("Green Basket Market"));
        assertEquals(11, list.getAdapter().getItemCount());

        stores.findViewById(R.id.tvChooseLocationAgain).performClick();
        // The choose-location link starts CurrentLocationActivity.
        assertEquals(CurrentLocationActivity.class.getName(), shadowOf(stores).getNextStartedActivity().getComponent().getClassName());

        // With no stores left on the server, a freshly built list reports No Store Found in a
        // toast.
        server.data.stores.clear();
        Robolectric.buildActivity(AllStoresListActivity.class).setup();
        waitUntil(() -> "No Store Found".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Add and remove products with the basket bar's total and pieces; leaving with a cart empties it. */
    @Test
    public void storeBasketBarFollowsTheCartAndLeavingEmptiesIt() throws Exception {
        loggedIn();
        StoreDetailsActivity store = Robolectric.buildActivity(StoreDetailsActivity.class,
                new Intent().putExtra("store_id", "11")).setup().get();
        final View page = store.findViewById(R.id.viewpager);
        waitUntil(() -> texts(page).contains("Apples"));
        // The store's tabs show its product categories.
        assertTrue(texts(store.findViewById(R.id.tabs)).containsAll(Arrays.asList("Fruits", "Vegetables", "Dairy")));
        final View bar = basketBar(store);
        final TextView amount = bar.findViewById(R.id.tvFinalAmount), pieces = bar.findViewById(R.id.tvFinalQyt);
        View apples = row(page, "Apples");
        apples.findViewById(R.id.tv_add).performClick();
        waitUntil(() -> server.data.cartCount("1001") == 1);
        // The second + should run on a freshly bound row, so the rows are rebound and apples is
        // looked up again.
        rebind((RecyclerView) apples.getParent());
        apples = row(page, "Apples");
        apples.findViewById(R.id.tv_add).performClick();
        waitUntil(() -> server.data.cartCount("1001") == 2);
        View bananas = row(page, "Bananas");
        bananas.findViewById(R.id.tv_add).performClick();
        // The bar's pieces text has a space after Qty., unlike the Qty.1 seen in the section
        // lists.
        waitUntil(() -> server.data.cartCount("1001") == 3 && pieces.getText().toString().equals("Qty. 3"));
        // The - uses the rebound apples row: apples drop from 2 to 1, and pieces from 3 to 2.
        apples.findViewById(R.id.tv_less).performClick();
        waitUntil(() -> server.data.inCart("1001", "101") == 1 && pieces.getText().toString().equals("Qty. 2"));
        // The amount must equal the server's cart total, formatted by ShopServer.money, with the
        // Rs. prefix.
        assertEquals("Rs." + ShopServer.money(server.data.cartTotal("1001")), amount.getText().toString());
        row(page, "Mangoes").findViewById(R.id.tv_add).performClick();
        assertEquals("Out of stock Sorry for the inconvenience!", ShadowToast.getTextOfLatestToast());
        // The out-of-stock refusal leaves product 103 out of the server cart.
        assertEquals(0, server.data.inCart("1001", "103"));

        // Back asks first; "No" stays, "OK" empties the server's cart and leaves.
        navigateUp(store);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Choosing No in the confirmation keeps the store screen open.
        confirm.findViewById(R.id.tvNo).performClick();
        assertFalse(store.isFinishing());
        navigateUp(store);
        // Choosing OK clears customer 1001's server cart and sets the local cart flag to false
        // before the screen finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvOK).performClick();
        waitUntil(store::isFinishing);
        assertEquals(0, server.data.cartOf("1001").size());
        assertEquals("false", LocalStorage.getIfCartExist(store));

        // A fresh store screen gets one item; tapping the bar then starts ViewBasketList and
        // finishes the store screen.
        StoreDetailsActivity again = Robolectric.buildActivity(StoreDetailsActivity.class,
                new Intent().putExtra("store_id", "11")).setup().get();
        final View page2 = again.findViewById(R.id.viewpager);
        waitUntil(() -> texts(page2).contains("Apples"));
        row(page2, "Apples").findViewById(R.id.tv_add).performClick();
        waitUntil(() -> server.data.cartCount("1001") == 1);
        basketBar(again).performClick();
        assertEquals(ViewBasketList.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    /** A tapped service shows its own details; a booking needs every field, is stored and listed. */
    @Test
    public void tappedServiceIsBookedAndListedInTheBookingsTab() throws Exception {
        loggedIn();
        StoreBookingDetailsActivity store = Robolectric.buildActivity(StoreBookingDetailsActivity.class,
                new Intent().putExtra("store_id", "14")).setup().get();
        final View page = store.findViewById(R.id.viewpager);
        // Hair Colour is on a tab page; tapping its llViewProduct opens that service's own detail
        // screen.
        waitUntil(() -> texts(page).contains("Hair Colour"));
        assertTrue(texts(store.findViewById(R.id.tabs)).containsAll(Arrays.asList("Hair", "Spa")));
        row(page, "Hair Colour").findViewById(R.id.llViewProduct).performClick();
        ViewBookingDetailActivity details = follow(store, ViewBookingDetailActivity.class);
        assertEquals("Hair Colour", ((TextView) details.findViewById(R.id.tvProductTitle)).getText().toString());

        details.findViewById(R.id.tvBookNow).performClick();
        // Book Now opens a dialog, and submitting is checked with each missing field in turn.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.edEnterFullName)).setText("Asha Rao");
        ((EditText) sheet.findViewById(R.id.edEnterEmail)).setText("asha@example.com");
        ((EditText) sheet.findViewById(R.id.edEnterPhone)).setText("  ");
        // A phone number of spaces counts as empty.
        sheet.findViewById(R.id.btn_submit_booking).performClick();
        assertEquals("Please Enter Mobile Number", ShadowToast.getTextOfLatestToast());
        ((EditText) sheet.findViewById(R.id.edEnterPhone)).setText("9876543210");
        sheet.findViewById(R.id.btn_submit_booking).performClick();
        assertEquals("Please Enter Your Booking Query", ShadowToast.getTextOfLatestToast());
        // While the query is missing, the booking is refused and nothing reaches the server.
        assertEquals(0, server.data.bookings.size());
        ((EditText) sheet.findViewById(R.id.ed_booking_query)).setText("Saturday at 11");
        sheet.findViewById(R.id.btn_submit_booking).performClick();
        // A complete booking finishes the detail screen and is stored with child_book_id 202 and
        // the query as entered.
        waitUntil(details::isFinishing);
        Data.Booking booking = server.data.bookings.get(0);
        assertEquals("202", booking.child_book_id);
        assertEquals("Saturday at 11", booking.cus_query);
        // The toast quotes the booking id that the server assigned.
        assertEquals("Your booking request #" + booking.bk_id + " has been sent", ShadowToast.getTextOfLatestToast());

        CustomerOrdersTab orders = Robolectric.buildActivity(CustomerOrdersTab.class).setup().get();
        final View tabs = orders.findViewById(R.id.viewpager);
        // The bookings tab lists the new booking by that id, together with its query.
        waitUntil(() -> texts(tabs).contains("BOOKING ID: #" + booking.bk_id));
        assertTrue(texts(tabs).contains("QUERY:Saturday at 11"));
    }

    /** The call waits for CALL_PHONE; once granted it dials the store's number. */
    @Test
    public void callTheStoreAfterThePermission() throws Exception {
        StoreBookingDetailsActivity store = Robolectric.buildActivity(StoreBookingDetailsActivity.class,
                new Intent().putExtra("store_id", "14")).setup().get();
        final View page = store.findViewById(R.id.viewpager);
        waitUntil(() -> texts(page).contains("Haircut"));
        row(page, "Haircut").findViewById(R.id.llViewProduct).performClick();
        ViewBookingDetailActivity details = follow(store, ViewBookingDetailActivity.class);

        // Without CALL_PHONE, the tap requests the permission instead of dialling.
        details.findViewById(R.id.tvMakeaCall).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(details).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(details).getNextStartedActivity().getAction());
        // A denied result is delivered by hand; it gets a toast and starts no call.
        details.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(details).getNextStartedActivity());

        // Once the permission is granted to the application, the tap dials the store's contact
        // number straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        details.findViewById(R.id.tvMakeaCall).performClick();
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + server.data.store("14").contact, call.getData().toString());
    }

    // ---------------------------------------------------------------- helpers

    /** The seed customer's address as the chosen location. */
    private void atTheSeedAddress() {
        // The first of the server's addresses serves as the seed customer's address.
        LocalStorage.setLatitude(RuntimeEnvironment.getApplication(), server.data.addresses.get(0).latitude);
        LocalStorage.setLongitude(RuntimeEnvironment.getApplication(), server.data.addresses.get(0).longitude);
    }

    private static void assertOpens(Activity from, Class<?> screen, String storeId) {
        // Takes the next started intent and checks its class and store_id extra, without building
        // the screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(storeId, intent.getStringExtra("store_id"));
    }

    /**
     * Unlike assertOpens, this builds and sets up the started screen from the intent, as the
     * system would.
     */
    private static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The store's own basket bar, the screen's last view (its tab pages hold hidden ones with the same ids). */
    private static View basketBar(Activity store) {
        ViewGroup screen = (ViewGroup) ((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0);
        // The bar is found by position, so a layout change that moves it from last place would
        // break this lookup.
        return screen.getChildAt(screen.getChildCount() - 1);
    }

    /** Taps the toolbar's up arrow. */
    private static void navigateUp(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // Every ImageButton child of the toolbar is clicked, and the up arrow is one of them.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /** Pulls to refresh: runs the layout's refresh listener, as its gesture does. */
    private static void refresh(SwipeRefreshLayout layout) throws Exception {
        // Reads SwipeRefreshLayout's private mListener field by reflection, so the listener can be
        // called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The layout is put into the refreshing state first, so the listener runs as it would
        // after a real pull.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }
}
