/*
 * Shows a mall page in an embedded web view and turns the page's navigations into native actions.
 * onCreate binds the views and pads the root below the status bar. initData configures the web
 * view and, when the token is non-empty, loads the page with the token and image domain as query
 * parameters. It then installs a client that routes product links, fixed pseudo-URLs and phone
 * numbers to activities or calls. A progress dialog shown at the start closes when a page
 * finishes, when the token is empty or when setup throws.
 */
package com.quaderix.zjyxC.activity.Customization;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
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
import com.quaderix.zjyxC.healthMarket.HealthDetailNewIntegralActivity;
import com.quaderix.zjyxC.util.ToastUtil;

//定制设计首页
public class SelfdomCustomizationMainActivity extends MyBaseTitleActivity {
    /**
     * Filled by the view binder in onCreate and set back to null by its unbind.
     */
    WebView wv_selfdom_customization;

    View rl_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so the bound fields are already set while
        // the base class's onCreate runs.
        setContentView(R.layout.selfdom_customization_main_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        // Top padding equals the status bar height, which keeps content below the status bar; the
        // other sides stay zero.
        rl_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this),0,0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void initData() {
        super.initData();

        // The page-finished callback of the client set below dismisses this dialog, or it is
        // dismissed when no page is loaded.
        showProgressDialog("加载中");
        try {
            wv_selfdom_customization.setWebChromeClient(new WebChromeClient());
            // This plain client stays in effect only when the token is empty; otherwise the
            // routing client below replaces it.
            wv_selfdom_customization.setWebViewClient(new WebViewClient());
            // 启用javascript
            wv_selfdom_customization.getSettings().setJavaScriptEnabled(true);

            // Only the empty string is rejected here; every other token value takes the loading
            // branch.
            if (!"".equals(getToken())) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    wv_selfdom_customization.getSettings().setMixedContentMode(0);
                }

                wv_selfdom_customization.getSettings().setPluginState(WebSettings.PluginState.ON);
                wv_selfdom_customization.getSettings().setUseWideViewPort(true);
                //设置可以访问文件
                wv_selfdom_customization.getSettings().setAllowFileAccess(true);
                //设置支持缩放
                wv_selfdom_customization.getSettings().setSupportZoom(true);
                wv_selfdom_customization.getSettings().setLoadWithOverviewMode(true);
                //设置不用缓存
                wv_selfdom_customization.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

                // The URL is H5URL + "mall?token=<token>&imgUrl=<domain>", with both values read
                // from the application instance.
                wv_selfdom_customization.loadUrl(Applica.H5URL + "mall" +
                        "?token=" + MyApplicationMain.getInstance().getToken() +
                        "&imgUrl=" + MyApplicationMain.getInstance().getDomain());


                wv_selfdom_customization.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        //点击所有页面跳转都会进到这个重写方法
                        try {
                            // Branches are tested in order and the first match wins. A URL
                            // containing product_id opens the product detail screen with that
                            // parameter's value as "id". Three exact pseudo-URLs open the
                            // consultation screen, close this screen, or go to the main screen and
                            // close this one. Anything else is checked for an officalTelephone
                            // parameter to call.
                            Uri uri = Uri.parse(url);

                            if (TextUtilNull.hasText(uri.toString()) && uri.toString().contains("product_id")) {
                                Intent intent = new Intent(SelfdomCustomizationMainActivity.this, HealthDetailNewIntegralActivity.class);
                                intent.putExtra("id", uri.getQueryParameter("product_id"));
                                startActivity(intent);
                            } else if (TextUtilNull.hasText(uri.toString()) && uri.toString().equals("http://guotan_made/tomade")) {
                                startActivity(new Intent(SelfdomCustomizationMainActivity.this, CustomizationConsultActivity.class));
                            }else if(TextUtilNull.hasText(uri.toString()) && uri.toString().equals("http://guotan_return_back/")){
                                finish();
                            }
                            else if(TextUtilNull.hasText(uri.toString()) && uri.toString().equals("http://guotan_return_home/")){
                                startActivity(new Intent(SelfdomCustomizationMainActivity.this, MainNewActivity.class));
                                finish();
                            }
                            else {
                                String officalTelephone = uri.getQueryParameter("officalTelephone");
                                if(officalTelephone!=null){
                                    Constants.callPhone(SelfdomCustomizationMainActivity.this,officalTelephone);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning true for every URL, including ones no branch matched, keeps
                        // the web view itself from navigating; any exception while parsing or
                        // routing is only printed.
                        return true;

                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {

                        dismissProgressDialog();
                    }

                    @Override
                    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError e) {
                        // Any SSL error cancels that load instead of proceeding.
                        handler.cancel();
                    }
                });


            } else {
                // No page is loaded on this path, so the dialog is closed here and a toast reports
                // the empty token.
                dismissProgressDialog();
                ToastUtil.showS(this, "token值为空");
            }

        } catch (Exception e) {
            dismissProgressDialog();
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
