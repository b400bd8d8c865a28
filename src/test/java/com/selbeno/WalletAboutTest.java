/*
 * Checks the pages that rows of Home's navigation drawer open against the server's data in
 * server.data. Each test goes through fromDrawer, which sets up Home, clicks a drawer row by
 * index, asserts which activity was started and then starts it with the same intent. The test then
 * waits with waitUntil until the page shows what it expects before asserting.
 */
package com.selbeno;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import fragment.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.Data;

/** The wallet, about, version and customer support pages that Home's drawer opens. */
@RunWith(RobolectricTestRunner.class)
public class WalletAboutTest extends ShopTest {

    @Test
    public void walletShowsTheBalanceAndEveryEntry() throws Exception {
        loggedIn();
        Data.WalletEntry paid = new Data.WalletEntry();
        paid.cus_id = "1001";
        paid.order_id = "9001";
        paid.date = "2026-01-06 09:00:00";
        paid.debit = 40;
        // This test adds one debit of 40 and no credit, so the credit of 150 on order 0 is already
        // in the server's data, and the balance is 150 - 40 = 110.
        server.data.wallet.add(paid);
        final WalletActivity wallet = fromDrawer(5, WalletActivity.class);
        final View rows = wallet.findViewById(R.id.recycler_view);
        // Six texts means both entries are drawn, with three texts each: order line, date and
        // signed amount.
        waitUntil(() -> texts(rows).size() == 6);

        assertEquals("Rs.110.00", ((TextView) wallet.findViewById(R.id.tvWalletBalance)).getText().toString());
        assertEquals("[Order id #9001 (Cashback Paid for order), Date: 2026-01-06 09:00:00, -Rs.40.00, "
                + "Order id #0 (Cashback Added to wallet), Date: 2026-01-05 10:00:00, +Rs.150.00]", texts(rows).toString());
    }

    @Test
    public void aboutUsAndTermsOfUseShowTheServersTexts() throws Exception {
        final View pages = fromDrawer(7, AboutTab.class).findViewById(R.id.viewpager);
        waitUntil(() -> texts(pages).size() == 2);
        // Both expected strings go through Html.fromHtml, so the pages must show the server's HTML
        // as rendered text, not as markup.
        assertEquals("[" + text(server.data.policy.about_us) + ", " + text(server.data.policy.term_of_use) + "]",
                texts(pages).toString());
    }

    @Test
    public void versionPageShowsWhatIsNew() throws Exception {
        final AboutVersion version = fromDrawer(8, AboutVersion.class);
        final TextView description = version.findViewById(R.id.tvDescription);
        // This waits for any text rather than a count, because this page has a single description
        // field.
        waitUntil(() -> description.length() > 0);
        assertEquals(text(server.data.policy.about_version), description.getText().toString());
        assertEquals("Whats new in version", ((TextView) version.findViewById(R.id.tvHeaderTitle)).getText().toString());
    }

    @Test
    public void customerSupportShowsTheServersContactText() throws Exception {
        final View pages = fromDrawer(6, CustomerSupportTab.class).findViewById(R.id.viewpager);
        waitUntil(() -> texts(pages).size() == 1);
        Data.Policy policy = server.data.policy;
        // The one support page joins the policy fields with newlines and puts a label only on the
        // phone and email lines.
        assertEquals(policy.business_name + "\n" + policy.description + "\n" + policy.address + "\nPhone: " + policy.contact
                + "\nEmail: " + policy.email, texts(pages).get(0));
    }

    private static String text(String html) {
        return Html.fromHtml(html).toString();
    }

    /** The page that Home's drawer row at position opens. */
    private static <T extends Activity> T fromDrawer(int position, Class<T> type) {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        ExpandableListView drawer = home.findViewById(R.id.expandableListView);
        // getChildAt takes an index among the laid-out children, so position matches the drawer
        // row only while the list is unscrolled and that row is visible.
        drawer.performItemClick(drawer.getChildAt(position), position, position);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // A wrong row index fails here and names the class that was actually started.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The page is built from the started intent, so any extras Home put into it reach the
        // page.
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
