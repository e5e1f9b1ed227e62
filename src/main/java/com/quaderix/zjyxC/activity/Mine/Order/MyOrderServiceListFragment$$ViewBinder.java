/*
 * Fills the five layout fields of MyOrderServiceListFragment by looking up each view by resource
 * id in the given source, casting it to the field's type and assigning it to the target. unbind
 * clears the same five fields. The fragment calls ButterKnife.bind on its inflated view before
 * initData, so these fields are set before any code reads them.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

/**
 * The generic bound lets this binder serve MyOrderServiceListFragment and any subclass. It writes
 * the fragment's package-visible fields directly, which is why they are not private.
 */
public class MyOrderServiceListFragment$$ViewBinder<T extends MyOrderServiceListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView is given a field description, so a missing view id fails when the view
        // is looked up rather than leaving the field null.
        target.smartRecyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.smartRecyclerView, "field 'smartRecyclerView'"), R.id.smartRecyclerView, "field 'smartRecyclerView'");
        target.mainRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'"), R.id.mainRefresh, "field 'mainRefresh'");
        target.linear_null = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_null, "field 'linear_null'"), R.id.linear_null, "field 'linear_null'");
        target.linear_null_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'"), R.id.linear_null_image, "field 'linear_null_image'");
        target.linear_null_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.linear_null_text, "field 'linear_null_text'"), R.id.linear_null_text, "field 'linear_null_text'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every bound field after unbind lets the views be released and makes later use of
        // them fail rather than touch stale views.
        target.smartRecyclerView = null;
        target.mainRefresh = null;
        target.linear_null = null;
        target.linear_null_image = null;
        target.linear_null_text = null;
    }
}
