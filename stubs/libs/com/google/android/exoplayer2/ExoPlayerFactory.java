// Stand-in for ExoPlayer 2.9's ExoPlayerFactory: makes the stand-in player.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static ExoPlayer newSimpleInstance(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector,
                                              DefaultLoadControl loadControl) {
        // Ignores its arguments; ExoPlayer's returns a SimpleExoPlayer built with them.
        return new ExoPlayer();
    }
}
