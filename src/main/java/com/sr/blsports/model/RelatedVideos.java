/*
 * Holds one page of related video items from a JSON reply, along with the "success" object and a
 * nextPageUrl string, all bound by Gson to the keys in the annotations.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedVideos {
    /**
     * As with the news list, a missing key leaves this null rather than an empty list, so callers
     * must check before looping.
     */
    @SerializedName("video_data")
    @Expose
    private List<VideoDatum> videoData = null;
    @SerializedName("nextPageUrl")
    @Expose
    private String nextPageUrl;
    @SerializedName("success")
    @Expose
    private Success success;

    public List<VideoDatum> getVideoData() {
        return videoData;
    }

    public void setVideoData(List<VideoDatum> videoData) {
        this.videoData = videoData;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
