/*
 * Connects the activity's view fields to views in its layout and sends clicks to its onUClick
 * handler. bind looks up each id through the Finder, casts the view to the field's declared type
 * and stores it on the target. Four ids get debouncing click listeners that all forward to
 * target.onUClick: address_my, choice_course, liji_baoming and iv_goback. unbind clears the seven
 * view fields but leaves those listeners on the views.
 */
package com.quaderix.zjyxC.activity.Release;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

/**
 * Binder for HomeworkClockMainActivity; bind must run before the activity reads any of these
 * fields.
 */
public class HomeworkClockMainActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Release.HomeworkClockMainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent from the layout, and the description string
        // names the field in that error.
        target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field \'recyclerView\'"), R.id.recyclerView, "field \'recyclerView\'"));
        target.switch_kaiguan = ((Switch)finder.castView((View)finder.findRequiredView(source, R.id.switch_kaiguan, "field \'switch_kaiguan\'"), R.id.switch_kaiguan, "field \'switch_kaiguan\'"));
        // One lookup serves both the field and the click listener, so the description covers both
        // uses.
        View view = (View)finder.findRequiredView(source, R.id.address_my, "field \'address_my\' and method \'onUClick\'");
        target.address_my = ((TextView)finder.castView(view, R.id.address_my, "field \'address_my\'"));
        // DebouncingOnClickListener drops a repeated tap that comes right after the first, so
        // onUClick is not entered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        target.content_edit = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.content_edit, "field \'content_edit\'"), R.id.content_edit, "field \'content_edit\'"));
        view = (View)finder.findRequiredView(source, R.id.choice_course, "field \'choice_course\' and method \'onUClick\'");
        target.choice_course = ((LinearLayout)finder.castView(view, R.id.choice_course, "field \'choice_course\'"));
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        target.course_name_text = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.course_name_text, "field \'course_name_text\'"), R.id.course_name_text, "field \'course_name_text\'"));
        target.course_name_times = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.course_name_times, "field \'course_name_times\'"), R.id.course_name_times, "field \'course_name_times\'"));
        // liji_baoming and iv_goback are only clickable: no field is stored for them, so unbind
        // has nothing to clear.
        view = (View)finder.findRequiredView(source, R.id.liji_baoming, "method \'onUClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.iv_goback, "method \'onUClick\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears only the view references; the listeners set in bind stay on the views.
        target.recyclerView = null;
        target.switch_kaiguan = null;
        target.address_my = null;
        target.content_edit = null;
        target.choice_course = null;
        target.course_name_text = null;
        target.course_name_times = null;
    }
}
