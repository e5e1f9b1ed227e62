/*
 * Opens the mall page of the H5 site in a web view, with the user's token and image domain as
 * query parameters, and turns navigations from the page into native actions. A link that carries
 * product_id opens the native product detail screen, and two fixed URLs close this screen or go to
 * the home screen. Any other navigation is consumed without loading. A progress dialog is shown
 * first and is closed when a page finishes loading or when setup throws.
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
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewIntegralActivity;

public class MineIntegralActivity extends MyBaseTitleActivity {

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

        showProgressDialog("加载中");
        try {
            String mUrl = Applica.IPURL + Applica.H5Preservation;
            StringBuilder parms = new StringBuilder();
            parms.append("?token=");
            parms.append(MyApplicationMain.getInstance().getToken());
            parms.append("&imgUrl=");
            parms.append(MyApplicationMain.getInstance().getDomain());
            // The final URL is the base address, then the H5 path, then "mall", then
            // ?token=<token>&imgUrl=<domain>.
            String urlAdress = mUrl + "mall" + parms.toString();
            Constants.UrlAddress(urlAdress, wv_layout_style, this);

            wv_layout_style.setWebViewClient(new WebViewClient() {
                // Returns true in every branch, so the web view never loads the clicked URL
                // itself; URLs that match none of the cases are simply dropped.
                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    try {
                        Uri uri = Uri.parse(url);
                        String productId = uri.getQueryParameter("product_id");
                        // getQueryParameter gives null when the key is absent, so only links with
                        // product_id open the detail screen, which receives the value as the
                        // string extra "id".
                        if (productId != null) {
                            Intent intent = new Intent(MineIntegralActivity.this, HealthDetailNewIntegralActivity.class);
                            intent.putExtra("id", productId);
                            startActivity(intent);
                        } else if (TextUtilNull.hasText(uri.toString()) && uri.toString().equals("http://guotan_return_back/")) {//http://guotan_return_back/，返回上一页
                            MineIntegralActivity.this.finish();
                        } else if (TextUtilNull.hasText(uri.toString()) && uri.toString().equals("http://guotan_return_home/")) {//http://guotan_return_home/，返回首页
                            // Starts the home activity and then finishes this one, so back does
                            // not return here.
                            MineIntegralActivity.this.startActivity(new Intent(MineIntegralActivity.this, MainNewActivity.class));
                            MineIntegralActivity.this.finish();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    dismissProgressDialog();
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    handler.cancel();
                }
            });


        } catch (Exception e) {
            // If building the URL or setting the client throws, the dialog is closed here because
            // onPageFinished may never run.
            dismissProgressDialog();
            e.printStackTrace();
        }

    }
}
