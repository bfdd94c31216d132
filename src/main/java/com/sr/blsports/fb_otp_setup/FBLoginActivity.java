/*
 * Verifies the user's phone number through Account Kit and records it, with its subscription
 * status, in the app's cached preferences. onCreate calls getCurrentAccount, which opens the phone
 * login screen through phoneLogin when there is no Account Kit access token. After a successful
 * login, onActivityResult calls getCurrentAccount again, this time with a token. The account's
 * country code and number are joined: if the result contains either accepted prefix, the number is
 * saved as MSISDN and a subscription status request follows; otherwise only the OTP-check flag is
 * set. Both branches end the Account Kit session and close the activity.
 */
package com.sr.blsports.fb_otp_setup;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.accountkit.ui.TextPosition;
import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.VolleyCallback;

import java.util.Objects;

public class FBLoginActivity extends Activity {
    /**
     * Tags the login request so onActivityResult can tell its reply from others.
     */
    public static int APP_REQUEST_CODE = 99;
    public static final String TAG = "MainActivity";
    private BroadcastReceiver switchLoginTypeReceiver;
    private TextPosition textPosition;
    private int selectedThemeId = -1;
    private int selectedBackgroundId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fb_login);
        getCurrentAccount();
    }

    /**
     * A non-null current access token means a login already succeeded, so the account is fetched;
     * otherwise the user is sent to phone login, whose result comes back through onActivityResult.
     */
    private void getCurrentAccount() {
        if (AccountKit.getCurrentAccessToken() != null) {
            AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
                @Override
                public void onSuccess(final Account account) {
                    Log.e("Account Kit Id", account.getId());
                    if (account.getPhoneNumber() != null) {
                        Log.e("CountryCode", "" + account.getPhoneNumber().getCountryCode());
                        Log.e("PhoneNumber", "" + account.getPhoneNumber().getPhoneNumber());
                        Log.e("PhoneNumber", account.getPhoneNumber().getCountryCode() + account.getPhoneNumber().getPhoneNumber());


                        // contains matches the prefix anywhere in the joined string: country code
                        // "1" and number "88019000" join to "188019000", which passes the first
                        // test.
                        if ((account.getPhoneNumber().getCountryCode() + account.getPhoneNumber().getPhoneNumber()).contains(
                                "88019") || (account.getPhoneNumber().getCountryCode() + account.getPhoneNumber().getPhoneNumber()).contains(
                                "88014")) {

                            // The stored MSISDN is the joined string, with the country code in
                            // front.
                            CacheData.setPref(CacheData.MSISDN, account.getPhoneNumber().getCountryCode() + account.getPhoneNumber().getPhoneNumber(), FBLoginActivity.this);

                            // Either callback sets IS_OTP_CHECK to "1" and finishes; only a
                            // successful response also caches the raw response string as
                            // SUB_Status.
                            ApiRequest.getApiRequestSUBSTATUS(FBLoginActivity.this, new VolleyCallback() {

                                @Override
                                public void onSuccessResponse(String result) {
                                    CacheData.setPref(CacheData.SUB_Status, result, FBLoginActivity.this);
                                    CacheData.setPref(CacheData.IS_OTP_CHECK, "1", FBLoginActivity.this);
                                    finish();
                                }

                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    CacheData.setPref(CacheData.IS_OTP_CHECK, "1", FBLoginActivity.this);
                                    finish();
                                }
                            });

                            // Called right after the status request is issued, not from its
                            // callbacks; the number is already in preferences by then.
                            AccountKit.logOut();
                        } else {
                            // Numbers matching neither prefix still mark the OTP check done but
                            // store no MSISDN.
                            CacheData.setPref(CacheData.IS_OTP_CHECK, "1", FBLoginActivity.this);
                            // code when it does not contain "88019"  or "88014"

                            AccountKit.logOut();
                            finish();
                        }
                    }
                }

                @Override
                public void onError(final AccountKitError error) {
                    // A failed account fetch closes the activity without setting IS_OTP_CHECK.
                    Log.e(TAG, error.toString());
                    finish();
                }
            });
        } else {
            Log.e(TAG, "Logged Out");
            phoneLogin();
        }
    }

    public void phoneLogin() {
        final Intent intent = new Intent(this, AccountKitActivity.class);
        // PHONE login with ResponseType.TOKEN asks Account Kit for an access token rather than an
        // authorization code.
        final AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder =
                new AccountKitConfiguration.AccountKitConfigurationBuilder(
                        LoginType.PHONE,
                        AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        startActivityForResult(intent, APP_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == APP_REQUEST_CODE) { // confirm that this response matches your request
            // The result is read under Account Kit's result extra key. The branches check for an
            // error first, then for cancellation, and only then treat the result as success.
            AccountKitLoginResult loginResult = data.getParcelableExtra("account_kit_log_in_result");
            String toastMessage;
            if (loginResult.getError() != null) {
                toastMessage = loginResult.getError().getErrorType().getMessage();
                Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
                // Error and cancellation both show a toast and close the activity without touching
                // the cached preferences.
                finish();
            } else if (loginResult.wasCancelled()) {
                toastMessage = "Verification Cancelled";
                Toast.makeText(this, toastMessage, Toast.LENGTH_LONG).show();
                finish();
            } else {
                if (loginResult.getAccessToken() != null) {
                    toastMessage = "Success:" + loginResult.getAccessToken().getAccountId();
                } else {
                    // Without an access token the authorization code is required: requireNonNull
                    // throws if it is missing, and substring(0, 10) needs at least ten characters.
                    toastMessage = String.format(
                            "Success:%s...",
                            Objects.requireNonNull(loginResult.getAuthorizationCode()).substring(0, 10));
                }
                // Re-entering getCurrentAccount after success takes its token branch and runs the
                // prefix check.
                getCurrentAccount();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen without setting IS_OTP_CHECK.
        finish();
    }
}
