/*
 * Binds the single RecyclerView field of the comment-list activity to its layout id on bind and
 * clears it on unbind. findRequiredView fails when the id is absent from the layout.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class ReleaseSeeCommentActivity$$ViewBinder<T extends ReleaseSeeCommentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_mine_release, "field 'rlv_mine_release'");
    target.rlv_mine_release = finder.castView(view, R.id.rlv_mine_release, "field 'rlv_mine_release'");
  }

  @Override
  public void unbind(T target) {
    target.rlv_mine_release = null;
  }
}
