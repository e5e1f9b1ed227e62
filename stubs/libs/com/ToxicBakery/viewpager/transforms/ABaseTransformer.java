// Stand-in for ViewPagerTransforms: small working replacement, written from this app's calls.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View page, float position);

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0);
        page.setAlpha(position <= -1 || position >= 1 ? 0 : 1);
        onTransform(page, position);
    }
}
