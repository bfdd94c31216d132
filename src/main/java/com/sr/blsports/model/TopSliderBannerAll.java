/*
 * Holds one top-slider banner entry: a numeric id, a title, separate poster images for web and
 * app, one target URL per platform, a publish status and creation and update stamps. Gson fills
 * the fields from the JSON keys named in the annotations, and the getters and setters pass values
 * through unchanged.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopSliderBannerAll {
    /**
     * Boxed Integer, so a missing or null id stays null instead of 0; a numeric string such as
     * "12" also parses, but a fraction like 12.5 or a value beyond int range makes Gson throw
     * JsonSyntaxException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("poster_image_web")
    @Expose
    private String posterImageWeb;
    @SerializedName("poster_image_app")
    @Expose
    private String posterImageApp;
    /**
     * Each platform's URL is stored separately, so any one of them can be null while the others
     * are set.
     */
    @SerializedName("slider_url_web")
    @Expose
    private String sliderUrlWeb;
    @SerializedName("slider_url_wap")
    @Expose
    private String sliderUrlWap;
    @SerializedName("slider_url_android")
    @Expose
    private String sliderUrlAndroid;
    @SerializedName("slider_url_ios")
    @Expose
    private String sliderUrlIos;
    /**
     * Stored as text exactly as sent, so any check against it is a string comparison.
     */
    @SerializedName("publish_status")
    @Expose
    private String publishStatus;
    /**
     * Both timestamps are kept as the raw strings from the JSON; no parsing happens here.
     */
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPosterImageWeb() {
        return posterImageWeb;
    }

    public void setPosterImageWeb(String posterImageWeb) {
        this.posterImageWeb = posterImageWeb;
    }

    public String getPosterImageApp() {
        return posterImageApp;
    }

    public void setPosterImageApp(String posterImageApp) {
        this.posterImageApp = posterImageApp;
    }

    public String getSliderUrlWeb() {
        return sliderUrlWeb;
    }

    public void setSliderUrlWeb(String sliderUrlWeb) {
        this.sliderUrlWeb = sliderUrlWeb;
    }

    public String getSliderUrlWap() {
        return sliderUrlWap;
    }

    public void setSliderUrlWap(String sliderUrlWap) {
        this.sliderUrlWap = sliderUrlWap;
    }

    public String getSliderUrlAndroid() {
        return sliderUrlAndroid;
    }

    public void setSliderUrlAndroid(String sliderUrlAndroid) {
        this.sliderUrlAndroid = sliderUrlAndroid;
    }

    public String getSliderUrlIos() {
        return sliderUrlIos;
    }

    public void setSliderUrlIos(String sliderUrlIos) {
        this.sliderUrlIos = sliderUrlIos;
    }

    public String getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(String publishStatus) {
        this.publishStatus = publishStatus;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
