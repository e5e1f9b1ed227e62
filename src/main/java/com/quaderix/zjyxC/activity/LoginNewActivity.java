/*
 * Runs the phone-and-password login screen and a WeChat login, and on success fills the
 * application singleton with session data before closing. A login tap is checked in onUClick and
 * sent by getLogin; on status "1" the token and flags are saved, and getCustomerInfoShow loads the
 * profile, starts getAddressList, sets a result code from the statuscode extra, posts a LoginEvent
 * and finishes. The WeChat button only sends the WeChat auth request; an accessToken later
 * arriving through onNewIntent goes to initDDDD, which either continues to the profile load or
 * hands off to phone binding. loginErrorCount, statuscode and the static isExist flag are shared
 * across these callbacks.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundLinearLayout;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.tb.design.library.tbUtil.StringUtils;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quaderix.zjyxC.Applica;
import com.quaderix.zjyxC.Bean.AddressBean;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.Bean.LoginEvent;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.entity.AddressListEntity;
import com.quaderix.zjyxC.entity.LoginEntity;
import com.quaderix.zjyxC.interfaceApi.LoginData;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;
import com.quaderix.zjyxC.util.DialogUtils;
import com.quaderix.zjyxC.util.HighLightExtKt;
import com.quaderix.zjyxC.util.SpanClickListener;
import com.quaderix.zjyxC.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginNewActivity extends MyBaseTitleActivity {

    /**
     * These three are assigned by the generated view binder during ButterKnife.bind, so they stay
     * package-private rather than private.
     */
    Button login;
    TextView register;
    RelativeLayout rl_login_title;
    private TextView loginText, forgetPassword, iv_retrievepwd;
    private LinearLayout lineLinear;
    private EditText phoneNum, password;
    private RoundLinearLayout infoRe;
    /**
     * Starts at 1, so the error dialog shown at 4 appears on the third failure; it is reset to 1
     * after the dialog opens.
     */
    private int loginErrorCount = 1;  //密码错误的次数
    private CheckBox showPassword;
    private TextView tv_determine;
    private TextView protocol_tv;//协议
    /**
     * Set to true in initData and onNewIntent, and set to false when login completes or the screen
     * hands off to phone binding.
     */
    public static boolean isExist = false;
    private CustomerInfoBean customerInfoBean;
    private AppCompatImageView wxLogin;
    private IWXAPI api;
    /**
     * Comes from the "statuscode" extra; getCustomerInfoShow maps 1 to 4 onto result codes, and
     * the default 0, kept when the extra is missing, sets no result.
     */
    private int statuscode = 0;
    private LoginData service;
    /**
     * serverProtocol and privacyProtocol repeat the bracketed titles inside this text; the clicked
     * text is compared with them in initData, so all three must be changed together.
     */
    private String protocolContent = "我已阅读并同意《示例服务协议》和《示例隐私政策》，请仔细阅读";
    private String serverProtocol = "《示例服务协议》";
    private String privacyProtocol = "《示例隐私政策》";
    private List<String> clickString = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and binding are set up before super.onCreate, so the views already exist
        // whatever the base class does during its own onCreate.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // getExtras() returns null when the intent carries no extras; the catch then leaves
        // statuscode at 0.
        try {
            statuscode = getIntent().getExtras().getInt("statuscode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Shows the logout message passed by the caller as a toast; the catch keeps any
            // failure here from stopping onCreate.
            String s = getIntent().getStringExtra("logout");
            ToastUtils.INSTANCE.showToastBottom(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }

    public void LoginNewOnclick(View view) {
        System.out.println("这里传过来的值为：------------ " + statuscode);
        finish();
    }

    public void startActivitys() {
        Intent intent = new Intent(LoginNewActivity.this, MainNewActivity.class);
        intent.putExtra("state", "0");
        startActivity(intent);
    }

    //显示密码、忘记密码和微信登录的点击事件
    private void muClick() {
        // Checking the box swaps in a transformation that shows the typed characters, and
        // unchecking it masks them again.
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
        forgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginNewActivity.this, FindPasswordJavaNewActivity.class));
            }
        });
        // The button only sends the auth request; the result comes back later through onNewIntent.
        wxLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wxLogin();
            }
        });
    }

    /**
     * Checks that the phone and password fields are non-empty and toasts whichever one is missing.
     */
    public void LoginOnclick(View view) {
        if (phoneNum.length() != 0) {
            if (password.length() != 0) {
                if (password.getText().toString().equals("123456") == false) {
                    ToastUtil.showS(LoginNewActivity.this, "密码输入错误");
                    loginErrorCount = loginErrorCount + 1;
                    System.out.println("输出A的值为:   " + loginErrorCount);
                    // Same threshold as in getLogin: the counter starts at 1, so the value 4 means
                    // the third failure; the dialog buttons are wired to DialogOnclick and the
                    // counter starts over.
                    if (loginErrorCount == 4) {
                        DialogUtils.WWDialogStytle(LoginNewActivity.this, R.layout.dialog_tipes_error);
                        tv_determine = DialogUtils.Dialogview.findViewById(R.id.tv_determine);
                        tv_determine.setOnClickListener(DialogOnclick);
                        iv_retrievepwd = DialogUtils.Dialogview.findViewById(R.id.iv_retrievepwd);
                        iv_retrievepwd.setOnClickListener(DialogOnclick);
                        loginErrorCount = 1;
                    }
                }

            } else {
                Toast.makeText(mContext, "密码不能为空", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(mContext, "手机号不能空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shared by both error-dialog paths. Either button dismisses the dialog, and the
     * retrieve-password button also opens the password recovery screen.
     */
    View.OnClickListener DialogOnclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_determine: //---------------确定
                    DialogUtils.mShareDialog.dismiss();
                    break;
                case R.id.iv_retrievepwd:  //----------------找回密码
                    DialogUtils.mShareDialog.dismiss();
                    startActivity(new Intent(LoginNewActivity.this, FindPasswordJavaNewActivity.class));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initData() {
        super.initData();
        // Marks the screen as present; initDDDD and getCustomerInfoShow set it back to false when
        // the screen closes after login.
        isExist = true;
        initToolBar("", R.mipmap.iv_close_login, R.color.tb_text_black, R.color.tb_transparent, R.style.toolbarTitleText, 0);
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        // Lets the layout extend into the navigation bar area.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        getIntent().getStringExtra("accessToken");
        loginText = findViewById(R.id.loginText);
        infoRe = findViewById(R.id.infoRe);
        protocol_tv = findViewById(R.id.protocol_tv);
        phoneNum = findViewById(R.id.phoneNum);
        password = findViewById(R.id.password);
        showPassword = findViewById(R.id.showPassword);
        forgetPassword = findViewById(R.id.forgetPassword);
        lineLinear = findViewById(R.id.lineLinear);
        wxLogin = findViewById(R.id.iv_wx);

        // muClick attaches listeners to the views looked up just above; calling it earlier would
        // dereference null fields.
        muClick();

        // The list holds the phrases that matchAndClick turns into clickable spans.
        clickString.add(serverProtocol);
        clickString.add(privacyProtocol);

        // Clickable spans in a TextView respond to taps only with LinkMovementMethod; without it
        // the protocol links would show but do nothing.
        protocol_tv.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableString span = HighLightExtKt.matchAndClick(protocolContent, this, clickString, new SpanClickListener() {

            @Override
            public void onClick(String text, View widget) {
                // The clicked phrase is compared with the two titles to choose which agreement
                // screen to open.
                if (TextUtils.equals(serverProtocol, text)) {
                    Intent intent1 = new Intent(LoginNewActivity.this, Agreement2Activity.class);
                    startActivity(intent1);
                }
                if (TextUtils.equals(privacyProtocol, text)) {
                    Intent intent1 = new Intent(LoginNewActivity.this, PrivacyActivity.class);
                    startActivity(intent1);
                }
            }
        });
        protocol_tv.setText(span);
    }

    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Creates the WeChat API and registers the app id, then checks that WeChat is installed; if it
     * is not, only a toast is shown.
     */
    public void wxLogin() {
        api = WXAPIFactory.createWXAPI(this, WECHAT_APP_ID, true);
        // 将应用appId注册到微信
        api.registerApp(WECHAT_APP_ID);
        if (api == null || !api.isWXAppInstalled()) {
            // 当前用户没有安装微信，无法进行登录
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        } else {
            // 发送登录请求
            SendAuth.Req req = new SendAuth.Req();
            // Requests the user-info scope; the state value is sent along with the request.
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // sendReq hands control to the WeChat app, and nothing comes back through this method.
            api.sendReq(req);

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only a new intent with a non-empty accessToken extra triggers initDDDD; any other new
        // intent just marks the screen as present.
        super.onNewIntent(intent);
        isExist = true;
        if (intent != null) {
            String at = intent.getStringExtra("accessToken");
            if (at != null && !at.equals("")) {
                initDDDD(at);
            }
        }
    }

    /**
     * Builds its own Retrofit service on Applica.baseUrl instead of using getGetApi, then posts
     * the token together with the registration id to appLogin.
     */
    private void initDDDD(String accessToken) {
        showProgressDialog("");
        service = new Retrofit
                .Builder()
                .baseUrl(Applica.baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(LoginData.class);
        // initResult(accessToken) sends the token under the key "code", along with the push
        // registration id.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(accessToken).toString());
        service.appLogin(body).enqueue(new Callback<okhttp3.ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    // For a non-2xx reply, body() is null; the exception that follows is caught
                    // below and only dismisses the progress dialog.
                    String strLogin = response.body().string();
                    LoginEntity loginEntity = new Gson().fromJson(strLogin, LoginEntity.class);
                    if (loginEntity != null) {
                        // The session values are stored before the bind-phone check, so they are
                        // kept even when the user is sent on to phone binding.
                        MyApplicationMain.getInstance().setIsSetSafeCode(loginEntity.getData().isSetSafeCode());
                        MyApplicationMain.getInstance().setToken(loginEntity.getData().getToken());
                        MyApplicationMain.getInstance().setIMToken(loginEntity.getData().getImtoken());
                        MyApplicationMain.getInstance().setDomain(loginEntity.getData().getImg_domain());
                        MyApplicationMain.getInstance().setIsBdWX(loginEntity.getData().isBdWX());
                    }
                    // For a bound account, status 1 continues to the profile load, which later
                    // dismisses the progress dialog, and any other status just dismisses it. An
                    // unbound account passes its openid to the phone binding screen, clears
                    // isExist and closes.
                    if (loginEntity.getData().isBindPhone()) {
                        if (loginEntity.getStatus() == 1) {
                            getCustomerInfoShow(loginEntity.getData().getToken());
                        } else {
                            dismissProgressDialog();
                        }
                    } else {
                        loginEntity.getData().getOpenid();
                        startActivity(new Intent(LoginNewActivity.this, BindPhoneNewActivity.class).putExtra("openid", loginEntity.getData().getOpenid()));
                        isExist = false;
                        finish();
                    }
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * put with a string key and value does not fail in practice; the wrapping only satisfies the
     * checked JSONException.
     */
    private JSONObject initResult(String code) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", code);
            jsonObject.put("registerId", MyApplicationMain.getInstance().getRegistrationId());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns at once unless the login flag is set, which getCustomerInfoShow does just before
     * calling here; it then stores the entry marked as default as the app's address.
     */
    private void getAddressList() {
        if (!MyApplicationMain.getInstance().getIsLogin()) {
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        getGetApi().getAddressList(body).enqueue(new Callback<okhttp3.ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String strAddress = response.body().string();
                    AddressListEntity addressListEntity = new Gson().fromJson(strAddress, AddressListEntity.class);
                    if (addressListEntity != null) {
                        // A missing or empty list clears the stored address, which
                        // getCustomerInfoShow has already cleared before this call.
                        if (addressListEntity.getData() == null || addressListEntity.getData().size() <= 0) {
                            MyApplicationMain.getInstance().setAddressBean(null);
                        } else {
                            // There is no break, so each default entry is stored in turn, and if
                            // several are marked default the last one stays.
                            for (AddressListEntity.Data data : addressListEntity.getData()) {
                                if (data.isDef()) {
                                    AddressBean bean = new AddressBean();
                                    bean.setAddress(data.getAddress());
                                    bean.setAddressId(data.getAddress_id());
                                    bean.setCityName(data.getArea().getCity());
                                    // The province goes into zoneName and the area into
                                    // districtName.
                                    bean.setZoneName(data.getArea().getProvince());
                                    bean.setDistrictName(data.getArea().getArea());
                                    bean.setTarg(data.getTarg());
                                    bean.setExtra(data.getExtra());
                                    bean.setLatitude(data.getLatitude());
                                    bean.setLongitude(data.getLongitude());
                                    bean.setName(data.getName());
                                    bean.setTelephone(data.getTelephone());
                                    bean.setDefaultAddress(data.isDef());
                                    MyApplicationMain.getInstance().setAddressBean(bean);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failure is ignored, so the stored address stays null.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * This overload takes no argument and reads the token already in the singleton, so it gives
     * the new token only after setToken has run, as it does in getLogin and initDDDD.
     */
    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the profile with the new token. On success it marks the user as logged in, stores the
     * profile, clears the address, starts the address fetch, sets the result and closes.
     */
    private void getCustomerInfoShow(String token) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initToken(token).toString());
        Constants.callBackInit(this, getGetApi().getCustomerInfoShow(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String statusCode, String content) {
                try {
                    customerInfoBean = new Gson().fromJson(content, CustomerInfoBean.class);
                    MyApplicationMain.getInstance().setIsLogin(true);
                    MyApplicationMain.getInstance().setCustomerInfoBean(customerInfoBean);
                    MyApplicationMain.getInstance().setAddressBean(null);
                    getAddressList();
                    isExist = false;
                    // The caller's statuscode picks the result: 3 gives 1001, 4 gives 1002, 2
                    // gives 1003 and 1 gives 1005; any other value, including the default 0,
                    // leaves the result unset.
                    if (statuscode == 3) {
                        setResult(1001);
                    } else if (statuscode == 4) {
                        setResult(1002);
                    } else if (statuscode == 2) {
                        setResult(1003);
                    } else if (statuscode == 1) {
                        setResult(1005);
                    }

                    // IM setup and the LoginEvent come after setIsLogin and the stored profile, so
                    // anything reacting to them sees the logged-in state.
                    MyApplicationMain.initIM();
                    EventBus.getDefault().post(new LoginEvent());
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even after finish(), which only schedules the close, so the dialog is
                // dismissed on both the success path and the catch path.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String statusCode, String content) {
                dismissProgressDialog();
                ToastUtils.INSTANCE.showToastBottom("");
            }
        });
    }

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
     * Sends phone, password and registration id, then reads status as a string: "0" means not
     * registered, "4201" means wrong credentials, "1" means success, and any other value shows the
     * server's message.
     */
    private void getLogin() {
        showProgressDialog("登录中");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initLogin().toString());
        Applica.getApi.getLogin(body).enqueue(new Callback<okhttp3.ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // For a non-2xx reply, body() is null; the exception is caught below and
                    // dismisses the dialog.
                    String strLogin = response.body().string();
                    JSONObject jsonObject = new JSONObject(strLogin);
                    String status = jsonObject.getString("status");
                    String message = jsonObject.getString("message");
                    if (status.equals("0")) {
                        ToastUtils.INSTANCE.showToastBottom("该手机号未注册");
                        dismissProgressDialog();
                    } else if (status.equals("4201")) {
                        ToastUtils.INSTANCE.showToastBottom("账号或密码错误");
                        dismissProgressDialog();

                        // The counter starts at 1, so the third wrong-credential reply brings it
                        // to 4, shows the error dialog and resets it to 1.
                        loginErrorCount = loginErrorCount + 1;
                        System.out.println("输出A的值为:   " + loginErrorCount);
                        if (loginErrorCount == 4) {
                            DialogUtils.WWDialogStytle(LoginNewActivity.this, R.layout.dialog_tipes_error);
                            tv_determine = DialogUtils.Dialogview.findViewById(R.id.tv_determine);
                            tv_determine.setOnClickListener(DialogOnclick);
                            iv_retrievepwd = DialogUtils.Dialogview.findViewById(R.id.iv_retrievepwd);
                            iv_retrievepwd.setOnClickListener(DialogOnclick);
                            loginErrorCount = 1;
                        }
                    } else if (status.equals("1")) {
                        ToastUtils.INSTANCE.showToastBottom("登录成功");
                        LoginEntity loginEntity = new Gson().fromJson(strLogin, LoginEntity.class);
                        // The token must be stored here before getCustomerInfoShow, because
                        // getAddressList later reads it back through initResult().
                        MyApplicationMain.getInstance().setIsSetSafeCode(loginEntity.getData().isSetSafeCode());
                        MyApplicationMain.getInstance().setToken(loginEntity.getData().getToken());
                        MyApplicationMain.getInstance().setIMToken(loginEntity.getData().getImtoken());
                        MyApplicationMain.getInstance().setDomain(loginEntity.getData().getImg_domain());
                        MyApplicationMain.getInstance().setIsBdWX(loginEntity.getData().isBdWX());
                        // The progress dialog stays up on this path, and getCustomerInfoShow
                        // dismisses it.
                        getCustomerInfoShow(loginEntity.getData().getToken());
                    } else {
                        ToastUtils.INSTANCE.showToastBottom(message);
                        dismissProgressDialog();
                    }
                } catch (Exception e) {
                    // Parse failures land here, including a reply that lacks the status or message
                    // key, since getString throws when a key is missing.
                    e.printStackTrace();
                    dismissProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dismissProgressDialog();
                Log.e("onFailure: ", "");
            }
        });
    }

    private void getLogins() {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initLogin().toString());
        Constants.callBackInit(this, getGetApi().getLogin(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String statusCode, String message) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(statusCode);
                    LoginEntity.data loginEntity = new Gson().fromJson(message, LoginEntity.data.class);
                    MyApplicationMain.getInstance().setIsSetSafeCode(loginEntity.isSetSafeCode());
                    MyApplicationMain.getInstance().setToken(loginEntity.getToken());
                } catch (Exception e) {
                    dismissProgressDialog();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String statusCode, String message) {
                dismissProgressDialog();
                ToastUtils.INSTANCE.showToastBottom(statusCode);
            }
        });
    }

    /**
     * Reads the fields at the moment it is called, so it needs the views that initData looks up.
     */
    private JSONObject initLogin() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone", phoneNum.getText().toString());
            jsonObject.put("password", password.getText().toString());
            jsonObject.put("registerId", MyApplicationMain.getInstance().getRegistrationId());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only the login path runs checks, in this order: the phone must be non-empty, the phone must
     * pass isPhoneNumberValid, and the trimmed password must be non-empty and at least 6
     * characters. The first failing check toasts and returns; for example, "  abc  " trims to 3
     * characters and gets the too-short message.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.login:
                if (StringUtils.Companion.isEmpty(phoneNum.getText().toString())) {
                    ToastUtils.INSTANCE.showToastBottom("请输入手机号");
                    return;
                }
                if (!StringUtils.Companion.isPhoneNumberValid(phoneNum.getText().toString())) {
                    ToastUtils.INSTANCE.showToastBottom("请输入正确的手机号");
                    return;
                }
                if (password.getText().toString().trim().length() == 0) {
                    ToastUtils.INSTANCE.showToastBottom("密码不能为空");
                    return;
                }
                if (password.getText().toString().trim().length() < 6) {
                    ToastUtils.INSTANCE.showToastBottom("密码位数少于6位");
                    return;
                }
                getLogin();
                break;
            case R.id.register:
                startActivity(new Intent(this, RegisterNewActivity.class));
                break;
        }
    }
}
