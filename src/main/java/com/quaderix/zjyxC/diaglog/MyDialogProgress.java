/*
 * Adds a view holder and network-error handling to the DialogProgressTest loading dialog.
 * initDialog runs the base setup, then binds dialogImage and loadingText from viewDialog.
 * requestError dismisses the passed dialog for connection, unknown-host, timeout and JSON parsing
 * failures, and shows a toast only in the parsing case. Any other error leaves the dialog open.
 */
package com.quaderix.zjyxC.diaglog;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.JsonSyntaxException;
import com.tb.framelibrary.util.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

public class MyDialogProgress extends DialogProgressTest {
    private ViewHolder viewHolder;

    public MyDialogProgress(Context context) {
        super(context);
    }

    @Override
    public void initDialog() {
        super.initDialog();
        //布局view实体类
        viewHolder = new ViewHolder(viewDialog);

    }

    @Override
    public void requestError(Context context, DialogProgressTest dialog, Throwable error) {
        Log.i("fly--------->","--------------->"+error.toString());
        //无网络或网络超时时关闭加载框
        if (error instanceof ConnectException || error instanceof UnknownHostException) {
            dialog.dismiss();
        } else if (error instanceof TimeoutException
                || error instanceof SocketTimeoutException) {
            dialog.dismiss();
        }
        // This is a separate if rather than else-if, but the exception types do not overlap, so at
        // most one branch dismisses.
        if (error instanceof JsonSyntaxException) {
            Log.e("fly------->", "error : ------------>", error);
            ToastUtils.showToastBottom("数据解析异常");
            dialog.dismiss();
        }
    }

    //绑定布局控件的view的实体类
    class ViewHolder {
        ImageView dialogImage;
        TextView loadingText;

        ViewHolder(View view) {
            // ButterKnife resolves MyDialogProgress$ViewHolder$$ViewBinder from this holder's
            // class and fills its fields from view.
            ButterKnife.bind(ViewHolder.this, view);
        }
    }
}
