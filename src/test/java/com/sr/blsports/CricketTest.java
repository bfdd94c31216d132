/*
 * Drives the cricket screens against the local portal server. It goes from MainActivity's Score
 * tab to a match row, through the match screen's four tabs and on to the squad screens. It also
 * binds one batsman row straight through its adapter. Robolectric records started intents without
 * creating their activities, so each next screen is built from the intent taken with
 * getNextStartedActivity. Answers come on Volley's threads, so list and text are polled through
 * waitFor. Two tests point a static StaticApi URL at an answering server and restore it in
 * finally, because the static field would otherwise stay changed for later tests.
 */
package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sr.blsports.adapter.LiveBatsmanSummaryAdapter;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.model.CricketBatsmanModel;
import com.sr.blsports.view.activity.LiveCricketScoreDetailsActivity;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.fragment.cricket.CricketSquadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The Score tab's cricket list and a match's screen with its four tabs and the squads. */
public class CricketTest extends AppTest {

    @Test
    public void scoreListShowsTheMatchAndARowOpensItWithItsHeader() {
        MainActivity main = launch();
        // Clicking the tab's view runs MainActivity's navigation listener, which loads the Score
        // fragment.
        main.findViewById(R.id.navigation_score).performClick();
        RecyclerView list = list(main, R.id.cricketScoreRV, 1);
        String row = texts(list);
        assertTrue(row, row.contains("Zimbabwe tour of Bangladesh\n") && row.contains("312/10 & 205/6\n")
                && row.contains("Bangladesh won by 113 runs\n"));

        // The click handler sits on recentScoreLayout inside the row, not on the row's own view.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recentScoreLayout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveCricketScoreDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Activity match = Robolectric.buildActivity(LiveCricketScoreDetailsActivity.class, opened).setup().get();
        assertEquals("Bangladesh", text(match, R.id.details_home_team_name_tv));
        assertEquals("312/10 & 205/6", text(match, R.id.details_home_team_run_tv));
        assertEquals("52.0 overs", text(match, R.id.details_home_team_overs_tv));
        assertEquals("228/10 & 176/10", text(match, R.id.details_away_team_run_tv));
        assertEquals("Bangladesh won by 113 runs", text(match, R.id.show_match_result_tv));
    }

    @Test
    public void scoreAnswersOfTheWrongShapeAreToldAndSendTheUserHome() {
        // The originals are saved first, because these static URLs outlive the test.
        String recent = StaticApi.HOME_RECENT_MATCH, football = StaticApi.FOOTBALL_SCORE;
        // The cricket and the football lists of the Score tab both load when it opens.
        StaticApi.HOME_RECENT_MATCH = answering("{\"cric_recent_match_list\":\"\",\"success\":{\"status_code\":200}}");
        StaticApi.FOOTBALL_SCORE = answering("{\"schedule_results\":\"\",\"success\":{\"status_code\":200}}");
        try {
            MainActivity main = launch();
            main.findViewById(R.id.navigation_score).performClick();
            // Both bodies carry an empty-string field, so two matching log lines mean both answers
            // have been read.
            waitFor("both answers", () -> ShadowLog.getLogsForTag("APIResponse: ").stream()
                    .filter(log -> log.msg.contains("\":\"\",\"success\"")).count() == 2);
            // One more idle runs the toast and the tab switch that are posted after the responses
            // are logged.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Failed to load data.", ShadowToast.getTextOfLatestToast());
            // After the bad answers, the screen selected Home through MainActivity's static
            // navigation view.
            assertEquals(R.id.navigation_home, MainActivity.bottomNavigationView.getSelectedItemId());
        } finally {
            StaticApi.HOME_RECENT_MATCH = recent;
            StaticApi.FOOTBALL_SCORE = football;
        }
    }

    @Test
    public void commentaryBeforeTheMatchStartsLeavesTheTabEmpty() {
        String commentary = StaticApi.CRICKET_COMMENTARY;
        // Before the match starts the answer has no commentary object.
        StaticApi.CRICKET_COMMENTARY = answering("{\"success\":{\"status_code\":200}}");
        try {
            Activity match = Robolectric.buildActivity(LiveCricketScoreDetailsActivity.class, matchIntent()).setup().get();
            // Tab positions: 0 summary, 1 scorecard, 2 commentary, 3 info.
            tab(match, R.id.cricket_scorecard_details_tabs, 2);
            waitFor("the commentary answer", () -> ShadowLog.getLogsForTag("APIResponse: ").stream()
                    .anyMatch(log -> log.msg.equals("{\"success\":{\"status_code\":200}}")));
            shadowOf(Looper.getMainLooper()).idle();
            // No adapter is set, so the tab shows no list rather than an empty one.
            assertNull(((RecyclerView) match.findViewById(R.id.cricketCommentaryRV)).getAdapter());
        } finally {
            StaticApi.CRICKET_COMMENTARY = commentary;
        }
    }

    @Test
    public void aBatsmanWithoutFiguresGetsNoStrikeRate() {
        // A batsman with blank figures, as before their first ball.
        LiveBatsmanSummaryAdapter adapter = new LiveBatsmanSummaryAdapter(themed(),
                Arrays.asList(new CricketBatsmanModel("4101", "Victor Gumbo", "", "", "0", "0", "not out")));
        RecyclerView.ViewHolder row = holder(adapter);
        bind(adapter, row, 0);
        assertEquals("Victor Gumbo", rowText(row, R.id.batsman));
        // The strike rate is left blank instead of being worked out from missing figures.
        assertEquals("", rowText(row, R.id.batsman_sr));
    }

