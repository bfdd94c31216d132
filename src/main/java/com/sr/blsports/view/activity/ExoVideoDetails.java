/*
 * A video screen: onCreate sets the title and the related-videos list with its scroll listener,
 * then calls playVideo, which subclasses may override. The base playVideo builds the player for
 * the "url" extra and asks for the first page of related videos. The scroll listener, nextPageUrl,
 * videoData and loading together drive paging: a page is asked for only at the bottom of the list,
 * when a next URL is known and no request is running. onDestroy releases the player.
 */
package com.sr.blsports.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;
import com.sr.blsports.R;
import com.sr.blsports.adapter.RelatedVideosAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.RelatedVideos;
import com.sr.blsports.model.VideoDatum;
import com.sr.blsports.view.fragment.WatchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the "url" extra under the "title" extra and lists related videos of the same "video_type",
 * a page more each time the list is scrolled to its end.
 * ExoLiveVideoDetails reuses this screen for live streams. The player is released when the screen
 * is destroyed.
 */
public class ExoVideoDetails extends AppCompatActivity {

    /**
     * Package-private so ExoLiveVideoDetails can pause and release it; null before initExoPlayer
     * and after onDestroy.
     */
    ExoPlayer player;
    private PlayerView mExoPlayerView;
    /**
     * Gets its adapter only in the first page's success callback.
     */
    private RecyclerView recyclerView;
    /**
     * An empty string means there is no further page to load.
     */
    private String nextPageUrl = "";
    private List<VideoDatum> videoData = new ArrayList<>();
    /**
     * Set before a page request and cleared in its success callback, as NewsDetailsActivity does.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_video_details);
        // The up arrow is handled by onSupportNavigateUp, which finishes the screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mExoPlayerView = findViewById(R.id.player_view);
        TextView video_title_tv = findViewById(R.id.video_title_tv);
        video_title_tv.setText(getIntent().getStringExtra("title"));

        recyclerView = findViewById(R.id.related_video_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list's end is showing. With a next URL
                // set and no request running, e.g. after the first page, one more page is asked
                // for; an empty URL or a running request skips it.
                if (!recyclerView.canScrollVertically(1) && !nextPageUrl.equals("") && !loading) {
                    loading = true;
                    // Set before the request so further state changes at the bottom send no
                    // duplicate request before the callback clears it.
                    loadRelatedVideoMore();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        // Called last, so the player view and the list are already found when playVideo or a
        // subclass override uses them.
        playVideo();
    }

    /**
     * ExoLiveVideoDetails overrides this without loadRelatedVideo, so its nextPageUrl stays "" and
     * the scroll listener never pages.
     */
    void playVideo() {
        initExoPlayer(getIntent().getStringExtra("url"));
        loadRelatedVideo();
    }

    /**
     * Builds the player as WatchFragment does and starts playing at once.
     */
    void initExoPlayer(String urlStr) {
        // One meter feeds both track selection and the data source, so the throughput measured
        // while loading guides the adaptive track choice.
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector selector = new DefaultTrackSelector(videoTrackSelectionFactory);
        // Memory is handed out in 64 × 1024 = 65536-byte blocks, trimmed when the player resets.
        DefaultAllocator allocator = new DefaultAllocator(true, 64 * 1024);
        // Buffers between 360000 ms (6 minutes) and 600000 ms (10 minutes); playback starts after
        // 2500 ms is buffered, or 5000 ms after a stall. -1 leaves the byte target unset, and true
        // lets the time limits win over size.
        DefaultLoadControl loadControl = new DefaultLoadControl(allocator, 360000, 600000, 2500, 5000, -1, true);
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), selector, loadControl);
        mExoPlayerView.setPlayer(player);

        // Util.getUserAgent joins the name "BLSports" with the app's version for the request
        // header.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "BLSports"), bandwidthMeter);
        // false, false keeps the player's position and state rather than resetting them.
        player.prepare(WatchFragment.buildMediaSource(Uri.parse(urlStr), dataSourceFactory), false, false);
        player.setPlayWhenReady(true);
    }

    private void loadRelatedVideo() {
        // The URL is the RELATED_VIDEOS prefix joined to the "video_type" extra; a missing extra
        // joins as "null".
        ApiRequest.getApiRequest(getApplicationContext(), StaticApi.RELATED_VIDEOS + getIntent().getStringExtra("video_type"),
                new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {
                        RelatedVideos relatedVideos = new Gson().fromJson(result, RelatedVideos.class);
                        // Passes through nextPage, so a missing or "null" value stops paging.
                        nextPageUrl = nextPage(relatedVideos.getNextPageUrl());
                        // Later pages are appended to this same list.
                        videoData = relatedVideos.getVideoData();
                        // Set only here; loadRelatedVideoMore can run only after this, because
                        // nextPageUrl is still "" until this callback sets it.
                        recyclerView.setAdapter(new RelatedVideosAdapter(ExoVideoDetails.this, videoData));
                    }

                    // A failed first page sets no adapter and leaves nextPageUrl at "", so the
                    // scroll listener never asks for more.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    private void loadRelatedVideoMore() {
        // nextPageUrl is the full URL of the next page, used as sent by the server.
        ApiRequest.getApiRequest(getApplicationContext(), nextPageUrl,
                new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {
                        RelatedVideos relatedVideos = new Gson().fromJson(result, RelatedVideos.class);
                        nextPageUrl = nextPage(relatedVideos.getNextPageUrl());
                        // Appends to the list the adapter was given, so notifyDataSetChanged is
                        // enough to show the new rows.
                        videoData.addAll(relatedVideos.getVideoData());
                        // Not null here, since paging starts only after the first page set the
                        // adapter.
                        recyclerView.getAdapter().notifyDataSetChanged();
                        loading = false;
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request can be retried by the next bottom scroll.
                        loading = false;
                    }
                });
    }

    /** A missing, "null" or empty next page URL becomes "", which ends paging. */
    private static String nextPage(String url) {
        return url == null || url.equals("null") ? "" : url;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Closing the screen leads to onDestroy, which releases the player.
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // The player is null if initExoPlayer never ran; setting it to null afterwards means the
        // field no longer points at a released player.
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
