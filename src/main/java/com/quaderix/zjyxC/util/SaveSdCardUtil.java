/*
 * Captures part of the activity's window as a bitmap and writes bitmaps to external storage.
 * takeScreenShot crops the decor view's drawing cache to a region derived from the screen width.
 * saveImageToGallery stores a timestamped JPEG in a fixed external folder and asks the media
 * scanner to index it. The two saveMyBitmap variants write a named JPEG or PNG directly under
 * /sdcard.
 */
package com.quaderix.zjyxC.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片到相册的工具类
 */
public class SaveSdCardUtil {


    /**
     * activity截图
     */
    public static Bitmap takeScreenShot(Activity activity) {
        // View是你需要截图的View
        View view = activity.getWindow().getDecorView();
        // The drawing cache must be enabled and built before getDrawingCache returns the rendered
        // window.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap b1 = view.getDrawingCache();

        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);

        // 获取屏幕长和高
        int width = activity.getWindowManager().getDefaultDisplay()
                .getWidth();
        int height = activity.getWindowManager().getDefaultDisplay()
                .getHeight();
        // 按屏幕宽度比例计算截取区域
        int  cut_width = width/8*5;
        // All crop values come from width, with integer division before multiplying; for width
        // 1080: cut_width 135*5=675, cut_height 83*10=830, cut_x 40*5=200, cut_y2 270.
        int  cut_height = width/13*10;
        int  cut_y = width/9;
        int  cut_x = width/27*5;
        int  cut_y2 = width/4;
        Log.d("devlog", "状态栏的高度为:" + cut_y);
        // createBitmap throws if the region leaves the cached bitmap, so cut_y2+cut_height (1100
        // for width 1080) must fit within the decor view's height.
        Bitmap b = Bitmap.createBitmap(b1, cut_x, cut_y2, cut_width, cut_height);
        Log.d("截图截图截图截图", "截图width:"+width+"截图height:"+height+"顶部开始Y坐标"+cut_y);
        return b;
    }


    /**
     *  保存图片到相册
     *  1.拼凑图片存储路径
     *  2.判断文件夹是否存在，不存在则新建
     *  3.以时间戳命名保存为jpg，并通知媒体库扫描
     * @param context
     * @param bitmap
     * @return 是否保存成功
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap){

        // mkdirs also creates any missing parent directories. Writing under
        // external storage needs the storage permission.
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "baidu/image" ;
        File  file = new File(storePath);
        if  (!file.exists()) {
            file.mkdirs();
        }

        // The millisecond timestamp names the file, so two saves within one millisecond write to
        // the same file.
        String fileName = System.currentTimeMillis()+".jpg";
        File appDir = new File(file,fileName);
        boolean isSuccess=false;
        try {
            FileOutputStream fos = new FileOutputStream(appDir);
            // Quality 60 trades detail for size; the return value reports whether encoding
            // succeeded.
            isSuccess=bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            try {
                fos.flush();
            } finally {
                fos.close();
            }
            Uri uri = Uri.fromFile(appDir);
            // The scan broadcast makes the new file visible to gallery apps without waiting for a
            // full media scan.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            e.printStackTrace();
            // A failed folder creation surfaces here too, because opening the stream then throws
            // FileNotFoundException.
            return false;
        }
        return isSuccess ? true : false;
    }

    /**
     * 掉存储卡缓存文件的方法
     * :name  文件名；  bitmap:图片的bitmap对象 * */
    public static String saveMyBitmap(String bitName,Bitmap bit) {
        File f = new File("/sdcard/" + bitName);
        String filePath = f.getAbsolutePath();
        try {
            // A failure here is only logged; opening the stream below decides whether the save can
            // go on.
            f.createNewFile();
        } catch (IOException e) {
            Log.e("在保存图片时出错", "在保存图片时出错" + e.toString());
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The path is returned even when nothing was written, so a returned path doesn't prove
            // the file exists.
            return filePath;
        }
        bit.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * 掉存储卡缓存文件的方法
     * :name  文件名；  bitmap:图片的bitmap对象 * */
    public static String saveMyBitmapPng(String bitName,Bitmap bit) {
        File f = new File("/sdcard/" + bitName);
        String filePath = f.getAbsolutePath();
        try {
            f.createNewFile();
        } catch (IOException e) {
            Log.e("在保存图片时出错", "在保存图片时出错" + e.toString());
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return filePath;
        }
        // PNG is lossless, so the encoder ignores the quality value.
        bit.compress(Bitmap.CompressFormat.PNG, 100, fOut);

        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return filePath;
    }


}
