/*
 * Binds nine views of GongfaCancelSubscribeActivity's layout into its fields and wires clicks on
 * the liji_baoming view to onUClick. Every lookup is required, so a layout lacking any of these
 * ids makes bind throw rather than leave a field null. unbind sets all nine fields back to null so
 * the activity stops referencing the views.
 */
package com.quaderix.zjyxC.activity.Course;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.MyExpandableListView;

public class GongfaCancelSubscribeActivity$$ViewBinder<T extends GongfaCancelSubscribeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.myExpandableListView, "field 'myExpandableListView'");
        target.myExpandableListView = finder.castView(view, R.id.myExpandableListView, "field 'myExpandableListView'");
        view = finder.findRequiredView(source, R.id.kecheng_num, "field 'kecheng_num'");
        target.kecheng_num = finder.castView(view, R.id.kecheng_num, "field 'kecheng_num'");
        // liji_baoming is both stored as a field and given a click listener; the debouncing
        // listener ignores rapid repeat taps, so a quick double tap does not run onUClick twice.
        view = finder.findRequiredView(source, R.id.liji_baoming, "field 'liji_baoming' and method 'onUClick'");
        target.liji_baoming = finder.castView(view, R.id.liji_baoming, "field 'liji_baoming'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.set_linear, "field 'set_linear'");
        target.set_linear = finder.castView(view, R.id.set_linear, "field 'set_linear'");
        view = finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
        target.linear_null = finder.castView(view, R.id.linear_null, "field 'linear_null'");
        view = finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'");
        target.linear_null_image = finder.castView(view, R.id.linear_null_image, "field 'linear_null_image'");
        view = finder.findRequiredView(source, R.id.linear_null_text, "field 'linear_null_text'");
        target.linear_null_text = finder.castView(view, R.id.linear_null_text, "field 'linear_null_text'");
        // tb_toolbar and tb_toolbar_ok are bound so the activity can pad the toolbar below the
        // status bar and hide its confirm icon.
        view = finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'");
        target.tb_toolbar = finder.castView(view, R.id.tb_toolbar, "field 'tb_toolbar'");
        view = finder.findRequiredView(source, R.id.tb_toolbar_ok, "field 'tb_toolbar_ok'");
        target.tb_toolbar_ok = finder.castView(view, R.id.tb_toolbar_ok, "field 'tb_toolbar_ok'");
    }

    @Override public void unbind(T target) {
        target.myExpandableListView = null;
        target.kecheng_num = null;
        target.liji_baoming = null;
        target.set_linear = null;
        target.linear_null = null;
        target.linear_null_image = null;
        target.linear_null_text = null;
        target.tb_toolbar = null;
        target.tb_toolbar_ok = null;
    }
}
