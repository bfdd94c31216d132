/*
 * Shows the header of one football match above a tab pager of score card pages. When the intent
 * carries a match id and does not come from a notification, the id is saved to the default
 * preferences, two tab entries are blanked and the header is filled from intent extras. Otherwise
 * the match id read through CacheData is used to fetch goal details from the server, and the reply
 * fills in the names, flags and goal counts. onCreate must bind the views and get the preferences
 * before getDataFromIntent runs, because that method writes into both. Back and up both open
 * MainActivity when the screen came from a notification, and otherwise just close it.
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
import com.sr.blsports.R;
import com.sr.blsports.adapter.FootballScoreCardTabAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveFootballScoreDetailsActivity extends AppCompatActivity {

    /**
     * Default shared preferences, assigned in onCreate just before getDataFromIntent uses them to
     * store the match id.
     */
    private SharedPreferences preferences;
    private ViewPager football_scorecard_details_viewpager;
    private TabLayout football_scorecard_details_tabs;
    private ImageView ftb_home_team_flag, ftb_away_team_flag;
    private TextView ftb_home_team_name_tv, ftb_away_team_name_tv, ftb_competition_name_tv, details_date_tv,
            ftb_home_team_score, ftb_away_team_score;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_football_score_details);
        // Back
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Store the match id when opened from a notification
        // noinspection ConstantConditions
        if (getIntent().getExtras().containsKey(CacheData.FOOTBALL_OPTA_MATCH_ID)
                && getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            // Only the notification path writes the id here, and loadKeyEventsDataFromServer reads
            // it back through CacheData.getPref to build its request URL.
            CacheData.setPref(CacheData.FOOTBALL_OPTA_MATCH_ID, getIntent().getExtras().getString(CacheData.FOOTBALL_OPTA_MATCH_ID),
                    getApplicationContext());
        }
        // Views are bound first because getDataFromIntent and the server callback set their text
        // and images.
        initViews();
        // A NullPointerException from the preferences, the intent or the tab setup is only logged,
        // so the screen stays open with whatever was set so far.
        try {
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            getDataFromIntent();
            footballTabImplement();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    /**
     * Attaches the score card adapter to the ViewPager and links the TabLayout to it, so the tabs
     * are built from that adapter's pages.
     */
    private void footballTabImplement() {
        FootballScoreCardTabAdapter football_matches_pager_adapter =
                new FootballScoreCardTabAdapter(getSupportFragmentManager(), this);
        football_scorecard_details_viewpager.setAdapter(football_matches_pager_adapter);
        // Stops the pager's state from being saved and restored as part of its parent's view
        // hierarchy state.
        football_scorecard_details_viewpager.setSaveFromParentEnabled(false);
        // Posting runs the tab-to-pager link as a later message on the UI thread, after the rest
        // of onCreate has finished.
        football_scorecard_details_tabs.post(() -> football_scorecard_details_tabs.setupWithViewPager(football_scorecard_details_viewpager));
    }

    /**
     * Picks one of two ways to fill the header: from extras for an in-app launch, or from a server
     * fetch otherwise. With no extras at all, neither runs and the header keeps its layout
     * defaults.
     */
    private void getDataFromIntent() {
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey(CacheData.FOOTBALL_OPTA_MATCH_ID)
                    && !getIntent().getExtras().containsKey(CacheData.FROM_NOTIFICATION)) {
                // Three separate edits: the match id is stored, and the two tab entries are set to
                // "".
                preferences.edit().putString(CacheData.FOOTBALL_OPTA_MATCH_ID, getIntent().getExtras().getString(CacheData.FOOTBALL_OPTA_MATCH_ID)).apply();
                preferences.edit().putString(CacheData.FOOTBALL_MATCHES_DETAILS_TAB, "").apply();
                preferences.edit().putString(CacheData.FOOTBALL_MATCHES_TAB, "").apply();
                ftb_competition_name_tv.setText(getIntent().getStringExtra("competition_name"));
                ftb_home_team_name_tv.setText(getIntent().getStringExtra("home_team_name"));
                ftb_away_team_name_tv.setText(getIntent().getStringExtra("away_team_name"));
                ftb_home_team_score.setText(getIntent().getStringExtra("home_team_score"));
                ftb_away_team_score.setText(getIntent().getStringExtra("away_team_score"));
                details_date_tv.setText(getIntent().getStringExtra("match_date"));
                // The flag extra is appended to the image base URL, and ic_football is the
                // placeholder passed for the view.
                CacheData.setImage(StaticApi.IMAGE_URL + getIntent().getStringExtra("home_team_flag"), ftb_home_team_flag, R.drawable.ic_football, getApplicationContext());
                CacheData.setImage(StaticApi.IMAGE_URL + getIntent().getStringExtra("away_team_flag"), ftb_away_team_flag, R.drawable.ic_football, getApplicationContext());
            } else {
                // Reached when the extras lack the match id or carry FROM_NOTIFICATION.
                loadKeyEventsDataFromServer();
            }
        }
    }

    /**
     * Builds the request URL from the goal-details prefix, the stored match id and the suffix,
     * then fills the header from the JSON reply.
     */
    private void loadKeyEventsDataFromServer() {
        ApiRequest.getApiRequest(getApplicationContext(),
                StaticApi.FOOTBALL_GOAL_DETAILS + CacheData.getPref(CacheData.FOOTBALL_OPTA_MATCH_ID, getApplicationContext()) + StaticApi.GOAL_DETAILS_END,
                new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {
                        try {
                            JSONObject jsonObject = new JSONObject(String.valueOf(result));
                            // The body is used only when it has a non-null "success" value;
                            // otherwise nothing on screen changes.
                            if (!jsonObject.isNull("success")) {
                                JSONObject match_goals_data = jsonObject.getJSONObject("match_goals_data");
                                ftb_home_team_name_tv.setText(match_goals_data.getString("home_team_name"));
                                ftb_away_team_name_tv.setText(match_goals_data.getString("away_team_name"));
                                CacheData.setImage(StaticApi.IMAGE_URL + match_goals_data.getString("home_team_flag"), ftb_home_team_flag, R.drawable.ic_football, getApplicationContext());
                                CacheData.setImage(StaticApi.IMAGE_URL + match_goals_data.getString("away_team_flag"), ftb_away_team_flag, R.drawable.ic_football, getApplicationContext());

                                //home team score (number of goals)
                                if (!match_goals_data.getString("home_goals").equals("")) {
                                    // An empty string in home_goals skips the update, since
                                    // getJSONArray would throw on it; otherwise the score is the
                                    // number of goal entries, so three entries show "3".
                                    JSONArray home_goals = match_goals_data.getJSONArray("home_goals");
                                    if (home_goals != null) ftb_home_team_score.setText(String.valueOf(home_goals.length()));
                                    else ftb_home_team_score.setText("");
                                }
                                //away team score (number of goals)
                                if (!match_goals_data.getString("away_goals").equals("")) {
                                    // The same rule applies to the away side.
                                    JSONArray away_goals = match_goals_data.getJSONArray("away_goals");
                                    if (away_goals != null) ftb_away_team_score.setText(String.valueOf(away_goals.length()));
                                    else ftb_away_team_score.setText("");
                                }

                                // This reply fills no competition or date, so those two fields are
                                // blanked.
                                ftb_competition_name_tv.setText("");
                                details_date_tv.setText("");
                                // The stored match id is reset to "" once the details are shown.
                                CacheData.setPref(CacheData.FOOTBALL_OPTA_MATCH_ID, "", getApplicationContext());
                            }
                        } catch (JSONException e) {
                            // A malformed body or a missing key is logged, and fields already set
                            // stay as they are.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    /**
     * Binds every view the header and tabs use, so it must run after setContentView.
     */
    private void initViews() {
        football_scorecard_details_tabs = findViewById(R.id.football_scorecard_details_tabs);
        football_scorecard_details_viewpager = findViewById(R.id.football_scorecard_details_viewpager);
        ftb_competition_name_tv = findViewById(R.id.ftb_competition_name_tv);
        details_date_tv = findViewById(R.id.details_date_tv);
        ftb_home_team_name_tv = findViewById(R.id.ftb_home_team_name_tv);
        ftb_away_team_name_tv = findViewById(R.id.ftb_away_team_name_tv);
        ftb_home_team_score = findViewById(R.id.ftb_home_team_score);
        ftb_away_team_score = findViewById(R.id.ftb_away_team_score);
        ftb_home_team_flag = findViewById(R.id.ftb_home_team_flag);
        ftb_away_team_flag = findViewById(R.id.ftb_away_team_flag);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back
        if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            // From a notification, MainActivity is started and finishAffinity closes this activity
            // together with the ones below it in its task that share its affinity; otherwise
            // finish returns to the caller.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        } else {
            finish();
        }
        // Returning true marks the up action as handled.
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back
        if (getIntent().hasExtra(CacheData.FROM_NOTIFICATION)) {
            // Uses the same routing as onSupportNavigateUp, so the system back key and the toolbar
            // up arrow behave alike.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finishAffinity();
        } else {
            finish();
        }
    }
}
