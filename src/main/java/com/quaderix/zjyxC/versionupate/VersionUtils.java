/*
 * Sets up and runs the app's update check through UpdateConfig and UpdateBuilder.
 * initUpdateVersion stores the check URL, a parser that turns the server JSON into an Update, a
 * strategy and dialog notifiers on the config returned by UpdateConfig.getConfig. The two check
 * methods build a check for an activity and attach callbacks. The manual variant sets the static
 * hasUpdate flag and shows toasts only when isManual is true. The other variant hands check events
 * to the caller's callback.
 */
package com.quaderix.zjyxC.versionupate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tb.design.library.tbUtil.LogUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.util.ToastUtil;
import com.quaderix.zjyxC.versionupate.base.CheckCallback;
import com.quaderix.zjyxC.versionupate.base.DownloadCallback;
import com.quaderix.zjyxC.versionupate.model.Update;
import com.quaderix.zjyxC.versionupate.util.GsonUtil;
import com.quaderix.zjyxC.versionupate.ysyimpl.AllDialogShowStrategy;
import com.quaderix.zjyxC.versionupate.ysyimpl.UpdateDialogManager;

import java.io.File;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class VersionUtils {
    /**
     * Built from Applica.baseUrl once, when the class loads.
     */
    private static final String CHECK_URL = Applica.baseUrl + "customer/checkVersion";
    /**
     * Set to true when a check finds an update and never reset here.
     */
    public static boolean hasUpdate = false;

    public static void initUpdateVersion(){
        UpdateConfig
                .getConfig()
                .setUrl(CHECK_URL)
                .setUpdateParser((json) -> {
                    // The parser yields null, meaning no update, for an empty body, a status other
                    // than 1, or a missing or empty version list.
                    if (TextUtils.isEmpty(json)) {
                        return null;
                    }
                    // Malformed JSON or a missing data object throws JSONException out of the
                    // parser instead of returning null.
                    JSONObject result = new JSONObject(json);
                    int status = result.optInt("status");
                    if (status != 1) {
                        return null;
                    }
                    JSONObject data = result.getJSONObject("data");
                    // optString also accepts a JSON array, returning its text, so versionList may
                    // arrive as an array or as a string.
                    String versionList = data.optString("versionList");
                    List<Version> versions = GsonUtil.jsonToBeanList(versionList, Version.class);
                    if (null == versions || versions.isEmpty()) {
                        return null;
                    }
                    //取列表中的最后一个版本
                    Version version = versions.get(versions.size() - 1);
                    Update update = new Update();
                    update.setUpdateUrl(version.getDownloadUrl());

                    update.setVersionCode(version.getVersionCode());
                    update.setVersionName(version.getVersionName());
                    update.setUpdateContent(version.getUpdateLog());
                    // Only a forceStatus of 1 makes the update forced; any other value does not.
                    update.setForced(version.getForceStatus() == 1);//1 强制更新
                    update.setIgnore(false);
                    return update;
                }).
                setUpdateStrategy(new AllDialogShowStrategy())
                .setCheckNotifier(new UpdateDialogManager.DialogCheckNotifier())
                .setDownloadNotifier(new UpdateDialogManager.DialogDownloadNotifier());
    }

    public static void check(boolean isManual, Activity context){
        UpdateBuilder.create(context)
                .setCheckCallback(new CheckCallback() {
                    @Override
                    public void onCheckStart() {

                    }

                    @Override
                    public void hasUpdate(Update update) {
                        hasUpdate = true;
                        LogUtils.INSTANCE.d("=====升级数据====:"+update.toString());
                    }

                    @Override
                    public void noUpdate() {
                        // Automatic checks stay silent when there is no update.
                        if (isManual){
                            ToastUtil.showL(context, "当前已经是最新版本！");
                        }
                    }

                    @Override
                    public void onCheckIgnore(Update update) {

                    }

                    @Override
                    public void onCheckError(Throwable t) {
                        LogUtils.INSTANCE.d("=====升级错误====:"+t.getMessage());
                        t.printStackTrace();
                        // On a manual check, an error is reported to the user as no new version
                        // found.
                        if (isManual){
                            ToastUtil.showL(context, "没有检测到新版本！");
                        }
                    }

                    @Override
                    public void onUserCancel() {

                    }
                })
                .setDownloadCallback(new DownloadCallback() {
                    @Override
                    public void onDownloadStart() {

                    }

                    @Override
                    public void onDownloadComplete(File file) {

                    }

                    @Override
                    public void onDownloadProgress(long current, long total) {

                    }

                    @Override
                    public void onDownloadError(Throwable t) {

                    }
                })
                .check();
    }

    /**
     * hasUpdate is not set here; every check event goes to the caller's callback.
     */
    public static void check(CheckCallback callback, Activity context){
        UpdateBuilder.create(context).setCheckCallback(callback).setDownloadCallback(new DownloadCallback() {
            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadComplete(File file) {

            }

            @Override
            public void onDownloadProgress(long current, long total) {

            }

            @Override
            public void onDownloadError(Throwable t) {

            }
        }).check();
    }

    private static int getAppVersionCode(Context context) {
        // Returns 0 when the package info lookup fails.
        int versionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();

            // getPackageName()是你当前类的包名
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException ignore) {
        }
        return versionCode;
    }

    private static boolean isNumeric(String s) {
        // Null or empty gives false. The pattern must match the whole string, so "123" is true and
        // "1.2" is false.
        if (s != null && !"".equals(s)) {
            Pattern pattern = Pattern.compile("[0-9]*");
            return pattern.matcher(s).matches();
        } else {
            return false;
        }
    }
}
