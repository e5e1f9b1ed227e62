/*
 * Shows one product's detail screen: a toolbar with two icon menu items, a three-tab pager and a
 * buy button that opens the order confirmation screen. initData wires these up in a fixed order.
 * initTab pairs each tab label with the fragment at the same index before handing both lists to
 * the sliding tab strip, and menu taps are routed through onMenuItemClick.
 */
package com.quaderix.zjyxC.healthMarket

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.Fragment

import com.tb.design.library.tbActivity.BaseTitleActivity
import com.tb.design.library.tbUtil.ToastUtils
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.activity.SureOrderActivity
import com.quaderix.zjyxC.base.MyBaseTitleActivity
import kotlinx.android.synthetic.main.health_detail_activity.*

import java.util.ArrayList

class HealthDetailActivity: MyBaseTitleActivity() {
    /**
     * Tab labels, index-aligned with fragments and sized for exactly the three pages.
     */
    private val tabLabs = arrayOfNulls<String>(3)
    private val fragments: ArrayList<Fragment> = ArrayList()

    lateinit var goodsFragment:Fragment
    lateinit var evaluateFragment:Fragment
    lateinit var detailFragment:Fragment

    /**
     * The layout goes in before super.onCreate, so its views already exist for any setup the base
     * class runs there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.health_detail_activity)
        super.onCreate(savedInstanceState)
    }
    override fun initData() {
        initToolBar(null, R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText)
        setTitleCenter("商品详情", R.color.tb_text_black, R.dimen.x30)
        // The two entries are created in this order, and onMenuItemClick tells them apart by slots
        // 0 and 1 of menuIds.
        initMenu(menuTitles = arrayListOf<CharSequence>("", ""), menuIcons = arrayListOf(R.drawable.icon_pay, R.drawable.icon_pay))
        initTab()
        muClick()
    }
    private fun muClick(){
        buy.setOnClickListener { view: View ->
            startActivity(Intent(mContext,SureOrderActivity::class.java))
        }
    }
    private fun initTab() {
        for (i in 0..3) {
            tabLabs[0] = "商品"
            tabLabs[1] = "评价"
            tabLabs[2] = "详情"
        }
        goodsFragment = HealthDetailFragment01()
        evaluateFragment = HealthDetailFragment02()
        detailFragment = HealthDetailFragment03()
        fragments.add(goodsFragment)
        fragments.add(evaluateFragment)
        fragments.add(detailFragment)
        // Labels and fragments are matched by position, so both lists must keep the same length
        // and order.
        slidingTab.setViewPager(viewPager, tabLabs, this, fragments)
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A null item throws here, and an id matching neither slot falls through without a toast.
        val id = item!!.itemId
        if (BaseTitleActivity.menuIds[0] != null && id == BaseTitleActivity.menuIds[0]) {
            ToastUtils.showToastBottom("搜藏")
        } else if (BaseTitleActivity.menuIds[1] != null && id == BaseTitleActivity.menuIds[1]) {
            ToastUtils.showToastBottom("分享")
        }
        // The click is reported as not consumed in every branch.
        return false
    }
}
