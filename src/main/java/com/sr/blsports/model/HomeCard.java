package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One booking. No screen reads these fields; FootballEventsFragment reads the same keys from
 * the raw JSON.
 */
public class HomeCard {
    @SerializedName("player_name")
    @Expose
    private String playerName;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("card_type")
    @Expose
    private String cardType;
}
