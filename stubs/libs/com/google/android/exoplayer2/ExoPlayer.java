// Stand-in for ExoPlayer 2.9's ExoPlayer (the player newSimpleInstance gives): it decodes and renders nothing. It keeps
// what it is given, and once prepared it reports buffering then ready to its listeners on the main thread.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

public class ExoPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Player.EventListener> listeners = new ArrayList<>();
    private MediaSource mediaSource;
    private boolean playWhenReady;
    private int windowIndex;
    private long positionMs;
    private int playbackState = Player.STATE_IDLE;

    ExoPlayer() {
    }

    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    public void prepare(MediaSource mediaSource, boolean resetPosition, boolean resetState) {
        this.mediaSource = mediaSource;
        if (resetPosition) {
            windowIndex = 0;
            positionMs = 0;
        }
        handler.removeCallbacksAndMessages(null);
        handler.post(() -> {
            setPlaybackState(Player.STATE_BUFFERING);
            setPlaybackState(Player.STATE_READY);
        });
    }

    private void setPlaybackState(int state) {
        playbackState = state;
        for (Player.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public MediaSource getMediaSource() {
        return mediaSource;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    /**
     * No listener call; ExoPlayer calls onPlayerStateChanged when this changes.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Only stores it; ExoPlayer validates the window index and notifies listeners.
     */
    public void seekTo(int windowIndex, long positionMs) {
        this.windowIndex = windowIndex;
        this.positionMs = positionMs;
    }

    public int getCurrentWindowIndex() {
        return windowIndex;
    }

    /**
     * Never advances, unlike ExoPlayer's during playback.
     */
    public long getContentPosition() {
        return positionMs;
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        playbackState = Player.STATE_IDLE;
    }
}
