/*
 * Shows a web page in a WebView and turns its link taps into app navigation. onCreate inflates the
 * layout and binds wv_layout_style through the generated ViewBinder, so the view must exist before
 * initData uses it. initData builds the page URL with the session token and image domain and hands
 * it to Constants.UrlAddress. It then installs a client that intercepts every navigation and a
 * progress client that shows or hides the loading dialog.
 */
package com.quaderix.zjyxC.healthMarket;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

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
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.KeepHealth.CurriculumDetailsActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

public class HealthDanDaoActivity extends MyBaseTitleActivity {
    WebView wv_layout_style;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_layout_style);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        try {
            // The query string carries the current token and the image domain, appended as they
            // are.
            Constants.UrlAddress(Applica.IPURL + Applica.H5Preservation + "dandao" + "?token=" + MyApplicationMain.getInstance().getToken() + "&imgUrl=" + MyApplicationMain.getInstance().getDomain(), wv_layout_style, HealthDanDaoActivity.this);
            // Set after the UrlAddress call, so this client replaces any client that call
            // installed.
            wv_layout_style.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView webView, String s) {
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        Uri data = Uri.parse(url);
                        // 解析参数字段
                        String id = data.getQueryParameter("id");
                        if (id != null) {
                            Intent intent = new Intent(HealthDanDaoActivity.this, CurriculumDetailsActivity.class);
                            intent.putExtra("id", id);
                            startActivity(intent);
                        } else if (TextUtilNull.hasText(data.toString()) && data.toString().equals("http://guotan_return_back/")) {
                            //返回按钮的事件
                            finish();
                        } else if (TextUtilNull.hasText(data.toString()) && data.toString().equals("http://guotan_return_home/")) {
                            //回首页按钮的事件
                            startActivity(new Intent(HealthDanDaoActivity.this, MainNewActivity.class));
                            // Finishing after starting MainNewActivity takes this page off the
                            // back stack, so Back does not return to it.
                            finish();
                        }
                    } catch (Exception e) {
                        // A URL that fails to parse only prints the trace; true is still returned.
                        e.printStackTrace();
                    }
                    return true;
                }

                // Cancelling the handler stops the load, so a page with a certificate error is not
                // shown.
                @Override
                public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                    sslErrorHandler.cancel();
                }
            });
            wv_layout_style.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView webView, int i) {
                    // Every progress value below 100 calls showProgressDialog; only 100 dismisses
                    // it.
                    if (i == 100) {
                        dismissProgressDialog();
                    } else {
                        showProgressDialog("加载中");
                    }
                    super.onProgressChanged(webView, i);
                }
            });
        } catch (Exception e) {
            // If setup throws, any loading dialog is closed before the error is printed.
            dismissProgressDialog();
            e.printStackTrace();
        }
    }
}
