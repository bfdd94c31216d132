/*
 * Holds one full news article as Gson reads it from JSON: id and time, headlines, teaser and body,
 * type, three images, free zone, language, authors, an announcement and video fields. Most fields
 * are Strings passed through unchanged; authors, video url and poster image are Object, so their
 * runtime type follows the JSON value. It has every field of HomeSliderNews plus six more, yet
 * neither class extends the other, so code using one cannot take the other.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsData {

    @SerializedName("article_id")
    @Expose
    private String articleId;
    /**
     * camelCase key, unlike most others; Gson needs the exact spelling to fill it.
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
    @SerializedName("image_teaser")
    @Expose
    private String imageTeaser;
    @SerializedName("image_header")
    @Expose
    private String imageHeader;
    @SerializedName("image_mobile")
    @Expose
    private String imageMobile;
    /**
     * Kept as a string; this class gives it no meaning and does not convert it to a boolean.
     */
    @SerializedName("free_zone")
    @Expose
    private String freeZone;
    @SerializedName("language")
    @Expose
    private String language;
    /**
     * Object type: Gson may store a String, a list for a JSON array, a map, or null, so check the
     * type before showing it.
     */
    @SerializedName("authors_name")
    @Expose
    private Object authorsName;
    @SerializedName("announcement")
    @Expose
    private String announcement;
    /**
     * A String, not a Boolean, so callers compare its text; a JSON true arrives as the string
     * "true".
     */
    @SerializedName("has_video")
    @Expose
    private String hasVideo;
    /**
     * video_url and poster_image are Object, so a URL must be checked with instanceof before
     * casting; a JSON null leaves them null.
     */
    @SerializedName("video_url")
    @Expose
    private Object videoUrl;
    @SerializedName("poster_image")
    @Expose
    private Object posterImage;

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

    public String getFreeZone() {
        return freeZone;
    }

    public void setFreeZone(String freeZone) {
        this.freeZone = freeZone;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public Object getAuthorsName() {
        return authorsName;
    }

    public void setAuthorsName(Object authorsName) {
        this.authorsName = authorsName;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getHasVideo() {
        return hasVideo;
    }

    public void setHasVideo(String hasVideo) {
        this.hasVideo = hasVideo;
    }

    public Object getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(Object videoUrl) {
        this.videoUrl = videoUrl;
    }

    public Object getPosterImage() {
        return posterImage;
    }

    public void setPosterImage(Object posterImage) {
        this.posterImage = posterImage;
    }

}
