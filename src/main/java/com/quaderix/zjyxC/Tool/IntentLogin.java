/*
 * Opens LoginNewActivity. A non-Activity context has no task of its own, so starting an activity
 * from it needs FLAG_ACTIVITY_NEW_TASK.
 */
package com.quaderix.zjyxC.Tool;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.quaderix.zjyxC.activity.LoginNewActivity;

/**
 * 跳转登录页
 */
public class IntentLogin {

    public static void initIntent(Context context) {
        Intent intent = new Intent(context, LoginNewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
