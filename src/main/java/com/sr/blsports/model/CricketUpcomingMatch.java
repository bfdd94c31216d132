/*
 * Holds a response mapped from JSON by Gson: a status object and the list of upcoming match
 * entries, both readable and settable.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CricketUpcomingMatch {

    @SerializedName("success")
    @Expose
    private Success success;
    /**
     * Null until Gson fills it. An absent key keeps it null, while an empty JSON array gives an
     * empty list.
     */
    @SerializedName("cric_upcoming_match_list")
    @Expose
    private List<CricUpcomingMatchList> cricUpcomingMatchList = null;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

    public List<CricUpcomingMatchList> getCricUpcomingMatchList() {
        return cricUpcomingMatchList;
    }

    public void setCricUpcomingMatchList(List<CricUpcomingMatchList> cricUpcomingMatchList) {
        this.cricUpcomingMatchList = cricUpcomingMatchList;
    }

}
