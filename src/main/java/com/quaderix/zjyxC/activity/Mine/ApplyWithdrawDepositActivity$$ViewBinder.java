/*
 * Binds the withdrawal-details screen's views for ButterKnife. bind finds four required TextViews
 * by id, casts them and stores them in the activity's fields. It then gives two views debounced
 * click listeners that both call the activity's onUClick. unbind clears the four text fields
 * again.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class ApplyWithdrawDepositActivity$$ViewBinder<T extends ApplyWithdrawDepositActivity> implements ButterKnife.ViewBinder<T> {


	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		// findRequiredView throws if the id is missing from the layout. The description string is
		// what appears in that error message.
		target.tixian_jine = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tixian_jine, "field 'tixian_jine'"), R.id.tixian_jine, "field 'tixian_jine'");
		target.tixian_fangshi = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tixian_fangshi, "field 'tixian_fangshi'"), R.id.tixian_fangshi, "field 'tixian_fangshi'");
		target.tixian_time = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tixian_time, "field 'tixian_time'"), R.id.tixian_time, "field 'tixian_time'");
		target.liushui_code = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.liushui_code, "field 'liushui_code'"), R.id.liushui_code, "field 'liushui_code'");

		View view;
		// Both clicks go to the same onUClick, which tells them apart by view id. In the activity
		// only tb_toolbar_ok has a case, so a click on liji_baoming reaches onUClick and has no
		// effect there.
		view = (View) finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v) {
				target.onUClick(v);
			}
		});
		view = (View) finder.findRequiredView(source, R.id.tb_toolbar_ok, "method 'onUClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(
					View v) {
				target.onUClick(v);
			}
		});
	}

	@Override
	public void unbind(T target) {

		// Only the field references are dropped. The click listeners set in bind stay on their
		// views.
		target.tixian_jine = null;
		target.tixian_fangshi = null;
		target.tixian_time = null;
		target.liushui_code = null;
	}


}
