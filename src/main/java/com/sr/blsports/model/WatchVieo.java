/*
 * Holds a JSON reply with three lists (football home videos, cricket home videos and a live
 * streaming schedule) plus the "success" object, each bound by Gson from its annotated key. Each
 * list getter can return null when its key is absent, independently of the others.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WatchVieo {
    /**
     * These null initializers match Gson's own default, so an absent key still yields null rather
     * than an empty list; check each list before use.
     */
    @SerializedName("ftb_home_video")
    @Expose
    private List<FtbHomeVideo> ftbHomeVideo = null;
    @SerializedName("cric_home_video")
    @Expose
    private List<CricHomeVideo> cricHomeVideo = null;
    @SerializedName("live_streaming_schedule")
    @Expose
    private List<LiveStreamingSchedule> liveStreamingSchedule = null;
    @SerializedName("success")
    @Expose
    private Success success;

    public List<FtbHomeVideo> getFtbHomeVideo() {
        return ftbHomeVideo;
    }

    public void setFtbHomeVideo(List<FtbHomeVideo> ftbHomeVideo) {
        this.ftbHomeVideo = ftbHomeVideo;
    }

    public List<CricHomeVideo> getCricHomeVideo() {
        return cricHomeVideo;
    }

    public void setCricHomeVideo(List<CricHomeVideo> cricHomeVideo) {
        this.cricHomeVideo = cricHomeVideo;
    }

    public List<LiveStreamingSchedule> getLiveStreamingSchedule() {
        return liveStreamingSchedule;
    }

    public void setLiveStreamingSchedule(List<LiveStreamingSchedule> liveStreamingSchedule) {
        this.liveStreamingSchedule = liveStreamingSchedule;
    }

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
