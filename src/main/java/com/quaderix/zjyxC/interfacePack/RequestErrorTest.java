/*
 * Callback for a failed request, given the context, progress dialog and throwable.
 */
package com.quaderix.zjyxC.interfacePack;

import android.content.Context;

import com.quaderix.zjyxC.diaglog.DialogProgressTest;

public interface RequestErrorTest {
    void requestError(Context context, DialogProgressTest dialogProgress, Throwable t);
}
