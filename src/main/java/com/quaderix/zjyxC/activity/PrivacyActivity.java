/*
 * Shows the privacy agreement inside a web view. After the toolbar and centred title are set up,
 * the agreement HTML is fetched from the server and parsed with Gson. The HTML is kept in content,
 * and a handler message then loads it into the web view. A progress dialog covers both the request
 * and the page loading.
 */
package com.quaderix.zjyxC.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.privacyEntity;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivacyActivity extends MyBaseTitleActivity {

    WebView wv_layout_style;

    LinearLayout root_ll;

    private String content = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.webview_layout_style);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("隐私协议", R.color.tb_text_black, R.dimen.x30);
        // Top padding equal to the status bar height keeps the page content below the status bar.
        root_ll.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
        wv_layout_style.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is reported from 0 to 100; any value under 100 shows the loading dialog
                // again, and reaching 100 dismisses it.
                if (newProgress == 100) {
                    dismissProgressDialog();
                } else {
                    showProgressDialog("加载中");
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        getAppCustomerRegister();
    }

    private void getAppCustomerRegister() {
        showProgressDialog("");
        getGetApi().customerPrivacy().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // A non-success response has no body, so this access throws and falls into the
                    // catch, which dismisses the dialog; unparsable JSON ends the same way.
                    String result = response.body().string();
                    privacyEntity dataitem = new Gson().fromJson(result, privacyEntity.class);
                    content = dataitem.data.content;
                    // content is written before the message is sent, so handleMessage sees the
                    // fetched HTML.
                    handler.sendEmptyMessage(0);
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }


    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message mes) {
            wv_layout_style.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
        }
    };

}
