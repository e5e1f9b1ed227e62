/*
 * Launch screen that decides whether the user may enter the app. It first makes the system bars
 * transparent. Until the first-run flag in MyApplicationMain is set, it shows a privacy dialog:
 * confirming continues and declining closes the screen. Continuing sends an asynchronous request
 * whose JSON reply holds a data object with an allowrun flag. A false value exits the app, while
 * true, a parse error or a network failure all reach initDataView, which opens the guide or the
 * main screen and then finishes this activity.
 */
package com.quaderix.zjyxC.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.diaglog.PrivacyDialog;
import com.quaderix.zjyxC.interfaceApi.GetApi;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LogoActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_logo);
        super.onCreate(savedInstanceState);
        initData();
    }

    public void initData() {
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // LogoFourActivity sets this flag when its last guide page is tapped; until then each
        // launch passes through the privacy dialog before the remote check.
        if (!MyApplicationMain.getInstance().getPersonageFirst()) {  // 用户进来了没有
            showPrivacyDialog(this);
        } else {
            getIndex();
        }
    }

    private void showPrivacyDialog(Context context) {
        PrivacyDialog privacyDialog = new PrivacyDialog(context);
        privacyDialog.show();
        // The back key and outside taps cannot close the dialog, so one of its two buttons must be
        // pressed.
        privacyDialog.setCancelable(false);
        privacyDialog.setClickListener(new PrivacyDialog.ClickInterface() {
            @Override
            public void doCofirm() {
                privacyDialog.dismiss();
                getIndex();
            }

            @Override
            public void doCancel() {
                privacyDialog.dismiss();
                // Declining closes the launch screen without starting any other screen.
                LogoActivity.this.finish();
            }
        });
    }


    private void initDataView() {
        MyApplicationMain.getInstance().getIsLogin();
        if (!MyApplicationMain.getInstance().getPersonageFirst()) {  // 用户进来了没有
            Intent intent1 = new Intent(this, LogoFourActivity.class);
            startActivity(intent1);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            Intent intent1 = new Intent(this, MainNewActivity.class);
            startActivity(intent1);
        }
        // Finishing keeps the launch screen out of the back stack, so pressing back on the next
        // screen does not return here.
        finish();
    }


    private void getIndex() {
        Retrofit build = new Retrofit.Builder()
                .baseUrl("http://appcontroller.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        GetApi create = build.create(GetApi.class);
        Call<ResponseBody> index = create.getIndex("YOUR_APP_ID");
        // Retrofit delivers these callbacks on the main thread, so initDataView can start
        // activities directly from them.
        index.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String json1 = response.body().string();
                    JSONObject object = new JSONObject(json1);
                    // data is read as text and parsed a second time to reach allowrun; a missing
                    // key or a non-boolean value throws into the catch below.
                    String data = object.getString("data");
                    JSONObject object2 = new JSONObject(data);
                    boolean allowrun = object2.getBoolean("allowrun");
                    if (allowrun) {
                        initDataView();
                    } else {
                        MyApplicationMain.getInstance().AppExit();
                    }
                } catch (Exception e) {
                    // Any exception still lets the user in, such as a null body from a
                    // non-successful status or malformed JSON; only an explicit allowrun of false
                    // exits.
                    initDataView();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure is treated the same as permission to run.
                initDataView();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
