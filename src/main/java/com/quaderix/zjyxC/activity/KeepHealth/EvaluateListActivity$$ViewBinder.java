/*
 * Binds the five views of the review list screen to the activity's fields: the list, its
 * pull-to-refresh container, and the empty placeholder with its image and text. unbind nulls them
 * so the activity no longer holds the views.
 */
package com.quaderix.zjyxC.activity.KeepHealth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

public class EvaluateListActivity$$ViewBinder<T extends EvaluateListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup uses findRequiredView, so a layout lacking any of these ids fails at bind
        // time. The cast must match the field type, or binding fails as well.
        target.pingjiaRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.pingjiaRecyclerView, "field 'pingjiaRecyclerView'"), R.id.pingjiaRecyclerView, "field 'pingjiaRecyclerView'");
        target.mainRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'"), R.id.mainRefresh, "field 'mainRefresh'");
        target.linear_null = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'"), R.id.linear_null, "field 'linear_null'");
        target.linear_null_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'"), R.id.linear_null_image, "field 'linear_null_image'");
        target.linear_null_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.linear_null_text, "field 'linear_null_text'"), R.id.linear_null_text, "field 'linear_null_text'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the five fields that bind sets.
        target.pingjiaRecyclerView = null;
        target.mainRefresh = null;
        target.linear_null = null;
        target.linear_null_image = null;
        target.linear_null_text = null;
    }
}
