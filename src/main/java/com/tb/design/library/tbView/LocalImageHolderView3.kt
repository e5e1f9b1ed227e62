/*
 * Builds a banner page that shows either an image or a video for a ProductBanner. createView
 * inflates banner_layout and keeps its ImageView and NiceVideoPlayer. UpdateUI must run after
 * that, and it switches which of the two is visible. For video, it sets up the player with the URL
 * and a fresh controller whose cover is the item's image. Otherwise it loads the image through
 * GlideUtil.
 */
package com.tb.design.library.tbView

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import com.bigkoo.convenientbanner.holder.Holder
import com.bumptech.glide.Glide
import com.tb.design.library.R
import com.tb.design.library.tbUtil.GlideUtil
import com.xiao.nicevideoplayer.NiceVideoPlayer

class LocalImageHolderView3(scaleType: ImageView.ScaleType) : Holder<ProductBanner> {
  private var imageView: ImageView? = null
  private var player: NiceVideoPlayer?  = null
   private val scaleType: ImageView.ScaleType = scaleType


  override fun createView(context: Context): View {
    scanForActivity(context)
    val view: View =  LayoutInflater.from(context).inflate(R.layout.banner_layout, null, false)
    imageView =   view.findViewById(R.id.banner_iv)
    player =  view.findViewById(R.id.nice_video_player)
    return view
  }
  override fun UpdateUI(context: Context?, position: Int, data: ProductBanner) {
    if(data.isVideo) {
      // Both branches set both visibilities, because a page can be bound to video data and later
      // to image data, or the other way round.
      imageView?.visibility = View.GONE
      player?.visibility = View.VISIBLE
      player?.setPlayerType(222)
      player?.setUp(data.videoUrl, null)
      // A new controller is built on every bind and replaces the player's previous one through
      // setController.
      val controller = TxVideoPlayerController2(context)
      controller.setTitle("")
      // The item's image becomes the video cover inside the controller, and the placeholder shows
      // until it loads.
      Glide.with(context!!)
          .load(data.ivUrl)
          .placeholder(R.drawable.placeholder_img_banner)
          .into(controller.imageView())
     // The share button from the player library's controller layout is hidden for banner playback.
     val  shareBtn = controller.findViewById<View>(com.xiao.nicevideoplayer.R.id.share)
      shareBtn.visibility = View.GONE
      player?.setController(controller)
    }
    else{
      imageView?.visibility = View.VISIBLE
      player?.visibility = View.GONE
      // imageView is force-unwrapped here, so banner_layout must contain banner_iv.
      GlideUtil.LoadImage(context!!, data.ivUrl, imageView!!, scaleType)
    }



  }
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
