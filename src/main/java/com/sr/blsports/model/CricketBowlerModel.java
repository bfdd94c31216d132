/*
 * Holds one bowler's line, built through its single constructor. Its six String values are stored
 * as passed and exposed only by getters, so an instance cannot change after creation.
 */
package com.sr.blsports.model;

public class CricketBowlerModel {

    private String id;
    private String bowler;
    private String o;
    private String m;
    private String r;
    private String w;

    /**
     * Arguments are stored in order with no checks; a null argument is returned unchanged by its
     * getter.
     */
    public CricketBowlerModel(String id, String bowler, String o, String m, String r, String w) {
        this.id = id;
        this.bowler = bowler;
        this.o = o;
        this.m = m;
        this.r = r;
        this.w = w;
    }

    public String getId() {
        return id;
    }

    public String getBowler() {
        return bowler;
    }

    public String getO() {
        return o;
    }

    public String getR() {
        return r;
    }

    public String getW() {
        return w;
    }

    public String getM() {
        return m;
    }
}
