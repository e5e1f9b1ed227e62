// Stand-in for SmartRefreshLayout 1.1: small working replacement, written from this app's calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends InternalClassics implements RefreshHeader {
    private final TextView time;

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        time = new TextView(context);
        time.setTextSize(12);
        texts.addView(time);
        onStateChanged(RefreshState.PullDownToRefresh);
    }

    @Override
    protected String textFor(RefreshState state) {
        switch (state) {
            case PullDownToRefresh: return "下拉可以刷新";
            case ReleaseToRefresh: return "释放立即刷新";
            case Refreshing: return "正在刷新...";
            case RefreshFinish:
                // The time line is filled in only when a refresh finishes, so it stays empty until
                // the first one ends.
                time.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
                return "刷新完成";
            default: return null;
        }
    }

    public void setTextSizeTime(float sp) {
        time.setTextSize(sp);
    }
}
