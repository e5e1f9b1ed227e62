/*
 * Makes every occurrence of the given phrases in a text tappable. matchAndClick attaches one
 * ClickableSpan per non-overlapping match, each drawn in one app color without underline, and
 * routes taps to a SpanClickListener along with the matched phrase.
 */
package com.quaderix.zjyxC.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.quaderix.zjyxC.R

/**
 * 高亮文字的点击回调
 */
interface SpanClickListener {
    fun onClick(text: String, widget: View)
}

/**
 * 把文字中出现的 clickStrings 高亮并可点击（需给 TextView 设置 LinkMovementMethod）
 */
fun matchAndClick(content: String, context: Context, clickStrings: List<String>, listener: SpanClickListener): SpannableString {
    val span = SpannableString(content)
    val color = ContextCompat.getColor(context, R.color.bule_xieyi)
    for (clickString in clickStrings) {
        var start = content.indexOf(clickString)
        // An empty phrase would match at the same index forever, so isNotEmpty ends the loop for
        // it.
        while (start >= 0 && clickString.isNotEmpty()) {
            span.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener.onClick(clickString, widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, start + clickString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The search resumes after the match, so overlaps are skipped: aa in aaa is marked
            // only from 0 to 2.
            start = content.indexOf(clickString, start + clickString.length)
        }
    }
    return span
}
