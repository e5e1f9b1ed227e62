/*
 * Downloads an APK over HTTP into the app's cache directory behind a blocking spinner dialog, then
 * closes the dialog and opens the system installer on the file. downFile creates the shared static
 * progressDialog and starts the request. The response callback passes every dialog change (max,
 * progress, success, failure) to the UI thread through runOnUiThread. Each helper casts the
 * context to AboutGuotanActivity, so downFile must be given that activity. A second call replaces
 * the dialog that the earlier call's helpers update.
 */
package com.quaderix.zjyxC.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.quaderix.zjyxC.activity.Mine.Set.AboutGuotanActivity;
import com.quaderix.zjyxC.https.HttpNet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class UpdateApk {

    /**
     * Shared by all helpers and assigned only in downFile, so the helpers need downFile to have
     * run first.
     */
    private static ProgressDialog progressDialog;

    public static void downFile(String url, final Context context) {
        // The dialog is not cancelable, so only downSuccess or downFial closes it.
        progressDialog = new ProgressDialog(context);    //下载进度对话框
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("请稍后。。。");
        progressDialog.setProgress(0);
        progressDialog.setCancelable(false);
        progressDialog.show();
        HttpNet.httpDownLoadApk(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downFial(context);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                // The body is copied in 1 KB chunks.
                byte[] buf = new byte[1024];
                int len = 0;
                FileOutputStream fos = null;

                try {
                    is = response.body().byteStream();
                    // contentLength is -1 when the server gives no length; setMax casts that to
                    // int, so the max becomes -1.
                    setMax(response.body().contentLength(),context);
                    // Running count of bytes written, posted as progress after each chunk. For
                    // example, three full reads give 3072.
                    int sum =  0;

                    File file = null;
                    if(null != is) {
                        // The name is fixed, so each download overwrites the previous file in the
                        // cache directory.
                        file = new File(context.getCacheDir(), "vpn.apk");
                        fos = new FileOutputStream(file);
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            downLoading(sum, context);
                        }
                    }
                    // If the stream was null, fos is still null here, so flush throws and the
                    // catch reports a failure.
                    fos.flush();

                    if (null != fos) {
                        fos.close();
                    }

                    Thread.sleep(1000);
                    downSuccess(context, file);

                } catch (Exception e) {
                    // Any exception, including an interrupted sleep, ends in the failure dialog
                    // path.
                    downFial(context);
                } finally {
                    // These closes cover paths where an exception skipped the close above; closing
                    // a FileOutputStream a second time has no effect.
                    if (is != null) try { is.close(); } catch (IOException ignored) {}
                    if (fos != null) try { fos.close(); } catch (IOException ignored) {}
                }
            }
        });
    }

    /**
     * 下载中
     * @param sum
     * @param context
     */
    public static void downLoading(final int sum, final Context context){
        ((AboutGuotanActivity)context).
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Progress is in bytes, on the same scale as the max that setMax sets from
                        // the content length.
                        progressDialog.setProgress(sum);
                    }
                });
    }

    /**
     * 下载成功
     *
     * @param context
     * @param file
     */
    public static void downSuccess(final Context context, final File file) {
        ((AboutGuotanActivity) context).
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Checked because the dialog may already be gone. The one-second sleep
                        // after it runs on the UI thread, so the UI is blocked before the
                        // installer opens.
                        if (progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }//对话框消失
                        try {
                            Thread.sleep(1000);
                            installApk(file, context);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 安装apk
     *
     * @param file
     * @param context
     */
    public static void installApk(File file, Context context) {
        Intent intent = new Intent();
        //执行动作
        intent.setAction(Intent.ACTION_VIEW);

        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.M){//判读版本是否在7.0以上
            Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        }else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Needed when startActivity is called with a context that may not run in an activity task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * progressDialog is cancelled without a null check, so downFile must already have created it.
     */
    public static void downFial(final Context context) {
        ((AboutGuotanActivity) context).
                runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressDialog.cancel();//对话框消失
                Toast.makeText(context,"更新失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    public static void setMax(final long sum, final Context context){
        ((AboutGuotanActivity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The long byte count is truncated to int.
                progressDialog.setMax((int) sum);
            }
        });
    }
}
