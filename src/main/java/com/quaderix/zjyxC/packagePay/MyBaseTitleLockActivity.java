/*
 * Tracks whether the app went to the background. onStop sets flag when SystemBarUtil reports the
 * app in the background, and unlocking the device, reported through ScreenListener's
 * onUserPresent, clears it. The listener is registered in onCreate and unregistered in onDestroy,
 * and screen on and off events are ignored.
 */
package com.quaderix.zjyxC.packagePay;

import android.os.Bundle;

import com.tb.framelibrary.base.TitleBaseActivity;
import com.tb.framelibrary.util.SystemBarUtil;
import com.quaderix.zjyxC.lisetener.ScreenListener;

public class MyBaseTitleLockActivity extends TitleBaseActivity implements ScreenListener.ScreenStateListener {

    protected boolean flag = false;
    private ScreenListener screenListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenListener = new ScreenListener(context);
        screenListener.begin(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (SystemBarUtil.isBackground(context)) {
            flag = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (screenListener != null) {
            screenListener.unregisterListener();
        }
    }

    @Override
    public void onUserPresent() {
        flag = false;
    }

    @Override
    public void onScreenOn() {

    }

    @Override
    public void onScreenOff() {

    }
}
