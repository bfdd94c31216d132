/*
 * Shows a tabbed score screen. Once the view exists, the pager gets a ScoreTabAdapter and the tab
 * strip is linked to the pager, so its tabs follow the adapter's pages.
 */
package com.sr.blsports.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sr.blsports.R;
import com.sr.blsports.adapter.ScoreTabAdapter;

public class ScoreFragment extends Fragment {
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_score, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        initView();
    }

    private void initView() {
        ViewPager viewPager = view.findViewById(R.id.scoreViewpager);
        TabLayout tabLayout = view.findViewById(R.id.scoreTab);

        // The child fragment manager is used because the pager's pages are fragments nested inside
        // this one.
        ScoreTabAdapter scoreFMPagerAdapter = new ScoreTabAdapter(getChildFragmentManager());
        viewPager.setAdapter(scoreFMPagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
    }

}
