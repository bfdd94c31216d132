/*
 * Wraps a response holding a list under cric_live_match_list and a success block, both filled by
 * Gson from the named keys.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveScore {

    /**
     * Null when the key is absent, so check before iterating.
     */
    @SerializedName("cric_live_match_list")
    @Expose
    private List<CricLiveMatchList> cricLiveMatchList = null;
    @SerializedName("success")
    @Expose
    private Success success;

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

    public List<CricLiveMatchList> getCricLiveMatchList() {
        return cricLiveMatchList;
    }

    public void setCricLiveMatchList(List<CricLiveMatchList> cricLiveMatchList) {
        this.cricLiveMatchList = cricLiveMatchList;
    }

}
