/*
 * Gives subclasses one Retrofit API client per activity, the signed-in user and token read from
 * the application object, a centred toolbar title with a back button that finishes the page, and a
 * single reusable loading dialog.
 */
package com.quaderix.zjyxC.base;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.diaglog.CustomProgressDialog;
import com.quaderix.zjyxC.interfaceApi.GetApi;
import com.tb.design.library.tbActivity.BaseTitleActivity;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 项目Activity基类：标题栏、接口、用户信息、加载框
 */
public abstract class MyBaseTitleActivity extends BaseTitleActivity {

    //接口
    private final GetApi getApi = new Retrofit.Builder().baseUrl(Applica.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(GetApi.class);
    //请求等待框
    private CustomProgressDialog progressDialog;

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void initData() {
    }

    /**
     * Returns false, leaving menu clicks unhandled here.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        return false;
    }

    /**
     * Returns the same client on every call within this activity instance.
     */
    public GetApi getGetApi() {
        return getApi;
    }

    /**
     * 当前登录用户信息
     */
    public CustomerInfoBean getCustomerInfoBean() {
        return MyApplicationMain.getInstance().getCustomerInfoBean();
    }

    public String getToken() {
        return MyApplicationMain.getInstance().getToken();
    }

    /**
     * 设置居中标题，点击返回按钮关闭页面（可在 super.onCreate 之前调用）
     */
    public void initFinish(String title, final Activity activity) {
        // Both views are looked up on the given activity and skipped if absent, so a layout
        // without them raises no error.
        TextView titleText = activity.findViewById(R.id.tb_toolbar_center_text);
        if (titleText != null) {
            titleText.setText(title);
        }
        Toolbar toolbar = activity.findViewById(R.id.tb_toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.return_n);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.finish();
                }
            });
        }
    }

    /**
     * 显示加载框（text 为空时保留原文字）
     */
    public void showProgressDialog(String text) {
        // A request that completes after the page starts closing shows nothing.
        if (isFinishing()) {
            return;
        }
        // Created on first use and then reused, so repeated calls update one dialog instead of
        // stacking new ones; tapping outside does not close it.
        if (progressDialog == null) {
            progressDialog = new CustomProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        // Surrounding spaces are trimmed before the text is set.
        progressDialog.setText(text == null ? null : text.trim());
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * 隐藏加载框
     */
    public void dismissProgressDialog() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
