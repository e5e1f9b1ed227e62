/*
 * Loads one of four H5 health pages into a WebView and turns some link clicks into native
 * navigation. initData picks the page from the "order" intent extra and adds the user token and
 * image domain as query parameters. It passes the URL to UrlAddress, which hands it to
 * Constants.UrlAddress and then installs two clients. The WebViewClient intercepts every
 * navigation. The WebChromeClient shows or hides the progress dialog as loading advances. A link
 * with an id parameter opens the order confirmation screen, and two fixed sentinel URLs either
 * close the page or return to the main screen.
 */
package com.quaderix.zjyxC.activity.Mine;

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
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.SureNewHealthPlanOrderActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

public class HealthManagementActivity extends MyBaseTitleActivity {
    WebView wv_layout_style;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before super.onCreate, so wv_layout_style is set before the base
        // class does its setup.
        setContentView(R.layout.webview_layout_style);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }


    /**
     * Declared to throw, so failures from Constants.UrlAddress reach initData's catch, which hides
     * the progress dialog.
     */
    public void UrlAddress(String s) throws Exception {
        Constants.UrlAddress(s, wv_layout_style, HealthManagementActivity.this);

        wv_layout_style.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {

            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                try {
                    Uri uri = Uri.parse(url);
                    String id = uri.getQueryParameter("id");
                    String products = uri.getQueryParameter("products");
                    String prescriptionCourses = uri.getQueryParameter("prescriptionCourses");
                    // For example, a link ending in ?id=12&products=a passes id "12", products "a"
                    // and a null prescriptionCourses to the confirmation screen.
                    if (id != null) {
                        Intent intent2 = new Intent(HealthManagementActivity.this, SureNewHealthPlanOrderActivity.class);
                        intent2.putExtra("id", id);
                        intent2.putExtra("products", products);
                        intent2.putExtra("prescriptionCourses", prescriptionCourses);
                        startActivity(intent2);
                    } else {
                        // The whole URL must match exactly, trailing slash included. These
                        // sentinel addresses are only recognised here and are never loaded.
                        if (TextUtilNull.hasText(uri.toString()) && uri.toString().equals("http://guotan_return_back/")) {
                            finish();
                        } else if (TextUtilNull.hasText(uri.toString()) && uri.toString().equals("http://guotan_return_home/")) {
                            // Starts the main screen and finishes this one, so pressing back does
                            // not return to the H5 page.
                            Intent intent = new Intent(HealthManagementActivity.this, MainNewActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
                return true;

            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // default handling cancels the load on certificate errors
                super.onReceivedSslError(view, handler, error);
            }


        });
        wv_layout_style.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Called repeatedly while loading. Any value below 100 shows the dialog again, and
                // 100 dismisses it.
                if (newProgress == 100) {
                    dismissProgressDialog();
                } else {
                    showProgressDialog("加载中");
                }
                super.onProgressChanged(view, newProgress);
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        // Shown before the URL is built. The chrome client dismisses it at 100 percent, and the
        // catch below dismisses it if building or loading throws.
        showProgressDialog("加载中");

        try {
            String order = getIntent().getStringExtra("order");
            MyApplicationMain.getInstance().getToken();
            String my_uri = Applica.IPURL + Applica.H5Preservation;
//            healthForm 健康管理表单
//            preSheet  处方单
//            report   评估报告
//            assessmentForm 测评表单

            String order_end = "?token=" + MyApplicationMain.getInstance().getToken()+ "&imgUrl=" + MyApplicationMain.getInstance().getDomain();
            // order "1" to "4" selects healthForm, preSheet, report or assessmentForm, and a null
            // or other value loads nothing. For example, "3" gives IPURL + H5Preservation +
            // "report?token=…&imgUrl=…".
            if (order != null) {
                if (order.equals("1")) {
                    UrlAddress(my_uri + "healthForm" + order_end);
                } else if (order.equals("2")) {

                    UrlAddress(my_uri + "preSheet" + order_end);
                } else if (order.equals("3")) {

                    UrlAddress(my_uri + "report" + order_end);
                } else if (order.equals("4")) {

                    UrlAddress(my_uri + "assessmentForm" + order_end);
                }
            }

        } catch (Exception e) {
            dismissProgressDialog();
            e.printStackTrace();
        }
    }

}
