/*
 * Shows one cricket match's header (team names, flags, runs, overs and result) above a tabbed
 * scorecard pager. A launch from a list carries all header values in intent extras. A launch with
 * only a game id, or from a notification, fetches the header from the score-card API and fills it
 * from the JSON reply. The game id is stored in preferences before the tabs are built, and cleared
 * through CacheData once an API reply is parsed. A timer is started with the tabs and cancelled in
 * onDestroy. Back and Up go to MainActivity when the screen was opened from a notification.
 */
package com.sr.blsports.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.VolleyError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.sr.blsports.R;
import com.sr.blsports.adapter.CricketScoreCardTabAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.AwayTeam;
import com.sr.blsports.model.CricMatchInfoResponse;
import com.sr.blsports.model.HomeTeam;

import java.util.Timer;
import java.util.TimerTask;

public class LiveCricketScoreDetailsActivity extends AppCompatActivity {

    private ImageView details_home_team_flag, details_away_team_flag;
    private TextView details_home_team_name_tv, details_away_team_name_tv, details_home_team_run_tv, details_away_team_run_tv, details_home_team_overs_tv, details_away_team_overs_tv, show_match_result_tv;
    private TabLayout cricket_scorecard_details_tabs;
    private ViewPager cricket_scorecard_details_viewpager;

    /**
     * Score text is built per reply as runs/wickets. Because these are fields, a reply whose team
     * has no innings leaves the previous value shown, which is the empty string on first load.
     */
    private String home_team_run = "", away_team_run = "";
    private SharedPreferences preferences;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_score_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Notification launches store the game id through CacheData here; other launches store it
        // in getDataFromIntent.
        if (getIntent().getExtras().containsKey(CacheData.CRICKET_GAME_ID) && getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            CacheData.setPref(CacheData.CRICKET_GAME_ID, getIntent().getExtras().getString(CacheData.CRICKET_GAME_ID), getApplicationContext());
        }

        initView();
        // Preference lookup, intent reading and tab setup share one try block. A
        // NullPointerException in an earlier step skips the later ones, so no tabs are built if
        // reading the intent throws.
        try {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            getDataFromIntent();
            tabImplement();

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The refresh timer's thread ends with the screen.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    private void tabImplement() {
        CricketScoreCardTabAdapter adapter = new CricketScoreCardTabAdapter(getSupportFragmentManager(), this);
        cricket_scorecard_details_viewpager.setAdapter(adapter);
        // The pager does not save or restore its own state with the activity, so after recreation
        // it starts fresh from the adapter.
        cricket_scorecard_details_viewpager.setSaveFromParentEnabled(false);
        // Tab setup is posted to the tab layout's queue, so it runs after the current UI-thread
        // work.
        cricket_scorecard_details_tabs.post(() -> cricket_scorecard_details_tabs.setupWithViewPager(cricket_scorecard_details_viewpager));
        MatchScoreAutoRefreshTask uiUpdaterTask = new MatchScoreAutoRefreshTask();
        uiUpdaterTask.cancel();
        timer = new Timer();
        // The first run comes after 1000 ms, then every 50000 ms measured from the scheduled start
        // times, on the timer's own background thread.
        timer.scheduleAtFixedRate(new MatchScoreAutoRefreshTask(), 1000, 50000);
    }

