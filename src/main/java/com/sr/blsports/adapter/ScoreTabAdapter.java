package com.sr.blsports.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.sr.blsports.view.fragment.cricket.CricketScoreCardFragment;
import com.sr.blsports.view.fragment.football.FootballScoreCardFragment;

public class ScoreTabAdapter extends FragmentPagerAdapter {
    //TAB_COUNT for fragment
    private int TAB_COUNT=2;

    public ScoreTabAdapter(FragmentManager fm) {
        super(fm);
    }

    //This Method will return Each Fragment
    //to be displayed on view Pager
    @Override
    public Fragment getItem(int position) {
        switch (position) {

            case 0:
                return new CricketScoreCardFragment();
            case 1:
                return new FootballScoreCardFragment();


        }
        return null;
    }

    //Return the count of Fragment to be Displayed
    @Override
    public int getCount() {
        return TAB_COUNT;
    }

    //This Method returns the CharSequence
    //CharSequence will be the Title of Each Tab Layout
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return "Cricket";
            case 1:
                return "Football";
        }
        return null;
    }
}
