/*
 * Binds the confirm-password field and its show/hide checkbox of FindPasswordJavaNewNewActivity by
 * id through ButterKnife's finder. A missing view fails with the named field, and unbind nulls
 * both references so the target no longer holds them.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class FindPasswordJavaNewNewActivity$$ViewBinder<T extends FindPasswordJavaNewNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
     view = finder.findRequiredView(source, R.id.queren_password, "field 'queren_password'");
    target.queren_password = finder.castView(view, R.id.queren_password, "field 'queren_password'");
    view = finder.findRequiredView(source, R.id.queren_password_check, "field 'queren_password_check'");
    target.queren_password_check = finder.castView(view, R.id.queren_password_check, "field 'queren_password_check'");
  }

  @Override public void unbind(T target) {
    target.queren_password = null;
    target.queren_password_check = null;
  }
}
