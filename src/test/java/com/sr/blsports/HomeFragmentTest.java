package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class HomeFragmentTest extends AppTest {

    private static final int[] LISTS = {R.id.liveScoreRV, R.id.liveMatchesRV, R.id.upcomingMatchesRV,
            R.id.cricketNewsRV, R.id.cricketVideoRV, R.id.footballNewsRV, R.id.footballVideoRV};

    @Test
    public void sectionsFillFromThePortal() {
        MainActivity main = launch();
        waitFor("the home lists", () -> filled(main));
        // The slider holds both banners and the two slider news, showing the first banner.
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.imageSlider)).getChildCount());
        assertShows(main, "Watch the 2nd T20I live", "98/3", "Fortis FC", "Zimbabwe tour of Bangladesh",
                "Kamrul Islam's four-for seals 113-run win for Bangladesh", "Kings win the derby",
                "Highlights: Bangladesh v Zimbabwe, 1st Test, day 5", "Highlights: Bashundhara Kings 2-1 Abahani");
    }

    @Test
    public void theCachedCopyIsDrawnWhenTheNetworkFails() {
        MainActivity first = launch();
        waitFor("a first load to be cached", () -> filled(first));
        String one = StaticApi.HOME_SEGMENT_1, two = StaticApi.HOME_SEGMENT_2;
        String missing = PORTAL.url() + "api/v1/missing?";
        StaticApi.HOME_SEGMENT_1 = StaticApi.HOME_SEGMENT_2 = missing;
        try {
            MainActivity main = launch();
            waitFor("both requests to fail", () -> ShadowLog.getLogsForTag("Volley").stream()
                    .filter(log -> log.msg.endsWith("404 for " + missing)).count() == 2);
            assertShows(main, "Fortis FC", "Kamrul Islam's four-for seals 113-run win for Bangladesh",
                    "Kings win the derby", "Highlights: Bashundhara Kings 2-1 Abahani");
        } finally {
            StaticApi.HOME_SEGMENT_1 = one;
            StaticApi.HOME_SEGMENT_2 = two;
        }
    }

    private static boolean filled(MainActivity main) {
        for (int id : LISTS) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) main.findViewById(id)).getAdapter();
            if (adapter == null || adapter.getItemCount() == 0) {
                return false;
            }
        }
        return true;
    }

    private static void assertShows(MainActivity main, String... expected) {
        waitFor("a layout pass", () -> ((RecyclerView) main.findViewById(R.id.footballVideoRV)).getChildCount() > 0);
        String shown = texts(main.findViewById(R.id.frame_container));
        for (String text : expected) {
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }
    }
}
