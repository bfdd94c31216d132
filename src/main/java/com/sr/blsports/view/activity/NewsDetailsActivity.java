/*
 * Shows one news article with a list of related news below it, and loads more items as the user
 * scrolls to the bottom. The article comes from intent extras for an in-app launch, or is fetched
 * by its news_id when FROM_NOTIFICATION is present. Related news is fetched by news_type, and each
 * reply sets nextPageUrl. A scroll to the bottom requests that URL, while the loading flag blocks
 * overlapping requests. Follow-up pages are appended to the list the adapter was given, and then
 * the adapter is notified. Links in the HTML body are swapped for ClickSpan spans that open
 * ExternalURLOpenActivity.
 */
package com.sr.blsports.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sr.blsports.R;
import com.sr.blsports.adapter.RelatedNewsAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.NewsData;
import com.sr.blsports.model.NewsDetailsResponse;
import com.sr.blsports.model.RelatedNews;
import com.sr.blsports.utils.ClickSpan;

import java.util.ArrayList;
import java.util.List;

public class NewsDetailsActivity extends AppCompatActivity {

    private TextView news_title_tv, news_desc_tv;
    private ImageView news_image_iv;
    private RecyclerView recyclerView;
    private RelatedNewsAdapter relatedNewsAdapter;
    /**
     * URL of the next related-news page, where "" means there is no further page. It stays ""
     * until the first page arrives, so no paging can start before then.
     */
    private String nextPageUrl = "";
    /**
     * The list handed to the adapter by setRelatedNews, which loadRelatedNewsMore appends to.
     */
    private List<NewsData> newsData = new ArrayList<>();
    /**
     * True from the moment a bottom-scroll request starts until its success or error callback
     * runs.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("News");

        news_title_tv = findViewById(R.id.news_title_tv);
        news_desc_tv = findViewById(R.id.news_desc_tv);
        news_image_iv = findViewById(R.id.news_image_iv);

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        try {
            // The first related page is requested before the scroll listener is added, and its
            // reply arrives later through the callback.
            loadRelatedNews();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // canScrollVertically(1) is false at the bottom of the list. A request starts
                    // only if a next page is known and no request is already in flight.
                    if (!recyclerView.canScrollVertically(1) && !nextPageUrl.equals("") && !loading) {
                        // Set before the call so that further state changes from the same scroll
                        // do not start a second request.
                        loading = true;
                        loadRelatedNewsMore();
                    }
                    super.onScrollStateChanged(recyclerView, newState);
                }
            });

            // A notification launch fetches the article, while other launches read the title, body
            // and image from extras.
            if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
                loadNewsInfo();
            } else {
                news_title_tv.setText(getIntent().getStringExtra("news_title"));

                // Android 7.0 (API 24) and later take a parsing mode, and older versions use the
                // one-argument form.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    news_desc_tv.setText(Html.fromHtml(getIntent().getStringExtra("news_desc"), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    news_desc_tv.setText(Html.fromHtml(getIntent().getStringExtra("news_desc")));
                }
                // LinkMovementMethod lets taps reach the clickable spans in the text.
                news_desc_tv.setMovementMethod(LinkMovementMethod.getInstance());
                // Reads back the spanned text just set and replaces its URLSpans with ClickSpans,
                // whose listener starts ExternalURLOpenActivity with the link.
                news_desc_tv.setText(createClickableSpans((Spanned) news_desc_tv.getText(), new ClickSpan.OnClickListener() {
                    @Override
                    public void onClick(String url) {
                        // Open the link inside the app
                        startActivity(new Intent(NewsDetailsActivity.this, ExternalURLOpenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .putExtra("title", "External URL").putExtra("slider_url_android", url));
                    }
                }));

                // The image extra is used as the full URL, with the banner placeholder passed in.
                CacheData.setImage(getIntent().getStringExtra("news_image"), news_image_iv, R.drawable.banner_place_holder, this);
            }
        } catch (NullPointerException npe) {
            // The exception is logged and reported with a toast, and the related-news request
            // already sent carries on.
            npe.printStackTrace();
            Toast.makeText(getApplicationContext(), "Failed to load data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns a copy of the text in which each URLSpan is replaced by a ClickSpan with the same
     * URL, range and flags. For "Read more" with a link on "more", the old span covers 5 to 9 and
     * the ClickSpan is set on 5 to 9. Text with no links comes back as a plain copy.
     */
    public static Spannable createClickableSpans(Spanned html, final ClickSpan.OnClickListener listener) {
        SpannableString sp = new SpannableString(html);
        int length = sp.length();
        URLSpan[] spans = sp.getSpans(0, length, URLSpan.class);
        for (URLSpan span : spans) {
            int start = sp.getSpanStart(span);
            int end = sp.getSpanEnd(span);
            int flags = sp.getSpanFlags(span);
            // The old span is removed first so that the range holds only the ClickSpan.
            sp.removeSpan(span);
            sp.setSpan(new ClickSpan(span.getURL(), listener), start, end, flags);
        }
        return sp;
    }

