/*
 * Holds one bowler's row of a cricket bowling scorecard mapped from JSON by Gson: identity, balls,
 * dots, maidens, extras, strike flags, overs, order, runs and wickets. All values are Strings
 * taken as received except wides. wides is an Object, so Gson accepts it whatever JSON type it
 * arrives as. No field is parsed or checked.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BowlingScorecard {

    @SerializedName("bowler_id")
    @Expose
    private String bowlerId;
    @SerializedName("bowler_name")
    @Expose
    private String bowlerName;
    @SerializedName("balls_bowled")
    @Expose
    private String ballsBowled;
    @SerializedName("dot_balls")
    @Expose
    private String dotBalls;
    @SerializedName("maidens_bowled")
    @Expose
    private String maidensBowled;
    @SerializedName("no_balls")
    @Expose
    private String noBalls;
    /**
     * Declared as Object, so Gson picks the type from the JSON token. A number becomes a Double (3
     * reads back as 3.0), text becomes a String, and a JSON object becomes a map. Callers must
     * check the type before use.
     */
    @SerializedName("wides")
    @Expose
    private Object wides;
    @SerializedName("on_strike")
    @Expose
    private String onStrike;
    @SerializedName("non_strike")
    @Expose
    private String nonStrike;
    /**
     * oversBowled is stored as sent; it is not derived from ballsBowled, so nothing here keeps the
     * two consistent.
     */
    @SerializedName("overs_bowled")
    @Expose
    private String oversBowled;
    /**
     * order is text, so unparsed sorting puts "10" before "9".
     */
    @SerializedName("order")
    @Expose
    private String order;
    @SerializedName("runs_conceded")
    @Expose
    private String runsConceded;
    @SerializedName("wickets_taken")
    @Expose
    private String wicketsTaken;

    public String getBowlerId() {
        return bowlerId;
    }

    public void setBowlerId(String bowlerId) {
        this.bowlerId = bowlerId;
    }

    public String getBowlerName() {
        return bowlerName;
    }

    public void setBowlerName(String bowlerName) {
        this.bowlerName = bowlerName;
    }

    public String getBallsBowled() {
        return ballsBowled;
    }

    public void setBallsBowled(String ballsBowled) {
        this.ballsBowled = ballsBowled;
    }

    public String getDotBalls() {
        return dotBalls;
    }

    public void setDotBalls(String dotBalls) {
        this.dotBalls = dotBalls;
    }

    public String getMaidensBowled() {
        return maidensBowled;
    }

    public void setMaidensBowled(String maidensBowled) {
        this.maidensBowled = maidensBowled;
    }

    public String getNoBalls() {
        return noBalls;
    }

    public void setNoBalls(String noBalls) {
        this.noBalls = noBalls;
    }

    public String getOnStrike() {
        return onStrike;
    }

    public void setOnStrike(String onStrike) {
        this.onStrike = onStrike;
    }

    public String getNonStrike() {
        return nonStrike;
    }

    public void setNonStrike(String nonStrike) {
        this.nonStrike = nonStrike;
    }

    public String getOversBowled() {
        return oversBowled;
    }

    public void setOversBowled(String oversBowled) {
        this.oversBowled = oversBowled;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getRunsConceded() {
        return runsConceded;
    }

    public void setRunsConceded(String runsConceded) {
        this.runsConceded = runsConceded;
    }

    public String getWicketsTaken() {
        return wicketsTaken;
    }

    public void setWicketsTaken(String wicketsTaken) {
        this.wicketsTaken = wicketsTaken;
    }

    /**
     * Returns the raw value Gson built; see the field for the types it may hold.
     */
    public Object getWides() {
        return wides;
    }

    public void setWides(Object wides) {
        this.wides = wides;
    }
}
