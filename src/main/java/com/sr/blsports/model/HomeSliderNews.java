/*
 * Carries one news article for a slider as Gson reads it: id, time, headlines, teaser, body, type,
 * three image values and an announcement, all kept as strings. Getters and setters only move
 * values in and out; no field is parsed or checked, so times and types stay as raw text.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeSliderNews {

    @SerializedName("article_id")
    @Expose
    private String articleId;
    /**
     * This JSON key is camelCase, unlike the snake_case keys around it; the annotation must match
     * the payload spelling exactly or Gson leaves the field null.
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
     * The three image strings are kept apart so a view can pick the one it needs; the class does
     * not fall back from one to another when a value is null.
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
    @SerializedName("announcement")
    @Expose
    private String announcement;


    /**
     * Each getter returns the field as stored, which is null for any key the payload omitted.
     */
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

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

}
