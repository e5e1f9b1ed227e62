/*
 * Object meant for a WebView whose two annotated methods, setToken and definedShare, take a string
 * from page JavaScript.
 */
package com.quaderix.zjyxC.interfacePack;

import android.app.Activity;
import android.webkit.JavascriptInterface;

//供网页 JS 调用的接口对象
public class JavaScriptObject {
    public JavaScriptObject(Activity act){}

    @JavascriptInterface
    public void setToken(String token) {
    }

    @JavascriptInterface
    public void definedShare(String title) {
    }

}
