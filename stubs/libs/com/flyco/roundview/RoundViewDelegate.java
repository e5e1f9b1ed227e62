// Stand-in for FlycoRoundView: small working replacement, written from this app's calls.
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** Paints its view's background as a rounded rectangle with an optional stroke; values are in pixels. */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor, cornerRadius, strokeWidth, strokeColor;

    public RoundViewDelegate(View view) {
        this.view = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        apply();
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        apply();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        apply();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        apply();
    }

    private void apply() {
        GradientDrawable d = new GradientDrawable();
        d.setColor(backgroundColor);
        d.setCornerRadius(cornerRadius);
        d.setStroke(strokeWidth, strokeColor);
        view.setBackground(d);
    }
}
