/*
 * Wires the order screen's ButterKnife fields. bind looks up each required view by id in the
 * source and casts it into the matching field of the target. It also gives the pickup-method row a
 * debounced click listener that forwards to onUClick. unbind nulls the same six fields, so the
 * activity stops holding those views.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class SureNewHealthPlanOrderActivity$$ViewBinder<T extends SureNewHealthPlanOrderActivity> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
		View view;
		// findRequiredView fails instead of returning null when the id is absent, and the
		// description string names the field and method in that error.
		view = finder.findRequiredView(source, R.id.quhuo_fangshi_linear, "field 'quhuo_fangshi_linear' and method 'onUClick'");
		target.quhuo_fangshi_linear = finder.castView(view,
				R.id.quhuo_fangshi_linear, "field 'quhuo_fangshi_linear'");
		// The debounced listener drops a repeat click delivered before the previous one has
		// finished, then forwards the view to target.onUClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onUClick(p0);
			}
		});
		// These fields are package-private in the activity, which is why this class, in the same
		// package, can assign them directly.
		target.quhuo_fangshi = finder.castView((View) finder
				.findRequiredView(source, R.id.quhuo_fangshi,
						"field 'quhuo_fangshi'"), R.id.quhuo_fangshi,
				"field 'quhuo_fangshi'");
		target.courseList = finder.castView(
				finder.findRequiredView(source, R.id.courseList,
						"field 'courseList'"), R.id.courseList,
				"field 'courseList'");
		target.goodsList = finder.castView(
				finder.findRequiredView(source, R.id.goodsList,
						"field 'goodsList'"), R.id.goodsList,
				"field 'goodsList'");
		target.fuwu_layout = finder.castView(
				finder.findRequiredView(source, R.id.fuwu_layout,
						"field 'fuwu_layout'"), R.id.fuwu_layout,
				"field 'fuwu_layout'");
		target.iamge2 = finder.castView(
				finder.findRequiredView(source, R.id.iamge2,
						"field 'iamge2'"), R.id.iamge2,
				"field 'iamge2'");
	}

	@Override
	public void unbind(T target) {
		// Nulling here mirrors bind field for field; any field added to bind needs a matching
		// line.
		target.quhuo_fangshi_linear = null;
		target.quhuo_fangshi = null;
		target.courseList=null;
		target.goodsList=null;
		target.fuwu_layout=null;
		target.iamge2=null;
	}
}
