package com.sr.blsports;

import static com.sr.blsports.CricketTest.list;
import static com.sr.blsports.CricketTest.tab;
import static com.sr.blsports.CricketTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.sr.blsports.view.activity.LiveFootballScoreDetailsActivity;
import com.sr.blsports.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.footballRecentScoreLayout).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(LiveFootballScoreDetailsActivity.class.getName(), opened.getComponent().getClassName());
        Activity match = Robolectric.buildActivity(LiveFootballScoreDetailsActivity.class, opened).setup().get();
        assertEquals("Bangladesh Premier League", text(match, R.id.ftb_competition_name_tv));
        assertEquals("Bashundhara Kings", text(match, R.id.ftb_home_team_name_tv));
        assertEquals("2", text(match, R.id.ftb_home_team_score));
        assertEquals("Abahani Limited Dhaka", text(match, R.id.ftb_away_team_name_tv));
        assertEquals("1", text(match, R.id.ftb_away_team_score));
    }

    @Test
    public void eventsShowGoalsAndCardsAndLineUpShowsThePlayers() {
        Activity match = open("90001");
        String home = texts(list(match, R.id.homeTeamEventsRV, 3));
        assertTrue(home, home.contains("23' Marcos Viana\nAssist: Rabiul Islam\n") && home.contains("34' Mehedi Mia\nFoul\n"));
        String away = texts(list(match, R.id.awayTeamEventsRV, 3));
        assertTrue(away, away.contains("56' Ricardo Pires\n") && away.contains("88' Rimon Hossain\nSerious foul play\n"));
        assertEquals("Bashundhara Kings", text(match, R.id.homeTeamEventsTV));

        tab(match, R.id.football_scorecard_details_tabs, 1);
        assertTrue(texts(list(match, R.id.homeTeamLineUpRV, 11)).contains("Jersey No: 1\nPlayer: Rashed Hossain\nPosition: Goalkeeper\n"));
        assertTrue(texts(list(match, R.id.awayTeamLineUpRV, 11)).contains("Jersey No: 22\nPlayer: Shahin Alam\nPosition: Goalkeeper\n"));
        assertEquals("Abahani Limited Dhaka", text(match, R.id.awayTeamLineUpTV));
    }

    @Test
    public void aSideWithoutGoalsOrCardsListsOnlyWhatItHas() {
        // In match 90002 the stand-in sends "" for the home goals and the away cards.
        Activity match = open("90002");
        assertEquals("45' Jahid Iqbal\nHandball\n", texts(list(match, R.id.homeTeamEventsRV, 1)));
        assertEquals("67' Kwame Boateng\nAssist: \n", texts(list(match, R.id.awayTeamEventsRV, 1)));
    }

    /** The match screen as a score row opens it, by the extras that name the match (FootballRecentScoreAdapter). */
    private static Activity open(String matchId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveFootballScoreDetailsActivity.class)
                .putExtra("opta_match_id", matchId);
        return Robolectric.buildActivity(LiveFootballScoreDetailsActivity.class, intent).setup().get();
    }
}
