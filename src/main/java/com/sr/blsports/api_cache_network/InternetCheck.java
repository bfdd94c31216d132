/*
 * Checks for an active network through ConnectivityManager. When none is found, it shows a
 * Snackbar on the given view whose action opens the system settings screen, and the boolean result
 * tells the caller whether to go on.
 */
package com.sr.blsports.api_cache_network;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class InternetCheck
{
    public Context context;
    public static boolean isNetworkAvailable(final Context context,View view)
    {

        ConnectivityManager cm =(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A missing ConnectivityManager is treated the same as having no network.
        NetworkInfo activeNetwork = cm != null ? cm.getActiveNetworkInfo() : null;

        if (activeNetwork == null)
        {
            Snackbar.make(view,"Internet not available!", Snackbar.LENGTH_LONG)
                    .setAction("Go To Settings", new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            context.startActivity(new Intent(Settings.ACTION_SETTINGS));

                        }
                    })
                    .show();
        }
        return activeNetwork != null;
    }



}
