/*
 * Gson model of one video item, filled from the JSON keys named in @SerializedName. There are only
 * getters, so values come from parsing alone and stay null for keys the response lacks. @Expose
 * matters only when Gson is built to skip fields without it. FeaturedVideo and FtbHomeVideo
 * inherit these keys unchanged.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One video item: freezone "0" marks a premium video.
 */
public class CricHomeVideo {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("poster_image")
    @Expose
    private String posterImage;
    /**
     * Kept as a string, so a check for premium must compare the text and not a number.
     */
    @SerializedName("freezone")
    @Expose
    private String freezone;
    @SerializedName("url")
    @Expose
    private String url;
    /**
     * Passed as text and not read as a fixed set here, so any value the server sends is kept.
     */
    @SerializedName("video_type")
    @Expose
    private String videoType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getPosterImage() {
        return posterImage;
    }

    public String getFreezone() {
        return freezone;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoType() {
        return videoType;
    }
}
