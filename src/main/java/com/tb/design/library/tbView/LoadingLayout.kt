/*
 * Wraps a page's content and adds a centered spinner and a full-size error panel as overlays, both
 * hidden at first. One show routine controls visibility: it shows the requested overlay, or else
 * every other child, meaning the content. setUi styles the error panel, and a listener on the
 * whole panel handles taps.
 */
package com.tb.design.library.tbView

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * Holds a page's content and switches between it, a loading spinner and an error view (image,
 * message, optional button text; tapping the error view calls the error click listener).
 */
class LoadingLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
  private val loadingView = ProgressBar(context)
  private val errorView = LinearLayout(context)
  private val errorImage = ImageView(context)
  private val errorText = TextView(context)
  private val buttonText = TextView(context)

  init {
    errorView.orientation = LinearLayout.VERTICAL
    errorView.gravity = Gravity.CENTER
    errorView.addView(errorImage)
    errorView.addView(errorText)
    errorView.addView(buttonText)
    errorView.visibility = View.GONE
    loadingView.visibility = View.GONE
    // The overlays are added during construction, so children added later, such as the content,
    // come after them in child order.
    addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    addView(errorView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
  }

  fun showLoading() = show(loadingView)

  fun showError() = show(errorView)

  fun showContent() = show(null)

  private fun show(state: View?) {
    for (i in 0 until childCount) {
      val child = getChildAt(i)
      // An overlay is visible only when it is the requested state, and every other child is
      // visible only when no overlay is requested. For example, showLoading shows the spinner and
      // hides both the error panel and the content.
      val visible = if (child === loadingView || child === errorView) child === state else state == null
      child.visibility = if (visible) View.VISIBLE else View.GONE
    }
  }

  fun setUi(bgColor: Int, image: Int, button: String?, message: String?) {
    // A value of 0 for the background or the image leaves the current one in place.
    if (bgColor != 0) errorView.setBackgroundColor(ContextCompat.getColor(context, bgColor))
    if (image != 0) errorImage.setImageResource(image)
    errorText.text = message
    buttonText.text = button
    // A null button text hides the button row, while a null message just clears the message text.
    buttonText.visibility = if (button == null) View.GONE else View.VISIBLE
  }

  fun setOnErrorClickListener(listener: View.OnClickListener) {
    // The listener is set on the whole error panel, not on the button, so a tap anywhere on it
    // fires.
    errorView.setOnClickListener(listener)
  }
}
