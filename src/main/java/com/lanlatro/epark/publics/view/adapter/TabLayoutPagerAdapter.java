/*
 * Feeds a ViewPager from a fixed list of fragments, taking each tab's title from the same index of
 * a parallel list.
 */
package com.lanlatro.epark.publics.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlatro.epark.publics.base.BasisFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a tab screen: fragment i under title i.
 */
public class TabLayoutPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<BasisFragment> mFragments;
    /**
     * Must hold at least as many titles as there are fragments, since getCount counts only the
     * fragment list.
     */
    private final List<String> mTitles;

    public TabLayoutPagerAdapter(FragmentManager fm, ArrayList<BasisFragment> fragments, List<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own instance; FragmentPagerAdapter calls getItem only when it has
        // no fragment for that position yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
