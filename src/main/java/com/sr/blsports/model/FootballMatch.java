/*
 * Gson model that wraps one ScheduleResults object read from the "schedule_results" key.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FootballMatch {
    @SerializedName("schedule_results")
    @Expose
    private ScheduleResults scheduleResults;

    public ScheduleResults getScheduleResults() {
        return scheduleResults;
    }
}
