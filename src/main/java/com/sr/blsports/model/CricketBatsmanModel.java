/*
 * Holds one batsman's line for display, built by hand through a constructor rather than from JSON.
 * It has no setters, so its values are fixed once made.
 */
package com.sr.blsports.model;

public class CricketBatsmanModel {

    private String id;
    private String batsman;
    /**
     * r, b, four and six are stored as passed and returned unchanged by the matching getters.
     */
    private String r;
    private String b;
    private String four;
    private String six;
    private String wicket;

    public String getWicket() {
        return wicket;
    }

    public CricketBatsmanModel(String id, String batsman, String r, String b, String four, String six, String wicket) {
        this.id = id;
        this.batsman = batsman;
        this.r = r;
        this.b = b;
        this.four = four;
        this.six = six;
        this.wicket = wicket;
    }

    /**
     * This form leaves wicket null, so getWicket returns null for rows built this way.
     */
    public CricketBatsmanModel(String id, String batsman, String r, String b, String four, String six) {
        this.id = id;
        this.batsman = batsman;
        this.r = r;
        this.b = b;
        this.four = four;
        this.six = six;
    }

    public String getId() {
        return id;
    }

    public String getBatsman() {
        return batsman;
    }

    public String getR() {
        return r;
    }

    public String getB() {
        return b;
    }

    public String getFour() {
        return four;
    }

    public String getSix() {
        return six;
    }
}
