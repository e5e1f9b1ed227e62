/*
 * Connects FindSearchActivity's view fields and click handlers to an inflated layout for
 * ButterKnife. bind looks up each required view by resource id in source through the Finder, casts
 * it to the field's type and assigns it to target. The search button and the delete-history row
 * also get click listeners that forward to the activity's handler methods. unbind sets the same
 * eight fields back to null.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.XCFlowLayout;

public class FindSearchActivity$$ViewBinder<T extends FindSearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the description string when the id is absent from source,
        // and castView fails when the view is not of the field's type, so a layout without
        // matching ids breaks bind at once.
        target.edt_find_search = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edt_find_search, "field 'edt_find_search'"), R.id.edt_find_search, "field 'edt_find_search'");
        target.iv_find_search_clear = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_find_search_clear, "field 'iv_find_search_clear'"), R.id.iv_find_search_clear, "field 'iv_find_search_clear'");
        // This view is both assigned to a field and wired to a handler, so it is looked up once
        // and kept in a local for both steps.
        View view = (View) finder.findRequiredView(source, R.id.tv_search_click, "field 'tv_search_click' and method 'SearchOnClick'");
        target.tv_search_click = (TextView) finder.castView(view, R.id.tv_search_click, "field 'tv_search_click'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap reaches
        // SearchOnClick once; target is final so the listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.SearchOnClick(v);
            }
        });
        target.rlv_find_search_result = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_find_search_result, "field 'rlv_find_search_result'"), R.id.rlv_find_search_result, "field 'rlv_find_search_result'");
        target.xcfl_search_history = (XCFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.xcfl_search_history, "field 'xcfl_search_history'"), R.id.xcfl_search_history, "field 'xcfl_search_history'");
        target.xcfl_search_hot = (XCFlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.xcfl_search_hot, "field 'xcfl_search_hot'"), R.id.xcfl_search_hot, "field 'xcfl_search_hot'");
        target.ll_search_show_data = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_search_show_data, "field 'll_search_show_data'"), R.id.ll_search_show_data, "field 'll_search_show_data'");
        View view1 = (View) finder.findRequiredView(source, R.id.rl_delete_history_search, "field 'rl_delete_history_search' and method 'DeleteHistorySearchOnclick'");
        target.rl_delete_history_search = (RelativeLayout) finder.castView(view1, R.id.rl_delete_history_search, "field 'rl_delete_history_search'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.DeleteHistorySearchOnclick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the listeners set in bind stay on their views.
        target.edt_find_search = null;
        target.iv_find_search_clear = null;
        target.tv_search_click = null;
        target.rlv_find_search_result = null;
        target.xcfl_search_history = null;
        target.xcfl_search_hot = null;
        target.ll_search_show_data = null;
        target.rl_delete_history_search = null;
    }
}
