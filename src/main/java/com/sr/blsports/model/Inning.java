/*
 * Holds the score of one innings as Gson reads it: its number, total runs, wickets and overs, and
 * a nested status object.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Inning {

    /**
     * Boxed Integer, so it is null when the key is missing rather than 0; unboxing a null here
     * throws NullPointerException.
     */
    @SerializedName("innings_no")
    @Expose
    private Integer inningsNo;
    /**
     * Runs, wickets and overs are Strings, so arithmetic or comparison needs parsing first; Gson
     * also accepts a JSON number here and keeps its text, for example 7.2 read as "7.2".
     */
    @SerializedName("innings_total_runs")
    @Expose
    private String inningsTotalRuns;
    @SerializedName("innings_total_wickets")
    @Expose
    private String inningsTotalWickets;
    @SerializedName("innings_total_overs")
    @Expose
    private String inningsTotalOvers;
    /**
     * Nested object mapped by its own class; null if the payload has no innings_status.
     */
    @SerializedName("innings_status")
    @Expose
    private InningsStatus inningsStatus;

    public Integer getInningsNo() {
        return inningsNo;
    }

    public void setInningsNo(Integer inningsNo) {
        this.inningsNo = inningsNo;
    }

    public String getInningsTotalRuns() {
        return inningsTotalRuns;
    }

    public void setInningsTotalRuns(String inningsTotalRuns) {
        this.inningsTotalRuns = inningsTotalRuns;
    }

    public String getInningsTotalWickets() {
        return inningsTotalWickets;
    }

    public void setInningsTotalWickets(String inningsTotalWickets) {
        this.inningsTotalWickets = inningsTotalWickets;
    }

    public String getInningsTotalOvers() {
        return inningsTotalOvers;
    }

    public void setInningsTotalOvers(String inningsTotalOvers) {
        this.inningsTotalOvers = inningsTotalOvers;
    }

    public InningsStatus getInningsStatus() {
        return inningsStatus;
    }

    public void setInningsStatus(InningsStatus inningsStatus) {
        this.inningsStatus = inningsStatus;
    }

}
