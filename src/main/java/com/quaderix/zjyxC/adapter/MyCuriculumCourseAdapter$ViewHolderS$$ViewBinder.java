/*
 * Binds a course child row's name and time TextViews to a ViewHolderS target by id, and sets both
 * back to null on unbind.
 */
package com.quaderix.zjyxC.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyCuriculumCourseAdapter$ViewHolderS$$ViewBinder<T extends MyCuriculumCourseAdapter.ViewHolderS> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// The item_text id fills the field itemText, as its description string names it.
		view = finder.findRequiredView(source, R.id.item_text, "field 'itemText'");
		target.itemText = finder.castView(view, R.id.item_text, "field 'itemText'");
		view = finder.findRequiredView(source, R.id.item_time, "field 'item_time'");
		target.item_time = finder.castView(view, R.id.item_time, "field 'item_time'");
	}

	@Override
	public void unbind(T target) {
		target.itemText = null;
		target.item_time = null;
	}
}
