package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.activity.NewsDetailsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** News tab: the cricket and football lists, their paging and the way into an article. */
public class NewsTest extends AppTest {

    @Test
    public void cricketNewsPagesToTheEndAndOpensArticle() {
        MainActivity main = launch();
        main.findViewById(R.id.navigation_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.newsCricketRV);
        waitFor("cricket news", () -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Kamrul Islam's four-for seals 113-run win for Bangladesh"));

        scrollToEnd(list);
        assertEquals("Load More", ShadowToast.getTextOfLatestToast());
        waitFor("second page", () -> list.getAdapter().getItemCount() == 11);
        // The second page is the last: its empty nextPageUrl ends paging.
        ShadowToast.reset();
        scrollToEnd(list);
        assertEquals(0, ShadowToast.shownToastCount());

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(row.findViewById(R.id.newsCardView1).getVisibility() == View.VISIBLE
                ? R.id.newsCardView1 : R.id.newsCardView2).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Kamrul Islam's four-for seals 113-run win for Bangladesh", opened.getStringExtra("news_title"));
        assertEquals("Cricket", opened.getStringExtra("news_type"));
    }

    @Test
    public void footballTabListsFootballNews() {
        MainActivity main = launch();
        main.findViewById(R.id.navigation_news).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TabLayout tabs = main.findViewById(R.id.newsTab);
        tabs.getTabAt(1).view.performClick();
        RecyclerView list = main.findViewById(R.id.newsFootballRV);
        waitFor("football news", () -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Bashundhara Kings edge Abahani 2-1 in the Dhaka derby"));
    }

    private static void scrollToEnd(RecyclerView list) {
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }
}
