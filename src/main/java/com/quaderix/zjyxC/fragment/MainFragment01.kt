/*
 * Builds the first main tab. initData fills placeholder lists, sets up the pull-to-refresh layout,
 * wires the category buttons and configures the two-column goods grid. onCreateView picks the
 * layout by setting layoutId before delegating to BaseFragment. Banner clicks arrive through
 * bannerItemClick, which only toasts the clicked position.
 */
package com.quaderix.zjyxC.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tb.design.library.tbFragment.BaseFragment
import com.tb.design.library.tbUtil.DimensUtil
import com.tb.design.library.tbUtil.ToastUtils
import com.tb.design.library.tbView.DividerGridItemDecoration
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.adapter.MainRecycleAdapter
import com.quaderix.zjyxC.adapter.MainScrollLayoutAdapter
import com.quaderix.zjyxC.adapter.MyPagerAdapter
import com.quaderix.zjyxC.entity.MainScrollLayoutInfo
import com.quaderix.zjyxC.healthMarket.HealthNewMainActivity
import kotlinx.android.synthetic.main.main_fragment_01.*

class MainFragment01 : BaseFragment(), MyPagerAdapter.BannerClickListener {

    // Backing list given to the scroll-layout adapter in initScrollLayout.
    private val scrollLayoutInfos = ArrayList<MainScrollLayoutInfo>()
    // serviceList, smartList and goodsList receive the same objects in initRecycle, so editing an
    // entry in one list changes it in all three.
    private val serviceList = ArrayList<MainScrollLayoutInfo>()
    private val smartList = ArrayList<MainScrollLayoutInfo>()
    private val goodsList = ArrayList<MainScrollLayoutInfo>()
    override fun bannerItemClick(position: Int) {
        ToastUtils.showToastBottom(position.toString())
    }

    override fun initData() {
        iniBannerPager()
        initScrollLayout()

        // Passes the refresh layout, three flags, two nulls and three color resources to
        // BaseFragment's helper; the two lines after it make the content move along with the
        // header and footer while dragging.
        initSmartRefresh(mainRefresh as SmartRefreshLayout, true, true, true, null, null, R.color.line_background, R.color.line_background, R.color.tb_text_black)
        mainRefresh.setEnableHeaderTranslationContent(true)
        mainRefresh.setEnableFooterTranslationContent(true)
        myClick()
        initRecycle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before delegating, and the view that BaseFragment.onCreateView returns is passed
        // back unchanged.
        layoutId = R.layout.main_fragment_01
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun initScrollLayout() {
        val adapter = MainScrollLayoutAdapter(scrollLayoutInfos, fActivity)
        val list = ArrayList<MainScrollLayoutInfo>()
        // 0..5 is inclusive, so this builds six entries, 标签0 through 标签5, all with the same time
        // string.
        for (temp in 0..5) {
            val info = MainScrollLayoutInfo()
            info.describe = "标签" + temp
            info.time = "2018-2-28"
            list.add(info)
        }
        // The entries are appended, not replaced, so each call adds six more before the adapter is
        // told to refresh.
        scrollLayoutInfos.addAll(list)
        adapter.notifyDataSetChanged()
    }

    override fun myClick() {
        goods.setOnClickListener { ToastUtils.showToastBottom("nidian") }
        type01.setOnClickListener { ToastUtils.showToastBottom("nidian") }
        // Only type02 navigates, starting HealthNewMainActivity from the host activity; the other
        // buttons show a toast.
        type02.setOnClickListener { startActivity(Intent(fActivity, HealthNewMainActivity::class.java)) }
        type03.setOnClickListener { ToastUtils.showToastBottom("nidian") }
        type04.setOnClickListener { ToastUtils.showToastBottom("nidian") }
    }


    private fun initRecycle() {
        // Each pass creates one object and adds it to all three lists, so every list ends with the
        // same six entries.
        for (i in 0..5) {
            val info = MainScrollLayoutInfo()
            info.describe = "蓝调"
            info.time = "蓝调"
            serviceList.add(info)
            smartList.add(info)
            goodsList.add(info)
        }
        val serviceAdapter = MainRecycleAdapter("main", fActivity, R.layout.item_main_service, serviceList)
        val smartAdapter = MainRecycleAdapter("main", fActivity, R.layout.item_main_smart, smartList)
        val goodsAdapter = MainRecycleAdapter("main", fActivity, R.layout.item_main_goods, goodsList)
        // Two columns, with spacing from the x40 and x10 dimensions applied through
        // DividerGridItemDecoration before the adapter is attached.
        goodsRecyclerView.layoutManager = GridLayoutManager(fActivity, 2)
        goodsRecyclerView.addItemDecoration(DividerGridItemDecoration(DimensUtil.getDimensValue(R.dimen.x40), DimensUtil.getDimensValue(R.dimen.x10), 0, false))
        goodsRecyclerView.adapter = goodsAdapter
    }

    private fun iniBannerPager() {

    }

}
