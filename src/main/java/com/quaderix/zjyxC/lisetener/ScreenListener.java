/*
 * Forwards screen-on, screen-off and unlock broadcasts to a ScreenStateListener. begin stores the
 * listener, registers a receiver for the three actions on the given context, and then reports the
 * current screen state once. A caller therefore hears onScreenOn or onScreenOff at once and again
 * on each later change. While SystemBarUtil.isBackground reports the app in the background, the
 * receiver drops events. unregisterListener ends the registration made by begin.
 */
package com.quaderix.zjyxC.lisetener;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tb.framelibrary.util.SystemBarUtil;

public class ScreenListener {
	private Context mContext;
	private ScreenBroadcastReceiver mScreenReceiver;
	private ScreenStateListener mScreenStateListener;

	private LocalBroadcastManager localBroadcastManager;

	public ScreenListener(Context context) {
		mContext = context;
		mScreenReceiver = new ScreenBroadcastReceiver();
	}

	/**
	 * screen状态广播接收者
	 * 
	 */
	private class ScreenBroadcastReceiver extends BroadcastReceiver {
		private String action = null;

		@Override
		public void onReceive(Context context, Intent intent) {
			// Events arriving while the app is in the background are dropped, not queued, so none
			// of them reach the listener later.
			if (SystemBarUtil.isBackground(context)) {
				return;
			}
			action = intent.getAction();
			if (Intent.ACTION_SCREEN_ON.equals(action)) { // 开屏
				mScreenStateListener.onScreenOn();
			} else if (Intent.ACTION_SCREEN_OFF.equals(action)) { // 锁屏
				mScreenStateListener.onScreenOff();
			} else if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
				mScreenStateListener.onUserPresent();
			}
		}
	}

	
	/**
	 * 启动screen状态广播接收器
	 */
	public void begin(ScreenStateListener listener) {
		mScreenStateListener = listener;
		// Registering before reading the current state means a change just after the check still
		// arrives as a broadcast.
		registerListener();
		// Screen broadcasts fire only on later changes, so the state at start must be read
		// directly.
		getScreenState();
	}

	/**
	 * 获取screen状态
	 */
	private void getScreenState() {
		PowerManager manager = (PowerManager) mContext.getSystemService(Context.POWER_SERVICE);
		// Only on or off is reported here; onUserPresent comes solely from the unlock broadcast.
		if (manager.isScreenOn()) {
			if (mScreenStateListener != null) {
				mScreenStateListener.onScreenOn();
			}
		} else {
			if (mScreenStateListener != null) {
				mScreenStateListener.onScreenOff();
			}
		}
	}

	

	
	/**
	 * 停止screen状态广播接收器
	 */
	public void unregisterListener() {
		// Unregistering a receiver that is not registered throws IllegalArgumentException, so call
		// this only after begin on this instance.
		mContext.unregisterReceiver(mScreenReceiver);
	}

	
	/**
	 * 启动广播接收器
	 */
	private void registerListener() {
		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_ON);
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_USER_PRESENT);
		// Registered on mContext, the same context unregisterListener uses to remove it.
		mContext.registerReceiver(mScreenReceiver, filter);
	}

	/**
	 * 获取屏幕状态的接口
	 * 
	 */
	public interface ScreenStateListener {// 返回给调用者屏幕状态信息
		public void onScreenOn();

		public void onScreenOff();

		public void onUserPresent();
	}
}
