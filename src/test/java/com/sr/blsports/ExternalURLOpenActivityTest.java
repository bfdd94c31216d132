package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.view.activity.ExternalURLOpenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class ExternalURLOpenActivityTest extends AppTest {

    @Test
    public void loadsItsUrlAndOffersARefreshWhenLoadingFails() {
        ExternalURLOpenActivity web = open();
        WebView page = web.findViewById(R.id.webViewSub);
        assertEquals("FAQ", web.getTitle().toString());
        assertEquals(StaticApi.FAQ, shadowOf(page).getLastLoadedUrl());

        // The error is raised through the client that the screen installed, as a failed load would
        // raise it.
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "offline", StaticApi.FAQ);
        assertEquals("Please turn on data connection!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.getVisibility());
        // The number is stored only after the error, which shows that refresh reads the MSISDN
        // when it is tapped.
        CacheData.setPref(CacheData.MSISDN, "8801912345678", web);
        View refresh = web.findViewById(R.id.refresh);
        refresh.performClick();
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals(View.GONE, refresh.getVisibility());
        // For example, the stored 8801912345678 ends the reloaded URL as msisdn=8801912345678.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("msisdn=8801912345678"));
    }

    @Test
    public void intentLinkOpensItsAppOrElseLoadsTheFallbackUrl() throws Exception {
        ExternalURLOpenActivity web = open();
        WebView page = web.findViewById(R.id.webViewSub);
        WebViewClient client = shadowOf(page).getWebViewClient();
        String fallback = PORTAL.url() + "privacy-policy";
        // The fallback is URL-encoded so that its ':' and '/' survive inside the intent URI's
        // fields.
        String link = "intent://scores/40101#Intent;scheme=sportsapp;package=com.example.scores;S.browser_fallback_url="
                + URLEncoder.encode(fallback, StandardCharsets.UTF_8.name()) + ";end";

        // No installed app resolves the link yet, so the screen loads the fallback and starts
        // nothing.
        assertTrue(client.shouldOverrideUrlLoading(page, link));
        assertEquals(fallback, shadowOf(page).getLastLoadedUrl());
        assertNull(shadowOf(web).getNextStartedActivity());

        // This intent must equal the one the screen resolves, including the BROWSABLE category,
        // for the shadow package manager to match it.
        Intent app = Intent.parseUri(link, Intent.URI_INTENT_SCHEME).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo handler = new ResolveInfo();
        handler.activityInfo = new ActivityInfo();
        handler.activityInfo.packageName = "com.example.scores";
        handler.activityInfo.name = "com.example.scores.Match";
        shadowOf(web.getPackageManager()).addResolveInfoForIntent(app, handler);
        assertTrue(client.shouldOverrideUrlLoading(page, link));
        assertEquals("sportsapp://scores/40101", shadowOf(web).getNextStartedActivity().getDataString());
    }

    /** The web screen as the subscription screen's FAQ button opens it. */
    private static ExternalURLOpenActivity open() {
        // The same extras the subscription screen's FAQ button sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExternalURLOpenActivity.class)
                .putExtra("title", "FAQ")
                .putExtra("slider_url_android", StaticApi.FAQ);
        return Robolectric.buildActivity(ExternalURLOpenActivity.class, intent).setup().get();
    }
}
