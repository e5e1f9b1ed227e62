/*
 * Reports the bottom window inset to a listener each time the activity's decor view receives
 * window insets.
 */
package com.quaderix.zjyxC.util;

import android.app.Activity;
import android.view.View;
import android.view.WindowInsets;

import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;

//底部导航栏判断
public class StatusBarUtil {

    /**
     * 布局变化时回调：底部导航栏是否显示及其高度
     */
    public static void isNavigationBarExist(Activity activity, final OnNavigationStateListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        // A view keeps one such listener, so this replaces any set earlier on the decor view.
        activity.getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int height = insets.getSystemWindowInsetBottom();
                listener.onNavigationState(height > 0, height);
                // Passing the insets on to the view's default handling keeps normal inset
                // processing.
                return v.onApplyWindowInsets(insets);
            }
        });
    }
}
