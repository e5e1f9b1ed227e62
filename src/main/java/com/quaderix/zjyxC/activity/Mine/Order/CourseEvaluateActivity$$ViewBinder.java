/*
 * Wires the activity's layout into its fields with ButterKnife: bind looks up five required views
 * in the source, casts each one to its field's type and stores it on the target. It then attaches
 * a debounced click handler that forwards taps on the submit view to onUClick, and unbind clears
 * the five fields again.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.view.RatingBar;

public class CourseEvaluateActivity$$ViewBinder<T extends CourseEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout, so every id bound here must exist in the inflated view.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.share_edit, "field 'share_edit'");
    target.share_edit = finder.castView(view, R.id.share_edit, "field 'share_edit'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingbar'");
    target.ratingbar = finder.castView(view, R.id.ratingbar, "field 'ratingbar'");
    view = finder.findRequiredView(source, R.id.ratingbar_service, "field 'ratingbar_service'");
    target.ratingbar_service = finder.castView(view, R.id.ratingbar_service, "field 'ratingbar_service'");
    view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox'");
    target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
    view = finder.findRequiredView(source, R.id.liji_baoming, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared; the click listener set in bind stays on its view.
    target.recyclerView = null;
    target.share_edit = null;
    target.ratingbar = null;
    target.ratingbar_service = null;
    target.checkbox = null;
  }
}
