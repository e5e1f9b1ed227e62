/*
 * Binds the address-picker screen's views. Each field is looked up by id in the inflated source
 * and cast to its declared type. The search-click view gets a listener that forwards to the
 * activity's onUClick. unbind nulls only the two view fields, so the activity stops holding them.
 */
package com.quaderix.zjyxC.activity.ClockIn;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class ChoiceAddressActivity$$ViewBinder<T extends ChoiceAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.contact_list = (RecyclerView) finder.castView((View)finder.findRequiredView(source, R.id.contact_list, "field 'contact_list'"), R.id.contact_list, "field 'contact_list'");
    target.edt_find_search = (EditText) finder.castView((View)finder.findRequiredView(source, R.id.edt_find_search, "field 'edt_find_search'"), R.id.edt_find_search, "field 'edt_find_search'");
    View view;
    // Only the listener keeps a reference to this view. DebouncingOnClickListener drops clicks
    // that arrive in quick succession and forwards a single one.
    view = (View)finder.findRequiredView(source, R.id.tv_search_click, "method 'onUClick'");
    ((View)view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.contact_list = null;
    target.edt_find_search = null;
  }
}
