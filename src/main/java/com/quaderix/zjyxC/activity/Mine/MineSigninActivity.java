/*
 * Shows a web page in a WebView behind transparent system bars. initData builds the page URL from
 * the app's base address, the session token and the image domain, and loads it through
 * Constants.UrlAddress. It then installs a client that turns navigation into screen actions: one
 * marker URL closes the screen, another opens MainNewActivity and closes this one, and any other
 * link steps the WebView back. A progress dialog is shown before loading and dismissed when a page
 * finishes or when setup throws.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.System.StatusBarUtil;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

public class MineSigninActivity extends MyBaseTitleActivity {
    WebView wv_layout_style;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.webview_layout_style);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();

        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);

        StatusBarUtil.setStatusBarDarkTheme(this, false);
        showProgressDialog("加载中");
        try {
            String url_home = Applica.IPURL + Applica.H5Preservation;
            // The query string carries the current token and image domain, for example
            // ?token=abc&imgUrl=<domain>. Both values are appended as they are, without encoding.
            String setInputtext = "?token=" + MyApplicationMain.getInstance().getToken() + "&imgUrl=" + MyApplicationMain.getInstance().getDomain();
            String Urladdress = url_home + "asign" + setInputtext;
            Constants.UrlAddress(Urladdress, wv_layout_style, this);

            wv_layout_style.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String str) {
                    try {
                        Uri parse = Uri.parse(str);
                        // Matching is on the exact string, so the marker URLs must include the
                        // trailing slash to be recognised.
                        if (TextUtilNull.hasText(parse.toString()) &&
                                parse.toString().equals("http://guotan_return_back/")) {
                            //关闭 WebView
                            MineSigninActivity.this.finish();
                        } else if (TextUtilNull.hasText(parse.toString()) &&
                                parse.toString().equals("http://guotan_return_home/")) {
                            //返回首页
                            startActivity(new Intent(MineSigninActivity.this, MainNewActivity.class));
                            MineSigninActivity.this.finish();
                        } else {
                            wv_layout_style.goBack();   //后退
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returning true stops the WebView from loading a clicked link itself. Each
                    // navigation ends in one of the three branches above, even when the branch
                    // threw.
                    return true;
                }


                @Override
                public void onPageFinished(WebView view, String url) {
                    dismissProgressDialog();
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // Any certificate error cancels that load instead of continuing with it.
                    handler.cancel();
                }
            });
        } catch (Exception e) {
            dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
