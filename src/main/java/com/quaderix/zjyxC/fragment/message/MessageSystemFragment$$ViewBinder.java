/*
 * Assigns the single RecyclerView of the system-message layout to the fragment on bind, failing if
 * it is missing or of another type, and clears it on unbind.
 */
package com.quaderix.zjyxC.fragment.message;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MessageSystemFragment$$ViewBinder<T extends MessageSystemFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.rlv_message_system = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rlv_message_system, "field 'rlv_message_system'"), R.id.rlv_message_system, "field 'rlv_message_system'");
  }

  @Override public void unbind(T target) {
    target.rlv_message_system = null;
  }
}
