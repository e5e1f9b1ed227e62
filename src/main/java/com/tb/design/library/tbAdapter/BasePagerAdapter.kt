/*
 * Pager adapter that builds one page per element. A String is loaded through GlideUtil into a
 * zoomable PhotoView, an Int is shown as a drawable resource in a PhotoView, and a View is added
 * as it is. Because isViewFromObject compares identity, instantiateItem returns the page view
 * itself as its key, and destroyItem removes that same view.
 */
package com.tb.design.library.tbAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

import com.bm.library.PhotoView
import com.tb.design.library.tbUtil.GlideUtil

/**
 * viewPager的adapter
 */

open class BasePagerAdapter<T>(val dataList: List<T>, val context: Context) : PagerAdapter() {

    override fun getCount(): Int {
        return dataList.size
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is View) container.removeView(`object`)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The type of each element, checked at runtime, decides which kind of page is built.
        if (dataList[position] is String || (dataList[position] is Int)) {
            val photoView = PhotoView(context)
            photoView.enable()
            photoView.animaDuring = 500
            photoView.maxScale = 3f
            photoView.interpolator = AccelerateDecelerateInterpolator()
            if (dataList[position] is String)
                GlideUtil.LoadImage(context, dataList[position] as String, photoView, ImageView.ScaleType.CENTER_INSIDE)
            else {
                photoView.scaleType = ImageView.ScaleType.CENTER_INSIDE
                photoView.setImageResource((dataList[position] as Int).toInt())
            }

            container.addView(photoView)
            return photoView
        } else if (dataList[position] is Int) {

        } else if (dataList[position] is View) {
            // The stored View instance itself is added, so it must not already have a parent when
            // this runs.
            container.addView(dataList[position] as View)
            return dataList[position]!!
        }
        return ""
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page instead of
        // keeping existing ones.
        return PagerAdapter.POSITION_NONE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }
}
