/*
 * Connects RegisterTwoNewActivity to ButterKnife. bind looks up two required views and stores them
 * in the target's fields. It then routes clicks on two more views, through debouncing listeners,
 * to the one target method agreementonclick, which tells them apart by view id. unbind nulls only
 * the two fields; the click listeners stay attached to their views.
 */
package com.quaderix.zjyxC.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

public class RegisterTwoNewActivity$$ViewBinder<T extends RegisterTwoNewActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tv_title_text = finder.castView(finder.findRequiredView(source, R.id.tv_title_text, "field 'tv_title_text'"), R.id.tv_title_text, "field 'tv_title_text'");
        target.rl_agreement_visibility = finder.castView(finder.findRequiredView(source, R.id.rl_agreement_visibility, "field 'rl_agreement_visibility'"), R.id.rl_agreement_visibility, "field 'rl_agreement_visibility'");

        View view;
        // findRequiredView throws when the id is missing from the layout, and the quoted text
        // names the member in that error.
        view = finder.findRequiredView(source, R.id.tv_agreement, "method 'agreementonclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreementonclick(p0);
            }
        });
        // Same handler as tv_agreement; agreementonclick switches on getId to pick the agreement
        // page or the scanner.
        view = finder.findRequiredView(source, R.id.iv_scanning, "method 'agreementonclick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreementonclick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tv_title_text = null;
        target.rl_agreement_visibility = null;

    }
}
