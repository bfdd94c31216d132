/*
 * Gson model that wraps the two line-ups of a match, read from the "match_squad_data" key.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FootballLineUps {
    @SerializedName("match_squad_data")
    @Expose
    private MatchSquadData matchSquadData;

    public MatchSquadData getMatchSquadData() {
        return matchSquadData;
    }
}
