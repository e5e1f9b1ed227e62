/*
 * Shows the outcome of a real-name audit according to the "type" extra. After the base onCreate,
 * initData pads the root below the status bar and sets the toolbar title. For "Yes" it marks the
 * text as passed and shows AuditTypeDialog, whose callback closes the screen. For "No" it marks
 * the text as failed and shows AuditTypeNoDialog, whose callback opens
 * RealNameAuthenticationActivity and then closes this screen.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.Tool.TextUtilNull;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.diaglog.AuditTypeDialog;
import com.quaderix.zjyxC.diaglog.AuditTypeNoDialog;
import com.quaderix.zjyxC.interfacePack.CallBackOkCancel;

/**
 * 实名认证审核结果
 */
public class RealNameAuthenticationTypeActivity extends MyBaseTitleActivity {

    TextView renzheng_type_text;
    ImageView renzheng_type_image;
    RelativeLayout rl_root;

    /**
     * Kept as fields so that each dialog's own callback can dismiss it; at most one of the two is
     * created per initData call.
     */
    AuditTypeDialog auditTypeDialog;
    AuditTypeNoDialog auditTypeNoDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.real_name_authentication_type_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        super.initData();
        // The top padding equals the status bar height, which pushes the content down by exactly
        // that amount.
        rl_root.setPadding(0, SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);
        initToolBar("身份认证", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0);

        // type can be null when no extra was passed; hasText is checked first so that equals is
        // never called on null.
        String type = getIntent().getStringExtra("type");
        // The value "YesNo", and any value other than "Yes" or "No", shows no dialog and leaves
        // the status text as the layout gives it (pending).
        if (TextUtilNull.hasText(type) && !type.equals("YesNo")) {
            if (type.equals("Yes")) {
                //实名认证
                renzheng_type_text.setText("实名认证已通过");
                auditTypeDialog = new AuditTypeDialog(this, R.style.DialogTheme,
                        new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean isOk) {
                                // isOk is ignored, so either button dismisses the dialog and
                                // finishes the screen.
                                auditTypeDialog.dismiss();
                                finish();
                            }
                        });
                auditTypeDialog.setCancelable(true);
                auditTypeDialog.show();
            } else if (type.equals("No")) {
                renzheng_type_text.setText("实名认证未通过");
                auditTypeNoDialog = new AuditTypeNoDialog(this, R.style.DialogTheme,
                        new CallBackOkCancel() {
                            @Override
                            public void getOkCancel(boolean isOk) {
                                // isOk is ignored here too: either button leads back to the entry
                                // screen.
                                auditTypeNoDialog.dismiss();
                                // The entry screen is opened without the "bind" extra, so it shows
                                // no skip menu item.
                                Intent realNameAuthentication = new Intent(RealNameAuthenticationTypeActivity.this, RealNameAuthenticationActivity.class);
                                startActivityForResult(realNameAuthentication, 1111);
                                finish();
                            }
                        });
                auditTypeNoDialog.setCancelable(true);
                auditTypeNoDialog.show();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
