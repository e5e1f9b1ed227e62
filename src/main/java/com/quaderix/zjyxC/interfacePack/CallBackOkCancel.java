/*
 * Callback reporting a yes or no answer as one boolean.
 */
package com.quaderix.zjyxC.interfacePack;

public interface CallBackOkCancel {
    void getOkCancel(boolean ok);
}
