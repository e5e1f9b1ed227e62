/*
 * Builds the view binding for AmendPhoneActivity. It stores the phone label, next button and back
 * image in the activity's fields and routes clicks on the next button to onUClick. unbind clears
 * those references again.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class AmendPhoneActivity$$ViewBinder<T extends AmendPhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = (View) finder.findRequiredView(source, R.id.phone_text, "field 'phone_text'");
        target.phone_text = (TextView) finder.castView(view, R.id.phone_text, "field 'phone_text'");
        // The next button is both a bound field and the click source. Its clicks are debounced, so
        // a double tap does not start two activities.
        view = (View) finder.findRequiredView(source, R.id.next, "field 'next' and method 'onUClick'");
        target.next = (Button) finder.castView(view, R.id.next, "field 'next'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUClick(v);
            }
        });
        // The back image gets no listener here. It is only bound so the activity can hide it.
        view = (View) finder.findRequiredView(source, R.id.back_image, "field 'back_image'");
        target.back_image = (ImageView) finder.castView(view, R.id.back_image, "field 'back_image'");
    }

    @Override
    public void unbind(T target) {
        // Clears the same three fields that bind set.
        target.phone_text = null;
        target.next = null;
        target.back_image = null;
    }
}
