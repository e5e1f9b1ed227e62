/*
 * Blurs a bitmap with RenderScript's built-in Gaussian blur and writes the result back into the
 * same bitmap, which is then returned, so the caller's pixels are replaced.
 */
package com.quaderix.zjyxC.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;

/**
 * 高斯模糊,android自带高斯模糊方法
 */
public class BitmapUtils {
    public static Bitmap rsBlur(Context context, Bitmap source, int radius) {
        RenderScript rs = RenderScript.create(context);
        Log.i("高斯模糊：", "scale size:" + source.getWidth() + "*" + source.getHeight());
        final Allocation input = Allocation.createFromBitmap(rs, source);
        final Allocation output = Allocation.createTyped(rs, input.getType());
        // U8_4 means four 8-bit channels per pixel, the layout of ARGB_8888 bitmaps.
        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

        script.setInput(input);
        // setRadius accepts only values above 0 and at most 25, and throws for anything else.
        script.setRadius(radius);
        script.forEach(output);
        output.copyTo(source);
        rs.destroy();
        return source;
    }
}
