/*
 * Second registration screen: it takes the phone number from the launching intent and collects a
 * password and an invitation code, which can be typed or filled in by a QR scan. It posts these to
 * the register API. When the status is "1" it stores session fields in MyApplicationMain, then
 * fetches the customer info with the new token. After that it marks the user as logged in and
 * moves on to SettingPayPasswordNewActivity with a "bind" extra. onCreate binds the ButterKnife
 * fields, while initData finds the other views and must run before muClick wires the listeners.
 */
package com.quaderix.zjyxC.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.tb.design.library.tbEventBusInfo.EventBusInfo;
import com.tb.design.library.tbUtil.StringUtils;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.LoginEntity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterTwoNewActivity extends MyBaseTitleActivity {
    /**
     * The activity itself, used as the context in the permission callbacks, the scanner intent and
     * the toast.
     */
    private Context mContext = RegisterTwoNewActivity.this;



    private AppCompatImageView cleanIcon;
    private EditText newPassword;
    private EditText phoneCode;
    private EditText edit_invitation_code;
    private CheckBox showPassword;
    private Button next;
    private String phoneNum;
    /*原生扫码的所需变量*/
    private String toCode = null;
    /**
     * Request code for the scanner activity; onActivityResult matches it to copy the scanned text
     * into the invitation code field.
     */
    private int REQUEST_CODE_SCAN = 111;


    private Handler handler = new Handler() {
        public void handleMessage(final Message msg) {


        }
    };




    /**
     * Set only in onActivityResult for request code 1000: false on result 1000, true on result
     * 1001.
     */
    private boolean isAgree = false;
    RelativeLayout rl_agreement_visibility;
    TextView tv_title_text;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and ButterKnife binding come before super.onCreate, so tv_title_text and
        // rl_agreement_visibility are already set when the base onCreate runs.
        setContentView(R.layout.activity_register_password);
        ButterKnife.bind(this);
        tv_title_text.setText("注册");
        rl_agreement_visibility.setVisibility(View.VISIBLE);
        super.onCreate(savedInstanceState);

    }
    /**
     * Shared click target that the ViewBinder attaches to tv_agreement and iv_scanning; any other
     * id falls through and does nothing.
     */
    public void agreementonclick(View view) {
        switch (view.getId()) {
            case R.id.tv_agreement:
                Intent intent = new Intent(this, AgreementActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_scanning:
                System.out.println("点击到了扫描按钮---------");
                ScanCode();
                break;
        }
    }
    /**
     * Asks for camera and read-storage permission. When granted, it opens CaptureActivity for
     * result under REQUEST_CODE_SCAN. When denied, it opens this app's system settings page and
     * shows a long toast.
     */
    public void ScanCode() {
        AndPermission.with(this)
                .permission("android.permission.CAMERA",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> grantedPermissions) {
                        // Storage permission are allowed.
                        Intent intent = new Intent(mContext, CaptureActivity.class);
                        //ZxingConfig是配置类  可以设置是否显示底部布局，闪光灯，相册，
                        // 是否播放提示音  震动
                        //设置扫描框颜色等
                        //也可以不传这个参数
                        //不传的话  默认都为默认不震动  其他都为true
                        ZxingConfig config = new ZxingConfig();
                        config.setPlayBeep(true);
                        config.setShake(true);
                        config.setDecodeBarCode(false);//是否扫描成功后
                        // 解析图片条码
                        config.setReactColor(R.color.white);
                        // 设置扫描框四个角的颜色 默认为白色
                        config.setFullScreenScan(false);//设置是否全屏扫描 默认为true  设为false则只会在扫描框中扫描
                        // The scanner reads its settings from the "zxingConfig" extra.
                        intent.putExtra("zxingConfig", config);
                        startActivityForResult(intent, REQUEST_CODE_SCAN);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Storage permission are not allowed.
                        //若禁止权限，直接跳转到应用设置界面，方便开启权限
                        Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        Toast.makeText(mContext, "没有权限无法扫描呐", Toast.LENGTH_LONG).show();
                    }
                }).start();

    }


    /**
     * Wires the password field, the visibility toggle and the next button; it uses fields assigned
     * in initData, so it must run after them.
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
                // The show-password toggle is visible only while the password field has text.
                if (StringUtils.Companion.isEmpty(s.toString())) {
                    showPassword.setVisibility(View.GONE);
                } else {
                    showPassword.setVisibility(View.VISIBLE);
                }

            }
        });
        showPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //如果选中，显示密码
                    newPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Moves the cursor back to the end of the text after the transformation method
                    // changes; the same is done in the hide branch.
                    newPassword.setSelection(newPassword.getText().toString().length());
                } else {
                    //否则隐藏密码
                    newPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newPassword.setSelection(newPassword.getText().toString().length());
                }
            }
        });

        cleanIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (newPassword.getText().toString()==null){
                    ToastUtils.INSTANCE.showToastBottom("新密码不能为空");
                    return;
                }
                // Length is checked on the trimmed text, so "  abc12  " (5 chars after trimming)
                // is rejected; initResult still sends the untrimmed text.
                if (newPassword.getText().toString().trim().length()<6) {
                    ToastUtils.INSTANCE.showToastBottom("请输入6位数以上密码");
                    return;
                }
                getAppCustomerRegister();
            }
        });


    }


    /**
     * Posts the registration JSON. On status "1" it loads the customer info with the new token,
     * and on status "0" it shows the server message. Any parse or body error dismisses the
     * progress dialog and shows a message. A network failure only dismisses the progress dialog.
     */
    private void getAppCustomerRegister() {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        getGetApi().getAppCustomerRegister(requestBody).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Retrofit gives a null body for a non-2xx reply, so this line then throws and
                    // the catch below shows the failure toast.
                    String result = response.body().string();
                    LoginEntity loginEntity = new Gson().fromJson(result, LoginEntity.class);
                    if (loginEntity != null && loginEntity.getData() != null && "1".equals(loginEntity.getStatus() + "")) {
                        // The application-wide session fields are overwritten from the response
                        // only when the status is "1".
                        MyApplicationMain.getInstance().setIsSetSafeCode(loginEntity.getData().isSetSafeCode());
                        MyApplicationMain.getInstance().setDomain(loginEntity.getData().getImg_domain());
                        MyApplicationMain.getInstance().setIsBdWX(loginEntity.getData().isBdWX());
                        MyApplicationMain.getInstance().setToken(loginEntity.getData().getToken());
                    }


                    // The status is turned into a string so that a numeric 1 and the text "1" both
                    // match; if loginEntity is null this throws into the catch.
                    String status = loginEntity.getStatus() + "";
                    if (status.equals("1")) {
                        // Uses the token from this response; the success toast is shown at once,
                        // before the customer-info request returns.
                        getCustomerInfoShow(loginEntity.getData().getToken());
                        ToastUtils.INSTANCE.showToastBottom("注册成功");
                    } else if (status.equals("0")) {
                        dismissProgressDialog();
                        ToastUtils.INSTANCE.showToastBottom(loginEntity.getMessage());

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dismissProgressDialog();
                    ToastUtils.INSTANCE.showToastBottom("注册失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
            }
        });

    }

    /**
     * Registration payload: phone from the "phoneNum" extra, password and invitation code as
     * typed, and the application's registration id. A JSONException is rethrown unchecked.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phoneNum);
            jsonObject.put("password", newPassword.getText().toString());
            jsonObject.put("invitationCode", edit_invitation_code.getText().toString());
            jsonObject.put("registerId", MyApplicationMain.getInstance().getRegistrationId());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Posts the token through Constants.callBackInit. On a response it parses the customer info,
     * marks the session logged in, clears the saved address, opens the pay-password screen and
     * finishes. dismissProgressDialog runs after the try, even when parsing fails.
     */
    private void getCustomerInfoShow(String token) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initToken(token).toString());
        Constants.callBackInit(this, getGetApi().getCustomerInfoShow(requestBody), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String body) {
                try {
                    CustomerInfoBean customerInfoBean = new Gson().fromJson(body, CustomerInfoBean.class);
                    MyApplicationMain.getInstance().setIsLogin(true);
                    MyApplicationMain.getInstance().setCustomerInfoBean(customerInfoBean);
                    MyApplicationMain.getInstance().setAddressBean(null);
                    // The "bind" extra makes SettingPayPasswordNewActivity show its skip menu item
                    // and continue to real-name authentication once the password is set.
                    startActivity(new Intent(RegisterTwoNewActivity.this, SettingPayPasswordNewActivity.class).putExtra("bind", "bind"));
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String body) {
                dismissProgressDialog();
                ToastUtils.INSTANCE.showToastBottom(msg);
            }
        });
    }

    /**
     * Single-field JSON body carrying the token; a JSONException is rethrown unchecked.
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


    @Override
    public void initData() {
        super.initData();
        // These views are looked up by hand because the ViewBinder binds only the title and
        // agreement row.
        cleanIcon = findViewById(R.id.cleanIcon);
        edit_invitation_code = findViewById(R.id.edit_invitation_code);
        phoneCode = findViewById(R.id.phoneCode);
        newPassword = findViewById(R.id.newPassword);
        showPassword = findViewById(R.id.showPassword);
        next = findViewById(R.id.next);
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        // phoneNum may be null if the extra is absent; initResult then leaves "phone" out of the
        // JSON, since JSONObject.put with a null value removes the key.
        phoneNum = getIntent().getStringExtra("phoneNum");
        getIntent().getStringExtra("phoneCode");
        muClick();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//处理扫描结果（在界面上显示）
        if (requestCode == 1000) {
            if (resultCode == 1000) {
                isAgree = false;
            } else if (resultCode == 1001) {
                isAgree = true;
            }
        }
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                // Each part is written into the invitation field in turn, so only the last one
                // stays: "a###b" leaves "b", and text without "###" is used whole.
                String[] parts = content.split("###");

                int partsLength = parts.length;
                for (int i = 0; i < partsLength; i++) {
                    String part = parts[i];
                    System.out.println(part);
                    edit_invitation_code.setText(part);
                }
                System.out.println("这是一个什么东西呢 -------------- " + content);
                ToastUtils.INSTANCE.showToastBottom("扫码成功");
            }
        }

    }

    @Override
    public void onUserEvent(EventBusInfo eventInfo) {
        // eventBundle is inherited; this screen closes when an event carries the flag
        // "FindPasswordNewActivity".
        super.onUserEvent(eventInfo);
        if ("FindPasswordNewActivity".equals(eventBundle.getString("flag"))) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //传入null则移除所有Handler消息
        handler.removeCallbacksAndMessages(null);
    }
}
