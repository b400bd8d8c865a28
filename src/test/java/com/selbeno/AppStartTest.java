package com.selbeno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import deligate.AppDeligate;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithRetrofitAndAnActivityResumes() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppDeligate);
        assertEquals("shop.example", AppDeligate.getInstance().baseUrl().host());
        AppCompatActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(android.arch.lifecycle.Lifecycle.State.RESUMED));
    }
}
