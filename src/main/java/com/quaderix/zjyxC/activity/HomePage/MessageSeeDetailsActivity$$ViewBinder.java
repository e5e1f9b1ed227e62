/*
 * Connects the detail screen's layout views to its view fields, and later releases them. bind
 * looks up each view by resource id in the given source and casts it into the matching field of
 * the target; unbind sets the same nine fields to null. bind must run after the layout exists,
 * because every lookup is required.
 */
package com.quaderix.zjyxC.activity.HomePage;

import android.view.View;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class MessageSeeDetailsActivity$$ViewBinder<T extends com.quaderix.zjyxC.activity.HomePage.MessageSeeDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.serviceIcon, "field 'serviceIcon'");
    target.serviceIcon = finder.castView(view, R.id.serviceIcon, "field 'serviceIcon'");
    view = finder.findRequiredView(source, R.id.dongtai_content, "field 'dongtai_content'");
    target.dongtai_content = finder.castView(view, R.id.dongtai_content, "field 'dongtai_content'");
    view = finder.findRequiredView(source, R.id.reviewer_name, "field 'reviewer_name'");
    target.reviewer_name = finder.castView(view, R.id.reviewer_name, "field 'reviewer_name'");
    view = finder.findRequiredView(source, R.id.review_context, "field 'review_context'");
    target.review_context = finder.castView(view, R.id.review_context, "field 'review_context'");
    view = finder.findRequiredView(source, R.id.review_time, "field 'review_time'");
    target.review_time = finder.castView(view, R.id.review_time, "field 'review_time'");
    view = finder.findRequiredView(source, R.id.cliv_release_userhead02, "field 'cliv_release_userhead02'");
    target.cliv_release_userhead02 = finder.castView(view, R.id.cliv_release_userhead02, "field 'cliv_release_userhead02'");
    view = finder.findRequiredView(source, R.id.image_ex, "field 'image_ex'");
    target.image_ex = finder.castView(view, R.id.image_ex, "field 'image_ex'");
    view = finder.findRequiredView(source, R.id.pinglun_layout, "field 'pinglun_layout'");
    target.pinglun_layout = finder.castView(view, R.id.pinglun_layout, "field 'pinglun_layout'");
    // The resource id has a suffix that the field name lacks, so mainRefresh04 in the layout fills
    // the mainRefresh field.
    view = finder.findRequiredView(source, R.id.mainRefresh04, "field 'mainRefresh'");
    target.mainRefresh = finder.castView(view, R.id.mainRefresh04, "field 'mainRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.serviceIcon = null;
    target.dongtai_content = null;
    target.reviewer_name = null;
    target.review_context = null;
    target.review_time = null;
    target.cliv_release_userhead02 = null;
    target.image_ex = null;
    target.pinglun_layout = null;
    target.mainRefresh = null;
  }
}
