/*
 * Computes each item's offsets from its column and position so that every gap between columns
 * equals horizontalSpace. With includeEdge, the outer edges get gaps as well. onDraw optionally
 * fills the whole decorated area of each child, and since this runs before the items draw, only
 * the gaps show the color.
 */
package com.tb.design.library.tbView

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps for lists and grids: horizontalSpace between columns, verticalSpace between rows (and at
 * the outer edges too when includeEdge). A non-zero colorRes paints the gaps.
 */
class DividerGridItemDecoration(private val horizontalSpace: Int, private val verticalSpace: Int, private val colorRes: Int, private val includeEdge: Boolean) : RecyclerView.ItemDecoration() {
  private val paint = Paint()
  private val bounds = Rect()

  override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
    val position = parent.getChildAdapterPosition(view)
    // A view that is being removed reports NO_POSITION (-1), so it gets no offsets.
    if (position < 0) return
    val spanCount = when (val lm = parent.layoutManager) {
      is GridLayoutManager -> lm.spanCount
      is StaggeredGridLayoutManager -> lm.spanCount
      else -> 1
    }
    val column = when (val lp = view.layoutParams) {
      is GridLayoutManager.LayoutParams -> lp.spanIndex
      is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
      else -> 0
    }
    if (includeEdge) {
      // Example with 3 spans and horizontalSpace 30: column 0 gets left 30 and right 10, column 1
      // gets 20 and 20, and column 2 gets 10 and 30. Each inner gap is 10 + 20 = 30.
      outRect.left = horizontalSpace - column * horizontalSpace / spanCount
      outRect.right = (column + 1) * horizontalSpace / spanCount
      // Only the first spanCount positions get a top gap, which treats them as the first row.
      if (position < spanCount) outRect.top = verticalSpace
      outRect.bottom = verticalSpace
    } else {
      // Example with 3 spans and 30 and no edges: the columns get left/right of 0/20, 10/10 and
      // 20/0, so the outer edges stay flush.
      outRect.left = column * horizontalSpace / spanCount
      outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount
      if (position >= spanCount) outRect.top = verticalSpace
    }
  }

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    if (colorRes == 0) return
    paint.color = ContextCompat.getColor(parent.context, colorRes)
    for (i in 0 until parent.childCount) {
      val child = parent.getChildAt(i)
      // The bounds include the offsets and margins, so the filled rectangle covers the gap around
      // the child.
      parent.getDecoratedBoundsWithMargins(child, bounds)
      c.drawRect(bounds, paint)
    }
  }
}
