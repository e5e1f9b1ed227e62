/*
 * Connects the thirteen view fields of HealthDetailNewIntegralFragment01 to views in an inflated
 * layout, and later releases them. ButterKnife.bind(this, view) in that fragment leads here, with
 * the fragment as target and the root view as source. Until bind has run, every one of those
 * fields is null. unbind must follow once the views are gone.
 */
package com.quaderix.zjyxC.healthMarket;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class HealthDetailNewIntegralFragment01$$ViewBinder<T extends HealthDetailNewIntegralFragment01> implements ButterKnife.ViewBinder<T> {
    /**
     * Each line looks up one view by its R.id under source and casts it to the field's declared
     * type. The quoted field text goes into the error ButterKnife raises when the id is missing
     * from the layout or the view has another type. So a layout without jiage, for example, fails
     * here rather than later through a null field.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.name_text = finder.castView((View) finder.findRequiredView(source, R.id.name_text, "field 'name_text'"), R.id.name_text, "field 'name_text'");
        target.huiyuan_dengji = finder.castView((View) finder.findRequiredView(source, R.id.huiyuan_dengji, "field 'huiyuan_dengji'"), R.id.huiyuan_dengji, "field 'huiyuan_dengji'");
        target.image_scores1 = finder.castView((View) finder.findRequiredView(source, R.id.image_scores1, "field 'image_scores1'"), R.id.image_scores1, "field 'image_scores1'");
        target.image_scores2 = finder.castView((View) finder.findRequiredView(source, R.id.image_scores2, "field 'image_scores2'"), R.id.image_scores2, "field 'image_scores2'");
        target.image_scores3 = finder.castView((View) finder.findRequiredView(source, R.id.image_scores3, "field 'image_scores3'"), R.id.image_scores3, "field 'image_scores3'");
        target.image_scores4 = finder.castView((View) finder.findRequiredView(source, R.id.image_scores4, "field 'image_scores4'"), R.id.image_scores4, "field 'image_scores4'");
        target.image_scores5 = finder.castView((View) finder.findRequiredView(source, R.id.image_scores5, "field 'image_scores5'"), R.id.image_scores5, "field 'image_scores5'");
        target.pingfen_time = finder.castView((View) finder.findRequiredView(source, R.id.pingfen_time, "field 'pingfen_time'"), R.id.pingfen_time, "field 'pingfen_time'");
        target.pingjian_content = finder.castView((View) finder.findRequiredView(source, R.id.pingjian_content, "field 'pingjian_content'"), R.id.pingjian_content, "field 'pingjian_content'");
        target.scores_linear = finder.castView((View) finder.findRequiredView(source, R.id.scores_linear, "field 'scores_linear'"), R.id.scores_linear, "field 'scores_linear'");
        target.wv_health_detail = finder.castView((View) finder.findRequiredView(source, R.id.wv_health_detail, "field 'wv_health_detail'"), R.id.wv_health_detail, "field 'wv_health_detail'");
        target.pingjia_relative = finder.castView((View) finder.findRequiredView(source, R.id.pingjia_relative, "field 'pingjia_relative'"), R.id.pingjia_relative, "field 'pingjia_relative'");
        target.jiage = finder.castView((View) finder.findRequiredView(source, R.id.jiage, "field 'jiage'"), R.id.jiage, "field 'jiage'");
    }
    /**
     * Clears the same thirteen fields so the target keeps no reference to the old view tree. Any
     * use of these fields after this call sees null.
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
        target.wv_health_detail = null;
        target.pingjia_relative = null;
        target.jiage = null;
    }
}