    /**
     * Fetches the article by the news_id extra and fills the title, body and image the same way
     * the extras path does.
     */
    private void loadNewsInfo() {
        try {
            ApiRequest.getApiRequest(getApplicationContext(), StaticApi.NEWS_DETAILS + getIntent().getStringExtra("news_id") + StaticApi.NEWS_DETAILS_END,
                    new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String result) {
                            try {
                                // Any parse failure or null in the reply is caught below and only
                                // logged.
                                NewsDetailsResponse newsDetailsResponse = new Gson().fromJson(result, NewsDetailsResponse.class);
                                news_title_tv.setText(newsDetailsResponse.getNewsDetails().getShortHeadline());

                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                                    news_desc_tv.setText(Html.fromHtml(newsDetailsResponse.getNewsDetails().getBody(), Html.FROM_HTML_MODE_LEGACY));
                                } else {
                                    news_desc_tv.setText(Html.fromHtml(newsDetailsResponse.getNewsDetails().getBody()));
                                }
                                news_desc_tv.setMovementMethod(LinkMovementMethod.getInstance());
                                news_desc_tv.setText(createClickableSpans((Spanned) news_desc_tv.getText(), new ClickSpan.OnClickListener() {
                                    @Override
                                    public void onClick(String url) {
                                        // Open the link inside the app
                                        startActivity(new Intent(NewsDetailsActivity.this, ExternalURLOpenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                                .putExtra("title", "External URL").putExtra("slider_url_android", url));
                                    }
                                }));

                                // imageMobile is used as the full image URL.
                                CacheData.setImage(newsDetailsResponse.getNewsDetails().getImageMobile(), news_image_iv, R.drawable.banner_place_holder, NewsDetailsActivity.this);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            Toast.makeText(getApplicationContext(), "Failed to load data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the first page of related news for the news_type extra. On a non-200 status or an
     * error, no adapter is set and the list shows nothing.
     */
    private void loadRelatedNews() {
        try {
            ApiRequest.getApiRequest(getApplicationContext(), StaticApi.RELATED_NEWS + getIntent().getStringExtra("news_type"),
                    new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String result) {
                            RelatedNews relatedNews = new Gson().fromJson(result, RelatedNews.class);
                            if (relatedNews.getSuccess().getStatusCode().equals(200)) {
                                // As on the follow-up pages, a missing, "null" or empty next page
                                // URL becomes "", which ends paging.
                                if (relatedNews.getNextPageUrl() != null && !relatedNews.getNextPageUrl().equals("null"))
                                    nextPageUrl = relatedNews.getNextPageUrl();
                                else nextPageUrl = "";
                                // This is the only place the adapter is created.
                                // loadRelatedNewsMore can only run once nextPageUrl has been set
                                // in this same callback, so the adapter always exists by then.
                                setRelatedNews(relatedNews.getNewsData());
                            }
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                        }
                    });
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            Toast.makeText(getApplicationContext(), "Failed to load data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the list and builds a new adapter around it, dropping any earlier items.
     */
    private void setRelatedNews(List<NewsData> newsData) {
        this.newsData = newsData;
        relatedNewsAdapter = new RelatedNewsAdapter(this, newsData);
        recyclerView.setAdapter(relatedNewsAdapter);
    }

    /**
     * Requests nextPageUrl and appends its items to the shown list, so a list of 10 with a page of
     * 10 grows to 20.
     */
    private void loadRelatedNewsMore() {
        try {
            ApiRequest.getApiRequest(getApplicationContext(), nextPageUrl,
                    new VolleyCallback() {
                        @Override
                        public void onSuccessResponse(String result) {
                            RelatedNews relatedNews = new Gson().fromJson(result, RelatedNews.class);
                            if (relatedNews.getSuccess().getStatusCode().equals(200)) {
                                // No value, the text "null" and an empty value all end paging,
                                // because nextPageUrl becomes "".
                                if (relatedNews.getNextPageUrl() != null && !relatedNews.getNextPageUrl().equals("null") && !relatedNews.getNextPageUrl().isEmpty())
                                    nextPageUrl = relatedNews.getNextPageUrl();
                                else nextPageUrl = "";

                                // Each parsed item is copied into a new NewsData that gets these
                                // eight fields before it is added.
                                for (NewsData newsData1 : relatedNews.getNewsData()) {
                                    NewsData newsData = new NewsData();
                                    newsData.setArticleId(newsData1.getArticleId());
                                    newsData.setPublishedTime(newsData1.getPublishedTime());
                                    newsData.setHeadline(newsData1.getHeadline());
                                    newsData.setShortHeadline(newsData1.getShortHeadline());
                                    newsData.setTeaser(newsData1.getTeaser());
                                    newsData.setBody(newsData1.getBody());
                                    newsData.setNewsType(newsData1.getNewsType());
                                    newsData.setImageMobile(newsData1.getImageMobile());
                                    NewsDetailsActivity.this.newsData.add(newsData);
                                }
                                // Refreshes the whole list, because the appended range is not
                                // reported to the adapter.
                                relatedNewsAdapter.notifyDataSetChanged();
                            }
                            // Cleared on any reply, even a non-200 one, so a later bottom scroll
                            // can request again.
                            loading = false;
                        }

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed request can be retried by the next bottom scroll too.
                            loading = false;
                        }
                    });
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            Toast.makeText(getApplicationContext(), "Failed to load data!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // back
        if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            // From a notification, MainActivity is started and finishAffinity closes the
            // activities of this task that share its affinity; otherwise finish returns to the
            // caller.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // back
        if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            // Uses the same routing as up navigation.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        } else {
            finish();
        }
    }
}
