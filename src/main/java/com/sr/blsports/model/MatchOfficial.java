/*
 * Holds one match official as Gson reads it: id, name and umpire type, all raw strings with no
 * checks.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchOfficial {

    @SerializedName("officials_id")
    @Expose
    private String officialsId;
    @SerializedName("officials_name")
    @Expose
    private String officialsName;
    /**
     * Kept as text; nothing here limits it to a set of values, so any string from the JSON, or
     * null, comes through.
     */
    @SerializedName("umpire_type")
    @Expose
    private String umpireType;

    public String getOfficialsId() {
        return officialsId;
    }

    public void setOfficialsId(String officialsId) {
        this.officialsId = officialsId;
    }

    public String getOfficialsName() {
        return officialsName;
    }

    public void setOfficialsName(String officialsName) {
        this.officialsName = officialsName;
    }

    public String getUmpireType() {
        return umpireType;
    }

    public void setUmpireType(String umpireType) {
        this.umpireType = umpireType;
    }

}
