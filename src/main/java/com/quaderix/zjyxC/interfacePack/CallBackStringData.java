/*
 * Callback delivering a string array together with an int position.
 */
package com.quaderix.zjyxC.interfacePack;

public interface CallBackStringData {
    void getEntity(String[] defaultMsg, int position);
}
