/*
 * Shows a cricket match scorecard built from one JSON response, fetched for the game id saved in
 * preferences. The home team's first two innings fill the team1 and team12 sections, and the away
 * team's fill the team2 and team22 sections; each section gets a batting list and a bowling list.
 * onAttach stores the context, onCreateView inflates the layout, and onViewCreated binds every
 * view and wires the collapse buttons before the request starts, so the response callback always
 * finds its fields set. Each innings slot has its own pair of model lists, and each list is handed
 * to a new adapter once it is filled.
 */
package com.sr.blsports.view.fragment.cricket;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.sr.blsports.R;
import com.sr.blsports.adapter.LiveBatsmanSummaryAdapter;
import com.sr.blsports.adapter.LiveBowlerSummaryAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.CricketBatsmanModel;
import com.sr.blsports.model.CricketBowlerModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CricketScoreCardSummaryFragment extends Fragment{
    /**
     * Set in onAttach and used for the request, the preference lookup, the toast, the layout
     * managers and the adapters; it is null until the fragment is attached.
     */
    private Context context;
    /**
     * Holds the root returned by onCreateView, and onViewCreated assigns it again with the same
     * view; initViews looks up every child through it.
     */
    public View view;
    /**
     * The list names pair an innings slot with a team: bating1team1 is the home first innings,
     * bating1team2 the away first innings, and bating2team1 and bating2team2 the second innings of
     * home and away; the bowling lists follow the same pattern.
     */
    private RecyclerView bating1team1_list;
    private RecyclerView bating1team2_list;
    private RecyclerView bating2team1_list;
    private RecyclerView bating2team2_list;
    private RecyclerView bowling1Team1_list;
    private RecyclerView bowling2Team1_list;
    private RecyclerView bowling1Team2_list;
    private RecyclerView bowling2Team2_list;
    ScrollView scrollView;
    /**
     * Header buttons that expand or collapse the matching teamNLayout; the response handler
     * relabels them with the team name and makes them visible for each innings it finds.
     */
    Button team1;
    Button team2;
    Button team12;
    Button team22;
    /**
     * Each shows "runs/wickets" for one slot: 1 is the home first innings, 2 the home second, 3
     * the away first and 4 the away second.
     */
    TextView bating1_wicket_run;
    TextView bating2_wicket_run;
    TextView bating3_wicket_run;
    TextView bating4_wicket_run;
    TextView innings1;
    TextView innings2;
    TextView innings3;
    TextView innings4;
    /**
     * Collapsible bodies that the header buttons switch between VISIBLE and GONE.
     */
    LinearLayout team1Layout;
    LinearLayout team2Layout;
    LinearLayout team12Layout;
    LinearLayout team22Layout;
    /**
     * Innings sections that are shown only when the response contains the matching innings.
     */
    LinearLayout innings1Team1Layout;
    LinearLayout innings3Team1Layout;
    LinearLayout innings2Team2Layout;
    LinearLayout innings4Team2Layout;
    /**
     * Batting rows numbered like the wicket/run text views, so 3 and 4 are the away innings even
     * though their views are named bating1team2 and bating2team2.
     */
    List<CricketBatsmanModel> bating1Data;
    List<CricketBatsmanModel> bating2Data;
    List<CricketBatsmanModel> bating3Data;
    List<CricketBatsmanModel> bating4Data;
    /**
     * Bowling rows numbered the same way as the batting lists.
     */
    List<CricketBowlerModel> bowling1Data;
    List<CricketBowlerModel> bowling2Data;
    List<CricketBowlerModel> bowling3Data;
    List<CricketBowlerModel> bowling4Data;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the view to the
        // container itself; the result is also stored in the field.
        return view = inflater.inflate(R.layout.fragment_cricket_score_card_summary,container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reassigning here keeps the field valid even if onCreateView is overridden without
        // setting it.
        this.view = view;

        // initViews must come first, because the response callback writes into the views it binds
        // and would otherwise hit null fields.
        initViews();
        getScoreCardData();
    }

    /**
     * Binds every view by id and installs the four toggle listeners; called once per view creation
     * before any data arrives.
     */
    private void initViews() {
        team1Layout = view.findViewById(R.id.team1Layout);
        team2Layout = view.findViewById(R.id.team2Layout);
        team12Layout = view.findViewById(R.id.team12Layout);
        team22Layout = view.findViewById(R.id.team22Layout);
        innings1Team1Layout = view.findViewById(R.id.innings1Team1Layout);
        innings3Team1Layout = view.findViewById(R.id.innings3Team1Layout);
        innings2Team2Layout = view.findViewById(R.id.innings2Team2Layout);
        innings4Team2Layout = view.findViewById(R.id.innings4Team2Layout);
        team1 = view.findViewById(R.id.team1Button);
        team2 = view.findViewById(R.id.team2Button);
        team12 = view.findViewById(R.id.team12Button);
        team22 = view.findViewById(R.id.team22Button);
        bating1_wicket_run = view.findViewById(R.id.bating1_wicket_run);
        bating2_wicket_run = view.findViewById(R.id.bating2_wicket_run);
        bating3_wicket_run = view.findViewById(R.id.bating3_wicket_run);
        bating4_wicket_run = view.findViewById(R.id.bating4_wicket_run);
        innings1 = view.findViewById(R.id.innings1);
        innings2 = view.findViewById(R.id.innings2);
        innings3 = view.findViewById(R.id.innings3);
        innings4 = view.findViewById(R.id.innings4);
        bating1team1_list = view.findViewById(R.id.bating1team1_list);
        bowling1Team1_list = view.findViewById(R.id.bowling1Team1_list);
        bating1team2_list = view.findViewById(R.id.bating1team2_list);
        bowling1Team2_list = view.findViewById(R.id.bowling1Team2_list);
        bating2team1_list = view.findViewById(R.id.bating2team1_list);
        bowling2Team1_list = view.findViewById(R.id.bowling2Team1_list);
        bating2team2_list = view.findViewById(R.id.bating2team2_list);
        bowling2Team2_list = view.findViewById(R.id.bowling2Team2_list);
        scrollView = view.findViewById(R.id.scrollView);

        // Flips the first home section between open and closed and swaps the trailing icon to
        // match, a chevron-right when closed and an expand-more arrow when open. A layout that is
        // INVISIBLE matches neither branch and is left unchanged. The lambda parameter shadows the
        // view field.
        team1.setOnClickListener(view -> {
            if (team1Layout.getVisibility() == View.VISIBLE){
                team1Layout.setVisibility(View.GONE);
                team1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_white_24dp, 0);
            }else if (team1Layout.getVisibility() == View.GONE){
                team1Layout.setVisibility(View.VISIBLE);
                team1.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_white_24dp, 0);
            }
        });

        // The same toggle for the first away section.
        team2.setOnClickListener(view -> {
            if (team2Layout.getVisibility() == View.VISIBLE){
                team2Layout.setVisibility(View.GONE);
                team2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_white_24dp, 0);
            }else if (team2Layout.getVisibility() == View.GONE){
                team2Layout.setVisibility(View.VISIBLE);
                team2.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_white_24dp, 0);
            }
        });

        // The same toggle for the second home section.
        team12.setOnClickListener(view -> {
            if (team12Layout.getVisibility() == View.VISIBLE){
                team12Layout.setVisibility(View.GONE);
                team12.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_white_24dp, 0);
            }else if (team12Layout.getVisibility() == View.GONE){
                team12Layout.setVisibility(View.VISIBLE);
                team12.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_white_24dp, 0);
            }
        });

        // The same toggle for the second away section.
        team22.setOnClickListener(view -> {
            if (team22Layout.getVisibility() == View.VISIBLE){
                team22Layout.setVisibility(View.GONE);
                team22.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_chevron_right_white_24dp, 0);
            }else if (team22Layout.getVisibility() == View.GONE){
                team22Layout.setVisibility(View.VISIBLE);
                team22.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_expand_more_white_24dp, 0);
            }
        });

        // Starts the page at the top before any content is loaded.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    /**
     * Resets all eight lists so a repeat call does not add rows to the previous ones. It then
     * issues one GET whose callback parses the whole scorecard and fills the screen.
     */
    private void getScoreCardData() {
            bating1Data = new ArrayList<>();
            bating2Data = new ArrayList<>();
            bating3Data = new ArrayList<>();
            bating4Data = new ArrayList<>();
            bowling1Data = new ArrayList<>();
            bowling2Data = new ArrayList<>();
            bowling3Data = new ArrayList<>();
            bowling4Data = new ArrayList<>();
        // The URL is the scorecard prefix, then the game id read from preferences through the
        // attached context, then the fixed suffix.
        ApiRequest.getApiRequest(context, StaticApi.CRICKET_SCORE_CARD + CacheData.getPref(CacheData.CRICKET_GAME_ID,context) + StaticApi.CRICKET_SCORE_CARD_END, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result) {
                // Logs the full raw response on every success, at error level.
                Log.e("CricketScoreCard",result);
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(result));
                    // isNull is true when "success" is missing or JSON null, so only a present,
                    // non-null value lets the scorecard be parsed; otherwise a toast is shown.
                    if (!jsonObject.isNull("success")) {
                        // getJSONObject and getJSONArray throw JSONException when a key is
                        // missing, which jumps to the catch below and leaves whatever was already
                        // set on screen.
                        JSONObject match_details = jsonObject.getJSONObject("match_details");
                        JSONObject home_team = match_details.getJSONObject("home_team");
                        // A default label is set before looking at the innings; the i == 0 branch
                        // below overwrites it when the team has innings.
                        team1.setText(home_team.getString("team_name")+" INNINGS");
                        JSONArray home_innings = home_team.getJSONArray("innings");

                        JSONObject away_team = match_details.getJSONObject("away_team");
                        team2.setText(away_team.getString("team_name")+" INNINGS");
                        JSONArray away_innings = away_team.getJSONArray("innings");

                        // Only indexes 0 and 1 fill a section, but both scorecard arrays are read
                        // for every entry first, so a third innings is parsed and then ignored,
                        // and a missing array in any entry aborts the rest of the parse.
                        if (home_innings.length() > 0){
                            for (int i = 0; i < home_innings.length(); i++){
                                JSONObject innings = home_innings.getJSONObject(i);

                                JSONArray innings_batting_scorecard = innings.getJSONArray("innings_batting_scorecard");
                                JSONArray innings_bowling_scorecard = innings.getJSONArray("innings_bowling_scorecard");

                                if (i == 0){
                                    // When game_type_id is "1" the header reads "1st INNINGS"; for
                                    // any other value it keeps the plain "INNINGS" label.
                                    if (match_details.getString("game_type_id").equals("1")){
                                        team1.setText(home_team.getString("team_name")+" 1st INNINGS");
                                    }else {
                                        team1.setText(home_team.getString("team_name")+" INNINGS");
                                    }

                                    // The header and section stay hidden unless this innings
                                    // exists, so a team with no innings shows no section at all.
                                    team1.setVisibility(View.VISIBLE);
                                    innings1Team1Layout.setVisibility(View.VISIBLE);
                                    innings1.setText("Innings: "+innings.getString("innings_no"));
                                    // getString turns a JSON null into the text "null", so a null
                                    // wicket count shows as 0; for example, runs 120 with null
                                    // wickets displays "120/0". The runs value gets no such check.
                                    if (innings.getString("innings_total_wickets").equals("null")) {
                                        bating1_wicket_run.setText(innings.getString("innings_total_runs") + "/" + 0);
                                    }else {
                                        bating1_wicket_run.setText(innings.getString("innings_total_runs") + "/" + innings.getString("innings_total_wickets"));
                                    }

                                    // Each batting entry becomes one model built from seven string
                                    // fields in this fixed order; any missing key throws.
                                    for (int j = 0; j < innings_batting_scorecard.length(); j++){
                                        JSONObject batsman = innings_batting_scorecard.getJSONObject(j);

                                        bating1Data.add(new CricketBatsmanModel(batsman.getString("batsman_id"),batsman.getString("batsman_name"),
                                                batsman.getString("runs_scored"),batsman.getString("balls_faced"),batsman.getString("fours_scored"),
                                                batsman.getString("sixes_scored"),batsman.getString("how_out")));
                                    }
                                    // Each bowling entry becomes one model built from six string
                                    // fields.
                                    for (int j = 0; j < innings_bowling_scorecard.length(); j++){
                                        JSONObject bowler = innings_bowling_scorecard.getJSONObject(j);

                                        bowling1Data.add(new CricketBowlerModel(bowler.getString("bowler_id"),bowler.getString("bowler_name"),
                                                        bowler.getString("overs_bowled"),bowler.getString("maidens_bowled"),
                                                        bowler.getString("runs_conceded"), bowler.getString("wickets_taken")));
                                    }
                                    // Layout manager and adapter are set only after both lists are
                                    // filled, so the first draw already has every row.
                                    bating1team1_list.setLayoutManager(new LinearLayoutManager(context));
                                    bating1team1_list.setAdapter(new LiveBatsmanSummaryAdapter(context,bating1Data));

                                    bowling1Team1_list.setLayoutManager(new LinearLayoutManager(context));
                                    bowling1Team1_list.setAdapter(new LiveBowlerSummaryAdapter(context,bowling1Data));
                                }else if (i == 1){
                                    team12.setText(home_team.getString("team_name")+" 2nd INNINGS");
                                    team12.setVisibility(View.VISIBLE);
                                    innings3Team1Layout.setVisibility(View.VISIBLE);
                                    innings3.setText("Innings: "+innings.getString("innings_no"));
                                    // The same null-wicket fallback as the first innings, written
                                    // into the second home total.
                                    if (innings.getString("innings_total_wickets").equals("null")) {
                                        bating2_wicket_run.setText(innings.getString("innings_total_runs") + "/" + 0);
                                    }else {
                                        bating2_wicket_run.setText(innings.getString("innings_total_runs") + "/" + innings.getString("innings_total_wickets"));
                                    }

                                    for (int j = 0; j < innings_batting_scorecard.length(); j++){
                                        JSONObject batsman = innings_batting_scorecard.getJSONObject(j);

                                        bating2Data.add(new CricketBatsmanModel(batsman.getString("batsman_id"),batsman.getString("batsman_name"),
                                                batsman.getString("runs_scored"),batsman.getString("balls_faced"),batsman.getString("fours_scored"),
                                                batsman.getString("sixes_scored"),batsman.getString("how_out")));
                                    }
                                    for (int j = 0; j < innings_bowling_scorecard.length(); j++){
                                        JSONObject bowler = innings_bowling_scorecard.getJSONObject(j);

                                        bowling2Data.add(new CricketBowlerModel(bowler.getString("bowler_id"),bowler.getString("bowler_name"),
                                                bowler.getString("overs_bowled"),bowler.getString("maidens_bowled"),
                                                bowler.getString("runs_conceded"), bowler.getString("wickets_taken")));
                                    }
                                    // Binds the second home innings rows to their own lists, again
                                    // after parsing is complete.
                                    bating2team1_list.setLayoutManager(new LinearLayoutManager(context));
                                    bating2team1_list.setAdapter(new LiveBatsmanSummaryAdapter(context,bating2Data));

                                    bowling2Team1_list.setLayoutManager(new LinearLayoutManager(context));
                                    bowling2Team1_list.setAdapter(new LiveBowlerSummaryAdapter(context,bowling2Data));
                                }
                            }
                        }

                        // The away team follows the same rules as the home loop, filling the team2
                        // and team22 slots and data lists 3 and 4.
                        if (away_innings.length() > 0){
                            for (int i = 0; i < away_innings.length(); i++){
                                JSONObject innings = away_innings.getJSONObject(i);

                                JSONArray innings_batting_scorecard = innings.getJSONArray("innings_batting_scorecard");
                                JSONArray innings_bowling_scorecard = innings.getJSONArray("innings_bowling_scorecard");

                                if (i == 0){
                                    // The same game_type_id check chooses the away team's
                                    // first-innings label.
                                    if (match_details.getString("game_type_id").equals("1")){
                                        team2.setText(away_team.getString("team_name")+" 1st INNINGS");
                                    }else {
                                        team2.setText(away_team.getString("team_name")+" INNINGS");
                                    }

                                    // The header and section appear only when the away first
                                    // innings exists.
                                    team2.setVisibility(View.VISIBLE);
                                    innings2Team2Layout.setVisibility(View.VISIBLE);
                                    innings2.setText("Innings: "+innings.getString("innings_no"));
                                    // The same "null" to 0 fallback, written into the third total
                                    // view.
                                    if (innings.getString("innings_total_wickets").equals("null")) {
                                        bating3_wicket_run.setText(innings.getString("innings_total_runs") + "/" + 0);
                                    }else {
                                        bating3_wicket_run.setText(innings.getString("innings_total_runs") + "/" + innings.getString("innings_total_wickets"));
                                    }

                                    // Away first-innings batting rows go into bating3Data.
                                    for (int j = 0; j < innings_batting_scorecard.length(); j++){
                                        JSONObject batsman = innings_batting_scorecard.getJSONObject(j);

                                        bating3Data.add(new CricketBatsmanModel(batsman.getString("batsman_id"),batsman.getString("batsman_name"),
                                                batsman.getString("runs_scored"),batsman.getString("balls_faced"),batsman.getString("fours_scored"),
                                                batsman.getString("sixes_scored"),batsman.getString("how_out")));
                                    }
                                    // Away first-innings bowling rows go into bowling3Data.
                                    for (int j = 0; j < innings_bowling_scorecard.length(); j++){
                                        JSONObject bowler = innings_bowling_scorecard.getJSONObject(j);

                                        bowling3Data.add(new CricketBowlerModel(bowler.getString("bowler_id"),bowler.getString("bowler_name"),
                                                bowler.getString("overs_bowled"),bowler.getString("maidens_bowled"),
                                                bowler.getString("runs_conceded"), bowler.getString("wickets_taken")));
                                    }
                                    // bating3Data feeds the view named bating1team2, the first
                                    // away innings, which is why the data and view numbers differ.
                                    bating1team2_list.setLayoutManager(new LinearLayoutManager(context));
                                    bating1team2_list.setAdapter(new LiveBatsmanSummaryAdapter(context,bating3Data));

                                    bowling1Team2_list.setLayoutManager(new LinearLayoutManager(context));
                                    bowling1Team2_list.setAdapter(new LiveBowlerSummaryAdapter(context,bowling3Data));
                                }else if (i == 1){
                                    // The second away innings uses the team22 header, the innings4
                                    // section and data lists 4.
                                    team22.setText(away_team.getString("team_name")+" 2nd INNINGS");
                                    team22.setVisibility(View.VISIBLE);
                                    innings4Team2Layout.setVisibility(View.VISIBLE);
                                    innings4.setText("Innings: "+innings.getString("innings_no"));
                                    // The same wicket fallback, written into the fourth total
                                    // view.
                                    if (innings.getString("innings_total_wickets").equals("null")) {
                                        bating4_wicket_run.setText(innings.getString("innings_total_runs") + "/" + 0);
                                    }else {
                                        bating4_wicket_run.setText(innings.getString("innings_total_runs") + "/" + innings.getString("innings_total_wickets"));
                                    }

                                    // Away second-innings batting rows go into bating4Data.
                                    for (int j = 0; j < innings_batting_scorecard.length(); j++){
                                        JSONObject batsman = innings_batting_scorecard.getJSONObject(j);

                                        bating4Data.add(new CricketBatsmanModel(batsman.getString("batsman_id"),batsman.getString("batsman_name"),
                                                batsman.getString("runs_scored"),batsman.getString("balls_faced"),batsman.getString("fours_scored"),
                                                batsman.getString("sixes_scored"),batsman.getString("how_out")));
                                    }
                                    // Away second-innings bowling rows go into bowling4Data.
                                    for (int j = 0; j < innings_bowling_scorecard.length(); j++){
                                        JSONObject bowler = innings_bowling_scorecard.getJSONObject(j);

                                        bowling4Data.add(new CricketBowlerModel(bowler.getString("bowler_id"),bowler.getString("bowler_name"),
                                                bowler.getString("overs_bowled"),bowler.getString("maidens_bowled"),
                                                bowler.getString("runs_conceded"), bowler.getString("wickets_taken")));
                                    }
                                    // bating4Data and bowling4Data feed the views named
                                    // bating2team2 and bowling2Team2.
                                    bating2team2_list.setLayoutManager(new LinearLayoutManager(context));
                                    bating2team2_list.setAdapter(new LiveBatsmanSummaryAdapter(context,bating4Data));

                                    bowling2Team2_list.setLayoutManager(new LinearLayoutManager(context));
                                    bowling2Team2_list.setAdapter(new LiveBowlerSummaryAdapter(context,bowling4Data));
                                }
                            }
                        }

                        // Returns to the top after sections have been shown, since making sections
                        // visible can change the scroll position.
                        scrollView.fullScroll(ScrollView.FOCUS_UP);
                    }else {
                        // Reached whenever "success" is missing or null, whatever the real cause;
                        // it uses the stored context.
                        Toast.makeText(context, "Check your internet connection and try again.", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Network errors are ignored, which leaves the layout in its inflated state with no
            // message.
            @Override
            public void onErrorResponse(VolleyError result) {
            }
        });
    }

    /**
     * Stores the context before calling super so it is available once onViewCreated starts the
     * request.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        this.context = context;
        super.onAttach(context);
    }
}
