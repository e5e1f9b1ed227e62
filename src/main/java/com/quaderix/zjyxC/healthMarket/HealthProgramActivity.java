/*
 * Shows a full-screen web page in the SDK WebView and lets the page steer the screen. initData
 * makes the system bars transparent and lays content out behind the navigation bar. It pads the
 * WebView by the live navigation bar height, then builds the page URL from the session token, the
 * domain and half the status bar height. A WebViewClient turns two exact sentinel URLs into
 * closing the screen or going back to the main screen. A WebChromeClient shows a progress dialog
 * until loading reaches 100.
 */
package com.quaderix.zjyxC.healthMarket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.OnNavigationStateListener;
import com.quaderix.zjyxC.util.StatusBarUtil;

public class HealthProgramActivity extends MyBaseTitleActivity {

    /**
     * The layout is drawn behind the navigation bar, so a visible bar of height h gives the
     * WebView a bottom padding of h and keeps the page clear of it; a hidden bar removes the
     * padding.
     */
    private OnNavigationStateListener listener = new OnNavigationStateListener() {
        @Override
        public void onNavigationState(boolean show, int height) {
            if (show) {
                wv_layout_style.setPadding(0, 0, 0, height);
            } else {
                wv_layout_style.setPadding(0, 0, 0, 0);
            }
        }
    };
    WebView wv_layout_style;

    /**
     * The layout is set and the view bound before super.onCreate, so wv_layout_style is already
     * assigned when the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.webview_layout_style);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        //改变状态栏颜色
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        //顶头底部融合
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        //获取navigationView 实时监听 布局高度
        StatusBarUtil.isNavigationBarExist(this, listener);
        try {
            // Half the status bar height goes into the URL by integer division, so 48 and 49 both
            // become 24.
            int statusBarHeight = SystemBarUtil.INSTANCE.getStatusBarHeight(this);
            Constants.UrlAddress(Applica.IPURL + Applica.H5Preservation + "HealthEntry" +
                    "?token=" +
                    MyApplicationMain.getInstance().getToken() + "&imgUrl=" + MyApplicationMain.getInstance().getDomain()
                    + "&height=" + statusBarHeight / 2, wv_layout_style, this);
            // The clients are set after the URL is handed to Constants.UrlAddress together with
            // the WebView.
            wv_layout_style.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        Uri parse = Uri.parse(url);
                        if (TextUtilNull.hasText(parse.toString()) && parse.toString().equals("http://guotan_return_back/")) {
                            HealthProgramActivity.this.finish();
                        } else if (TextUtilNull.hasText(parse.toString()) && parse.toString().equals("http://guotan_return_home/")) {

                            // The window is forced out of full-screen mode before MainNewActivity
                            // opens and this screen finishes.
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                            startActivity(new Intent(HealthProgramActivity.this, MainNewActivity.class));
                            HealthProgramActivity.this.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any SSL error cancels that load instead of proceeding.
                    handler.cancel();
                }

            });
            wv_layout_style.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // The progress dialog is requested on every update below 100 and dismissed
                    // only when loading completes.
                    if (newProgress == 100) {
                        dismissProgressDialog();
                    } else {
                        showProgressDialog("加载中");
                    }
                    super.onProgressChanged(view, newProgress);
                }
            });
        } catch (Exception e) {
            // If building the URL or setting the clients throws, any progress dialog is dismissed
            // and the error is only logged.
            dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
