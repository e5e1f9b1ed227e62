/*
 * Copies the invoice form's views out of the inflated layout into TicketsMessageNewActivity's
 * package-private fields, and clears them again. bind resolves each of the nine ids through the
 * finder and casts the result to the field's declared type, so a layout whose view at one of these
 * ids has a different class fails at bind time rather than later. unbind nulls the same nine
 * fields, so the activity no longer holds its views.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class TicketsMessageNewActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.TicketsMessageNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each value is consumed by the cast on the next line
    // before it is overwritten.
    View view;
    view = finder.findRequiredView(source, R.id.yinhang_linear, "field 'yinhang_linear'");
    target.yinhang_linear = (LinearLayout) finder.castView(view, R.id.yinhang_linear, "field 'yinhang_linear'");
    view = finder.findRequiredView(source, R.id.ticketTitle, "field 'ticketTitle'");
    target.ticketTitle = (EditText) finder.castView(view, R.id.ticketTitle, "field 'ticketTitle'");
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) finder.castView(view, R.id.radio_group, "field 'radio_group'");
    view = finder.findRequiredView(source, R.id.code_nashuiren, "field 'code_nashuiren'");
    target.code_nashuiren = (EditText) finder.castView(view, R.id.code_nashuiren, "field 'code_nashuiren'");
    view = finder.findRequiredView(source, R.id.ticketEmail, "field 'ticketEmail'");
    target.ticketEmail = (EditText) finder.castView(view, R.id.ticketEmail, "field 'ticketEmail'");
    view = finder.findRequiredView(source, R.id.ticketPhone, "field 'ticketPhone'");
    target.ticketPhone = (EditText) finder.castView(view, R.id.ticketPhone, "field 'ticketPhone'");
    view = finder.findRequiredView(source, R.id.gongsi_address, "field 'gongsi_address'");
    target.gongsi_address = (EditText) finder.castView(view, R.id.gongsi_address, "field 'gongsi_address'");
    view = finder.findRequiredView(source, R.id.gongsi_phone, "field 'gongsi_phone'");
    target.gongsi_phone = (EditText) finder.castView(view, R.id.gongsi_phone, "field 'gongsi_phone'");
    // ll_root is declared as a plain View in the activity, so it is stored without castView.
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = view;
  }

  /**
   * Must clear exactly the fields set in bind; a field added there needs a matching null here.
   */
  @Override
  public void unbind(T target) {
    target.yinhang_linear = null;
    target.ticketTitle = null;
    target.radio_group = null;
    target.code_nashuiren = null;
    target.ticketEmail = null;
    target.ticketPhone = null;
    target.gongsi_address = null;
    target.gongsi_phone = null;
    target.ll_root = null;
  }
}
