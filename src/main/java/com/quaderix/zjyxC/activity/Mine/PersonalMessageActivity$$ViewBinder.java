/*
 * Connects the profile activity's view fields and row clicks to its inflated layout. bind finds
 * each view by id, casts it into the field of the same name on target, and gives four rows
 * debounced click listeners. All four listeners call target.PersonalOnclick, which tells the rows
 * apart by view id. unbind clears the view fields so the activity holds no view references
 * afterwards.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalMessageActivity$$ViewBinder<T extends PersonalMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_image, "field 'head_image'");
    target.head_image = finder.castView(view, R.id.head_image, "field 'head_image'");
    view = finder.findRequiredView(source, R.id.tv_show_sex, "field 'tv_show_sex'");
    target.tv_show_sex = finder.castView(view, R.id.tv_show_sex, "field 'tv_show_sex'");
    view = finder.findRequiredView(source, R.id.tv_show_birthday, "field 'tv_show_birthday'");
    target.tv_show_birthday = finder.castView(view, R.id.tv_show_birthday, "field 'tv_show_birthday'");
    view = finder.findRequiredView(source, R.id.nick_name, "field 'nick_name'");
    target.nick_name = finder.castView(view, R.id.nick_name, "field 'nick_name'");
    view = finder.findRequiredView(source, R.id.phone_text, "field 'phone_text'");
    target.phone_text = finder.castView(view, R.id.phone_text, "field 'phone_text'");
    view = finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
    target.ll_root = finder.castView(view, R.id.ll_root, "field 'll_root'");
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // handled, so a quick double tap does not open a dialog or screen twice.
    view = finder.findRequiredView(source, R.id.ll_personal_message_head, "method 'PersonalOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.PersonalOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.set_pass, "method 'PersonalOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.PersonalOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_message_sex, "method 'PersonalOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.PersonalOnclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_personal_message_birthday, "method 'PersonalOnclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.PersonalOnclick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the six field references are cleared here; the click listeners stay set on their views.
    target.head_image = null;
    target.tv_show_sex = null;
    target.tv_show_birthday = null;
    target.nick_name = null;
    target.phone_text = null;
    target.ll_root = null;
  }
}
