/*
 * Gson model that wraps one MatchCommentary object read from the "match_commentary" key.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Commentary {
    @SerializedName("match_commentary")
    @Expose
    private MatchCommentary matchCommentary;

    public MatchCommentary getMatchCommentary() {
        return matchCommentary;
    }
}
