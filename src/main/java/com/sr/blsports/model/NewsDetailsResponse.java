/*
 * Wraps the article object found under "news_details" together with the "success" object from the
 * same JSON reply; either one is null when its key is missing.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsDetailsResponse {
    @SerializedName("news_details")
    @Expose
    private NewsDetails newsDetails;
    @SerializedName("success")
    @Expose
    private Success success;

    public NewsDetails getNewsDetails() {
        return newsDetails;
    }

    public void setNewsDetails(NewsDetails newsDetails) {
        this.newsDetails = newsDetails;
    }

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
