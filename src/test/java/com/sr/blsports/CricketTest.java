package com.sr.blsports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.sr.blsports.view.activity.LiveCricketScoreDetailsActivity;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.fragment.cricket.CricketSquadActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The Score tab's cricket list and a match's screen with its four tabs and the squads. */
public class CricketTest extends AppTest {

    @Test
    public void scoreListShowsTheMatchAndARowOpensItWithItsHeader() {
        MainActivity main = launch();
        main.findViewById(R.id.navigation_score).performClick();
        RecyclerView list = list(main, R.id.cricketScoreRV, 1);
        String row = texts(list);
        assertTrue(row, row.contains("Zimbabwe tour of Bangladesh\n") && row.contains("312/10 & 205/6\n")
                && row.contains("Bangladesh won by 113 runs\n"));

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
    public void matchTabsShowSummaryScorecardCommentaryAndInfoWhichOpensTheSquads() {
        // The extras a score row sends that name the match (CricketRecentScoreAdapter).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveCricketScoreDetailsActivity.class)
                .putExtra("game_id", "40101").putExtra("home_team_name", "Bangladesh").putExtra("away_team_name", "Zimbabwe");
        Activity match = Robolectric.buildActivity(LiveCricketScoreDetailsActivity.class, intent).setup().get();

        waitFor("the summary", () -> text(match, R.id.live_innings_tv).equals("Zimbabwe 2nd Innings"));
        assertEquals("Carl Nyoni, 6", text(match, R.id.last_wicket_run_tv));
        String summaryBatsmen = texts(list(match, R.id.live_batsman_rv, 2));
        assertTrue(summaryBatsmen.contains("Victor Gumbo\n0\n"));
        assertFalse(summaryBatsmen, summaryBatsmen.contains("out"));
        assertTrue(texts(list(match, R.id.live_bowler_rv, 2)).contains("Kamrul Islam"));
        assertTrue(texts(list(match, R.id.live_commentary_rv, 5)).contains("Islam to Gumbo, defended back to the bowler."));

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
        shadowOf(Looper.getMainLooper()).idle();
        ((TabLayout) activity.findViewById(tabs)).getTabAt(position).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view == null ? "" : ((TextView) view).getText().toString();
    }

    /** The RecyclerView with this id once it holds the given number of rows, laid out. */
    static RecyclerView list(Activity activity, int id, int rows) {
        waitFor("list " + activity.getResources().getResourceEntryName(id), () -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }
}
