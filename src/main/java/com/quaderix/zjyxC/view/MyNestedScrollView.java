/*
 * Keeps the superclass handling first, then forwards only the new vertical offset t to the
 * listener on each scroll change. The horizontal and previous offsets are dropped, and the change
 * is ignored while no listener is set.
 */
package com.quaderix.zjyxC.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * NestedScrollView that reports its vertical scroll position to a listener.
 */
public class MyNestedScrollView extends NestedScrollView {
    private OnScrollListener onScrollListener;

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }
}
