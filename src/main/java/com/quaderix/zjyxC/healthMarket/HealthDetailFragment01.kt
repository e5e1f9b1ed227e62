/*
 * Fills the first detail tab with an image banner of four remote pictures, each cropped to fill
 * its page.
 */
package com.quaderix.zjyxC.healthMarket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bigkoo.convenientbanner.ConvenientBanner
import com.tb.design.library.tbFragment.BaseFragment
import com.quaderix.zjyxC.R
import kotlinx.android.synthetic.main.heatlth_detail_fragment01.*

import java.util.ArrayList

class HealthDetailFragment01 : BaseFragment(){
    private val urls: ArrayList<String> = ArrayList()
    override fun initData() {
        urls.add("https://f12.baidu.com/it/u=2465775762,1509670197&fm=72")
        urls.add("https://f11.baidu.com/it/u=642753244,1588215304&fm=72")
        urls.add("https://f10.baidu.com/it/u=3087422712,1174175413&fm=72")
        urls.add("https://f11.baidu.com/it/u=3001915256,970479921&fm=72")
        // initBanner prepares the view before loadBanner hands it the images. The casts keep the
        // same list and view objects and only widen their type parameter to Any.
        initBanner(healthBanner as ConvenientBanner<Any>)
        loadBanner(images = urls as ArrayList<Any>, scaleType = ImageView.ScaleType.CENTER_CROP)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // layoutId is set before the base call so that the base onCreateView can use it when
        // building the view.
        layoutId = R.layout.heatlth_detail_fragment01
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
