/*
 * Binds the audit-result screen's status text, status image and root layout to the target's fields
 * by id. findRequiredView fails if any of the three ids is missing from the layout. unbind clears
 * the same three fields.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

/**
 * ButterKnife视图绑定
 */
public class RealNameAuthenticationTypeActivity$$ViewBinder<T extends RealNameAuthenticationTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.renzheng_type_text = finder.castView((View) finder.findRequiredView(source, R.id.renzheng_type_text, "field 'renzheng_type_text'"), R.id.renzheng_type_text, "field 'renzheng_type_text'");
        target.renzheng_type_image = finder.castView((View) finder.findRequiredView(source, R.id.renzheng_type_image, "field 'renzheng_type_image'"), R.id.renzheng_type_image, "field 'renzheng_type_image'");
        // The activity pads rl_root with the status bar height in initData, so this view must be
        // bound before initData runs.
        target.rl_root = finder.castView((View) finder.findRequiredView(source, R.id.rl_root, "field 'rl_root'"), R.id.rl_root, "field 'rl_root'");
    }

    @Override
    public void unbind(T target) {
        target.renzheng_type_text = null;
        target.renzheng_type_image = null;
        target.rl_root = null;
    }
}
