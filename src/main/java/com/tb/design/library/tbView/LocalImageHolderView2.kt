/*
 * Supplies one banner page whose image is a RoundedImageView. createView creates it, rounds its
 * corners and stores it in a field. UpdateUI binds data into that field, so it must come after
 * createView.
 */
package com.tb.design.library.tbView

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.widget.ImageView

import com.bigkoo.convenientbanner.holder.Holder
import com.makeramen.roundedimageview.RoundedImageView
import com.tb.design.library.R
import com.tb.design.library.tbUtil.DimensUtil
import com.tb.design.library.tbUtil.GlideUtil

class LocalImageHolderView2(scaleType: ImageView.ScaleType) : Holder<Any> {
  private var imageView: RoundedImageView? = null
   private val scaleType: ImageView.ScaleType = scaleType


  override fun createView(context: Context): View {
    scanForActivity(context)
    imageView =  RoundedImageView(context)
    imageView!!.scaleType = scaleType
    // The x20 dimension is resolved through DimensUtil and converted to Float, the type that
    // cornerRadius takes.
    imageView!!.cornerRadius = DimensUtil.getDimensValue(R.dimen.x20).toFloat()
    return imageView!!
  }
  override fun UpdateUI(context: Context?, position: Int, data: Any) {
    // A String is loaded through GlideUtil and an Int is used as a resource id; any other data is
    // ignored and the previous image stays.
    if (data is String) GlideUtil.LoadImage(context!!, data, imageView!!, scaleType)
    else if (data is Int) imageView!!.setImageResource(data)
  }
  /**
   * Recurses through baseContext until it finds an Activity; it returns null for a null context or
   * for one that is not a ContextWrapper.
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
