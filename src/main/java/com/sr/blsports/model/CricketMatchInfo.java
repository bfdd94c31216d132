/*
 * Gson model that wraps one MatchDetails object under "match_details"; CricMatchInfoResponse
 * extends it with the success block.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CricketMatchInfo {
    @SerializedName("match_details")
    @Expose
    private MatchDetails matchDetails;

    public MatchDetails getMatchDetails() {
        return matchDetails;
    }
}
