/*
 * Holds one page of related news items from a JSON reply, along with the "success" object and a
 * nextPageUrl string kept exactly as sent.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedNews {
    /**
     * Null when the key is absent or its value is JSON null, so check before iterating.
     */
    @SerializedName("news_data")
    @Expose
    private List<NewsData> newsData = null;
    @SerializedName("nextPageUrl")
    @Expose
    private String nextPageUrl;
    @SerializedName("success")
    @Expose
    private Success success;

    public List<NewsData> getNewsData() {
        return newsData;
    }

    public void setNewsData(List<NewsData> newsData) {
        this.newsData = newsData;
    }

    public String getNextPageUrl() {
        return nextPageUrl;
    }

    public void setNextPageUrl(String nextPageUrl) {
        this.nextPageUrl = nextPageUrl;
    }

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }
}
