/*
 * Copies three views from the bound layout into the activity's fields when ButterKnife binds, and
 * sets those fields back to null on unbind.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class FindPayPasswordNewActivity$$ViewBinder<T extends FindPayPasswordNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.queren_password, "field 'queren_password'");
    target.queren_password = (EditText) finder.castView(view, R.id.queren_password, "field 'queren_password'");
    // The view with id queren_password_check goes into the getPhoneCode field, so the activity's
    // send-code click and countdown label act on that view, not on one named getPhoneCode in the
    // layout.
    view = finder.findRequiredView(source, R.id.queren_password_check, "field 'getPhoneCode'");
    target.getPhoneCode = (TextView) finder.castView(view, R.id.queren_password_check, "field 'getPhoneCode'");
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phone_text'");
    target.phone_text = (TextView) finder.castView(view, R.id.phone_text, "field 'phone_text'");
  }

  @Override
  public void unbind(T target) {
    target.queren_password = null;
    target.getPhoneCode = null;
    target.phone_text = null;
  }
}
