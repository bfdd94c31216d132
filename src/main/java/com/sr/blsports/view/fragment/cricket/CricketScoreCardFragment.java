/*
 * Shows a fragment with recent cricket match scores. On view creation it fetches the recent-match
 * endpoint and stores the raw response in the preference cache. It then parses the response with
 * Gson into a RecentScore and shows its match list in a vertical RecyclerView. Pulling to refresh
 * repeats the same bind-and-fetch sequence. The context captured in onAttach is used for toasts,
 * the layout manager and the adapter.
 */
package com.sr.blsports.view.fragment.cricket;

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
import com.sr.blsports.adapter.CricketRecentScoreAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.CricRecentMatchList;
import com.sr.blsports.model.RecentScore;
import com.sr.blsports.view.activity.MainActivity;

import java.util.List;

public class CricketScoreCardFragment extends Fragment {

    /**
     * Set in onAttach, so it is available before any view or network callback runs.
     */
    private Context context;
    private RecyclerView cricketScoreRV;
    private SwipeRefreshLayout cricketScoreSwipeRefresh;
    private View view;

    public CricketScoreCardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment

        view = inflater.inflate(R.layout.fragment_cricket_score_card, container, false);
        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the field pointing at the view actually passed in, since initView looks up
        // children through it.
        this.view = view;
        initView();
        getCricketRecentScores();
        // A refresh re-binds the views and issues a new request; the spinner is cleared by either
        // callback.
        cricketScoreSwipeRefresh.setOnRefreshListener(() -> {
            Toast.makeText(context, R.string.refreshing, Toast.LENGTH_SHORT).show();
            initView();
            getCricketRecentScores();
        });
    }

    private void initView() {
        cricketScoreSwipeRefresh = view.findViewById(R.id.cricketScoreSwipeRefresh);
        cricketScoreRV = view.findViewById(R.id.cricketScoreRV);
    }


    private void getCricketRecentScores() {
        try {
            // The spinner is turned on here, and both onSuccessResponse and onErrorResponse turn
            // it off.
            cricketScoreSwipeRefresh.setRefreshing(true);
            ApiRequest.getApiRequest(getContext(), StaticApi.HOME_RECENT_MATCH, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    cricketScoreSwipeRefresh.setRefreshing(false);
                    try {
                        // The raw response is cached before parsing, so it is stored even when
                        // parsing below throws.
                        CacheData.setPref(CacheData.HOME_LIVE_SCORE, result, getContext());
                        RecentScore recentScore = new Gson().fromJson(result, RecentScore.class);
                        getCricketRecentScoresView(recentScore.getCricRecentMatchList());
                    } catch (NullPointerException | JsonSyntaxException e) {
                        e.printStackTrace();
                        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                        Toast.makeText(context, "Failed to load data.", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error only the spinner stops; the list keeps whatever adapter
                    // it already had.
                    cricketScoreSwipeRefresh.setRefreshing(false);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * A new adapter is built on each successful fetch, so every refresh replaces the whole list.
     */
    private void getCricketRecentScoresView(List<CricRecentMatchList> cricRecentMatchList) {
        cricketScoreRV.setNestedScrollingEnabled(false);
        cricketScoreRV.setHasFixedSize(true);
        cricketScoreRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        CricketRecentScoreAdapter cricketRecentScoreAdapter = new CricketRecentScoreAdapter(context, cricRecentMatchList);
        cricketScoreRV.setAdapter(cricketRecentScoreAdapter);
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }
}
