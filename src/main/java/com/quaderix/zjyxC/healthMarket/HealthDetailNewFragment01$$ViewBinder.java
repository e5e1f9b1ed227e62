/*
 * Binds 18 view fields of the fragment by id, wires two of them to its onUClick handler, and nulls
 * all 18 again on unbind. Each lookup goes through findRequiredView, which fails with the quoted
 * field description when the id is absent. It then goes through castView, which reports a type
 * mismatch using the same description. The strings are used only in those error messages.
 */
package com.quaderix.zjyxC.healthMarket;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.R;

/**
 * T is bounded by the fragment type, so the binder, in the same package, can write its
 * package-private fields directly.
 */
public class HealthDetailNewFragment01$$ViewBinder<T extends HealthDetailNewFragment01> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the root view the fragment passes to ButterKnife.bind after inflating its layout,
     * so every id here must exist in that layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.name_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_text, "field 'name_text'"), R.id.name_text, "field 'name_text'");
        target.huiyuan_dengji = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.huiyuan_dengji, "field 'huiyuan_dengji'"), R.id.huiyuan_dengji, "field 'huiyuan_dengji'");
        target.image_scores1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_scores1, "field 'image_scores1'"), R.id.image_scores1, "field 'image_scores1'");
        target.image_scores2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_scores2, "field 'image_scores2'"), R.id.image_scores2, "field 'image_scores2'");
        target.image_scores3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_scores3, "field 'image_scores3'"), R.id.image_scores3, "field 'image_scores3'");
        target.image_scores4 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_scores4, "field 'image_scores4'"), R.id.image_scores4, "field 'image_scores4'");
        target.image_scores5 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_scores5, "field 'image_scores5'"), R.id.image_scores5, "field 'image_scores5'");
        target.pingfen_time = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pingfen_time, "field 'pingfen_time'"), R.id.pingfen_time, "field 'pingfen_time'");
        target.pingjian_content = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pingjian_content, "field 'pingjian_content'"), R.id.pingjian_content, "field 'pingjian_content'");
        target.scores_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.scores_linear, "field 'scores_linear'"), R.id.scores_linear, "field 'scores_linear'");
        target.pingjia_relative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.pingjia_relative, "field 'pingjia_relative'"), R.id.pingjia_relative, "field 'pingjia_relative'");
        target.pingjia_image = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.pingjia_image, "field 'pingjia_image'"), R.id.pingjia_image, "field 'pingjia_image'");
        // One local is reused for the two views that also need a listener, so the listener is
        // attached to the same view that was stored in the field.
        View view;
        // The description names both the field and onUClick, so a missing view reports both things
        // that depend on it.
        view = (View) finder.findRequiredView(source, R.id.labs01, "field 'labs01' and method 'onUClick'");
        target.labs01 = (RoundTextView) finder.castView(view, R.id.labs01, "field 'labs01'");
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so rapid taps reach onUClick once. target is final so this anonymous class can
        // capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
        target.chakan_more_evaluate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.chakan_more_evaluate, "field 'chakan_more_evaluate'"), R.id.chakan_more_evaluate, "field 'chakan_more_evaluate'");
        target.linear_linear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_linear, "field 'linear_linear'"), R.id.linear_linear, "field 'linear_linear'");
        // Same pattern as labs01: both views route to one onUClick, which tells them apart by view
        // id.
        view = (View) finder.findRequiredView(source, R.id.pingjia_reTx02, "field 'pingjia_reTx02' and method 'onUClick'");
        target.pingjia_reTx02 = (TextView) finder.castView(view, R.id.pingjia_reTx02, "field 'pingjia_reTx02'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });
        target.layout_pingjia = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.layout_pingjia, "field 'layout_pingjia'"), R.id.layout_pingjia, "field 'layout_pingjia'");
        // line_view1 is declared as a plain View, so no cast is needed.
        target.line_view1 = (View) finder.findRequiredView(source, R.id.line_view1, "field 'line_view1'");
    }

    /**
     * Nulls every field bound above, so the fragment stops referring to views of a discarded
     * layout. The click listeners set in bind are not removed here and stay on the views.
     */
    @Override
    public void unbind(T target) {
        target.name_text = null;
        target.huiyuan_dengji = null;
        target.image_scores1 = null;
        target.image_scores2 = null;
        target.image_scores3 = null;
        target.image_scores4 = null;
        target.image_scores5 = null;
        target.pingfen_time = null;
        target.pingjian_content = null;
        target.scores_linear = null;
        target.pingjia_relative = null;
        target.pingjia_image = null;
        target.labs01 = null;
        target.chakan_more_evaluate = null;
        target.linear_linear = null;
        target.pingjia_reTx02 = null;
        target.layout_pingjia = null;
        target.line_view1 = null;
    }
}
