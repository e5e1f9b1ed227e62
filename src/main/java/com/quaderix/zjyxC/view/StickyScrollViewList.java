/*
 * Forwards each ScrollView scroll change to one listener, giving the vertical position before the
 * horizontal one, which is the reverse of the framework's own order. With no listener set,
 * scrolling behaves as in a plain ScrollView.
 */
package com.quaderix.zjyxC.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change (new and old positions) to a listener.
 */
public class StickyScrollViewList extends ScrollView {
    private OnScrollChangedListener onScrollChangedListener;

    public StickyScrollViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            // The arguments are swapped on purpose, so they match the parameter order of the
            // interface (y, x, oldY, oldX).
            onScrollChangedListener.onScrollChanged(t, l, oldt, oldl);
        }
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int y, int x, int oldY, int oldX);
    }
}
