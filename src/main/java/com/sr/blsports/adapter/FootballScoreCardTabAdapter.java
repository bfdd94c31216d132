/*
 * Supplies a two-page pager for a football match scorecard, with an Events page and a Line Up
 * page. getCount, getItem and getPageTitle all key off the same positions 0 and 1, and any other
 * position yields null.
 */
package com.sr.blsports.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sr.blsports.view.fragment.football.FootballEventsFragment;
import com.sr.blsports.view.fragment.football.FootballLineUpFragment;

public class FootballScoreCardTabAdapter extends FragmentPagerAdapter {

    /**
     * The page count must match the cases in getItem and getPageTitle; raising it without adding
     * cases hands the pager a null fragment.
     */
    private int TAB_ITEM = 2;
    private Context mContext;

    public FootballScoreCardTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns a new fragment each call. FragmentPagerAdapter calls getItem only when it has no
        // fragment for that position yet.
        switch (position) {

            case 0:
                return new FootballEventsFragment();

            case 1:
                return new FootballLineUpFragment();

            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return TAB_ITEM;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {

            case 0:
                return "Events";

            case 1:
                return "Line Up";

            default:
                return null;
        }
    }
}
