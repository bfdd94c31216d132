/*
 * Gson model of both line-ups of a match. The home and away lists hold HomeSquad and AwaySquad
 * objects with the same fields, and each list stays null when its key is missing.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchSquadData {
    @SerializedName("home_team_name")
    @Expose
    private String homeTeamName;
    @SerializedName("away_team_name")
    @Expose
    private String awayTeamName;
    @SerializedName("home_squad")
    @Expose
    private List<HomeSquad> homeSquad = null;
    @SerializedName("away_squad")
    @Expose
    private List<AwaySquad> awaySquad = null;

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public List<HomeSquad> getHomeSquad() {
        return homeSquad;
    }

    public List<AwaySquad> getAwaySquad() {
        return awaySquad;
    }
}
