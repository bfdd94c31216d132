/*
 * Holds the live and recent match lists from a schedule JSON reply, each bound by Gson to its
 * annotated key and null when that key is missing.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScheduleResults {
    /**
     * Typed List<Object>, so each live entry that is a JSON object arrives as a LinkedTreeMap and
     * must be read by key.
     */
    @SerializedName("live_matches")
    @Expose
    private List<Object> liveMatches = null;
    @SerializedName("recent_matches")
    @Expose
    private List<RecentMatch> recentMatches = null;

    @SerializedName("upcoming_matches")
    public List<Object> getLiveMatches() {
        return liveMatches;
    }

    public void setLiveMatches(List<Object> liveMatches) {
        this.liveMatches = liveMatches;
    }

    public List<RecentMatch> getRecentMatches() {
        return recentMatches;
    }

    public void setRecentMatches(List<RecentMatch> recentMatches) {
        this.recentMatches = recentMatches;
    }

}
