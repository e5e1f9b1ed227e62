/*
 * Binds an InstagramMainActivity's views to its fields and connects its click handlers. bind looks
 * up each view by id in source through finder, casts it and stores it in the matching target
 * field. Four views (address_my, choice_course, liji_baoming, iv_goback) get a
 * DebouncingOnClickListener that forwards the click to target.onUClick, which then branches on the
 * view id. unbind sets the eight stored fields back to null.
 */
package com.quaderix.zjyxC.activity.Release;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class InstagramMainActivity$$ViewBinder<T extends InstagramMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error instead of returning null when the id is absent
        // from source. The quoted text names the field or method in that error.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.switch_kaiguan, "field 'switch_kaiguan'");
        target.switch_kaiguan = finder.castView(view, R.id.switch_kaiguan, "field 'switch_kaiguan'");
        // This view is both stored in a field and clickable, so one lookup serves both the field
        // and the listener below.
        view = finder.findRequiredView(source, R.id.address_my, "field 'address_my' and method 'onUClick'");
        target.address_my = finder.castView(view, R.id.address_my, "field 'address_my'");
        // Debouncing drops a second click that lands before the first one has been handled, so a
        // double tap cannot start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.content_edit, "field 'content_edit'");
        target.content_edit = finder.castView(view, R.id.content_edit, "field 'content_edit'");
        view = finder.findRequiredView(source, R.id.choice_course, "field 'choice_course' and method 'onUClick'");
        target.choice_course = finder.castView(view, R.id.choice_course, "field 'choice_course'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_publicly_visible, "field 'll_publicly_visible'");
        target.ll_publicly_visible = finder.castView(view, R.id.ll_publicly_visible, "field 'll_publicly_visible'");
        view = finder.findRequiredView(source, R.id.liji_baoming, "field 'liji_baoming' and method 'onUClick'");
        target.liji_baoming = finder.castView(view, R.id.liji_baoming, "field 'liji_baoming'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.course_name_text, "field 'course_name_text'");
        target.course_name_text = finder.castView(view, R.id.course_name_text, "field 'course_name_text'");
        // iv_goback only gets a click listener and no field, which is why unbind has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.iv_goback, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the field references. The click listeners set in bind stay on the views.
        target.recyclerView = null;
        target.switch_kaiguan = null;
        target.address_my = null;
        target.content_edit = null;
        target.choice_course = null;
        target.ll_publicly_visible = null;
        target.liji_baoming = null;
        target.course_name_text = null;
    }
}
