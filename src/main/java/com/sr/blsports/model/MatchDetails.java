/*
 * Gson model of one cricket match. The home and away sides come as nested team objects, each with
 * its own innings and squad lists, and the toss comes as a TossInfo object. CricLiveMatchList
 * extends this class, so list items carry these keys flat, while CricketMatchInfo wraps one under
 * "match_details".
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A cricket match with both sides, as the info and scorecard responses send it.
 */
public class MatchDetails {
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("comp_name")
    @Expose
    private String compName;
    @SerializedName("match_date")
    @Expose
    private String matchDate;
    /**
     * CricketRecentScoreAdapter shows this text as-is and sends it on as the "result" extra.
     */
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("venue_name")
    @Expose
    private String venueName;
    @SerializedName("toss_info")
    @Expose
    private TossInfo tossInfo;
    /**
     * Null when the key is absent, and CricketRecentScoreAdapter reads its name without a check.
     */
    @SerializedName("home_team")
    @Expose
    private HomeTeam homeTeam;
    /**
     * Declared as AwayTeam, so Gson builds an AwayTeam here, with the same keys as HomeTeam.
     */
    @SerializedName("away_team")
    @Expose
    private AwayTeam awayTeam;

    public String getDescription() {
        return description;
    }

    public String getCompName() {
        return compName;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public String getResult() {
        return result;
    }

    public String getVenueName() {
        return venueName;
    }

    public TossInfo getTossInfo() {
        return tossInfo;
    }

    public HomeTeam getHomeTeam() {
        return homeTeam;
    }

    public AwayTeam getAwayTeam() {
        return awayTeam;
    }
}
