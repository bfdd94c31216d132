/*
 * Runs the unsubscribe and settings screen. When the view is created it binds the widgets and asks
 * ApiRequest for the phone number and subscription status. It also wires buttons that clear the
 * preference cache, unsubscribe, and open the privacy policy and FAQ pages in
 * ExternalURLOpenActivity. Unsubscribing goes through a confirmation dialog and then a network
 * call, whose JSON reply updates the cached status and moves the bottom navigation to home. On
 * each resume, the cached pack and status decide the card's visibility, the text shown and whether
 * navigation jumps to the subscription tab.
 */
package com.sr.blsports.view.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.view.activity.ExternalURLOpenActivity;
import com.sr.blsports.view.activity.MainActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class UnSubscriptionFragment extends Fragment {

    private View view;
    /**
     * Set in onAttach; the dialogs, toasts, preference calls and intents in this class all go
     * through it.
     */
    Context context;
    private Button unSubscriptionBtn, unSubClearCache;
    /**
     * Progress dialog that is recreated by each pdShow call and dismissed through pdHide.
     */
    ProgressDialog PD;
    TextView unSubTxt;
    CardView card_cricket;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unsubscription, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // initView, privacyPolicy and FAQ look up widgets through the view field assigned just
        // above, so that assignment must come first.
        initView();
        privacyPolicy();
        FAQ();
    }

    private void initView() {

        card_cricket = view.findViewById(R.id.card_cricket);
        unSubTxt = view.findViewById(R.id.textView4);
        unSubscriptionBtn = view.findViewById(R.id.unSubscribed);
        unSubClearCache = view.findViewById(R.id.unSubClearCacheBtn);

        // Clearing writes an empty string into each listed key rather than removing it. An emptied
        // number makes the next unsubscribe attempt show the network alert instead of calling the
        // server.
        unSubClearCache.setOnClickListener(view -> {

            Toast.makeText(context, "Clear", Toast.LENGTH_SHORT).show();
            CacheData.setPref(CacheData.MSISDN, "", context);
            CacheData.setPref(CacheData.HOME_SEGMENT_1, "", context);
            CacheData.setPref(CacheData.HOME_SEGMENT_2, "", context);
            CacheData.setPref(CacheData.HOME_UPCOMING_MATCH, "", context);
            CacheData.setPref(CacheData.HOME_LIVE_SCORE, "", context);
            CacheData.setPref(CacheData.FOOTBALL_SCORE, "", context);
            CacheData.setPref(CacheData.SUB_Status, "", context);
            CacheData.setPref(CacheData.FOOTBALL_NEWS, "", context);
            CacheData.setPref(CacheData.CRICKET_NEWS, "", context);


        });

        // Both requests are fired without a callback here; the checks later in this class read
        // MSISDN and SUB_Status through CacheData, not through these calls' results.
        ApiRequest.getApiRequestMSISDN(context);
        ApiRequest.getApiRequestSUBSTATUS(context);

        unSubscriptionBtn.setOnClickListener(v -> unsubConfirmDialog());

    }

    private void pdShow() {
        // A new dialog is built on each call, so PD refers only to the latest one and pdHide
        // dismisses just that one. Because it is cancelable, a back press can close it while the
        // request is still running.
        PD = new ProgressDialog(context);
        PD.setMessage("Please Wait..");
        PD.setCancelable(true);
        PD.show();
    }

    final void pdHide() {
        // With no dialog created yet, or one already closed, this does nothing; the success path
        // below relies on that by calling it twice for the same reply.
        if (PD != null) {
            if (PD.isShowing()) {
                // Dismissed, so no hidden dialog outlives the screen.
                PD.dismiss();
            }
        }
    }

    /**
     * Shown when no usable number is cached, asking the user to retry from the operator's network;
     * its OK button only closes the dialog.
     */
    private void alertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage("Please try from Banglalink network!");
        alertDialog.setPositiveButton(Html.fromHtml("<font color='#D86C0F'>OK</font>"),
                (dialog, which) -> {

                });
        alertDialog.show();
    }

    /**
     * Asks for confirmation first; Cancel closes the dialog with no further action.
     */
    private void unsubConfirmDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setMessage("Do you really unsubscribe?");
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {

            // An empty value and the marker text "NO_MSISDN" both count as no number. For example,
            // after the clear-cache button the cached number is "", so Yes shows the network alert
            // and makes no request.
            if (!CacheData.getPref(CacheData.MSISDN, context).isEmpty() && !CacheData.getPref(CacheData.MSISDN, context).equals("NO_MSISDN")) {
                pdShow();
                ApiRequest.getApiRequestUnsubscribe(context, new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            try {
                                // Only a status equal to "unsubscribed" after trimming counts as
                                // success, though the untrimmed string is what gets cached. Any
                                // other status text is shown as a toast, so a reply of
                                // {"status":"failed"} toasts "failed".
                                if (!jsonObject.isNull("status")) {

                                    if (jsonObject.getString("status").trim().equals("unsubscribed")) {
                                        CacheData.setPref(CacheData.SUB_Status, jsonObject.getString("status"), context);
                                        Toast.makeText(context, "Successfully Unsubscribed", Toast.LENGTH_LONG).show();
                                        pdHide();
                                        // Leaves this screen for home once the unsubscribe has
                                        // been confirmed by the server.
                                        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                                    } else {
                                        Toast.makeText(context, jsonObject.getString("status"), Toast.LENGTH_LONG).show();
                                        pdHide();
                                    }
                                } else {
                                    pdHide();
                                }
                                pdHide();

                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                pdHide();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            pdHide();
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError volleyError) {

                        pdHide();

                    }
                });
            } else {
                alertDialog();
            }

        });

        alertDialog.setNegativeButton("Cancel", (dialog, which) -> {

        });
        alertDialog.show();
    }

    @Override
    public void onAttach(Context context) {
        // onCreateView and onViewCreated come after attach, so initView and the button helpers can
        // already use this field.
        this.context = context;
        super.onAttach(context);
    }

    /**
     * Opens the privacy policy page by passing a title and the URL, under the "slider_url_android"
     * extra, to ExternalURLOpenActivity.
     */
    private void privacyPolicy() {

        Button privacyPolicy = view.findViewById(R.id.privacyPolicy);

        privacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(context, ExternalURLOpenActivity.class);
                // The new-task flag lets the start succeed even when the stored context is not an
                // Activity context.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("title", "Privacy Policy");
                i.putExtra("slider_url_android", StaticApi.PrivacyPolicy);
                context.startActivity(i);
            }
        });
    }

    /**
     * Works like privacyPolicy, but with the FAQ title and URL.
     */
    private void FAQ() {
        Button faq = view.findViewById(R.id.FAQ);

        faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(context, ExternalURLOpenActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("title", "FAQ");
                i.putExtra("slider_url_android", StaticApi.FAQ);
                context.startActivity(i);
            }

        });

    }

    @Override
    public void onResume() {

        // A non-empty cached pack hides the cricket card and switches the text to the subscribed
        // message; an empty pack leaves the layout as inflated.
        if (!CacheData.getPref(CacheData.PACK, context).equals("")) {
            card_cricket.setVisibility(View.GONE);
            unSubTxt.setText("You are a subscribed user of this service.");

        }

        // Any status other than exactly "subscribed", such as "" or "unsubscribed", moves the
        // bottom navigation to the subscription tab on each resume.
        if (!CacheData.getPref(CacheData.SUB_Status, context).equals("subscribed")) {
            MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_subscription);
        }

        super.onResume();
    }
}
