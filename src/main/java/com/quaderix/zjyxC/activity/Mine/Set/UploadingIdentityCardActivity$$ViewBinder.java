/*
 * Wires the identity-card upload screen's views into its activity for ButterKnife: bind looks up
 * each view by id in source, casts it into the matching field on target, and attaches click
 * handlers, and unbind clears those fields again. Four views (three layouts and the confirm
 * button) send clicks to the same target.onUClick, which tells them apart by view id, so the ids
 * used here must match the cases there.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaderix.zjyxC.R;

public class UploadingIdentityCardActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.Mine.Set.UploadingIdentityCardActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // view is reused for each view that gets both a field and a listener, so the listener goes
        // on the same object just stored in the field.
        View view;
        // Like the other lookups, this one uses R.id, so it follows changes to R.id.
        target.cleanIcon= (com.makeramen.roundedimageview.RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.cleanIcon, "field 'cleanIcon'"), R.id.cleanIcon, "field 'cleanIcon'");
        // The description string is what findRequiredView reports if the id is missing, and what
        // castView reports if the view has the wrong type; either failure throws and stops
        // binding.
        view = (View) finder.findRequiredView(source, R.id.cleanIcon_lin, "field 'cleanIcon_lin' and method 'onUClick'");
        target.cleanIcon_lin= (RelativeLayout) finder.castView(view, R.id.cleanIcon_lin, "field 'cleanIcon_lin'");
        // The debouncing listener keeps rapid repeated taps from each reaching onUClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.image_fanmian_lin, "field 'image_fanmian_lin' and method 'onUClick'");
        target.image_fanmian_lin= (RelativeLayout) finder.castView(view, R.id.image_fanmian_lin, "field 'image_fanmian_lin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.shouchi_zhengmian_lin, "field 'shouchi_zhengmian_lin' and method 'onUClick'");
        target.shouchi_zhengmian_lin= (RelativeLayout) finder.castView(view, R.id.shouchi_zhengmian_lin, "field 'shouchi_zhengmian_lin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
        target.image_fanmian= (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_fanmian, "field 'image_fanmian'"), R.id.image_fanmian, "field 'image_fanmian'");
        target.shouchi_zhengmian= (RoundedImageView) finder.castView((View) finder.findRequiredView(source, R.id.shouchi_zhengmian, "field 'shouchi_zhengmian'"), R.id.shouchi_zhengmian, "field 'shouchi_zhengmian'");
        target.back_image= (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back_image, "field 'back_image'"), R.id.back_image, "field 'back_image'");
        ((View) finder.findRequiredView(source, R.id.confirmPW_bt, "method 'onUClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onUClick(view);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the seven fields drops the activity's references to its views; the listeners set
        // in bind stay on the views.
        target.cleanIcon= null;
        target.cleanIcon_lin= null;
        target.image_fanmian_lin= null;
        target.shouchi_zhengmian_lin= null;
        target.image_fanmian= null;
        target.shouchi_zhengmian= null;
        target.back_image= null;
    }
}
