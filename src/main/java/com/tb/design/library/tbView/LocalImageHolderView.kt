/*
 * Supplies one banner page: createView builds a single ImageView with the given scale type and
 * stores it, and UpdateUI fills that same view, so createView must run first on each holder.
 */
package com.tb.design.library.tbView

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView

import com.bigkoo.convenientbanner.holder.Holder
import com.tb.design.library.tbUtil.GlideUtil

class LocalImageHolderView(scaleType: ImageView.ScaleType) : Holder<Any> {
  private var imageView: ImageView? = null
   private val scaleType: ImageView.ScaleType = scaleType


  override fun createView(context: Context): View {
    scanForActivity(context)
    imageView = ImageView(context)
    imageView!!.scaleType = scaleType
    return imageView!!
  }
  override fun UpdateUI(context: Context?, position: Int, data: Any) {
    // A String goes to GlideUtil as the image source and an Int is set as a drawable resource id;
    // data of any other type leaves the image unchanged.
    if (data is String) GlideUtil.LoadImage(context!!, data, imageView!!, scaleType)
    else if (data is Int) imageView!!.setImageResource(data)
  }
  /**
   * Follows baseContext down the ContextWrapper chain until it reaches an Activity, and returns
   * null for a null context or for one that is neither kind.
   */
  private fun scanForActivity(cont: Context?): Activity? {
    if (cont == null)
      return null
    else if (cont is Activity)
      return cont
    else if (cont is ContextWrapper)
      return scanForActivity(cont.baseContext)
    else return null
  }
}
