// Stand-in for SmartRefreshLayout 1.1: small working replacement, written from this app's calls.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Progress spinner beside a title line; subclasses choose the text for each state. */
public abstract class InternalClassics extends LinearLayout {
    protected final ProgressBar progress;
    protected final LinearLayout texts;
    protected final TextView title;

    public InternalClassics(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        // A spinner is the only image, and it shows only while refreshing or loading. The
        // library's classic header and footer also show an arrow while the user is pulling.
        progress = new ProgressBar(context);
        progress.setVisibility(INVISIBLE);
        addView(progress, new LayoutParams(dp(20), dp(20)));
        texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(dp(10), 0, 0, 0);
        title = new TextView(context);
        title.setTextSize(16);
        texts.addView(title);
        addView(texts);
    }

    protected abstract String textFor(RefreshState state);

    public void onStateChanged(RefreshState state) {
        String t = textFor(state);
        if (t != null) title.setText(t);
        progress.setVisibility(state == RefreshState.Refreshing || state == RefreshState.Loading ? VISIBLE : INVISIBLE);
    }

    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
    }

    public void setAccentColor(int color) {
        for (int i = 0; i < texts.getChildCount(); i++) ((TextView) texts.getChildAt(i)).setTextColor(color);
    }

    public void setTextSizeTitle(float sp) {
        title.setTextSize(sp);
    }

    public void setDrawableSize(float dp) {
        progress.getLayoutParams().width = progress.getLayoutParams().height = dp(dp);
        progress.requestLayout();
    }

    protected int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
