/*
 * Checks MainActivity's bottom navigation and its share menu item. The tap helper clicks a tab and
 * drains the main looper, so the fragment transaction has committed. The shown helper then reads
 * the fragment in the frame container and asserts that it is visible.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.sr.blsports.otp_verify.OTPVerifyActivity;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.fragment.BnSubscriptionFragment;
import com.sr.blsports.view.fragment.HomeFragment;
import com.sr.blsports.view.fragment.NewsFragment;
import com.sr.blsports.view.fragment.ScoreFragment;
import com.sr.blsports.view.fragment.WatchFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    @Test
    public void eachTabShowsItsScreen() {
        MainActivity main = launch();
        assertTrue(shown(main) instanceof HomeFragment);
        assertTrue(tap(main, R.id.navigation_score) instanceof ScoreFragment);
        assertTrue(tap(main, R.id.navigation_watch) instanceof WatchFragment);
        assertTrue(tap(main, R.id.navigation_news) instanceof NewsFragment);
        // Returning to Home shows a HomeFragment again after the other tabs.
        assertTrue(tap(main, R.id.navigation_home) instanceof HomeFragment);

        // An unsubscribed user without a number gets the subscribe screen and is sent to verify one.
        assertTrue(tap(main, R.id.navigation_subscription) instanceof BnSubscriptionFragment);
        // With no stored number, opening the subscription tab also starts OTPVerifyActivity.
        assertEquals(OTPVerifyActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareStartsTheShareIntentWithTheAppText() {
        MainActivity main = launch();
        shadowOf(main).clickMenuItem(R.id.action_share);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text ends with the app's package as an id query.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=com.sr.blsports"));
    }

    /**
     * The click only queues the fragment transaction, so the looper must idle before the container
     * holds the new fragment.
     */
    private static Fragment tap(MainActivity main, int tab) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shown(main);
    }

    private static Fragment shown(MainActivity main) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
        // Requiring visibility, not mere presence, catches a fragment that was added but is not
        // the one shown.
        assertTrue(fragment.isVisible());
        return fragment;
    }
}
