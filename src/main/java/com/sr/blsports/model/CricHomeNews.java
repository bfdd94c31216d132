/*
 * Holds one news article mapped from JSON by Gson: its id, publish time, full and short headlines,
 * teaser, body, type and three image values. Every field is a String taken as received, and the
 * accessors only read and write them. Nothing here parses the time, checks that images are present
 * or formats the body.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CricHomeNews  {

    @SerializedName("article_id")
    @Expose
    private String articleId;
    /**
     * This key is camelCase like the headline keys, while article_id and news_type are snake_case.
     * Each SerializedName must match the feed's exact spelling, or the field stays null.
     */
    @SerializedName("publishedTime")
    @Expose
    private String publishedTime;
    @SerializedName("headline")
    @Expose
    private String headline;
    @SerializedName("shortHeadline")
    @Expose
    private String shortHeadline;
    @SerializedName("teaser")
    @Expose
    private String teaser;
    @SerializedName("body")
    @Expose
    private String body;
    @SerializedName("news_type")
    @Expose
    private String newsType;
    /**
     * The three image fields come from separate keys and are independent. Any of them may be null
     * when its key is missing, so a caller choosing one must supply its own fallback.
     */
    @SerializedName("image_teaser")
    @Expose
    private String imageTeaser;
    @SerializedName("image_header")
    @Expose
    private String imageHeader;
    @SerializedName("image_mobile")
    @Expose
    private String imageMobile;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getPublishedTime() {
        return publishedTime;
    }

    public void setPublishedTime(String publishedTime) {
        this.publishedTime = publishedTime;
    }

    public String getHeadline() {
        return headline;
    }

    public void setHeadline(String headline) {
        this.headline = headline;
    }

    public String getShortHeadline() {
        return shortHeadline;
    }

    public void setShortHeadline(String shortHeadline) {
        this.shortHeadline = shortHeadline;
    }

    public String getTeaser() {
        return teaser;
    }

    public void setTeaser(String teaser) {
        this.teaser = teaser;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getImageTeaser() {
        return imageTeaser;
    }

    public void setImageTeaser(String imageTeaser) {
        this.imageTeaser = imageTeaser;
    }

    public String getImageHeader() {
        return imageHeader;
    }

    public void setImageHeader(String imageHeader) {
        this.imageHeader = imageHeader;
    }

    public String getImageMobile() {
        return imageMobile;
    }

    public void setImageMobile(String imageMobile) {
        this.imageMobile = imageMobile;
    }

}
