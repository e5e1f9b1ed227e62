/*
 * Callback reporting a single boolean result through getOkCancel.
 */
package com.quaderix.zjyxC.interfacePack;

public interface CallBackMessageCount {
    void getOkCancel(boolean ok);
}
