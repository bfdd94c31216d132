// Stand-in for ExoPlayer 2.9's DefaultAllocator: the stand-in player allocates nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultAllocator {
    public DefaultAllocator(boolean trimOnReset, int individualAllocationSize) {
    }
}
