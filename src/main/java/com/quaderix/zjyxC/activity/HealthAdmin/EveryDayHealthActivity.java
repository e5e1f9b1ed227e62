/*
 * Shows the daily health report screen. initData makes the status and navigation bars transparent,
 * lets the layout extend under the navigation bar, sets up a toolbar with a transparent background
 * and places a centered title; it adds no other content.
 */
package com.quaderix.zjyxC.activity.HealthAdmin;

import android.os.Bundle;
import android.view.View;

import com.tb.design.library.tbUtil.SystemBarUtil;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

public class EveryDayHealthActivity extends MyBaseTitleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.every_day_health_activity);
        // The layout is set before super.onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initData() {
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false,false);
        EveryDayHealthActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        initToolBar("",
                R.mipmap.return_w,
                R.color.tb_transparent,
                R.color.tb_transparent,
                R.style.toolbarTitleText,0);

        setTitleCenter("每日健康报告",R.color.whitefff,R.dimen.x30);

    }
}
