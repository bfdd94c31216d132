/*
 * Fills the home screen with an auto-scrolling image slider, live cricket scores, upcoming
 * matches, a live streaming schedule, cricket and football news and video lists, and an ad image.
 * When the view is created, cached copies of the two home segments are drawn first, and then each
 * section is requested over the network. Each successful reply is stored raw in a CacheData
 * preference, parsed with Gson into a model, and its lists are handed to new RecyclerView
 * adapters. Swipe-to-refresh repeats the four network fetches but not the cache reads or the ad.
 * The live score and segment one requests both turn the refresh spinner on, and it goes off when
 * the first of their callbacks runs.
 */
package com.sr.blsports.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.smarteist.autoimageslider.DefaultSliderView;
import com.smarteist.autoimageslider.IndicatorAnimations;
import com.smarteist.autoimageslider.SliderLayout;
import com.sr.blsports.R;
import com.sr.blsports.adapter.CricketVideosAdapter;
import com.sr.blsports.adapter.FootballVideosAdapter;
import com.sr.blsports.adapter.HomeCricketNewsAdapter;
import com.sr.blsports.adapter.HomeFootballNewsAdapter;
import com.sr.blsports.adapter.HomeUpcomingMatchesAdapter;
import com.sr.blsports.adapter.LiveScoreAdapter;
import com.sr.blsports.adapter.LiveStreamingAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.AdsResponse;
import com.sr.blsports.model.CricHomeNews;
import com.sr.blsports.model.CricHomeVideo;
import com.sr.blsports.model.CricLiveMatchList;
import com.sr.blsports.model.CricUpcomingMatchList;
import com.sr.blsports.model.CricketUpcomingMatch;
import com.sr.blsports.model.FtbHomeNews;
import com.sr.blsports.model.FtbHomeVideo;
import com.sr.blsports.model.HomeSegmentOne;
import com.sr.blsports.model.HomeSegmentTwo;
import com.sr.blsports.model.HomeSliderNews;
import com.sr.blsports.model.LiveScore;
import com.sr.blsports.model.LiveStreamingSchedule;
import com.sr.blsports.model.TopSliderBannerAll;
import com.sr.blsports.view.activity.ExternalURLOpenActivity;
import com.sr.blsports.view.activity.NewsDetailsActivity;

import java.util.List;

public class HomeFragment extends Fragment {

    /**
     * Set in both onCreateView and onViewCreated to the same inflated layout; every section method
     * finds its views through it.
     */
    private View view;
    private SliderLayout sliderLayout;
    /**
     * Kept from onAttach and used by the adapters, slider views and preference calls, including
     * inside network callbacks.
     */
    private Context context;
    private SwipeRefreshLayout swiperefreshlayout;
    private ImageView adsImage1;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
        getLiveScores();
        // Cached segment one is drawn before its request so the lists appear at once; the network
        // reply later installs fresh adapters over them. Segment two uses the same order.
        getHomeSegmentOneCache();
        getHomeSegmentOne();
        getHomeSegmentTwoCache();
        getHomeSegmentTwo();
        getCricketUpcomingMatches();
        loadAds();

