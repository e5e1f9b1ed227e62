/*
 * Binds ShareGiftActivity's four view fields from the layout, casting each one to its widget type,
 * and routes debounced clicks on the copy button to onUClick. unbind nulls the same four fields.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.roundview.RoundTextView;
import com.quaderix.zjyxC.R;

public class ShareGiftActivity$$ViewBinder<T extends ShareGiftActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.yaoqing_ma, "field 'yaoqing_ma'");
        target.yaoqing_ma = (TextView) finder.castView(view, R.id.yaoqing_ma, "field 'yaoqing_ma'");
        // The copy button is both a field and a click target. The view found here is the one that
        // receives the listener, which is why the description names both.
        view = finder.findRequiredView(source, R.id.fuzhi_round, "field 'fuzhi_round' and method 'onUClick'");
        target.fuzhi_round = (RoundTextView) finder.castView(view, R.id.fuzhi_round, "field 'fuzhi_round'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onUClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.share_erweima, "field 'share_erweima'");
        target.share_erweima = (ImageView) finder.castView(view, R.id.share_erweima, "field 'share_erweima'");
        // The toolbar is bound so that initData can pad it by the status-bar height.
        view = finder.findRequiredView(source, R.id.tb_toolbar, "field 'tb_toolbar'");
        target.tb_toolbar = (Toolbar) finder.castView(view, R.id.tb_toolbar, "field 'tb_toolbar'");
    }

    @Override
    public void unbind(T target) {
        target.yaoqing_ma = null;
        target.fuzhi_round = null;
        target.share_erweima = null;
        target.tb_toolbar = null;
    }
}
