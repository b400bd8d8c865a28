/*
 * Drives the product screens against the shop server that ShopTest starts: the category grid, a
 * category's product list, search, and the details page with its pack sizes, cart stepper and
 * wishlist. Each test builds an activity with Robolectric and waits with waitUntil for the
 * server's answers to reach the main looper. It then compares the screen's texts with the expected
 * ones and with the cart or wishlist kept in server.data. A guest's tap is checked to start
 * LoginActivity; after loggedIn() stores customer 1001, the same tap goes through.
 */
package com.selbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import banners.CategoryProductsList;

@RunWith(RobolectricTestRunner.class)
public class ProductTest extends ShopTest {

    @Test
    public void allCategoriesOpenACategorysProducts() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.btnAllCategory).performClick();
        // As a guest, the tap only starts LoginActivity; after loggedIn() the same button opens
        // the categories.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        loggedIn();
        home.findViewById(R.id.btnAllCategory).performClick();
        CategoryActivity categories = next(home, CategoryActivity.class);
        final RecyclerView grid = categories.findViewById(R.id.recycler_view);
        // The grid fills only once the server has answered, so the test waits for Dairy before
        // reading it.
        waitUntil(() -> texts(grid).contains("Dairy"));
        // The decor view's texts include the screen header, so All Categories comes before the
        // category names.
        assertEquals(Arrays.asList("All Categories", "Fruits", "Vegetables", "Dairy", "Breads", "Cakes", "Snacks"),
                texts(categories.getWindow().getDecorView()));
        row(grid, "Dairy").performClick();
        CategoryProductsList products = next(categories, CategoryProductsList.class);
        final RecyclerView list = products.findViewById(R.id.recycler_view);
        waitUntil(() -> texts(list).contains("Milk"));
        // Each row reads title, description, selling price and listed price, then the stepper's -,
        // quantity and +. Both quantities start at 0 because the cart is empty.
        assertEquals(Arrays.asList("Dairy", "Milk", "Toned milk", "Rs.28.00", "30.00", "-", "0", "+",
                        "Paneer", "Fresh cottage cheese", "Rs.90.00", "100.00", "-", "0", "+"),
                texts(products.getWindow().getDecorView()));
    }

    @Test
    public void aListsStepperSetsTheCartWithItsTotalsAndHomesBadge() throws Exception {
        loggedIn();
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        final View badge = home.findViewById(R.id.badge_company_notification);
        // Starts the Dairy list directly, with the extras a category tap passes. Home stays built
        // so that its badge can be read as the cart changes.
        Intent intent = new Intent(home, CategoryProductsList.class).putExtra("parent_category_id", "23").putExtra("strHeading", "Dairy");
        CategoryProductsList dairy = Robolectric.buildActivity(CategoryProductsList.class, intent).setup().get();
        final RecyclerView list = dairy.findViewById(R.id.recycler_view);
        waitUntil(() -> texts(list).contains("Milk"));
        View milk = row(list, "Milk");
        milk.findViewById(R.id.tv_add).performClick();
        // The badge counts pieces, not products: it goes 1, 2, 3 as Milk, Milk and Paneer are
        // added.
        waitUntil(() -> texts(badge).equals(Arrays.asList("1")));
        // rebind puts the rows into fresh views, so the second + runs on a newly bound row, as
        // after scrolling. Milk's row is looked up again for that reason.
        rebind(list);
        milk = row(list, "Milk");
        milk.findViewById(R.id.tv_add).performClick();
        waitUntil(() -> texts(badge).equals(Arrays.asList("2")));
        row(list, "Paneer").findViewById(R.id.tv_add).performClick();
        waitUntil(() -> texts(badge).equals(Arrays.asList("3")));
        // Worked totals: 2 Milk at Rs.28.00 plus 1 Paneer at Rs.90.00 give Qty.3 and Rs.146.00.
        assertEquals(Arrays.asList("Qty.3", "Rs.146.00", "VIEW BASKET"), texts(dairy.findViewById(R.id.llGoForBasket)));
        // The server holds the same quantity: 2 of product 106 (Milk) for customer 1001.
        assertEquals(2, server.data.inCart("1001", "106"));
        milk.findViewById(R.id.tv_less).performClick();
        waitUntil(() -> texts(badge).equals(Arrays.asList("2")));
        milk.findViewById(R.id.tv_less).performClick();
        waitUntil(() -> texts(badge).equals(Arrays.asList("1")));
        // Two - taps take Milk out of the server cart entirely, leaving only Paneer's Rs.90.00 in
        // the bar.
        assertEquals(0, server.data.inCart("1001", "106"));
        assertEquals(Arrays.asList("Qty.1", "Rs.90.00", "VIEW BASKET"), texts(dairy.findViewById(R.id.llGoForBasket)));
        // A further - at zero keeps the shown quantity at 0.
        milk.findViewById(R.id.tv_less).performClick();
        assertEquals("0", texts(milk.findViewById(R.id.tv_quantity)).get(0));
        row(list, "Paneer").findViewById(R.id.tv_less).performClick();
        // Once the cart is empty, the badge turns INVISIBLE instead of showing 0, and the basket
        // bar is GONE.
        waitUntil(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, dairy.findViewById(R.id.llGoForBasket).getVisibility());
        assertTrue(server.data.cart.isEmpty());
    }

    @Test
    public void searchFindsProductsByTitleAndOpensOne() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        home.findViewById(R.id.ivSearchItem).performClick();
        SearchProductsActivity search = next(home, SearchProductsActivity.class);
        search.findViewById(R.id.ivSearchGlobal).performClick();
        // An empty search key is refused with a toast.
        assertEquals("Please Enter Search Key", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.edSearchTitle)).setText("  bread ");
        // The key was entered with spaces around it and in lower case, yet both bread titles come
        // back.
        search.findViewById(R.id.ivSearchGlobal).performClick();
        final RecyclerView results = search.findViewById(R.id.recyProdcutSearch);
        waitUntil(() -> results.getChildCount() > 0);
        // Result rows show title, description, selling price and listed price, with no stepper
        // texts.
        assertEquals(Arrays.asList("Whole Wheat Bread", "Soft wheat loaf", "Rs.45.00", "50.00",
                "Multigrain Bread", "Seeded multigrain loaf", "Rs.60.00", "65.00"), texts(results));
        row(results, "Multigrain Bread").performClick();
        // Opening a result also needs a login first; after loggedIn() the same tap opens the
        // details.
        assertEquals(LoginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
        loggedIn();
        row(results, "Multigrain Bread").performClick();
        ViewPorductDetails details = next(search, ViewPorductDetails.class);
        waitUntil(() -> texts(details.findViewById(R.id.tvProductTitle)).contains("Multigrain Bread"));
    }

    @Test
    public void detailsShowPricesDiscountStockAndBothImages() throws Exception {
        ViewPorductDetails apples = details("101");
        assertEquals(Arrays.asList("Product Details"), texts(apples.findViewById(R.id.tvHeader)));
        // The header must fit inside the screen width, not merely carry the right text.
        assertOnScreen(apples.findViewById(R.id.tvHeader));
        // The first six texts around the title. Worked example: Rs.120.00 against 150.00 saves 30,
        // which is 20% of 150, hence 20%OFF; In Stock 40 is the stock shown.
        assertEquals(Arrays.asList("Apples", "Crisp red apples", "Rs.120.00", "150.00", "20%OFF", "In Stock 40"),
                texts((View) apples.findViewById(R.id.tvProductTitle).getParent()).subList(0, 6));
        assertEquals(View.GONE, apples.findViewById(R.id.llOutOfStockView).getVisibility());
        assertEquals(Arrays.asList("How to use", "Wash before eating."), texts(apples.findViewById(R.id.llOtherInfoView)));
        // Apples has two images. Moving to the next one shows the previous arrow and hides the
        // next arrow, since it is the last image.
        apples.findViewById(R.id.ivNextImage).performClick();
        assertEquals(View.VISIBLE, apples.findViewById(R.id.ivPreviousImage).getVisibility());
        assertEquals(View.GONE, apples.findViewById(R.id.ivNextImage).getVisibility());

        // Product 103 (Mangoes) is out of stock, so the out-of-stock view replaces the item view.
        ViewPorductDetails mangoes = details("103");
        assertEquals(View.VISIBLE, mangoes.findViewById(R.id.llOutOfStockView).getVisibility());
        assertEquals(View.GONE, mangoes.findViewById(R.id.llItemView).getVisibility());
    }

    @Test
    public void aPackSizeSetsPriceAndTheQuantityInTheCart() throws Exception {
        loggedIn();
        ViewPorductDetails milk = details("106");
        // The empty-cart button adds one of the default pack, which the server records as quantity
        // 1.
        milk.findViewById(R.id.tvEmptyCart).performClick();
        waitUntil(() -> server.data.inCart("1001", "106") == 1);
        final RecyclerView packs = milk.findViewById(R.id.recycler_view);
        // The 1 l pack is not in the cart, so the add button comes back, along with that pack's
        // price Rs.54.00 and offer Rs.4.00.
        row(packs, "1 l").performClick();
        waitUntil(() -> milk.findViewById(R.id.tvEmptyCart).getVisibility() == View.VISIBLE);
        assertEquals("Rs.54.00", texts(milk.findViewById(R.id.tvActualPrice)).get(0));
        assertEquals("Rs.4.00", texts(milk.findViewById(R.id.tvProOffer)).get(0));
        // Back on 500 ml, the stepper returns with the quantity already in the cart, 1, and the
        // Rs.28.00 price.
        row(packs, "500 ml").performClick();
        waitUntil(() -> milk.findViewById(R.id.llAddItem).getVisibility() == View.VISIBLE);
        assertEquals("1", texts(milk.findViewById(R.id.tv_quantity)).get(0));
        assertEquals("Rs.28.00", texts(milk.findViewById(R.id.tvActualPrice)).get(0));
    }

    @Test
    public void detailsAddToCartAndChangeTheQuantity() throws Exception {
        loggedIn();
        final ViewPorductDetails apples = details("101");
        final View badge = apples.findViewById(R.id.badge_company_notification);
        apples.findViewById(R.id.tvEmptyCart).performClick();
        waitUntil(() -> texts(badge).equals(Arrays.asList("1")));
        apples.findViewById(R.id.ivAdd).performClick();
        waitUntil(() -> texts(badge).equals(Arrays.asList("2")));
        assertEquals(2, server.data.inCart("1001", "101"));
        // The cart line keeps the pack that was added by default, pcksize_id 501.
        assertEquals("501", server.data.cartItem("1001", "101").pcksize_id);
        apples.findViewById(R.id.ivLess).performClick();
        waitUntil(() -> texts(badge).equals(Arrays.asList("1")));
        // The last - removes the product: the server cart ends empty and the add button shows
        // again.
        apples.findViewById(R.id.ivLess).performClick();
        waitUntil(() -> badge.getVisibility() == View.INVISIBLE);
        assertEquals(0, server.data.cartOf("1001").size());
        assertEquals(View.VISIBLE, apples.findViewById(R.id.tvEmptyCart).getVisibility());
    }

    @Test
    public void aGuestLogsInFirstAndOutOfStockIsRefused() throws Exception {
        ViewPorductDetails guest = details("101");
        // A guest who taps add is only sent to LoginActivity.
        guest.findViewById(R.id.tvEmptyCart).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(guest).getNextStartedActivity().getComponent().getClassName());

        loggedIn();
        ViewPorductDetails mangoes = details("103");
        // Even when logged in, an out-of-stock product is refused with a toast and never reaches
        // the server's cart.
        mangoes.findViewById(R.id.tvEmptyCart).performClick();
        assertEquals("Out of stock Sorry for the inconvenience!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.data.cartOf("1001").isEmpty());
    }

    @Test
    public void saveForLaterPutsTheProductOnTheWishlistOnce() throws Exception {
        loggedIn();
        ViewPorductDetails apples = details("101");
        apples.findViewById(R.id.tvSaveItem).performClick();
        waitUntil(() -> "Added to your wishlist".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.data.wishlist.size());
        assertEquals("101", server.data.wishlist.get(0).id);
        // Saving a second time gets a different toast and still leaves one wishlist entry.
        apples.findViewById(R.id.tvSaveItem).performClick();
        waitUntil(() -> "Already in your wishlist".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server.data.wishlist.size());
    }

    /** The details page as a product list's row opens it, once loaded. */
    private ViewPorductDetails details(String id) throws Exception {
        // Builds the intent a row would send: the product id, plus that product's category_id from
        // server data as the parent id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPorductDetails.class);
        intent.putExtra("child_product_id", id);
        intent.putExtra("parent_product_id", server.data.product(id).category_id);
        final ViewPorductDetails details = Robolectric.buildActivity(ViewPorductDetails.class, intent).setup().get();
        // tvInStock only gets text once the product has loaded, so callers can read the page as
        // soon as this returns.
        waitUntil(() -> texts(details.findViewById(R.id.tvInStock)).size() > 0);
        return details;
    }
}
