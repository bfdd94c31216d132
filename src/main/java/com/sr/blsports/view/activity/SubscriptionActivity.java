/*
 * Lets the user start a daily subscription and reacts when the subscription flow hands control
 * back to this screen. The one-day button opens SubscriptionWebviewActivity only when the network
 * is up and a usable number is cached; otherwise it shows an alert. onResume looks for the
 * IS_OTP_CHECK flag and consumes it. Depending on the cached SUB_Status and number, it then either
 * closes the screen or shows a confirm dialog that sends the subscribe request through
 * ApiRequest.setSubscribe. The clear-cache button blanks the cached preferences, and back or up
 * return to MainActivity when the screen was opened with the from_live_page extra.
 */
package com.sr.blsports.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.VolleyError;
import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.InternetCheck;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public class SubscriptionActivity extends AppCompatActivity {
    private Button oneDaySubs;
    private Button subClearCache;
    /**
     * Progress dialog that each pdShow call creates anew and pdHide hides; it is null until the
     * first subscribe request.
     */
    private ProgressDialog PD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle(R.string.subscription);
        // This only wires the click listeners; the confirm dialog is opened from onResume, not
        // here.
        initView();
        privacyPolicy();
        FAQ();
    }

    private void initView() {
        oneDaySubs = findViewById(R.id.oneDaySubs);

        subClearCache = findViewById(R.id.subClearCacheBtn);
        // Sets each listed preference to an empty string, including the cached number and
        // SUB_Status. Afterwards the number check treats the user as having no number, and
        // onResume no longer sees a subscribed status.
        subClearCache.setOnClickListener(view -> {
            Toast.makeText(SubscriptionActivity.this, "Clear", Toast.LENGTH_SHORT).show();
            CacheData.setPref(CacheData.MSISDN, "", SubscriptionActivity.this);
            CacheData.setPref(CacheData.HOME_SEGMENT_1, "", SubscriptionActivity.this);
            CacheData.setPref(CacheData.HOME_SEGMENT_2, "", SubscriptionActivity.this);
            CacheData.setPref(CacheData.HOME_UPCOMING_MATCH, "", SubscriptionActivity.this);
            CacheData.setPref(CacheData.HOME_LIVE_SCORE, "", SubscriptionActivity.this);
            CacheData.setPref(CacheData.FOOTBALL_SCORE, "", SubscriptionActivity.this);
            CacheData.setPref(CacheData.SUB_Status, "", SubscriptionActivity.this);
            CacheData.setPref(CacheData.FOOTBALL_NEWS, "", SubscriptionActivity.this);
            CacheData.setPref(CacheData.CRICKET_NEWS, "", SubscriptionActivity.this);

        });
        oneDaySubs.setOnClickListener(view -> {
            try {
                if (InternetCheck.isNetworkAvailable(this, oneDaySubs)) {
                    // A number is usable only when it is non-empty and not the NO_MSISDN marker;
                    // onResume applies the same test before offering the confirm dialog.
                    if (!CacheData.getPref(CacheData.MSISDN, this).isEmpty() && !CacheData.getPref(CacheData.MSISDN, this).equals("NO_MSISDN")) {
                        Intent intent = new Intent(this, SubscriptionWebviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        alertDialog();
                    }
                } else {
                    // With no network, the user gets the same alert as for a missing number.
                    alertDialog();
                }
            } catch (NullPointerException e) {
                // A NullPointerException raised during the checks ends the click after logging the
                // stack trace, and nothing else happens.
                e.printStackTrace();
            }
        });
    }

    /**
     * Asks for confirmation and, on Yes, sends the subscribe request while a progress dialog is
     * shown. A trimmed status equal to subscribed is cached, its message is shown, the
     * registration event is reported and the screen closes. Any other status only shows the server
     * message, and a missing or null status is reported as a connection problem.
     */
    private void subConfirmDialog() {
        try {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(SubscriptionActivity.this);
            alertDialogBuilder.setMessage("Are you sure you want to activate Game On daily plan at TK. 2.67 ?");
            alertDialogBuilder.setPositiveButton("Yes", (arg0, arg1) -> {
                pdShow();
                ApiRequest.setSubscribe(SubscriptionActivity.this, new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {
                        // The progress dialog is hidden before parsing, so a JSONException below
                        // cannot leave it on screen.
                        pdHide();
                        try {
                            JSONObject response = new JSONObject(result);
                            if (!response.isNull("status")) {
                                if (response.getString("status").trim().equals("subscribed")) {
                                    // Caching this value is what makes a later onResume treat the
                                    // user as already subscribed.
                                    CacheData.setPref(CacheData.SUB_Status, response.getString("status"), SubscriptionActivity.this);
                                    Toast.makeText(SubscriptionActivity.this, response.getString("message"), Toast.LENGTH_LONG).show();
                                    // report the completed subscription
                                    CacheData.completeRegistrationEvent(SubscriptionActivity.this);

                                    finish();
                                } else {
                                    Toast.makeText(SubscriptionActivity.this, response.getString("message"), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(SubscriptionActivity.this, "Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A body that is not JSON, or a status without a message field, ends
                            // up here and is only logged.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pdHide();
                        Toast.makeText(SubscriptionActivity.this, "Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                    }
                });
            });
            // Cancel only dismisses the dialog; no request is made.
            alertDialogBuilder.setNegativeButton("Cancel", (arg0, arg1) -> {
            });
            alertDialogBuilder.show();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void pdShow() {
        PD = new ProgressDialog(this);
        PD.setMessage("Please Wait..");
        PD.setCancelable(true);
        PD.show();
    }

    final void pdHide() {
        // The null check is needed because PD stays null until pdShow has run.
        if (PD != null) {
            if (PD.isShowing()) PD.hide();
        }
    }

    private void alertDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Try From Banglalink Number!!");
        alertDialogBuilder.setPositiveButton("OK", (arg0, arg1) -> {
        });
        alertDialogBuilder.show();
    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with from_live_page, MainActivity is started as the new
        // destination and finishAffinity closes the activities below this one in the task, so back
        // does not return to the live page.
        if (getIntent().hasExtra("from_live_page")) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up follows the same route as onBackPressed.
        if (getIntent().hasExtra("from_live_page")) {
            Intent intent = new Intent(getApplicationContext(), MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        }
        finish();
        return super.onSupportNavigateUp();
    }

    private void privacyPolicy() {
        Button privacyPolicy = findViewById(R.id.privacyPolicy);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and slider_url_android extras carry the page heading and the address
                // taken from StaticApi.
                Intent externalUrlIntent = new Intent(getApplicationContext(), ExternalURLOpenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("title", "Privacy Policy")
                        .putExtra("slider_url_android", StaticApi.PrivacyPolicy);
                startActivity(externalUrlIntent);
            }
        });
    }

    private void FAQ() {
        Button faq = findViewById(R.id.FAQ);
        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent externalUrlIntent = new Intent(getApplicationContext(), ExternalURLOpenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("title", "FAQ")
                        .putExtra("slider_url_android", StaticApi.FAQ);
                startActivity(externalUrlIntent);
            }
        });
    }

    @Override
    public void onResume() {
        try {
            // The flag equal to 1 marks a pending subscription step. It is cleared first, so the
            // toast or dialog appears once per flag. Example: with SUB_Status subscribed the
            // screen closes; with a usable number and any other status, the confirm dialog opens;
            // otherwise the alert opens.
            if (CacheData.getPref(CacheData.IS_OTP_CHECK, this).equals("1")) {
                CacheData.setPref(CacheData.IS_OTP_CHECK, "", this);
                if (CacheData.getPref(CacheData.SUB_Status, SubscriptionActivity.this).equals("subscribed")) {
                    Toast.makeText(SubscriptionActivity.this, "You are already subscribed", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    if (!CacheData.getPref(CacheData.MSISDN, this).isEmpty() && !CacheData.getPref(CacheData.MSISDN, this).equals("NO_MSISDN")) {
                        subConfirmDialog();
                    } else {
                        alertDialog();
                    }
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // super.onResume runs only after the flag handling, including when finish was called
        // above.
        super.onResume();
    }
}
