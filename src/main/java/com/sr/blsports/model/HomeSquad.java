/*
 * Gson model of one player in a line-up, with every value kept as a string. Unlike most models
 * here it has setters, so an instance can also be built or changed after parsing. AwaySquad
 * inherits the same keys.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One player of a line-up.
 */
public class HomeSquad {
    /**
     * Kept as the raw id string; nothing here turns it into a number.
     */
    @SerializedName("opta_player_id")
    @Expose
    private String optaPlayerId;
    @SerializedName("player_name")
    @Expose
    private String playerName;
    @SerializedName("player_position")
    @Expose
    private String playerPosition;
    /**
     * A string, so a value with leading zeros or letters is kept exactly as sent.
     */
    @SerializedName("jersey_number")
    @Expose
    private String jerseyNumber;
    /**
     * A string, not a boolean; this class does not interpret its value.
     */
    @SerializedName("is_captain")
    @Expose
    private String isCaptain;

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

    public String getPlayerPosition() {
        return playerPosition;
    }

    public void setPlayerPosition(String playerPosition) {
        this.playerPosition = playerPosition;
    }

    public String getJerseyNumber() {
        return jerseyNumber;
    }

    public void setJerseyNumber(String jerseyNumber) {
        this.jerseyNumber = jerseyNumber;
    }

    public String getIsCaptain() {
        return isCaptain;
    }

    public void setIsCaptain(String isCaptain) {
        this.isCaptain = isCaptain;
    }
}
