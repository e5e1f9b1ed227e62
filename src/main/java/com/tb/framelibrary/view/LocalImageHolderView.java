/*
 * Banner page holder. createView makes one ImageView with the chosen scale type, and UpdateUI
 * fills it from a String loaded through GlideUtil or an Integer drawable resource. Data of any
 * other type leaves the view as it was.
 */
package com.tb.framelibrary.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.tb.framelibrary.util.GlideUtil;

/**
 * 自定义图片填充器
 */
public class LocalImageHolderView implements Holder {
    private ImageView imageView;
    private  ImageView.ScaleType  scaleType=ImageView.ScaleType.CENTER_CROP;
    public LocalImageHolderView() {

    }
    public LocalImageHolderView( ImageView.ScaleType scaleType) {
        this.scaleType=scaleType;
    }

    @Override
    public View createView(Context context) {
        scanForActivity(context);
        imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        return imageView;
    }
    @Override
    public void UpdateUI(Context context, int position, Object data) {
        if (data instanceof String){
            GlideUtil.LoadImage(context, (String) data, imageView,scaleType);
        }else if (data instanceof Integer) {
            imageView.setImageResource((Integer) data);
        }
    }

    /**
     * Walks the ContextWrapper chain through getBaseContext until it finds an Activity. Returns
     * null for a null context or a non-wrapper context.
     */
    private static Activity scanForActivity(Context context ) {
        if (context == null) {
            return null;
        } else if (context instanceof Activity) {
            return (Activity) context;
        } else {
            return context instanceof ContextWrapper ? scanForActivity(((ContextWrapper) context).getBaseContext()) : null;
        }
    }
}
