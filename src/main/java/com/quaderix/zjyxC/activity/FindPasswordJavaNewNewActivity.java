/*
 * Second step of the password reset: takes the phone and SMS code passed as extras by
 * FindPasswordJavaNewActivity, collects a new password twice with show/hide toggles, and posts
 * phone, password and code to the forgot-password endpoint. queren_password and its checkbox are
 * filled by ButterKnife.bind in onCreate through the generated binder, and the other views by
 * findViewById in initData. muClick needs all of them set. A status of 1 opens the login screen,
 * posts an event flagged "FindPasswordNewActivity" and closes this screen.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.tb.design.library.tbEventBusInfo.EventBusInfo;
import com.tb.design.library.tbUtil.StringUtils;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindPasswordJavaNewNewActivity extends MyBaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_new_password);
        // The generated binder looks up queren_password and queren_password_check by id, so it has
        // to run after setContentView has inflated this layout.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();
        newPassword = (EditText) findViewById(R.id.newPassword);
        showPassword = (CheckBox) findViewById(R.id.showPassword);
        complete = (Button) findViewById(R.id.complete);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        // A missing extra gives null here, and org.json's put drops a key whose value is null, so
        // that field is then absent from the request body. Listener wiring sits inside the same
        // try, so a failure there is only printed.
        try {
            phoneNum = getIntent().getStringExtra("phoneNum");
            phoneCode = getIntent().getStringExtra("phoneCode");
            muClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private EditText newPassword;
    private CheckBox showPassword;
    private Button complete;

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
                // The show toggle appears only while there is something to show; the confirm field
                // below follows the same rule.
                if (StringUtils.Companion.isEmpty(s.toString())) {
                    showPassword.setVisibility(View.GONE);
                } else {
                    showPassword.setVisibility(View.VISIBLE);
                }
            }
        });
        queren_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.Companion.isEmpty(s.toString())) {
                    queren_password_check.setVisibility(View.GONE);
                } else {
                    queren_password_check.setVisibility(View.VISIBLE);
                }
            }
        });
        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (b) {
                    newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        queren_password_check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    queren_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    queren_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        // Checks run in order and stop at the first failure: new password length, confirm length,
        // then equality. Lengths count the trimmed text, so "12345 " has length 5 and is rejected.
        // Equality compares the raw text, so "123456 " and "123456" pass both length checks but
        // fail as different.
        complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (newPassword.getText().toString() == null) {
                    ToastUtils.INSTANCE.showToastBottom("新密码不能为空");

                } else {
                    if (newPassword.getText().toString().trim().length() < 6) {
                        ToastUtils.INSTANCE.showToastBottom("请输入6位数以上密码");

                    } else {
                        if (queren_password.getText().toString() == null) {
                            ToastUtils.INSTANCE.showToastBottom("确认密码不能为空");

                        } else {
                            if (queren_password.getText().toString().trim().length() < 6) {
                                ToastUtils.INSTANCE.showToastBottom("请输入6位数以上密码");

                            } else {
                                if (!newPassword.getText().toString().equals(queren_password.getText().toString())) {
                                    ToastUtils.INSTANCE.showToastBottom("两次密码输入不一致");

                                } else {
                                    getForgotPassword();
                                }
                            }

                        }
                    }

                }

            }
        });
    }

    /**
     * Shows a progress dialog and posts the body from initResult through the base class's
     * getGetApi(). The server's message is toasted for every parsed reply; only status 1 leads on
     * to the login screen.
     */
    private void getForgotPassword() {
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Call<ResponseBody> data = getGetApi().getForgotPassword(body);
        data.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String responseData = response.body().string();
                    JSONObject json = new JSONObject(responseData);
                    int status = json.getInt("status");
                    String message = json.getString("message");
                    ToastUtils.INSTANCE.showToastBottom(message);
                    if (status == 1) {
                        // Login is started and the event posted before finish, so the earlier
                        // reset screen receives the flag it checks for.
                        Intent intent = new Intent(FindPasswordJavaNewNewActivity.this.mContext, LoginNewActivity.class);
                        startActivity(intent);
                        Bundle bundle = new Bundle();
                        bundle.putString("flag", "FindPasswordNewActivity");
                        EventBus.getDefault().post(new EventBusInfo(bundle));
                        finish();

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Sits outside the try, so the dialog is dismissed even when the reply could not
                // be parsed.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }

    /**
     * Request body for the reset: phone and code come from the intent extras, and the password is
     * the untrimmed text of newPassword.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phoneNum);
            jsonObject.put("password", newPassword.getText().toString());
            jsonObject.put("code", phoneCode);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private String phoneNum;
    private String phoneCode;
    /**
     * Package-private so the generated FindPasswordJavaNewNewActivity$$ViewBinder can assign and
     * clear these fields.
     */
    EditText queren_password;
    CheckBox queren_password_check;

}
