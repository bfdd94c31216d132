/*
 * Holds one batsman's row of a cricket batting scorecard mapped from JSON by Gson: id, name,
 * balls, runs, boundaries, strike flags, order and minutes. Every value, including counts and
 * flags, is a String copied as received. Callers must parse numbers themselves, and a missing key
 * gives null.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BattingScorecard {

    @SerializedName("batsman_id")
    @Expose
    private String batsmanId;
    @SerializedName("batsman_name")
    @Expose
    private String batsmanName;
    @SerializedName("balls_faced")
    @Expose
    private String ballsFaced;
    @SerializedName("runs_scored")
    @Expose
    private String runsScored;
    @SerializedName("fours_scored")
    @Expose
    private String foursScored;
    @SerializedName("sixes_scored")
    @Expose
    private String sixesScored;
    /**
     * onStrike and nonStrike are Strings, not booleans, so any test on them is a string comparison
     * against whatever the feed sends.
     */
    @SerializedName("on_strike")
    @Expose
    private String onStrike;
    @SerializedName("non_strike")
    @Expose
    private String nonStrike;
    /**
     * order is text, so sorting rows by it without parsing compares characters: "10" sorts before
     * "2".
     */
    @SerializedName("order")
    @Expose
    private String order;
    /**
     * The JSON key here ends in a space. Gson only fills minutes when the feed sends that exact
     * key with the trailing space; a key without it leaves minutes null.
     */
    @SerializedName("minutes ")
    @Expose
    private String minutes;

    public String getBatsmanId() {
        return batsmanId;
    }

    public void setBatsmanId(String batsmanId) {
        this.batsmanId = batsmanId;
    }

    public String getBatsmanName() {
        return batsmanName;
    }

    public void setBatsmanName(String batsmanName) {
        this.batsmanName = batsmanName;
    }

    public String getBallsFaced() {
        return ballsFaced;
    }

    public void setBallsFaced(String ballsFaced) {
        this.ballsFaced = ballsFaced;
    }

    public String getRunsScored() {
        return runsScored;
    }

    public void setRunsScored(String runsScored) {
        this.runsScored = runsScored;
    }

    public String getFoursScored() {
        return foursScored;
    }

    public void setFoursScored(String foursScored) {
        this.foursScored = foursScored;
    }

    public String getSixesScored() {
        return sixesScored;
    }

    public void setSixesScored(String sixesScored) {
        this.sixesScored = sixesScored;
    }

    public String getOnStrike() {
        return onStrike;
    }

    public void setOnStrike(String onStrike) {
        this.onStrike = onStrike;
    }

    public String getNonStrike() {
        return nonStrike;
    }

    public void setNonStrike(String nonStrike) {
        this.nonStrike = nonStrike;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

}
