/*
 * Builds, once at class load, the request URLs used by the app's API code. The portal root comes
 * from the blsports.portal system property or a built-in default, and BASE_URL adds the api/v1/
 * path; every other API string is BASE_URL or the portal plus a fixed path and query. Many strings
 * end in an open parameter such as msisdn= or news_type=, and several come as a start/_END pair,
 * so callers finish a URL by appending a value or by placing an id between the two halves.
 */
package com.sr.blsports.api_cache_network;

import android.content.Context;

public class StaticApi {

    public static Context context;
    /**
     * Static fields initialise in textual order, so PORTAL and BASE_URL must stay above every
     * field built from them; since none are final, reassigning PORTAL later leaves the already
     * built URLs unchanged.
     */
    private static String PORTAL = System.getProperty("blsports.portal", "http://sports-portal.example/");
    private static String BASE_URL = PORTAL + "api/v1/";
    public static String IMAGE_URL = System.getProperty("blsports.images", "http://203.0.113.86:8888/");
    /**
     * Strings ending in msisdn= expect the caller to append the subscriber number as the last
     * query value.
     */
    public static String HOME_SEGMENT_1 = BASE_URL + "get-home-info/news-video-slider?sub_channel=APP&msisdn=";
    public static String HOME_SEGMENT_2 = BASE_URL + "get-home-info/ftb-cric-result-schedule?sub_channel=APP&msisdn=";
    public static String HOME_LIVE_SCORE = BASE_URL + "get-cric/live-match/list?sub_channel=APP&msisdn=";
    public static String HOME_RECENT_MATCH = BASE_URL + "get-cric/recent-match/list?sub_channel=APP&msisdn=";
    public static String HOME_UPCOMING_MATCH = BASE_URL + "get-sports/live-streaming/info?sports_type=Cricket";
    public static String WATCH_VIDEO = BASE_URL + "get-watch-video/data?sub_channel=APP";
    public static String HOME_CRICKET_UPCOMING_MATCHES = BASE_URL + "get-cric/upcoming-match/list?sub_channel=APP";
    public static String CRICKET_NEWS = BASE_URL + "get-sports-news/data?language&news_type=Cricket&news_count=10";
    public static String RELATED_NEWS = BASE_URL + "get-sports-news/data?news_type=";
    public static String RELATED_VIDEOS = BASE_URL + "get-sports-videos/data?video_count=10&video_type=";

    /**
     * Start half of a pair: the match id goes between this and CRICKET_SCORE_CARD_END, so id 42
     * gives BASE_URL plus get-cric/match-42/scorecard?sub_channel=APP&msisdn=, ready for the
     * number.
     */
    public static String CRICKET_SCORE_CARD = BASE_URL + "get-cric/match-";
    public static String CRICKET_SCORE_CARD_END = "/scorecard?sub_channel=APP&msisdn=";

    public static String CRICKET_LIVE_SUMMARY = BASE_URL + "get-cric-live/match-";
    public static String CRICKET_LIVE_SUMMARY_END = "/summary?sub_channel=APP&msisdn=";

    /**
     * Same prefix as CRICKET_SCORE_CARD and CRICKET_INFO; only the _END half picks the resource.
     */
    public static String CRICKET_COMMENTARY = BASE_URL + "get-cric/match-";
    public static String CRICKET_COMMENTARY_END = "/commentary?sub_channel=APP&msisdn=";

    public static String CRICKET_INFO = BASE_URL + "get-cric/match-";
    public static String CRICKET_INFO_END = "/info?sub_channel=APP&msisdn=";

    public static String NEWS_DETAILS = BASE_URL + "get-sports-news/";
    public static String NEWS_DETAILS_END = "/details/info?sub_channel=APP";

    public static String FOOTBALL_NEWS = BASE_URL + "get-sports-news/data?language&news_type=Football&news_count=10";

    public static String FOOTBALL_SCORE = BASE_URL + "get-football/schedule-events?sub_channel=APP&msisdn=";

    public static String FOOTBALL_KEY_EVENTS = BASE_URL + "get-booking/";
    public static String KEY_EVENTS_END = "/data?sub_channel=APP&msisdn=";

    public static String FOOTBALL_LINEUP = BASE_URL + "get-match-squad/";
    public static String LINEUP_END = "/details?sub_channel=APP&msisdn=";

    public static String FOOTBALL_GOAL_DETAILS = BASE_URL + "get-goals/";
    public static String GOAL_DETAILS_END = "/details?sub_channel=APP&msisdn=";

    public static String MSISDN = BASE_URL + "getMSISDN?sub_channel=APP";
    public static String SUB_STATUS = BASE_URL + "getSubStatus?sub_channel=APP&msisdn=";
    public static String UN_SUBSCRIBE = BASE_URL + "unSubscribe?sub_channel=APP&msisdn=";

    /**
     * Not built from PORTAL, so the blsports.portal property does not change this URL.
     */
    public static String SUBSCRIBE_URL = "http://sports-portal.example/subscription?channel=APP&msisdn=";
    public static String SUBSCRIBE = BASE_URL + "appSubscribe?sub_channel=APP&msisdn=";
    /**
     * Starts with &, so it is appended to a URL that already has a query string.
     */
    public static String PACK = "&pack=1";

    public static String PrivacyPolicy = PORTAL + "privacy-policy?sub_channel=APP&msisdn=";
    public static String FAQ = PORTAL + "faq?sub_channel=APP&msisdn=";


    /**
     * Read from its own property and not derived from PORTAL.
     */
    public static String ADS = System.getProperty("blsports.ads", "http://ads.sports-portal.example:9955/ad-info");
}
