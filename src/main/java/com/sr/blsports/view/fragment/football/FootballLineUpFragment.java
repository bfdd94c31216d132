/*
 * Fetches the line-ups for one football match and shows the home and away squads in two vertical
 * lists, each headed by its team name. The match id is read from CacheData when the request URL is
 * built. The JSON reply is parsed with Gson into a FootballLineUps object. Its single
 * MatchSquadData then feeds getHomeLineUps and getAwayLineUps. Both hand the same adapter type a
 * list of HomeSquad items. Away players are first copied into HomeSquad objects so they fit that
 * list.
 */
package com.sr.blsports.view.fragment.football;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sr.blsports.R;
import com.sr.blsports.adapter.FootballLineUpsAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.AwaySquad;
import com.sr.blsports.model.FootballLineUps;
import com.sr.blsports.model.HomeSquad;
import com.sr.blsports.model.MatchSquadData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FootballLineUpFragment extends Fragment {
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so it is ready for
     * view setup and the network callback.
     */
    private Context context;
    private View view;
    private TextView homeTeamLineUpTV, awayTeamLineUpTV;
    private RecyclerView homeTeamLineUpRV, awayTeamLineUpRV;
    private SharedPreferences preferences;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view=inflater.inflate(R.layout.fragment_football_line_up, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view=view;
        // Views are looked up before the request starts, because the success callback writes
        // straight into them.
        initViews();
        preferences=PreferenceManager.getDefaultSharedPreferences(context);
        loadLineUpsDataFromServer();
    }

    private void initViews() {
        // Home Team Views
        homeTeamLineUpTV=view.findViewById(R.id.homeTeamLineUpTV);
        // Away Team Views
        awayTeamLineUpTV=view.findViewById(R.id.awayTeamLineUpTV);
        // RecyclerView
        homeTeamLineUpRV=view.findViewById(R.id.homeTeamLineUpRV);
        awayTeamLineUpRV=view.findViewById(R.id.awayTeamLineUpRV);
    }

    // Load Line-Ups Data From Server
    private void loadLineUpsDataFromServer() {
        // The URL is the FOOTBALL_LINEUP prefix, then the cached match id stored under
        // FOOTBALL_OPTA_MATCH_ID, then LINEUP_END, so that id must be stored before this view is
        // created.
        ApiRequest.getApiRequest(context, StaticApi.FOOTBALL_LINEUP + CacheData.getPref(CacheData.FOOTBALL_OPTA_MATCH_ID,context) + StaticApi.LINEUP_END, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result) {
                try {
                    // Convert String to object
                    Gson gson = new Gson();
                    // The whole body is one object and its MatchSquadData holds both teams, so a
                    // single parse serves both lists.
                    FootballLineUps footballLineUps = gson.fromJson(result, FootballLineUps.class);
                    // Set home team line-ups
                    getHomeLineUps(Collections.singletonList(footballLineUps.getMatchSquadData()));
                    // Set away team line-ups
                    getAwayLineUps(Collections.singletonList(footballLineUps.getMatchSquadData()));
                } catch (Exception e) {
                    // Any failure while parsing or binding lands here, such as a null squad block
                    // or null team list that throws on access, and the lists stay empty.
                    e.printStackTrace();
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                Log.e("LineUp: ", error.toString());
            }
        });
    }

    private void getHomeLineUps(List<MatchSquadData> matchSquadData){
        // The list always wraps exactly one MatchSquadData, so index 0 is the match's squad data.
        homeTeamLineUpTV.setText(matchSquadData.get(0).getHomeTeamName());
        // Home Team Line-Ups
        homeTeamLineUpRV.setHasFixedSize(true);
        homeTeamLineUpRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // A new adapter is built on every load, so a repeated load replaces the old rows instead
        // of adding to them.
        homeTeamLineUpRV.setAdapter(new FootballLineUpsAdapter(context, matchSquadData.get(0).getHomeSquad()));
    }

    private void getAwayLineUps(List<MatchSquadData> matchSquadData){
        awayTeamLineUpTV.setText(matchSquadData.get(0).getAwayTeamName());
        // Away Team Line-Ups
        awayTeamLineUpRV.setHasFixedSize(true);
        awayTeamLineUpRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // Need to convert Away Squad to Home Squad List
        List<HomeSquad> homeSquadList=new ArrayList<>();
        // Converting
        for (AwaySquad awaySquad : matchSquadData.get(0).getAwaySquad()) {
            // Only id, name, position, jersey number and captain flag are copied, so any other
            // AwaySquad field does not reach the adapter.
            HomeSquad homeSquad=new HomeSquad();
            homeSquad.setOptaPlayerId(awaySquad.getOptaPlayerId());
            homeSquad.setPlayerName(awaySquad.getPlayerName());
            homeSquad.setPlayerPosition(awaySquad.getPlayerPosition());
            homeSquad.setJerseyNumber(awaySquad.getJerseyNumber());
            homeSquad.setIsCaptain(awaySquad.getIsCaptain());
           homeSquadList.add(homeSquad);
        }

        awayTeamLineUpRV.setAdapter(new FootballLineUpsAdapter(context, homeSquadList));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The context is stored before super.onAttach so it is set for every later callback.
        this.context = context;
        super.onAttach(context);
    }
}
