/*
 * Loads commentary for the cricket match whose id is cached under CRICKET_GAME_ID and lists it.
 * After the view is created, initView binds the list and the swipe-refresh widget, and
 * loadCommentaryDataFromServer builds the request URL from that id. The reply is parsed with Gson
 * into Commentary, and its match commentary goes to getCommentary, which installs a vertical
 * layout manager and a LiveCommentaryAdapter. A pull to refresh repeats the same binding and
 * request.
 */
package com.sr.blsports.view.fragment.cricket;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sr.blsports.R;
import com.sr.blsports.adapter.LiveCommentaryAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.Commentary;
import com.sr.blsports.model.MatchCommentary;

import java.util.Collections;
import java.util.List;

public class CricketCommentaryFragment extends Fragment {

    private View view;
    /**
     * Set in onAttach and used for the preference read, the layout manager and the adapter.
     */
    private Context context;
    private RecyclerView cricketCommentaryRV;
    private SwipeRefreshLayout cricketCommentarySwipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cricket_commentary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;

        initView();
        loadCommentaryDataFromServer();
    }

    private void loadCommentaryDataFromServer() {
        // The URL joins the commentary prefix, the cached game id and the suffix; for example, id
        // 123 gives CRICKET_COMMENTARY + "123" + CRICKET_COMMENTARY_END.
        ApiRequest.getApiRequest(getContext(), StaticApi.CRICKET_COMMENTARY + CacheData.getPref(CacheData.CRICKET_GAME_ID, context) + StaticApi.CRICKET_COMMENTARY_END, new VolleyCallback() {
            @Override
            public void onSuccessResponse(String result) {

                // The spinner is stopped before parsing, so it ends whatever the parse yields.
                cricketCommentarySwipeRefresh.setRefreshing(false);

                Gson gson = new Gson();
                Commentary commentary = gson.fromJson(result, Commentary.class);
                // The response carries one commentary object. It is wrapped in a one-element list
                // because getCommentary reads index 0. An answer without one, as before the match
                // starts, leaves the list as it is.
                if (commentary != null && commentary.getMatchCommentary() != null) {
                    getCommentary(Collections.singletonList(commentary.getMatchCommentary()));
                }

            }

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cricketCommentarySwipeRefresh.setRefreshing(false);

                // A failed request is only logged; the list keeps what it showed before.
                Log.e("Error: ", volleyError.toString());

            }
        });

    }

    private void getCommentary(List<MatchCommentary> matchCommentaryList) {

        // Each call replaces the layout manager and adapter, so a refresh rebuilds the whole list
        // from the new reply instead of appending to it.
        cricketCommentaryRV.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        cricketCommentaryRV.setLayoutManager(mLayoutManager);

        // Only element 0 is read, which matches the one-element list built by the success handler.
        LiveCommentaryAdapter liveCommentaryAdapter = new LiveCommentaryAdapter(context, matchCommentaryList.get(0).getCommentaryData());
        cricketCommentaryRV.setAdapter(liveCommentaryAdapter);

    }

    private void initView() {
        cricketCommentaryRV = view.findViewById(R.id.cricketCommentaryRV);

        cricketCommentarySwipeRefresh = view.findViewById(R.id.cricketCommentarySwipeRefresh);
        cricketCommentarySwipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorGreen, R.color.colorPrimaryDark);
        // A refresh re-runs initView, which finds the same views and sets this listener again
        // before requesting fresh data.
        cricketCommentarySwipeRefresh.setOnRefreshListener(() -> {
            Toast.makeText(getActivity(), "Refreshing...", Toast.LENGTH_SHORT).show();
            initView();
            loadCommentaryDataFromServer();
        });

    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }
}
