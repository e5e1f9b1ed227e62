/*
 * Runs the change-password screen. The view named phoneNum holds the old password, phoneCode the
 * new one and ok_new_pass the confirmation. Tapping the toolbar OK button checks that all three
 * are filled and that new equals confirmation, then posts the token with the old and new
 * passwords. On success the screen shows the server message and closes. The forgot-password view
 * opens FindPasswordJavaNewActivity, and an event flagged "FindPasswordNewActivity" closes this
 * screen. The binder fills four views, and initData looks up three more by id before wiring their
 * listeners.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.tb.design.library.tbEventBusInfo.EventBusInfo;
import com.tb.design.library.tbUtil.StringUtils;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.activity.FindPasswordJavaNewActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AmendPasswordActivity extends MyBaseTitleActivity {

    EditText phoneCode;
    EditText ok_new_pass;
    CheckBox showPassword;
    ImageView back_image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.amend_pass_activity);
        ButterKnife.bind(AmendPasswordActivity.this);
        super.onCreate(savedInstanceState);
        // This runs after ButterKnife.bind, so back_image is already set when it is hidden.
        back_image.setVisibility(View.GONE);
    }

    /**
     * Holds the old password: onUClick and initResult both read it as such.
     */
    private EditText phoneNum; //手机号码
    private AppCompatImageView cleanIcon;
    /**
     * timeReduce sets it to 90.
     */
    private int time = 0;
    private TextView getPhoneCode;
    /**
     * It uses views found in initData, so it must be called only after those lookups or it throws
     * a NullPointerException.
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

            }
        });

        // Tapping the clear icon empties the phoneNum field.
        cleanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneNum.setText("");
            }
        });

        getPhoneCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order: an empty field is caught first, then an invalid number.
                // Each failing check shows a toast and stops there.
                if (StringUtils.Companion.isEmpty(phoneNum.getText().toString())) {
                    ToastUtils.INSTANCE.showToastBottom("请输入手机号");
                    return;
                }
                if (!StringUtils.Companion.isPhoneNumberValid(phoneNum.getText().toString())) {
                    ToastUtils.INSTANCE.showToastBottom("请输入正确的手机号");
                    return;
                }
            }
        });
    }

    //获取验证码按钮的状态变化
    private void timeReduce() {
        // Makes the button unclickable and greys its text.
        getPhoneCode.setClickable(false);
        time = 90;
        getPhoneCode.setTextColor(ContextCompat.getColor(mContext, R.color.light_dark));
    }


    @Override
    public void initData() {
        super.initData();
        // These lookups must come before muClick, which attaches listeners to these views.
        phoneNum = this.findViewById(R.id.phoneNum);
        cleanIcon =  this.findViewById(R.id.cleanIcon);
        getPhoneCode = this.findViewById(R.id.getPhoneCode);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText,0);
        muClick();
    }

    private String[] tabLabs = new String[3];
    @Override
    public void onUserEvent(EventBusInfo info) {
        super.onUserEvent(info);

        // eventBundle comes from the base class. Only an event whose "flag" is exactly
        // "FindPasswordNewActivity" closes this screen.
        if ("FindPasswordNewActivity".equals(eventBundle.getString("flag"))) {
            finish();
        }
    }

    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.tb_toolbar_ok://修改
                // The checks run in order and stop at the first failure. Each compares against ""
                // exactly, so input of only spaces passes. For example, new "abc1" with
                // confirmation "abc2" passes the three empty checks, fails the equality check and
                // sends nothing.
                if (phoneNum.getText().toString().equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请输入旧登录密码");
                    return;
                }
                if (phoneCode.getText().toString().equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请输入新登录密码");
                    return;
                }
                if (ok_new_pass.getText().toString().equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请确认登录密码");
                    return;
                }
                if (!phoneCode.getText().toString().equals(ok_new_pass.getText().toString())) {
                    ToastUtils.INSTANCE.showToastBottom("两次密码不一致");
                    return;
                }
                getModifyPassword();
                break;
            case R.id.wangji_pass://忘记
                startActivity(new Intent(AmendPasswordActivity.this, FindPasswordJavaNewActivity.class));
                break;
        }
    }
    /**
     * Shows a progress dialog, then posts the body from initResult. On a response it toasts msg,
     * finishes the activity and closes the dialog. On failure it closes the dialog and toasts
     * errCode rather than errStr.
     */
    private void getModifyPassword() {
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(AmendPasswordActivity.this, getGetApi().getModifyPassword(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String response) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(msg);
                    finish();
                }catch (Exception e){
                    e.printStackTrace();
                }
                // finish() does not stop this method, so the dialog is still dismissed after it.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String errCode, String errStr) {
                dismissProgressDialog();
                ToastUtils.INSTANCE.showToastBottom(errCode);
            }
        });
    }
    /**
     * The confirmation field is not sent; it is only compared against the new password in
     * onUClick.
     */
    private JSONObject initResult() {
        JSONObject params = null;
        try {
            params = new JSONObject();
            params.put("token", MyApplicationMain.getInstance().getToken());
            params.put("oldPassword", phoneNum.getText().toString());
            params.put("newPassword", phoneCode.getText().toString());
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        return params;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    private CustomerInfoBean customerInfoBean;
}
