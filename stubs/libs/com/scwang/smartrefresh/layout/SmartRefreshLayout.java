// Stand-in for SmartRefreshLayout 1.1: small working replacement, written from this app's calls.
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** Pull the content down at its top to refresh, or up at its bottom to load more. */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, pureScroll, overScrollDrag, loadWhenNotFull = true,
            headerMoves = true, footerMoves = true, lockWhenRefresh, lockWhenLoading, noMoreData;
    private RefreshState state = RefreshState.None;
    private float startY, lastY, offset;
    private boolean dragging, dragDown;
    private ValueAnimator animator;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes are passed only to FrameLayout, so srl options written in a layout file have
     * no effect here, unlike the library, which reads them. Only the setters change behaviour.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setRefreshHeader(RefreshHeader h) {
        if (h == null) return;
        if (header != null) removeView((View) header);
        header = h;
        addView((View) h, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        moveTo(offset);
    }

    public void setRefreshFooter(RefreshFooter f) {
        if (f == null) return;
        if (footer != null) removeView((View) footer);
        footer = f;
        addView((View) f, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        moveTo(offset);
    }

    public void setOnRefreshListener(OnRefreshListener l) {
        refreshListener = l;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener l) {
        loadMoreListener = l;
    }

    public void setEnableRefresh(boolean b) {
        enableRefresh = b;
    }

    public void setEnableLoadMore(boolean b) {
        enableLoadMore = b;
    }

    public void setEnablePureScrollMode(boolean b) {
        pureScroll = b;
    }

    public void setEnableOverScrollDrag(boolean b) {
        overScrollDrag = b;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean b) {
        loadWhenNotFull = b;
    }

    public void setEnableHeaderTranslationContent(boolean b) {
        headerMoves = b;
    }

    public void setEnableFooterTranslationContent(boolean b) {
        footerMoves = b;
    }

    public void setDisableContentWhenRefresh(boolean b) {
        lockWhenRefresh = b;
    }

    public void setDisableContentWhenLoading(boolean b) {
        lockWhenLoading = b;
    }

    public void setNoMoreData(boolean b) {
        noMoreData = b;
        if (state == RefreshState.None && footer != null) footer.onStateChanged(b ? RefreshState.NoMoreData : RefreshState.PullUpToLoad);
    }

    public RefreshState getState() {
        return state;
    }

    public void finishRefresh() {
        if (state != RefreshState.Refreshing) return;
        header.onStateChanged(RefreshState.RefreshFinish);
        state = RefreshState.None;
        animateTo(0, 300);
    }

    public void finishLoadMore() {
        if (state != RefreshState.Loading) return;
        footer.onStateChanged(noMoreData ? RefreshState.NoMoreData : RefreshState.LoadFinish);
        state = RefreshState.None;
        animateTo(0, 300);
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) return v;
        }
        return null;
    }

    private boolean locked() {
        return state == RefreshState.Refreshing && lockWhenRefresh || state == RefreshState.Loading && lockWhenLoading;
    }

    private boolean refreshes() {
        return enableRefresh && !pureScroll;
    }

    private boolean loads() {
        return enableLoadMore && !pureScroll && !noMoreData;
    }

    private boolean startDrag(float y) {
        float dy = y - startY;
        View c = content();
        if (dragging || state != RefreshState.None || c == null || Math.abs(dy) <= touchSlop) return dragging;
        // Loading starts only after the content is pulled up past the footer, unlike the library,
        // which by default also loads on its own once the content scrolls to its end.
        if (dy > 0 && (enableRefresh || overScrollDrag || pureScroll) && !c.canScrollVertically(-1)) {
            if (header == null) setRefreshHeader(new ClassicsHeader(getContext()));
        } else if (dy < 0 && (enableLoadMore || overScrollDrag || pureScroll) && !c.canScrollVertically(1)
                && (loadWhenNotFull || c.canScrollVertically(-1))) {
            if (footer == null) setRefreshFooter(new ClassicsFooter(getContext()));
        } else {
            return false;
        }
        if (animator != null) animator.cancel();
        dragging = true;
        dragDown = dy > 0;
        lastY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (locked()) return true;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return startDrag(e.getY());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (locked()) return true;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = e.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!startDrag(e.getY())) return true;
                drag(e.getY() - lastY);
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release();
                dragging = false;
                return true;
        }
        return super.onTouchEvent(e);
    }

    private void drag(float dy) {
        if (dragDown) {
            float th = threshold((View) header);
            moveTo(Math.max(0, Math.min(offset + dy / 2, th * 3)));
            if (refreshes()) setState(offset >= th ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            float th = threshold((View) footer);
            moveTo(Math.min(0, Math.max(offset + dy / 2, -th * 3)));
            if (loads()) setState(-offset >= th ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.Refreshing);
            noMoreData = false;
            animateTo(threshold((View) header), 0);
            // With no listener, the refresh ends at once, unlike the library, which keeps
            // refreshing for a few seconds and then finishes by itself. Loading more behaves the
            // same way below.
            if (refreshListener != null) refreshListener.onRefresh(this);
            else finishRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animateTo(-threshold((View) footer), 0);
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
            else finishLoadMore();
        } else {
            state = RefreshState.None;
            animateTo(0, 0);
        }
    }

    private void setState(RefreshState s) {
        if (s == state) return;
        state = s;
        if (header != null && s.ordinal() <= RefreshState.RefreshFinish.ordinal()) header.onStateChanged(s);
        if (footer != null && s.ordinal() > RefreshState.RefreshFinish.ordinal()) footer.onStateChanged(s);
    }

    private float threshold(View v) {
        return v != null && v.getHeight() > 0 ? v.getHeight()
                : TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
    }

    private void animateTo(float target, long delay) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.setStartDelay(delay);
        animator.addUpdateListener(a -> moveTo((Float) a.getAnimatedValue()));
        if (target == 0) animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (state != RefreshState.None) return;
                if (header != null) header.onStateChanged(RefreshState.PullDownToRefresh);
                if (footer != null) footer.onStateChanged(noMoreData ? RefreshState.NoMoreData : RefreshState.PullUpToLoad);
            }
        });
        animator.start();
    }

    private void moveTo(float y) {
        offset = y;
        View c = content();
        if (c != null) c.setTranslationY(y > 0 && headerMoves || y < 0 && footerMoves ? y : 0);
        if (header != null) {
            View h = (View) header;
            h.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
            h.setTranslationY(y - h.getHeight());
        }
        if (footer != null) {
            View f = (View) footer;
            f.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
            f.setTranslationY(y + f.getHeight());
        }
    }
}
