/*
 * Starts a background thread that sends empty message 0 to a handler bound to the creating
 * thread's looper; handleMessage only calls the base class.
 */
package com.quaderix.zjyxC;

import android.os.Handler;
import android.os.Message;

public class ss {
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    private void ss() {
        new Thread() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }.start();
    }
}
