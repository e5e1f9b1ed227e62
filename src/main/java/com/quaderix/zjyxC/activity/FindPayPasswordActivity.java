/*
 * Sets a new payment password entered in a VerifyEditText whose content starts masked and follows
 * the showPassword checkbox. The next button sends it when it is non-empty. The request carries
 * the entered safeCode, the telephone from the stored customer info and the "code" extra, and goes
 * through Constants.callBackInit. Its onResponse branch toasts the returned text, marks the safe
 * code as set in MyApplicationMain and finishes; onFailure dismisses the dialog and toasts.
 */
package com.quaderix.zjyxC.activity;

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

public class FindPayPasswordActivity extends MyBaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_find_pay_new_password);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returning false reports toolbar menu clicks as unhandled.
        return false;
    }


    private void muClick() {
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; any non-empty content goes straight to the
                // request.
                twoPass = new_payPassword.getContent();
                if (twoPass.equals("")) {
                    ToastUtils.INSTANCE.showToastBottom("请输入交易密码");
                } else {
                    getForgotSafeCode();
                }


            }
        });

    }

    @Override
    public void initData() {
        super.initData();
        new_payPassword = (VerifyEditText) findViewById(R.id.new_payPassword);
        passWordTitle = (TextView) findViewById(R.id.passWordTitle);
        showPassword = (CheckBox) findViewById(R.id.showPassword);
        next = (Button) findViewById(R.id.next);
        initToolBar("", R.drawable.icon_bind_back_black, R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, 0);

        // Null when the starting intent did not supply it, and org.json then leaves "code" out of
        // the body.
        code = getIntent().getStringExtra("code");
        initPassword();
        muClick();
    }

    private VerifyEditText new_payPassword;
    private TextView passWordTitle;
    private CheckBox showPassword;
    private Button next;
    private String twoPass = "";

    private void initPassword() {
        // Starts masked; the listener below changes this only when the checkbox is toggled.
        new_payPassword.setShowPassWord(false);

        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    new_payPassword.setShowPassWord(true);
                } else {
                    new_payPassword.setShowPassWord(false);
                }
            }
        });


    }

    private void getForgotSafeCode() {
        showProgressDialog("");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initSafeCode().toString());
        Constants.callBackInit(this, getGetApi().getForgotSafeCode(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String payStatus, String result) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(payStatus);
                    // The flag is set before finish, so it is already recorded when this screen
                    // closes.
                    MyApplicationMain.getInstance().setIsSetSafeCode(true);
                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }


            @Override
            public void onFailure(String payStatus, String result) {
                dismissProgressDialog();
                ToastUtils.INSTANCE.showToastBottom(payStatus);
            }
        });
    }

    /**
     * safeCode is read from the VerifyEditText again rather than from twoPass, though both come
     * from getContent during the same click.
     */
    private JSONObject initSafeCode() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("safeCode", new_payPassword.getContent());
            jsonObject.put("phone", MyApplicationMain.getInstance().getCustomerInfoBean().getTelephone());
            jsonObject.put("code", code);
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private String code;

}
