/*
 * Wraps one design-library PopWindowUtil per instance: makePopupWindow builds the window through
 * it and dissmiss acts through that same helper, so call both on the same PopWindowUtil.
 */
package com.tb.framelibrary.util;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * PopupWindow工具
 */
public class PopWindowUtil {

    private final com.tb.design.library.tbUtil.PopWindowUtil popWindowUtil = new com.tb.design.library.tbUtil.PopWindowUtil();

    public PopupWindow makePopupWindow(Context context, View contentView, int windowWith, int windowHeight,
                                       int anim, int drawableId, boolean windowTrans) {
        return popWindowUtil.makePopupWindow(context, contentView, windowWith, windowHeight, anim, drawableId, windowTrans);
    }

    public void dissmiss() {
        popWindowUtil.dissmiss();
    }
}
