/*
 * Holds one player entry of a squad: id, name parts, initials, captain and keeper markers and an
 * order value, all bound by Gson to the JSON keys in the annotations. Values pass through the
 * getters and setters unchanged, and any missing key leaves its field null.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamSquad {
    @SerializedName("player_id")
    @Expose
    private String playerId;
    @SerializedName("player_first_name")
    @Expose
    private String playerFirstName;
    @SerializedName("player_last_name")
    @Expose
    private String playerLastName;
    /**
     * Object typing accepts whatever JSON type arrives: text becomes String, a number Double, a
     * boolean Boolean, and JSON null stays null, so cast only after an instanceof check.
     */
    @SerializedName("player_middle_name")
    @Expose
    private Object playerMiddleName;
    @SerializedName("player_initials")
    @Expose
    private String playerInitials;
    /**
     * captain and keeper use the same Object typing, so their runtime type depends on the JSON
     * value sent.
     */
    @SerializedName("captain")
    @Expose
    private Object captain;
    @SerializedName("keeper")
    @Expose
    private Object keeper;
    /**
     * Held as text, so sorting players by it compares strings unless the caller parses it first;
     * for example "10" sorts before "9" as text.
     */
    @SerializedName("order")
    @Expose
    private String order;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getPlayerFirstName() {
        return playerFirstName;
    }

    public void setPlayerFirstName(String playerFirstName) {
        this.playerFirstName = playerFirstName;
    }

    public String getPlayerLastName() {
        return playerLastName;
    }

    public void setPlayerLastName(String playerLastName) {
        this.playerLastName = playerLastName;
    }

    public Object getPlayerMiddleName() {
        return playerMiddleName;
    }

    public void setPlayerMiddleName(Object playerMiddleName) {
        this.playerMiddleName = playerMiddleName;
    }

    public String getPlayerInitials() {
        return playerInitials;
    }

    public void setPlayerInitials(String playerInitials) {
        this.playerInitials = playerInitials;
    }

    public Object getCaptain() {
        return captain;
    }

    public void setCaptain(Object captain) {
        this.captain = captain;
    }

    public Object getKeeper() {
        return keeper;
    }

    public void setKeeper(Object keeper) {
        this.keeper = keeper;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

}
