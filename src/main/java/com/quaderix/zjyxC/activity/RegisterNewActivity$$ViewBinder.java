/*
 * Binds RegisterNewActivity's title text and agreement row by id, and wires the agreement link to
 * call agreementonclick through a debouncing click listener. Unbind clears the two fields but
 * leaves the click listener in place.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class RegisterNewActivity$$ViewBinder<T extends RegisterNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_text, "field 'tv_title_text'");
    target.tv_title_text = finder.castView(view, R.id.tv_title_text, "field 'tv_title_text'");
    view = finder.findRequiredView(source, R.id.rl_agreement_visibility, "field 'rl_agreement_visibility'");
    target.rl_agreement_visibility = finder.castView(view, R.id.rl_agreement_visibility, "field 'rl_agreement_visibility'");
    // The link view is looked up only to attach the listener; no field keeps it, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_to_agreement, "method 'agreementonclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreementonclick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title_text = null;
    target.rl_agreement_visibility = null;
  }
}
