/*
 * Connects the real-name entry screen's views to its fields. bind finds five required views in the
 * source by id, casts each one to its field's type and stores it on the target. It also attaches a
 * debouncing click listener to the next button that forwards clicks to onUClick. unbind sets the
 * same five fields back to null.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

/**
 * ButterKnife视图绑定
 */
public class RealNameAuthenticationActivity$$ViewBinder<T extends RealNameAuthenticationActivity> implements ButterKnife.ViewBinder<T> {


    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted field description if the layout lacks this id, so
        // every bound field is non-null once bind returns.
        target.real_name_text = finder.castView((View) finder.findRequiredView(source, R.id.real_name_text, "field 'real_name_text'"), R.id.real_name_text, "field 'real_name_text'");
        target.shenfen_code = finder.castView((View) finder.findRequiredView(source, R.id.shenfen_code, "field 'shenfen_code'"), R.id.shenfen_code, "field 'shenfen_code'");
        target.cleanIcon = finder.castView((View) finder.findRequiredView(source, R.id.cleanIcon, "field 'cleanIcon'"), R.id.cleanIcon, "field 'cleanIcon'");
        target.cleanIcon1 = finder.castView((View) finder.findRequiredView(source, R.id.cleanIcon1, "field 'cleanIcon1'"), R.id.cleanIcon1, "field 'cleanIcon1'");
        target.back_image = finder.castView((View) finder.findRequiredView(source, R.id.back_image, "field 'back_image'"), R.id.back_image, "field 'back_image'");
        // The next button is looked up only for its click handler and is never stored on the
        // target, so unbind has nothing of it to clear.
        View view = finder.findRequiredView(source, R.id.next_button, "method 'onUClick'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // on next does not launch the upload screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUClick(clicked);
            }
        });


    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared here; the listener set on next_button stays
        // attached to that view.
        target.real_name_text = null;
        target.shenfen_code = null;
        target.cleanIcon = null;
        target.cleanIcon1 = null;
        target.back_image = null;
    }
}
