/*
 * Keeps one progress dialog shared across the whole app. show dismisses any earlier dialog before
 * it makes a new one for the given context. hide dismisses the dialog only if one exists and is
 * showing.
 */
package com.sr.blsports.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;


public class LoadingUtil {

    public static ProgressDialog progressDialog = null;

    public static void show(String message, Context context) {
        hide();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public static void hide() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        } catch (Exception e) {
            Log.e("Error:", e.toString());
        }
    }
}
