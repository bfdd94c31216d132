/*
 * Holds the goals of one match as Gson reads them: competition and match ids, team names, flags
 * and ids for both sides, and one goal list per side. Home goals map to HomeGoal and away goals to
 * AwayGoal, so each side's list is typed separately. No score field is kept; a side's goal count
 * is the size of its list, for example two HomeGoal entries and one AwayGoal entry give 2 and 1.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchGoalsData {

    @SerializedName("opta_competition_id")
    @Expose
    private String optaCompetitionId;
    @SerializedName("opta_match_id")
    @Expose
    private String optaMatchId;
    @SerializedName("home_team_name")
    @Expose
    private String homeTeamName;
    @SerializedName("away_team_name")
    @Expose
    private String awayTeamName;
    /**
     * The home flag is typed String but the away flag is Object, so the two are read differently:
     * awayTeamFlag may hold a String, a Double, a map or null depending on the JSON.
     */
    @SerializedName("home_team_flag")
    @Expose
    private String homeTeamFlag;
    @SerializedName("away_team_flag")
    @Expose
    private Object awayTeamFlag;
    @SerializedName("home_team_id")
    @Expose
    private String homeTeamId;
    @SerializedName("away_team_id")
    @Expose
    private String awayTeamId;
    /**
     * Both goal lists are null, not empty, when their key is missing, so null checks must come
     * before size() or iteration.
     */
    @SerializedName("home_goals")
    @Expose
    private List<HomeGoal> homeGoals = null;
    @SerializedName("away_goals")
    @Expose
    private List<AwayGoal> awayGoals = null;

    public String getOptaCompetitionId() {
        return optaCompetitionId;
    }

    public void setOptaCompetitionId(String optaCompetitionId) {
        this.optaCompetitionId = optaCompetitionId;
    }

    public String getOptaMatchId() {
        return optaMatchId;
    }

    public void setOptaMatchId(String optaMatchId) {
        this.optaMatchId = optaMatchId;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public void setHomeTeamName(String homeTeamName) {
        this.homeTeamName = homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public void setAwayTeamName(String awayTeamName) {
        this.awayTeamName = awayTeamName;
    }

    public String getHomeTeamFlag() {
        return homeTeamFlag;
    }

    public void setHomeTeamFlag(String homeTeamFlag) {
        this.homeTeamFlag = homeTeamFlag;
    }

    /**
     * Callers need an instanceof check before casting this to String.
     */
    public Object getAwayTeamFlag() {
        return awayTeamFlag;
    }

    public void setAwayTeamFlag(Object awayTeamFlag) {
        this.awayTeamFlag = awayTeamFlag;
    }

    public String getHomeTeamId() {
        return homeTeamId;
    }

    public void setHomeTeamId(String homeTeamId) {
        this.homeTeamId = homeTeamId;
    }

    public String getAwayTeamId() {
        return awayTeamId;
    }

    public void setAwayTeamId(String awayTeamId) {
        this.awayTeamId = awayTeamId;
    }

    public List<HomeGoal> getHomeGoals() {
        return homeGoals;
    }

    public void setHomeGoals(List<HomeGoal> homeGoals) {
        this.homeGoals = homeGoals;
    }

    public List<AwayGoal> getAwayGoals() {
        return awayGoals;
    }

    public void setAwayGoals(List<AwayGoal> awayGoals) {
        this.awayGoals = awayGoals;
    }

}
