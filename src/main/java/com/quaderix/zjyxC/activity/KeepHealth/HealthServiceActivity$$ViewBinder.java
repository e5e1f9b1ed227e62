/*
 * Copies the activity's layout views into its fields and later clears them. bind resolves each of
 * thirteen view ids against the source in turn, casts each view to the field's declared type and
 * assigns it on the target. unbind sets the same thirteen fields back to null. The fields are
 * package-private in HealthServiceActivity, so this binder must sit in the same package to write
 * them directly.
 */
package com.quaderix.zjyxC.activity.KeepHealth;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

/**
 * The type parameter lets a subclass of HealthServiceActivity reuse this binder, since T only
 * needs the fields declared on that class.
 */
public class HealthServiceActivity$$ViewBinder<T extends HealthServiceActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids fails here, with the
     * quoted field description in the message, instead of leaving a null field. castView likewise
     * fails when the view's class does not match the field type.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup; only the typed field assignment after
        // each lookup is kept.
        View view;
        view = (View) finder.findRequiredView(source, R.id.service, "field 'service'");
        target.service = (RelativeLayout) finder.castView(view, R.id.service, "field 'service'");
        view = (View) finder.findRequiredView(source, R.id.serviceRecyclerView, "field 'serviceRecyclerView'");
        target.serviceRecyclerView = (RecyclerView) finder.castView(view, R.id.serviceRecyclerView, "field 'serviceRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.smart, "field 'smart'");
        target.smart = (RelativeLayout) finder.castView(view, R.id.smart, "field 'smart'");
        view = (View) finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'");
        target.smartRecyclerView = (RecyclerView) finder.castView(view, R.id.smartRecyclerView, "field 'smartRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
        target.tb_toolbar_center_text = (TextView) finder.castView(view, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
        view = (View) finder.findRequiredView(source, R.id.heathMainTile, "field 'heathMainTile'");
        target.heathMainTile = (TextView) finder.castView(view, R.id.heathMainTile, "field 'heathMainTile'");
        view = (View) finder.findRequiredView(source, R.id.collapsing_tool, "field 'collapsing_tool'");
        target.collapsing_tool = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsing_tool, "field 'collapsing_tool'");
        view = (View) finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'");
        target.mainRefresh = (SmartRefreshLayout) finder.castView(view, R.id.mainRefresh, "field 'mainRefresh'");
        view = (View) finder.findRequiredView(source, R.id.list_linear, "field 'list_linear'");
        target.list_linear = (LinearLayout) finder.castView(view, R.id.list_linear, "field 'list_linear'");
        view = (View) finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'");
        target.linear_null = (LinearLayout) finder.castView(view, R.id.linear_null, "field 'linear_null'");
        view = (View) finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'");
        target.linear_null_image = (ImageView) finder.castView(view, R.id.linear_null_image, "field 'linear_null_image'");
        view = (View) finder.findRequiredView(source, R.id.linear_null_text, "field 'linear_null_text'");
        target.linear_null_text = (TextView) finder.castView(view, R.id.linear_null_text, "field 'linear_null_text'");
    }

    /**
     * Releases every view reference taken in bind, so the activity no longer holds the views; code
     * that touches these fields afterwards sees null.
     */
    @Override
    public void unbind(T target) {
        target.service = null;
        target.serviceRecyclerView = null;
        target.smart = null;
        target.smartRecyclerView = null;
        target.appBarLayout = null;
        target.tb_toolbar_center_text = null;
        target.heathMainTile = null;
        target.collapsing_tool = null;
        target.mainRefresh = null;
        target.list_linear = null;
        target.linear_null = null;
        target.linear_null_image = null;
        target.linear_null_text = null;
    }
}
