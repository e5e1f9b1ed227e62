/*
 * Assigns the feedback screen's three views from the layout to UserYJFKActivity's package-private
 * fields and nulls them on unbind. Each view is cast to its field's type during bind, so a view of
 * another class at one of these ids fails there.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.CountEditText;

public class UserYJFKActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.UserYJFKActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.liji_baoming, "field 'liji_baoming'");
    target.liji_baoming = (TextView) finder.castView(view, R.id.liji_baoming, "field 'liji_baoming'");
    view = finder.findRequiredView(source, R.id.mine_feedback_content, "field 'mine_feedback_content'");
    // The content view must be the project's CountEditText, since the activity configures it
    // through that class's chained setters.
    target.mine_feedback_content = (CountEditText) finder.castView(view, R.id.mine_feedback_content, "field 'mine_feedback_content'");
    view = finder.findRequiredView(source, R.id.mine_feedback_phone, "field 'mine_feedback_phone'");
    target.mine_feedback_phone = (EditText) finder.castView(view, R.id.mine_feedback_phone, "field 'mine_feedback_phone'");
  }

  @Override
  public void unbind(T target) {
    target.liji_baoming = null;
    target.mine_feedback_content = null;
    target.mine_feedback_phone = null;
  }
}
