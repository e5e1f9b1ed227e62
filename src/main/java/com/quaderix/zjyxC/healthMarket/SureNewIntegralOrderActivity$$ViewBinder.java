/*
 * Binds the three view fields that SureNewIntegralOrderActivity takes from its layout and releases
 * them. bind resolves each id as a required view; the two text views are cast through castView,
 * while rl_root stays a plain View. unbind nulls all three so the activity stops holding them.
 */
package com.quaderix.zjyxC.healthMarket;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;

public class SureNewIntegralOrderActivity$$ViewBinder<T extends SureNewIntegralOrderActivity>  implements ButterKnife.ViewBinder<T> {
    public SureNewIntegralOrderActivity$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.shangpin_integral= (TextView) finder.castView((View)finder.findRequiredView(source, R.id.shangpin_integral, "field 'shangpin_integral'"), R.id.shangpin_integral, "field 'shangpin_integral'");
        target.shangpin_yunfei= (TextView) finder.castView((View)finder.findRequiredView(source, R.id.shangpin_yunfei, "field 'shangpin_yunfei'"), R.id.shangpin_yunfei, "field 'shangpin_yunfei'");
        target.rl_root = (View) finder.findRequiredView(source,R.id.rl_root,"field 'rl_root'");
    }

    @Override
    public void unbind(T target) {
       target.shangpin_integral=null;
        target.shangpin_yunfei=null;
        target.rl_root = null;
    }
}
