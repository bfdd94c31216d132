// Stand-in for ExoPlayer 2.9's PlaybackParameters: only its type is used.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
