/*
 * Lets the user change the courier company and tracking number for a return. The launching intent
 * supplies returnId, express_sn and express, which prefill the two fields. Tapping the company row
 * opens ChoiceLogisticsActivity, and its reply updates the company label. Submit rejects empty
 * fields, then posts the token, returnId and both field texts as JSON; on success it finishes with
 * result 1111. Leaving by the toolbar icon or the back key finishes with result 1001 instead.
 */
package com.quaderix.zjyxC.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.Constants;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.interfacePack.RetrofitCallbackInter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AmendLogisticsActivity extends MyBaseTitleActivity {
    TextView pay_code;
    private String express;
    EditText zhenshi_name;
    LinearLayout wuliu_linear;
    TextView liji_baoming;
    private String express_sn;
    private int returnId;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and the fields bound before super.onCreate, so the view fields
        // are already set when the base class's onCreate runs.
        setContentView(R.layout.activity_amend_logistics);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("修改物流信息", R.color.tb_text_black, R.dimen.x30);

        try {
            Intent intent = getIntent();
            // returnId falls back to -1 when the caller passes no extra, and that value is sent
            // unchanged in the request.
            returnId = intent.getIntExtra("returnId", -1);
            express_sn = intent.getStringExtra("express_sn");
            express = intent.getStringExtra("express");

            // pay_code shows the company name and zhenshi_name holds the tracking number, so these
            // two fields are what initResult reads when the user submits.
            pay_code.setText(express);
            zhenshi_name.setText(express_sn);

            wuliu_linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(AmendLogisticsActivity.this, ChoiceLogisticsActivity.class);
                    // Request code 1111 is the one onActivityResult matches, together with result
                    // code 1110.
                    startActivityForResult(intent, 1111);
                }
            });

            liji_baoming.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only an exactly empty string is rejected, so text made only of spaces passes
                    // both checks.
                    if (pay_code.getText().toString().equals("")) {
                        ToastUtils.INSTANCE.showToastBottom("请选择物流公司");
                        return;
                    }
                    if (zhenshi_name.getText().toString().equals("")) {
                        ToastUtils.INSTANCE.showToastBottom("请填写物流单号");
                        return;
                    }
                    ///接口
                    getComfirmReturn();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void getComfirmReturn() {
        showProgressDialog("");
        // The JSON body is built from the field texts at the moment of the tap, so edits made
        // after opening the screen are included.
        RequestBody result = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), initResult().toString());
        Constants.callBackInit(this, getGetApi().getComfirmReturn(result), new RetrofitCallbackInter() {
            @Override
            public void onResponse(String msg, String data) {
                try {
                    // Result 1111 marks a successful save, unlike the 1001 set on a plain back.
                    setResult(1111);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // finish() does not destroy the activity at once, so the dialog is still dismissed
                // after it.
                dismissProgressDialog();
            }

            @Override
            public void onFailure(String msg, String code) {
                // On failure this callback only hides the dialog and leaves the screen open for
                // another try.
                dismissProgressDialog();
            }
        });
    }

    private JSONObject initResult() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Example body: {"token": <current token>, "returnId": 7, "expressSn": "SF123",
            // "expressSimple": "<company label text>"}. expressSimple takes whatever text pay_code
            // currently shows.
            jsonObject.put("token", MyApplicationMain.getInstance().getToken());
            jsonObject.put("returnId", returnId);
            jsonObject.put("expressSn", zhenshi_name.getText().toString());
            jsonObject.put("expressSimple", pay_code.getText().toString());
            return jsonObject;
        } catch (JSONException e) {
            // The checked JSONException is rethrown as an unchecked exception, so the caller needs
            // no try block.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void clickBackIcon() {
        // The toolbar back icon reports 1001, the same result as the hardware back key.
        setResult(1001);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Only the key-down of the back key is handled; returning true consumes it so super
            // does not also finish. Every other key goes to super.
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                setResult(1001);
                finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1111:
                switch (resultCode) {
                    // Only result 1110 with non-null data is used; any other result leaves the
                    // current company unchanged. express is updated along with the label to keep
                    // the two in step.
                    case 1110:
                        if (data != null) {
                            express = data.getStringExtra("ExpressName");
                            pay_code.setText(express);
                        }
                        break;
                }
                break;
        }
    }
}
