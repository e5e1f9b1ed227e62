/*
 * Shows the agreement page under the app's H5 base address in a Tencent web view and returns the
 * user's answer to the caller. onCreate binds the view, loads the page, then installs a client
 * that intercepts every URL the page opens and a client that tracks progress. The fixed return
 * address finishes with no result set; agreement=1 finishes with result 1001 and agreement=0 with
 * 1000. All other URLs are blocked. A progress dialog covers loading until 100 percent, and SSL
 * errors cancel the load.
 */
package com.quaderix.zjyxC.activity;

import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

public class AgreementActivity extends MyBaseTitleActivity {

    WebView wv_layout_style;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.webview_layout_style);
        // The field must be bound before UrlAddress and the client setters use it below.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        Constants.UrlAddress(Applica.H5URL + "agreement", wv_layout_style, this);
        wv_layout_style.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    Uri uri = Uri.parse(url);

                    // Tested in order: a URL containing both agreement=1 and agreement=0 gives
                    // result 1001.
                    if (TextUtilNull.hasText(uri.toString()) && uri.toString().equals("http://guotan_return_back/")) {

                        finish();
                    } else if (TextUtilNull.hasText(uri.toString()) && uri.toString().contains("agreement=1")) {
                        setResult(1001);
                        finish();
                    } else if (TextUtilNull.hasText(uri.toString()) && uri.toString().contains("agreement=0")) {
                        setResult(1000);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always true, so the web view never follows a link itself, even one matching no
                // branch.
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String s) {

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                sslErrorHandler.cancel();
            }
        });

        wv_layout_style.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int i) {

                // Only progress of exactly 100 closes the dialog; each lower step shows it again.
                if (i == 100) {

                    dismissProgressDialog();
                } else {
                    showProgressDialog("加载中");

                }
                super.onProgressChanged(webView, i);
            }
        });
    }


    @Override
    public void initData() {
        super.initData();

    }


}
