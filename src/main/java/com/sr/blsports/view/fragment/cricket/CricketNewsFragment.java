/*
 * Lists cricket news one page at a time. After the view is created, initView binds the refresh
 * widget and the list and adds a scroll listener. loadCricketNewsDataFromServer then fetches the
 * first page, caches the raw reply under CRICKET_NEWS, parses it with Gson and hands the items to
 * getCricketNewsData, which installs the adapter. When the list cannot scroll further down and a
 * next-page URL is known, loadMoreNewsData fetches it and appends copies of its items to the same
 * list. The nextPageUrl and loading fields carry the paging state between the scroll listener and
 * both loaders.
 */
package com.sr.blsports.view.fragment.cricket;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.sr.blsports.model.CricketNews;
import com.sr.blsports.model.NewsData;
import com.sr.blsports.view.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class CricketNewsFragment extends Fragment {

    private View view;
    private Context context;
    private RecyclerView newsCricketRV;
    private NewsCricketAdapter newsCricketAdapter;
    private SwipeRefreshLayout newsCricketSwipeRefresh;
    /**
     * An empty string means there is no further page; each parsed reply with status 200 overwrites
     * it.
     */
    private String nextPageUrl = "";
    /**
     * True while a next-page request is in flight, so repeated scroll events at the bottom do not
     * start a second request. It is cleared when a page reply is handled or the request fails.
     */
    private boolean loading;
    /**
     * getCricketNewsData makes this field the same list object the adapter holds, so items
     * appended by loadMoreNewsData appear after notifyDataSetChanged.
     */
    private List<NewsData> newsDataList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_cricket_news, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
        loadCricketNewsDataFromServer();
    }

    private void initView() {
        newsCricketSwipeRefresh = view.findViewById(R.id.newsCricketSwipeRefresh);
        newsCricketRV = view.findViewById(R.id.newsCricketRV);
        newsCricketRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A false result from canScrollVertically(1) means the list is at its bottom. The
                // two guards limit this to one request per page; with nextPageUrl "" nothing
                // happens.
                if (!newsCricketRV.canScrollVertically(1)) {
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

    private void loadCricketNewsDataFromServer() {
        try {
            // The spinner is shown for the first load and for each pull to refresh, and it is
            // stopped in both callbacks.
            newsCricketSwipeRefresh.setRefreshing(true);
            ApiRequest.getApiRequest(getContext(), StaticApi.CRICKET_NEWS, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {

                    newsCricketSwipeRefresh.setRefreshing(false);
                    // The raw reply is cached before parsing, so even a reply that fails the
                    // status check is stored.
                    CacheData.setPref(CacheData.CRICKET_NEWS, result, getContext());
                    try {
                        Gson gson = new Gson();
                        CricketNews news = gson.fromJson(result, CricketNews.class);

                        // Only a reply whose success status code equals 200 is shown. A reply with
                        // no success block throws NullPointerException, which is caught below,
                        // moving navigation to home with a toast.
                        if (news.getSuccess().getStatusCode().equals(200)) {
                            // As on later pages, a missing, "null" or empty next URL ends paging.
                            if (news.getNextPageUrl() != null && !news.getNextPageUrl().equals("null")) {
                                nextPageUrl = news.getNextPageUrl();
                            } else {
                                nextPageUrl = "";
                            }
                            // The list is replaced by the fresh first page, so a refresh drops any
                            // pages appended earlier.
                            getCricketNewsData(news.getNewsData());
                        }

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                        Toast.makeText(context, "Failed to load data.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    newsCricketSwipeRefresh.setRefreshing(false);
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed to load data!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getCricketNewsData(List<NewsData> newsDataList) {
        this.newsDataList = newsDataList;
        // The refresh listener is set only after a first successful load, so a pull before that
        // starts no reload.
        newsCricketSwipeRefresh.setOnRefreshListener(() -> {
            Toast.makeText(context, R.string.refreshing, Toast.LENGTH_SHORT).show();
            loadCricketNewsDataFromServer();
        });
        // On every call, nested scrolling is turned off and a new vertical layout manager and
        // adapter replace any previous ones.
        newsCricketRV.setNestedScrollingEnabled(false);
        newsCricketRV.setHasFixedSize(true);
        newsCricketRV.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));

        newsCricketAdapter = new NewsCricketAdapter(context, newsDataList);
        newsCricketRV.setAdapter(newsCricketAdapter);
    }

    private void loadMoreNewsData() {
        try {
            // Requests the stored next-page URL as is; the scroll listener has already set loading
            // to true.
            ApiRequest.getApiRequest(context, nextPageUrl, new VolleyCallback() {
                @Override
                public void onSuccessResponse(String result) {

                    try {
                        Gson gson = new Gson();
                        CricketNews news = gson.fromJson(result, CricketNews.class);

                        if (news.getSuccess().getStatusCode().equals(200)) {
                            // A next URL that is missing, empty or the literal text "null" ends
                            // paging, because the empty string stops further requests.
                            if (news.getNextPageUrl() != null && !news.getNextPageUrl().equals("null") && !news.getNextPageUrl().isEmpty()) {
                                nextPageUrl = news.getNextPageUrl();
                            } else {
                                nextPageUrl = "";
                            }
                            // The nine listed fields of each item are copied into a new NewsData
                            // and appended to the shared list. For example, a 10-item page grows a
                            // 20-item list to 30.
                            for (NewsData newsData : news.getNewsData()) {
                                NewsData data = new NewsData();
                                data.setArticleId(newsData.getArticleId());
                                data.setPublishedTime(newsData.getPublishedTime());
                                data.setHeadline(newsData.getHeadline());
                                data.setShortHeadline(newsData.getShortHeadline());
                                data.setTeaser(newsData.getTeaser());
                                data.setBody(newsData.getBody());
                                data.setNewsType(newsData.getNewsType());
                                data.setImageMobile(newsData.getImageMobile());
                                data.setImageHeader(newsData.getImageHeader());

                                newsDataList.add(data);
                            }
                            // A single full notify after the loop redraws the whole list.
                            newsCricketAdapter.notifyDataSetChanged();
                        }

                        // Cleared even when the status is not 200; in that case nextPageUrl is
                        // unchanged, so the next scroll to the bottom requests the same URL again.
                        loading = false;

                    } catch (NullPointerException e) {
                        // A reply missing its success block or item list moves navigation to home
                        // and shows a toast.
                        e.printStackTrace();
                        MainActivity.bottomNavigationView.setSelectedItemId(R.id.navigation_home);
                        Toast.makeText(context, "Failed to load data.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Allow another page request after a failed one
                    loading = false;
                }
            });
        } catch (NullPointerException e) {
            e.printStackTrace();
            Toast.makeText(context, "Failed to load data!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Stores the host context, which is used for toasts, the layout manager, the adapter and
        // the next-page requests.
        this.context = context;
        super.onAttach(context);
    }
}
