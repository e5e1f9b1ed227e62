/*
 * Loading dialog that also turns request failures into bottom toasts. The constructor only stores
 * the context. initDialog must run before the dialog is shown, because it sets the content view,
 * centers the window and stops outside taps from cancelling.
 */
package com.quaderix.zjyxC.diaglog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.JsonSyntaxException;
import com.tb.framelibrary.util.ToastUtils;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.interfacePack.RequestErrorTest;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * 没有数据显示的加载dialog
 */
public class DialogProgressTest extends Dialog implements RequestErrorTest {
    protected View viewDialog;
    Context context;

    public DialogProgressTest(Context context) {
        super(context, R.style.bindDialog);
        this.context = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Each call inflates a fresh layout and replaces the previous content.
     */
    public void initDialog(){
        viewDialog = LayoutInflater.from(getContext()).inflate(R.layout.activity_dialog_progress, null);
        setContentView(viewDialog);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(false);
    }
    @Override
    public void requestError(Context mActivity, DialogProgressTest dialogProgressTest,Throwable t) {
        // The dialog given as an argument is dismissed, not necessarily this instance, and before
        // any toast appears.
        dialogProgressTest.dismiss();
        // Connection and unknown-host failures share one toast, and both timeout types share
        // another. JSON syntax errors get a third toast, and any other throwable closes the dialog
        // with no message.
        if(t instanceof ConnectException|| t instanceof UnknownHostException){
            ToastUtils.showToastBottom("网络异常，请检查网络");
        }else if (t instanceof TimeoutException||t instanceof SocketTimeoutException){
            ToastUtils.showToastBottom("网络不畅，请稍后再试！");
        }else if(t instanceof JsonSyntaxException){
            ToastUtils.showToastBottom("数据解析异常");
        }
    }
}
