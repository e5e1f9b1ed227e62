/*
 * Builds the market home screen: a toolbar with one icon item, a scaling image carousel above a
 * pager of six series tabs, and a toolbar title that fades in as the app bar collapses. initData
 * sets up the toolbar, carousel and tabs in turn, while initStatusBar attaches the scroll
 * listener. Taps on carousel pages come back through bannerItemClick, because the activity
 * registers itself as the adapter's listener.
 */
package com.quaderix.zjyxC.healthMarket

import android.os.Bundle
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.tb.design.library.tbUtil.DimensUtil
import com.tb.design.library.tbUtil.LogUtils
import com.tb.design.library.tbUtil.ToastUtils
import com.quaderix.zjyxC.R
import com.quaderix.zjyxC.adapter.MyPagerAdapter
import com.quaderix.zjyxC.base.MyBaseTitleActivity
import com.zhy.magicviewpager.transformer.ScaleInTransformer
import kotlinx.android.synthetic.main.health_main_activity.*

import java.util.ArrayList

class HealthMainActivity : MyBaseTitleActivity(), MyPagerAdapter.BannerClickListener {
    /**
     * There is one label per tab. All six slots must be filled before initTab builds the
     * fragments, because each label is unwrapped with !!.
     */
    private val tabLabs = arrayOfNulls<String>(6)
    private val fragments = ArrayList<Fragment>()

    override fun bannerItemClick(position: Int) {
        // Shows the tapped page index as a toast.
        ToastUtils.showToastBottom(position.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.health_main_activity)
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        initToolBar("中吉优品", R.drawable.tb_back_block, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText)
        initMenu(menuTitles = arrayListOf<CharSequence>(""), menuIcons = arrayListOf(R.drawable.icon_pay))
        iniBannerPager()
        initTab()
    }

    override fun initStatusBar() {
        super.initStatusBar()
        //随滚动渐变标题透明度
        appBarLayout.addOnOffsetChangedListener { _, verticalOffset ->
            var scale = Math.abs(verticalOffset * 1.0f / DimensUtil.getDimensValue(R.dimen.x60))
            if (scale >= 1.0f) {
                scale = 1.0f
            } else if (scale <= 0f) {
                scale = 0f
            }
            // This is a cross-fade: the toolbar's centre title and heathMainTile always sum to
            // full opacity.
            tb_toolbar_center_text.alpha = scale
            heathMainTile.alpha = 1.0f - scale
        }
    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return false
    }

    private fun iniBannerPager() {
        //设置ViewPager的左右间距
        bannerPager.setPageMargin(DimensUtil.getDimensValue(R.dimen.x60))
        //设置缓存的页面数量
        bannerPager.setOffscreenPageLimit(3)
        //网络图片集合
        val list: MutableList<String> = ArrayList()
        list.add("https://f12.baidu.com/it/u=2465775762,1509670197&fm=72")
        list.add("https://f11.baidu.com/it/u=642753244,1588215304&fm=72")
        list.add("https://f10.baidu.com/it/u=3087422712,1174175413&fm=72")
        list.add("https://f11.baidu.com/it/u=3001915256,970479921&fm=72")
        val adapter = MyPagerAdapter(list, mContext)
        //给ViewPager设置适配器
        adapter.bannerClickListener = this
        bannerPager.adapter = adapter
        // Passing true draws the pages in reverse order, while ScaleInTransformer scales them as
        // they scroll.
        bannerPager.setPageTransformer(true, ScaleInTransformer())
    }

    private fun initTab() {
        for (i in 0..6) {
            tabLabs[0] = "系列1"
            tabLabs[1] = "系列2"
            tabLabs[2] = "系列3"
            tabLabs[3] = "系列4"
            tabLabs[4] = "系列5"
            tabLabs[5] = "系列6"
        }
        for (label in tabLabs) {
            // One fragment is built per label, in label order, so tab i shows the fragment made
            // from tabLabs[i].
            val fragment = HealthMainFragment(label!!)
            fragments.add(fragment)
        }
        // Logs the fragment count, which is six after one call.
        LogUtils.i("---->" + fragments.size)
        slidingTab.setViewPager(viewPager, tabLabs, this, fragments)
    }
}
