/*
 * Gson model of one live cricket match. Because it extends MatchDetails, the match keys and the
 * four id keys here are read from the same JSON object, side by side. CricRecentMatchList inherits
 * all of them.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One live cricket match: the match details plus its ids and game type.
 */
public class CricLiveMatchList extends MatchDetails {
    /**
     * CricketRecentScoreAdapter sends this as the "game_id" extra to the details screen.
     */
    @SerializedName("game_id")
    @Expose
    private String gameId;
    @SerializedName("game_type_id")
    @Expose
    private String gameTypeId;
    @SerializedName("game_type_name")
    @Expose
    private String gameTypeName;
    @SerializedName("comp_id")
    @Expose
    private String compId;

    public String getGameId() {
        return gameId;
    }

    public String getGameTypeId() {
        return gameTypeId;
    }

    public String getGameTypeName() {
        return gameTypeName;
    }

    public String getCompId() {
        return compId;
    }
}
