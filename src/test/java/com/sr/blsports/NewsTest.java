/*
 * Drives the News tab's cricket and football lists. It checks that a row opens the article, that
 * scrolling to the end loads the next page until a page with a null next-page URL, and that a
 * single last page loads nothing more. The list helper drains the looper around waiting for the
 * adapter. scrollToEnd is shared with NewsDetailsTest.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.activity.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The News tab: its cricket and football lists, their paging and the way into an article. */
public class NewsTest extends AppTest {

    @Test
    public void tabsListTheirNewsAndARowOpensTheArticle() {
        MainActivity main = newsTab();
        RecyclerView cricket = list(main, R.id.newsCricketRV);
        assertTrue(texts(cricket).contains("Kamrul Islam's four-for seals 113-run win for Bangladesh"));

        View row = cricket.findViewHolderForAdapterPosition(0).itemView;
        // A row has two card views, and only one is visible for a given item, so the test taps
        // whichever is visible.
        row.findViewById(row.findViewById(R.id.newsCardView1).getVisibility() == View.VISIBLE
                ? R.id.newsCardView1 : R.id.newsCardView2).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Kamrul Islam's four-for seals 113-run win for Bangladesh", opened.getStringExtra("news_title"));
        // The article screen is told the news type, here Cricket, alongside the title.
        assertEquals("Cricket", opened.getStringExtra("news_type"));

        CricketTest.tab(main, R.id.newsTab, 1);
        RecyclerView football = list(main, R.id.newsFootballRV);
        assertTrue(texts(football).contains("Bashundhara Kings edge Abahani 2-1 in the Dhaka derby"));
        // The football list holds no cricket article.
        assertFalse(texts(football).contains("Kamrul Islam"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLast() {
        MainActivity main = newsTab();
        RecyclerView list = list(main, R.id.newsCricketRV);
        // The first cricket page holds ten items.
        assertEquals(10, list.getAdapter().getItemCount());

        scrollToEnd(list);
        // The "Load More" toast appears as soon as the end of the list asks for the next page.
        assertEquals("Load More", ShadowToast.getTextOfLatestToast());
        // The second page adds one item, so the count goes from 10 to 11.
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 11);
        // That page is the last (its nextPageUrl is null), so the end of the list loads no more.
        ShadowToast.reset();
        scrollToEnd(list);
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(11, list.getAdapter().getItemCount());

        CricketTest.tab(main, R.id.newsTab, 1);
        RecyclerView football = list(main, R.id.newsFootballRV);
        scrollToEnd(football);
        waitFor("the second football page", () -> football.getAdapter().getItemCount() == 11);
        ShadowToast.reset();
        scrollToEnd(football);
        assertEquals(0, ShadowToast.shownToastCount());
        // Paging through both lists leaves the bottom navigation on News.
        assertEquals(R.id.navigation_news, MainActivity.bottomNavigationView.getSelectedItemId());
    }

    @Test
    public void aFirstPageThatIsAlsoTheLastLoadsNoMore() {
        String cricketNews = StaticApi.CRICKET_NEWS, footballNews = StaticApi.FOOTBALL_NEWS;
        // Both news URLs answer with one page of ten items and a null next-page URL.
        StaticApi.CRICKET_NEWS = StaticApi.FOOTBALL_NEWS = answering(newsPage(1, 10, "null"));
        try {
            MainActivity main = newsTab();
            RecyclerView cricket = list(main, R.id.newsCricketRV);
            scrollToEnd(cricket);
            CricketTest.tab(main, R.id.newsTab, 1);
            scrollToEnd(list(main, R.id.newsFootballRV));
            // Neither list asked for another page at its end.
            assertFalse(ShadowToast.showedToast("Load More"));
        } finally {
            StaticApi.CRICKET_NEWS = cricketNews;
            StaticApi.FOOTBALL_NEWS = footballNews;
        }
    }

    private static MainActivity newsTab() {
        MainActivity main = launch();
        main.findViewById(R.id.navigation_news).performClick();
        return main;
    }

    /** The news list with this id, once its first page is shown. */
    private static RecyclerView list(MainActivity main, int id) {
        // Drains the queued tab switch so the fragment's view exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(id);
        waitFor("the news list", () -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static void scrollToEnd(RecyclerView list) {
        // The target is the last index, count minus one. Idling for two seconds of looper time
        // lets the smooth scroll run and its scroll callbacks reach the paging check.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }
}
