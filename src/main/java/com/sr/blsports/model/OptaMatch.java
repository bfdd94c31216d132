/*
 * Gson model of one match: its id, date and a list of Team objects. Each Team has its own side
 * field, so the teams are told apart by that value, not by their class type.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OptaMatch {
    @SerializedName("opta_match_id")
    @Expose
    private String optaMatchId;
    @SerializedName("match_date")
    @Expose
    private String matchDate;
    @SerializedName("teams")
    @Expose
    private List<Team> teams = null;

    public String getOptaMatchId() {
        return optaMatchId;
    }

    public String getMatchDate() {
        return matchDate;
    }

    public List<Team> getTeams() {
        return teams;
    }
}
