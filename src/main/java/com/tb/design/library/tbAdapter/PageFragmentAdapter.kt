/*
 * FragmentPagerAdapter over a fixed fragment list with optional tab titles. Only the
 * three-argument constructor stores titles. getPageTitle reads them by position, so the array must
 * be at least as long as the list. Without titles it falls back to the superclass result.
 */
package com.tb.design.library.tbAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

/**
 * fragment的adapter
 */


class PageFragmentAdapter : FragmentPagerAdapter {

    private var fragmentList: List<Fragment>? = null
    private var fm: FragmentManager
    private var titles: Array<String>? = null

    constructor(fm: FragmentManager, fragmentList: List<Fragment>) : super(fm) {
        this.fragmentList = fragmentList
        this.fm = fm
    }

    constructor(fm: FragmentManager, fragmentList: List<Fragment>, titles: Array<String>) : super(fm) {
        this.fragmentList = fragmentList
        this.fm = fm
        this.titles = titles
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList!![position]
    }

    override fun getCount(): Int {
        return fragmentList!!.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        if (titles != null)
            return titles!![position]
        return super.getPageTitle(position)
    }

    override fun getItemPosition(`object`: Any): Int {
        // Reports every page as changed, so notifyDataSetChanged re-queries all positions.
        return PagerAdapter.POSITION_NONE
    }
}
