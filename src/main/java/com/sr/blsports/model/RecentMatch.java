/*
 * Holds one recent-match entry as parsed by Gson: competition and season identifiers, their
 * display names, the schedule date and a nested match object, each bound from the JSON key in its
 * annotation. The getters and setters pass values through unchanged, and a missing key leaves its
 * field null.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentMatch {
    /**
     * Identifiers are kept as strings, so leading zeros or non-numeric ids survive, and a JSON
     * number here is turned into its text form by Gson.
     */
    @SerializedName("opta_competition_id")
    @Expose
    private String optaCompetitionId;
    @SerializedName("opta_season_id")
    @Expose
    private String optaSeasonId;
    @SerializedName("competition_name")
    @Expose
    private String competitionName;
    @SerializedName("season_name")
    @Expose
    private String seasonName;
    @SerializedName("schedule_date")
    @Expose
    private String scheduleDate;
    /**
     * Parsed recursively into an OptaMatch by the same Gson call; null when the key is absent.
     */
    @SerializedName("opta_match")
    @Expose
    private OptaMatch optaMatch;


    public String getOptaCompetitionId() {
        return optaCompetitionId;
    }

    public void setOptaCompetitionId(String optaCompetitionId) {
        this.optaCompetitionId = optaCompetitionId;
    }

    public String getOptaSeasonId() {
        return optaSeasonId;
    }

    public void setOptaSeasonId(String optaSeasonId) {
        this.optaSeasonId = optaSeasonId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getSeasonName() {
        return seasonName;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public OptaMatch getOptaMatch() {
        return optaMatch;
    }

    public void setOptaMatch(OptaMatch optaMatch) {
        this.optaMatch = optaMatch;
    }

}
