/*
 * Wires ModifyNicknameActivity's nickname input, clear icon and rdtv_modify to their views by id.
 * Clicks on rdtv_modify go to ModifyOnclick through a DebouncingOnClickListener, which drops
 * repeat clicks that come in quick succession. unbind clears the three fields but leaves the
 * listener on the view.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class ModifyNicknameActivity$$ViewBinder<T extends ModifyNicknameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edt_modify_nickname, "field 'edt_modify_nickname'");
    target.edt_modify_nickname = finder.castView(view, R.id.edt_modify_nickname, "field 'edt_modify_nickname'");
    view = finder.findRequiredView(source, R.id.iv_clear, "field 'iv_clear'");
    target.iv_clear = finder.castView(view, R.id.iv_clear, "field 'iv_clear'");
    view = finder.findRequiredView(source, R.id.rdtv_modify, "field 'rdtv_modify' and method 'ModifyOnclick'");
    target.rdtv_modify = finder.castView(view, R.id.rdtv_modify, "field 'rdtv_modify'");
    // view still holds the rdtv_modify view at this point, so the listener is attached to that
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ModifyOnclick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.edt_modify_nickname = null;
    target.iv_clear = null;
    target.rdtv_modify = null;
  }
}
