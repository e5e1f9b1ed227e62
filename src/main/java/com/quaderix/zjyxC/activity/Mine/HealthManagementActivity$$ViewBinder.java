/*
 * Looks up the required WebView with id wv_layout_style, casts it, and assigns it to the activity.
 * unbind drops that reference again.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.R;

public class HealthManagementActivity$$ViewBinder<T extends HealthManagementActivity> implements ButterKnife.ViewBinder<T> {


	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		target.wv_layout_style = (WebView) finder.castView((View)finder.findRequiredView(source, R.id.wv_layout_style, "field 'wv_layout_style'"), R.id.wv_layout_style, "field 'wv_layout_style'");

	}

	@Override
	public void unbind(T target) {

		target.wv_layout_style = null;
	}


}
