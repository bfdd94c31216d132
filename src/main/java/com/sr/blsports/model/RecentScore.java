/*
 * Holds a reply with a "success" object and a list of recent cricket matches, both filled by Gson
 * from the JSON keys in the annotations.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RecentScore {
    @SerializedName("success")
    @Expose
    private Success success;
    /**
     * Stays null, not empty, when the key is missing, so callers must null-check before iterating.
     */
    @SerializedName("cric_recent_match_list")
    @Expose
    private List<CricRecentMatchList> cricRecentMatchList = null;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

    public List<CricRecentMatchList> getCricRecentMatchList() {
        return cricRecentMatchList;
    }

    public void setCricRecentMatchList(List<CricRecentMatchList> cricRecentMatchList) {
        this.cricRecentMatchList = cricRecentMatchList;
    }
}
