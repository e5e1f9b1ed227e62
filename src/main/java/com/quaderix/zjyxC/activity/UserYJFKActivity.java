/*
 * Collects feedback text and a contact number and checks both. It then shows a progress dialog
 * and, after a fixed delay, a success toast before closing.
 */
package com.quaderix.zjyxC.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.util.DensityUtils;
import com.quaderix.zjyxC.view.CountEditText;

public class UserYJFKActivity extends MyBaseTitleActivity {
    TextView liji_baoming;
    CountEditText mine_feedback_content;
    EditText mine_feedback_phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yjfk);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("意见反馈", R.color.tb_text_black, R.dimen.x30);

        // Configures the counting editor with a 200-character limit and a 200 dp minimum height,
        // converted to pixels for this device's density.
        mine_feedback_content.setEtHint("请描述一下您出现的问题吧....")
                .setEtMinHeight(DensityUtils.dp2px(this, 200.0F))
                .setLength(200)
                .setType("Percentage")
                .setLineColor("#FFFFFF")
                .show();

        liji_baoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Content is measured after trim and must be at least 10 characters; "  abc  "
                // trims to 3 and is rejected.
                if (TextUtils.isEmpty(mine_feedback_content.getText().toString().trim()) || mine_feedback_content.getText().toString().trim().length() < 10) {
                    ToastUtils.INSTANCE.showToastBottom("反馈内容必须大于10个字以上");
                    return;
                }
                // The contact must be exactly 11 characters after trimming; inner spaces count, so
                // "12345 678901" is 12 and is rejected.
                if (TextUtils.isEmpty(mine_feedback_phone.getText().toString().trim()) || mine_feedback_phone.getText().toString().trim().length() != 11) {
                    ToastUtils.INSTANCE.showToastBottom("请填写正确的联系方式");
                    return;
                }
                showProgressDialog("反馈内容提交中");
                // The Handler binds to the looper of the thread running the click, the main thread
                // here, so the runnable runs on the UI thread 3000 ms later; finish is called
                // before the dialog is dismissed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.INSTANCE.showToastBottom("反馈成功");
                        finish();
                        dismissProgressDialog();
                    }
                }, 3000);

            }
        });


    }

    @Override
    public void clickBackIcon() {
        // Returns result code 1001 with no intent data before closing.
        setResult(1001);
        finish();
    }
}
