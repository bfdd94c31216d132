// Stand-in for ExoPlayer 2.9's MappingTrackSelector: it maps one renderer, a video renderer with playable tracks.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.C;

public class MappingTrackSelector {
    /**
     * Never null here; ExoPlayer's gives null until tracks are first selected.
     */
    public MappedTrackInfo getCurrentMappedTrackInfo() {
        return new MappedTrackInfo();
    }

    public static final class MappedTrackInfo {
        public static final int RENDERER_SUPPORT_NO_TRACKS = 0;
        public static final int RENDERER_SUPPORT_UNSUPPORTED_TRACKS = 2;
        public static final int RENDERER_SUPPORT_PLAYABLE_TRACKS = 3;

        private MappedTrackInfo() {
        }

        /**
         * Every index reports video.
         */
        public int getRendererType(int rendererIndex) {
            return C.TRACK_TYPE_VIDEO;
        }

        public int getTypeSupport(int trackType) {
            return trackType == C.TRACK_TYPE_VIDEO ? RENDERER_SUPPORT_PLAYABLE_TRACKS : RENDERER_SUPPORT_NO_TRACKS;
        }
    }
}
