/*
 * Callback with separate delete and cancel methods, each given a position.
 */
package com.quaderix.zjyxC.interfacePack;

public interface CallBackOkDelete {
    void getDelete(int pos);
    void getCancel(int pos);
}
