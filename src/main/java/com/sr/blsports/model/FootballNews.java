/*
 * Holds one page of news mapped from JSON by Gson: the articles, a next-page URL and a status
 * object, which can be read but has no setter.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FootballNews  {

    @SerializedName("nextPageUrl")
    @Expose
    private String nextPageUrl;
    /**
     * Null when the key is absent; an empty JSON array gives an empty list instead.
     */
    @SerializedName("news_data")
    @Expose
    private List<NewsData> newsData = null;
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

}
