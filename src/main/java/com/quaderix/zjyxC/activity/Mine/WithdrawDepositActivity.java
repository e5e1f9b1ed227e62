/*
 * Runs the withdrawal screen. It shows the available balance, lets the user choose a payout
 * account type in a dialog, checks the form, and asks for the safe code before sending a JSON
 * withdrawal request. Choices from the type dialog land in the shared fields payType and posi.
 * payType then drives the empty-account toast, the request's accountType and the result label. A
 * successful reply is turned into a WithdrawBean and handed to ApplyWithdrawDepositActivity, and
 * this screen finishes. If no safe code is set yet, the user is sent to
 * SettingPayPasswordNewActivity instead.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.WithdrawBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.activity.SettingPayPasswordNewActivity;
import com.quaderix.zjyxC.area.WithdrawDialog;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.KeyboardDialog;
import com.quaderix.zjyxC.diaglog.MyDialogPass;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawDepositActivity extends MyBaseTitleActivity {
    /**
     * The view fields are package-visible because the ViewBinder assigns them directly. They are
     * null after unbind.
     */
    LinearLayout zhifu_chicoe;


    ImageView pay_image;
    TextView pay_text;
    TextView pay_name;
    EditText pay_code;


    TextView yue_num;
    TextView all_tixian;
    EditText tixian_mon;
    EditText zhenshi_name;
    EditText phone_text;


    private WithdrawDialog dialog;
    private KeyboardDialog keyboardDialog;
    private MyDialogPass dialogPass;
    /**
     * Holds the position last reported by WithdrawDialog and is passed into each new dialog.
     */
    private int posi = 1;
/**
 * Only 1 or 4 is ever assigned, by the dialog callback.
 */
