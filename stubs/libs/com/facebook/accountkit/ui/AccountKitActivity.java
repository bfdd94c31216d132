// Stand-in for Account Kit's AccountKitActivity. The sign-in service is shut down, so it finishes at once with a
// cancelled login result under "account_kit_log_in_result".
package com.facebook.accountkit.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.accountkit.AccountKitLoginResult;

public class AccountKitActivity extends Activity {
    public static final String ACCOUNT_KIT_ACTIVITY_CONFIGURATION = "AccountKitActivity.configuration";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED, new Intent().putExtra("account_kit_log_in_result", new AccountKitLoginResult()));
        finish();
    }

    public enum ResponseType {
        TOKEN
    }
}