    /**
     * Takes one of two paths. A game id without the notification flag means the header comes from
     * extras. Anything else fetches it from the API.
     */
    private void getDataFromIntent() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(CacheData.CRICKET_GAME_ID) && !getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {

                // The game id is saved, and the two cached tab strings are reset to empty for the
                // new match.
                preferences.edit().putString(CacheData.CRICKET_GAME_ID, getIntent().getExtras().getString(CacheData.CRICKET_GAME_ID)).apply();
                preferences.edit().putString(CacheData.CRICKET_MATCHES_DETAILS_TAB, "").apply();
                preferences.edit().putString(CacheData.CRICKET_MATCHES_TAB, "").apply();

                details_home_team_name_tv.setText(getIntent().getStringExtra("home_team_name"));
                details_away_team_name_tv.setText(getIntent().getStringExtra("away_team_name"));
                CacheData.setImage(StaticApi.IMAGE_URL + getIntent().getStringExtra("home_team_flag"), details_home_team_flag, R.drawable.ic_cricket, getApplicationContext());
                CacheData.setImage(StaticApi.IMAGE_URL + getIntent().getStringExtra("away_team_flag"), details_away_team_flag, R.drawable.ic_cricket, getApplicationContext());

                details_home_team_run_tv.setText(getIntent().getStringExtra("home_team_run"));
                details_away_team_run_tv.setText(getIntent().getStringExtra("away_team_run"));

                details_home_team_overs_tv.setText(getIntent().getStringExtra("home_team_overs"));
                details_away_team_overs_tv.setText(getIntent().getStringExtra("away_team_overs"));

                show_match_result_tv.setText(getIntent().getStringExtra("result"));
            } else {
                getMatchInfo();
            }
        }
    }

    private void getMatchInfo() {

        // The request URL is CRICKET_SCORE_CARD + the game id extra + CRICKET_SCORE_CARD_END.
        ApiRequest.getApiRequest(LiveCricketScoreDetailsActivity.this, (StaticApi.CRICKET_SCORE_CARD + getIntent().getStringExtra(CacheData.CRICKET_GAME_ID) + StaticApi.CRICKET_SCORE_CARD_END), new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result) {
                try {
                    CricMatchInfoResponse cricketResponse = new Gson().fromJson(result, CricMatchInfoResponse.class);

                    // Only a reply with a non-null success field updates the header. Any exception
                    // while reading it, including a null match-details object, is caught below and
                    // leaves the views set so far in place.
                    if (cricketResponse.getSuccess() != null) {

                        show_match_result_tv.setText(cricketResponse.getMatchDetails().getResult());

                        if (cricketResponse.getMatchDetails().getHomeTeam() != null) {
                            HomeTeam homeTeam = cricketResponse.getMatchDetails().getHomeTeam();

                            details_home_team_name_tv.setText(homeTeam.getTeamName());
                            CacheData.setImage(StaticApi.IMAGE_URL + homeTeam.getTeamFlag(), details_home_team_flag, R.drawable.ic_cricket, getApplicationContext());

                            if (homeTeam.getInnings() != null) {
                                if (homeTeam.getInnings().size() > 0) {
                                    // Example: innings [250 runs, 8 wickets, 50 overs] and [120,
                                    // 3, 20.4] give "250/8 & 120/3" and "20.4 overs". One innings
                                    // shows only the first. The second is added only when there
                                    // are exactly two.
                                    home_team_run = homeTeam.getInnings().get(0).getInningsTotalRuns() + "/" + homeTeam.getInnings().get(0).getInningsTotalWickets();
                                    details_home_team_overs_tv.setText(homeTeam.getInnings().get(0).getInningsTotalOvers() + " overs");

                                }

                                if (homeTeam.getInnings().size() == 2) {
                                    home_team_run += (" & " + homeTeam.getInnings().get(1).getInningsTotalRuns() + "/" + homeTeam.getInnings().get(1).getInningsTotalWickets());
                                    details_home_team_overs_tv.setText(homeTeam.getInnings().get(1).getInningsTotalOvers() + " overs");
                                }
                            }

                            details_home_team_run_tv.setText(home_team_run);
                        }


                        // The away team follows the same innings rules as the home team.
                        if (cricketResponse.getMatchDetails().getAwayTeam() != null) {
                            AwayTeam awayTeam = cricketResponse.getMatchDetails().getAwayTeam();

                            details_away_team_name_tv.setText(awayTeam.getTeamName());
                            CacheData.setImage(StaticApi.IMAGE_URL + awayTeam.getTeamFlag(), details_away_team_flag, R.drawable.ic_cricket, getApplicationContext());

                            if (awayTeam.getInnings() != null) {

                                if (awayTeam.getInnings().size() > 0) {

                                    away_team_run = awayTeam.getInnings().get(0).getInningsTotalRuns() + "/" + awayTeam.getInnings().get(0).getInningsTotalWickets();
                                    details_away_team_overs_tv.setText(awayTeam.getInnings().get(0).getInningsTotalOvers() + " overs");
                                }

                                if (awayTeam.getInnings().size() == 2) {
                                    away_team_run += (" & " + awayTeam.getInnings().get(1).getInningsTotalRuns() + "/" + awayTeam.getInnings().get(1).getInningsTotalWickets());
                                    details_away_team_overs_tv.setText(awayTeam.getInnings().get(1).getInningsTotalOvers() + " overs");
                                }

                            }

                            details_away_team_run_tv.setText(away_team_run);

                        }
                        // The stored game id is cleared only after a reply with a success field is
                        // read through to here.
                        CacheData.setPref(CacheData.CRICKET_GAME_ID, "", getApplicationContext());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(VolleyError result) {

            }
        });
    }

    private class MatchScoreAutoRefreshTask extends TimerTask {
        @Override
        public void run() {
            try {
                runOnUiThread(() -> {
                });
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Must run before getDataFromIntent and tabImplement, which use every view bound here.
     */
    private void initView() {

        details_home_team_flag = findViewById(R.id.details_home_team_flag);
        details_away_team_flag = findViewById(R.id.details_away_team_flag);

        details_home_team_name_tv = findViewById(R.id.details_home_team_name_tv);
        details_away_team_name_tv = findViewById(R.id.details_away_team_name_tv);

        details_home_team_run_tv = findViewById(R.id.details_home_team_run_tv);
        details_away_team_run_tv = findViewById(R.id.details_away_team_run_tv);

        details_home_team_overs_tv = findViewById(R.id.details_home_team_overs_tv);
        details_away_team_overs_tv = findViewById(R.id.details_away_team_overs_tv);

        show_match_result_tv = findViewById(R.id.show_match_result_tv);

        cricket_scorecard_details_tabs = findViewById(R.id.cricket_scorecard_details_tabs);
        cricket_scorecard_details_viewpager = findViewById(R.id.cricket_scorecard_details_viewpager);
    }

    @Override
    public boolean onSupportNavigateUp() {
        if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        } else {
            finish();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        } else {
            finish();
        }
    }

}
