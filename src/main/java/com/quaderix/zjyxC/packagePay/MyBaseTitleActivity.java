/*
 * Gives the title bar a black back icon and a white background, set after the base class's own
 * initData so these values win.
 */
package com.quaderix.zjyxC.packagePay;

import androidx.core.content.ContextCompat;

import com.quaderix.zjyxC.R;

public class MyBaseTitleActivity extends MyBaseTitleLockActivity {

    protected int clickId;

    @Override
    protected void initData() {
        super.initData();
        toolBarLeftIcon.setImageResource(R.drawable.icon_back_black);
        toolbarView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    }
}
