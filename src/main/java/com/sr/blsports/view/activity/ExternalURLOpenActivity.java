package com.sr.blsports.view.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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

import java.net.URISyntaxException;
import java.util.Objects;

public class ExternalURLOpenActivity extends AppCompatActivity {

    WebView webview;
    WebSettings webSettings;
    ProgressDialog PD;
    TextView errorMsg;
    LinearLayout subscribed, unSubscribed;
    Button refresh;
    private ProgressBar progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_externalurlopen);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra("title"));
        webview = findViewById(R.id.webViewSub);

        // From Lollipop on, third-party cookies are allowed per WebView; older versions only have
        // the global cookie switch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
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
        } catch (NullPointerException e) {
            e.printStackTrace();
        }


        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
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
            // Any load error hides the WebView and shows the error text and refresh button; the
            // toast text is the same whatever the error code.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Toast.makeText(ExternalURLOpenActivity.this, "Please turn on data connection!", Toast.LENGTH_SHORT).show();
                webview.setVisibility(View.GONE);
                errorMsg.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.e("onPageStarted:: ", url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // intent:// links open the matching app, or the page's fallback URL if no app handles them
                if (url.startsWith("intent://")) {
                    try {
                        Context context = view.getContext();
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        if (intent != null) {
                            // Adding BROWSABLE and clearing the component and selector limits the
                            // parsed intent to activities that accept browser links, rather than a
                            // component named in the URI.
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            intent.setComponent(null);
                            intent.setSelector(null);
                            view.stopLoading();
                            PackageManager packageManager = context.getPackageManager();
                            // MATCH_DEFAULT_ONLY resolves only activities with the DEFAULT
                            // category, the same set startActivity would reach.
                            ResolveInfo info = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                            if (info != null) {
                                context.startActivity(intent);
                            } else {
                                // parseUri turns an "S.browser_fallback_url=..." part of the
                                // intent URI into this string extra.
                                String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                                view.loadUrl(fallbackUrl);
                            }

                            return true;
                        }
                    } catch (URISyntaxException e) {
                        Log.e("TAG", "Can't resolve intent://", e);
                    }
                }

                return false;
            }
        });
        webview.loadUrl(getIntent().getStringExtra("slider_url_android"));
        Log.e("externalUrl: ", getIntent().getStringExtra("slider_url_android") + "?sub_channel=APP&msisdn=" + CacheData.getPref(CacheData.MSISDN, ExternalURLOpenActivity.this));
        // Refresh restores the WebView, hides the error views and reloads the page as
        // "<url>?sub_channel=APP&msisdn=<cached MSISDN>".
        refresh.setOnClickListener(view -> {
            webview.setVisibility(View.VISIBLE);
            errorMsg.setVisibility(View.GONE);
            refresh.setVisibility(View.GONE);
            webview.loadUrl(getIntent().getStringExtra("slider_url_android") + "?sub_channel=APP&msisdn=" + CacheData.getPref(CacheData.MSISDN, ExternalURLOpenActivity.this));
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onBackPressed() { // make sure there is a previous page
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            // With no page left to go back to, a notification launch starts MainActivity and
            // finishAffinity closes this and every activity below it in the task.
            if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
                startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                finishAffinity();
            } else {
                finish();
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        } else {
            finish();
        }
        return true;
    }

}
