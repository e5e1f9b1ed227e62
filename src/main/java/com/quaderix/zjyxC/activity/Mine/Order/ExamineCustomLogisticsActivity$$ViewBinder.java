/*
 * Binds the twelve view fields of ExamineCustomLogisticsActivity to views in its inflated layout
 * by resource id, and clears them again. bind looks up each id on the source, casts the view to
 * the field's declared type and stores it on the target. unbind sets the same fields back to null.
 * The field set here must match the view fields declared in the activity and the ids in its
 * layout, or binding fails at runtime.
 */
package com.quaderix.zjyxC.activity.Mine.Order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one binder serve the activity and any subclass of it, since every
 * assignment writes to fields the activity declares.
 */
public class ExamineCustomLogisticsActivity$$ViewBinder<T extends ExamineCustomLogisticsActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView treats every id as mandatory, so a layout missing any of these ids
        // fails binding instead of leaving a field null. The quoted field description is passed
        // along to name the field if the lookup or the cast fails.
        target.goods_recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.goods_recycler, "field 'goods_recycler'"), R.id.goods_recycler, "field 'goods_recycler'");
        target.logistics_recycler = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.logistics_recycler, "field 'logistics_recycler'"), R.id.logistics_recycler, "field 'logistics_recycler'");
        target.location_i = (CircleImageView) finder.castView((View) finder.findRequiredView(source, R.id.location_i, "field 'location_i'"), R.id.location_i, "field 'location_i'");
        target.name_phone_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.name_phone_text, "field 'name_phone_text'"), R.id.name_phone_text, "field 'name_phone_text'");
        target.phone_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.phone_text, "field 'phone_text'"), R.id.phone_text, "field 'phone_text'");
        target.phone_image = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.phone_image, "field 'phone_image'"), R.id.phone_image, "field 'phone_image'");
        target.imagetype = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imagetype, "field 'imagetype'"), R.id.imagetype, "field 'imagetype'");
        target.text1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.text1, "field 'text1'"), R.id.text1, "field 'text1'");
        target.yuanquan1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.yuanquan1, "field 'yuanquan1'"), R.id.yuanquan1, "field 'yuanquan1'");
        target.address_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_text, "field 'address_text'"), R.id.address_text, "field 'address_text'");
        target.relative_chlid = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.relative_chlid, "field 'relative_chlid'"), R.id.relative_chlid, "field 'relative_chlid'");
        target.null_text = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.null_text, "field 'null_text'"), R.id.null_text, "field 'null_text'");
    }

    @Override
    public void unbind(T target) {
        // Nulling each field drops the target's references to views of the old layout. The fields
        // cannot be used again until the next bind.
        target.goods_recycler = null;
        target.logistics_recycler = null;
        target.location_i = null;
        target.name_phone_text = null;
        target.phone_text = null;
        target.phone_image = null;
        target.imagetype = null;
        target.text1 = null;
        target.yuanquan1 = null;
        target.address_text = null;
        target.relative_chlid = null;
        target.null_text = null;
    }
}
