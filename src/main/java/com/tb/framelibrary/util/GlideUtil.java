/*
 * Static wrapper that hands image loading, with its URL, target view and scale type, to the design
 * library's GlideUtil.
 */
package com.tb.framelibrary.util;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载
 */
public class GlideUtil {

    public static void LoadImage(Context context, String url, ImageView imageView, ImageView.ScaleType scaleType) {
        com.tb.design.library.tbUtil.GlideUtil.INSTANCE.LoadImage(context, url, imageView, scaleType);
    }
}
