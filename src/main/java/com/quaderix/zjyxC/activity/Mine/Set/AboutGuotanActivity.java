/*
 * Runs the About screen. It shows the user's invitation image and the app version, and on API 23
 * and later it asks for a set of runtime permissions. The toolbar OK button opens a share board,
 * limited to WeChat, for the user's invitation link. The update view hands off to VersionUtils.
 * Results of activities started by the share SDK are forwarded to UMShareAPI. The class also holds
 * two request helpers: one reports a shared invitation path with the token, and one requests
 * version data, parses it and downloads the package from the second list entry.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CheckVersionBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.AppUtils;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.lisetener.MyUMShareListener;
import com.quaderix.zjyxC.util.UpdateApk;
import com.quaderix.zjyxC.versionupate.VersionUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutGuotanActivity extends MyBaseTitleActivity {

    /**
     * The initializer runs when the activity is constructed, so this refers to the activity
     * itself; the download call uses it as its context.
     */
    private Context mContext = this;
    private TextView tv_update_atonce;
    private TextView tv_update_lateron;
    private TextView tv_dialog_about_clear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because the binder looks up each
        // bound id in that layout and throws if one is missing.
        setContentView(R.layout.about_guotan_activity);
        ButterKnife.bind(AboutGuotanActivity.this);
        initFinish("关于",AboutGuotanActivity.this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Stays null until the binder fills it in onCreate.
     */
    ImageView erweima;

    TextView banben_text;
    @Override
    public void initData() {
        super.initData();
        // Any exception is printed and the rest of this block is skipped. If
        // getCustomerInfoBean() returns null, only the invitation image is skipped.
        try {
            if(MyApplicationMain.getInstance().getCustomerInfoBean()!=null&&MyApplicationMain.getInstance().getCustomerInfoBean().getInvitationCodeImg()!=null){
                Constants.initImage(this,MyApplicationMain.getInstance().getCustomerInfoBean().getInvitationCodeImg(),erweima);
            }
            // Gives, for example, "For Android 2.3.1" when the version name is 2.3.1.
            banben_text.setText("For Android "+ AppUtils.getVerName(this));
            // Runtime permission requests exist only from API 23; below that nothing is asked
            // here. The answer comes back with request code 123.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.READ_LOGS,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.SET_DEBUG_APP,
                        Manifest.permission.SYSTEM_ALERT_WINDOW,
                        Manifest.permission.GET_ACCOUNTS,
                        Manifest.permission.WRITE_APN_SETTINGS}
                ,123);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    private UMImage thumb;
    /**
     * Dispatches on the id of the clicked view; any id other than the two below does nothing.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.tb_toolbar_ok:
                try {
                    // If getCustomerInfoBean() returns null, the exception is caught at the catch
                    // below and no share board opens.
                    thumb =  new UMImage(this, getCustomerInfoBean().getInvitationUrl()+"###"+getCustomerInfoBean().getInvitationCode());
                    // The shared link points to the invitation URL; the thumbnail shown with it is
                    // the bundled app icon.
                    UMWeb web = new UMWeb(getCustomerInfoBean().getInvitationUrl());
                    web.setTitle("中吉优品");//标题
                    web.setThumb(new UMImage(AboutGuotanActivity.this, R.mipmap.about_appicon));  //缩略图
                    web.setDescription("分享");//描述

                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                    config.setCancelButtonVisibility(true);
                    config.setIndicatorVisibility(false);
                    config.setTitleText("分享");
                    config.setCancelButtonText("取消");
                    config.setCancelButtonBackground(Color.parseColor("#f0f0f0"));
                    config.setShareboardBackgroundColor(getResources().getColor(R.color.white));

                    // setDisplayList limits the board to WeChat, and share outcomes are reported
                    // to MyUMShareListener.
                    new ShareAction(AboutGuotanActivity.this).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN).setCallback(new MyUMShareListener(AboutGuotanActivity.this)).open(config);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.tv_about_update:
                VersionUtils.check(true, AboutGuotanActivity.this);
                break;
        }
    }

    /**
     * On a successful share, onResult reports the shared path to the server through
     * getShareInvitationCode; start, error and cancel only show a toast.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Toast.makeText(AboutGuotanActivity.this, "????????", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            getShareInvitationCode();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(AboutGuotanActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(AboutGuotanActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Sends the JSON from initResultShare as the request body. Both callbacks are empty, so the
     * outcome of this request changes nothing on screen.
     */
    private void getShareInvitationCode() {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultShare().toString());
        Constants.callBackInit(AboutGuotanActivity.this, getGetApi().getShareInvitationCode(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String response, String errStr) {

            }

            @Override
            public void onFailure(String errCode, String errStr) {

            }
        });
    }

    /**
     * Builds {"path": "U###C", "token": T}, where U is the invitation URL, C the invitation code
     * and T the session token. It throws if the customer info is null.
     */
    private JSONObject initResultShare() {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("path", getCustomerInfoBean().getInvitationUrl()+"###"+getCustomerInfoBean().getInvitationCode());
            params.put("token", MyApplicationMain.getInstance().getToken());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return params;
    }
    private CheckVersionBean mCheckVersionBean;
    /**
     * Shows a progress dialog and posts the request. On a response it toasts msg, parses the body
     * into CheckVersionBean and starts a download from the chosen entry's URL.
     */
    private void getCheckVersion(int userId) {
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultupdata(userId).toString());
        Constants.callBackInit(AboutGuotanActivity.this, getGetApi().getCheckVersion(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String response) {
                ToastUtils.INSTANCE.showToastBottom(msg);
                System.out.println("检查更新 ----------- "+response);
                try {
                    mCheckVersionBean = new Gson().fromJson(response, CheckVersionBean.class);
                    if (mCheckVersionBean != null) {
                        // get(1) takes the second entry of the version list. A null list or one
                        // with fewer than two entries throws here; the exception is caught below
                        // and no download starts.
                        String url = mCheckVersionBean.getVersionList().get(1).getDownloadUrl();
                        System.out.println("应用下载地址 ----------- "+url);
                        UpdateApk.downFile(url, AboutGuotanActivity.this.mContext);
                    }else{
                        System.out.println("检查更新 ----------- "+response);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This runs after the try block, so the dialog closes even when parsing or the
                // download call fails.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String errCode, String errStr) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * The body is always {"versionCode":1}.
     */
    private JSONObject initResultupdata(int userId) {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("versionCode",1);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return params;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing every result to UMShareAPI lets the share SDK finish the flows it started in
        // other apps and deliver its callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
