/*
 * Callback with one no-argument method, getPingjia, for the listener to act on.
 */
package com.quaderix.zjyxC.interfacePack;

public interface DataHealth {
    void getPingjia();
}
