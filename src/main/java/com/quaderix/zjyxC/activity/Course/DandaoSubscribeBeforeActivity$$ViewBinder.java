/*
 * Binds the views of DandaoSubscribeBeforeActivity's layout into its fields and routes clicks on
 * the liji_baoming view to onUClick. bind must run after the layout is set, because each lookup is
 * required and ButterKnife throws when an id is absent. unbind clears the four field references so
 * the activity no longer holds its views.
 */
package com.quaderix.zjyxC.activity.Course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class DandaoSubscribeBeforeActivity$$ViewBinder<T extends DandaoSubscribeBeforeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.kecheng_name, "field 'kecheng_name'");
        target.kecheng_name = finder.castView(view, R.id.kecheng_name, "field 'kecheng_name'");
        view = finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'");
        target.tb_toolbar = finder.castView(view, R.id.tb_toolbar, "field 'tb_toolbar'");
        view = finder.findRequiredView(source, R.id.kechenghao, "field 'kechenghao'");
        target.kechenghao = finder.castView(view, R.id.kechenghao, "field 'kechenghao'");
        view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
        target.linear = finder.castView(view, R.id.linear, "field 'linear'");
        // liji_baoming is looked up only to attach a listener and is never stored, which is why
        // unbind has no entry for it; the debouncing listener drops rapid repeat clicks.
        view = finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.kecheng_name = null;
        target.tb_toolbar = null;
        target.kechenghao = null;
        target.linear = null;
    }
}
