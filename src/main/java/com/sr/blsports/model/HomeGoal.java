/*
 * Holds one goal record as Gson reads it from JSON: the scorer's id and name, the goal time and
 * period, and the assist id and name. Values pass through plain getters and setters unchanged, so
 * any key the payload omits stays null.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeGoal {

    @SerializedName("opta_player_id")
    @Expose
    private String optaPlayerId;
    @SerializedName("player_name")
    @Expose
    private String playerName;
    /**
     * goal_time and period stay raw strings; nothing here parses them into numbers.
     */
    @SerializedName("goal_time")
    @Expose
    private String goalTime;
    @SerializedName("period")
    @Expose
    private String period;
    /**
     * Typed Object, so Gson stores whatever JSON value comes: a string stays a String, a number
     * becomes a Double, and JSON null leaves null.
     */
    @SerializedName("opta_assist_id")
    @Expose
    private Object optaAssistId;
    @SerializedName("assist_name")
    @Expose
    private String assistName;

    public String getOptaPlayerId() {
        return optaPlayerId;
    }

    public void setOptaPlayerId(String optaPlayerId) {
        this.optaPlayerId = optaPlayerId;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public String getGoalTime() {
        return goalTime;
    }

    public void setGoalTime(String goalTime) {
        this.goalTime = goalTime;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Object getOptaAssistId() {
        return optaAssistId;
    }

    public void setOptaAssistId(Object optaAssistId) {
        this.optaAssistId = optaAssistId;
    }

    public String getAssistName() {
        return assistName;
    }

    public void setAssistName(String assistName) {
        this.assistName = assistName;
    }

}
