/*
 * Binds six views of a StoresInfoActivity3 from its content view, and clears them again. bind
 * looks up each id with findRequiredView, casts it to the field's declared type and assigns it to
 * the target. unbind nulls the same six fields so the activity no longer holds references to them.
 */
package com.quaderix.zjyxC.activity.Stores;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quaderix.zjyxC.R;

public class StoresInfoActivity3$$ViewBinder<T extends StoresInfoActivity3> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description is the text ButterKnife reports when the id is missing or the
    // view cannot be cast to the field type.
    view = finder.findRequiredView(source, R.id.mainRefresh, "field 'mainRefresh'");
      target.mainRefresh = finder.castView(view, R.id.mainRefresh, "field 'mainRefresh'");
      view = finder.findRequiredView(source, R.id.rlv_find, "field 'rlv_find'");
      target.rlv_find = finder.castView(view, R.id.rlv_find, "field 'rlv_find'");
      view = finder.findRequiredView(source, R.id.tv_search_show, "field 'tv_search_show'");
      target.tv_search_show = finder.castView(view, R.id.tv_search_show, "field 'tv_search_show'");
      view = finder.findRequiredView(source, R.id.title_name, "field 'title_name'");
      target.title_name = finder.castView(view, R.id.title_name, "field 'title_name'");
      view = finder.findRequiredView(source, R.id.title_distance, "field 'title_distance'");
      target.title_distance = finder.castView(view, R.id.title_distance, "field 'title_distance'");
      view = finder.findRequiredView(source, R.id.back_image, "field 'back_image'");
      target.back_image = finder.castView(view, R.id.back_image, "field 'back_image'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind assigns; any field added to bind needs a matching null
    // here.
    target.mainRefresh = null;
    target.rlv_find = null;
    target.tv_search_show = null;
    target.title_name = null;
    target.title_distance = null;
    target.back_image = null;
  }
}
