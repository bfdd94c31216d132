/*
 * Checks the home screen's sections as they fill from the portal. The checks cover a fresh load, a
 * reload served from the cached copy once the home segment requests fail, and a live-score answer
 * with no match list. Tests that point StaticApi's static URLs elsewhere restore them in finally,
 * because those fields are shared by every later test. The last test binds one LiveScoreAdapter
 * holder to several edited copies of a fixture match, to catch state left on a recycled row.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sr.blsports.adapter.LiveScoreAdapter;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.model.CricLiveMatchList;
import com.sr.blsports.view.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

public class HomeFragmentTest extends AppTest {

    /**
     * The seven lists that filled() requires to have items before the home screen counts as
     * loaded.
     */
    private static final int[] LISTS = {R.id.liveScoreRV, R.id.liveMatchesRV, R.id.upcomingMatchesRV,
            R.id.cricketNewsRV, R.id.cricketVideoRV, R.id.footballNewsRV, R.id.footballVideoRV};

    @Test
    public void sectionsFillFromThePortal() {
        MainActivity main = launch();
        // Waits for every list, because each section is filled by its own asynchronous request.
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
        // Saves the two segment URLs so the finally block can put them back.
        String one = StaticApi.HOME_SEGMENT_1, two = StaticApi.HOME_SEGMENT_2;
        String missing = PORTAL.url() + "api/v1/missing?";
        StaticApi.HOME_SEGMENT_1 = StaticApi.HOME_SEGMENT_2 = missing;
        try {
            MainActivity main = launch();
            // Exactly two 404 log lines ending in the missing URL mean both segment requests
            // failed. The texts checked next can then only come from the copy cached by the first
            // launch.
            waitFor("both requests to fail", () -> ShadowLog.getLogsForTag("Volley").stream()
                    .filter(log -> log.msg.endsWith("404 for " + missing)).count() == 2);
            assertShows(main, "Fortis FC", "Kamrul Islam's four-for seals 113-run win for Bangladesh",
                    "Kings win the derby", "Highlights: Bashundhara Kings 2-1 Abahani");
        } finally {
            StaticApi.HOME_SEGMENT_1 = one;
            StaticApi.HOME_SEGMENT_2 = two;
        }
    }

    @Test
    public void homeLoadsWhenNoMatchIsLive() {
        String live = StaticApi.HOME_LIVE_SCORE;
        // The live-score answer has no match list when no match is being played.
        StaticApi.HOME_LIVE_SCORE = answering("{\"success\":{\"status_code\":200}}");
        try {
            MainActivity main = launch();
            waitFor("the live-score answer", () -> ShadowLog.getLogsForTag("APIResponse: ").stream()
                    .anyMatch(log -> log.msg.equals("{\"success\":{\"status_code\":200}}")));
            assertShows(main, "Kings win the derby");
            // With no live match, the live-score card is hidden, while the rest of the home screen
            // still loads.
            assertEquals(View.GONE, main.findViewById(R.id.liveScoreCV).getVisibility());
        } finally {
            StaticApi.HOME_LIVE_SCORE = live;
        }
    }

    @Test
    public void aReusedLiveScoreRowHidesATestMatchAndShowsNoOldScoreForATeamYetToBat() throws Exception {
        String line = Files.readAllLines(Paths.get("stubs/portal/data/cric-live.jsonl")).get(0);
        // A copy of the same match with its game type set to a test match, which the adapter
        // hides.
        JSONObject test = new JSONObject(line).put("game_type_name", "test");
        JSONObject notBatted = new JSONObject(line);
        notBatted.getJSONObject("away_team").remove("innings");
        LiveScoreAdapter adapter = new LiveScoreAdapter(themed(), Arrays.asList(match(line), match(test.toString()),
                match(line), match(notBatted.toString())));
        RecyclerView.ViewHolder row = holder(adapter);
        bind(adapter, row, 0);
        assertEquals(View.GONE, bind(adapter, row, 1).getVisibility());
        // A hidden row is also collapsed to zero height, not just set to GONE.
        assertEquals(0, row.itemView.getLayoutParams().height);
        assertEquals(View.VISIBLE, bind(adapter, row, 2).getVisibility());
        assertEquals("164/7", rowText(row, R.id.away_team_run_tv));
        bind(adapter, row, 3);
        // A side with no innings shows 0 runs and 0 overs, not the 164/7 left from position 2.
        assertEquals("0", rowText(row, R.id.away_team_run_tv));
        assertEquals("0", rowText(row, R.id.away_team_overs_tv));
    }

    private static CricLiveMatchList match(String json) {
        return new Gson().fromJson(json, CricLiveMatchList.class);
    }

    /**
     * Returns false as soon as any list has no adapter or an empty one, and true only when all
     * seven have items.
     */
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
        // A child in the last list shows that a layout pass has run, so the rows' text is in the
        // view tree before it is read.
        waitFor("a layout pass", () -> ((RecyclerView) main.findViewById(R.id.footballVideoRV)).getChildCount() > 0);
        String shown = texts(main.findViewById(R.id.frame_container));
        for (String text : expected) {
            // On failure, the message includes all the text shown, to make a missing string easy
            // to spot.
            assertTrue(text + " in\n" + shown, shown.contains(text));
        }
    }
}
