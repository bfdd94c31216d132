/*
 * Shows one team's squad for the current cricket match as a list. onCreate puts the "team" intent
 * extra in the heading and requests the match info for the game id kept in preferences. The
 * success callback parses the JSON with Gson, picks the home or away squad from the "squad" extra
 * and hands it to a CricketSquadAdapter.
 */
package com.sr.blsports.view.fragment.cricket;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sr.blsports.R;
import com.sr.blsports.adapter.CricketSquadAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.CricketMatchInfo;
import com.sr.blsports.model.MatchDetails;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class CricketSquadActivity extends AppCompatActivity {

    private TextView teamName;
    private RecyclerView squadListRV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_squad);
        // Throws if the activity's theme gives it no action bar; onSupportNavigateUp handles the
        // up arrow enabled here.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        teamName = findViewById(R.id.teamNameTV);
        squadListRV = findViewById(R.id.squadListRV);

        teamName.setText(getIntent().getStringExtra("team"));

        getCricketSquadData();
    }

    private void getCricketSquadData() {

        // The URL is the info prefix, the stored game id and the info suffix, joined in that
        // order.
        ApiRequest.getApiRequest(getApplicationContext(),
                StaticApi.CRICKET_INFO +
                CacheData.getPref(CacheData.CRICKET_GAME_ID, getApplicationContext()) +
                StaticApi.CRICKET_INFO_END,
                new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {
                        Log.e("CricketInfo: ", result);
                        CricketMatchInfo cricketMatchInfo = new Gson().fromJson(result, CricketMatchInfo.class);
                        // Only "home_team_squad" and "away_team_squad" fill the list; any other
                        // value leaves it empty.
                        if (getIntent().getStringExtra("squad").equals("home_team_squad"))
                            getCricketSquad(Collections.singletonList(cricketMatchInfo.getMatchDetails()));
                        else if (getIntent().getStringExtra("squad").equals("away_team_squad")) {
                            squadListRV.setLayoutManager(new LinearLayoutManager(
                                    getApplicationContext()));
                            squadListRV.setAdapter(new CricketSquadAdapter(
                                    getApplicationContext(),
                                    cricketMatchInfo.getMatchDetails().getAwayTeam().getTeamSquad()
                            ));
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Error", error.toString());
                    }
                });
    }

    /**
     * Reads only element 0, so callers pass a one-element list that holds the match details.
     */
    private void getCricketSquad(List<MatchDetails> matchDetails) {
        squadListRV.setLayoutManager(new LinearLayoutManager(
                getApplicationContext()));
        squadListRV.setAdapter(new CricketSquadAdapter(
                getApplicationContext(),
                matchDetails.get(0).getHomeTeam().getTeamSquad()
        ));
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the activity returns to the previous screen, and returning true marks the up
        // event as handled.
        finish();
        return true;
    }
}
