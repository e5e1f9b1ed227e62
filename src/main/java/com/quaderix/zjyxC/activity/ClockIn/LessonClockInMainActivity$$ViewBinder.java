/*
 * Binds the activity's views for the course clock-in screen. bind looks up each view in source by
 * resource id, casts it into the matching field on target, and gives the address row, the course
 * row and the submit button a debounced click listener. Each of those listeners forwards the
 * clicked view to target.onUClick. unbind clears the fields that bind assigned.
 */
package com.quaderix.zjyxC.activity.ClockIn;

import com.quaderix.zjyxC.R;

public class LessonClockInMainActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.ClockIn.LessonClockInMainActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.recyclerView = finder.castView((android.view.View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.switch_kaiguan = finder.castView((android.view.View) finder.findRequiredView(source, R.id.switch_kaiguan, "field 'switch_kaiguan'"), R.id.switch_kaiguan, "field 'switch_kaiguan'");
        // This one local is reused for the three views that get a click listener, so each listener
        // is attached before the variable is reassigned.
        android.view.View view;
        view = (android.view.View) finder.findRequiredView(source, R.id.address_my, "field 'address_my' and method 'onUClick'");
        target.address_my = finder.castView(view, R.id.address_my, "field 'address_my'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onUClick(p0);
            }
        });
        target.content_edit = finder.castView((android.view.View) finder.findRequiredView(source, R.id.content_edit, "field 'content_edit'"), R.id.content_edit, "field 'content_edit'");
        view = (android.view.View) finder.findRequiredView(source, R.id.choice_course, "field 'choice_course' and method 'onUClick'");
        target.choice_course = finder.castView(view, R.id.choice_course, "field 'choice_course'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onUClick(p0);
            }
        });
        target.course_name_text = finder.castView((android.view.View) finder.findRequiredView(source, R.id.course_name_text, "field 'course_name_text'"), R.id.course_name_text, "field 'course_name_text'");
        target.course_name_times = finder.castView((android.view.View) finder.findRequiredView(source, R.id.course_name_times, "field 'course_name_times'"), R.id.course_name_times, "field 'course_name_times'");
        // The submit button only gets a listener and no field, so unbind has nothing to clear for
        // it.
        view = (android.view.View) finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onUClick(p0);
            }
        });
    }

    /**
     * Clears only the seven fields. The click listeners stay on their views, and the adapter and
     * dialogs are not touched.
     */
    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.switch_kaiguan = null;
        target.address_my = null;
        target.content_edit = null;
        target.choice_course = null;
        target.course_name_text = null;
        target.course_name_times = null;
    }
}
