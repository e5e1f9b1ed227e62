package com.quaderix.zjyxC.activity.RongYu;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * Push callbacks from RongCloud. Both handlers return false, so the SDK shows and opens
 * notifications itself.
 */
public class IMNotificationReceiver extends PushMessageReceiver {
    /**
     * 第三方推送平台状态回调。
     *
     * @param pushType 推送平台
     */
    @Override
    public void onThirdPartyPushState(PushType pushType, String s, long l) {
        // Only forwards to the superclass; no app state is read or kept here.
        super.onThirdPartyPushState(pushType, s, l);
    }

    /**
     * 当有通知消息到达时候，会回调到此函数。
     *
     * @param context  应用上下文
     * @param pushType 推送平台
     * @param message  推送消息
     * @return 是否自己处理该通知。true：表示自己处理。false：使用融云默认处理
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

    /**
     * 当用户点击了通知，会回调到此函数。
     *
     * @param context  应用上下文
     * @param pushType 推送平台
     * @param message  推送消息
     * @return 是否自己处理点击事件。true：表示自己处理点击。false：使用融云默认点击处理
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }

}
