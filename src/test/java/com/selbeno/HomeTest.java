/*
 * Checks that the launcher Home lists exactly those seeded server stores whose category_id is "1".
 * It waits for the list's OPEN and CLOSE labels as a sign that the stores have loaded.
 */
package com.selbeno;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import shopserver.Data;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ShopTest {

    @Test
    public void homeListsTheServersStoresOfTheChosenBusiness() throws Exception {
        Home home = Robolectric.buildActivity(Home.class).setup().get();
        final RecyclerView list = home.findViewById(R.id.recyclerView);
        waitUntil(() -> texts(list).contains("OPEN") && texts(list).contains("CLOSE"));
        List<String> shown = texts(list);
        for (Data.Store store : server.data.stores) {
            // Checked both ways: a category "1" store must appear, and any other store must not.
            assertTrue(store.business_name, shown.contains(store.business_name) == store.category_id.equals("1"));
        }
    }
}
