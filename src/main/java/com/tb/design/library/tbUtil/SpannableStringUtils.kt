/*
 * Builds styled text one segment at a time. Each style setter records a pending style, and append
 * or create first commits the pending segment into the shared SpannableStringBuilder with those
 * styles, then resets them. Example: getBuilder("a").setForegroundColor(red).append("bc").create()
 * gives "abc" with red only over "a".
 */
package com.tb.design.library.tbUtil

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan

/**
 *描述   富文本工具：样式作用于最近一段文字（getBuilder 或 append 传入的文字）
 */
object SpannableStringUtils {

    @JvmStatic
    fun getBuilder(text: CharSequence?): Builder {
        return Builder(text ?: "")
    }

    class Builder(private var text: CharSequence) {
        private val builder = SpannableStringBuilder()
        private var foregroundColor = 0
        private var hasForegroundColor = false
        private var proportion = 0f

        /**
         * 设置前景色
         */
        fun setForegroundColor(color: Int): Builder {
            foregroundColor = color
            hasForegroundColor = true
            return this
        }

        /**
         * 设置字体相对大小
         */
        fun setProportion(proportion: Float): Builder {
            this.proportion = proportion
            return this
        }

        fun append(text: CharSequence?): Builder {
            // The previous segment must be committed before its text is replaced, or it would be
            // lost and its styles would move to the new text.
            commit()
            this.text = text ?: ""
            return this
        }

        fun create(): SpannableStringBuilder {
            commit()
            return builder
        }

        private fun commit() {
            val start = builder.length
            builder.append(text)
            val end = builder.length
            // The span covers exactly the characters that were just appended, [start, end), and
            // the exclusive flags keep it from spreading to text added later.
            if (hasForegroundColor) {
                builder.setSpan(ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // A proportion of 0 means it was never set, so no size span is added.
            if (proportion != 0f) {
                builder.setSpan(RelativeSizeSpan(proportion), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The reset keeps a style from carrying over into the next segment.
            text = ""
            hasForegroundColor = false
            proportion = 0f
        }
    }
}
