package com.quaderix.zjyxC.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.R;

/**
 * Binds only message_red. All other views are looked up in fragmentInit.
 */
public class MainNewFragment01$$ViewBinder<T extends MainNewFragment01> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// Throws if the layout lacks message_red.
		view = finder.findRequiredView(source, R.id.message_red, "field 'message_red'");
		target.message_red = (RoundTextView) finder.castView(view, R.id.message_red, "field 'message_red'");
	}

	@Override
	public void unbind(T target) {
		// Clears the reference so the view can be released after unbinding.
		target.message_red = null;
	}
}
