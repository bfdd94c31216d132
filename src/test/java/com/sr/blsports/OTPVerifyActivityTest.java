/*
 * Drives OTPVerifyActivity, which verifies a phone number with a code sent by SMS. The code is
 * read back from the "PhoneAuthProvider" log line that reports the SMS, then typed into the code
 * field. The same button first sends the code and then verifies it. A verified number is written
 * to CacheData, and the screen finishes once the subscription status is fetched. The wrong-code
 * and refused-number cases check that nothing is stored, and that no SMS is logged for a refused
 * number.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.otp_verify.OTPVerifyActivity;
import com.sr.blsports.utils.LoadingUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Phone verification by SMS code, as the subscription tab opens it for a user with no number. */
public class OTPVerifyActivityTest extends AppTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * A field initializer, so each test method gets a fresh screen: JUnit creates a new test
     * instance per method.
     */
    private final OTPVerifyActivity screen = Robolectric.buildActivity(OTPVerifyActivity.class,
            new Intent(app, OTPVerifyActivity.class)).setup().get();

    @Test
    public void banglalinkNumberVerifiedWithSentCode() {
        PORTAL.markPaid("01911000421");
        String code = sendCode("01911000421");
        // After the code is sent, the button changes to VERIFY OTP and the code field appears.
        assertEquals("VERIFY OTP", ((TextView) screen.findViewById(R.id.tvSendOtp)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlOTPCode).getVisibility());
        verify(code);
        waitFor("status answer", screen::isFinishing);
        assertEquals("Mobile Number Verified", ShadowToast.getTextOfLatestToast());
        assertEquals("01911000421", CacheData.getPref(CacheData.MSISDN, app));
        assertEquals("1", CacheData.getPref(CacheData.IS_OTP_CHECK, app));
        assertEquals("subscribed", CacheData.getPref(CacheData.SUB_Status, app));
    }

    @Test
    public void wrongCodeIsNotAcceptedAndTheRightOneStillIs() {
        String code = sendCode("01411000422");
        // Chooses a six-digit code that cannot equal the real one: 111111 if the real code is
        // 000000, and 000000 otherwise.
        verify(code.equals("000000") ? "111111" : "000000");
        // The loading dialog is dismissed after a failed check, not left showing.
        assertFalse(LoadingUtil.progressDialog.isShowing());
        assertEquals("The verification code is invalid.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertEquals("", CacheData.getPref(CacheData.MSISDN, app));
        assertEquals("", CacheData.getPref(CacheData.IS_OTP_CHECK, app));
        // The correct code still works after a rejected one on the same screen.
        verify(code);
        waitFor("status answer", screen::isFinishing);
        assertFalse(LoadingUtil.progressDialog.isShowing());
        assertEquals("01411000422", CacheData.getPref(CacheData.MSISDN, app));
    }

    @Test
    public void emptyAndOtherNetworksNumbersAreRefused() {
        EditText number = screen.findViewById(R.id.etMobileNumber);
        screen.findViewById(R.id.tvSendOtp).performClick();
        // An empty number is refused with an error on the field itself, before any network step.
        assertEquals("Enter your mobile number", number.getError().toString());
        number.setText("01711000423");
        screen.findViewById(R.id.tvSendOtp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please try from Banglalink network!", ShadowToast.getTextOfLatestToast());
        // The refused number never reaches sign-in, so no SMS line is logged.
        assertTrue(ShadowLog.getLogsForTag("PhoneAuthProvider").isEmpty());
    }

    /** Types the number, asks for the code and reads it from the SMS the sign-in stand-in logs. */
    private String sendCode(String number) {
        ((EditText) screen.findViewById(R.id.etMobileNumber)).setText(number);
        screen.findViewById(R.id.tvSendOtp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("PhoneAuthProvider");
        // Exactly one SMS was logged, so this send produced exactly one code.
        assertEquals(1, sms.size());
        // The logged message is "SMS to +88" followed by the number as typed and ": ", and the
        // code is whatever follows that prefix.
        String prefix = "SMS to +88" + number + ": ";
        assertTrue(sms.get(0).msg.startsWith(prefix));
        return sms.get(0).msg.substring(prefix.length());
    }

    private void verify(String code) {
        ((EditText) screen.findViewById(R.id.etOTPCode)).setText(code);
        // The same button that sent the code now submits it; idling lets the check's result reach
        // the screen.
        screen.findViewById(R.id.tvSendOtp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
