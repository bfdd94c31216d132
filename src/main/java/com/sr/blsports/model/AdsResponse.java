/*
 * Gson model of an ads response that carries one banner string, read through getBanner.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdsResponse {
    @SerializedName("banner")
    @Expose
    private String banner;

    public String getBanner() {
        return banner;
    }
}
