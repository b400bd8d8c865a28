/*
 * Drives the basket, checkout, coupon, wallet and order screens under Robolectric against the
 * server data reached through server.data. Each test seeds customer 1001's cart and the delivery
 * address directly, opens screens with Robolectric controllers and clicks their views. It then
 * checks both the screen text and the server's records. Robolectric does not chain screens by
 * itself, so a started screen is read from the starter's shadow and opened by hand with that
 * intent. The coupon screen's result is likewise handed back with receiveResult. The helpers at
 * the end wrap these steps, and most of them wait for the screen or the server before returning.
 */
package com.selbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import basket.ViewBasketList;
import fragment.CustomerOrdersTab;
import fragment.MyOrders;
import fragment.WalletActivity;
import shopserver.Data;
import storage.LocalStorage;

/** The basket, checkout, coupons and orders. Store 11: minimum Rs.200 for free delivery, else Rs.30. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest extends ShopTest {

    /**
     * Application context, shared by LocalStorage reads and writes and by the intents the tests
     * build themselves.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Apples cost 120 and tomatoes 30, so the basket opens at 120 + 2 × 30 = 180. One more tomato
     * makes 210, and the Home badge counts 4 units. Taking the single apple to 0 deletes the
     * server's cart item and its row. The remaining tomato row then becomes row 0, which is why
     * the loop keeps clicking child 0.
     */
    @Test
    public void basketFromHomesBadgeChangesQuantitiesUntilItIsEmpty() throws Exception {
        loggedIn();
        cart("101", 1);
        cart("104", 2);
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.badge3).performClick();
        ViewBasketList basket = Robolectric.buildActivity(ViewBasketList.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = basket.findViewById(R.id.rv_menu_item);
        waitUntil(() -> rows.getChildCount() == 2);
        assertTrue(texts(rows).containsAll(Arrays.asList("Apples", "Rs.120.00", "1", "Tomatoes", "Rs.30.00", "2")));
        assertEquals("Rs.180.00", text(basket, R.id.tvCheckoutFinalAmount));

        rows.getChildAt(1).findViewById(R.id.tv_add).performClick();
        waitUntil(() -> text(basket, R.id.tvCheckoutFinalAmount).equals("Rs.210.00"));
        assertEquals(3, server.data.inCart("1001", "104"));
        assertEquals("4", text(home, R.id.badge_company_notification));

        rows.getChildAt(0).findViewById(R.id.tv_less).performClick();
        waitUntil(() -> rows.getChildCount() == 1);
        assertTrue(texts(rows).containsAll(Arrays.asList("Tomatoes", "3")) && !texts(rows).contains("Apples"));
        assertNull(server.data.cartItem("1001", "101"));
        // Steps tomatoes from 3 down to 0, checking after each click that the server quantity and
        // the final amount agree. For example, left = 1 expects quantity 1 and "Rs.30.00". The
        // last pass empties the cart and flips the empty-basket views.
        for (int left = 2; left >= 0; left--) {
            final int quantity = left;
            rows.getChildAt(0).findViewById(R.id.tv_less).performClick();
            waitUntil(() -> server.data.inCart("1001", "104") == quantity && text(basket, R.id.tvCheckoutFinalAmount).equals("Rs." + quantity * 30 + ".00"));
        }
        assertEquals(View.GONE, rows.getVisibility());
        assertEquals(View.VISIBLE, basket.findViewById(R.id.llCartEmpty).getVisibility());
        assertEquals(View.GONE, basket.findViewById(R.id.llGoForCheckout).getVisibility());
        assertEquals("false", LocalStorage.getIfCartExist(app));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.badge_company_notification).getVisibility());
    }

    /**
     * Product 108 belongs to store 12, so the drawer's basket must carry that id to checkout, and
     * from there to the coupon screen, instead of the default store 11. The promo flag is set to
     * "true" beforehand so the test can see that going to checkout resets it to "false".
     */
    @Test
    public void basketInTheDrawerGoesToCheckoutWithItsStore() throws Exception {
        loggedIn();
        cart("108", 2);
        LocalStorage.setisPromoCodeApply(app, "true");
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ExpandableListView drawer = home.findViewById(R.id.expandableListView);
        // Drawer entry 2 opens the basket inside Home itself. Idling the main looper lets the
        // posted fragment change run before its rows are read.
        drawer.performItemClick(drawer.getChildAt(2), 2, 2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = home.findViewById(R.id.rv_menu_item);
        waitUntil(() -> rows.getChildCount() == 1);
        assertTrue(texts(rows).contains("Whole Wheat Bread"));
        assertEquals("Rs.90.00", text(home, R.id.tvCheckoutFinalAmount));

        home.findViewById(R.id.llGoForCheckout).performClick();
        Intent checkout = shadowOf(home).getNextStartedActivity();
        assertEquals(NewCheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("12", checkout.getStringExtra("store_id"));
        assertEquals("false", LocalStorage.getisPromoCodeApply(app));
        NewCheckoutActivity co = open(NewCheckoutActivity.class, checkout);
        co.findViewById(R.id.llbeforepromocode).performClick();
        assertEquals("12", shadowOf(co).getNextStartedActivityForResult().intent.getStringExtra("store_id"));
    }

    /**
     * Sub total 2 × 120 + 28 = 268 is over the 200 minimum, so delivery starts free. Using the 150
     * wallet balance leaves 118, which is under 200, so the 30 charge returns and the total
     * becomes 148. The order then records wallet 150 and charge 30, and leaves the wallet at 0 and
     * the cart empty.
     */
    @Test
    public void checkoutPlacesAHomeDeliveryPaidPartlyFromTheWallet() throws Exception {
        loggedIn();
        address();
        cart("101", 2);
        cart("106", 1);
        NewCheckoutActivity co = checkout();
        assertEquals("14 Rose Garden, MG Road, Bengaluru", text(co, R.id.tvSetDeliveryAddress));
        assertTrue(texts(co.findViewById(R.id.rv_menu_item)).containsAll(Arrays.asList("Apples", "Rs.120.00", "2", "Milk", "Rs.28.00", "1")));
        assertEquals("Rs.150.00", text(co, R.id.tvWalletAmount));
        assertTotals(co, "268.00", "0.0", "268.00");

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        pickDate(co, tomorrow);
        // The third slot must read "10:00 AM To 12:00 PM". The order stores it after the date in
        // dd-MM-yyyy form, while the order details screen later shows it as dd-MMM-yyyy plus the
        // start time only.
        pickSlot(co, R.id.rdthirdslot);
        assertEquals("10:00 AM To 12:00 PM", text(co, R.id.tvSetTime));
        co.findViewById(R.id.chk_use_wallet).performClick();
        assertTotals(co, "118.00", "30.00", "148.00");

        Intent thanks = place(co);
        Data.Order order = server.data.orders.get(0);
        assertEquals(order.order_id, thanks.getStringExtra("order_id"));
        assertEquals("148.00", thanks.getStringExtra("order_amount"));
        assertEquals(new SimpleDateFormat("dd-MM-yyyy").format(tomorrow.getTime()) + " 10:00 AM To 12:00 PM", order.home_delivery_time);
        assertEquals(Arrays.asList("701", "1", "0"), Arrays.asList(order.address_id, order.delivery_type, order.payment_mode));
        assertEquals(150, order.wallet_amt, 0.001);
        assertEquals(30, order.delivery_charge, 0.001);
        assertEquals(0, server.data.walletBalance("1001"), 0.001);
        assertTrue(server.data.cartOf("1001").isEmpty());

        ThankYouActivity thankYou = open(ThankYouActivity.class, thanks);
        assertTrue(texts(thankYou.getWindow().getDecorView()).containsAll(Arrays.asList("#" + order.order_id, "Rs.148.00")));
        thankYou.findViewById(R.id.tvViewOrders).performClick();
        Intent details = shadowOf(thankYou).getNextStartedActivity();
        assertEquals(MyOrders.class.getName(), details.getComponent().getClassName());
        assertEquals(order.order_id, details.getStringExtra("order_id"));
        assertEquals("thankyou", details.getStringExtra("from"));
    }

    /**
     * Each step waits for the server's cart total before reading the sub total. The path is 180
     * (charge 30), then 300 once apples go to 2 (free), then tomatoes 2 to 0 giving 270 and 240.
     * That last step drops the tomato row, and one apple then leaves 120 with the charge back.
     * Self pick-up hides date and time, removes the charge, and stores "0" for both the delivery
     * type and the delivery time.
     */
    @Test
    public void checkoutRecomputesAsQuantitiesAndTheDeliveryTypeChange() throws Exception {
        loggedIn();
        address();
        cart("101", 1);
        cart("104", 2);
        NewCheckoutActivity co = checkout();
        RecyclerView rows = co.findViewById(R.id.rv_menu_item);
        assertTotals(co, "180.00", "30.00", "210.00");
        step(co, rows.getChildAt(0).findViewById(R.id.tv_add), 300);
        assertTotals(co, "300.00", "0.0", "300.00");
        step(co, rows.getChildAt(1).findViewById(R.id.tv_less), 270);
        step(co, rows.getChildAt(1).findViewById(R.id.tv_less), 240);
        waitUntil(() -> rows.getChildCount() == 1);
        step(co, rows.getChildAt(0).findViewById(R.id.tv_less), 120);
        assertTotals(co, "120.00", "30.00", "150.00");

        takeaway(co);
        assertFalse(((CompoundButton) co.findViewById(R.id.sch_homedelivery)).isChecked());
        assertEquals(View.GONE, co.findViewById(R.id.llSetDateTime).getVisibility());
        assertTotals(co, "120.00", "0.0", "120.00");
        place(co);
        Data.Order order = server.data.orders.get(0);
        assertEquals(Arrays.asList("0", "0"), Arrays.asList(order.delivery_type, order.home_delivery_time));
        assertEquals(120, order.total_amt, 0.001);
    }

    /**
     * With Locale.GERMANY as the default, a locale-aware formatter would write decimal commas. The
     * screen must still show "Rs.180.00" and the placed total must parse back to 150. The finally
     * block restores the default so later tests format as before.
     */
    @Test
    public void checkoutOnADeviceWhoseLocaleWritesADecimalCommaPlacesTheOrder() throws Exception {
        loggedIn();
        address();
        cart("101", 1);
        cart("104", 2);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            NewCheckoutActivity co = checkout();
            assertEquals(Arrays.asList("Rs.180.00", "Rs.210.00"), Arrays.asList(text(co, R.id.amount), text(co, R.id.total_amount)));
            step(co, ((RecyclerView) co.findViewById(R.id.rv_menu_item)).getChildAt(1).findViewById(R.id.tv_less), 150);
            place(takeaway(co));
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals(150, server.data.orders.get(0).total_amt, 0.001);
    }

    /**
     * With SAVE10 applied on 180, the apple row (row 0) goes from 1 to 0, leaving 2 × 30 = 60. The
     * tomato row then moves to row 0. Its steppers must change the cart by its own 30, giving 30
     * and then 60 again, and must not use the removed row's price.
     */
    @Test
    public void aRowTheCouponTakesTo0LeavesTheOtherRowsStepperWithItsOwnPrice() throws Exception {
        loggedIn();
        address();
        cart("101", 1);
        cart("104", 2);
        NewCheckoutActivity co = checkout();
        ApplyCouponActivity coupons = coupons(co);
        RecyclerView list = coupons.findViewById(R.id.rvList);
        waitUntil(() -> list.getChildCount() == 4);
        list.getChildAt(0).findViewById(R.id.txt_apply).performClick();
        coupon(co, coupons);
        RecyclerView rows = co.findViewById(R.id.rv_menu_item);
        step(co, rows.getChildAt(0).findViewById(R.id.tv_less), 60);
        waitUntil(() -> rows.getChildCount() == 1);
        step(co, rows.getChildAt(0).findViewById(R.id.tv_less), 30);
        step(co, rows.getChildAt(0).findViewById(R.id.tv_add), 60);
    }

    /**
     * Neither loggedIn nor the first checkout has an address, so ordering stops at the address
     * toast. The checkout is reopened after address() because the address is read when the screen
     * opens.
     */
    @Test
    public void checkoutRefusesAMissingAddressDateOrSlot() throws Exception {
        loggedIn();
        cart("101", 2);
        NewCheckoutActivity co = checkout();
        assertEquals("Use your address for delivery", text(co, R.id.tvSetDeliveryAddress));
        co.findViewById(R.id.btnOrderFood).performClick();
        assertEquals("Please Select Delivery Address", ShadowToast.getTextOfLatestToast());

        address();
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is now mid-afternoon: the 6 to 8 AM slot is past today, the 8 to 10 PM one is not
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 15 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        try {
            co = checkout();
            co.findViewById(R.id.btnOrderFood).performClick();
            assertEquals("Please select delivery date", ShadowToast.getTextOfLatestToast());
            co.findViewById(R.id.tvSetTime).performClick();
            assertEquals("Please select delivery date first!", ShadowToast.getTextOfLatestToast());
            pickDate(co, Calendar.getInstance());
            pickSlot(co, R.id.rdfirstslot);
            // Item 1 of the dialog's texts is its message. A refused slot leaves the time label at
            // "Time", and ordering is then stopped by the missing-time toast.
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1).contains("exceeded the time limit"));
            assertEquals("Time", text(co, R.id.tvSetTime));
            co.findViewById(R.id.btnOrderFood).performClick();
            assertEquals("Please select delivery time", ShadowToast.getTextOfLatestToast());
            pickSlot(co, R.id.rdeigthslot);
            assertEquals("08:00 PM To 10:00 PM", text(co, R.id.tvSetTime));
        } finally {
            TimeZone.setDefault(zone);
        }
        // The online payment option is refused with a toast, cash stays selected, and no order
        // reaches the server in this test.
        co.findViewById(R.id.radio_ninjas).performClick();
        assertEquals("online mode is not activated yet!", ShadowToast.getTextOfLatestToast());
        assertTrue(((CompoundButton) co.findViewById(R.id.radio_pirates)).isChecked());
        assertTrue(server.data.orders.isEmpty());
    }

    /**
     * Each coupon row gives five texts with the code first, hence indexes 0, 5, 10 and 15. SAVE10
     * takes 10% of 268 = 26.80, leaving 241.20, which is still at least 200, so there is no
     * delivery charge. CASH5, typed in lower case, keeps the total at 268 and credits 5% of 268 =
     * 13.40 to the 150 wallet after the order.
     */
    @Test
    public void couponsOfTheStoreGiveADiscountOrACashback() throws Exception {
        loggedIn();
        address();
        cart("101", 2);
        cart("106", 1);
        NewCheckoutActivity co = checkout();
        ApplyCouponActivity coupons = coupons(co);
        RecyclerView list = coupons.findViewById(R.id.rvList);
        waitUntil(() -> list.getChildCount() == 4);
        assertEquals(Arrays.asList("SAVE10", "CASH5", "OLD20", "GONE15"), Arrays.asList(texts(list).get(0), texts(list).get(5), texts(list).get(10), texts(list).get(15)));
        list.getChildAt(0).findViewById(R.id.txt_apply).performClick();
        coupon(co, coupons);
        assertEquals("10% off", text(co, R.id.tvPromoTitle));
        assertEquals("-Rs.26.80", text(co, R.id.tvDiscountAmount));
        assertTotals(co, "241.20", "0.0", "241.20");

        co.findViewById(R.id.tvRemovePromoCode).performClick();
        assertEquals(View.VISIBLE, co.findViewById(R.id.llbeforepromocode).getVisibility());
        waitUntil(() -> text(co, R.id.amount).equals("Rs.268.00"));

        coupons = coupons(co);
        ((TextView) coupons.findViewById(R.id.et_Search)).setText("cash5");
        coupons.findViewById(R.id.txt_apply).performClick();
        coupon(co, coupons);
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1).startsWith("Cashback will be credited"));
        assertEquals("5% cashback", text(co, R.id.tvPromoTitle));
        assertTotals(co, "268.00", "0.0", "268.00");
        place(takeaway(co));
        Data.Order order = server.data.orders.get(0);
        assertEquals(Arrays.asList("402", "1"), Arrays.asList(order.promo_id, order.promo_type));
        assertEquals(268, order.total_amt, 0.001);
        assertEquals(150 + 13.40, server.data.walletBalance("1001"), 0.001);
    }

    /**
     * Apples 2 × 120 plus product 102 at 50 gives 290, and SAVE10 takes 29 off to make 261. Each
     * round drops the coupon a different way: by removing it, or by adding a 102 to make 340. The
     * order must then carry promo_id "0" and the amount the screen last showed. Placing an order
     * empties the server cart, so each round seeds the cart again and reads the newest order.
     */
    @Test
    public void aCouponThatTheCheckoutDropsByRemoveOrAQuantityChangeDoesNotGoOutWithTheOrder() throws Exception {
        loggedIn();
        address();
        for (boolean remove : new boolean[] {true, false}) {
            cart("101", 2);
            cart("102", 1);
            NewCheckoutActivity co = checkout();
            ApplyCouponActivity coupons = coupons(co);
            RecyclerView list = coupons.findViewById(R.id.rvList);
            waitUntil(() -> list.getChildCount() == 4);
            list.getChildAt(0).findViewById(R.id.txt_apply).performClick();
            coupon(co, coupons);
            assertEquals("Rs.261.00", text(co, R.id.total_amount));
            if (remove) {
                co.findViewById(R.id.tvRemovePromoCode).performClick();
                waitUntil(() -> text(co, R.id.total_amount).equals("Rs.290.00"));
            } else {
                step(co, ((RecyclerView) co.findViewById(R.id.rv_menu_item)).getChildAt(1).findViewById(R.id.tv_add), 340);
            }
            String total = text(co, R.id.total_amount);
            Intent thanks = place(takeaway(co));
            Data.Order order = server.data.orders.get(server.data.orders.size() - 1);
            assertEquals("0", order.promo_id);
            assertEquals(total, "Rs." + thanks.getStringExtra("order_amount"));
        }
    }

    /**
     * Three tomatoes make 90. Rows 2 and 3 are refused by the screen's toasts for an expired code
     * and a used-up code. Typed codes are checked against the server, so each toast is awaited.
     * The screen stays open after refusals, and SAVE10 is refused only after it returns, because
     * 90 is under its 100 minimum. The checkout keeps the no-promo view and the 90 sub total.
     */
    @Test
    public void couponsAreRefusedWhenExpiredUsedUpUnknownOtherStoresOrUnderTheirMinimum() throws Exception {
        loggedIn();
        cart("104", 3);
        NewCheckoutActivity co = checkout();
        ApplyCouponActivity coupons = coupons(co);
        RecyclerView list = coupons.findViewById(R.id.rvList);
        waitUntil(() -> list.getChildCount() == 4);
        list.getChildAt(2).findViewById(R.id.txt_apply).performClick();
        assertEquals("promo has been expire.", ShadowToast.getTextOfLatestToast());
        list.getChildAt(3).findViewById(R.id.txt_apply).performClick();
        assertEquals("your promo usage limit expire.", ShadowToast.getTextOfLatestToast());
        for (String[] typed : new String[][] {{"NOPE", "Invalid promo code"}, {"BREAD15", "This promo code is not valid for this store"}}) {
            ((TextView) coupons.findViewById(R.id.et_Search)).setText(typed[0]);
            coupons.findViewById(R.id.txt_apply).performClick();
            waitUntil(() -> typed[1].equals(ShadowToast.getTextOfLatestToast()));
        }
        assertFalse(coupons.isFinishing());

        list.getChildAt(0).findViewById(R.id.txt_apply).performClick();
        coupon(co, coupons);
        assertEquals("Minimum transaction amount must be greater than or equal to Rs.100.00", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(1));
        assertEquals(View.VISIBLE, co.findViewById(R.id.llbeforepromocode).getVisibility());
        assertEquals("Rs.90.00", text(co, R.id.amount));
    }

    /**
     * With self pick-up, 180 minus the 150 wallet leaves 30 to pay, and CASH5 credits 5% of 180 =
     * 9. The wallet then reads, newest first, -150 and +9, then the earlier +150, with a balance
     * of 150 - 150 + 9 = 9. Cancelling adds -9 and +150 entries and brings the balance back to
     * 150.
     */
    @Test
    public void aCashbackOrderPaidFromTheWalletListsBothInTheWalletAndItsCancelGivesBothBack() throws Exception {
        loggedIn();
        address();
        cart("101", 1);
        cart("104", 2);
        NewCheckoutActivity co = checkout();
        ApplyCouponActivity coupons = coupons(co);
        ((TextView) coupons.findViewById(R.id.et_Search)).setText("CASH5");
        coupons.findViewById(R.id.txt_apply).performClick();
        coupon(co, coupons);
        takeaway(co).findViewById(R.id.chk_use_wallet).performClick();
        place(co);
        assertEquals(Arrays.asList("-Rs.150.00", "+Rs.9.00", "+Rs.150.00", "Rs.9.00"), walletAmounts());

        CustomerOrdersTab tabs = open(CustomerOrdersTab.class, new Intent(app, CustomerOrdersTab.class));
        RecyclerView orders = tabs.findViewById(R.id.recycler_view);
        waitUntil(() -> orders.getChildCount() == 1);
        cancel(orders.getChildAt(0));
        waitUntil(() -> "Your order has been cancelled".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("-Rs.9.00", "+Rs.150.00", "-Rs.150.00", "+Rs.9.00", "+Rs.150.00", "Rs.150.00"), walletAmounts());
    }

    /**
     * Two takeaway orders are placed. The first is given status "4" and the second stays pending.
     * The list shows the newest order first, so row 0 is the pending Milk order, whose total is 28
     * with no charge. Its date column starts with the created day reformatted from yyyy-MM-dd to
     * dd-MMM-yyyy. A booking added straight into the server's list appears on the second tab.
     */
    @Test
    public void ordersAndBookingsFromTheDrawerWhereAPendingOrderIsCancelled() throws Exception {
        loggedIn();
        address();
        cart("101", 2);
        place(takeaway(checkout()));
        cart("106", 1);
        place(takeaway(checkout()));
        Data.Order confirmed = server.data.orders.get(0), pending = server.data.orders.get(1);
        confirmed.status = "4";
        Data.Booking booking = new Data.Booking();
        booking.bk_id = "3001";
        booking.cus_id = "1001";
        booking.cus_query = "Haircut on Sunday";
        booking.created = "2026-01-05 10:00:00";
        server.data.bookings.add(booking);

        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ExpandableListView drawer = home.findViewById(R.id.expandableListView);
        drawer.performItemClick(drawer.getChildAt(1), 1, 1);
        CustomerOrdersTab tabs = open(CustomerOrdersTab.class, shadowOf(home).getNextStartedActivity());
        RecyclerView orders = tabs.findViewById(R.id.recycler_view);
        waitUntil(() -> orders.getChildCount() == 2);
        String day = new SimpleDateFormat("dd-MMM-yyyy").format(new SimpleDateFormat("yyyy-MM-dd").parse(pending.created));
        assertEquals(Arrays.asList("ORDER ID: \n#" + pending.order_id, "TOTAL AMOUNT \nRs.28.00"), texts(orders.getChildAt(0)).subList(0, 2));
        assertTrue(texts(orders.getChildAt(0)).get(2).startsWith(day));
        assertEquals("ORDER ID: \n#" + confirmed.order_id, texts(orders.getChildAt(1)).get(0));
        ((ViewPager) tabs.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(texts(tabs.getWindow().getDecorView()).containsAll(Arrays.asList("BOOKING ID: #3001", "QUERY:Haircut on Sunday", "PENDING")));

        cancel(orders.getChildAt(1)); // the shop has confirmed it: the server refuses, the screen stays
        cancel(orders.getChildAt(0));
        waitUntil(() -> "Your order has been cancelled".equals(ShadowToast.getTextOfLatestToast()));
        // Only the pending order is marked cancelled. After the one cancel, the orders screen
        // starts Home exactly once.
        assertEquals(Arrays.asList("0", "1"), Arrays.asList(confirmed.cancel_order, pending.cancel_order));
        assertEquals(100, server.data.product("106").stock);
        assertEquals(Home.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }

    /**
     * Recreating the orders screen must load its list again, so the row count is awaited a second
     * time on the new activity, reached through tabs.get().
     */
    @Test
    public void theOrdersScreenShowsItsOrdersAgainOnceRecreated() throws Exception {
        loggedIn();
        address();
        cart("101", 2);
        place(takeaway(checkout()));
        ActivityController<CustomerOrdersTab> tabs = Robolectric.buildActivity(CustomerOrdersTab.class, new Intent(app, CustomerOrdersTab.class)).setup();
        waitUntil(() -> ((RecyclerView) tabs.get().findViewById(R.id.recycler_view)).getChildCount() == 1);
        tabs.recreate();
        waitUntil(() -> ((RecyclerView) tabs.get().findViewById(R.id.recycler_view)).getChildCount() == 1);
    }

    /**
     * The order is a home delivery of 2 × 120 = 240, which is free because it is over 200, for
     * tomorrow's 10 AM slot. Its status is set to "1" on the server before the details open. The
     * tracking card shows home-delivery steps with the packed label, and a second click on Track
     * hides the card again.
     */
    @Test
    public void orderDetailsShowTheOrderAndTrackItsHomeDelivery() throws Exception {
        loggedIn();
        address();
        cart("101", 2);
        NewCheckoutActivity co = checkout();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        pickDate(co, tomorrow);
        pickSlot(co, R.id.rdthirdslot);
        place(co);
        Data.Order order = server.data.orders.get(0);
        order.status = "1";
        MyOrders details = open(MyOrders.class, new Intent(app, MyOrders.class).putExtra("order_id", order.order_id).putExtra("from", "orderdetails"));
        RecyclerView products = details.findViewById(R.id.recycler_view);
        waitUntil(() -> products.getChildCount() == 1);
        assertTrue(texts(products).containsAll(Arrays.asList("Apples", "Rs.120.00", "2")));
        assertEquals("#" + order.order_id, text(details, R.id.tvOrderID));
        assertEquals("Home Delivery | Schedule Date", text(details, R.id.tvDeliveryTypeTitle));
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(tomorrow.getTime()) + " 10:00 AM", text(details, R.id.tvDeliveryType));
        assertEquals(Arrays.asList("Green Basket", "Rs.240.00", "Cash on Delivery", "Address: 14 Rose Garden, MG Road, Bengaluru"),
                Arrays.asList(text(details, R.id.tvDistributorName), text(details, R.id.tvTotalAmount), text(details, R.id.tvPaymentMethod), text(details, R.id.tvShippingAddress)));

        details.findViewById(R.id.tvTrackOrder).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.card_track).getVisibility());
        assertEquals(View.VISIBLE, details.findViewById(R.id.llhomedeliverytracking).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.llselfpickupdeliverytracking).getVisibility());
        assertEquals("Order is packed", text(details, R.id.tvPacked));
        details.findViewById(R.id.tvTrackOrder).performClick();
        assertEquals(View.GONE, details.findViewById(R.id.card_track).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private void cart(String productId, int quantity) {
        // The cart line is written straight into the server's list with the product's current
        // price and store, for customer 1001 and pack size "0". Calling it again for the same
        // product adds a second line rather than raising the quantity.
        Data.Product product = server.data.product(productId);
        Data.CartItem item = new Data.CartItem();
        item.cus_id = "1001";
        item.product_id = productId;
        item.distri_id = product.distri_id;
        item.pcksize_id = "0";
        item.price = product.price;
        item.quantity = quantity;
        server.data.cart.add(item);
    }

    /** The delivery address as AddressListAdapter leaves the chosen one. */
    private void address() {
        // Only local storage is set here; the checkout reads these values when it opens.
        LocalStorage.setDeliveryAddress(app, "14 Rose Garden, MG Road, Bengaluru");
        LocalStorage.setDeliveryAddressID(app, "701");
        LocalStorage.setDeliveryCustomerName(app, "Asha Rao");
        LocalStorage.setDeliveryContactNo(app, "9876543210");
        LocalStorage.setLatitude(app, "12.9750");
        LocalStorage.setLongitude(app, "77.6000");
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the activity through create, start, resume and visible, so the returned
        // screen has its views laid out and its first requests sent.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private NewCheckoutActivity checkout() throws Exception {
        // Every checkout here is for store 11, whose rule is free delivery from 200 and a charge
        // of 30 below that. It waits until one row shows per server cart line. An empty cart
        // satisfies the wait at once.
        NewCheckoutActivity co = open(NewCheckoutActivity.class, new Intent(app, NewCheckoutActivity.class).putExtra("store_id", "11"));
        RecyclerView rows = co.findViewById(R.id.rv_menu_item);
        waitUntil(() -> rows.getChildCount() == server.data.cartOf("1001").size());
        return co;
    }

    private static String text(Activity screen, int id) {
        // Fails with a ClassCastException if the id names a view that is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void assertTotals(Activity co, String subTotal, String charge, String total) {
        // Comparing the three labels as one list makes a failure show sub total, charge and total
        // together. The charge is written "0.0" when there is none, unlike the two amounts.
        assertEquals(Arrays.asList("Rs." + subTotal, "Rs." + charge, "Rs." + total),
                Arrays.asList(text(co, R.id.amount), text(co, R.id.tvDeliveryChargeRate), text(co, R.id.total_amount)));
    }

    /** Clicks a stepper and waits for the server's cart; the checkout's sub total then shows it. */
    private void step(Activity co, View button, int cartTotal) throws Exception {
        button.performClick();
        // Waits on the server first because the stepper's change goes through the server before
        // the screen shows it. The sub total is then expected as a whole number of rupees plus
        // ".00", so cartTotal must be whole.
        waitUntil(() -> server.data.cartTotal("1001") == cartTotal);
        assertEquals("Rs." + cartTotal + ".00", text(co, R.id.amount));
    }

    /** Switches to self pick-up; the switch changes the delivery type only after a touch, as a finger gives it. */
    private static NewCheckoutActivity takeaway(NewCheckoutActivity co) {
        View view = co.findViewById(R.id.sch_takeaway);
        // The ACTION_DOWN at point (0, 0) is what makes the switch treat the following click as a
        // user's change; performClick alone leaves the delivery type as it was.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        view.performClick();
        return co;
    }

    private static void pickDate(Activity co, Calendar day) {
        co.findViewById(R.id.tvSetDate).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar months are 0-based, as DatePickerDialog.updateDate expects, so the fields pass
        // through unchanged.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the main looper so anything the date listener posted has run before the next step
        // reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickSlot(Activity co, int slot) {
        co.findViewById(R.id.tvSetTime).performClick();
        Dialog slots = ShadowDialog.getLatestDialog();
        // A slot is chosen by its radio button and then confirmed with the dialog's own button;
        // choosing alone sets no time.
        slots.findViewById(slot).performClick();
        slots.findViewById(R.id.tvSetTimeSlot).performClick();
    }

    /** Places the order and returns the screen the checkout starts (ThankYouActivity). */
    private Intent place(Activity co) throws Exception {
        co.findViewById(R.id.btnOrderFood).performClick();
        // The checkout finishes once the server accepts the order, so waiting for that is the sign
        // of success. A refused order would leave this wait unsatisfied.
        waitUntil(co::isFinishing);
        Intent next = shadowOf(co).getNextStartedActivity();
        assertEquals(ThankYouActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private ApplyCouponActivity coupons(Activity co) {
        co.findViewById(R.id.llbeforepromocode).performClick();
        ShadowActivity.IntentForResult started = shadowOf(co).getNextStartedActivityForResult();
        // Request code 100 is the one the checkout uses for the coupon screen, and the coupon
        // helper's result is delivered under it.
        assertEquals(100, started.requestCode);
        return open(ApplyCouponActivity.class, started.intent);
    }

    /** Hands the coupon screen's result back to the checkout once the screen has finished. */
    private void coupon(Activity co, ApplyCouponActivity coupons) throws Exception {
        waitUntil(coupons::isFinishing);
        // receiveResult matches the pending request by the component of the intent passed here, so
        // it names ApplyCouponActivity. The idle then lets the checkout's result handling update
        // the promo views before they are read.
        shadowOf(co).receiveResult(new Intent(co, ApplyCouponActivity.class), shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The wallet screen's entry amounts, newest first, then its balance. */
    private List<String> walletAmounts() throws Exception {
        WalletActivity wallet = open(WalletActivity.class, new Intent(app, WalletActivity.class));
        final View rows = wallet.findViewById(R.id.recycler_view);
        // Waits until every wallet entry is on screen, counting three texts per row. For example,
        // three entries give nine texts.
        waitUntil(() -> texts(rows).size() == 3 * server.data.wallet.size());
        List<String> amounts = new ArrayList<>();
        // Keeps only texts that start with a sign and "Rs.", which are the entry amounts, in row
        // order.
        for (String text : texts(rows)) if (text.matches("[-+]Rs\\..*")) amounts.add(text);
        amounts.add(text(wallet, R.id.tvWalletBalance));
        return amounts;
    }

    private static void cancel(View row) {
        // Cancelling goes through a confirmation dialog, and only its yes button sends the
        // request.
        row.findViewById(R.id.tvCancelOrder).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvYesCancel).performClick();
    }
}
