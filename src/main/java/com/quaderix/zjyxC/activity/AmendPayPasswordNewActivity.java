/*
 * Lets the user change a payment password by entering the old and new codes in two VerifyEditText
 * boxes. One checkbox shows or hides both boxes together. The button rejects an empty entry, then
 * posts the old code, new code and token as JSON; on success it shows the server message, sets the
 * application's safe-code flag and closes. The forgot-password link opens
 * FindPayPasswordNewActivity and closes this screen. Most views are found in initData, and only
 * the link is bound by ButterKnife in onCreate.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.MyEditText.VerifyEditText;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AmendPayPasswordNewActivity extends MyBaseTitleActivity {

    private VerifyEditText payPassword;
    private CheckBox showPassword;
    private Button next;
    private TextView passWordTitle;
    TextView wangji_paypass;
    private boolean isPass = false;
    /**
     * These hold the old and new codes as read on the last button tap; initSafeCode builds the
     * request from them, so they must be set before getModifySafeCode runs.
     */
    private String onePass = "";
    private String twoPass = "";
    private VerifyEditText new_payPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding happens before super.onCreate, so wangji_paypass is set before the base class
        // runs.
        setContentView(R.layout.activity_amend_pay_password);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // A menu click goes to MainNewActivity and finishes this screen, returning false.
        Intent intent = new Intent(this, MainNewActivity.class);
        startActivity(intent);
        finish();
        return false;
    }

    private void muClick() {
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both codes are read fresh on every tap, overwriting the previous values.
                onePass = payPassword.getContent();
                twoPass = new_payPassword.getContent();

                // Only an empty entry is rejected before the request is sent.
                if (onePass.equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请输入旧交易密码");
                    return;
                }
                if (twoPass.equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请输入新交易密码");
                    return;
                }
                getModifySafeCode();
            }
        });

        wangji_paypass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AmendPayPasswordNewActivity.this, FindPayPasswordNewActivity.class);
                startActivity(intent);
                // This screen is finished so that back from the recovery screen does not return
                // here.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The views must be found before initPassword and muClick run, because both attach
        // listeners or set state on them.
        new_payPassword = findViewById(R.id.new_payPassword);
        passWordTitle = findViewById(R.id.password_title);
        payPassword = findViewById(R.id.pay_password);
        showPassword = findViewById(R.id.show_password);
        next = findViewById(R.id.jinxing_bind);
        initToolBar("", R.drawable.icon_bind_back_black, R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, 0);
       initPassword();
        muClick();
    }


    private void initPassword() {
        // Both boxes start hidden, and the listener below always switches them together.
        payPassword.setShowPassWord(false);
        new_payPassword.setShowPassWord(false);
        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    payPassword.setShowPassWord(true);
                    new_payPassword.setShowPassWord(true);
                } else {
                    new_payPassword.setShowPassWord(false);
                    payPassword.setShowPassWord(false);
                }
            }
        });
    }

    private void getModifySafeCode() {
        showProgressDialog("");
        RequestBody result = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initSafeCode().toString());
        Constants.callBackInit(this, getGetApi().getModifySafeCode(result), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String data) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    // After a successful change, the application records that a payment password
                    // is set.
                    MyApplicationMain.getInstance().setIsSetSafeCode(true);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String code) {
                // On failure the server message is shown and the screen stays open.
                dismissProgressDialog();
                ToastUtils.INSTANCE.showToastBottom(msg);
            }
        });
    }

    private JSONObject initSafeCode() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Example body: {"oldSafeCode": "123456", "newSafeCode": "654321", "token": <current
            // token>}.
            jsonObject.put("oldSafeCode", onePass);
            jsonObject.put("newSafeCode", twoPass);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

}
