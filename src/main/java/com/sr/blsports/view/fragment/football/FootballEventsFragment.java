/*
 * Lists each team's goals and bookings for the current football match, with home events in one
 * list and away events in another. onViewCreated finds the views, then loadKeyEventsDataFromServer
 * sends two requests keyed by the match id kept in preferences: one for goals and one for cards.
 * Both callbacks append to the same two per-team lists and rebuild the adapters over them. Each
 * list therefore holds goals and cards in the order the answers were handled. The context field
 * from onAttach backs the layout managers and adapters.
 */
package com.sr.blsports.view.fragment.football;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.sr.blsports.R;
import com.sr.blsports.adapter.FootballKeyEventsAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.FootballMatchesModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FootballEventsFragment extends Fragment {

    /**
     * Set in onAttach and used by both callbacks for the layout managers and adapters.
     */
    private Context context;
    private TextView homeTeamEventsTV, awayTeamEventsTV;
    private View view;
    private RecyclerView homeTeamEventsRV, awayTeamEventsRV,
            homeTeamGoalsRV, awayTeamGoalsRV;

    // Goals and cards of a team are shown together in the same list
    private List<FootballMatchesModel> footballMatchesHomeModelList = new ArrayList<>();
    private List<FootballMatchesModel> footballMatchesAwayModelList = new ArrayList<>();

    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stores the inflated layout in the view field while returning it.
        return view = inflater.inflate(R.layout.fragment_football_events, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.view = view;

        // The views are found before the requests, so their callbacks can fill them.
        initViews();

        // Needs the context from onAttach, which runs before onViewCreated.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        loadKeyEventsDataFromServer();
    }

    private void initViews() {
        homeTeamEventsTV = view.findViewById(R.id.homeTeamEventsTV);
        awayTeamEventsTV = view.findViewById(R.id.awayTeamEventsTV);
        homeTeamEventsRV = view.findViewById(R.id.homeTeamEventsRV);
        awayTeamEventsRV = view.findViewById(R.id.awayTeamEventsRV);
    }

    private void loadKeyEventsDataFromServer() {
        // A recreated view loads the events again, so the lists start empty.
        footballMatchesHomeModelList.clear();
        footballMatchesAwayModelList.clear();

        // Goals request: the URL is the goal-details prefix, the stored match id and the
        // goal-details suffix.
        ApiRequest.getApiRequest(
                getContext(),
                StaticApi.FOOTBALL_GOAL_DETAILS +
                        CacheData.getPref(CacheData.FOOTBALL_OPTA_MATCH_ID, getContext()) +
                        StaticApi.GOAL_DETAILS_END,
                new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {

                        try {

                            JSONObject jsonObject = new JSONObject(String.valueOf(result));

                            // When "success" is missing or JSON null, the answer is ignored and
                            // the lists stay as cleared.
                            if (!jsonObject.isNull("success")) {

                                JSONObject matchGoalsData = jsonObject.getJSONObject("match_goals_data");
                                // Only the goals answer sets the team headings; the cards answer
                                // never does.
                                homeTeamEventsTV.setText(matchGoalsData.getString("home_team_name"));
                                awayTeamEventsTV.setText(matchGoalsData.getString("away_team_name"));

                                // getString gives "" only when the server sends an empty string
                                // instead of an array. An empty array gives "[]", passes this
                                // check and runs the loop zero times, so no adapter is set.
                                if (!matchGoalsData.getString("home_goals").equals("")) {

                                    JSONArray homeGoalsArray = matchGoalsData.getJSONArray("home_goals");
                                    for (int i = 0; i < homeGoalsArray.length(); i++) {

                                        JSONObject homeGoalObj = homeGoalsArray.getJSONObject(i);

                                        // Goal rows leave the second and fifth arguments empty,
                                        // the slots that card rows fill with reason and card type,
                                        // and put the assist name in the fourth.
                                        footballMatchesHomeModelList.add(new FootballMatchesModel(
                                                homeGoalObj.getString("player_name"),
                                                "",
                                                homeGoalObj.getString("goal_time"),
                                                homeGoalObj.getString("assist_name"),
                                                ""
                                        ));

                                        // The layout manager and adapter are replaced on every
                                        // pass. Each new adapter wraps the same list object, so
                                        // the last one shows every row added so far, including
                                        // card rows if the cards answer was handled first.
                                        homeTeamEventsRV.setLayoutManager(new LinearLayoutManager(
                                                context));
                                        homeTeamEventsRV.setAdapter(new FootballKeyEventsAdapter(
                                                context,
                                                footballMatchesHomeModelList
                                        ));
                                    }
                                }
                                // Away goals follow the same empty-string rule as home goals and
                                // fill the away list and its view.
                                if (!matchGoalsData.getString("away_goals").equals("")) {

                                    JSONArray awayGoalsArray = matchGoalsData.getJSONArray("away_goals");
                                    for (int i = 0; i < awayGoalsArray.length(); i++) {

                                        JSONObject awayGoalObj = awayGoalsArray.getJSONObject(i);

                                        footballMatchesAwayModelList.add(new FootballMatchesModel(
                                                awayGoalObj.getString("player_name"),
                                                "",
                                                awayGoalObj.getString("goal_time"),
                                                awayGoalObj.getString("assist_name"),
                                                ""
                                        ));

                                        awayTeamEventsRV.setLayoutManager(new LinearLayoutManager(
                                                context));
                                        awayTeamEventsRV.setAdapter(new FootballKeyEventsAdapter(
                                                context,
                                                footballMatchesAwayModelList
                                        ));
                                    }
                                }

                            }

                        } catch (JSONException e) {
                            // A missing field stops the rest of this answer; rows added before it
                            // stay in the lists.
                            e.printStackTrace();
                        }

                    }

                    // A failed goals request changes nothing, and the cards request can still fill
                    // the lists.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }
        );

        // Cards request: the URL is the key-events prefix, the stored match id and the key-events
        // suffix. It runs separately from the goals request and appends to the same lists.
        ApiRequest.getApiRequest(getContext(),
                StaticApi.FOOTBALL_KEY_EVENTS +
                        CacheData.getPref(CacheData.FOOTBALL_OPTA_MATCH_ID, getContext()) +
                        StaticApi.KEY_EVENTS_END,
                new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {

                        try {

                            JSONObject jsonObject = new JSONObject(String.valueOf(result));

                            if (!jsonObject.isNull("success")) {

                                JSONObject cardData = jsonObject.getJSONObject("booking_data");

                                // Same empty-string check as for goals: only a non-empty value is
                                // read as the home cards array.
                                if (!cardData.getString("home_cards").equals("")) {

                                    JSONArray homeCardsArray = cardData.getJSONArray("home_cards");
                                    for (int i = 0; i < homeCardsArray.length(); i++) {

                                        JSONObject homeCardsObj = homeCardsArray.getJSONObject(i);

                                        // Card rows fill the reason and the card type, and leave
                                        // the fourth argument, the assist slot, empty.
                                        footballMatchesHomeModelList.add(new FootballMatchesModel(
                                                homeCardsObj.getString("player_name"),
                                                homeCardsObj.getString("reason"),
                                                homeCardsObj.getString("time"),
                                                "",
                                                homeCardsObj.getString("card_type")
                                        ));

                                        // Rebuilt for each card as with goals, so the adapter
                                        // wraps the list with every goal and card added so far.
                                        homeTeamEventsRV.setLayoutManager(new LinearLayoutManager(
                                                context));
                                        homeTeamEventsRV.setAdapter(new FootballKeyEventsAdapter(
                                                context,
                                                footballMatchesHomeModelList
                                        ));
                                    }
                                }
                                // Away cards are read the same way into the away list.
                                if (!cardData.getString("away_cards").equals("")) {

                                    JSONArray awayCardsArray = cardData.getJSONArray("away_cards");
                                    for (int i = 0; i < awayCardsArray.length(); i++) {

                                        JSONObject awayCardsObj = awayCardsArray.getJSONObject(i);

                                        footballMatchesAwayModelList.add(new FootballMatchesModel(
                                                awayCardsObj.getString("player_name"),
                                                awayCardsObj.getString("reason"),
                                                awayCardsObj.getString("time"),
                                                "",
                                                awayCardsObj.getString("card_type")
                                        ));

                                        awayTeamEventsRV.setLayoutManager(new LinearLayoutManager(
                                                context));
                                        awayTeamEventsRV.setAdapter(new FootballKeyEventsAdapter(
                                                context,
                                                footballMatchesAwayModelList
                                        ));
                                    }
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        // Stores the host context before super runs, for the preference lookup and list setup in
        // onViewCreated.
        this.context = context;
        super.onAttach(context);
    }
}
