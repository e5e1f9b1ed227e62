/*
 * First step of a phone-based password reset: checks the entered number, asks the server to send
 * an SMS code, then sends number and code back for validation. When the server answers with
 * validResult "true", it opens FindPasswordJavaNewNewActivity with both values as extras. initData
 * looks up the views and only then calls muClick, because every listener reads those view fields.
 * After a successful code request, timeReduce starts a background thread that lowers the shared
 * time field once a second and pings handler, which redraws the resend button on the main thread.
 * onUserEvent tests incoming events against the flag that the next screen posts after a reset.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbEventBusInfo.EventBusInfo;
import com.tb.design.library.tbUtil.StringUtils;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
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

public class FindPasswordJavaNewActivity extends MyBaseTitleActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    /**
     * Attaches all input listeners, so the view fields must already be assigned by initData. Both
     * buttons run the same checks in the same order before any network call: an empty number shows
     * the first toast and a number failing isPhoneNumberValid shows the second. The next button
     * also requires a non-empty code.
     */
    private void muClick() {
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the clear icon in step with the field: hidden while the field is empty,
                // shown as soon as it has text.
                if (StringUtils.Companion.isEmpty(s.toString())) {
                    cleanIcon.setVisibility(View.GONE);
                } else {
                    cleanIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        cleanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires afterTextChanged above, which hides this icon again.
                phoneNum.setText("");
            }
        });
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.Companion.isEmpty(phoneNum.getText().toString())) {
                   ToastUtils.INSTANCE.showToastBottom("请输入手机号");
                } else {
                    if (!StringUtils.Companion.isPhoneNumberValid(phoneNum.getText().toString())) {
                       ToastUtils.INSTANCE.showToastBottom("请输入正确的手机号");
                    } else {
                        sendCode();
                    }
                }

            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.Companion.isEmpty(phoneNum.getText().toString())) {
                   ToastUtils.INSTANCE.showToastBottom("请输入手机号");
                } else {
                    if (!StringUtils.Companion.isPhoneNumberValid(phoneNum.getText().toString())) {
                       ToastUtils.INSTANCE.showToastBottom("请输入正确的手机号");
                    } else {
                        if (StringUtils.Companion.isEmpty(phoneCode.getText().toString())) {
                           ToastUtils.INSTANCE.showToastBottom("请输入验证码");
                        } else {
                            // The code is only checked for being non-empty here; whether it
                            // matches is decided by the server.
                            getValidPhoneAndSmsCode();
                        }
                    }
                }


            }
        });
    }

    private String toCode = null;

    /**
     * Posts the current phone and code as JSON through Applica.getApi and reads data.validResult
     * from the reply as a string. "true" moves to the next screen, "false" shows a wrong-code
     * toast, and any other value does nothing. A reply missing message, data or validResult makes
     * JSONObject throw, and the catch only prints the stack trace.
     */
    private void getValidPhoneAndSmsCode() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Call<ResponseBody> data = Applica.getApi.getValidPhoneAndSmsCode(body);
        data.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx reply Retrofit's body() is null, so this call throws and
                    // control goes straight to the catch with no toast.
                    String responseData = response.body().string();
                    JSONObject json = new JSONObject(responseData);
                    String message = json.getString("message");
                    JSONObject dataJson = json.getJSONObject("data");
                    String validResult = dataJson.getString("validResult");
                    if (validResult.equals("true")) {
                        ToastUtils.INSTANCE.showToastBottom("验证码输入正确");

                        Intent intent = new Intent(FindPasswordJavaNewActivity.this, FindPasswordJavaNewNewActivity.class);
                        // These extra keys must match the ones read in
                        // FindPasswordJavaNewNewActivity.initData. The values are read from the
                        // fields when the reply arrives, not when the request was sent.
                        intent.putExtra("phoneNum", phoneNum.getText().toString());
                        intent.putExtra("phoneCode", phoneCode.getText().toString());
                        startActivity(intent);
                    } else {
                        if (validResult.equals("false")) {
                            ToastUtils.INSTANCE.showToastBottom("请输入正确的验证码");
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
            }
        });

    }


    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phoneNum.getText().toString());
            jsonObject.put("code", phoneCode.getText().toString());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Seconds left before another code may be requested. The countdown thread writes it and
     * handler reads it on the main thread; 0 means the button is usable.
     */
    private int time = 0;

    // 60-second countdown before another code can be requested
    private void timeReduce() {
        // Disabling clicks first keeps a second sendCode from starting while the countdown runs.
        getPhoneCode.setClickable(false);
        time = 60;
        getPhoneCode.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark));
        // Each pass sleeps one second, decrements time and sends message 0. Starting from 60, the
        // 60th pass sets time to 0 and the loop ends; that final message lets handler restore the
        // button.
        new Thread() {
            public void run() {
                while (time > 0) {
                    try {
                        Thread.sleep(1000);
                        time--;
                        handler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }

    /**
     * Created during field initialisation on the main thread, so handleMessage runs there and may
     * touch views. It ignores the message contents and branches only on time: 59 shows "59s",
     * while 0 re-enables the button with its normal colour and label.
     */
    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (time == 0) {
                getPhoneCode.setClickable(true);
                getPhoneCode.setTextColor(ContextCompat.getColor(mContext, R.color.tb_text_black));
                getPhoneCode.setText("获取验证码");
            } else {
                getPhoneCode.setText(time + "s");
            }
        };
    };

    /**
     * Builds a fresh Retrofit client on each call with Applica.baseUrl, the Gson converter and the
     * RxJava2 adapter, and stores its LoginData proxy in service. It then posts the body from
     * initResultSend. The reply's status is read as a string: "0" only shows the server's message,
     * "1" shows it and starts the countdown, and other values are ignored.
     */
    private void sendCode() {
        Retrofit retrofit;
        retrofit = new Retrofit.Builder().baseUrl(Applica.baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        service = retrofit.create(LoginData.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultSend().toString());
        Call<ResponseBody> data = service.sendCode(body);
        data.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseData = response.body().string();
                    JSONObject json = new JSONObject(responseData);
                    String message = json.getString("message");
                    String status = json.getString("status");


                    if (status.equals("0")) {
                       ToastUtils.INSTANCE.showToastBottom(message);

                    } else {
                        if (status.equals("1")) {
                           ToastUtils.INSTANCE.showToastBottom(message);
                            // The countdown starts only once the server has accepted the request,
                            // so a rejected request leaves the button clickable.
                            timeReduce();
                        }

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

    private LoginData service;

    /**
     * Request body for sendCode: the phone number, a fixed type of "2" and the token held by
     * MyApplicationMain.
     */
    private JSONObject initResultSend() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phoneNum.getText().toString());
            jsonObject.put("type", "2");
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private EditText phoneNum;
    private TextView getPhoneCode;
    private AppCompatImageView cleanIcon;
    private EditText phoneCode;
    private Button next;

    /**
     * Runs the base setup, finds the views and configures the toolbar. muClick is called last
     * because its listeners dereference these fields.
     */
    @Override
    public void initData() {
        super.initData();
        phoneNum = (EditText) findViewById(R.id.phoneNum);
        cleanIcon = (AppCompatImageView) findViewById(R.id.cleanIcon);
        phoneCode = (EditText) findViewById(R.id.phoneCode);
        getPhoneCode = (TextView) findViewById(R.id.getPhoneCode);
        next = (Button) findViewById(R.id.next);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);

        muClick();
    }

    @Override
    public void onUserEvent(EventBusInfo info) {
        // eventBundle is read after the base handler has processed this event. The literal is the
        // flag FindPasswordJavaNewNewActivity posts after a successful reset.
        super.onUserEvent(info);
        if (eventBundle.getString("flag") == "FindPasswordNewActivity") {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown messages so handler does not update the button after the activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
    }



}
