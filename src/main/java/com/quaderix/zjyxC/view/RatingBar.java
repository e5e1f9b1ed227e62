/*
 * Draws five stars and updates the rating from touches. onMeasure sizes the view to one 24dp row
 * with five square cells. onDraw splits the inner width into five cells and fills the first mark
 * stars. onTouchEvent maps the finger's x to a cell, sets mark to that cell's count, and notifies
 * the listener only when the count changes.
 */
package com.quaderix.zjyxC.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating picked by touch, starting empty. Each change reports the star count and the
 * 0-based index of the touched star.
 */
public class RatingBar extends View {
    private static final int STAR_COUNT = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    /**
     * Number of filled stars: 0 before any touch and 1 to 5 afterwards. There is no setter, so it
     * can never go back to 0.
     */
    private int mark;
    private OnStarChangeListener onStarChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        this.onStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        int height = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Width is derived from the resolved height rather than from size: at density 2 with no
        // padding, a height of 48 gives a wanted width of 240.
        int width = resolveSize(height * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
        float radius = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom()) * 0.45f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            star.reset();
            // Ten points 36 degrees apart alternate between the outer radius and 40 percent of it,
            // starting straight up at -90 degrees, which traces a five-pointed star.
            for (int p = 0; p < 10; p++) {
                double angle = Math.PI / 5 * p - Math.PI / 2;
                float r = p % 2 == 0 ? radius : radius * 0.4f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                if (p == 0) {
                    star.moveTo(x, y);
                } else {
                    star.lineTo(x, y);
                }
            }
            star.close();
            paint.setColor(i < mark ? Color.parseColor("#FFB568") : Color.parseColor("#D8D8D8"));
            canvas.drawPath(star, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
            int pos = (int) ((event.getX() - getPaddingLeft()) / cell);
            // Touches beyond either end clamp to the first or last star, so a drag past the edge
            // still gives 1 or 5. Example: with a cell of 48, x 130 gives pos 2 and mark 3.
            pos = Math.max(0, Math.min(STAR_COUNT - 1, pos));
            if (pos + 1 != mark) {
                mark = pos + 1;
                invalidate();
                if (onStarChangeListener != null) {
                    onStarChangeListener.OnStarChanged(mark, pos);
                }
            }
            // Returning true on ACTION_DOWN is what lets the view receive the MOVE events of the
            // same gesture.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnStarChangeListener {
        void OnStarChanged(float mark, int pos);
    }
}
