/*
 * Links a phone number and password to an account identified by the "openid" extra of the
 * launching intent. The user first requests an SMS code with sendCode, which starts a 60-second
 * countdown on success. The user then submits phone, code, openid and password through initDDDD. A
 * successful bind returns a token, which is stored and used to fetch customer info, after which
 * the screen opens pay-password setup and closes. The countdown thread and the UI share the
 * volatile time field and talk through a Handler. Both the toolbar back icon and the hardware back
 * key return to LoginNewActivity.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbUtil.SpannableStringUtils;
import com.tb.design.library.tbUtil.StringUtils;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.IntentLogin;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfaceApi.LoginData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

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

public class BindPhoneNewActivity extends MyBaseTitleActivity {


    private EditText phoneNum, phoneCode, password;
    private String[] tabLabs = new String[3];


    private String openid;
    private CheckBox showPassword;
    /**
     * Seconds left in the code countdown, where 0 means idle and the code button is clickable. It
     * is written by the countdown thread and onDestroy and read on the UI thread, hence volatile.
     */
    private volatile int time = 0;
    private TextView getPhoneCode, bindTitle, agreement;
    private Button bind;
    /**
     * Created lazily by sendCode or initDDDD and reused afterwards.
     */
    private LoginData service;
    private boolean isAgree = false;
    //处理实时更新获取验证码的接口
    private Handler handler = new Handler() {
        // Runs on the thread that built the handler, which is the UI thread because the field is
        // initialised with the activity. Each tick shows the remaining seconds, such as "59s". At
        // 0 it restores the clickable black "获取验证码" button.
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
    private RoundLinearLayout infoRe;
    private CustomerInfoBean customerInfoBean;


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        super.onCreate(saveInstanceState);

    }


    private void muClick() {

        // Checked shows the password as plain text, unchecked masks it again.
        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }

            }
        });
        //获取验证码
        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Validation order: empty first, then format, and only a number that passes both
                // reaches the network call.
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

        bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code is checked before the password, so only the first missing field is
                // reported.
                if (StringUtils.Companion.isEmpty(phoneCode.getText().toString())) {
                    ToastUtils.INSTANCE.showToastBottom("请输入验证码");
                } else {
                    if (StringUtils.Companion.isEmpty(password.getText().toString())) {
                        ToastUtils.INSTANCE.showToastBottom("请输入密码");

                    } else {
                        initDDDD();
                    }

                }
            }
        });


        password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The eye toggle is hidden while the password is empty and appears as soon as one
                // character is typed.
                if (StringUtils.Companion.isEmpty(editable.toString())) {
                    showPassword.setVisibility(View.GONE);
                } else {
                    showPassword.setVisibility(View.VISIBLE);
                }

            }
        });
        agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BindPhoneNewActivity.this, AgreementActivity.class);

                // Request code 1000 is the one matched in onActivityResult.
                startActivityForResult(intent, 1000);
            }
        });

    }


    /**
     * 倒计时
     */
    private void timeReduce() {
        // A running countdown is never restarted, so repeated successful sends cannot start a
        // second decrementing thread.
        if (time > 0) {
            return;
        }
        getPhoneCode.setClickable(false);
        // Set before the thread starts so its loop condition is already true, and the button is
        // greyed out for the duration.
        time = 60;
        getPhoneCode.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark));
        new Thread() {
            public void run() {
                // Each pass sleeps one second, decrements and posts a tick. For example, 60
                // becomes 59 and shows "59s", and after 60 passes time is 0, the handler restores
                // the button and the loop ends.
                while (time > 0) {
                    try {
                        Thread.sleep(1000);
                        // onDestroy may zero time while the thread sleeps; this check then stops
                        // the loop without going to -1 or posting to a destroyed screen.
                        if (time <= 0) {
                            break;
                        }
                        time--;
                        handler.sendEmptyMessage(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }.start();
    }

    @Override
    public void initData() {
        super.initData();
        bindTitle = (TextView) findViewById(R.id.bindTitle);
        infoRe = (RoundLinearLayout) findViewById(R.id.infoRe);
        phoneNum = (EditText) findViewById(R.id.phoneNum);
        phoneCode = (EditText) findViewById(R.id.phoneCode);
        getPhoneCode = (TextView) findViewById(R.id.getPhoneCode);
        password = (EditText) findViewById(R.id.password);
        showPassword = findViewById(R.id.showPassword);
        bind = (Button) findViewById(R.id.bind);
        agreement = (TextView) findViewById(R.id.agreement);
        try {
            // If the extra is absent, openid stays null and the "openid" key is left out of the
            // bind request, because JSONObject.put removes a key whose value is null.
            openid = getIntent().getStringExtra("openid");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The status bar height is passed because initStatusBar makes the system bars transparent
        // and the content draws under them.
        initToolBar("", R.drawable.icon_bind_back, R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, SystemBarUtil.INSTANCE.getStatusBarHeight(this));

        // The agreement label is a single span tinted with bule_xieyi; tapping it opens
        // AgreementActivity.
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder("")
                .append("《中吉优品用户使用协议》").setForegroundColor(ContextCompat.getColor(mContext, R.color.bule_xieyi)).create();

        agreement.setText(builder);

        muClick();
    }

    @Override
    public void initStatusBar() {
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        View decorView = getWindow().getDecorView();
        // Lets the layout extend behind the navigation bar.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION

        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroing time makes the countdown thread exit at its next wake-up. Clearing the handler
        // drops ticks already queued, so no view is updated after destruction.
        time = 0;
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * 发送验证码接口
     */
    private void sendCode() {
        // Builds a fresh Retrofit on each send and keeps the service in the field for initDDDD to
        // reuse.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        service = retrofit.create(LoginData.class);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResultSend().toString());
        Call<ResponseBody> call = service.sendCode(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                String json = null;
                try {
                    // A non-2xx response has a null body. The resulting exception is caught and a
                    // toast is shown.
                    json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    // Status 1 starts the countdown, and -1 sends the user to login and closes
                    // this screen. Any other status only shows the server message, which is
                    // toasted in every parsed case.
                    int code = jsonObject.getInt("status");
                    String message = jsonObject.getString("message");
                    ToastUtils.INSTANCE.showToastBottom(message);
                    if (code == 1) {
                        timeReduce();
                    } else if (code==-1){
                        IntentLogin.initIntent(BindPhoneNewActivity.this);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.INSTANCE.showToastBottom("验证码发送失败");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                ToastUtils.INSTANCE.showToastBottom("");

            }
        });


    }


    private void initDDDD() {
        // The dialog stays up across both the bind call and the customer info call. Each failure
        // path dismisses it, and getCustomerInfoShow dismisses it at the end.
        showProgressDialog("");

        // The service is normally created by sendCode; build it here if no code was requested yet
        if (service == null) {
            service = new Retrofit.Builder().baseUrl(Applica.baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(LoginData.class);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initResult().toString());
        Call<ResponseBody> call = service.bindingWx(body);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    String json = response.body().string();
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("status");
                    String message = jsonObject.getString("message");
                    ToastUtils.INSTANCE.showToastBottom(message);
                    // getString returns the text of "data" whether it is a nested object or a
                    // string, and that text is parsed again for the token. The token is saved
                    // app-wide before the customer info request uses it.
                    if (code == 1) {
                        String data = jsonObject.getString("data");
                        String token = new JSONObject(data).getString("token");
                        MyApplicationMain.getInstance().setToken(token);
                        getCustomerInfoShow(token);
                    } else {
                        dismissProgressDialog();
                    }
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();

                ToastUtils.INSTANCE.showToastBottom("");
            }
        });


    }


    /**
     * Unlike the two raw Retrofit calls, this goes through getGetApi and Constants.callBackInit.
     * On success the first string is toasted and the second is parsed as CustomerInfoBean JSON.
     */
    private void getCustomerInfoShow(String token) {

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initToken(token).toString());
        Call<ResponseBody> call = getGetApi().getCustomerInfoShow(body);

        Constants.callBackInit(BindPhoneNewActivity.this, call, new RetrofitCallbackInter() {
            @Override
            public void onResponse(String str, String str2) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(str);
                    Gson gson = new Gson();
                    customerInfoBean = gson.fromJson(str2, CustomerInfoBean.class);
                    // Login state and customer data are set globally before
                    // SettingPayPasswordNewActivity starts with the "bind" extra.
                    MyApplicationMain.getInstance().setIsLogin(true);
                    MyApplicationMain.getInstance().setCustomerInfoBean(customerInfoBean);
                    startActivity(new Intent(BindPhoneNewActivity.this, SettingPayPasswordNewActivity.class).putExtra("bind", "bind"));
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing throws; in that case the dialog closes but this screen
                // stays open.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String str, String str2) {
                dismissProgressDialog();
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }

    /**
     * Each JSON builder wraps the checked JSONException as an unchecked one, so callers need no
     * try block.
     */
    private JSONObject initToken(String token) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", token);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Bind request body, with phone, code and password taken as typed at submit time.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phoneNum.getText().toString());
            jsonObject.put("code", phoneCode.getText().toString());
            jsonObject.put("openid", openid);
            jsonObject.put("password", password.getText().toString());

            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Code request body; "type" is always the string "3", and the current app token is included.
     */
    private JSONObject initResultSend() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phoneNum.getText().toString());
            jsonObject.put("type", "3");
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());

            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 1000 clears isAgree and 1001 sets it; any other result leaves it unchanged.
        if (requestCode == 1000) {
            if (resultCode == 1000) {
                isAgree = false;
            } else if (resultCode == 1001) {
                isAgree = true;
            }
        }

    }

    @Override
    public void clickBackIcon() {
        startActivity(new Intent(this, LoginNewActivity.class));
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only the back key's down event is consumed and redirected to login; every other key
            // goes to the superclass.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
                startActivity(new Intent(this, LoginNewActivity.class));
                finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }


}
