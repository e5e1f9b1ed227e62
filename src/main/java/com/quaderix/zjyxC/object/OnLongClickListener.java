/*
 * Long-click listener that also receives the item position and returns a boolean.
 */
package com.quaderix.zjyxC.object;

import android.view.View;

public interface OnLongClickListener {
    boolean onLongClick(View v, int pos);
}
