/*
 * Shows a list of image URLs as pages of a pager, building one rounded image view per page and
 * loading it with Constants.initImage2. Taps report the page position through bannerClickListener.
 */
package com.quaderix.zjyxC.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.makeramen.roundedimageview.RoundedImageView
import com.tb.design.library.tbAdapter.BasePagerAdapter
import com.tb.design.library.tbUtil.LogUtils
import com.quaderix.zjyxC.Tool.Constants

class MyCourseShowPagerAdapter(dataList: List<String>?, context: Context) :
    BasePagerAdapter<String>(dataList!!, context) {

    /**
     * Set this before pages are built. A page created while it is null gets no click handler.
     */
    var bannerClickListener: BannerClickListener? = null

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val url = dataList[position]
        LogUtils.i("url---->$url")
        val photoView = RoundedImageView(context)
        if (bannerClickListener != null) {
            photoView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The position is captured when the page is built, so each page reports its
                    // own index.
                    bannerClickListener!!.bannerItemClick(position)
                }

            })
        }
        Constants.initImage2(context, url, photoView)
        view.addView(photoView)
        // The page's own view is returned as the object that identifies it.
        return photoView
    }

    interface BannerClickListener {
        fun bannerItemClick(position: Int)
    }
}
