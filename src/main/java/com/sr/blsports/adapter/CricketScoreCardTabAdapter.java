/*
 * Feeds a ViewPager four cricket match fragments and their tab titles. getItem and getPageTitle
 * use the same position index, so fragment and title stay paired, and getCount caps the positions
 * the pager asks for. FragmentPagerAdapter keeps the fragments it creates in the FragmentManager
 * and calls getItem again only when it has none for a position.
 */
package com.sr.blsports.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sr.blsports.view.fragment.cricket.CricketCommentaryFragment;
import com.sr.blsports.view.fragment.cricket.CricketInfoFragment;
import com.sr.blsports.view.fragment.cricket.CricketScoreCardSummaryFragment;
import com.sr.blsports.view.fragment.cricket.CricketSummaryFragment;

/**
 * Four match tabs: Summary, Scorecard, Commentary and Info, at positions 0 to 3.
 */
public class CricketScoreCardTabAdapter extends FragmentPagerAdapter {

    /**
     * This count must match the cases in getItem and getPageTitle; other positions return null.
     */
    private int TAB_ITEM = 4;
    private Context mContext;

    public CricketScoreCardTabAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Builds a new fragment on each call; the pager keeps it, so this is not called on every
        // swipe.
        switch (position) {

            case 0:
                return new CricketSummaryFragment();

            case 1:
                return new CricketScoreCardSummaryFragment();

            case 2:
                return new CricketCommentaryFragment();

            case 3:
                return new CricketInfoFragment();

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
        // Titles match getItem by index: 0 Summary, 1 Scorecard, 2 Commentary, 3 Info.
        switch (position) {

            case 0:
                return "Summary";

            case 1:
                return "Scorecard";

            case 2:
                return "Commentary";

            case 3:
                return "Info";

            default:
                return null;
        }
    }
}
