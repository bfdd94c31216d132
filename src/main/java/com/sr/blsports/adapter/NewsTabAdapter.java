/*
 * Supplies a two-tab pager, with cricket news at position 0 and football news at position 1, plus
 * matching tab titles.
 */
package com.sr.blsports.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sr.blsports.view.fragment.cricket.CricketNewsFragment;
import com.sr.blsports.view.fragment.football.FootballNewsFragment;

public class NewsTabAdapter extends FragmentPagerAdapter {

    public NewsTabAdapter(FragmentManager fm) {
        super(fm);
    }

    // Returns the fragment for the given tab position.
    @Override
    public Fragment getItem(int position) {

        // A new fragment is created for each call, with no instance kept by the adapter.
        switch (position) {
            case 0:
                return new CricketNewsFragment();

            case 1:
                return new FootballNewsFragment();

        }
        return null;
    }

    @Override
    public int getCount() {
        // Must equal the number of cases handled in getItem and getPageTitle; positions other than
        // 0 and 1 get null from both.
        return 2;
    }


    // Returns the tab title for the given position.
    @Override
    public CharSequence getPageTitle(int position) {

        switch (position) {
            case 0:
                return "Cricket";

            case 1:
                return "Football";

        }
        return null;
    }
}
