/*
 * Wires the favourites screen for ButterKnife. bind finds three RelativeLayouts, two RecyclerViews
 * and the edit TextView by id and assigns them to the activity. findRequiredView throws if any of
 * them is absent from the layout. The edit label is both stored and given a debounced click
 * listener that calls ViewEdit. unbind nulls all six fields.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class MineCollectActivity$$ViewBinder<T extends MineCollectActivity> implements ButterKnife.ViewBinder<T> {


	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		target.rl_mine_collect_full_show = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_mine_collect_full_show, "field 'rl_mine_collect_full_show'"), R.id.rl_mine_collect_full_show, "field 'rl_mine_collect_full_show'");
		target.rl_root = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'"), R.id.rl_root, "field 'rl_root'");
		target.rl_mine_collect_null_show = (RelativeLayout) finder.castView((View)finder.findRequiredView(source, R.id.rl_mine_collect_null_show, "field 'rl_mine_collect_null_show'"), R.id.rl_mine_collect_null_show, "field 'rl_mine_collect_null_show'");
		target.rlv_mine_collect_full = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rlv_mine_collect_full, "field 'rlv_mine_collect_full'"), R.id.rlv_mine_collect_full, "field 'rlv_mine_collect_full'");
		target.rlv_mine_collect = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.rlv_mine_collect, "field 'rlv_mine_collect'"), R.id.rlv_mine_collect, "field 'rlv_mine_collect'");
		View view;
		// One lookup serves both the field and the click method, so the description names both for
		// the error message if the view is missing.
		view = (View) finder.findRequiredView(source, R.id.tv_mine_collect_edit, "field 'tv_mine_collect_edit' and method 'ViewEdit'");
		target.tv_mine_collect_edit = (TextView) finder.castView(view, R.id.tv_mine_collect_edit, "field 'tv_mine_collect_edit'");
		// DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
		// a double tap calls ViewEdit once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v) {
				target.ViewEdit(v);
			}
		});

	}

	@Override
	public void unbind(T target) {

		// Only the references are cleared here. The listener stays attached to the edit label.
		target.rl_mine_collect_full_show = null;
		target.rl_root = null;
		target.rl_mine_collect_null_show = null;
		target.rlv_mine_collect_full = null;
		target.rlv_mine_collect = null;
		target.tv_mine_collect_edit = null;
	}


}
