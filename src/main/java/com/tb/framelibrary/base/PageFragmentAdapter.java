/*
 * Serves fragments from a fixed list by position, and the page count is the size of the list.
 */
package com.tb.framelibrary.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 分页适配器
 */
public class PageFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragmentList;

    public PageFragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // The position indexes the list directly, so the list must hold one fragment per page in
        // page order.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
