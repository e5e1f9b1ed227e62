/*
 * Listener told whether the item at a position was added or reduced.
 */
package com.quaderix.zjyxC.lisetener;

public interface SureAddReduceNewListener {
    void onAddReduce(int pos, boolean isAdd);
}
