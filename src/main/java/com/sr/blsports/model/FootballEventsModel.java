/*
 * Holds two lists of card entries mapped from JSON by Gson; both fields are private and the class
 * declares no accessors.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FootballEventsModel {



    @SerializedName("home_cards")
    @Expose
    private List<HomeCard> homeCards = null;
    @SerializedName("away_cards")
    @Expose
    private List<AwayCard> awayCards = null;

}