        // Refresh leaves the current lists in place until replies arrive, and it does not reload
        // the ad.
        swiperefreshlayout.setOnRefreshListener(() -> {
            Toast.makeText(context, R.string.refreshing, Toast.LENGTH_SHORT).show();
            getLiveScores();
            getHomeSegmentOne();
            getHomeSegmentTwo();
            getCricketUpcomingMatches();
        });

    }

    private void initView() {
        swiperefreshlayout = view.findViewById(R.id.swipeRefreshLayout);
        adsImage1 = view.findViewById(R.id.adsImage1);
        sliderLayout = view.findViewById(R.id.imageSlider);
        sliderLayout.setIndicatorAnimation(IndicatorAnimations.SWAP);
    }

    /**
     * Exceptions thrown while sending the request are printed and dropped, and a failed reply is
     * ignored, so the ad image keeps whatever it showed before.
     */
    private void loadAds() {
        try {
            ApiRequest.getAdsRequest(getActivity(), StaticApi.ADS, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    AdsResponse data = new Gson().fromJson(result, AdsResponse.class);
                    if (!data.getBanner().isEmpty()) {
                        // The context kept at attach, as the answer can come after the user
                        // has left Home.
                        CacheData.setImageAds(data.getBanner(), adsImage1, context);
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the slider from scratch: existing slides are cleared, then one slide is added per
     * banner, followed by one per news item. For example, 3 banners and 2 news items give 5 slides
     * with the banners first. Banner images are StaticApi.IMAGE_URL followed by the poster path,
     * while news teaser URLs are used as given. A null list throws at size(), and the outer catch
     * stops the rebuild at that point.
     */
    private void setSliderViews(List<TopSliderBannerAll> topSliderBannerAll, List<HomeSliderNews> homeSliderNews) {
        try {
            sliderLayout.clearSliderViews();
            if (topSliderBannerAll.size() > 0) {
                for (TopSliderBannerAll model : topSliderBannerAll) {
                    DefaultSliderView sliderView = new DefaultSliderView(context);
                    sliderView.setImageUrl(StaticApi.IMAGE_URL + model.getPosterImageApp());
                    sliderView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                    sliderView.setDescription(model.getTitle());
                    sliderView.setOnSliderClickListener(view -> {
                        Log.e("deepLink:: ", model.getSliderUrlAndroid());
                        // A banner with an empty Android link is still shown, but clicking it does
                        // nothing.
                        if (!model.getSliderUrlAndroid().isEmpty()) {
                            Intent intent = new Intent(context, ExternalURLOpenActivity.class);
                            intent.putExtra("title", model.getTitle());
                            intent.putExtra("poster_image_app", model.getPosterImageApp());
                            intent.putExtra("slider_url_android", model.getSliderUrlAndroid());
                            startActivity(intent);
                        }
                    });

                    sliderLayout.addSliderView(sliderView);
                }
            }
            if (homeSliderNews.size() > 0) {
                for (HomeSliderNews sliderNews : homeSliderNews) {
                    DefaultSliderView sliderView = new DefaultSliderView(context);
                    sliderView.setImageUrl(sliderNews.getImageTeaser());
                    sliderView.setImageScaleType(ImageView.ScaleType.FIT_XY);
                    sliderView.setDescription(sliderNews.getHeadline());
                    try {
                        sliderView.setOnSliderClickListener(view -> {
                            if (context != null) {
                                // The article opens from the slide's own fields; no further
                                // request is made.
                                Intent i = new Intent(context, NewsDetailsActivity.class);
                                i.putExtra("news_title", sliderNews.getHeadline());
                                i.putExtra("news_image", sliderNews.getImageTeaser());
                                i.putExtra("news_desc", sliderNews.getBody());
                                i.putExtra("news_type", sliderNews.getNewsType());
                                startActivity(i);
                            }
                        });
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                    sliderLayout.addSliderView(sliderView);
                }
            }

            sliderLayout.setScrollTimeInSec(2);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    /**
     * Segment one carries the four news and video lists plus the slider data. On success the raw
     * JSON is cached before parsing, so the preference holds the reply even if drawing later stops
     * in the catch. On a network error the cached copy is drawn again, which restores the lists
     * but not the slider, because the cache reader never calls setSliderViews.
     */
    private void getHomeSegmentOne() {
        try {
            swiperefreshlayout.setRefreshing(true);
            ApiRequest.getApiRequest(getContext(), StaticApi.HOME_SEGMENT_1, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    swiperefreshlayout.setRefreshing(false);
                    try {
                        CacheData.setPref(CacheData.HOME_SEGMENT_1, result, getContext());
                        HomeSegmentOne homeSegmentOne = new Gson().fromJson(result, HomeSegmentOne.class);
                        // The sections are drawn in this order: cricket news, cricket videos,
                        // football news, football videos, then the slider. A NullPointerException
                        // in any step skips all the steps after it.
                        getCricketHomeNews(homeSegmentOne.getCricHomeNews());
                        getCricketHomeVideos(homeSegmentOne.getCricHomeVideo());

                        getFootballHomeNews(homeSegmentOne.getFtbHomeNews());
                        getFootballHomeVideos(homeSegmentOne.getFtbHomeVideo());

                        //get top slider and news slider
                        setSliderViews(homeSegmentOne.getTopSliderBannerAll(), homeSegmentOne.getHomeSliderNews());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    swiperefreshlayout.setRefreshing(false);
                    getHomeSegmentOneCache();

                }
            });

        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed to load data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the four lists from the cached segment one JSON and does nothing when that preference
     * is empty; the slider is left as it is.
     */
    private void getHomeSegmentOneCache() {
        try {
            if (!CacheData.getPref(CacheData.HOME_SEGMENT_1, context).isEmpty()) {
                HomeSegmentOne homeSegmentOne = new Gson().fromJson(CacheData.getPref(CacheData.HOME_SEGMENT_1, context), HomeSegmentOne.class);
                getCricketHomeNews(homeSegmentOne.getCricHomeNews());
                getCricketHomeVideos(homeSegmentOne.getCricHomeVideo());

                getFootballHomeNews(homeSegmentOne.getFtbHomeNews());
                getFootballHomeVideos(homeSegmentOne.getFtbHomeVideo());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches and draws the upcoming matches. Nothing in this class reads HOME_UPCOMING_MATCH back,
     * so a failed request leaves the row as it was.
     */
    private void getCricketUpcomingMatches() {
        try {
            ApiRequest.getApiRequest(getContext(), StaticApi.HOME_CRICKET_UPCOMING_MATCHES, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    try {
                        Log.e("MatchSchedule: ", result);
                        CacheData.setPref(CacheData.HOME_UPCOMING_MATCH, result, context);
                        CricketUpcomingMatch cricketUpcomingMatch = new Gson().fromJson(result, CricketUpcomingMatch.class);
                        getUpcomingMatches(cricketUpcomingMatch.getCricUpcomingMatchList());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed to load data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each call installs a new adapter built from the given list, replacing the previous one; the
     * other list setup methods below follow the same pattern.
     */
    private void getUpcomingMatches(List<CricUpcomingMatchList> cricUpcomingMatchList) {
        RecyclerView upcomingMatchesRV = view.findViewById(R.id.upcomingMatchesRV);
        upcomingMatchesRV.setNestedScrollingEnabled(false);
        upcomingMatchesRV.setHasFixedSize(true);
        upcomingMatchesRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        upcomingMatchesRV.setAdapter(new HomeUpcomingMatchesAdapter(context, cricUpcomingMatchList));
    }

    /**
     * Segment two only feeds the live streaming schedule. Unlike segment one, an error here does
     * not fall back to the cache, so the row keeps what was drawn before, such as the cached copy
     * from view creation.
     */
    private void getHomeSegmentTwo() {
        try {
            ApiRequest.getApiRequest(getContext(), StaticApi.HOME_SEGMENT_2, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    try {
                        CacheData.setPref(CacheData.HOME_SEGMENT_2, result, context);
                        HomeSegmentTwo homeSegmentTwo = new Gson().fromJson(result, HomeSegmentTwo.class);
                        getLiveStreamingSchedule(homeSegmentTwo.getLiveStreamingSchedule());
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed to load data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Draws the schedule from the cached segment two JSON and does nothing when that preference is
     * empty.
     */
    private void getHomeSegmentTwoCache() {
        try {
            if (!CacheData.getPref(CacheData.HOME_SEGMENT_2, getContext()).isEmpty()) {
                HomeSegmentTwo homeSegmentTwo = new Gson().fromJson(CacheData.getPref(CacheData.HOME_SEGMENT_2, context), HomeSegmentTwo.class);
                getLiveStreamingSchedule(homeSegmentTwo.getLiveStreamingSchedule());
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply is cached under HOME_LIVE_SCORE, but no code in this class reads that key back, so
     * after an error the section keeps its previous contents.
     */
    private void getLiveScores() {
        try {
            swiperefreshlayout.setRefreshing(true);
            ApiRequest.getApiRequest(getContext(), StaticApi.HOME_LIVE_SCORE, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    swiperefreshlayout.setRefreshing(false);
                    // Unlike the other callbacks, this parse is not wrapped here, so a null match
                    // list, as when no match is being played, reaches getLiveMatchesScore.
                    CacheData.setPref(CacheData.HOME_LIVE_SCORE, result, context);
                    LiveScore liveScore = new Gson().fromJson(result, LiveScore.class);
                    getLiveMatchesScore(liveScore.getCricLiveMatchList());
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    swiperefreshlayout.setRefreshing(false);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed to load data!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The adapter is installed even for a null or empty list; only the card's visibility depends
     * on the match count.
     */
    private void getLiveMatchesScore(List<CricLiveMatchList> cricLiveMatchList) {
        RecyclerView liveScoreRV = view.findViewById(R.id.liveScoreRV);
        CardView liveScoreCardView = view.findViewById(R.id.liveScoreCV);
        liveScoreRV.setNestedScrollingEnabled(false);
        liveScoreRV.setHasFixedSize(true);
        liveScoreRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        liveScoreRV.setAdapter(new LiveScoreAdapter(context, cricLiveMatchList));
        // The card is only ever made visible here; its initial visibility comes from the layout
        // and an empty or missing list does not change it.
        if (cricLiveMatchList != null && cricLiveMatchList.size() > 0) {
            liveScoreCardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Uses a horizontal row, like the two video lists; the two news lists are vertical.
     */
    private void getLiveStreamingSchedule(List<LiveStreamingSchedule> liveStreamingScheduleList) {
        RecyclerView liveMatchesRV = view.findViewById(R.id.liveMatchesRV);
        liveMatchesRV.setNestedScrollingEnabled(false);
        liveMatchesRV.setHasFixedSize(true);
        liveMatchesRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        liveMatchesRV.setAdapter(new LiveStreamingAdapter(context, liveStreamingScheduleList));
    }

    /**
     * Vertical list fed from segment one, either from the network reply or from the cached copy.
     */
    private void getCricketHomeNews(List<CricHomeNews> cricHomeNews) {
        RecyclerView cricketNewsRV = view.findViewById(R.id.cricketNewsRV);
        cricketNewsRV.setNestedScrollingEnabled(false);
        cricketNewsRV.setHasFixedSize(true);
        cricketNewsRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        cricketNewsRV.setAdapter(new HomeCricketNewsAdapter(context, cricHomeNews));
    }

    /**
     * Horizontal row of cricket videos from segment one.
     */
    private void getCricketHomeVideos(List<CricHomeVideo> cricHomeVideo) {
        RecyclerView cricketVideoRV = view.findViewById(R.id.cricketVideoRV);
        cricketVideoRV.setNestedScrollingEnabled(false);
        cricketVideoRV.setHasFixedSize(true);
        cricketVideoRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        cricketVideoRV.setAdapter(new CricketVideosAdapter(context, cricHomeVideo));
    }


    /**
     * Horizontal row of football videos from segment one, drawn after the football news.
     */
    private void getFootballHomeVideos(List<FtbHomeVideo> ftbHomeVideo) {
        RecyclerView footballVideoRV = view.findViewById(R.id.footballVideoRV);
        footballVideoRV.setNestedScrollingEnabled(false);
        footballVideoRV.setHasFixedSize(true);
        footballVideoRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        footballVideoRV.setAdapter(new FootballVideosAdapter(context, ftbHomeVideo));
    }

    /**
     * Vertical list of football news from segment one.
     */
    private void getFootballHomeNews(List<FtbHomeNews> ftbHomeNews) {
        RecyclerView footballNewsRV = view.findViewById(R.id.footballNewsRV);
        footballNewsRV.setNestedScrollingEnabled(false);
        footballNewsRV.setHasFixedSize(true);
        footballNewsRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        footballNewsRV.setAdapter(new HomeFootballNewsAdapter(context, ftbHomeNews));
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Stored before super.onAttach and never cleared in this class, so replies that arrive
        // late still find a context.
        this.context = context;
        super.onAttach(context);
    }

}
