/*
 * Shows news in tabs: a ViewPager gets its pages from NewsTabAdapter and is linked to a TabLayout
 * so each page has a tab. After the pager is set up, CacheData.setFBEvent is called with the news
 * list event name and the host activity.
 */
package com.sr.blsports.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sr.blsports.R;
import com.sr.blsports.adapter.NewsTabAdapter;
import com.sr.blsports.api_cache_network.CacheData;

public class NewsFragment extends Fragment {
    private View view;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
        CacheData.setFBEvent("App News List View",getActivity());
    }

    /**
     * The child fragment manager makes the tab pages belong to this fragment. The tabs are then
     * built from the adapter already set on the pager.
     */
    private void initView() {
        TabLayout newsTab = view.findViewById(R.id.newsTab);
        ViewPager viewPager = view.findViewById(R.id.newsViewpager);
        viewPager.setAdapter(new NewsTabAdapter(getChildFragmentManager()));
        newsTab.setupWithViewPager(viewPager);
    }
}
