// Stand-in for JPush: small working replacement, written from this app's calls.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** No push service registers this device, so there is no id: "" as before registration. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
