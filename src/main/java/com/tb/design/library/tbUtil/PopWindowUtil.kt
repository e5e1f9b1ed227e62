/*
 * Builds a PopupWindow around a caller's content view and shows it, optionally dimming the host
 * Activity's window to half alpha while it is open. makePopupWindow must run first, because it
 * creates the popup and stores the window's layout params, the context and the dim flag. The show
 * methods, dissmiss and the dismiss callback all rely on those stored values. Whenever the popup
 * closes, the window's alpha goes back to 1.0 and any OnDissmissListener set with
 * setOnDissmissListener is told.
 */
package com.tb.design.library.tbUtil

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import androidx.core.content.ContextCompat

import com.tb.design.library.tbBase.TbApplication

class PopWindowUtil {
    private var mPopupWindow: PopupWindow? = null
    private var windowTrans = false

    interface OnDissmissListener {
        fun dissmiss()
    }

    private var parms: WindowManager.LayoutParams? = null
    private var mListener: OnDissmissListener? = null
    private var context: Context? = null
    fun makePopupWindow(
        context: Context,
        contentView: View,
        windowWith: Int,
        windowHeight: Int,
        anim: Int,
        drawableId: Int,
        windowTrans: Boolean
    ): PopupWindow {
        // The context must be an Activity, since the cast throws otherwise; its window attributes
        // are kept so that the alpha can be changed later.
        val window = (context as Activity).window
        parms = window.attributes //获取LayoutParams
        mPopupWindow = PopupWindow(context)
        // A drawableId of -1 leaves the default background, and an anim of 0 below keeps the
        // default animation.
        if (drawableId != -1) {
            mPopupWindow!!.setBackgroundDrawable(
                ContextCompat.getDrawable(
                    TbApplication.context,
                    drawableId
                )
            )
        }
        mPopupWindow!!.width = windowWith
        mPopupWindow!!.height = windowHeight
        mPopupWindow!!.contentView = contentView
        mPopupWindow!!.isFocusable = true
        mPopupWindow!!.isTouchable = true
        mPopupWindow!!.isOutsideTouchable = true
        if (anim != 0) {
            mPopupWindow!!.animationStyle = anim
        }
        //添加PopupWindow窗口关闭事件
        mPopupWindow!!.setOnDismissListener {
            // This restores full alpha on every dismissal, even when windowTrans was false and
            // nothing was dimmed.
            parms!!.alpha = 1.0f
            (context as Activity).window.attributes = parms
            if (mListener != null) {
                mListener!!.dissmiss()
            }
        }
        this.windowTrans = windowTrans
        this.context = context
        return mPopupWindow!!
    }

    fun setOnDissmissListener(listener: OnDissmissListener) {
        mListener = listener
    }

    fun dissmiss() {
        mPopupWindow!!.dismiss()
    }

    fun showAsDropDown(baseView: View, xOff: Int, yOff: Int, gravity: Int) {
        if (windowTrans) {
            parms!!.alpha = 0.5f
            (context as Activity).window.attributes = parms
        }
        // On API 24 and above the drop-down is placed by hand from the anchor's screen position
        // rather than with showAsDropDown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val location = IntArray(2)
            baseView.getLocationOnScreen(location)
            // On API 25 the height is cut to the space below the anchor: with a screen height of
            // 1920, an anchor at y=200 that is 100 tall and a yOff of 10, the height is 1610.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                mPopupWindow!!.height =
                    ScreenUtil.getScreenHeight(TbApplication.context) - location[1] - baseView.height - yOff
            }
            // The y offset lands just under the anchor, so with the numbers above it is 200 + 100
            // + 10 = 310.
            mPopupWindow!!.showAtLocation(
                baseView, gravity, xOff,
                location[1] + baseView.height + yOff
            )
        } else {
            mPopupWindow!!.showAsDropDown(baseView, xOff, yOff, gravity)
        }
    }

    fun showAtLocation(baseView: View, xOff: Int, yOff: Int, gravity: Int) {
        if (windowTrans) {
            parms!!.alpha = 0.5f
            (context as Activity).window.attributes = parms
        }
        mPopupWindow!!.showAtLocation(baseView, gravity, xOff, yOff)
    }
}
