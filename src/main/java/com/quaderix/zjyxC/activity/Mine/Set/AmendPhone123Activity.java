/*
 * Runs a three-step change-phone flow on one screen, reusing a single EditText, labels and a
 * button whose text changes with each step. The field pos tracks the step: 1 checks the login
 * password, 2 takes a new phone number and requests an SMS code, and 3 takes the code and submits
 * everything. The complete button's listener moves forward through the steps, and onUClick on the
 * back image moves back one step or closes the screen. Values typed in earlier steps are kept in
 * pass and phone, so later requests and backward steps can reuse them.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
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

/**
 * Describe：修改手机号
 */

public class AmendPhone123Activity extends MyBaseTitleActivity {
    ImageView back_image;
    TextView tb_toolbar_center_text;
    TextView getPhoneCode;
    EditText newPassword;
    TextView please_text;
    TextView amend_text;
    Button complete;
    CheckBox showPassword;
    /**
     * Current step, from 1 to 3. Both the complete-button listener and onUClick branch on it, and
     * only those handlers, plus the sendCode success response, change it.
     */
    private int pos = 1;
    /**
     * Runs on the thread that created the activity, so the countdown can update getPhoneCode from
     * a background thread. When time reaches 0 it restores the clickable "get code" label;
     * otherwise it shows the remaining seconds, for example "42s".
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
    private Thread thread;
    private int time = 0;
    private boolean timeBoo = false;
    /**
     * Created anew on every sendCode call. It is not shared with getGetApi, which
     * getUpdateCustomerPhone uses instead.
     */
    private LoginData service;
    private String pass;
    private String phone;
    private String phoneCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind needs the layout to be set first, because the binder looks views up by
        // id in the inflated content.
        setContentView(R.layout.amend_phone123_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Installs all three input listeners. It is called from initData once the base class's data
     * setup has run.
     */
    private void muClick() {
        newPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The show-password toggle is only relevant while the field holds a password. In
                // steps 2 and 3 the field holds a phone number or code, so its text changes leave
                // the toggle alone.
                if (pos == 1) {
                    if (StringUtils.Companion.isEmpty(s.toString())) {
                        showPassword.setVisibility(View.GONE);
                    } else {
                        showPassword.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Switching the transformation method only changes how the existing text is drawn.
                // The text itself and the cursor field are not touched.
                if (isChecked) {
                    newPassword.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance()); // 显示密码
                } else {
                    newPassword.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());// 隐藏密码
                }
            }
        });

        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String centent = newPassword.getText().toString();
                if (pos == 1) {
                    // An empty field and a short password are rejected separately. The length
                    // check uses trimmed text, so "  abc12 " counts as 5 characters and is
                    // refused. The value stored in pass, however, is the untrimmed text.
                    if (centent.equals("")) {
                        ToastUtils.INSTANCE.showToastBottom("请输入登录密码");
                        return;
                    } else {
                        if (newPassword.getText().toString().trim().length() < 6) {
                            ToastUtils.INSTANCE.showToastBottom("密码位数少于6位");
                            return;
                        }
                        showPassword.setVisibility(View.GONE);
                        pass = newPassword.getText().toString();
                        // Reconfigures the same field for phone entry. It caps input at 11
                        // characters and switches to a numeric keyboard before clearing the
                        // password from view.
                        newPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        newPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                        newPassword.setText("");
                        please_text.setText("设置新手机号");
                        amend_text.setText("修改手机号码2/3");
                        complete.setText("下一步，验证新手机号");
                        newPassword.setHint("新手机号");
                        // The flow reaches step 2 without any network call, because the password
                        // is only sent later together with the phone number and code.
                        pos = 2;
                    }
                } else if (pos == 2) {
                    if (centent.equals("")) {
                        ToastUtils.INSTANCE.showToastBottom("请设置新手机号");
                        return;
                    } else {
                        // Here pos stays 2. The move to step 3 happens asynchronously in
                        // sendCode's response, and only when the server reports status 1.
                        phone = newPassword.getText().toString();
                        if (!StringUtils.Companion.isPhoneNumberValid(phone)) {
                            ToastUtils.INSTANCE.showToastBottom("请输入正确的手机号");
                            return;
                        }
                        sendCode();
                    }
                } else if (pos == 3) {
                    if (centent.equals("")) {
                        ToastUtils.INSTANCE.showToastBottom("请输入验证码");
                        return;
                    } else {
                        // Submits immediately, using the pass and phone values saved in the
                        // earlier steps.
                        phoneCode = newPassword.getText().toString();
                        getUpdateCustomerPhone();
                    }
                }
            }
        });
    }

    /**
     * Posts the new phone number to the send-code endpoint, with a JSON body built by
     * initResultSend. On a successful response the server's message is shown first, whatever the
     * outcome.
     */
    private void sendCode() {
        service = new Retrofit.Builder()
                .baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LoginData.class);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResultSend().toString());
        Call<ResponseBody> send = service.sendCode(requestBody);
        send.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // If the body is null or is not valid JSON, the exception is caught below and
                    // the screen stays on step 2.
                    String result = response.body().string();
                    ToastUtils.INSTANCE.showToastBottom(new JSONObject(result).getString("message"));
                    // A status of 1 is the only value that advances the flow. Any other status
                    // leaves the user on step 2 with the server's message shown.
                    if (new JSONObject(result).getInt("status") == 1) {
                        newPassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                        newPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                        newPassword.setText("");
                        // The prompt embeds the number the code was sent to. onUClick relies on
                        // phone still holding it if the user goes back.
                        please_text.setText("验证新手机号（" + phone + "）");
                        amend_text.setText("修改手机号码3/3");
                        complete.setText("完成");
                        newPassword.setHint("短信验证码");
                        pos = 3;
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
     * A JSONException from put is rethrown unchecked, so a failure here propagates out of sendCode
     * instead of sending an incomplete body.
     */
    private JSONObject initResultSend() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phone);
            jsonObject.put("type", "3");
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts a 60-second countdown on getPhoneCode. The label is disabled and greyed out, and a
     * background thread decrements time once per second, posting each tick to handler until time
     * reaches 0.
     */
    private void timeReduce() {
        getPhoneCode.setClickable(false);
        time = 60;
        getPhoneCode.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark));
        thread = new Thread() {
            @Override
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
        };
        thread.start();
    }

    /**
     * 返回按钮点击事件，逐步回退到上一步
     */
    public void onUClick(View r) {
        if (r.getId() == R.id.back_image) {
            // Going back from step 3 refills the field with the saved phone, so the user can
            // correct it and request a new code.
            if (pos == 3) {
                showPassword.setVisibility(View.GONE);
                getPhoneCode.setVisibility(View.GONE);
                newPassword.setText(phone);
                newPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                please_text.setText("设置新手机号");
                amend_text.setText("修改手机号码2/3");
                complete.setText("下一步，验证新手机号");
                newPassword.setHint("新手机号");
                pos = 2;
            } else if (pos == 2) {
                // Going back from step 2 restores the saved password text and shows the reveal
                // toggle again.
                newPassword.setText(pass);
                showPassword.setVisibility(View.VISIBLE);
                newPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD);
                please_text.setText("请输入登录密码");
                amend_text.setText("修改手机号码1/3");
                complete.setText("下一步，设置新手机");
                newPassword.setHint("用于验证身份");
                pos = 1;
            } else if (pos == 1) {
                // Only on the first step does back leave the screen.
                finish();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        muClick();
    }

    /**
     * Sends the code, phone, password and token to the update endpoint through the shared API from
     * getGetApi. After showing the server's message it closes the screen, whatever status that
     * message carries.
     */
    private void getUpdateCustomerPhone() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Call<ResponseBody> send = getGetApi().getUpdateCustomerPhone(requestBody);
        send.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();
                    ToastUtils.INSTANCE.showToastBottom(new JSONObject(result).getString("message"));
                    finish();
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
     * Reads phoneCode, phone and pass, so it is only meaningful once all three steps have filled
     * them.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", phoneCode);
            jsonObject.put("phone", phone);
            jsonObject.put("password", pass);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
