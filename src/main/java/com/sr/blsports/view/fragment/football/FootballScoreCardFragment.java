/*
 * Loads a list of recent football match results and shows it in a pull-to-refresh list. initViews
 * finds the views and attaches a refresh handler that repeats the whole setup and the fetch.
 * getFootballRecentScores requests FOOTBALL_SCORE and caches the raw reply. It then parses the
 * reply into FootballMatch and passes its recent matches to getFootballRecentScoresView. That
 * method attaches a new adapter on each successful load.
 */
package com.sr.blsports.view.fragment.football;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sr.blsports.R;
import com.sr.blsports.adapter.FootballRecentScoreAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.FootballMatch;
import com.sr.blsports.model.RecentMatch;
import com.sr.blsports.view.activity.MainActivity;

import java.util.List;

public class FootballScoreCardFragment extends Fragment {
    private Context context;
    private View view;
    private RecyclerView footballScoreRV;
    private SwipeRefreshLayout footballScoreSwipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_football_score_card, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // Called views
        initViews();
        // Football Recent Scores
        getFootballRecentScores();
    }

    // Registration of views
    private void initViews() {
        // Score Refresher
        footballScoreSwipeRefresh = view.findViewById(R.id.footballScoreSwipeRefresh);
        // Each refresh runs initViews again, which looks up the views anew and sets this listener
        // again before the request is sent.
        footballScoreSwipeRefresh.setOnRefreshListener(() -> {
            Toast.makeText(context, R.string.refreshing, Toast.LENGTH_SHORT).show();
            initViews();
            getFootballRecentScores();
        });
        // RecyclerView
        footballScoreRV = view.findViewById(R.id.footballScoreRV);
    }

    /*
    ------------------------------------------------------
    | Football Recent Score
    ------------------------------------------------------
     */
    // Get Football Recent Scores
    private void getFootballRecentScores() {
        try {
            // Refresher
            footballScoreSwipeRefresh.setRefreshing(true);
            // The refresh spinner is turned on before the request and turned off in both the
            // success and error callbacks.
            ApiRequest.getApiRequest(getContext(), StaticApi.FOOTBALL_SCORE, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String response) {
                    footballScoreSwipeRefresh.setRefreshing(false);
                    try {
                        // Store response in cache...
                        CacheData.setPref(CacheData.FOOTBALL_SCORE, response, getContext());
                        // Convert String to Object
                        Gson gson = new Gson();
                        FootballMatch footballMatch = gson.fromJson(response, FootballMatch.class);
                        // A missing schedule block throws a NullPointerException here, and
                        // malformed JSON throws JsonSyntaxException at the parse above; both reach
                        // the catch below.
                        List<RecentMatch> recentMatchList = footballMatch.getScheduleResults().getRecentMatches();
                        // Data set into RV
                        getFootballRecentScoresView(recentMatchList);
                    } catch (NullPointerException | JsonSyntaxException e) {
                        e.printStackTrace();
                        // On either failure the app switches to the home tab and shows a short
                        // failure message.
                        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                        Toast.makeText(context, "Failed to load data.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network error only stops the spinner; the list keeps whatever it showed
                    // before.
                    footballScoreSwipeRefresh.setRefreshing(false);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    // Football Recent Scores View
    private void getFootballRecentScoresView(List<RecentMatch> recentMatche) {
        footballScoreRV.setNestedScrollingEnabled(false);
        footballScoreRV.setHasFixedSize(true);
        footballScoreRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // A new adapter per load means a refresh replaces the rows rather than adding to them.
        FootballRecentScoreAdapter footballRecentScoreAdapter=new FootballRecentScoreAdapter(context,recentMatche);
        footballScoreRV.setAdapter(footballRecentScoreAdapter);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The context is stored before super.onAttach so later Toasts and adapters can use it.
        this.context = context;
        super.onAttach(context);
    }
}
