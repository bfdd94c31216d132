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
import com.sr.blsports.view.fragment.WatchFragment;

/**
 * Plays the "url" extra under the "title" extra and lists related videos of the same "video_type".
 * ExoLiveVideoDetails reuses this screen for live streams. The player is released when the screen
 * is destroyed.
 */
public class ExoVideoDetails extends AppCompatActivity {

    ExoPlayer player;
    private PlayerView mExoPlayerView;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exo_video_details);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mExoPlayerView = findViewById(R.id.player_view);
        TextView video_title_tv = findViewById(R.id.video_title_tv);
        video_title_tv.setText(getIntent().getStringExtra("title"));

        recyclerView = findViewById(R.id.related_video_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        playVideo();
    }

    void playVideo() {
        initExoPlayer(getIntent().getStringExtra("url"));
        loadRelatedVideos();
    }

    /**
     * Builds the player as WatchFragment does and starts playing at once.
     */
    void initExoPlayer(String urlStr) {
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        TrackSelection.Factory videoTrackSelectionFactory = new AdaptiveTrackSelection.Factory(bandwidthMeter);
        DefaultTrackSelector selector = new DefaultTrackSelector(videoTrackSelectionFactory);
        DefaultAllocator allocator = new DefaultAllocator(true, 64 * 1024);
        DefaultLoadControl loadControl = new DefaultLoadControl(allocator, 360000, 600000, 2500, 5000, -1, true);
        player = ExoPlayerFactory.newSimpleInstance(new DefaultRenderersFactory(this), selector, loadControl);
        mExoPlayerView.setPlayer(player);

        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this,
                Util.getUserAgent(this, "BLSports"), bandwidthMeter);
        player.prepare(WatchFragment.buildMediaSource(Uri.parse(urlStr), dataSourceFactory), false, false);
        player.setPlayWhenReady(true);
    }

    private void loadRelatedVideos() {
        ApiRequest.getApiRequest(getApplicationContext(), StaticApi.RELATED_VIDEOS + getIntent().getStringExtra("video_type"),
                new VolleyCallback() {
                    @Override
                    public void onSuccessResponse(String result) {
                        RelatedVideos relatedVideos = new Gson().fromJson(result, RelatedVideos.class);
                        recyclerView.setAdapter(new RelatedVideosAdapter(ExoVideoDetails.this, relatedVideos.getVideoData()));
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }
}
