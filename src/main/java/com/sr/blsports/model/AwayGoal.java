/*
 * Holds one goal record mapped from JSON by Gson: scorer, goal time, period and assist details,
 * each kept as a raw String under the key named in its SerializedName. The getters and setters
 * only read and write the fields. Nothing is parsed or checked, so a key absent from the JSON
 * leaves its field null.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AwayGoal  {

    @SerializedName("opta_player_id")
    @Expose
    private String optaPlayerId;
    @SerializedName("player_name")
    @Expose
    private String playerName;
    @SerializedName("goal_time")
    @Expose
    private String goalTime;
    @SerializedName("period")
    @Expose
    private String period;
    /**
     * The assist fields stay null when the JSON has no assist keys, so callers reading them should
     * allow for a goal without an assist.
     */
    @SerializedName("opta_assist_id")
    @Expose
    private String optaAssistId;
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

    public String getOptaAssistId() {
        return optaAssistId;
    }

    public void setOptaAssistId(String optaAssistId) {
        this.optaAssistId = optaAssistId;
    }

    public String getAssistName() {
        return assistName;
    }

    public void setAssistName(String assistName) {
        this.assistName = assistName;
    }

}
