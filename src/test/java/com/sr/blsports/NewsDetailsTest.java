/*
 * Opens NewsDetailsActivity with the extras a news row sends, and checks the article title and
 * body. It also checks that the body's link is routed through ClickSpan to
 * ExternalURLOpenActivity. The related news list under the article is checked too. The paging test
 * replaces StaticApi.RELATED_NEWS with a sequence of answers: a page, a failure, then a last page.
 * It checks that scrolling past a failed page retries it and that a last page stops paging. The
 * original URL is restored in finally.
 */
package com.sr.blsports;

import static com.sr.blsports.NewsTest.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.utils.ClickSpan;
import com.sr.blsports.view.activity.ExternalURLOpenActivity;
import com.sr.blsports.view.activity.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** An article opened from a news list: its text, its links and the related news under it. */
public class NewsDetailsTest extends AppTest {

    @Test
    public void showsTheArticleOpensItsLinkInTheAppAndListsRelatedNews() {
        // The link target that the in-app web screen must receive unchanged.
        String link = PORTAL.url() + "subscription";
        // The extras a news row sends (NewsCricketAdapter).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                .putExtra("news_title", "Kamrul Islam's four-for seals 113-run win for Bangladesh")
                .putExtra("news_desc", "<p>Bangladesh beat Zimbabwe by 113 runs.</p><p><a href=\"" + link + "\">Watch the highlights</a></p>")
                .putExtra("news_image", PORTAL.url() + "img/news/c1.png")
                .putExtra("news_type", "Cricket");
        NewsDetailsActivity details = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get();

        assertEquals("Kamrul Islam's four-for seals 113-run win for Bangladesh",
                ((TextView) details.findViewById(R.id.news_title_tv)).getText().toString());
        TextView body = details.findViewById(R.id.news_desc_tv);
        // Each HTML paragraph becomes text followed by a blank line; trim drops the trailing
        // newlines.
        assertEquals("Bangladesh beat Zimbabwe by 113 runs.\n\nWatch the highlights", body.getText().toString().trim());

        Spanned text = (Spanned) body.getText();
        // No plain URLSpan remains: the single link has become a ClickSpan, so a tap stays in the
        // app instead of going to a browser.
        assertEquals(0, text.getSpans(0, text.length(), URLSpan.class).length);
        ClickSpan[] links = text.getSpans(0, text.length(), ClickSpan.class);
        assertEquals(1, links.length);
        // Calling onClick directly stands in for a tap on the link text.
        links[0].onClick(body);
        Intent web = shadowOf(details).getNextStartedActivity();
        assertEquals(ExternalURLOpenActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(link, web.getStringExtra("slider_url_android"));

        RecyclerView related = details.findViewById(R.id.recyclerView);
        waitFor("related news", () -> related.getAdapter() != null);
        // The adapter is set before its rows are laid out, so the looper is drained before the
        // count and the texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, related.getAdapter().getItemCount());
        assertTrue(texts(related).contains("Rezaul 87 lifts hosts"));
    }

    @Test
    public void relatedNewsPagingGoesOnAfterAFailedPageAndEndsAtTheLast() throws InterruptedException {
        String relatedNews = StaticApi.RELATED_NEWS;
        // The second page fails once, as on a brief network error; the third is the last.
        StaticApi.RELATED_NEWS = answering(newsPage(1, 5, "\"{self}more\""), null, newsPage(6, 5, "null")) + "?news_type=";
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity.class)
                    .putExtra("news_title", "News 1").putExtra("news_desc", "<p>Body</p>").putExtra("news_type", "Cricket");
            RecyclerView related = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get().findViewById(R.id.recyclerView);
            waitFor("related news", () -> related.getAdapter() != null);
            scrollToEnd(related);
            // Waits for Volley to log the 503 from the failing second request.
            waitFor("the failed page", () -> ShadowLog.getLogsForTag("Volley").stream().anyMatch(log -> log.msg.contains("503")));
            // Its answer reaches the screen just after Volley logs it.
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            // Scrolling back to the top and then to the end again triggers the load-more check a
            // second time, so the failed page is asked for again.
            related.scrollToPosition(0);
            shadowOf(Looper.getMainLooper()).idle();
            scrollToEnd(related);
            // Two pages of five rows each give ten rows.
            waitFor("the page after it", () -> related.getAdapter().getItemCount() == 10);
            // The page just loaded had a null next-page URL, so a further scroll must leave the
            // count at ten.
            scrollToEnd(related);
            assertEquals(10, related.getAdapter().getItemCount());

            // A first page that is also the last loads no more.
            StaticApi.RELATED_NEWS = answering(newsPage(1, 5, "null")) + "?news_type=";
            RecyclerView single = Robolectric.buildActivity(NewsDetailsActivity.class, intent).setup().get().findViewById(R.id.recyclerView);
            waitFor("related news", () -> single.getAdapter() != null);
            scrollToEnd(single);
            // The count stays at the first page's five rows.
            assertEquals(5, single.getAdapter().getItemCount());
        } finally {
            StaticApi.RELATED_NEWS = relatedNews;
        }
    }
}