private int payType=1;//默认是微信提现
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The layout and bound fields are ready before super.onCreate runs, so anything it
        // triggers can already use the views.
        setContentView(R.layout.withdraw_deposit_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("提现", R.color.tb_text_black, R.dimen.x30);
        if (getCustomerInfoBean() != null) {
            // Formatted to two decimals, so a balance of 12.5 shows as 12.50.
            yue_num.setText("可提现余额：¥" + String.format("%.2f", Double.valueOf(getCustomerInfoBean().getUserBalance())));
        }
        //修改hint文字大小
        SpannableString ss = new SpannableString("请输入提现金额");
        // The true flag makes 14 a dip size. The span covers the whole hint, so only the hint
        // shrinks and typed text keeps the field's own size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tixian_mon.setHint(ss);
    }

    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.zhifu_chicoe://选择支付方式
                // A new dialog is built on each click with the current posi, and its selection
                // comes back through callBack.
                dialog = new WithdrawDialog(this, "", posi);
                dialog.setResultCallBack(callBack);
                dialog.show();
                break;
            case R.id.liji_baoming://立即提交
                String pay_text = pay_code.getText().toString();
                String tixian_mon = this.tixian_mon.getText().toString();
                String phontx = phone_text.getText().toString();
                String name = zhenshi_name.getText().toString();
                // The checks run in order: account, name, phone, amount. Only the first field that
                // fails shows a toast. The request starts only when TextUtilNull.hasText is true
                // for all four.
                if (!TextUtilNull.hasText(pay_text)) {//输入支付宝或者微信账号
                    if (payType == 1) {
                        ToastUtils.INSTANCE.showToastBottom("请输入微信号");
                    }else if (payType == 4) {
                        ToastUtils.INSTANCE.showToastBottom("请输入支付宝账号");
                    }
                } else if (!TextUtilNull.hasText(name)) {//输入姓名
                    ToastUtils.INSTANCE.showToastBottom("请输入真实姓名");
                }else if (!TextUtilNull.hasText(phontx)) {//输入手机号
                    ToastUtils.INSTANCE.showToastBottom("请输入手机号码");
                } else if (!TextUtilNull.hasText(tixian_mon)) {//输入提现金额
                    ToastUtils.INSTANCE.showToastBottom("请输入提现金额");
                } else {
                    //获取安全密码状态
                    if (MyApplicationMain.getInstance().getIsSetSafeCode()) {
                        // The digits entered in the keyboard dialog become the safe code sent by
                        // getRequestFetchMoney.
                        keyboardDialog = new KeyboardDialog(this, 1000, new KeyboardDialog.CallBackClickListener() {
                            @Override
                            public void onItemClick(String str) {
                                //提现 支付密码
                                getRequestFetchMoney(str);
                            }
                        });
                        keyboardDialog.show();
                    } else {
                        //设置密码的对话框
                        dialogPass = new MyDialogPass(this, R.style.DialogTheme, new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean flag) {
                                dialogPass.dismiss();//去设置支付密码
                                startActivity(new Intent(WithdrawDepositActivity.this, SettingPayPasswordNewActivity.class));
                            }
                        });
                        dialogPass.setCancelable(true);
                        dialogPass.show();
                    }
                }
                break;
            case R.id.all_tixian:
                if (getCustomerInfoBean() != null) {
                    // Copies the balance without the two-decimal formatting, so 12.5 goes into the
                    // field as 12.5.
                    this.tixian_mon.setText("" + getCustomerInfoBean().getUserBalance());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Records pos on every result. For "weixin" it sets payType to 1 and for "pay" to 4, then
     * swaps the icon, labels and account hint to match. Any other type string changes only posi.
     */
    WithdrawDialog.OnSelectedResultCallBack callBack = new WithdrawDialog.OnSelectedResultCallBack() {
        @Override
        public void onResult(String type, int pos) {
            posi = pos;
            if (type.equals("weixin")) {
                payType = 1;
                pay_image.setImageResource(R.mipmap.cash_weixin);
                pay_text.setText("微信");
                pay_name.setText("微信号");
                pay_code.setHint("请输入微信号");
            } else if (type.equals("pay")) {
                payType = 4;
                pay_image.setImageResource(R.mipmap.cash_zhifubao);
                pay_text.setText("支付宝");
                pay_name.setText("支付宝账号");
                pay_code.setHint("请输入支付宝账号");
            }
        }
    };

    /*
     * 提现
     */
    private void getRequestFetchMoney(String str) {
        // The progress dialog is dismissed in both onResponse and onFailure.
        showProgressDialog("");
        // The body is the JSON built by initResult1 with the code from the keyboard dialog, sent
        // as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),initResult1(str).toString());
        Constants.callBackInit(this, getGetApi().getRequestFetchMoney(body), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String str, String _str) {
                try {
                    // The server message is shown first. _str must be JSON with "date" and
                    // "transNo"; if it is not, the exception is caught, no result screen opens,
                    // the form stays, and the progress dialog is still dismissed below.
                    ToastUtils.INSTANCE.showToastBottom(str);
                    WithdrawBean withdrawBean = new WithdrawBean();
                    // The amount is read from the field when the reply arrives, not taken from the
                    // sent payload.
                    withdrawBean.setPrice(tixian_mon.getText().toString());
                    withdrawBean.setTime("" + new JSONObject(_str).getString("date"));
                    withdrawBean.setType(payType==1 ? "微信" : payType==4 ? "支付宝" : "");
                    withdrawBean.setLiushuiCode("" + new JSONObject(_str).getString("transNo"));

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("withdrawBean", withdrawBean);
                    //进入 提现申请结果
                    startActivity(new Intent(WithdrawDepositActivity.this, ApplyWithdrawDepositActivity.class).putExtras(bundle));
                    // Finishing removes the form, so going back from the result screen does not
                    // return to it.
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String str, String _str) {
                // Only the progress dialog is closed here, so the entered form data stays for
                // another try.
                dismissProgressDialog();
            }
        });
    }


    /**
     * Every value is put as a string, for example accountType "4" when payType is 4. A
     * JSONException is rethrown unchecked instead of being returned as a partial object.
     */
    private JSONObject initResult1(String str) {
        try {
            JSONObject json = new JSONObject();
            json.put("accountType", payType+"");
            json.put("token", MyApplicationMain.getInstance().getToken());
            json.put("money", tixian_mon.getText().toString());
            json.put("safeCode", str);//支付密码
            json.put("acountNo", pay_code.getText().toString());//账号
            json.put("phone", phone_text.getText().toString());//手机号
            json.put("fullname", zhenshi_name.getText().toString());//姓名
            return json;
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }


    @Override
    protected void onResume() {
        // Only delegates to the superclass; nothing is refreshed when the screen resumes.
        super.onResume();
    }
}
