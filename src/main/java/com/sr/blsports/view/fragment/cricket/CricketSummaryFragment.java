/*
 * Shows the live state of the current cricket match: the innings heading, the last wicket, the
 * batting and bowling scorecards and the ball commentary. onViewCreated first finds the views,
 * then sends two independent requests keyed by the game id kept in preferences. The summary answer
 * is read field by field with org.json and fills two lists that back the batsman and bowler
 * adapters. The commentary answer is parsed with Gson and handed to getLiveCommentary. The context
 * field set in onAttach is used for the preference lookups, the adapters and the toast.
 */
package com.sr.blsports.view.fragment.cricket;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sr.blsports.R;
import com.sr.blsports.adapter.LiveBatsmanSummaryAdapter;
import com.sr.blsports.adapter.LiveBowlerSummaryAdapter;
import com.sr.blsports.adapter.LiveCommentaryAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.Commentary;
import com.sr.blsports.model.CricketBatsmanModel;
import com.sr.blsports.model.CricketBowlerModel;
import com.sr.blsports.model.MatchCommentary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CricketSummaryFragment extends Fragment {

    private TextView innings, last_wicket_run;
    /**
     * Set in onAttach before any request is made, and shared by both callbacks.
     */
    private Context context;
    private RecyclerView live_batsman_rv, live_bowler_rv, live_commentary_rv;
    private View view;
    private String run;

    private SharedPreferences preferences;
    /**
     * Recreated in initLiveSummary before each request, so rows from an earlier load are not
     * carried over.
     */
    private List<CricketBatsmanModel> cricketBatsmanModelList;
    private List<CricketBowlerModel> cricketBowlerModelList;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stores the inflated layout in the view field while returning it; onViewCreated stores
        // the same view again.
        return view = inflater.inflate(R.layout.fragment_cricket_live_summary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;

        // initView must run before the requests, so that the callbacks find the text views and the
        // batsman and bowler lists already set.
        initView();

        initLiveSummary();

        initLiveCommentary();
    }

    private void initLiveSummary() {

        cricketBatsmanModelList = new ArrayList<>();

        cricketBowlerModelList = new ArrayList<>();

        // The URL is the summary prefix, the stored game id and the summary suffix.
        ApiRequest.getApiRequest(getContext(),
                StaticApi.CRICKET_LIVE_SUMMARY +
                        CacheData.getPref(CacheData.CRICKET_GAME_ID, context) +
                        StaticApi.CRICKET_LIVE_SUMMARY_END,
                new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {

                        try {

                            JSONObject jsonObject = new JSONObject(String.valueOf(result));

                            // isNull is true when "success" is missing or JSON null; only in that
                            // case is the toast shown in place of the summary.
                            if (!jsonObject.isNull("success")) {

                                JSONObject liveMatchData = jsonObject.getJSONObject("cric_live_match_data");
                                JSONObject battingTeamData = liveMatchData.getJSONObject("bating_team");
                                JSONObject bowlingTeamData = liveMatchData.getJSONObject("bowling_team");

                                // getString turns an object into its JSON text, which is never
                                // empty, so the details are skipped only when the server sends an
                                // empty string in their place; the last wicket line then keeps its
                                // earlier text.
                                if (!liveMatchData.getString("last_wicket_details").equals("")) {
                                    JSONObject lastWicket = liveMatchData.getJSONObject("last_wicket_details");

                                    if (!lastWicket.equals("")) {

                                        // The server may send the runs as a literal "null"
                                        if (lastWicket.getString("runs").contains("null")) {
                                            run = "0";
                                        } else {
                                            run = lastWicket.getString("runs");
                                        }

                                        // Shown as the player name, a comma and the runs; for
                                        // example, a batsman out for 45 reads as the name followed
                                        // by ", 45".
                                        last_wicket_run.setText(lastWicket.getString("player_name") + ", " + run);
                                    }
                                }


                                // Game type "1" gets a numbered innings; every other type shows
                                // the batting team name followed by " Innings".
                                if (liveMatchData.getString("game_type_id").equals("1")) {

                                    // get returns the raw value, so only the strings "1" to "4"
                                    // match. Innings 1 and 2 both read "1st Innings" and 3 and 4
                                    // both read "2nd Innings". Any other value, or a number
                                    // instead of a string, leaves the heading unchanged.
                                    if (liveMatchData.get("live_innings").equals("1")) {
                                        innings.setText(battingTeamData.getString("team_name") + " 1st Innings");
                                    } else if (liveMatchData.get("live_innings").equals("2")) {
                                        innings.setText(battingTeamData.getString("team_name") + " 1st Innings");
                                    } else if (liveMatchData.get("live_innings").equals("3")) {
                                        innings.setText(battingTeamData.getString("team_name") + " 2nd Innings");
                                    } else if (liveMatchData.get("live_innings").equals("4")) {
                                        innings.setText(battingTeamData.getString("team_name") + " 2nd Innings");
                                    }

                                } else {
                                    innings.setText(battingTeamData.getString("team_name") + " Innings");
                                }

                                // Each scorecard entry becomes one CricketBatsmanModel built from
                                // six strings: id, name, runs, balls, fours and sixes. A missing
                                // field throws, and the rest of the update is dropped.
                                JSONArray batsmanArray = battingTeamData.getJSONArray("batting_scorecard");

                                for (int i = 0; i < batsmanArray.length(); i++) {
                                    JSONObject batsmanObject = batsmanArray.getJSONObject(i);

                                    cricketBatsmanModelList.add(new CricketBatsmanModel(
                                            batsmanObject.getString("batsman_id"),
                                            batsmanObject.getString("batsman_name"),
                                            batsmanObject.getString("runs_scored"),
                                            batsmanObject.getString("balls_faced"),
                                            batsmanObject.getString("fours_scored"),
                                            batsmanObject.getString("sixes_scored")
                                    ));
                                }

                                // The adapter is set once, after the loop, so it receives the full
                                // list.
                                live_batsman_rv.setLayoutManager(new LinearLayoutManager(context));
                                live_batsman_rv.setAdapter(new LiveBatsmanSummaryAdapter(context, cricketBatsmanModelList));

                                // Bowlers are read the same way from the bowling team: id, name,
                                // overs, maidens, runs conceded and wickets.
                                JSONArray bowlerArray = bowlingTeamData.getJSONArray("bowling_scorecard");

                                for (int i = 0; i < bowlerArray.length(); i++) {
                                    JSONObject bowlerObject = bowlerArray.getJSONObject(i);

                                    cricketBowlerModelList.add(new CricketBowlerModel(
                                            bowlerObject.getString("bowler_id"),
                                            bowlerObject.getString("bowler_name"),
                                            bowlerObject.getString("overs_bowled"),
                                            bowlerObject.getString("maidens_bowled"),
                                            bowlerObject.getString("runs_conceded"),
                                            bowlerObject.getString("wickets_taken")
                                    ));
                                }

                                live_bowler_rv.setLayoutManager(new LinearLayoutManager(context));
                                live_bowler_rv.setAdapter(new LiveBowlerSummaryAdapter(context, cricketBowlerModelList));

                            } else {
                                Toast.makeText(context, "Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                            }

                        } catch (JSONException e) {
                            // Any missing or malformed field ends up here, and views updated
                            // before the failure keep their new values.
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.e("Error: ", error.toString());

                    }
                });
    }

    /**
     * The commentary list is not looked up here; getLiveCommentary finds it when data arrives.
     */
    private void initView() {
        innings = view.findViewById(R.id.live_innings_tv);
        last_wicket_run = view.findViewById(R.id.last_wicket_run_tv);
        live_batsman_rv = view.findViewById(R.id.live_batsman_rv);
        live_bowler_rv = view.findViewById(R.id.live_bowler_rv);
    }

    private void initLiveCommentary() {

        ApiRequest.getApiRequest(getContext(),
                StaticApi.CRICKET_COMMENTARY +
                        CacheData.getPref(CacheData.CRICKET_GAME_ID, context) +
                        StaticApi.CRICKET_COMMENTARY_END,
                new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {

                        Commentary liveCommentaryModel = new Gson().fromJson(result, Commentary.class);

                        // The parsed commentary is wrapped in a one-element list, and
                        // getLiveCommentary reads element 0. An answer without one, as before
                        // the match starts, leaves the list as it is.
                        if (liveCommentaryModel != null && liveCommentaryModel.getMatchCommentary() != null) {
                            getLiveCommentary(Collections.singletonList(liveCommentaryModel.getMatchCommentary()));
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                        Log.e("Error: ", error.toString());

                    }
                });

    }

    /**
     * Uses only the commentary entries of element 0; setHasFixedSize tells the list that its own
     * size does not change with its contents.
     */
    private void getLiveCommentary(List<MatchCommentary> matchCommentary) {
        live_commentary_rv = view.findViewById(R.id.live_commentary_rv);
        live_commentary_rv.setHasFixedSize(true);
        live_commentary_rv.setLayoutManager(new LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false));
        live_commentary_rv.setAdapter(new LiveCommentaryAdapter(
                context,
                matchCommentary.get(0).getCommentaryData()
        ));
    }

    @Override
    public void onAttach(Context context) {
        // Stores the host context before calling super; the preference lookups, adapters and toast
        // use this field.
        this.context = context;
        super.onAttach(context);
    }
}
