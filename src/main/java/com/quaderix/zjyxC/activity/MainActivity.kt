/*
 * Main screen that keeps a five-tab bottom bar and a five-page ViewPager in step. initData sets up
 * the toolbar and menu first, then the bottom tab entities, then the page fragments and their
 * adapter. Tab index n and page index n refer to the same screen, because both lists are filled in
 * the same order. A tab tap moves the pager through onTabSelect, and a swipe moves the tab
 * highlight through onPageSelected.
 */
package com.quaderix.zjyxC.activity

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.tb.design.library.tbAdapter.PageFragmentAdapter
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.base.MyBaseTitleActivity
import com.quaderix.zjyxC.fragment.MainFragment01
import com.quaderix.zjyxC.fragment.MainFragment02
import com.quaderix.zjyxC.fragment.MainFragment03
import com.quaderix.zjyxC.fragment.MainFragment04
import com.quaderix.zjyxC.fragment.MainFragment05
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : MyBaseTitleActivity(), OnTabSelectListener {
    /*底部图标*/
    private var bottomIocns = ArrayList<Int>()

    /*底部未选择图标*/
    private var bottomUnIocns = ArrayList<Int>()

    /*底部文字*/
    private var bottomTexts = ArrayList<String>()

    /*底部实体*/
    private var bottomEntity = ArrayList<CustomTabEntity>()

    /*五个Fragment*/
    private var fragments = ArrayList<Fragment>()
    // Each page is kept in its own field as well as in the fragments list; the order in that list
    // (01 to 05) decides the page order.
    private lateinit var mainFragment01: MainFragment01
    private lateinit var mainFragment02: MainFragment02
    private lateinit var mainFragment03: MainFragment03
    private lateinit var mainFragment04: MainFragment04
    private lateinit var mainFragment05: MainFragment05

    /*ViewPage的PageAdapter*/
    private lateinit var pagerAdapter: PageFragmentAdapter

    // The layout is set before super.onCreate, so viewPager and mainBottomLayout are already
    // inflated when the superclass's onCreate runs.
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_main)

        super.onCreate(savedInstanceState)
    }


    override fun initData() {
        initToolBar("\t示例商城", 0, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText)

        // Adds one menu entry with an empty title and the pay icon.
        initMenu(arrayListOf<CharSequence>(""), arrayListOf(R.drawable.icon_pay))

        initBottom()

        initFragment()
    }

    private fun initFragment() {
        mainFragment01 = MainFragment01()
        mainFragment02 = MainFragment02()
        mainFragment03 = MainFragment03()
        mainFragment04 = MainFragment04()
        mainFragment05 = MainFragment05()

        fragments.add(mainFragment01)
        fragments.add(mainFragment02)
        fragments.add(mainFragment03)
        fragments.add(mainFragment04)

        fragments.add(mainFragment05)

        pagerAdapter = PageFragmentAdapter(supportFragmentManager, fragments)

        viewPager.adapter = pagerAdapter

        // Registering this activity as the page-change listener is what lets swipes reach
        // onPageSelected.
        viewPager.addOnPageChangeListener(this)
    }

    private fun initBottom() {
        bottomIocns.add(R.drawable.icon_pay)
        bottomIocns.add(R.drawable.icon_pay)
        // The middle slot (index 2) uses 0 for both icons and has an empty title.
        bottomIocns.add(0)
        bottomIocns.add(R.drawable.icon_pay)
        bottomIocns.add(R.drawable.icon_pay)

        bottomUnIocns.add(R.drawable.icon_add)
        bottomUnIocns.add(R.drawable.icon_add)
        bottomUnIocns.add(0)
        bottomUnIocns.add(R.drawable.icon_add)
        bottomUnIocns.add(R.drawable.icon_add)

        bottomTexts.add("首页")
        bottomTexts.add("发现")
        bottomTexts.add("")
        bottomTexts.add("购物车")
        bottomTexts.add("我的")

        // 0..4 is inclusive, so five entities are made, and every list must hold at least five
        // items. Each entity reads the lists by index when asked; for example, position 3 gives
        // "购物车", icon_pay when selected and icon_add when not.
        for (position in 0..4) {
            bottomEntity.add(object : CustomTabEntity {
                override fun getTabTitle(): String {
                    return bottomTexts[position]
                }

                override fun getTabSelectedIcon(): Int {
                    return bottomIocns[position]
                }

                override fun getTabUnselectedIcon(): Int {
                    return bottomUnIocns[position]
                }

            })
        }

        mainBottomLayout.setTabData(bottomEntity)

        mainBottomLayout.setOnTabSelectListener(this)
    }

    // A tab tap shows the page with the same index.
    override fun onTabSelect(position: Int) {
        viewPager.setCurrentItem(position)
    }

    override fun onTabReselect(position: Int) {
    }

    override fun onPageSelected(position: Int) {
        // A swipe updates the highlighted tab, so the bar follows the pager.
        mainBottomLayout.currentTab = position
    }

    // Returning false reports the menu click as not handled.
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return false
    }
}
