/*
 * Binds the views of ReleaseSeeReplyActivity to its fields after the layout has been set. bind
 * looks up each required view by resource id in the source, casts it to the field's widget type
 * and stores it in the activity's package-visible fields. It also attaches a debounced click
 * listener to the floor row that forwards to SeeReplyOnclick. unbind sets the same five view
 * fields back to null, so bind must run before the activity reads any of them.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.quaderix.zjyxC.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReleaseSeeReplyActivity$$ViewBinder<T extends ReleaseSeeReplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for each lookup. ButterKnife's findRequiredView throws when the id
        // is absent from the inflated layout, so removing one of these ids from the layout makes
        // binding fail instead of leaving a null field.
        View view;
        view = finder.findRequiredView(source, R.id.rlv_release_more, "field 'rlv_release_more'");
        target.rlv_release_more = (RecyclerView) finder.castView(view, R.id.rlv_release_more, "field 'rlv_release_more'");
        view = finder.findRequiredView(source, R.id.cliv_releasemore_head, "field 'cliv_releasemore_head'");
        target.cliv_releasemore_head = (CircleImageView) finder.castView(view, R.id.cliv_releasemore_head, "field 'cliv_releasemore_head'");
        view = finder.findRequiredView(source, R.id.tv_releasemore_name, "field 'tv_releasemore_name'");
        target.tv_releasemore_name = (TextView) finder.castView(view, R.id.tv_releasemore_name, "field 'tv_releasemore_name'");
        view = finder.findRequiredView(source, R.id.tv_releasemore_context, "field 'tv_releasemore_context'");
        target.tv_releasemore_context = (TextView) finder.castView(view, R.id.tv_releasemore_context, "field 'tv_releasemore_context'");
        view = finder.findRequiredView(source, R.id.tv_releasemore_time, "field 'tv_releasemore_time'");
        target.tv_releasemore_time = (TextView) finder.castView(view, R.id.tv_releasemore_time, "field 'tv_releasemore_time'");
        // The floor row has no field; it is looked up only so its clicks reach SeeReplyOnclick.
        // DebouncingOnClickListener ignores rapid repeat clicks, so one tap opens one dialog.
        view = finder.findRequiredView(source, R.id.rl_release_seereply_floor, "method 'SeeReplyOnclick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.SeeReplyOnclick(p0);
                    }
                }
        );
    }

    @Override
    public void unbind(T target) {
        // Only the five view fields are cleared here; the floor row was never stored in a field,
        // so it has nothing to reset.
        target.rlv_release_more = null;
        target.cliv_releasemore_head = null;
        target.tv_releasemore_name = null;
        target.tv_releasemore_context = null;
        target.tv_releasemore_time = null;
    }
}
