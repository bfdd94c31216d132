/*
 * Gson model of one upcoming cricket match. Unlike MatchDetails, it holds team names and flags as
 * plain top-level strings rather than nested team objects, and it has no result, innings or squad.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CricUpcomingMatchList {
    @SerializedName("comp_name")
    @Expose
    private String compName;
    /**
     * Kept as the raw string from the response; nothing here parses it into a date.
     */
    @SerializedName("match_date")
    @Expose
    private String matchDate;
    @SerializedName("home_team_name")
    @Expose
    private String homeTeamName;
    @SerializedName("away_team_name")
    @Expose
    private String awayTeamName;
    /**
     * Holds only the flag value from the response; CricketRecentScoreAdapter builds flag URLs by
     * joining such values to StaticApi.IMAGE_URL.
     */
    @SerializedName("home_team_flag")
    @Expose
    private String homeTeamFlag;
    @SerializedName("away_team_flag")
    @Expose
    private String awayTeamFlag;

    public String getCompName() {
        return compName;
    }

    public String getMatchDate() {
        return matchDate;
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
}
