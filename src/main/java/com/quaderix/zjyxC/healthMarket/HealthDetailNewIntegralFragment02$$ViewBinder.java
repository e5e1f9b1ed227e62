/*
 * Connects HealthDetailNewIntegralFragment02's rlv_evaluate to the RecyclerView with that id,
 * failing with the field text if it is missing. unbind nulls it again.
 */
package com.quaderix.zjyxC.healthMarket;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class HealthDetailNewIntegralFragment02$$ViewBinder<T extends HealthDetailNewIntegralFragment02> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.rlv_evaluate = finder.castView((View) finder.findRequiredView(source, R.id.rlv_evaluate, "field 'rlv_evaluate'"), R.id.rlv_evaluate, "field 'rlv_evaluate'");
    }
    @Override
    public void unbind(T target) {
        target.rlv_evaluate = null;
    }
}
