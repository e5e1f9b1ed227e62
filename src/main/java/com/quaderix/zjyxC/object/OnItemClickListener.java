/*
 * Click listener that also receives the clicked item's position.
 */
package com.quaderix.zjyxC.object;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int pos);
}
