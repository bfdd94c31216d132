/*
 * Shows a splash with a version label and hidden system bars, sets up the Facebook SDK and
 * Firebase, and subscribes to a messaging topic. It then either opens MainActivity after three
 * seconds or blocks the app with an update dialog. The choice depends on the stored
 * NEW_VERSION_CODE: a value above 32 shows the dialog, while an empty or non-numeric value, or one
 * of 32 or less, starts the timer. The dialog cannot be dismissed, and its only button opens the
 * store page and closes the app, so the timer never runs on that path.
 */
package com.sr.blsports.view.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.CacheData;

public class SplashScreen extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);

        TextView version = findViewById(R.id.version);
        version.setText("v3.12");
        hideSystemUI();

        // The SDK is set up, and app activation is logged, only when it is not yet initialized in
        // this process.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(getApplicationContext());
            AppEventsLogger.activateApp(SplashScreen.this);
        }

        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);

        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        FirebaseApp.initializeApp(this);
        // Subscribes this install to the global topic on every launch.
        FirebaseMessaging.getInstance().subscribeToTopic(CacheData.TOPIC_GLOBAL);

        // Ask for an update when a newer version code is known
        if (!CacheData.getPref(CacheData.NEW_VERSION_CODE, SplashScreen.this).equals("")) {
            try {
                // A stored "33" shows the dialog, while "32" or "10" opens the app after the
                // delay.
                if (Integer.parseInt(CacheData.getPref(CacheData.NEW_VERSION_CODE, SplashScreen.this)) > 32) {
                    updateDialog();
                } else {
                    setSPLASH_TIME_OUT();
                }
            } catch (NumberFormatException nfe) {
                // A stored code that is not a number asks for no update.
                nfe.printStackTrace();
                setSPLASH_TIME_OUT();
            }
        } else {
            setSPLASH_TIME_OUT();
        }
    }

    private void setSPLASH_TIME_OUT() {
        // The Handler posts to the looper of the thread running onCreate, which is the main
        // thread, and the Runnable runs after 3000 ms.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                // A user who left the splash with back does not get the app opened.
                if (isFinishing()) {
                    return;
                }
                // Opens the main screen with custom slide animations, then finishes so that back
                // does not return to the splash.
                startActivity(new Intent(SplashScreen.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                finish();
            }

        }, 3000L);
    }

    private void updateDialog() {
        // Checks the stored code again before building the dialog, so a call with a code of 32 or
        // less shows nothing.
        if (!CacheData.getPref(CacheData.NEW_VERSION_CODE, SplashScreen.this).equals("")) {
            try {
                if (Integer.parseInt(CacheData.getPref(CacheData.NEW_VERSION_CODE, SplashScreen.this)) > 32) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(SplashScreen.this);
                    // Because the dialog cannot be cancelled and has no other button, the only
                    // choice left is to update.
                    builder.setCancelable(false);
                    builder.setTitle("Update Available");
                    builder.setIcon(R.mipmap.ic_launcher);
                    builder.setMessage("Please update to continue!");
                    builder.setPositiveButton("Update", (dialog, which) -> {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("market://details?id=" + getPackageName()));
                        // With no app for the store link, the app still closes.
                        try {
                            startActivity(marketIntent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                        // Closes this task's activities that share its affinity once the store
                        // link has been tried.
                        finishAffinity();
                    });
                    builder.show();
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
            }
        }
    }

    /**
     * On Android 4.4 (KITKAT) and later, hides the status and navigation bars and lays the content
     * out behind them. IMMERSIVE keeps the bars hidden until the user swipes in from an edge.
     */
    private void hideSystemUI() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            );
        }
    }
}
