/*
 * Binds the three views of the course image screen to the activity's fields and clears them again.
 * bind looks up each view by resource id in the given source and casts it to the field's type.
 */
package com.quaderix.zjyxC.activity.KeepHealth;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class CourseShowActivity$$ViewBinder<T extends CourseShowActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView is used for each id, so a layout missing bannerPager, describe1 or
        // describe fails at bind time instead of leaving a null field.
        target.bannerPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.bannerPager, "field 'bannerPager'"), R.id.bannerPager, "field 'bannerPager'");
        target.describe1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.describe1, "field 'describe1'"), R.id.describe1, "field 'describe1'");
        target.describe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.describe, "field 'describe'"), R.id.describe, "field 'describe'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after unbind drops the activity's references to the views.
        target.bannerPager = null;
        target.describe1 = null;
        target.describe = null;
    }
}
