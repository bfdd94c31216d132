// Stand-in for ExoPlayer 2.9's Timeline: only its type is used.
package com.google.android.exoplayer2;

public class Timeline {
}
