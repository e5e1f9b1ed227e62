/*
 * Gives each RecyclerView item an equal space on every side. In staggered mode the top gap varies
 * from item to item.
 */
package com.tb.framelibrary.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Random;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int space;//间距
    boolean isStaggered = false;//是否为瀑布流布局
    public SpacesItemDecoration(int space,boolean isStaggered) {
        this.space=space;
        this.isStaggered=isStaggered;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(!isStaggered)
        {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            outRect.top = space;
        }
        else
        {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
            // Seeding Random with the adapter position makes the same item get the same top offset
            // on each layout, in the range 0 to space-1. For example, a space of 10 gives 0..9.
            // space must be positive, or nextInt throws IllegalArgumentException.
            outRect.top=new Random(parent.getChildAdapterPosition(view)).nextInt(space);

        }

    }
}
