/*
 * Loading dialog that adds nothing to the design library's DialogProgress; it only exposes that
 * dialog under this package.
 */
package com.tb.framelibrary.dialog;

import android.content.Context;

/**
 * 加载提示框
 */
public class DialogProgress extends com.tb.design.library.tbDialog.DialogProgress {

    public DialogProgress(Context context) {
        super(context);
    }
}
