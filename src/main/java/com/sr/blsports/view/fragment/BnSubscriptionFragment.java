/*
 * Shows the subscription screen: a subscribe button, a cache-clearing button, and two buttons that
 * open the privacy policy and FAQ pages in ExternalURLOpenActivity. Tapping subscribe opens
 * SubscriptionWebviewActivity only when the network check passes and a usable number is cached
 * under CacheData.MSISDN; otherwise an alert appears. When the fragment resumes with the
 * IS_OTP_CHECK preference set to "1", it either reports an existing subscription or asks for
 * confirmation and sends the subscribe request. The JSON reply to that request decides whether
 * SUB_Status is stored and the bottom navigation moves to home. Every preference read and write
 * goes through CacheData with the context stored in onAttach.
 */
package com.sr.blsports.view.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.InternetCheck;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.view.activity.ExternalURLOpenActivity;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.activity.SubscriptionWebviewActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class BnSubscriptionFragment extends Fragment {
    private Button oneDaySubs, clearCache;
    private View view;
    Context context;
    /**
     * A new dialog is created by each pdShow call, and pdHide only hides it; the field stays null
     * until the first confirmed subscribe request.
     */
    private ProgressDialog PD;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bn_subscription, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
        privacyPolicy();
        FAQ();

    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Stored here because every listener, dialog and callback in this class uses this field
        // rather than asking the fragment for its context.
        this.context = context;
        super.onAttach(context);
    }

    private void initView() {
        oneDaySubs = view.findViewById(R.id.oneDaySubs);
        clearCache = view.findViewById(R.id.clearCacheBtn);

        // Writes an empty string to each listed key. Afterwards the cached home data, scores,
        // news, number and subscription status all read as empty, so HomeFragment's cache readers
        // skip drawing and the subscribe button shows the alert.
        clearCache.setOnClickListener(view -> {
            Toast.makeText(context, "Clear", Toast.LENGTH_SHORT).show();
            CacheData.setPref(CacheData.MSISDN, "", this.context);
            CacheData.setPref(CacheData.HOME_SEGMENT_1, "", this.context);
            CacheData.setPref(CacheData.HOME_SEGMENT_2, "", this.context);
            CacheData.setPref(CacheData.HOME_UPCOMING_MATCH, "", this.context);
            CacheData.setPref(CacheData.HOME_LIVE_SCORE, "", this.context);
            CacheData.setPref(CacheData.FOOTBALL_SCORE, "", this.context);
            CacheData.setPref(CacheData.SUB_Status, "", this.context);
            CacheData.setPref(CacheData.FOOTBALL_NEWS, "", this.context);
            CacheData.setPref(CacheData.CRICKET_NEWS, "", this.context);

        });

        oneDaySubs.setOnClickListener(view -> {
            // A failed network check and a missing number lead to the same alert dialog.
            if (!InternetCheck.isNetworkAvailable(context, oneDaySubs)) {
                alertDialog();
            } else {
                // A cached number counts as missing when it is empty or equals "NO_MSISDN";
                // onResume uses the inverse of this test.
                if (CacheData.getPref(CacheData.MSISDN, context).isEmpty() || CacheData.getPref(CacheData.MSISDN, context).equals("NO_MSISDN")) {
                    alertDialog();
                }else{
                    startActivity(new Intent(getActivity(), SubscriptionWebviewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }

            }
        });
        // This sits outside the listeners, so it runs once each time the view is created, not on
        // each tap.
        CacheData.setFBEvent("App Subscribe Event",context);
    }

    /**
     * Only reached from onResume. Nothing is sent until the user picks Yes; Cancel just closes the
     * dialog.
     */
    private void subConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Are you sure you want to activate Game On daily plan at tk 2.67 ?");
        builder.setPositiveButton("Yes", (dialogInterface, i) -> {
            pdShow();
            // Both callbacks hide the progress dialog before doing anything else, so it goes away
            // even when the reply fails to parse.
            ApiRequest.setSubscribe(context, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    pdHide();
                    try {
                        JSONObject rootObj = new JSONObject(result);
                        try {
                            if (!rootObj.isNull("status")) {
                                // The status is trimmed before the comparison, so " subscribed "
                                // also matches. Any other status only shows the server's message.
                                // A missing or JSON-null status shows the connection message
                                // instead.
                                if (rootObj.getString("status").trim().equals("subscribed")) {
                                    CacheData.setPref(CacheData.SUB_Status, rootObj.getString("status"), context);
                                    Toast.makeText(context, rootObj.getString("message"), Toast.LENGTH_LONG).show();
                                    // Reads the static bottomNavigationView on MainActivity, so
                                    // that activity must already have set it.
                                    MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                                    CacheData.completeRegistrationEvent(context);

                                } else {
                                    Toast.makeText(context, rootObj.getString("message"), Toast.LENGTH_LONG).show();

                                }
                            } else {
                                Toast.makeText(context, "Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                            }

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    pdHide();
                    Toast.makeText(context, "Check your internet connection and try again.", Toast.LENGTH_SHORT).show();

                }

            });
        });
        builder.setNegativeButton("Cancel", (dialogInterface, i) -> {

        });
        builder.show();

    }

    private void pdShow() {
        PD = new ProgressDialog(context);
        PD.setMessage("Please Wait..");
        // Cancelable, so the user can close the dialog with back while the request continues; the
        // reply is still handled.
        PD.setCancelable(true);
        PD.show();
    }

    /**
     * Does nothing when no dialog exists yet or it is already hidden.
     */
    final void pdHide() {
        if (PD != null && PD.isShowing())
            PD.hide();
    }

    private void alertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Try From Banglalink Number!!");
        builder.setPositiveButton("OK", (dialogInterface, i) -> {

        });

        builder.show();
    }

    /**
     * privacyPolicy and FAQ both start ExternalURLOpenActivity with a title and the page address
     * in the "slider_url_android" extra, which is the same key HomeFragment's banner clicks use.
     */
    private void privacyPolicy() {
        Button privacyPolicy = view.findViewById(R.id.privacyPolicy);
        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The NEW_TASK flag lets the launch go through the stored context, which need not
                // be an activity.
                context.startActivity(new Intent(context, ExternalURLOpenActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("title", "Privacy Policy")
                        .putExtra("slider_url_android",  StaticApi.PrivacyPolicy));
            }
        });
    }
    private void FAQ() {
        Button faq = view.findViewById(R.id.FAQ);
        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ExternalURLOpenActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("title", "FAQ")
                        .putExtra("slider_url_android",  StaticApi.FAQ));
            }
        });
    }
    @Override
    public void onResume() {
        // The flag is reset to empty before branching, so each time it is set to "1" only the next
        // resume acts on it.
        if (CacheData.getPref(CacheData.IS_OTP_CHECK, context).equals("1")) {
            CacheData.setPref(CacheData.IS_OTP_CHECK, "", context);
            // A stored "subscribed" status switches the bottom navigation to the subscription item
            // and shows a notice instead of asking again.
            if (CacheData.getPref(CacheData.SUB_Status, context).equals("subscribed")) {
                MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_subscription);
                Toast.makeText(context, "You are already subscribed", Toast.LENGTH_LONG).show();

            } else {
                // This is the same number test as the subscribe button, inverted: a usable number
                // leads to the confirmation dialog, and anything else leads to the alert.
                if (!CacheData.getPref(CacheData.MSISDN, context).isEmpty() && !CacheData.getPref(CacheData.MSISDN, context).equals("NO_MSISDN")) {
                    subConfirmDialog();
                }
                else {
                    alertDialog();
                }

            }
        }
        super.onResume();
    }
}
