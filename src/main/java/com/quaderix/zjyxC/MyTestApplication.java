/*
 * Application subclass whose initSetting hook sets the shared base URL for API calls; onCreate
 * only calls the parent.
 */
package com.quaderix.zjyxC;

import com.tb.framelibrary.base.Constant;
import com.tb.framelibrary.base.MyApplication;

public class MyTestApplication extends MyApplication {


    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void initSetting() {

        Constant.baseUrl = "http://192.168.1.16:9191/api/";

    }
}
