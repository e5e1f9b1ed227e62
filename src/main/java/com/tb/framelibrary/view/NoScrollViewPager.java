/*
 * Exposes the design library's NoScrollViewPager in this package with only the constructor that
 * takes layout attributes, so it can be declared in XML.
 */
package com.tb.framelibrary.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可禁止滑动的 ViewPager
 */
public class NoScrollViewPager extends com.tb.design.library.tbView.NoScrollViewPager {

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
