/*
 * Hosts the app's tab screens. The bottom navigation listener swaps one fragment into
 * frame_container per tab, and onCreate selects Home so that this same listener loads the first
 * screen. The navigation view is kept in a static field, which each onCreate overwrites with the
 * newest activity's view. The subscription tab picks its fragment from the cached subscription
 * status, and also opens number verification when the cached MSISDN is blank or "NO_MSISDN". The
 * options menu handles only share, which goes through CacheData.
 */
package com.sr.blsports.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.helper.BottomNavigationViewHelper;
import com.sr.blsports.otp_verify.OTPVerifyActivity;
import com.sr.blsports.view.fragment.BnSubscriptionFragment;
import com.sr.blsports.view.fragment.HomeFragment;
import com.sr.blsports.view.fragment.NewsFragment;
import com.sr.blsports.view.fragment.ScoreFragment;
import com.sr.blsports.view.fragment.UnSubscriptionFragment;
import com.sr.blsports.view.fragment.WatchFragment;

/**
 * Main screen: one fragment per bottom navigation tab. Other screens switch tabs through the
 * static bottomNavigationView.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate and null until the first MainActivity has been created.
     */
    public static BottomNavigationView bottomNavigationView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        bottomNavigationView = findViewById(R.id.navigation);
        BottomNavigationViewHelper.disableShiftMode(bottomNavigationView);
        // No reselect listener is set, so selecting the current tab again by code also runs this
        // listener and replaces the fragment.
        bottomNavigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    loadFragment(new HomeFragment());
                    return true;
                case R.id.navigation_score:
                    loadFragment(new ScoreFragment());
                    return true;
                case R.id.navigation_watch:
                    // Only the Watch tab gets its fragment from getInstance rather than from a new
                    // instance.
                    loadFragment(WatchFragment.getInstance());
                    return true;
                case R.id.navigation_news:
                    loadFragment(new NewsFragment());
                    return true;
                case R.id.navigation_subscription:
                    // Only the exact cached value "subscribed" shows the unsubscribe screen; any
                    // other value shows BnSubscriptionFragment.
                    if (CacheData.getPref(CacheData.SUB_Status, this).equals("subscribed")) {
                        loadFragment(new UnSubscriptionFragment());
                    } else {
                        loadFragment(new BnSubscriptionFragment());
                    }
                    // Without a usable number the number is verified first; the subscription
                    // screens' onResume then acts on the IS_OTP_CHECK it sets.
                    if (CacheData.getPref(CacheData.MSISDN, this).isEmpty() || CacheData.getPref(CacheData.MSISDN, this).equals("NO_MSISDN")) {
                        startActivity(new Intent(this, OTPVerifyActivity.class));
                    }
                    return true;
            }
            // An unknown id returns false, which leaves the selected tab unchanged.
            return false;
        });
        // Selecting by code fires the listener above, so this line loads the first fragment;
        // without it the container would stay empty.
        bottomNavigationView.setSelectedItemId(R.id.navigation_home);
    }

    private void loadFragment(Fragment fragment) {
        // replace removes whatever fragment is in the container, so only one tab's fragment is
        // attached at a time; commit only queues the transaction on the main thread.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // Returning true is what makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            // Share is consumed here; every other item falls through to the superclass.
            CacheData.share(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
