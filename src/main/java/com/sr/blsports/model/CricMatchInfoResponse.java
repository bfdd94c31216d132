package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * CricketMatchInfo with the success block of the scorecard response.
 */
public class CricMatchInfoResponse extends CricketMatchInfo {
    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess() {
        return success;
    }
}
