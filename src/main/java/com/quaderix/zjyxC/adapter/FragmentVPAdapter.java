/*
 * Serves the given fragments as pager pages by index, keeping the caller's list itself rather than
 * a copy.
 */
package com.quaderix.zjyxC.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * One pager page per fragment, in list order.
 */
public class FragmentVPAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public FragmentVPAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives no pages; getItem has no such check.
        return fragments == null ? 0 : fragments.size();
    }
}
