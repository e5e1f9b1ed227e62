/*
 * Binds the four views of a course group row to a ViewHolderP target by id and clears them again
 * on unbind; each lookup uses findRequiredView, which fails with the quoted field description when
 * the id is absent from the layout.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyCuriculumCourseAdapter$ViewHolderP$$ViewBinder<T extends MyCuriculumCourseAdapter.ViewHolderP> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.yuanquan, "field 'yuanquan'");
		target.yuanquan = finder.castView(view, R.id.yuanquan, "field 'yuanquan'");
		view = finder.findRequiredView(source, R.id.item_text, "field 'item_text'");
		target.item_text = finder.castView(view, R.id.item_text, "field 'item_text'");
		// The two dash views are stored as plain View, so no cast is needed.
		view = finder.findRequiredView(source, R.id.dash_view_below, "field 'dash_view_below'");
		target.dash_view_below = view;
		view = finder.findRequiredView(source, R.id.dash_view, "field 'dash_view'");
		target.dash_view = view;
	}

	@Override
	public void unbind(T target) {
		target.yuanquan = null;
		target.item_text = null;
		target.dash_view_below = null;
		target.dash_view = null;
	}
}
