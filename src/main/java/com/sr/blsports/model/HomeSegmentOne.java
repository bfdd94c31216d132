/*
 * Groups the lists of one home response as Gson reads them: a top banner list, slider news,
 * featured videos, separate video and news lists under the ftb_ and cric_ keys, and a success
 * block. Each list is only stored and handed back; nothing here copies, sorts or filters it.
 */
package com.sr.blsports.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeSegmentOne {

    /**
     * Every list starts as null and stays null when its key is missing from the JSON, so callers
     * must check for null before iterating; an empty JSON array gives an empty list instead.
     */
    @SerializedName("top_slider_banner_all")
    @Expose
    private List<TopSliderBannerAll> topSliderBannerAll = null;
    @SerializedName("home_slider_news")
    @Expose
    private List<HomeSliderNews> homeSliderNews = null;
    @SerializedName("featured_video")
    @Expose
    private List<FeaturedVideo> featuredVideo = null;
    @SerializedName("ftb_home_video")
    @Expose
    private List<FtbHomeVideo> ftbHomeVideo = null;
    @SerializedName("ftb_home_news")
    @Expose
    private List<FtbHomeNews> ftbHomeNews = null;
    @SerializedName("cric_home_video")
    @Expose
    private List<CricHomeVideo> cricHomeVideo = null;
    @SerializedName("cric_home_news")
    @Expose
    private List<CricHomeNews> cricHomeNews = null;
    /**
     * Read from the same payload as the lists, and null if the success key is absent.
     */
    @SerializedName("success")
    @Expose
    private Success success;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * object.
     */
    public List<TopSliderBannerAll> getTopSliderBannerAll() {
        return topSliderBannerAll;
    }

    public void setTopSliderBannerAll(List<TopSliderBannerAll> topSliderBannerAll) {
        this.topSliderBannerAll = topSliderBannerAll;
    }

    public List<HomeSliderNews> getHomeSliderNews() {
        return homeSliderNews;
    }

    public void setHomeSliderNews(List<HomeSliderNews> homeSliderNews) {
        this.homeSliderNews = homeSliderNews;
    }

    public List<FeaturedVideo> getFeaturedVideo() {
        return featuredVideo;
    }

    public void setFeaturedVideo(List<FeaturedVideo> featuredVideo) {
        this.featuredVideo = featuredVideo;
    }

    public List<FtbHomeVideo> getFtbHomeVideo() {
        return ftbHomeVideo;
    }

    public void setFtbHomeVideo(List<FtbHomeVideo> ftbHomeVideo) {
        this.ftbHomeVideo = ftbHomeVideo;
    }

    public List<FtbHomeNews> getFtbHomeNews() {
        return ftbHomeNews;
    }

    public void setFtbHomeNews(List<FtbHomeNews> ftbHomeNews) {
        this.ftbHomeNews = ftbHomeNews;
    }

    public List<CricHomeVideo> getCricHomeVideo() {
        return cricHomeVideo;
    }

    public void setCricHomeVideo(List<CricHomeVideo> cricHomeVideo) {
        this.cricHomeVideo = cricHomeVideo;
    }

    public List<CricHomeNews> getCricHomeNews() {
        return cricHomeNews;
    }

    public void setCricHomeNews(List<CricHomeNews> cricHomeNews) {
        this.cricHomeNews = cricHomeNews;
    }

    public Success getSuccess() {
        return success;
    }

    public void setSuccess(Success success) {
        this.success = success;
    }

}
