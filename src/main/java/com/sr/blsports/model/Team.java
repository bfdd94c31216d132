package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One football side of a match: side is "Home" or "Away", and score stays null until one is sent.
 */
public class Team {
    @SerializedName("opta_team_id")
    @Expose
    private String optaTeamId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("score")
    @Expose
    private String score;
    @SerializedName("flag")
    @Expose
    private String flag;
    @SerializedName("side")
    @Expose
    private String side;

    public String getOptaTeamId() {
        return optaTeamId;
    }

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getFlag() {
        return flag;
    }

    public String getSide() {
        return side;
    }
}
