/*
 * Sets a transaction password in two passes. The first tap on next stores the entered code and
 * clears the field; the second tap compares the new entry with it. Only when both match does it
 * post the code with the session token. On success it sets the application's safe-code flag and,
 * when launched with a non-empty bind extra, goes on to RealNameAuthenticationActivity. A bind
 * value of exactly "bind" also adds a skip menu item that jumps there directly.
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

import androidx.core.content.ContextCompat;

import com.tb.design.library.tbUtil.SpannableStringUtils;
import com.tb.design.library.tbUtil.StringUtils;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.MyEditText.VerifyEditText;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.Mine.Set.RealNameAuthenticationActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPayPasswordNewActivity extends MyBaseTitleActivity {
    private TextView passWordTitle;
    private VerifyEditText payPassword;
    private CheckBox showPassword;
    private Button next;
    private String bind;
    /**
     * isPass turns true once the first entry is accepted and stays true, so later taps always
     * compare against onePass.
     */
    private boolean isPass = false;
    private String onePass = "",twoPass = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, as in the other activities here.
        setContentView(R.layout.activity_setting_pay_password);
        super.onCreate(savedInstanceState);
    }

    /**
     * Any menu item skips to real-name authentication with the "bind" extra and closes this
     * screen; only one item is added in initData.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {//跳过点击事件
        startActivity(new Intent(this, RealNameAuthenticationActivity.class).putExtra("bind", "bind"));
        finish();
        return false;
    }

    private void muClick() {

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty or shorter than 6 characters is rejected, e.g. "1234" shows the toast and
                // keeps the current pass.
                if (StringUtils.Companion.isEmpty(payPassword.getContent()) || payPassword.getContent().length() < 6) {
                    ToastUtils.INSTANCE.showToastBottom("请输入密码");
                    return;
                }
                if (isPass){//二次密码
                    twoPass=payPassword.getContent();
                    // On a mismatch nothing is reset: the field keeps its text and the next tap
                    // compares against the same onePass again.
                    if (onePass.equals(twoPass)){
                        setSafeCode(onePass);
                    }else {
                        ToastUtils.INSTANCE.showToastBottom("两次密码不一致，请重新输入");
                    }
                }else {//第一次
                    onePass=payPassword.getContent();
                    isPass=true;
                    // The field is cleared so the second pass starts empty, and the title and
                    // button text switch to the confirm step.
                    payPassword.cleanContent();
                    passWordTitle.setText("请再次输入交易密码");
                    next.setText("完成");
                }


            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        passWordTitle = findViewById(R.id.passWordTitle);
        payPassword = findViewById(R.id.payPassword);
        showPassword = findViewById(R.id.showPassword);
        next = findViewById(R.id.next);
        initToolBar("", R.drawable.icon_bind_back_black, R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, 0);
        passWordTitle.setText("设置交易密码");
        bind = getIntent().getStringExtra("bind");
        // The skip menu is added only when TextUtilNull.hasText(bind) passes and bind equals
        // "bind".
        if (TextUtilNull.hasText(bind)) {
            if (bind.equals("bind")) {
                ArrayList<CharSequence> arrayList = new ArrayList<>();
                ArrayList<Integer> arrayListOf = new ArrayList<>();
                arrayListOf.add(0);
                // The single skip entry is a "跳过" label scaled by 1.2 in a light dark colour.
                arrayList.add(SpannableStringUtils.getBuilder("跳过").setForegroundColor(ContextCompat.getColor(this, R.color.light_dark)).setProportion(1.2f).create());
                initMenu(arrayList, arrayListOf);
            }
        }
        initPassword();
        muClick();
    }

    private void initPassword() {
        // The code starts hidden; the checkbox listener below toggles the same setting.
        payPassword.setShowPassWord(false);
        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    payPassword.setShowPassWord(true);
                } else {
                    //否则隐藏密码
                    payPassword.setShowPassWord(false);
                }
            }
        });
    }

    /**
     * Posts the code through Constants.callBackInit. On a response it shows the server message,
     * marks the safe code as set and finishes. It first opens real-name authentication when bind
     * has any text, not only "bind". A failure just shows the message and keeps the screen.
     */
    private void setSafeCode(String password) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                initSafeCode(password).toString());
        Constants.callBackInit(this, getGetApi().setSafeCode(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String body) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    MyApplicationMain.getInstance().setIsSetSafeCode(true);
                    if (TextUtilNull.hasText(bind))
                        startActivity(new Intent(SettingPayPasswordNewActivity.this, RealNameAuthenticationActivity.class).putExtra("bind", "bind"));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg, String body) {
                ToastUtils.INSTANCE.showToastBottom(msg);
            }
        });
    }

    private JSONObject initSafeCode(String password) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("safeCode", password);
            // The token is read from MyApplicationMain, where registration stored it before
            // opening this screen.
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


}
