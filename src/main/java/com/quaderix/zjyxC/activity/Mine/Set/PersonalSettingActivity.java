/*
 * Shows and edits account settings. initData fills five status labels from the cache size, from
 * flags held by the application object and from the customer record. onUClick routes taps on the
 * setting rows to other screens, to confirmation dialogs, or to a WeChat authorization request.
 * WeChat binding takes two steps: wxLogin sends the auth request, and an intent carrying an
 * accessToken extra later arrives through onNewIntent, which getUserBdWx posts to the server with
 * the session token. Leaving by the toolbar icon or the back key finishes with result 1004.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.DataCleanManager;
import com.quaderix.zjyxC.Tool.Utils;
import com.quaderix.zjyxC.activity.AddressActivityNewActivity;
import com.quaderix.zjyxC.activity.Agreement2Activity;
import com.quaderix.zjyxC.activity.AmendPayPasswordNewActivity;
import com.quaderix.zjyxC.activity.LoginNewActivity;
import com.quaderix.zjyxC.activity.PrivacyActivity;
import com.quaderix.zjyxC.activity.SettingPayPasswordNewActivity;
import com.quaderix.zjyxC.activity.UserYJFKActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.MyDialogRemind;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import io.rong.imkit.RongIM;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonalSettingActivity extends MyBaseTitleActivity {
    /**
     * These five labels are filled by the view binder and stay null until bind has run, so every
     * setText below depends on onCreate having bound them.
     */
    TextView personal_phone;
    TextView jiaoyi_mima;
    TextView shifou_renzheng;
    TextView huancun_daxiao;
    TextView id_bindwx;

    private int isRenz=0;
    private CustomerInfoBean customerInfoBean;
    /**
     * Shared by the clear-cache and logout confirmations. Each callback dismisses the dialog
     * through this field after acting on the answer.
     */
    private MyDialogRemind mMyDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the label fields are
        // non-null by the time the base class runs.
        setContentView(R.layout.personal_setting_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("个人设置", R.color.tb_text_black, R.dimen.x30);
        try {
            //获取缓存大小，为0时显示0B
            String cacheSize = DataCleanManager.getTotalCacheSize(this);
            if (cacheSize != null && cacheSize.equals("0.0Byte")) {
                huancun_daxiao.setText("0B");
            } else {
                huancun_daxiao.setText(DataCleanManager.getTotalCacheSize(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The two flags are copied first. If getCustomerInfoBean() returns null, the phone line
        // throws and the remaining labels keep their layout text, because the catch below swallows
        // the error.
        try {
            this.isBindwx = MyApplicationMain.getInstance().getIsBdWX();
            this.aBoolean = MyApplicationMain.getInstance().getIsSetSafeCode();
            personal_phone.setText(Constants.getStarMobile(getCustomerInfoBean().getTelephone() + ""));
            int SubmitAudit = getCustomerInfoBean().getSubmitAudit();
            int Approved = getCustomerInfoBean().getApproved();
            // For example, SubmitAudit 1 with Approved 0 shows pending and Approved 1 shows
            // verified. Any other Approved value, such as -1, shows rejected, and a SubmitAudit
            // other than 1 shows unverified.
            if (SubmitAudit == 1) {//申请认证
                if (Approved == 0) {//待审核
                    shifou_renzheng.setText("待审核");
                } else if (Approved == 1) {//同意
                    shifou_renzheng.setText("已认证");
                } else {//拒绝
                    shifou_renzheng.setText("审核未通过");
                }
            } else {//未认证
                shifou_renzheng.setText("未认证");
            }
            if (isBindwx) {
                id_bindwx.setText("已绑定");
            } else {
                id_bindwx.setText("未绑定");
            }
            if (aBoolean) {
                jiaoyi_mima.setText("已设置");
            } else {
                jiaoyi_mima.setText("未设置");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * A snapshot of the application's WeChat-bound flag taken in initData. The click and bind
     * paths read and write the application value itself, not this field.
     */
    private boolean isBindwx;

    /**
     * A snapshot of whether a transaction password is set. It is used only to choose the label
     * text.
     */
    private boolean aBoolean;


    /**
     * A shared handler for every bound row. It returns at once when Utils.isNotFastClick() reports
     * a too-fast tap. Cases that set intent reach the startActivity at the end. The dialog and
     * WeChat cases leave it null, and an unmatched id starts nothing.
     */
    public void onUClick(View v) {
        if (!Utils.isNotFastClick()) {
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.about_item:  //关于
                intent = new Intent(this, AboutGuotanActivity.class);
                break;
            // When the application already reports a binding, the tap does nothing. Otherwise the
            // auth request is sent and intent stays null.
            case R.id.transaction_detail_linear: //绑定微信
                if (MyApplicationMain.getInstance().getIsBdWX()) {//已绑定
                    return;
                }
                wxLogin();
                break;
            case R.id.amend_phone_item:   //修改手机号码
                intent = new Intent(this, AmendPhoneActivity.class);

                break;
            case R.id.address_item:  //收货地址管理
                intent = new Intent(this, AddressActivityNewActivity.class);
                intent.putExtra("from", "mine");

                break;
            case R.id.set_pass:  //修改用户登录密码
                intent = new Intent(this, AmendPasswordActivity.class);

                break;
            // On OK, the label is reset to "0B" only when clearAllCache reports success. The
            // progress dialog is closed either way, and the confirmation is dismissed for both
            // answers.
            case R.id.qingli_huancun: //清理缓存
                View view = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                mMyDialog = new MyDialogRemind(this, 0, 0, view, R.style.DialogTheme, "确定要清除缓存？", new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean okCancel) {
                        if (okCancel == true) {
                            showProgressDialog("");
                            boolean isSuccess = DataCleanManager.clearAllCache(PersonalSettingActivity.this);
                            if (isSuccess) {
                                huancun_daxiao.setText("0B");
                                dismissProgressDialog();
                            } else {
                                dismissProgressDialog();
                            }
                        }
                        mMyDialog.dismiss();
                    }
                });
                mMyDialog.setCancelable(true);
                mMyDialog.show();
                break;
            // This case starts its screen for result with request code 1111 and then returns, so
            // the generic startActivity at the end never launches a second copy. With no customer
            // record, or with SubmitAudit not 1, it opens RealNameAuthenticationActivity.
            // Otherwise it opens the type screen with "YesNo" for Approved 0, "Yes" for 1, and
            // "No" for -1 or any other value.
            case R.id.shiming_renzheng: //实名认证
                if (getCustomerInfoBean() != null) {
                    if (getCustomerInfoBean().getSubmitAudit() == 1) {//申请认证
                        if (getCustomerInfoBean().getApproved() == -1) {
                            intent = new Intent(this, RealNameAuthenticationTypeActivity.class);
                            intent.putExtra("type", "No");
                            startActivityForResult(intent, 1111);
                        } else {
                            int SubmitAudit = getCustomerInfoBean().getSubmitAudit();
                            int Approved = getCustomerInfoBean().getApproved();
                            if (SubmitAudit == 1) {//申请认证
                                if (Approved == 0) {//待审核
                                    intent = new Intent(this, RealNameAuthenticationTypeActivity.class);
                                    intent.putExtra("type", "YesNo");
                                    startActivityForResult(intent, 1111);
                                } else if (Approved == 1) {//同意
                                    //已认证
                                    intent = new Intent(this, RealNameAuthenticationTypeActivity.class);
                                    intent.putExtra("type", "Yes");
                                    startActivityForResult(intent, 1111);

                                } else {//拒绝
                                    intent = new Intent(this, RealNameAuthenticationTypeActivity.class);
                                    intent.putExtra("type", "No");
                                    startActivityForResult(intent, 1111);
                                }
                            } else {//未认证
                                intent = new Intent(this, RealNameAuthenticationActivity.class);
                                startActivityForResult(intent, 1111);

                            }
                        }
                    } else {//未认证
                        intent = new Intent(this, RealNameAuthenticationActivity.class);
                        startActivityForResult(intent, 1111);

                    }
                } else {
                    intent = new Intent(this, RealNameAuthenticationActivity.class);
                    startActivityForResult(intent, 1111);

                }

                return;
            case R.id.user_ysxy://隐私协议
                intent = new Intent(this, PrivacyActivity.class);
                break;
            case R.id.user_zcxy://用户注册协议
                intent = new Intent(this, Agreement2Activity.class);
                break;
            case R.id.user_yjfk://意见反馈
                intent = new Intent(this, UserYJFKActivity.class);

                break;
            // The target screen is chosen from the application's flag at tap time, not from the
            // aBoolean snapshot. Both screens receive the extra "setting".
            case R.id.set_jiaoyimima: //设置交易密码
                if (MyApplicationMain.getInstance().getIsSetSafeCode()) {//已设置，名称写修改
                    intent = new Intent(this, AmendPayPasswordNewActivity.class);
                    intent.putExtra("setting", "setting");
                } else {
                    intent = new Intent(this, SettingPayPasswordNewActivity.class);
                    intent.putExtra("setting", "setting");
                }

                break;
            // On OK, the login flag, customer record, token and address are cleared before the
            // login screen starts, so it opens with no session. finish() does not stop this
            // method, so the RongIM logout after it still runs. The caller receives result 10010.
            case R.id.liji_baoming://退出登录
                View view1 = getLayoutInflater().inflate(R.layout.my_dialog_remind, null);
                mMyDialog = new MyDialogRemind(this, 0, 0, view1, R.style.DialogTheme, "确定要退出登录？", new CallBackOkCancel() {
                    @Override
                    public void getOkCancel(boolean okCancel) {
                        if (okCancel == true) {
                            MyApplicationMain.getInstance().setIsLogin(false);
                            MyApplicationMain.getInstance().setCustomerInfoBean(null);
                            MyApplicationMain.getInstance().setToken(null);
                            MyApplicationMain.getInstance().setAddressBean(null);
                            Intent intent = new Intent(PersonalSettingActivity.this, LoginNewActivity.class);
                            intent.putExtra("statuscode", 101);
                            intent.putExtra("logout", "退出登录成功");
                            startActivity(intent);
                            setResult(10010);
                            finish();
                            RongIM.getInstance().logout();//退出登录
                        }
                        mMyDialog.dismiss();
                    }
                });
                mMyDialog.setCancelable(true);
                mMyDialog.show();
                break;
        }
        // Null for the dialog and WeChat cases and for any unmatched id.
        if (intent != null) {
            startActivity(intent);
        }
    }


    /**
     * Posts the session token as JSON to the unbind endpoint. On a response it shows the server's
     * message, then clears the shared bound flag and the label before parsing the body. Parse
     * errors are only printed, and the progress dialog is closed on both the response and failure
     * paths.
     */
    private void getRelieveBdWX() {
        showProgressDialog("");
        RequestBody bodyCustomer = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult1().toString());
        Constants.callBackInit(PersonalSettingActivity.this, getGetApi().getRelieveBdWX(bodyCustomer), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String result, String response) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(result);
                    MyApplicationMain.getInstance().setIsBdWX(false);
                    id_bindwx.setText("未绑定");
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isBdWX = jsonObject.getBoolean("isBdWX");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String msg, String idCode) {
                dismissProgressDialog();

            }
        });

    }

    /**
     * Builds the body {"token": <session token>}. With org.json, putting a null value removes the
     * key, so a missing token gives {}. A JSONException is rethrown unchecked.
     */
    private JSONObject initResult1() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private IWXAPI api;

    /**
     * Creates and registers the API client on each call, then sends an authorization request only
     * when WeChat is installed; otherwise it shows a toast. The scope asks for user-info access,
     * and the state string is echoed back so the reply can be matched to this request. This method
     * only sends the request; onNewIntent handles the intent that carries accessToken.
     */
    public void wxLogin() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);

        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        if (api != null && api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            //应用的状态值，用于后续回调时，判断返回对应请求的值
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } else {
            Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * setIntent makes later getIntent calls see this intent. An absent or empty accessToken is
     * ignored, so binding runs only for a non-empty value. Any exception is printed, not rethrown.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        try {
            setIntent(intent);
            if (intent != null) {
                String accessToken = intent.getStringExtra("accessToken");
                if (accessToken != null && !accessToken.equals("")) {
                    getUserBdWx(accessToken);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * The mirror of getRelieveBdWX. On any response it marks the account bound in the shared flag
     * and the label before the body is parsed, so a parse failure is only printed. The progress
     * dialog is closed on both paths.
     */
    private void getUserBdWx(String accessToken) {
        showProgressDialog("");
        RequestBody bodyCustomer = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult(accessToken).toString());
        Constants.callBackInit(PersonalSettingActivity.this, getGetApi().getUserBdWx(bodyCustomer), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String result, String response) {
                try {
                    ToastUtils.INSTANCE.showToastBottom(result);
                    MyApplicationMain.getInstance().setIsBdWX(true);
                    id_bindwx.setText("已绑定");
                    JSONObject jsonObject = new JSONObject(response);
                    boolean isBdWX = jsonObject.getBoolean("isBdWX");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();

            }

            @Override
            public void onFailure(String msg, String idCode) {
                dismissProgressDialog();

            }
        });

    }

    /**
     * The WeChat value goes out under the key "code". For example, accessToken "abc" gives
     * {"code":"abc","token":<session token>}.
     */
    private JSONObject initResult(String accessToken) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("code", accessToken);
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            return jsonObject;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Only result code 11 is acted on, whatever the request code. It reloads the customer record
     * from the application and shows the verification state as pending.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 11) {
            customerInfoBean = MyApplicationMain.getInstance().getCustomerInfoBean();
            shifou_renzheng.setText("待审核");
        }


    }

    /**
     * The toolbar back icon and the back key both return 1004 to the caller.
     */
    @Override
    public void clickBackIcon() {
        setResult(1004);
        this.finish();
    }

    /**
     * A back-key press is consumed after setting result 1004 and finishing. Other keys, and any
     * exception, fall through to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                setResult(1004);
                finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }
}
