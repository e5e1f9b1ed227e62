/*
 * Adds spacing around each RecyclerView item and paints that spacing in a light fill colour.
 * getItemOffsets reserves the space, and onDraw, which runs before the children draw, fills it.
 */
package com.quaderix.zjyxC.area;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderix.zjyxC.R;

public class LineAreaItemDecoration extends RecyclerView.ItemDecoration {
    private float spaceBottom;
    private Paint linePaint;

    /**
     * spaceBottom is in pixels. It sets the full bottom gap, and half of it is used on each side.
     */
    public LineAreaItemDecoration(Context context, float spaceBottom) {
        this.spaceBottom = spaceBottom;
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setColor(context.getResources().getColor(R.color.color_f3f4f5));
        linePaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            float childTop = view.getTop();
            float childBottom = view.getBottom();
            // Draws three strips for each visible child: one below it, as tall as the full gap;
            // one starting at its right edge; and one starting at its left edge, each half the gap
            // wide.
            c.drawRect(view.getLeft(), childBottom, view.getRight(), childBottom + spaceBottom, linePaint);
            c.drawRect(view.getRight(), childTop, view.getRight() + spaceBottom / 2, childBottom, linePaint);
            c.drawRect(view.getLeft(), childTop, view.getLeft() + spaceBottom / 2, childBottom, linePaint);
        }
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The cast applies before the division, so a spaceBottom of 9.6 gives a bottom offset of 9
        // and side offsets of 9 / 2 = 4. When items sit side by side, the two half offsets from
        // neighbours add up to one gap.
        outRect.bottom = (int) spaceBottom;
        outRect.right = (int) spaceBottom / 2;
        outRect.left = (int) spaceBottom / 2;
    }
}
