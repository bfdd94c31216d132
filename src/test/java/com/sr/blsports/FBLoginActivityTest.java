/*
 * Exercises FBLoginActivity under Robolectric along its Account Kit paths. With no current
 * account, it starts the Account Kit screen for a result. With an account already set, it reads
 * the phone number at once. Each test opens a fresh screen through open(), and the @After hook
 * logs out so an account set in one test never carries into the next. Outcomes are read from the
 * latest toast, from whether the screen is finishing, and from the preferences CacheData keeps for
 * the application context.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.PhoneNumber;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.fb_otp_setup.FBLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Phone verification through an Account Kit login. */
public class FBLoginActivityTest extends AppTest {

    /**
     * The same application context the screen writes its preferences through, so CacheData reads
     * here see those writes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void signOut() {
        // AccountKit holds the current account statically, so it must be cleared after every test
        // or later tests would skip the login step.
        AccountKit.logOut();
    }

    @Test
    public void noAccountAsksLoginAndCancelCloses() {
        FBLoginActivity screen = open();
        ShadowActivity.IntentForResult login = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(AccountKitActivity.class.getName(), login.intent.getComponent().getClassName());
        // Runs the Account Kit screen from the exact intent the login screen sent, then hands its
        // result code and intent back to the login screen, which must treat that result as a
        // cancel.
        AccountKitActivity kit = Robolectric.buildActivity(AccountKitActivity.class, login.intent).setup().get();
        shadowOf(screen).receiveResult(login.intent, shadowOf(kit).getResultCode(), shadowOf(kit).getResultIntent());
        assertEquals("Verification Cancelled", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void banglalinkAccountStoredAndStatusFetched() {
        PORTAL.markPaid("8801911000431");
        // The number is given as country code plus national number, and the stored MSISDN is
        // expected to be the two joined into one string.
        AccountKit.setCurrentAccount(new Account("431", new PhoneNumber("880", "1911000431")));
        FBLoginActivity screen = open();
        // The subscription status arrives asynchronously, so the test polls until the screen
        // finishes before reading the stored values.
        waitFor("status answer", screen::isFinishing);
        assertEquals("8801911000431", CacheData.getPref(CacheData.MSISDN, app));
        assertEquals("subscribed", CacheData.getPref(CacheData.SUB_Status, app));
        assertEquals("1", CacheData.getPref(CacheData.IS_OTP_CHECK, app));
    }

    @Test
    public void otherAccountIsNotStored() {
        AccountKit.setCurrentAccount(new Account("432", new PhoneNumber("880", "1711000432")));
        FBLoginActivity screen = open();
        // This number is refused straight away, so the screen is already finishing and no
        // preference is written; unset keys read back as an empty string.
        assertTrue(screen.isFinishing());
        assertEquals("", CacheData.getPref(CacheData.MSISDN, app));
        assertEquals("", CacheData.getPref(CacheData.SUB_Status, app));
    }

    private FBLoginActivity open() {
        return Robolectric.buildActivity(FBLoginActivity.class, new Intent(app, FBLoginActivity.class)).setup().get();
    }
}
