/*
 * Wires the view fields of MyLogisticFragment to the views of an inflated layout and later
 * releases them. bind looks up each id in source through the ButterKnife finder, casts the found
 * view to the field's type and assigns it to the target; unbind sets the same eleven fields back
 * to null. bind must run before the fragment touches any of these fields.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MyLogisticFragment$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Order.MyLogisticFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are required, so a missing id or a view of the wrong type makes the finder fail instead
   * of leaving a null field. The quoted field description is the text used in that failure. The id
   * is passed to castView as well as to findRequiredView, so the error can name both the id and
   * the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.logistics_recycler, "field 'logistics_recycler'");
    target.logistics_recycler = finder.castView(view, R.id.logistics_recycler, "field 'logistics_recycler'");
    view = finder.findRequiredView(source, R.id.location_i, "field 'location_i'");
    target.location_i = finder.castView(view, R.id.location_i, "field 'location_i'");
    view = finder.findRequiredView(source, R.id.name_phone_text, "field 'name_phone_text'");
    target.name_phone_text = finder.castView(view, R.id.name_phone_text, "field 'name_phone_text'");
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phone_text'");
    target.phone_text = finder.castView(view, R.id.phone_text, "field 'phone_text'");
    view = finder.findRequiredView(source, R.id.phone_image, "field 'phone_image'");
    target.phone_image = finder.castView(view, R.id.phone_image, "field 'phone_image'");
    view = finder.findRequiredView(source, R.id.imagetype, "field 'imagetype'");
    target.imagetype = finder.castView(view, R.id.imagetype, "field 'imagetype'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.yuanquan1, "field 'yuanquan1'");
    target.yuanquan1 = finder.castView(view, R.id.yuanquan1, "field 'yuanquan1'");
    view = finder.findRequiredView(source, R.id.address_text, "field 'address_text'");
    target.address_text = finder.castView(view, R.id.address_text, "field 'address_text'");
    view = finder.findRequiredView(source, R.id.relative_chlid, "field 'relative_chlid'");
    target.relative_chlid = finder.castView(view, R.id.relative_chlid, "field 'relative_chlid'");
    view = finder.findRequiredView(source, R.id.null_text, "field 'null_text'");
    target.null_text = finder.castView(view, R.id.null_text, "field 'null_text'");
  }

  /**
   * Clears every field that bind assigned, so the fragment keeps no references to views after they
   * are released.
   */
  @Override public void unbind(T target) {
    target.logistics_recycler = null;
    target.location_i = null;
    target.name_phone_text = null;
    target.phone_text = null;
    target.phone_image = null;
    target.imagetype = null;
    target.text1 = null;
    target.yuanquan1 = null;
    target.address_text = null;
    target.relative_chlid = null;
    target.null_text = null;
  }
}
