/*
 * Describes the state of one innings as Gson reads it: declared, follow on and forfeited values,
 * overnight runs and wickets, and two dl values. Five of the seven fields are typed Object, so
 * their runtime type depends on the JSON.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InningsStatus {

    /**
     * Gson fills an Object field by JSON kind: a boolean becomes Boolean, a number Double, a
     * string String, an object a map and an array a list, so callers must check the type before
     * casting.
     */
    @SerializedName("declared")
    @Expose
    private Object declared;
    @SerializedName("follow_on")
    @Expose
    private Object followOn;
    @SerializedName("forfeited")
    @Expose
    private Object forfeited;
    /**
     * Overnight runs and wickets are plain strings, parsed nowhere in this class.
     */
    @SerializedName("overnight_runs")
    @Expose
    private String overnightRuns;
    @SerializedName("overnight_wickets")
    @Expose
    private String overnightWickets;
    @SerializedName("dl_target")
    @Expose
    private Object dlTarget;
    @SerializedName("dl_overs")
    @Expose
    private Object dlOvers;

    public Object getDeclared() {
        return declared;
    }

    public void setDeclared(Object declared) {
        this.declared = declared;
    }

    public Object getDlOvers() {
        return dlOvers;
    }

    public void setDlOvers(Object dlOvers) {
        this.dlOvers = dlOvers;
    }

    public Object getDlTarget() {
        return dlTarget;
    }

    public void setDlTarget(Object dlTarget) {
        this.dlTarget = dlTarget;
    }

    public Object getFollowOn() {
        return followOn;
    }

    public void setFollowOn(Object followOn) {
        this.followOn = followOn;
    }

    public Object getForfeited() {
        return forfeited;
    }

    public void setForfeited(Object forfeited) {
        this.forfeited = forfeited;
    }

    public String getOvernightRuns() {
        return overnightRuns;
    }

    public void setOvernightRuns(String overnightRuns) {
        this.overnightRuns = overnightRuns;
    }

    public String getOvernightWickets() {
        return overnightWickets;
    }

    public void setOvernightWickets(String overnightWickets) {
        this.overnightWickets = overnightWickets;
    }

}
