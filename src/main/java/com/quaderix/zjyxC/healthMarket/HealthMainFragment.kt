/*
 * Shows one series tab as a two-column grid of sample goods inside a pull-to-refresh layout.
 * initData first fills the list and attaches the adapter, then styles the refresh layout. Tapping
 * any child view of an item opens the test screen.
 */
package com.quaderix.zjyxC.healthMarket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.tb.design.library.tbFragment.BaseFragment
import com.tb.design.library.tbUtil.DimensUtil
import com.tb.design.library.tbView.DividerGridItemDecoration
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.activity.TestActivity
import com.quaderix.zjyxC.adapter.MainRecycleAdapter
import com.quaderix.zjyxC.entity.MainScrollLayoutInfo
import kotlinx.android.synthetic.main.health_main_fragment.*

import java.util.ArrayList

/**
 * One tab page of the home screen. title is the tab label it was built for, and empty when the
 * system restores the page.
 */
class HealthMainFragment(_title: String = "") : BaseFragment() {
    var title = _title
    /**
     * This is the backing list handed to the adapter, and initAdapter appends to it.
     */
    private val goodsList = ArrayList<MainScrollLayoutInfo>()
    override fun initData() {
        initAdapter()
        initSmartRefresh(healthMainRefresh, headerBg = R.color.line_background, footerBg = R.color.line_background, headerTitleColor = R.color.tb_text_black)
        // Both flags let the list content move along with the header and footer while the user
        // pulls.
        healthMainRefresh.setEnableHeaderTranslationContent(true)
        healthMainRefresh.setEnableFooterTranslationContent(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        layoutId = R.layout.health_main_fragment
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initAdapter() {
        // The range 0..5 is inclusive, giving six placeholder items, which fill three rows in the
        // two-column grid.
        for (i in 0..5) {
            val bean = MainScrollLayoutInfo()
            bean.describe = "蓝调"
            bean.time = "蓝调"
            goodsList.add(bean)
        }
        val goodsAdapter = MainRecycleAdapter("HealthMainFragment", fActivity, R.layout.item_main_goods, goodsList)
        healthMainRecycle.layoutManager = GridLayoutManager(fActivity, 2)
        //添加分割线
        healthMainRecycle.addItemDecoration(DividerGridItemDecoration(DimensUtil.getDimensValue(R.dimen.x40), DimensUtil.getDimensValue(R.dimen.x10), 0, false))
        healthMainRecycle.adapter = goodsAdapter
        // The listener ignores which item or child was tapped, so every child click opens the same
        // screen.
        goodsAdapter.setOnItemChildClickListener { _, _, _ ->
            startActivity(Intent(fActivity, TestActivity::class.java))
        }
    }
}