    @Test
    public void matchTabsShowSummaryScorecardCommentaryAndInfoWhichOpensTheSquads() {
        ActivityController<LiveCricketScoreDetailsActivity> screen = Robolectric.buildActivity(
                LiveCricketScoreDetailsActivity.class, matchIntent()).setup();
        Activity match = screen.get();

        // The summary tab is shown first, so the test only waits for its answer.
        waitFor("the summary", () -> text(match, R.id.live_innings_tv).equals("Zimbabwe 2nd Innings"));
        assertEquals("Carl Nyoni, 6", text(match, R.id.last_wicket_run_tv));
        String summaryBatsmen = texts(list(match, R.id.live_batsman_rv, 2));
        assertTrue(summaryBatsmen.contains("Victor Gumbo\n0\n"));
        // Summary rows show no dismissal text, so not even "not out" may appear.
        assertFalse(summaryBatsmen, summaryBatsmen.contains("out"));
        // 51 runs in 22 overs and 5 balls.
        assertTrue(texts(list(match, R.id.live_bowler_rv, 2)).contains("Kamrul Islam\n22.5\n7\n51\n4\n2.2\n"));
        assertTrue(texts(list(match, R.id.live_commentary_rv, 5)).contains("Islam to Gumbo, defended back to the bowler."));

        // The scorecard fills without its tab being tapped, so the test waits instead of clicking.
        waitFor("the scorecard", () -> text(match, R.id.team22Button).equals("Zimbabwe 2nd INNINGS"));
        assertEquals("Bangladesh 1st INNINGS", text(match, R.id.team1Button));
        assertEquals("312/10", text(match, R.id.bating1_wicket_run));
        assertEquals("176/10", text(match, R.id.bating4_wicket_run));
        String batsmen = texts(list(match, R.id.bating1team1_list, 11));
        assertTrue(batsmen, batsmen.contains("Rezaul Karim\nc Moyo b Nyoni\n87\n"));
        assertTrue(batsmen, batsmen.contains("Abu Taher\nnot out\n"));

        tab(match, R.id.cricket_scorecard_details_tabs, 2);
        assertTrue(texts(list(match, R.id.cricketCommentaryRV, 5)).contains("Taher to Nyoni, pushed to cover for a single."));

        tab(match, R.id.cricket_scorecard_details_tabs, 3);
        waitFor("the info", () -> text(match, R.id.homeTeamTV).equals("Bangladesh"));
        assertEquals("1st Test", text(match, R.id.matchTV));
        assertEquals("Zimbabwe tour of Bangladesh", text(match, R.id.series));
        assertEquals("Bangladesh won the toss and elected to bat", text(match, R.id.toss));
        assertEquals("Zahur Ahmed Chowdhury Stadium, Chattogram", text(match, R.id.venue));

        assertTrue(squad(match, R.id.homeTeamLayout, "Bangladesh").contains("Player: Rezaul Karim\n"));
        assertTrue(squad(match, R.id.awayTeamLayout, "Zimbabwe").contains("Player: Kudzai Ncube\n"));

        // Timer threads are counted before and after, so timers elsewhere in the JVM don't matter;
        // destroy must end exactly one.
        long timers = timerThreads();
        screen.pause().stop().destroy();
        waitFor("its refresh timer to end", () -> timerThreads() == timers - 1);
    }

    /** The extras a score row sends that name the match (CricketRecentScoreAdapter). */
    private static Intent matchIntent() {
        // The same extras a score row sends, so the screen loads match 40101 as if the row had
        // opened it.
        return new Intent(RuntimeEnvironment.getApplication(), LiveCricketScoreDetailsActivity.class)
                .putExtra("game_id", "40101").putExtra("home_team_name", "Bangladesh").putExtra("away_team_name", "Zimbabwe");
    }

    private static long timerThreads() {
        // java.util.Timer names its threads "Timer-" followed by a number.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).count();
    }

    /** Taps a team on the Info tab and returns the texts of the squad screen it opens. */
    private static String squad(Activity match, int team, String name) {
        match.findViewById(team).performClick();
        Intent opened = shadowOf(match).getNextStartedActivity();
        assertEquals(CricketSquadActivity.class.getName(), opened.getComponent().getClassName());
        Activity squad = Robolectric.buildActivity(CricketSquadActivity.class, opened).setup().get();
        assertEquals(name, text(squad, R.id.teamNameTV));
        return texts(list(squad, R.id.squadListRV, 11));
    }

    /** Taps the tab at this position in the TabLayout with this id. */
    static void tab(Activity activity, int tabs, int position) {
        // Idling first attaches the tabs; idling after the click runs the fragment change the tap
        // queued.
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) activity.findViewById(tabs)).getTabAt(position).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A view that isn't inflated yet reads as "", so waitFor can poll before a tab's layout
        // exists.
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The RecyclerView with this id once it holds the given number of rows, laid out. */
    static RecyclerView list(Activity activity, int id, int rows) {
        // The resource's entry name makes the timeout message readable.
        waitFor("list " + activity.getResources().getResourceEntryName(id), () -> {
            RecyclerView list = activity.findViewById(id);
            // The count must match exactly, so a list that is still partly loaded keeps the wait
            // going.
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        // A last idle lays out and binds the rows before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }
}
