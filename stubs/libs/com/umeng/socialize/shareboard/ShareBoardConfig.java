// Stand-in for UMeng share: small working replacement, written from this app's calls.
package com.umeng.socialize.shareboard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;

import com.umeng.socialize.bean.SHARE_MEDIA;

/** Looks of the share board that ShareAction.open shows. */
public class ShareBoardConfig {
    public static final int BG_SHAPE_CIRCULAR = 1;
    private String titleText = "分享", cancelButtonText = "取消";
    private boolean cancelButtonVisible = true;
    private int backgroundColor = 0xFFFFFFFF;

    /** The board lists plain text rows, so item shapes change nothing. */
    public void setMenuItemBackgroundShape(int shape) {
    }

    public void setShareboardBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setTitleText(String text) {
        titleText = text;
    }

    public void setCancelButtonText(String text) {
        cancelButtonText = text;
    }

    public void setCancelButtonVisibility(boolean visible) {
        cancelButtonVisible = visible;
    }

    /** The cancel button is a plain dialog button, so its background changes nothing. */
    public void setCancelButtonBackground(int color) {
    }

    /** The board has a single page, so there is no page indicator to show. */
    public void setIndicatorVisibility(boolean visible) {
    }

    /** A dialog listing the platforms; onPick gets the index of the one tapped. */
    public AlertDialog build(Activity activity, SHARE_MEDIA[] platforms, DialogInterface.OnClickListener onPick) {
        String[] names = new String[platforms.length];
        for (int i = 0; i < names.length; i++) names[i] = platforms[i].toString();
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(titleText).setItems(names, onPick);
        if (cancelButtonVisible) b.setNegativeButton(cancelButtonText, null);
        AlertDialog d = b.create();
        d.getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        return d;
    }
}
