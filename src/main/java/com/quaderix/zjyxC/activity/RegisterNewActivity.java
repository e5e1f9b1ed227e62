/*
 * Handles the first step of sign-up: the user enters a phone number, requests an SMS code and
 * submits it for server-side validation. Requesting a code posts the phone with a token. When the
 * server answers with status 1, a 60-second countdown starts on a background thread, and a
 * main-thread handler turns it into button text. A valid code opens RegisterTwoNewActivity with
 * the phone and code as extras and closes this screen. The agreement screen is started for a
 * result, and its result code sets isAgree.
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
import android.widget.RelativeLayout;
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

import javax.net.ssl.SSLSocketFactory;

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

public class RegisterNewActivity extends MyBaseTitleActivity {
    /**
     * Bound by the ButterKnife view binder; the remaining views are looked up in initData.
     */
    TextView tv_title_text;
    RelativeLayout rl_agreement_visibility;
    private EditText phoneNum;
    private AppCompatImageView cleanIcon;
    private EditText phoneCode;
    private TextView getPhoneCode;
    private Button next;
    private LoginData service;
    private String toCode = null;
    /**
     * Bound to the looper of the thread that constructs the activity. Each message refreshes the
     * code button from time, so once time reaches 0 the button is re-enabled with its original
     * label and colour.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message mes) {
            if (time == 0) {
                getPhoneCode.setClickable(true);
                getPhoneCode.setTextColor(ContextCompat.getColor(mContext, R.color.tb_text_black));
                getPhoneCode.setText("获取验证码");
            } else {
                getPhoneCode.setText(time + "s");
            }
        }
    };
    private boolean isAgree = false;
    /**
     * Seconds left in the code countdown, where 0 means no countdown is running; the countdown
     * thread writes it and the handler reads it.
     */
    private int time = 0;
    SSLSocketFactory sslSocketFactory = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reuses the find-password layout and turns it into the sign-up screen by setting the
        // title and showing the agreement row; both steps need the bound fields, so they come
        // after ButterKnife.bind.
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        tv_title_text.setText("注册");
        rl_agreement_visibility.setVisibility(View.VISIBLE);
        super.onCreate(savedInstanceState);
    }

    public void agreementonclick() {
        Intent intent = new Intent(this, AgreementActivity.class);
        // Request code 1000 is the one onActivityResult matches.
        startActivityForResult(intent, 1000);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:
                // Result code 1000 clears agreement and 1001 sets it; any other result, including
                // a cancelled screen, leaves isAgree unchanged.
                switch (resultCode) {
                    case 1000:
                        isAgree = false;
                        break;
                    case 1001:
                        isAgree = true;
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    private void muClick() {
        phoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the phone field has text.
                if (StringUtils.Companion.isEmpty(editable.toString())) {
                    cleanIcon.setVisibility(View.GONE);
                } else {
                    cleanIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        cleanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneNum.setText("");
            }
        });
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The phone must be non-empty and pass the format check before a code is
                // requested; either failure shows a toast and stops.
                if (StringUtils.Companion.isEmpty(phoneNum.getText().toString())) {
                    ToastUtils.INSTANCE.showToastBottom("请输入手机号");
                    return;
                } else {
                    if (!StringUtils.Companion.isPhoneNumberValid(phoneNum.getText().toString())) {
                        ToastUtils.INSTANCE.showToastBottom("请输入正确的手机号");
                        return;
                    }
                }
                sendCode();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.Companion.isEmpty(phoneNum.getText().toString())) {
                    ToastUtils.INSTANCE.showToastBottom("请输入手机号");
                    return;
                } else {
                    if (!StringUtils.Companion.isPhoneNumberValid(phoneNum.getText().toString())) {
                        ToastUtils.INSTANCE.showToastBottom("请输入正确的手机号");
                        return;
                    }
                }
                // Submitting also needs a non-empty code, but its format is not checked here; the
                // server decides whether it is valid.
                if (StringUtils.Companion.isEmpty(phoneCode.getText().toString())) {
                    ToastUtils.INSTANCE.showToastBottom("请输入验证码");
                    return;
                }
                getRegisterValidPhone();

            }
        });
    }


    private void getRegisterValidPhone() {
        // Posts {"phone", "code"} as a UTF-8 JSON body.
        RequestBody stringPhone = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Applica.getApi.getRegisterValidPhone(stringPhone).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.getString("message");
                    // Both fields must be present; a missing key throws JSONException and, like a
                    // null body from a failed response, is only logged.
                    String validResult = jsonObject.getJSONObject("data").getString("validResult");
                    // validResult is compared as a string: "true" moves on, "false" shows a toast,
                    // and any other value does nothing.
                    if (validResult.equals("true")) {
                        ToastUtils.INSTANCE.showToastBottom("验证码输入正确");
                        Intent intent = new Intent(RegisterNewActivity.this, RegisterTwoNewActivity.class);
                        intent.putExtra("phoneNum", phoneNum.getText().toString());
                        intent.putExtra("phoneCode", phoneCode.getText().toString());
                        RegisterNewActivity.this.startActivity(intent);
                        // Finishing removes this step from the back stack, so pressing back from
                        // the next step does not return here.
                        finish();
                    } else if (validResult.equals("false")) {
                        ToastUtils.INSTANCE.showToastBottom("请输入正确的验证码");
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
        JSONObject result = null;
        try {
            result = new JSONObject();
            result.put("phone", phoneNum.getText().toString());
            result.put("code", phoneCode.getText().toString());
        } catch (JSONException e) {
            // Wrapped as unchecked so callers need no try block.
            throw new RuntimeException(e);
        }
        return result;
    }


    private void timeReduce() {
        // Disabling the button before the countdown starts keeps a second tap from starting
        // another countdown thread.
        getPhoneCode.setClickable(false);
        time = 60;
        getPhoneCode.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark));
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Example: time starts at 60, and each pass sleeps one second, decrements and
                // posts a message. The handler shows "59s" through "1s", then resets the button
                // when time hits 0, which also ends the loop.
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
        };
        thread.start();
    }

    private void sendCode() {
        // A new Retrofit client is built on every request, with the Gson converter and RxJava2
        // call adapter, and stored in service.
        service = new Retrofit.Builder().baseUrl(Applica.baseUrl).addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(LoginData.class);
        RequestBody stringPhone = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultSend().toString());
        service.sendCode(stringPhone).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    JSONObject jsonObject = new JSONObject(result);
                    String message = jsonObject.getString("message");
                    String status = jsonObject.getString("status");
                    // Status "1" means the code was sent, so the server message is shown and the
                    // countdown starts; status "0" only shows the message and leaves the button
                    // usable.
                    if (status.equals("0")) {
                        ToastUtils.INSTANCE.showToastBottom(message);
                    } else if (status.equals("1")) {
                        ToastUtils.INSTANCE.showToastBottom(message);
                        timeReduce();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure does not start the countdown, so the user can request a code
                // again.
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }


    private JSONObject initResultSend() {
        JSONObject result = null;
        try {
            result = new JSONObject();
            result.put("phone", phoneNum.getText().toString());
            // The type value and the application token are sent along with the phone.
            result.put("type", "1");
            result.put("token", MyApplicationMain.getInstance().getToken());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return result;
    }

    @Override
    public void initData() {
        super.initData();
        // These views are looked up here rather than bound, so muClick must run after these
        // lookups.
        phoneNum = findViewById(R.id.phoneNum);
        cleanIcon = findViewById(R.id.cleanIcon);
        phoneCode = findViewById(R.id.phoneCode);
        getPhoneCode = findViewById(R.id.getPhoneCode);
        next = findViewById(R.id.next);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        muClick();
    }

    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        // Closes this screen when an event's bundle carries the flag "FindPasswordNewActivity";
        // super.onUserEvent runs first.
        if ("FindPasswordNewActivity".equals(eventBundle.getString("flag"))) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops queued countdown messages so none of them updates the button after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }


}
