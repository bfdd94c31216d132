/*
 * Holds the toss details of a match as four strings parsed by Gson: a toss text, the toss team's
 * id and name, and the toss decision.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TossInfo {
    @SerializedName("toss")
    @Expose
    private String toss;
    /**
     * The team id is a string, so compare it with equals against other string ids, not with ==.
     */
    @SerializedName("toss_team_id")
    @Expose
    private String tossTeamId;
    @SerializedName("toss_team_name")
    @Expose
    private String tossTeamName;
    @SerializedName("toss_decision")
    @Expose
    private String tossDecision;

    public String getToss() {
        return toss;
    }

    public void setToss(String toss) {
        this.toss = toss;
    }

    public String getTossTeamId() {
        return tossTeamId;
    }

    public void setTossTeamId(String tossTeamId) {
        this.tossTeamId = tossTeamId;
    }

    public String getTossTeamName() {
        return tossTeamName;
    }

    public void setTossTeamName(String tossTeamName) {
        this.tossTeamName = tossTeamName;
    }

    public String getTossDecision() {
        return tossDecision;
    }

    public void setTossDecision(String tossDecision) {
        this.tossDecision = tossDecision;
    }
}
