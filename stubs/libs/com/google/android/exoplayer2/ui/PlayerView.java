// Stand-in for ExoPlayer 2.9's PlayerView: a FrameLayout holding the controller views the app's layout puts inside it,
// and the player it was given. It draws no video and never hides its controller, so it calls no visibility listener
// and, having no play button of its own, no playback preparer.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackPreparer;

public class PlayerView extends FrameLayout {
    private ExoPlayer player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setControllerVisibilityListener(VisibilityListener listener) {
    }

    public void setPlaybackPreparer(PlaybackPreparer playbackPreparer) {
    }

    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }
}
