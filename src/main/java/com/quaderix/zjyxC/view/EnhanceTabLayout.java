/*
 * Hosts a full-width TabLayout created in code and exposes only two things: adding a listener and
 * appending text tabs. Each addTab call creates a new tab at the end, so duplicate titles give
 * duplicate tabs.
 */
package com.quaderix.zjyxC.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Wraps a TabLayout whose tabs are added by title.
 */
public class EnhanceTabLayout extends FrameLayout {
    private final TabLayout mTabLayout;

    public EnhanceTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabLayout = new TabLayout(context);
        addView(mTabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(TabLayout.OnTabSelectedListener listener) {
        mTabLayout.addOnTabSelectedListener(listener);
    }

    public void addTab(String title) {
        mTabLayout.addTab(mTabLayout.newTab().setText(title));
    }
}
