/*
 * Displays a keep-health web page full screen behind a transparent toolbar. initData shows a
 * progress dialog, makes the system bars transparent, sets up the toolbar and enables JavaScript.
 * It then installs a client that keeps every navigation inside the same web view and loads the
 * page from the base URL. The dialog closes when a page finishes or when setup throws.
 */
package com.quaderix.zjyxC.activity.ElixirDanyao;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

public class ElixirKeepHealthActivity extends MyBaseTitleActivity {
    WebView webView_elixir;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_elixir_keep_health);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
        }
        // No item ids are handled, so every menu click is reported as not consumed.
        return false;
    }

    @Override
    public void initData() {
        super.initData();

        showProgressDialog("加载中");

        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false,false);
        // Lets content extend under the navigation bar area after the bars were made transparent.
        ElixirKeepHealthActivity.this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        initToolBar("",
                R.drawable.tb_back_block,
                R.color.tb_text_black,
                R.color.transparent,
                R.style.toolbarTitleText,0);

        try {

            webView_elixir.setWebChromeClient(new WebChromeClient());
           WebSettings   webSettings   = webView_elixir.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


            webView_elixir.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                    // Loading the URL in the same view and returning true keeps links inside this
                    // web view.
                    webView.loadUrl(s);

                    return true;
                }



                @Override
                public void onPageFinished(WebView view, String url) {

                    dismissProgressDialog();
                }
                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
                    // Any SSL error cancels the load instead of proceeding.
                    handler.cancel();
                }
            });

            // Loads baseUrl + "index.html/keep-health" after the client is installed, so the first
            // load already goes through it.
            webView_elixir.loadUrl(Applica.baseUrl+"index.html/keep-health");
        } catch (Exception e) {

            dismissProgressDialog();
            e.printStackTrace();
        }

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }

    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
