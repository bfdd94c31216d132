/*
 * Runs the subscription charge page in a WebView whose address includes the cached number.
 * JavaScript and cookies are enabled, and a progress bar follows each load. A load error swaps the
 * page for an error text and a refresh button. When a page starts loading at a URL containing
 * continue, the screen opens MainActivity and closes. Back walks the web history before leaving,
 * and both back and up return to MainActivity when the screen was opened from a notification.
 */
package com.sr.blsports.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.CacheData;

import java.util.Objects;

public class SubscriptionWebviewActivity extends AppCompatActivity {
    /**
     * Declared but never assigned or used in this class.
     */
    ProgressDialog PD;
    WebView webview;
    WebSettings webSettings;
    TextView errorMsg;
    Button refresh;
    LinearLayout subscribed;
    LinearLayout unSubscribed;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_externalurlopen);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle("Subscription");

        webview = findViewById(R.id.webViewSub);
        // From API 21, third-party cookies are enabled for this WebView specifically; older
        // versions only switch on global cookie acceptance.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
        } else {
            CookieManager.getInstance().setAcceptCookie(true);
        }
        errorMsg = findViewById(R.id.textView);
        refresh = findViewById(R.id.refresh);

        progress = findViewById(R.id.progress);
        try {
            webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webview.getSettings().setLoadsImagesAutomatically(true);
        } catch (
                NullPointerException e) {
            e.printStackTrace();
        }

        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is made visible on every update and reset to 0 and hidden once a load
                // reaches 100, so each new navigation shows it again.
                progress.setVisibility(View.VISIBLE);
                progress.setProgress(newProgress);
                if (newProgress == 100) {
                    progress.setProgress(0);
                    progress.setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                super.onReceivedIcon(view, icon);
            }
        });

        webview.setBackgroundColor(Color.GRAY);

        webview.setWebViewClient(new WebViewClient() {
            // On a load error, the WebView is hidden and the error text and refresh button take
            // its place until refresh is pressed.
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(SubscriptionWebviewActivity.this, "Please turn on data connection!", Toast.LENGTH_SHORT).show();
                webview.setVisibility(View.GONE);
                errorMsg.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.VISIBLE);
            }

            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every started URL is logged at error level, which makes the redirect chain
                // visible in logcat.
                Log.e("onPageStarted:: ", url);

                // leave the web flow once a "continue" URL is reached
                if (url.contains("continue")) {
                    // The match is a plain substring test on the whole URL, so continue appearing
                    // anywhere, including the query string, triggers the exit.
                    Intent intent = new Intent(SubscriptionWebviewActivity.this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false keeps every navigation inside this WebView instead of handing
                // links to another app.
                return false;
            }
        });


        // The path holds the cached number followed by /1. The query sets the channel and the
        // backURL address that the gateway sends the user to afterwards.
        webview.loadUrl("http://gateway.example:9911/api/v1/charge-gateway/YOUR_SERVICE_ID/" + CacheData.getPref(CacheData.MSISDN, SubscriptionWebviewActivity.this) + "/1?chanel=app&backURL=http://app.example/subscription/consent/response/app");
        Log.e("externalUrl: ", "http://gateway.example:9911/api/v1/charge-gateway/YOUR_SERVICE_ID/" + CacheData.getPref(CacheData.MSISDN, SubscriptionWebviewActivity.this) + "/1?chanel=app&backURL=http://app.example/subscription/consent/response/app");
        refresh.setOnClickListener(view -> {
            webview.setVisibility(View.VISIBLE);
            errorMsg.setVisibility(View.GONE);
            refresh.setVisibility(View.GONE);
            // Refresh loads the address from the slider_url_android extra with sub_channel=APP and
            // msisdn query parameters added, not the gateway address used in onCreate.
            webview.loadUrl(getIntent().getStringExtra("slider_url_android") + "?sub_channel=APP&msisdn=" + CacheData.getPref(CacheData.MSISDN, SubscriptionWebviewActivity.this));
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history. Only when there is no history does it
        // leave, going to MainActivity for a notification launch and simply finishing otherwise.
        if (webview.canGoBack()) {
            webview.goBack();
        } else if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up skips the web history and leaves the screen at once.
        if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            Intent intent = new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finishAffinity();
        } else {
            finish();
        }
        // Returning true marks the up navigation as handled.
        return true;
    }
}
