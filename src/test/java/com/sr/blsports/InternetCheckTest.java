/*
 * Checks that subscribing with no active network shows the "Internet not available!" message and a
 * dialog, and starts no activity.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class InternetCheckTest extends AppTest {

    @Test
    public void withoutANetworkSubscribingShowsTheSnackbarAndStops() {
        MainActivity main = launch();
        // A number is stored first, because without one the subscription tab starts number
        // verification instead of showing the plans.
        CacheData.setPref(CacheData.MSISDN, "01911000116", main);
        main.findViewById(R.id.navigation_subscription).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The network is removed only after the tab is shown, so the tab itself loads normally and
        // only the subscribe tap meets the missing network.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        main.findViewById(R.id.oneDaySubs).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(main.getWindow().getDecorView()).contains("Internet not available!"));
        assertEquals("Try From Banglalink Number!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // No activity was started, so the subscribe flow stopped at the dialog.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
