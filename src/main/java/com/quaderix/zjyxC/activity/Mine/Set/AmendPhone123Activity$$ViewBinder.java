/*
 * Builds the view binding for AmendPhone123Activity. It looks up each required view by id, casts
 * it to the type of the matching activity field and stores it there. It also routes clicks on the
 * back image to the activity's onUClick. unbind clears those same field references afterwards.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

/**
 * The type bound T is limited to AmendPhone123Activity so the binder can write that activity's
 * package-visible fields directly.
 */
public class AmendPhone123Activity$$ViewBinder<T extends AmendPhone123Activity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails for any id missing from the inflated layout, and the description
        // string names the field in that error. So every field here must exist in the layout
        // passed as source.
        view = (View) finder.findRequiredView(source, R.id.getPhoneCode, "field 'getPhoneCode'");
        target.getPhoneCode = (TextView) finder.castView(view, R.id.getPhoneCode, "field 'getPhoneCode'");
        view = (View) finder.findRequiredView(source, R.id.newPassword, "field 'newPassword'");
        target.newPassword = (EditText) finder.castView(view, R.id.newPassword, "field 'newPassword'");
        view = (View) finder.findRequiredView(source, R.id.please_text, "field 'please_text'");
        target.please_text = (TextView) finder.castView(view, R.id.please_text, "field 'please_text'");
        view = (View) finder.findRequiredView(source, R.id.amend_text, "field 'amend_text'");
        target.amend_text = (TextView) finder.castView(view, R.id.amend_text, "field 'amend_text'");
        view = (View) finder.findRequiredView(source, R.id.complete, "field 'complete'");
        target.complete = (Button) finder.castView(view, R.id.complete, "field 'complete'");
        view = (View) finder.findRequiredView(source, R.id.showPassword, "field 'showPassword'");
        target.showPassword = (CheckBox) finder.castView(view, R.id.showPassword, "field 'showPassword'");
        // The description mentions both the field and the method because this one view is assigned
        // to back_image and also given a click listener.
        view = (View) finder.findRequiredView(source, R.id.back_image, "field 'back_image' and method 'onUClick'");
        target.back_image = (ImageView) finder.castView(view, R.id.back_image, "field 'back_image'");
        // DebouncingOnClickListener forwards to doClick only after filtering out rapid repeated
        // clicks. A double tap on back therefore cannot step the activity's flow back twice at
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
        target.tb_toolbar_center_text = (TextView) finder.castView(view, R.id.tb_toolbar_center_text, "field 'tb_toolbar_center_text'");
    }

    @Override
    public void unbind(T target) {
        // All eight fields set in bind are cleared here, so the activity holds no view references
        // after unbinding.
        target.getPhoneCode = null;
        target.newPassword = null;
        target.please_text = null;
        target.amend_text = null;
        target.complete = null;
        target.showPassword = null;
        target.back_image = null;
        target.tb_toolbar_center_text = null;
    }
}
