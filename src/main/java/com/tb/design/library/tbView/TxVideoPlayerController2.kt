/*
 * Builds a video controller for the banner that stacks a full-size cover, a title in the top start
 * corner, a share icon in the top end corner and a centered play icon. A tap anywhere on the
 * controller hides the cover, title and play icon and asks the attached player to start.
 */
package com.tb.design.library.tbView

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.xiao.nicevideoplayer.NiceVideoPlayerController

/**
 * Banner video controller: a cover image with a title, a share button and a play mark. A tap hides the
 * cover and starts the video.
 */
class TxVideoPlayerController2(context: Context?) : NiceVideoPlayerController(context) {
  private val cover = ImageView(context)
  private val title = TextView(context)
  private val play = ImageView(context)

  init {
    cover.scaleType = ImageView.ScaleType.CENTER_CROP
    addView(cover, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    title.setTextColor(Color.WHITE)
    addView(title, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
    val share = ImageView(context)
    // The share icon takes the player library's share id, so lookups by that id find this view.
    share.id = com.xiao.nicevideoplayer.R.id.share
    share.setImageResource(android.R.drawable.ic_menu_share)
    addView(share, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
    play.setImageResource(android.R.drawable.ic_media_play)
    addView(play, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    setOnClickListener {
      cover.visibility = View.GONE
      title.visibility = View.GONE
      play.visibility = View.GONE
      // When no player is attached, the tap still hides the overlays but starts nothing.
      mNiceVideoPlayer?.start()
    }
  }

  fun setTitle(text: String) {
    title.text = text
  }

  /**
   * Exposes the cover so callers can load the banner image into it.
   */
  fun imageView(): ImageView = cover
}
