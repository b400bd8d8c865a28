/*
 * Tests the grocery feed reached from Home's drawer, its banner sections, the offers banners and
 * the quantity steppers on their product lists. The feed helpers click drawer row 10 and build the
 * ContainerActivity that Home started. stepper taps a row's + or - and waits until the basket bar
 * shows the expected quantity. Expected titles and cart quantities are read from server.data, so
 * the assertions follow the seed data rather than fixed numbers.
 */
package com.selbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import banners.CategoryProductsList;
import banners.FirstItemsList;
import banners.LowestItemsList;
import banners.OffersListItem;
import banners.SecondItemsList;
import banners.ShowTopCategoryListOld;
import banners.ThirdItemsList;
import fragment.OffersFragment;
import shopserver.Data;
import storage.LocalStorage;

/** The grocery home feed (ContainerActivity), its section lists and offers, and their quantity steppers. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest extends ShopTest {

    @Test
    public void theFeedShowsTheGroceryStoresSectionsCategoriesAndBestSellers() throws Exception {
        loggedIn();
        ContainerActivity home = feed();
        final RecyclerView feed = home.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(feed).contains("Top categories"));
        List<String> shown = texts(feed);
        for (String text : Arrays.asList("Lowest prices", "Best sellers", "Daily needs", "Kitchen staples", "Shop by category",
                "Fruits", "Snacks", "Best selling", "Apples", "Milk")) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Loading the feed stores the grocery store's distributor id, 11, locally.
        assertEquals("11", LocalStorage.getDistributorID(home));

        // The category grid is a list nested inside the feed row that shows Shop by category.
        RecyclerView grid = row(feed, "Shop by category").findViewById(R.id.recyclerView);
        row(grid, "Dairy").performClick();
        CategoryProductsList dairy = next(home, CategoryProductsList.class);
        final RecyclerView products = dairy.findViewById(R.id.recycler_view);
        waitUntil(() -> texts(products).contains("Paneer"));

        RecyclerView bestSelling = row(feed, "Best selling").findViewById(R.id.recyclerView);
        row(bestSelling, "Tomatoes").performClick();
        final ViewPorductDetails details = next(home, ViewPorductDetails.class);
        waitUntil(() -> texts(details.findViewById(R.id.tvProductTitle)).contains("Tomatoes"));
    }

    @Test
    public void eachSectionListsItsProductsAndItsStepperSetsTheCart() throws Exception {
        loggedIn();
        ContainerActivity home = feed();
        final RecyclerView feed = home.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(feed).contains("Kitchen staples"));
        // Each entry holds the banner title shown in the feed, the server section key whose
        // products the list must show, and the activity the banner opens.
        Object[][] sections = {{"Top categories", "top_category", ShowTopCategoryListOld.class},
                {"Lowest prices", "lowest_prices", LowestItemsList.class}, {"Best sellers", "best_selling", FirstItemsList.class},
                {"Daily needs", "second_middle", SecondItemsList.class}, {"Kitchen staples", "third_middle", ThirdItemsList.class}};
        for (Object[] section : sections) {
            // ThirdItemsList's banner is tapped on its background view; the other banners are
            // tapped on the whole row.
            View banner = row(feed, (String) section[0]);
            (section[2] == ThirdItemsList.class ? banner.findViewById(R.id.background) : banner).performClick();
            // The cast holds because section[2] is always one of the Activity classes in the
            // table.
            Activity list = next(home, (Class<? extends Activity>) section[2]);
            final RecyclerView rows = list.findViewById(R.id.recycler_view);
            waitUntil(() -> rows.getChildCount() > 0);
            List<String> titles = new ArrayList<>();
            for (Data.Product p : server.data.section((String) section[1])) titles.add(p.title);
            // The list must show every product of the section, in the server's order.
            assertEquals((String) section[0], titles, titles(rows));
            Data.Product product = null;
            // The first in-stock product of the section is used, because an out-of-stock one
            // refuses the add.
            for (Data.Product p : server.data.section((String) section[1])) if (product == null && p.stock > 0) product = p;
            stepper(list, row(rows, product.title), R.id.tv_add, "Qty.1");
            assertEquals((String) section[0], 1, server.data.inCart("1001", product.id));
            if (section[2] != ThirdItemsList.class) {  // its rows are each a view type of their own and keep their views
                // The second + runs on freshly bound views, so the quantity must come from the
                // bound data, not from the old view.
                rebind(rows);
                stepper(list, row(rows, product.title), R.id.tv_add, "Qty.2");
                stepper(list, row(rows, product.title), R.id.tv_less, "Qty.1");
            }
            // The final - brings the quantity back to 0 and empties the server cart before the
            // next section starts.
            stepper(list, row(rows, product.title), R.id.tv_less, "Qty.0");
            assertTrue(server.data.cart.isEmpty());
        }
    }

    @Test
    public void anOffersBannerListsItsProducts() throws Exception {
        // The offers fragment is placed straight into the feed's container instead of being
        // reached by navigation.
        ContainerActivity home = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().replace(R.id.containerView, new OffersFragment()).commitNow();
        final RecyclerView offers = home.findViewById(R.id.recycler_view);
        waitUntil(() -> texts(offers).contains("Fresh vegetables"));
        assertEquals(Arrays.asList("Fruit festival", "Fresh vegetables"), texts(offers));
        row(offers, "Fruit festival").findViewById(R.id.background).performClick();
        OffersListItem offer = next(home, OffersListItem.class);
        final RecyclerView rows = offer.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() > 0);
        assertEquals(Arrays.asList("Apples", "Bananas", "Mangoes"), titles(rows));
        // As a guest, + starts LoginActivity; once logged in, the out-of-stock Mangoes is refused
        // with a toast.
        row(rows, "Bananas").findViewById(R.id.tv_add).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(offer).getNextStartedActivity().getComponent().getClassName());
        loggedIn();
        row(rows, "Mangoes").findViewById(R.id.tv_add).performClick();
        assertEquals("Out of stock Sorry for the inconvenience!", ShadowToast.getTextOfLatestToast());
        stepper(offer, row(rows, "Bananas"), R.id.tv_add, "Qty.1");
        assertEquals(1, server.data.inCart("1001", "102"));
        // After rebind, the second + must count on from the first, so the quantity reaches 2 both
        // on screen and on the server.
        rebind(rows);
        stepper(offer, row(rows, "Bananas"), R.id.tv_add, "Qty.2");
        assertEquals(2, server.data.inCart("1001", "102"));
    }

    @Test
    public void theFeedOpensFromAHomeThatWasRecreated() throws Exception {
        loggedIn();
        ActivityController<Home> home = Robolectric.buildActivity(Home.class).setup();
        // recreate() rebuilds Home, and its drawer must still open the feed afterwards.
        home.recreate();
        final RecyclerView feed = feed(home.get()).findViewById(R.id.recyclerView);
        waitUntil(() -> texts(feed).contains("Top categories"));
    }

    /** The feed as a user reaches it: Home's drawer, its last row. */
    private static ContainerActivity feed() {
        return feed(Robolectric.buildActivity(Home.class).setup().get());
    }

    private static ContainerActivity feed(Home home) {
        ExpandableListView drawer = home.findViewById(R.id.expandableListView);
        // Row 10 must read Groceries before it is clicked; that row is passed as the view, the
        // position and the id.
        assertEquals(Arrays.asList("Groceries"), texts(drawer.getChildAt(10)));
        drawer.performItemClick(drawer.getChildAt(10), 10, 10);
        return next(home, ContainerActivity.class);
    }

    /** Taps the row's + or -, then waits for the basket bar to show the quantity. */
    private static void stepper(Activity list, View row, int button, final String quantity) throws Exception {
        row.findViewById(button).performClick();
        // The bar is looked up in the list activity, not in the row, since it shows the cart's
        // total quantity.
        final View bar = list.findViewById(R.id.tvFinalQyt);
        waitUntil(() -> texts(bar).contains(quantity));
    }

    /** The product titles the list shows. */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only child views that are laid out are read, which is why ShopTest's tall screen is
            // needed for whole lists.
            titles.addAll(texts(list.getChildAt(i).findViewById(R.id.tvProductTitle)));
        }
        return titles;
    }
}
