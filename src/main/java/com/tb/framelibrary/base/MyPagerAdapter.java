/*
 * Shows one image per page from a list of URLs. Each page is a fresh ImageView that is loaded
 * through GlideUtil, added to the container and used as the page key, then removed when the pager
 * discards the page.
 */
package com.tb.framelibrary.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.tb.framelibrary.util.GlideUtil;

import java.util.List;

/**
 * 图片浏览适配器
 */
public class MyPagerAdapter extends PagerAdapter {

    private final List<String> imgUrls;
    private final Context context;

    public MyPagerAdapter(List<String> imgUrls, Context context) {
        this.imgUrls = imgUrls;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so instantiateItem is never reached with it.
        return imgUrls == null ? 0 : imgUrls.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_CENTER shows the whole image inside the page, with space around it where needed.
        GlideUtil.LoadImage(context, imgUrls.get(position), imageView, ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the view itself, so matching works by identity.
        return view == object;
    }
}
