/*
 * Listener told the new count for the item at a position.
 */
package com.quaderix.zjyxC.lisetener;

public interface SureAddReduceListener {
    void onAddReduce(int pos, int count);
}
