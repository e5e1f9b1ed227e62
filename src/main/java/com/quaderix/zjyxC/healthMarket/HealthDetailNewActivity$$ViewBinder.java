/*
 * Connects HealthDetailNewActivity's views to its fields and its click handler. bind looks up each
 * required view by id, stores three of them in the activity's fields and routes clicks on five
 * views to onUClick through debouncing listeners. unbind clears the three stored fields.
 */
package com.quaderix.zjyxC.healthMarket;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.R;

public class HealthDetailNewActivity$$ViewBinder<T extends HealthDetailNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so every id used here must exist in the bound layout.
        view = finder.findRequiredView(source, R.id.iv_collect_image, "field 'iv_collect_image' and method 'onUClick'");
        target.iv_collect_image = finder.castView(view, R.id.iv_collect_image, "field 'iv_collect_image'");
        // DebouncingOnClickListener drops clicks that arrive before its reset is posted back to
        // the main thread, so a quick double tap reaches onUClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        target.rdtv_cartnum_show = finder.castView(finder.findRequiredView(source, R.id.rdtv_cartnum_show, "field 'rdtv_cartnum_show'"), R.id.rdtv_cartnum_show, "field 'rdtv_cartnum_show'");
        view = finder.findRequiredView(source, R.id.tb_toolbar_ok, "field 'tb_toolbar_ok' and method 'onUClick'");
        // Stored as a plain View with no cast, matching the field's View type.
        target.tb_toolbar_ok = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        // These three views only get a click listener; onUClick tells them apart by view id.
        view = finder.findRequiredView(source, R.id.addCar, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_back_image, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_back_mycart, "method 'onUClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onUClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields set in bind are cleared; the click listeners stay attached to the views.
        target.iv_collect_image = null;
        target.rdtv_cartnum_show = null;
        target.tb_toolbar_ok = null;
    }
}
