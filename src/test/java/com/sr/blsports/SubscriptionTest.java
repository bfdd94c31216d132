/*
 * Drives MainActivity's subscription tab against the test portal and checks the resulting toasts,
 * dialogs, stored preferences and the fragment shown. Each test seeds CacheData preferences such
 * as MSISDN, SUB_Status and IS_OTP_CHECK before launch. subscriptionTab then opens the app, waits
 * until Home has filled its ads image and cache keys, and switches tabs. Portal answers arrive
 * asynchronously, so results are awaited with waitFor on a condition rather than a fixed idle.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.view.activity.ExternalURLOpenActivity;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.fragment.HomeFragment;
import com.sr.blsports.view.fragment.UnSubscriptionFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The subscription tab: subscribing, the account screen of a paid number, and its buttons. */
public class SubscriptionTest extends AppTest {

    /**
     * Cache keys that Home fills from its answers. subscriptionTab waits until all of them are
     * non-empty, and the clear-cache test expects all of them emptied again.
     */
    private static final String[] HOME = {CacheData.HOME_SEGMENT_1, CacheData.HOME_SEGMENT_2,
            CacheData.HOME_UPCOMING_MATCH, CacheData.HOME_LIVE_SCORE};

    /**
     * The Robolectric application context, used to read and write preferences without an activity.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void verifiedNumberConfirmsAndBillingRefuses() {
        CacheData.setPref(CacheData.MSISDN, "01911000411", app);
        CacheData.setPref(CacheData.IS_OTP_CHECK, "1", app);
        // No button is tapped here: with a number and IS_OTP_CHECK set, opening the tab is itself
        // expected to show the daily-plan confirmation.
        subscriptionTab();
        answer("Are you sure you want to activate Game On daily plan at tk 2.67 ?");
        waitFor("billing's answer", () -> ("Subscription failed: not enough balance. Please recharge and try again.")
                .equals(ShadowToast.getTextOfLatestToast()));
        // A refused charge must leave SUB_Status empty and also reset IS_OTP_CHECK to empty.
        assertEquals("", CacheData.getPref(CacheData.SUB_Status, app));
        assertEquals("", CacheData.getPref(CacheData.IS_OTP_CHECK, app));
    }

    @Test
    public void noNumberGetsBanglalinkPromptOnReturnAndOnSubscribe() {
        // As the verification screens leave it for a number that is not Banglalink's.
        CacheData.setPref(CacheData.IS_OTP_CHECK, "1", app);
        MainActivity main = subscriptionTab();
        // With no MSISDN stored, the prompt appears as soon as the tab opens.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Try From Banglalink Number!!", shadowOf(prompt).getMessage().toString());
        prompt.dismiss();
        main.findViewById(R.id.oneDaySubs).performClick();
        // Checking that this is a new dialog object proves the tap showed the prompt again, and
        // that the dismissed one is not being reported.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != prompt);
        assertEquals("Try From Banglalink Number!!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void clearCacheEmptiesStoredDataAndPagesOpenWebScreen() {
        CacheData.setPref(CacheData.MSISDN, "01911000412", app);
        MainActivity main = subscriptionTab();
        main.findViewById(R.id.clearCacheBtn).performClick();
        assertEquals("Clear", ShadowToast.getTextOfLatestToast());
        assertEquals("", CacheData.getPref(CacheData.MSISDN, app));
        // subscriptionTab waited for every Home key to be non-empty, so an empty value here proves
        // the clear button removed it.
        for (String key : HOME) {
            assertEquals("", CacheData.getPref(key, app));
        }
        main.findViewById(R.id.privacyPolicy).performClick();
        assertWebScreen(shadowOf(main).getNextStartedActivity(), "Privacy Policy", "privacy-policy?");
        main.findViewById(R.id.FAQ).performClick();
        assertWebScreen(shadowOf(main).getNextStartedActivity(), "FAQ", "faq?");
    }

    @Test
    public void paidNumberSeesAccountAndUnsubscribesToHome() {
        // Only this number is marked paid on the test portal. The unpaid number in the later test
        // gets "not subscribed" instead of a success.
        PORTAL.markPaid("01911000413");
        CacheData.setPref(CacheData.MSISDN, "01911000413", app);
        CacheData.setPref(CacheData.SUB_Status, "subscribed", app);
        // PACK is preset to "1" so that the wait below can tell when the status answer has cleared
        // it.
        CacheData.setPref(CacheData.PACK, "1", app);
        MainActivity main = subscriptionTab();
        assertTrue(texts(main.findViewById(R.id.frame_container)).contains("You are a subscribed user of this service."));
        // The status answer names no data pack, which clears PACK.
        waitFor("status answer", () -> CacheData.getPref(CacheData.PACK, app).isEmpty());
        main.findViewById(R.id.unSubscribed).performClick();
        answer("Do you really unsubscribe?");
        waitFor("unsubscribed", () -> "Successfully Unsubscribed".equals(ShadowToast.getTextOfLatestToast()));
        // Idling lets any main-thread work that follows the toast run before the selected tab and
        // the shown fragment are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("unsubscribed", CacheData.getPref(CacheData.SUB_Status, app));
        assertEquals(R.id.navigation_home, MainActivity.bottomNavigationView.getSelectedItemId());
        assertTrue(shown(main) instanceof HomeFragment);
    }

    @Test
    public void unsubscribeOfUnpaidNumberShowsBillingStatus() {
        CacheData.setPref(CacheData.MSISDN, "01911000414", app);
        CacheData.setPref(CacheData.SUB_Status, "subscribed", app);
        MainActivity main = subscriptionTab();
        main.findViewById(R.id.unSubscribed).performClick();
        answer("Do you really unsubscribe?");
        waitFor("billing's answer", () -> "not subscribed".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle();
        // When the portal refuses, the unsubscribe screen stays in the frame instead of returning
        // to Home.
        assertTrue(shown(main) instanceof UnSubscriptionFragment);
    }

    /** Opens the app, lets Home load (its answers reach it only while it is shown) and taps the subscription tab. */
    private static MainActivity subscriptionTab() {
        MainActivity main = launch();
        // Both conditions are needed: the drawable shows that the ads answer arrived, and the keys
        // show that the other Home answers did.
        waitFor("home loaded", () -> ((ImageView) main.findViewById(R.id.adsImage1)).getDrawable() != null
                && Arrays.stream(HOME).noneMatch(key -> CacheData.getPref(key, main).isEmpty()));
        main.findViewById(R.id.navigation_subscription).performClick();
        // Idling the main looper lets the tab switch finish before callers look up views or the
        // fragment of the new screen.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Checks the latest dialog's question and answers Yes. */
    private static void answer(String question) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        // Only the click is made here; whatever it triggers on the portal completes later, and
        // callers await it with waitFor.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static Fragment shown(MainActivity main) {
        // frame_container hosts the screen of the current tab, so this returns whichever screen
        // the test expects to see.
        return main.getSupportFragmentManager().findFragmentById(R.id.frame_container);
    }

    private static void assertWebScreen(Intent intent, String title, String page) {
        assertEquals(ExternalURLOpenActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        // Only the prefix is compared, so any query parameters after the page name do not affect
        // the check.
        assertTrue(intent.getStringExtra("slider_url_android").startsWith(PORTAL.url() + page));
    }
}
