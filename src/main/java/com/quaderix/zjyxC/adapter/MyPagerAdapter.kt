/*
 * Shows image URLs as rounded, centre-cropped pages, with the corner radius taken from dimension
 * x20 and images loaded through GlideUtil. Each page's view is also its key: instantiateItem adds
 * the view and returns it, isViewFromObject compares by identity, and destroyItem removes that
 * same view. Taps pass the page position to bannerClickListener, but only if the listener was set
 * when the page was built.
 */
package com.quaderix.zjyxC.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.makeramen.roundedimageview.RoundedImageView
import com.tb.design.library.tbAdapter.BasePagerAdapter
import com.tb.design.library.tbUtil.DimensUtil
import com.tb.design.library.tbUtil.GlideUtil
import com.tb.design.library.tbUtil.LogUtils
import com.quaderix.zjyxC.R

class MyPagerAdapter(dataList: List<String>?, context: Context) :
    BasePagerAdapter<String>(dataList!!, context) {

    /**
     * Read only when a page is instantiated, so pages built earlier keep whatever listener state
     * they had.
     */
    var bannerClickListener: MyPagerAdapter.BannerClickListener? = null
    override fun getCount(): Int {
        return if (dataList == null) 0 else {
            dataList.size
        }
    }

    override fun instantiateItem(view: ViewGroup, position: Int): Any {
        val url = dataList[position]
        LogUtils.i("url---->$url")
        val photoView = RoundedImageView(context)
        if (bannerClickListener != null) {
            photoView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    bannerClickListener!!.bannerItemClick(position)
                }

            })
        }
        photoView.cornerRadius = DimensUtil.getDimensValue(R.dimen.x20).toFloat()
        GlideUtil.LoadImage(context,url,photoView, ImageView.ScaleType.CENTER_CROP)
        view.addView(photoView)
        return photoView
    }

    override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
        // Identity works here because instantiateItem returns the very view it added.
        return arg0 === arg1
    }

    override fun destroyItem(view: ViewGroup, position: Int, any: Any) {
        // The object is the view returned by instantiateItem, so removing it detaches that page
        // from the container.
        view.removeView(any as View)
    }

    interface BannerClickListener {
        fun bannerItemClick(position: Int)
    }
}
