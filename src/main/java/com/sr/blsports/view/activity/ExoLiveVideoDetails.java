package com.sr.blsports.view.activity;

import com.sr.blsports.api_cache_network.CacheData;

/**
 * The video screen for a live match: it plays the "streaming_url" extra and lists no related
 * videos. A stream whose "free_zone" is "0" plays only for a subscribed user; for anyone else the
 * player stops and the subscription prompt shows.
 */
public class ExoLiveVideoDetails extends ExoVideoDetails {

    @Override
    void playVideo() {
        initExoPlayer(getIntent().getStringExtra("streaming_url"));
        if (getIntent().getStringExtra("free_zone").equals("0") && !CacheData.getPref(CacheData.SUB_Status, this).equals("subscribed")) {
            // Released as well, so the player's own play button cannot start the stream again.
            player.setPlayWhenReady(false);
            player.release();
            CacheData.subscriptionAlertActivity(this);
        }
    }
}
