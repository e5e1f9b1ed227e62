/*
 * Connects the login screen's views to the activity's fields by resource id, and sends clicks on
 * the login and register views to the activity's onUClick handler; unbind clears those fields
 * again.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class LoginNewActivity$$ViewBinder<T extends LoginNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onUClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    // The debouncing listener drops a repeated click that arrives before the first has been
    // dispatched, so a quick double tap calls onUClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onUClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUClick(clickedView);
      }
    });
    // The title bar is only bound as a field and gets no click handler.
    target.rl_login_title = finder.castView(finder.findRequiredView(source, R.id.rl_login_title, "field 'rl_login_title'"), R.id.rl_login_title, "field 'rl_login_title'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views once the binding is undone.
    target.login = null;
    target.register = null;
    target.rl_login_title = null;
  }
}
