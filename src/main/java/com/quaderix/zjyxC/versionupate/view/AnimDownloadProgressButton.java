/*
 * Draws a pill-shaped text button whose fill follows a progress value. The caller sets the state,
 * optional bounds and progress text. While downloading, onDraw paints a pale full-width background
 * and then overlays the darker colour, clipped to the progress fraction. In any other state it
 * paints the darker colour across the whole button. The text is drawn last, so it stays on top.
 */
package com.quaderix.zjyxC.versionupate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Rounded button that fills with the download progress. State 0 is a normal button; state 1
 * (downloading) shows the progress and ignores taps.
 */
public class AnimDownloadProgressButton extends AppCompatTextView {
    private static final int STATE_DOWNLOADING = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int state;
    private int minProgress;
    private int maxProgress = 100;
    private int progress;

    public AnimDownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
    }

    public void setCurrentText(String text) {
        setText(text);
    }

    public void setState(int state) {
        this.state = state;
        // Disabling the view while downloading is what makes taps be ignored; any other state
        // value enables it again.
        setEnabled(state != STATE_DOWNLOADING);
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setMinProgress(int minProgress) {
        this.minProgress = minProgress;
    }

    public void setProgressText(String text, int progress) {
        // Clamps the value into [minProgress, maxProgress] before use, and the text shows the
        // clamped number: with the default 0..100, setProgressText("", 130) stores 100 and shows
        // "100%".
        this.progress = Math.max(minProgress, Math.min(maxProgress, progress));
        setText(text + this.progress + "%");
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor(state == STATE_DOWNLOADING ? "#FFE3C4" : "#FFB568"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The range check skips the overlay when max is not above min, which keeps the divisor
        // positive. Example: width 300, min 0, max 100, progress 40 clips the overlay at x=120.
        if (state == STATE_DOWNLOADING && maxProgress > minProgress) {
            canvas.save();
            canvas.clipRect(0, 0, getWidth() * (progress - minProgress) / (float) (maxProgress - minProgress), getHeight());
            paint.setColor(Color.parseColor("#FFB568"));
            canvas.drawRoundRect(rect, radius, radius, paint);
            canvas.restore();
        }
        super.onDraw(canvas);
    }
}
