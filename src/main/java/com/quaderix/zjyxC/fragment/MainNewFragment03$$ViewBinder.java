/*
 * Copies the four views of the inflated layout into the fragment's fields and clears them again.
 * bind looks up each id under source, checks its type and assigns it. unbind sets the same four
 * fields back to null, so the fragment must not touch them after unbinding.
 */
package com.quaderix.zjyxC.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MainNewFragment03$$ViewBinder<T extends MainNewFragment03> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent, and
    // castView fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.iv_release_start_typing, "field 'iv_release_start_typing'");
    target.iv_release_start_typing = (TextView) finder.castView(view, R.id.iv_release_start_typing, "field 'iv_release_start_typing'");
    view = finder.findRequiredView(source, R.id.iv_release_start_takephoto, "field 'iv_release_start_takephoto'");
    target.iv_release_start_takephoto = (TextView) finder.castView(view, R.id.iv_release_start_takephoto, "field 'iv_release_start_takephoto'");
    view = finder.findRequiredView(source, R.id.iv_layout_backgroud, "field 'iv_layout_backgroud'");
    target.iv_layout_backgroud = (ImageView) finder.castView(view, R.id.iv_layout_backgroud, "field 'iv_layout_backgroud'");
    view = finder.findRequiredView(source, R.id.iv_main_release_clear, "field 'iv_main_release_clear'");
    target.iv_main_release_clear = (ImageView) finder.castView(view, R.id.iv_main_release_clear, "field 'iv_main_release_clear'");
  }

  @Override public void unbind(T target) {
    target.iv_release_start_typing = null;
    target.iv_release_start_takephoto = null;
    target.iv_layout_backgroud = null;
    target.iv_main_release_clear = null;
  }
}
