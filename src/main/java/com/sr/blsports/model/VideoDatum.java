/*
 * Gson model of one related video, with every value kept as a string and only getters, so values
 * come from parsing alone. ExoVideoDetails lists these and appends each further page to the same
 * list.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One related video. Its keys differ from CricHomeVideo's (video_id, poster).
 */
public class VideoDatum {
    @SerializedName("video_id")
    @Expose
    private String videoId;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("poster")
    @Expose
    private String poster;
    /**
     * Text, like CricHomeVideo's freezone, so checks must compare strings.
     */
    @SerializedName("freezone")
    @Expose
    private String freezone;
    @SerializedName("video_type")
    @Expose
    private String videoType;
    /**
     * Kept as given; this class does not read or build it.
     */
    @SerializedName("url")
    @Expose
    private String url;

    public String getVideoId() {
        return videoId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPoster() {
        return poster;
    }

    public String getFreezone() {
        return freezone;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getUrl() {
        return url;
    }
}
