/*
 * Drives the football parts of the app: the Score tab's football list, the match screen a row
 * opens, and its Events and Line Up tabs. The adapter tests bind a single view holder to several
 * positions in turn, as RecyclerView does when it recycles rows. A value left over from an earlier
 * bind then shows up in a later one. The match fixtures are read from a JSONL file, one match per
 * line, and edited with org.json before Gson turns them into the adapter's model.
 */
package com.sr.blsports;

import static com.sr.blsports.CricketTest.list;
import static com.sr.blsports.CricketTest.tab;
import static com.sr.blsports.CricketTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sr.blsports.adapter.FootballKeyEventsAdapter;
import com.sr.blsports.adapter.FootballRecentScoreAdapter;
import com.sr.blsports.model.FootballMatchesModel;
import com.sr.blsports.model.RecentMatch;
import com.sr.blsports.view.activity.LiveFootballScoreDetailsActivity;
import com.sr.blsports.view.activity.MainActivity;
import com.sr.blsports.view.fragment.football.FootballEventsFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** The Score tab's football list and a match's Events and Line Up tabs. */
public class FootballTest extends AppTest {

    @Test
    public void scoreListShowsTheMatchesAndARowOpensTheMatch() {
        MainActivity main = launch();
        main.findViewById(R.id.navigation_score).performClick();
        tab(main, R.id.scoreTab, 1);
        RecyclerView list = list(main, R.id.footballScoreRV, 2);
        String rows = texts(list);
        assertTrue(rows, rows.contains("Bashundhara Kings\n") && rows.contains("Abahani Limited Dhaka\n")
                && rows.contains("Rahmatganj MFS\n"));

        // A tap is only recorded by Robolectric, not performed, so the test fetches the started
        // intent and builds the match screen from it by hand.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.footballRecentScoreLayout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveFootballScoreDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // Building from the recorded intent gives the match screen the same extras the row put in
        // it.
        Activity match = Robolectric.buildActivity(LiveFootballScoreDetailsActivity.class, opened).setup().get();
        assertEquals("Bangladesh Premier League", text(match, R.id.ftb_competition_name_tv));
        assertEquals("Bashundhara Kings", text(match, R.id.ftb_home_team_name_tv));
        assertEquals("2", text(match, R.id.ftb_home_team_score));
        assertEquals("Abahani Limited Dhaka", text(match, R.id.ftb_away_team_name_tv));
        assertEquals("1", text(match, R.id.ftb_away_team_score));
    }

    @Test
    public void aReusedScoreRowShowsNoAwaySideForAMatchWithOneTeam() throws Exception {
        String line = Files.readAllLines(Paths.get("stubs/portal/data/ftb-matches.jsonl")).get(0);
        JSONObject oneTeam = new JSONObject(line);
        // Removing index 1 leaves only the first team, the home side. The copy made next drops the
        // whole team list instead.
        oneTeam.getJSONObject("opta_match").getJSONArray("teams").remove(1);
        JSONObject noTeams = new JSONObject(line);
        noTeams.getJSONObject("opta_match").remove("teams");
        FootballRecentScoreAdapter adapter = new FootballRecentScoreAdapter(themed(), Arrays.asList(recent(line),
                recent(oneTeam.toString()), recent(noTeams.toString())));
        RecyclerView.ViewHolder row = holder(adapter);
        bind(adapter, row, 0);
        // The away flag image loads asynchronously. The test waits until position 0 has drawn one,
        // so the next bind shows whether that drawable is cleared.
        waitFor("the away flag", () -> ((ImageView) row.itemView.findViewById(R.id.ftb_away_team_flag)).getDrawable() != null);
        bind(adapter, row, 1);
        assertEquals("Bashundhara Kings", rowText(row, R.id.ftb_home_team_name_tv));
        // A match with one team shows a single space for the away name, not the name left from
        // position 0.
        assertEquals(" ", rowText(row, R.id.ftb_away_team_name_tv));
        assertNull(((ImageView) row.itemView.findViewById(R.id.ftb_away_team_flag)).getDrawable());
        // A tap on a match without a team list opens nothing.
        bind(adapter, row, 2).findViewById(R.id.footballRecentScoreLayout).performClick();
        // Nothing is recorded as started, so the row ignored the tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aReusedEventRowShowsNoCardForAGoal() {
        // Position 0 is a yellow card for a foul in minute 34. Position 1 is a goal in minute 23
        // with an assist and no card.
        FootballKeyEventsAdapter adapter = new FootballKeyEventsAdapter(themed(), Arrays.asList(
                new FootballMatchesModel("Mehedi Mia", "Foul", "34", "", "Yellow"),
                new FootballMatchesModel("Marcos Viana", "", "23", "Rabiul Islam", "")));
        RecyclerView.ViewHolder row = holder(adapter);
        assertNotNull(((ImageView) bind(adapter, row, 0).findViewById(R.id.eventsImageIV)).getDrawable());
        // Rebinding the same holder to the goal must drop the card drawable set for position 0.
        assertNull(((ImageView) bind(adapter, row, 1).findViewById(R.id.eventsImageIV)).getDrawable());
        assertEquals("Assist: Rabiul Islam", rowText(row, R.id.reasonNameTV));
    }

