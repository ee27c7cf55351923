/*
 * Serves a ViewPager from a list of fragments and a title array, both kept by reference and read
 * by position. The page count comes from the fragment list, not from the titles.
 */
package com.zenvira.commonlib.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager的Fragment适配器，标题供SlidingTabLayout显示
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final ArrayList<Fragment> mFragments;
    private final String[] mTitles;

    public MyPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        // The list is stored, not copied, so the caller's later edits change what getCount
        // reports.
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A page past the end of the titles gets an empty tab title.
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }
}
