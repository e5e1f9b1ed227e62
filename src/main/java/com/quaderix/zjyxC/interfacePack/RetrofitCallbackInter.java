/*
 * Callback for a request outcome, with separate success and failure methods taking two strings
 * each.
 */
package com.quaderix.zjyxC.interfacePack;

public interface RetrofitCallbackInter {
    void onResponse(String theBack, String string);
    void onFailure(String theBack, String theMsg);
}