    @Test
    public void eventsShowGoalsAndCardsAndLineUpShowsThePlayers() {
        // Opens the match directly by its id, without going through the score list.
        Activity match = open("90001");
        String home = texts(list(match, R.id.homeTeamEventsRV, 3));
        assertTrue(home, home.contains("23' Marcos Viana\nAssist: Rabiul Islam\n") && home.contains("34' Mehedi Mia\nFoul\n"));
        // The pager recreates a tab's view when it brings it back; the events are not listed twice.
        FragmentManager fragments = ((FragmentActivity) match).getSupportFragmentManager();
        Fragment events = fragments.getFragments().stream()
                .filter(fragment -> fragment instanceof FootballEventsFragment).findFirst().get();
        // Detaching and re-attaching destroys and rebuilds the fragment's view while keeping the
        // fragment itself. This is the case in which duplicate event rows could appear.
        fragments.beginTransaction().detach(events).commitNow();
        fragments.beginTransaction().attach(events).commitNow();
        assertTrue(texts(list(match, R.id.homeTeamEventsRV, 3)).contains("23' Marcos Viana\n"));
        String away = texts(list(match, R.id.awayTeamEventsRV, 3));
        assertTrue(away, away.contains("56' Ricardo Pires\n") && away.contains("88' Rimon Hossain\nSerious foul play\n"));
        assertEquals("Bashundhara Kings", text(match, R.id.homeTeamEventsTV));

        // Switches the match screen to the Line Up tab, the tab at index 1.
        tab(match, R.id.football_scorecard_details_tabs, 1);
        assertTrue(texts(list(match, R.id.homeTeamLineUpRV, 11)).contains("Jersey No: 1\nPlayer: Rashed Hossain\nPosition: Goalkeeper\n"));
        assertTrue(texts(list(match, R.id.awayTeamLineUpRV, 11)).contains("Jersey No: 22\nPlayer: Shahin Alam\nPosition: Goalkeeper\n"));
        assertEquals("Abahani Limited Dhaka", text(match, R.id.awayTeamLineUpTV));
    }

    @Test
    public void aSideWithoutGoalsOrCardsListsOnlyWhatItHas() {
        // In match 90002 the stand-in sends "" for the home goals and the away cards.
        Activity match = open("90002");
        // Each side lists only the one event it has, so an empty field adds no row.
        assertEquals("45' Jahid Iqbal\nHandball\n", texts(list(match, R.id.homeTeamEventsRV, 1)));
        assertEquals("67' Kwame Boateng\nAssist: \n", texts(list(match, R.id.awayTeamEventsRV, 1)));
    }

    /**
     * Maps one JSON match into the RecentMatch model that FootballRecentScoreAdapter takes.
     */
    private static RecentMatch recent(String json) {
        return new Gson().fromJson(json, RecentMatch.class);
    }

    /** The match screen as a score row opens it, by the extras that name the match (FootballRecentScoreAdapter). */
    private static Activity open(String matchId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFootballScoreDetailsActivity.class)
                .putExtra("opta_match_id", matchId);
        return Robolectric.buildActivity(LiveFootballScoreDetailsActivity.class, intent).setup().get();
    }
}
