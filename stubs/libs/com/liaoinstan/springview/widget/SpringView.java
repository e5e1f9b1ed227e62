// Stand-in for SpringView: small working replacement, written from this app's calls.
package com.liaoinstan.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.liaoinstan.springview.container.BaseHeader;

/** Drag the content down at its top or up at its bottom; past the header's height, releasing calls the listener. */
public class SpringView extends FrameLayout {
    public enum Give { BOTH }

    public enum Type { OVERLAP }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private OnFreshListener listener;
    private BaseHeader header, footer;
    private int moveTime = 300, moveTimeOver = 300;
    private float startY, lastY;
    private boolean dragging;
    private final int touchSlop;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setHeader(BaseHeader header) {
        if (this.header != null) removeView(this.header);
        this.header = header;
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setFooter(BaseHeader footer) {
        if (this.footer != null) removeView(this.footer);
        this.footer = footer;
        addView(footer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    /**
     * Empty here, so which way can be dragged depends only on whether a header or footer is set;
     * the library's setGive limits refresh and load-more to the sides given.
     */
    public void setGive(Give give) {
    }

    public void setType(Type type) {
    }

    public void setMoveTime(int moveTime) {
        this.moveTime = moveTime;
    }

    public void setMoveTimeOver(int moveTimeOver) {
        this.moveTimeOver = moveTimeOver;
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++)
            if (getChildAt(i) != header && getChildAt(i) != footer) return getChildAt(i);
        return null;
    }

    private boolean startDrag(float y) {
        View c = content();
        float dy = y - startY;
        if (!dragging && c != null && Math.abs(dy) > touchSlop
                && (dy > 0 && header != null && !c.canScrollVertically(-1) || dy < 0 && footer != null && !c.canScrollVertically(1))) {
            c.animate().cancel();
            dragging = true;
            lastY = y;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = e.getY();
            dragging = false;
            return false;
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(e.getY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View c = content();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(e.getY())) {
                    float t = c.getTranslationY() + (e.getY() - lastY) / 2;
                    c.setTranslationY(startY < e.getY() ? Math.max(0, t) : Math.min(0, t));
                    lastY = e.getY();
                    if (c.getTranslationY() > 0) header.onLimitDes(c.getTranslationY() >= header.getHeight());
                    if (c.getTranslationY() < 0) footer.onLimitDes(-c.getTranslationY() >= footer.getHeight());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return true;
                dragging = false;
                float t = c.getTranslationY();
                boolean fresh = t > 0 && t >= header.getHeight(), load = t < 0 && -t >= footer.getHeight();
                // The content springs back as soon as it is released, whereas the library keeps
                // the header or footer open until onFinishFreshAndLoad is called.
                c.animate().translationY(0).setDuration(fresh || load ? moveTime : moveTimeOver).start();
                if (listener != null && fresh) listener.onRefresh();
                if (listener != null && load) listener.onLoadmore();
                return true;
        }
        return super.onTouchEvent(e);
    }
}
