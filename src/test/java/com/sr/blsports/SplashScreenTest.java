/*
 * Robolectric tests of the splash screen: the version label, the three-second hand-off to
 * MainActivity, and the update prompt driven by the NEW_VERSION_CODE preference. Each test builds
 * the activity with setup(), then advances the paused main looper by set amounts of time, so the
 * delayed start can be checked just before it is due and again once it is due.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.activity.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

public class SplashScreenTest extends AppTest {

    @Test
    public void showsTheVersionThenOpensMainAfterThreeSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals("v3.12", ((TextView) splash.findViewById(R.id.version)).getText().toString());
        // 2900 ms is just short of the delay, so nothing may have started yet; the next 100 ms
        // brings the clock to 3000 ms, and the start must then be recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aVersionCodeAbove32AsksForTheUpdateInstead() {
        // 32 is the boundary: a stored code of 32 must show no dialog, while 33 must show one, so
        // the comparison is strictly greater than 32.
        CacheData.setPref(CacheData.NEW_VERSION_CODE, "32", RuntimeEnvironment.getApplication());
        SplashScreen current = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        CacheData.setPref(CacheData.NEW_VERSION_CODE, "33", RuntimeEnvironment.getApplication());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Update Available", shadowOf(dialog).getTitle().toString());
        assertEquals("Please update to continue!", shadowOf(dialog).getMessage().toString());
        // After three seconds the splash built with 32 has opened MainActivity, but the prompting
        // splash has started nothing, so the update dialog takes the place of the timed hand-off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(current).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button must start the store link for the app's package and finish the
        // splash.
        assertEquals("market://details?id=com.sr.blsports", shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());

        // On a device with no app for the store link, the tap still closes the app.
        SplashScreen noStore = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // With checkActivities on, Robolectric makes startActivity throw for an intent that no
        // registered activity handles. The store intent therefore fails here, and the splash must
        // still finish. NEW_VERSION_CODE is still "33", so the latest dialog is the one this new
        // splash showed.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noStore.isFinishing());
    }

    @Test
    public void aVersionCodeThatIsNoNumberOpensMain() {
        // A code with a non-digit prefix counts as no update, and the splash still opens
        // MainActivity on its usual timer.
        CacheData.setPref(CacheData.NEW_VERSION_CODE, "v33", RuntimeEnvironment.getApplication());
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
