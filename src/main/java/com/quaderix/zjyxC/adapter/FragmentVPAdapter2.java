/*
 * Serves the given fragments as pager pages and titles[i] as the tab title of page i; both lists
 * are kept as passed.
 */
package com.quaderix.zjyxC.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One pager page per fragment, with the title of the same index as its tab text.
 */
public class FragmentVPAdapter2 extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private List<String> titles;

    public FragmentVPAdapter2(FragmentManager fm, ArrayList<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Needs at least as many titles as fragments, because the page count comes only from the
        // fragment list.
        return titles.get(position);
    }
}
