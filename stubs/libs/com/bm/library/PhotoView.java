// Stand-in for bm PhotoView: small working replacement, written from this app's calls.
package com.bm.library;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/** Once enabled: pinch to zoom up to maxScale, double tap to zoom in or back, drag to pan while zoomed. */
public class PhotoView extends ImageView {
    private boolean zoomable;
    private int animaDuring = 340;
    private float maxScale = 2.5f;
    private Interpolator interpolator;
    private final ScaleGestureDetector scaler;
    private final GestureDetector gestures;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                zoom(getScaleX() * d.getScaleFactor());
                return true;
            }
        });
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                ValueAnimator a = ValueAnimator.ofFloat(getScaleX(), getScaleX() > 1 ? 1 : maxScale).setDuration(animaDuring);
                if (interpolator != null) a.setInterpolator(interpolator);
                a.addUpdateListener(v -> zoom((Float) v.getAnimatedValue()));
                a.start();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                if (getScaleX() <= 1) return false;
                setTranslationX(bound(getTranslationX() - dx * getScaleX(), getWidth()));
                setTranslationY(bound(getTranslationY() - dy * getScaleY(), getHeight()));
                return true;
            }
        });
    }

    public void enable() {
        zoomable = true;
    }

    public int getAnimaDuring() {
        return animaDuring;
    }

    public void setAnimaDuring(int during) {
        animaDuring = during;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /**
     * Zooming and panning scale and move the whole view through its scaleX, scaleY and
     * translation, whereas the library's PhotoView changes the image matrix inside the view.
     */
    private void zoom(float s) {
        s = Math.max(1, Math.min(maxScale, s));
        setScaleX(s);
        setScaleY(s);
        setTranslationX(bound(getTranslationX(), getWidth()));
        setTranslationY(bound(getTranslationY(), getHeight()));
    }

    private float bound(float t, int size) {
        float limit = size * (getScaleX() - 1) / 2;
        return Math.max(-limit, Math.min(limit, t));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!zoomable) return super.onTouchEvent(e);
        getParent().requestDisallowInterceptTouchEvent(getScaleX() > 1 || e.getPointerCount() > 1);
        scaler.onTouchEvent(e);
        gestures.onTouchEvent(e);
        return true;
    }
}
