/*
 * Screen that starts recovering a payment password: it shows the user's masked phone number, asks
 * the server to send a verification code, and passes the typed code on to FindPayPasswordActivity.
 * ButterKnife binds three views in onCreate, and initData looks up the complete button and
 * attaches both click listeners. A successful send starts a 60-second lockout. During the lockout
 * a background thread counts the shared time field down, and the handler redraws the label on each
 * tick.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfaceApi.LoginData;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FindPayPasswordNewActivity extends MyBaseTitleActivity {

    EditText queren_password;
    TextView getPhoneCode;
    TextView phone_text;
    private Button complete;
    private LoginData service;
    /**
     * Built without a Looper, so messages are handled on the thread that created the activity,
     * letting the counting thread update the view. At 0 it restores the clickable "get code"
     * label; otherwise it shows the seconds left, e.g. time 42 gives "42s".
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (time == 0) {
                getPhoneCode.setClickable(true);
                getPhoneCode.setTextColor(ContextCompat.getColor(mContext, R.color.tb_text_black));
                getPhoneCode.setText("获取验证码");
            } else {
                getPhoneCode.setText(time + "s");
            }
        }
    };
    //剩余的时间
    private int time = 0;

    /**
     * Disables and greys the label, then counts 60 down to 0, posting one message per second. The
     * final message sees 0 and re-enables the label.
     */
    private void timeReduce() {
        //设置按钮为灰色，这时是不能点击的
        getPhoneCode.setClickable(false);
        time = 60;
        getPhoneCode.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark));
        new Thread() {
            @Override
            public void run() {
                while (time > 0) {
                    try {
                        Thread.sleep(1000);
                        // The decrement comes after the sleep, so the first tick shows "59s" and
                        // the last one shows the restored label.
                        --time;
                        handler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_pay_password);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        // complete is not bound by ButterKnife, so it is looked up here before muClick uses it.
        complete = (Button) findViewById(R.id.complete);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("个人设置", R.color.tb_text_black, R.dimen.x30);
        // An exception while reading the profile also skips muClick, leaving both buttons without
        // listeners.
        try {
            String phone = MyApplicationMain.getInstance().getCustomerInfoBean().getTelephone();
            if (TextUtilNull.hasText(phone)) {
                phone_text.setText("您的手机号码是" + Constants.getStarMobile(phone));
            }
            muClick();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void muClick() {
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送验证码接口
                sendCode();
            }
        });
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty input is rejected; the code is not checked here but forwarded as the
                // "code" extra with request 1000, after which this screen finishes.
                if (queren_password.getText().toString().equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请输入验证码");
                } else {
                    startActivityForResult(new Intent(FindPayPasswordNewActivity.this, FindPayPasswordActivity.class)
                            .putExtra("code", queren_password.getText().toString()), 1000);
                    finish();
                }
            }
        });
    }


    /**
     * 获取验证码接口
     */
    private void sendCode() {
        // A new Retrofit client on Applica.baseUrl is built for each send, and the JSON from
        // initResultSend is posted as the body.
        service = new Retrofit.Builder().baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(LoginData.class);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(JSON, initResultSend().toString());
        service.sendCode(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String str = null;
                try {
                    str = response.body().string();
                    JSONObject jsonObject = new JSONObject(str);
                    String message = jsonObject.getString("message");
                    String startus = jsonObject.getString("status");
                    // Status "1" means the code was sent and starts the countdown. Status "0" only
                    // shows the server message, and any other status does nothing. A null body or
                    // missing keys lands in the catch.
                    if (startus.equals("0")) {
                        ToastUtils.INSTANCE.showToastBottom(message);
                    } else if (startus.equals("1")) {
                        ToastUtils.INSTANCE.showToastBottom(message);
                        timeReduce();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }

    /**
     * 发送验证码需要的 参数
     */
    private JSONObject initResultSend() {
        try {
            JSONObject jsonObject = new JSONObject();
            // The body carries the profile phone, a fixed type "4" and the session token.
            jsonObject.put("phone", MyApplicationMain.getInstance().getCustomerInfoBean().getTelephone());
            jsonObject.put("type", "4");
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            // JSONException is checked, so it is rethrown unchecked to keep the signature plain.
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
