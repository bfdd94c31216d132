/*
 * Gson model of one side of a cricket match. The innings and squad lists start as null and stay
 * null when the response lacks those keys. CricketRecentScoreAdapter loops over getInnings
 * directly, so a missing list throws there. AwayTeam inherits the same keys.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One side of a cricket match, with its innings and squad.
 */
public class HomeTeam {
    @SerializedName("team_id")
    @Expose
    private String teamId;
    @SerializedName("team_name")
    @Expose
    private String teamName;
    @SerializedName("team_flag")
    @Expose
    private String teamFlag;
    /**
     * Null when absent, not empty; callers that loop over it must handle null.
     */
    @SerializedName("innings")
    @Expose
    private List<Inning> innings = null;
    /**
     * Also null when absent; CricketSquadAdapter reports 0 rows for a null list.
     */
    @SerializedName("team_squad")
    @Expose
    private List<TeamSquad> teamSquad = null;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public String getTeamFlag() {
        return teamFlag;
    }

    public List<Inning> getInnings() {
        return innings;
    }

    public List<TeamSquad> getTeamSquad() {
        return teamSquad;
    }
}
