/*
 * A ViewPager whose swiping can be switched off at runtime. When noScroll is set, both touch
 * handlers return false, so the pager neither intercepts nor consumes touches, and its children
 * still receive them.
 */
package com.tb.design.library.tbView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

open class NoScrollViewPager : ViewPager {
  private var noScroll = false
  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}
  constructor(context: Context) : super(context) {}

  fun setNoScroll(noScroll: Boolean) {
    this.noScroll = noScroll
  }

  override fun onTouchEvent(arg0: MotionEvent): Boolean {
    return if (noScroll) false else super.onTouchEvent(arg0)
  }

  override fun onInterceptTouchEvent(arg0: MotionEvent): Boolean {
    // If the base intercept logic throws IllegalArgumentException, the exception is swallowed and
    // treated as not intercepting.
    return if (noScroll) false else try {
      super.onInterceptTouchEvent(arg0)
    } catch (e: IllegalArgumentException) {
      false
    }
  }
}
