/*
 * Fills a match details card for the cricket match whose id is cached under CRICKET_GAME_ID. After
 * the view is created, initView looks up the text and layout widgets. loadCricketMatchInfoData
 * then requests the info URL, parses the reply into CricketMatchInfo with Gson and passes its
 * MatchDetails to getCricketMatchInfo. That method writes the team, match, series, date, toss and
 * venue texts and makes each team block open CricketSquadActivity for that side.
 */
package com.sr.blsports.view.fragment.cricket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sr.blsports.R;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.CricketMatchInfo;
import com.sr.blsports.model.MatchDetails;

import java.util.Collections;
import java.util.List;

public class CricketInfoFragment extends Fragment {

    private View view;
    /**
     * Set in onAttach and used to build the squad intents.
     */
    private Context context;

    private LinearLayout homeTeamLayout, awayTeamLayout;
    private TextView homeTeamTV, awayTeamTV, matchTV, series, date, toss, venue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cricket_info, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        // initView must run before the request, because the reply handler writes into the fields
        // it fills.
        initView();

        loadCricketMatchInfoData();
    }

    private void initView() {
        homeTeamLayout = view.findViewById(R.id.homeTeamLayout);
        awayTeamLayout = view.findViewById(R.id.awayTeamLayout);
        homeTeamTV = view.findViewById(R.id.homeTeamTV);
        homeTeamTV = view.findViewById(R.id.homeTeamTV);
        awayTeamTV = view.findViewById(R.id.awayTeamTV);
        matchTV = view.findViewById(R.id.matchTV);
        series = view.findViewById(R.id.series);
        date = view.findViewById(R.id.date);
        toss = view.findViewById(R.id.toss);
        venue = view.findViewById(R.id.venue);
    }

    private void loadCricketMatchInfoData() {

        // The URL joins CRICKET_INFO, the cached game id and CRICKET_INFO_END; for example, id 55
        // gives CRICKET_INFO + "55" + CRICKET_INFO_END.
        ApiRequest.getApiRequest(getContext(), StaticApi.CRICKET_INFO + CacheData.getPref(CacheData.CRICKET_GAME_ID, getContext()) + StaticApi.CRICKET_INFO_END, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result) {

                Log.e("CricketInfo: ", result);
                // Any exception while parsing or filling the views is caught and only printed,
                // leaving the texts as inflated. A reply without match details or toss info is one
                // example.
                try {
                    Gson gson = new Gson();
                    CricketMatchInfo cricketMatchInfo = gson.fromJson(result, CricketMatchInfo.class);
                    getCricketMatchInfo(Collections.singletonList(cricketMatchInfo.getMatchDetails()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network failure is only logged; the screen keeps its layout defaults.
                Log.e("Error", volleyError.toString());

            }
        });
    }

    /**
     * Reads element 0 only, because the caller wraps a single MatchDetails in a one-element list.
     */
    private void getCricketMatchInfo(List<MatchDetails> matchDetails) {

        homeTeamTV.setText(matchDetails.get(0).getHomeTeam().getTeamName());
        awayTeamTV.setText(matchDetails.get(0).getAwayTeam().getTeamName());
        matchTV.setText(matchDetails.get(0).getDescription());
        series.setText(matchDetails.get(0).getCompName());
        date.setText(matchDetails.get(0).getMatchDate());
        // The toss text comes from a nested toss object, so a reply without one throws here and
        // ends filling the card, leaving the venue unset.
        toss.setText(matchDetails.get(0).getTossInfo().getToss());
        venue.setText(matchDetails.get(0).getVenueName());

        // The listeners capture matchDetails, so each tap sends the team name from this reply plus
        // "home_team_squad" or "away_team_squad" as the squad extra.
        homeTeamLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, CricketSquadActivity.class);
            intent.putExtra("team", matchDetails.get(0).getHomeTeam().getTeamName());
            intent.putExtra("squad", "home_team_squad");
            startActivity(intent);
        });

        awayTeamLayout.setOnClickListener(view -> {
            Intent intent = new Intent(context, CricketSquadActivity.class);
            intent.putExtra("team", matchDetails.get(0).getAwayTeam().getTeamName());
            intent.putExtra("squad", "away_team_squad");
            startActivity(intent);
        });

    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }
}
