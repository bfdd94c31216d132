/*
 * Holds preference keys and helpers shared across the app: default SharedPreferences reads and
 * writes, subscription prompts, image loading through Glide, share and analytics events, time and
 * text formatting, and Volley error reporting. Preferences are the shared state. ApiRequest writes
 * the MSISDN, subscription status and pack status through setPref, and getPref, setFBEvent and
 * setEventFirebase read them back, getting "" for anything never stored. The alert helpers drive
 * MainActivity's static bottomNavigationView, which must be set when a button is pressed.
 */
package com.sr.blsports.api_cache_network;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bumptech.glide.Glide;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sr.blsports.R;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.activity.SubscriptionActivity;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CacheData {

    /**
     * JSON key for the token field in the request bodies that ApiRequest builds.
     */
    public static String ACCESS_TOKEN="access_token";

    /**
     * Reassigned on every getPref and setPref call, so it only ever holds the default preferences
     * last fetched.
     */
    public static SharedPreferences sp;
    /**
     * Static and replaced by each alert helper, so only the builder from the latest call is kept.
     */
    public static AlertDialog.Builder alertDialog;

    public static final String CACHE_CLEAR ="cache_clear";

    /**
     * Fixed error body handed to callers of ApiRequest.setApiRequest in place of a server reply
     * when the request fails.
     */
    public static String ERROR_RESPONSE="{\"error\":{\"statusCode\":400,\"errorMessage\":\"Server error!\",\"serverReferenceCode\":\"2018-03-20 06:27:51\"}}";

    /**
     * Serves both as the preference key under which the number is stored and as the JSON field
     * read from the MSISDN reply.
     */
    public static String MSISDN ="msisdn";
    /**
     * Serves both as the preference key and as the reply field for the subscription status.
     */
    public static String SUB_Status ="sub_status";
    public static String IS_OTP_CHECK ="IS_OTP_CHECK";
    /**
     * Preference key for the data pack status; it holds "" when the server reports none.
     */
    public static String PACK ="PACK";
    public static String FROM_NOTIFICATION ="from_notification";


    public static  String HOME_SEGMENT_1="home_segment_1";
    public static  String HOME_SEGMENT_2="home_segment_2";
    public static  String HOME_UPCOMING_MATCH="home_upcoming_match";
    public static  String HOME_LIVE_SCORE="home_live_score";

    public static String FOOTBALL_NEWS="football_news";
    public static String FOOTBALL_RECENT_MATCH="football_recent_match";
    public static String FOOTBALL_UPCOMING_MATCH="football_upcoming_match";
    public static String FOOTBALL_LIVESCORE="football_live_score";
    public static String FOOTBALL_SCORE="football_score";
    public static String FOOTBALL_VIDEOS="football_videos";

    public static String FOOTBALL_MATCHES_TAB="football_matches_tab";
    public static String FOOTBALL_MATCHES_DETAILS_TAB="football_matches_details_tab";
    public static String FOOTBALL_OPTA_MATCH_ID="opta_match_id";

    public static String CRICKET_NEWS="cricket_news";
    public static String CRICKET_RECENT_MATCH="cricket_recent_match";
    public static String CRICKET_UPCOMING_MATCH="cricket_upcoming_match";
    public static String CRICKET_LIVESCORE="cricket_live_score";
    public static String CRICKET_VIDEOS="cricket_videos";
    public static String CRICKET_TEAM_1_ID="team_id";
    public static String CRICKET_TEAM_2_ID="team_id";
    public static String CRICKET_GAME_ID="game_id";

    public static String CRICKET_MATCHES_TAB="cricket_matches_tab";
    public static String CRICKET_MATCHES_DETAILS_TAB="cricket_matches_details_tab";
    public static String RELATED_NEWS="related_news";


    public static final String APP_LIVE_VIEWS ="APP_LIVE_VIEWS";
    public static final String APP_VIDEO_VIEWS ="APP_VIDEO_VIEWS";

    //facebook events
    public static final String FB_DATA_BUY_EVENT="FB_DATA_BUY_EVENT";
    public static final String FB_BUNDLE_BUY_EVENT="FB_BUNDLE_BUY_EVENT";

    public static final String TAG="TAG";
    public static final String TOPIC_GLOBAL="global";
    public static final String NEW_VERSION_CODE="new_version_code";
    public static final String AD_REQUEST_UPDATE="AD_REQUEST_UPDATE";

    public static String IMEI="imei";

    public static void subscriptionAlert(Context context)
    {

        // Each call replaces the shared builder. setCancelable(false) stops the back button or an
        // outside touch from closing the dialog, so the user must pick a button.
        alertDialog=new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Subscription Alert");
        alertDialog.setMessage("Please subscribe to watch the videos");
        alertDialog.setPositiveButton(Html.fromHtml("<font color='#D86C0F'>OK</font>"), (dialog, which) ->
        {
            // Selects the subscription tab through MainActivity's static navigation view.
            MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_subscription);

        });
        // Cancel only dismisses the dialog.
        alertDialog.setNegativeButton(Html.fromHtml("<font color='#D86C0F'>Cancel</font>"), (dialog, which) ->
        {

        });
        alertDialog.show();

    }

    public static void subscriptionAlertActivity(Context context)
    {

        alertDialog=new AlertDialog.Builder(context);
        alertDialog.setCancelable(false);
        alertDialog.setTitle("Subscription Alert");
        alertDialog.setMessage("Please subscribe to watch the videos");
        alertDialog.setPositiveButton(Html.fromHtml("<font color='#D86C0F'>OK</font>"), (dialog, which) ->
        {
            // Opens SubscriptionActivity with extra "notification" = "1". FLAG_ACTIVITY_NEW_TASK
            // lets the start succeed from a context that is not an activity.
            context.startActivity(new Intent(context, SubscriptionActivity.class).putExtra("notification","1").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

        });
        alertDialog.setNegativeButton(Html.fromHtml("<font color='#D86C0F'>Cancel</font>"), (dialog, which) ->
        {

        });
        alertDialog.show();

    }

    public static void subscriptionAlertWatch(Context context)
    {

        try {
            alertDialog=new AlertDialog.Builder(context);
            alertDialog.setCancelable(false);
            alertDialog.setTitle("Subscription Alert");
            alertDialog.setMessage("Please subscribe to watch the videos");
            alertDialog.setPositiveButton(Html.fromHtml("<font color='#D86C0F'>OK</font>"), (dialog, which) ->
            {
                MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_subscription);

            });
            alertDialog.setNegativeButton(Html.fromHtml("<font color='#D86C0F'>Cancel</font>"), (dialog, which) ->
            {
                // Unlike subscriptionAlert, cancelling here sends the user back to the home tab.
                MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);

            });
            alertDialog.show();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
            // If building or showing the dialog throws NullPointerException, the home tab is
            // selected and no prompt appears.
            MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
        }


    }

    public static String getAndroidID(Context context)
    {
        // Reads the per-device ANDROID_ID from Settings.Secure and logs it; setSubscribe sends it
        // as the android_id parameter.
        String deviceId =  Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);
        Log.e("android_id",deviceId);
        return deviceId;
    }

    public static void setPref(String key,String value,Context context)
    {
        try
        {
            // Uses the app-wide default preferences file, so every key shares one namespace.
            // apply() updates memory at once and writes to disk in the background, so a getPref
            // right after sees the new value.
            sp = PreferenceManager.getDefaultSharedPreferences(context);
            sp.edit().putString(key,value).apply();
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }

    }
    public static String getPref(String key,Context context)
    {
        sp = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing key reads as "", which the MSISDN-based URLs in ApiRequest then append as an
        // empty suffix.
        return sp.getString(key,"");
    }

    public static void share(Context context)
    {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("text/plain");
        // The shared text ends with a store listing address built from this app's package name.
        intent.putExtra(Intent.EXTRA_TEXT, "Hey, download cinespot app! \n https://play.google.com/store/apps/details?id="+context.getPackageName());
        context.startActivity(intent);

    }

    public static String myTimeFormat(String string)
    {
        // hh is the 1–12 hour field. With default lenient parsing, "09:30" becomes 9:30 AM and
        // "15:45" rolls over to 3:45 PM.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm");
        Date _24HourDt = null;
        try {
            _24HourDt = simpleDateFormat.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Re-formats with an AM/PM marker in the device locale, so "15:45" comes out as "03:45 PM"
        // in English.
        return new SimpleDateFormat("hh:mm a").format(_24HourDt);

    }

    /**
     * Input must match the "EE MMM dd, yyyy" pattern with the server's English day and month
     * names, whatever the device's locale; output is the year-month-day digits form. On a parse
     * failure the date stays null.
     */
    public static String myDateFormat(String string)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EE MMM dd, yyyy", Locale.ENGLISH);
        Date _24HourDt = null;
        try {
            _24HourDt = simpleDateFormat.parse(string);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return new SimpleDateFormat("yyyy-MM-dd").format(_24HourDt);
    }

    public static String myCapitalize(String str)
    {

        // split drops trailing empty strings, so "ab " gives ["ab"] and the result "Ab". An empty
        // input gives [""] and returns "".
        String[] words =str.split(" ");

        StringBuilder ret = new StringBuilder();
        if(words[0].length() > 0)
        {
            ret.append(Character.toUpperCase(words[0].charAt(0)));
            // The first letter of each word is upper-cased and the rest lower-cased: "hELLO wORLD"
            // becomes "Hello World".
            ret.append(words[0].subSequence(1, words[0].length()).toString().toLowerCase());

            for(int i=1;i<words.length;i++)
            {
                // The separator is appended before the empty-word check, so runs of spaces
                // survive: "a  b" splits into a, "", b and becomes "A  B".
                ret .append(" ");
                // consecutive spaces yield empty words
                if(words[i].length() == 0)
                    continue;
                ret.append(Character.toUpperCase(words[i].charAt(0)));
                ret.append(words[i].subSequence(1, words[i].length()).toString().toLowerCase());
            }
        }
        return ret.toString();
    }

    public static void setImage(String url, ImageView imageView, int image, Context context)
    {
        // The drawable resource is loaded as a thumbnail request, with itself as placeholder, so
        // it shows until the URL image arrives.
        Glide.with(context).load(url).thumbnail(Glide.with(context).load(image).placeholder(image)).into(imageView);
    }

    public static void setImageAds(String url, ImageView imageView, Context context)
    {
        Glide.with(context).load(url).into(imageView);
    }

    public static void setImageNews(String url, ImageView imageView, int image, Context context)
    {
        // Loads only the URL; unlike setImage, no local image is shown while it loads.
        Glide.with(context).load(url).into(imageView);
    }


    public static void completeRegistrationEvent(Context context)
    {
        // Logs the Facebook SDK's standard completed-registration event with the registration
        // method "Subscription".
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        params.putString(AppEventsConstants.EVENT_PARAM_REGISTRATION_METHOD, "Subscription");
        logger.logEvent(AppEventsConstants.EVENT_NAME_COMPLETED_REGISTRATION, params);

    }

    public static void setFBEvent(String eventName,Context context)
    {
        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle params = new Bundle();
        // Attaches the stored MSISDN and subscription status; each is "" if never stored.
        params.putString("MSISDN", CacheData.getPref(CacheData.MSISDN,context));
        params.putString("SUB_STATUS", CacheData.getPref(CacheData.SUB_Status,context));
        logger.logEvent(eventName, params);
    }

    public static void setEventFirebase(Context context)
    {
        FirebaseAnalytics firebaseAnalytics;
        Bundle params = new Bundle();
        // The MSISDN goes in as "" when none is stored; the event name is always
        // "app_live_streaming".
        params.putString("msisdn",CacheData.getPref(CacheData.MSISDN,context));
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.logEvent("app_live_streaming", params);
    }


    public static void setApiRequestError(Context context, VolleyError error)
    {
        // When the server replied, a toast shows its status code. Every case shows the same text,
        // so a reply with status 500 shows "Error :500".
        if(error.networkResponse !=null)
        {
            switch (error.networkResponse.statusCode)
            {
                case -1:
                    Toast.makeText(context,"Error :" +error.networkResponse.statusCode,Toast.LENGTH_SHORT).show();
                    break;

                case 403:
                    Toast.makeText(context,"Error :" +error.networkResponse.statusCode,Toast.LENGTH_SHORT).show();
                    break;

                case 404:
                    Toast.makeText(context,"Error :" +error.networkResponse.statusCode,Toast.LENGTH_SHORT).show();
                    break;

                default:
                    Toast.makeText(context,"Error :" +error.networkResponse.statusCode,Toast.LENGTH_SHORT).show();

            }

        }

        // Timeout and no-connection are checked before NetworkError because Volley's
        // NoConnectionError is a subclass of NetworkError and would otherwise get the generic
        // message. An error that carries a reply can show two toasts, for example "Error :500" and
        // then "ServerError".
        if (error instanceof TimeoutError || error instanceof NoConnectionError){
            Toast.makeText(context, "Unable to load data!\nNo Internet Connection.", Toast.LENGTH_LONG).show();
        }

        else if(error instanceof AuthFailureError){
            Toast.makeText(context, "AuthFailureError", Toast.LENGTH_LONG).show();
        }
        else if (error instanceof ServerError){
            Toast.makeText(context, "ServerError", Toast.LENGTH_LONG).show();
        }
        else if(error instanceof NetworkError){
            Toast.makeText(context, "NetworkError", Toast.LENGTH_LONG).show();
        }
        else if(error instanceof ParseError){

        }

        error.printStackTrace();

        Log.e(CacheData.TAG,"TimeoutError: "+(error instanceof TimeoutError));
        Log.e(CacheData.TAG,"NoConnectionError: "+(error instanceof NoConnectionError));
        Log.e(CacheData.TAG,"NetworkError: "+(error instanceof NetworkError));
        Log.e(CacheData.TAG,"AuthFailureError: "+(error instanceof AuthFailureError));
        Log.e(CacheData.TAG,"ServerError: "+(error instanceof ServerError));
        Log.e(CacheData.TAG,"ParseError: "+(error instanceof ParseError)+error.toString());
        Log.e(CacheData.TAG,"NullPointerException: "+(error.getCause() instanceof NullPointerException));

        if(error.networkResponse != null)
        {
            if(error.networkResponse.data !=null)
            {
                try
                {
                    // The body is decoded with the charset from the Content-Type header; Volley's
                    // parseCharset falls back to ISO-8859-1 when none is given.
                    String body = new String(error.networkResponse.data, HttpHeaderParser.parseCharset(error.networkResponse.headers));
                    Log.e(CacheData.TAG,"data: "+body);

                } catch (UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
}
