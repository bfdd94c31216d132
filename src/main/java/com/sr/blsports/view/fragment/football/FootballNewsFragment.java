/*
 * Shows a football news feed with pull-to-refresh and paging that continues as the user scrolls.
 * The first page comes from FOOTBALL_NEWS; its raw reply is cached, and the parsed items become
 * newsDataList and the adapter's data. Each page's next-page URL is kept in nextPageUrl. When the
 * list can scroll no further down, loadMoreNewsData fetches that URL, appends copies of the new
 * items to newsDataList and notifies the adapter. The loading flag stops a second page request
 * from starting while one is in flight. An empty nextPageUrl means there are no more pages.
 */
package com.sr.blsports.view.fragment.football;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sr.blsports.R;
import com.sr.blsports.adapter.NewsCricketAdapter;
import com.sr.blsports.api_cache_network.ApiRequest;
import com.sr.blsports.api_cache_network.CacheData;
import com.sr.blsports.api_cache_network.StaticApi;
import com.sr.blsports.api_cache_network.VolleyCallback;
import com.sr.blsports.model.FootballNews;
import com.sr.blsports.model.NewsData;
import com.sr.blsports.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class FootballNewsFragment extends Fragment {
    private Context context;
    private View view;
    private RecyclerView newsFootballRV;
    private SwipeRefreshLayout newsFootballSwipeRefresh;
    /**
     * True from the moment a page request starts until its success or error callback clears it;
     * the scroll listener starts no new request while it is set.
     */
    private boolean loading;
    /**
     * Holds the next page's URL, or "" when paging has ended. Starting as "" means no load-more
     * can run before the first page arrives.
     */
    private String nextPageUrl = "";
    /**
     * After the first page this is the same list instance passed to the adapter, which is why
     * load-more appends to it instead of replacing it.
     */
    private List<NewsData> newsDataList = new ArrayList<>();
    private NewsCricketAdapter newsCricketAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_football_news, container, false);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        // Calling views
        initView();
        // Loading news footballData
        loadFootballNewsDataFromServer();
    }

    // Registration of views
    private void initView() {
        newsFootballSwipeRefresh = view.findViewById(R.id.newsFootballSwipeRefresh);
        newsFootballRV = view.findViewById(R.id.newsFootballRV);
        // Scroll listener
        newsFootballRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // canScrollVertically(1) is false once the list is at its bottom edge. For
                // example, scrolling to the last item with a next page set and no request running
                // starts exactly one load.
                if (!newsFootballRV.canScrollVertically(1)) {
                    // Requiring !loading means repeated scroll-state events at the bottom edge
                    // start only one request.
                    if (!nextPageUrl.equals("") && !loading) {
                        loading = true;
                        loadMoreNewsData();
                        Toast.makeText(context, "Load More", Toast.LENGTH_SHORT).show();
                    }
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

      /*
    ------------------------------------------------------
    | FootballData Load From server
    ------------------------------------------------------
     */

    // Football news list data load method
    private void loadFootballNewsDataFromServer() {
        try {
            // Refresher
            newsFootballSwipeRefresh.setRefreshing(true);
            // The first page always uses the fixed FOOTBALL_NEWS endpoint. A pull-to-refresh comes
            // back here, which resets nextPageUrl and rebuilds the list from page one.
            ApiRequest.getApiRequest(getContext(), StaticApi.FOOTBALL_NEWS, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    newsFootballSwipeRefresh.setRefreshing(false);
                    // Set into cache
                    CacheData.setPref(CacheData.FOOTBALL_NEWS, result, getContext());
                    try {
                        Gson gson = new Gson();
                        FootballNews footballNews = gson.fromJson(result, FootballNews.class);
                        // Only a body whose status code equals 200 updates paging and the list;
                        // any other code leaves the screen unchanged.
                        if (footballNews.getSuccess().getStatusCode().equals(200)) {
                            // A missing, "null" or empty next page URL ends paging, as on later
                            // pages.
                            if (footballNews.getNextPageUrl() == null || footballNews.getNextPageUrl().equals("null")) {
                                nextPageUrl = "";
                            } else {
                                nextPageUrl = footballNews.getNextPageUrl();
                            }
                            getFootballNewsData(footballNews.getNewsData());
                        }
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        // When the reply lacks expected parts, the app switches the bottom
                        // navigation to home and shows a short failure message.
                        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                        Toast.makeText(context, "Failed to load data.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    newsFootballSwipeRefresh.setRefreshing(false);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // Get news footballData
    private void getFootballNewsData(List<NewsData> newsData) {
        // Replacing the list here drops any pages appended before a refresh.
        newsDataList=newsData;
        // The refresh listener is attached only after a successful first load, so pull-to-refresh
        // works once data has been shown.
        newsFootballSwipeRefresh.setOnRefreshListener(() -> {
            Toast.makeText(context, R.string.refreshing, Toast.LENGTH_SHORT).show();
            loadFootballNewsDataFromServer();
        });
        // Set in News Feed RecyclerView
        newsFootballRV.setNestedScrollingEnabled(false);
        newsFootballRV.setHasFixedSize(true);
        newsFootballRV.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        // A fresh adapter is built for each first-page load over the same list held in
        // newsDataList.
        newsCricketAdapter=new NewsCricketAdapter(context,newsData);
        newsFootballRV.setAdapter(newsCricketAdapter);
    }

    // LOAD MORE NEWS FEED DATA
    private void loadMoreNewsData() {
        try {
            // The request goes to the URL from the previous page's reply, not to a fixed endpoint.
            ApiRequest.getApiRequest(context, nextPageUrl, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {
                    try {
                        Gson gson = new Gson();
                        FootballNews newsFeed = gson.fromJson(result, FootballNews.class);
                        if (newsFeed.getSuccess().getStatusCode().equals(200)) {
                            // get next page url
                            if (newsFeed.getNextPageUrl() == null || newsFeed.getNextPageUrl().equals("null") || newsFeed.getNextPageUrl().isEmpty()) {
                                nextPageUrl = "";
                            } else {
                                nextPageUrl = newsFeed.getNextPageUrl();
                            }
                            // Adding list
                            for (NewsData news : newsFeed.getNewsData()) {
                                // Each of the nine shown fields is copied into a new NewsData
                                // before appending; a field not listed here is not carried over.
                                NewsData newsData=new NewsData();
                                newsData.setArticleId(news.getArticleId());
                                newsData.setPublishedTime(news.getPublishedTime());
                                newsData.setHeadline(news.getHeadline());
                                newsData.setShortHeadline(news.getShortHeadline());
                                newsData.setTeaser(news.getTeaser());
                                newsData.setBody(news.getBody());
                                newsData.setNewsType(news.getNewsType());
                                newsData.setImageMobile(news.getImageMobile());
                                newsData.setImageHeader(news.getImageHeader());
                                newsDataList.add(newsData);
                            }
                            // The full-set notification makes the adapter redraw all rows, the old
                            // ones and the new ones together.
                            newsCricketAdapter.notifyDataSetChanged();
                        }
                        // The flag is cleared whatever status code came back, so a non-200 page
                        // still lets the next scroll try again.
                        loading = false;
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                        Toast.makeText(context, "Failed to load data.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Allow another load attempt after a failed request
                    loading = false;
                    Log.e("FootballNews: ", error.toString());
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The context is kept for Toasts, layout managers and adapters built in later callbacks.
        this.context = context;
        super.onAttach(context);
    }

}
