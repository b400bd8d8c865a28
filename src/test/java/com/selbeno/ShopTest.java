package com.selbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import shopserver.ShopServer;
import storage.LocalStorage;

/**
 * Starts the stand-in shop server on a free port for each test and points the app at it. A tall screen lays out
 * whole lists.
 */
@Config(qualifiers = "w360dp-h1600dp")
public abstract class ShopTest {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start(0);
        System.setProperty("shop.url", server.url());
    }

    /** Runs what the screens left queued (a frame, a popup's layout) while the app is still there. */
    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Logs the seed customer in, as LoginActivity leaves it. */
    protected void loggedIn() {
        LocalStorage.setCustomerId(RuntimeEnvironment.getApplication(), "1001");
        LocalStorage.setCheckIsLogin(RuntimeEnvironment.getApplication(), "true");
    }

    /** Runs the main looper until the condition holds: requests answer on other threads, callbacks run on the main one. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    /** Binds the list's rows again in new row views, as rows scrolled away and back come back in views other rows had. */
    protected static void rebind(RecyclerView list) throws Exception {
        list.swapAdapter(list.getAdapter(), true);
        list.getRecycledViewPool().clear();
        waitUntil(() -> !list.isLayoutRequested());
    }

    /** The texts of the shown TextViews under view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Fails unless view, once the next frame is laid out, has a width and lies inside the screen. */
    protected static void assertOnScreen(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        int screen = view.getRootView().getWidth();
        assertTrue(at[0] + " + " + view.getWidth() + " on " + screen, view.getWidth() > 0 && at[0] + view.getWidth() <= screen);
    }

    /** The row of the innermost list under root that shows text (a row of no list: the text view itself). */
    protected static View row(View root, String text) {
        View row = rowOrNull(root, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text + ": " + texts(root));
        }
        return row;
    }

    private static View rowOrNull(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = rowOrNull(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return root instanceof RecyclerView && found instanceof TextView ? ((ViewGroup) root).getChildAt(i) : found;
                }
            }
        }
        return null;
    }

    /** Starts the activity that from started last, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The app as a device runs it, where Robolectric leaves two things out: the package is signed, and the
     * manifest's content providers start with the app (the Facebook SDK's init provider).
     */
    @Before
    public void installApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageManager packages = app.getPackageManager();
        String name = app.getPackageName();
        shadowOf(packages).getInternalMutablePackageInfo(name).signatures = new Signature[] {new Signature("5e1b")};
        for (ProviderInfo provider : packages.getPackageInfo(name, PackageManager.GET_PROVIDERS).providers) {
            app.getContentResolver().acquireContentProviderClient(provider.authority).release();
        }
    }
}
