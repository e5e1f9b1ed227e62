/*
 * Connects the fields of StoresListActivity to the views in its inflated layout and hooks up click
 * handling, then clears those fields again on unbind. bind finds each required view by id through
 * the Finder, casts it to the field's type and assigns it. Clicks on location_iv and
 * relativeLayout both go to the target's onUClick. unbind sets to null the same eight fields that
 * bind assigns, so it belongs after a matching bind.
 */
package com.quaderix.zjyxC.activity.Stores;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

public class StoresListActivity$$ViewBinder<T extends StoresListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // ButterKnife's findRequiredView fails with an exception when the id is missing from the
        // layout. The description string names the field in that error. castView checks that the
        // found view has the field's declared type.
        target.mainRefresh = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'"), R.id.mainRefresh, "field 'mainRefresh'");
        target.relativeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'"), R.id.relativeLayout, "field 'relativeLayout'");
        target.rv = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        // A debouncing listener drops rapid repeat taps before calling onUClick.
        View view = (View) finder.findRequiredView(source, R.id.location_iv, "field 'location_iv' and method 'onUClick'");
        target.location_iv = (ImageView) finder.castView(view, R.id.location_iv, "field 'location_iv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUClick(clickedView);
            }
        });
        // This listener is attached through the field, not a local lookup, so it must stay after
        // the line that assigns target.relativeLayout. Moved above it, it would dereference null.
        target.relativeLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onUClick(clickedView);
            }
        });
        target.back_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back_image, "field 'back_image'"), R.id.back_image, "field 'back_image'");
        target.wode_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wode_text, "field 'wode_text'"), R.id.wode_text, "field 'wode_text'");
        target.linear_null_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.linear_null_image, "field 'linear_null_image'"), R.id.linear_null_image, "field 'linear_null_image'");
        target.tv_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'"), R.id.tv_search, "field 'tv_search'");
    }

    /**
     * Only the field references are cleared here; the click listeners attached in bind stay on the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.mainRefresh = null;
        target.relativeLayout = null;
        target.rv = null;
        target.location_iv = null;
        target.back_image = null;
        target.wode_text = null;
        target.linear_null_image = null;
        target.tv_search = null;
    }
}
