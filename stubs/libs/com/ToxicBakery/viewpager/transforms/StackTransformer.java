// Stand-in for ViewPagerTransforms: small working replacement, written from this app's calls.
package com.ToxicBakery.viewpager.transforms;

import android.view.View;

/** Pages coming in from the right slide over the page in place. */
public class StackTransformer extends ABaseTransformer {

    @Override
    protected void onTransform(View page, float position) {
        page.setTranslationX(position < 0 ? 0 : -page.getWidth() * position);
    }
}
