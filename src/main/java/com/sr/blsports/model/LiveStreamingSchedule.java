/*
 * Gson model of one live streaming entry. It carries the competition, both teams with their flags,
 * the start date and time, and the stream's channel, poster and URLs, all as strings. Some fields
 * have setters, so an entry can be changed after parsing. LiveStreamingInfo inherits the same
 * keys.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One streaming entry. game_status "live" or "upcoming" decides how it is shown, and freezone
 * "0" marks it premium.
 */
public class LiveStreamingSchedule {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("comp_name")
    @Expose
    private String compName;
    @SerializedName("home_team_name")
    @Expose
    private String homeTeamName;
    @SerializedName("away_team_name")
    @Expose
    private String awayTeamName;
    @SerializedName("home_team_flag")
    @Expose
    private String homeTeamFlag;
    @SerializedName("away_team_flag")
    @Expose
    private String awayTeamFlag;
    /**
     * Date and time come as two separate strings; nothing here joins or parses them.
     */
    @SerializedName("match_start_date")
    @Expose
    private String matchStartDate;
    @SerializedName("match_start_time")
    @Expose
    private String matchStartTime;
    /**
     * A string, so any check on it is a text comparison; setGameStatus can change it after
     * parsing.
     */
    @SerializedName("game_status")
    @Expose
    private String gameStatus;
    /**
     * Passed on as text and not checked against a fixed set here.
     */
    @SerializedName("sports_type")
    @Expose
    private String sportsType;
    /**
     * Held as text like the other fields, so the premium check must compare strings.
     */
    @SerializedName("freezone")
    @Expose
    private String freezone;
    @SerializedName("streaming_channel_name")
    @Expose
    private String streamingChannelName;
    @SerializedName("streaming_poster_image")
    @Expose
    private String streamingPosterImage;
    /**
     * The response carries two stream URLs under separate keys, and this class does not choose
     * between them.
     */
    @SerializedName("streaming_url")
    @Expose
    private String streamingUrl;
    /**
     * Only this URL field has a setter.
     */
    @SerializedName("streaming_url_android")
    @Expose
    private String streamingUrlAndroid;
    /**
     * Can be written through setCreatedAt, but this class has no getter for it.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;

    public String getId() {
        return id;
    }

    public String getCompName() {
        return compName;
    }

    /**
     * The setters overwrite the parsed value in place for every holder of this instance.
     */
    public void setCompName(String compName) {
        this.compName = compName;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamFlag() {
        return homeTeamFlag;
    }

    public String getAwayTeamFlag() {
        return awayTeamFlag;
    }

    public String getMatchStartDate() {
        return matchStartDate;
    }

    public String getMatchStartTime() {
        return matchStartTime;
    }

    public String getGameStatus() {
        return gameStatus;
    }

    public void setGameStatus(String gameStatus) {
        this.gameStatus = gameStatus;
    }

    public String getSportsType() {
        return sportsType;
    }

    public void setSportsType(String sportsType) {
        this.sportsType = sportsType;
    }

    public String getFreezone() {
        return freezone;
    }

    public void setFreezone(String freezone) {
        this.freezone = freezone;
    }

    public String getStreamingChannelName() {
        return streamingChannelName;
    }

    public void setStreamingChannelName(String streamingChannelName) {
        this.streamingChannelName = streamingChannelName;
    }

    public String getStreamingPosterImage() {
        return streamingPosterImage;
    }

    public void setStreamingPosterImage(String streamingPosterImage) {
        this.streamingPosterImage = streamingPosterImage;
    }

    public String getStreamingUrl() {
        return streamingUrl;
    }

    public String getStreamingUrlAndroid() {
        return streamingUrlAndroid;
    }

    public void setStreamingUrlAndroid(String streamingUrlAndroid) {
        this.streamingUrlAndroid = streamingUrlAndroid;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
