/*
 * Shows the user's invitation code as text and as a QR image, and copies the code to the clipboard
 * on request. initData makes the system bars transparent and pads the toolbar below the status
 * bar. It then reads the code from the customer info held by the application. The copy button,
 * wired by the view binder, calls onUClick.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.tb.design.library.tbUtil.SystemBarUtil;
import com.tb.design.library.tbUtil.ToastUtils;
import com.quaderix.zjyxC.Bean.CustomerInfoBean;
import com.quaderix.zjyxC.MyApplicationMain;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;
import com.quaderix.zjyxC.util.DensityUtils;
import com.yzq.zxinglibrary.encode.CodeCreator;

public class ShareGiftActivity extends MyBaseTitleActivity {

    TextView yaoqing_ma;
    RoundTextView fuzhi_round;
    ImageView share_erweima;
    Toolbar tb_toolbar;
    //邀请码
    private String invitationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_gift);
        ButterKnife.bind(this);
        // The content view and the bindings are set before super.onCreate, so the fields are
        // filled before the base class runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        super.initData();
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, true, false, false);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);

        //初始化toolbar
        initToolBar("", R.mipmap.return_n, R.color.tb_black, R.color.tb_white, R.style.toolbarTitleText, 0);
        setTitleCenter("分享有礼", R.color.whitefff, R.dimen.x30);
        //toolbar 留出状态栏高度
        tb_toolbar.setPadding(0, com.quaderix.zjyxC.Tool.SystemBarUtil.INSTANCE.getStatusBarHeight(this), 0, 0);

        try {
            //自定义的用户数据
            CustomerInfoBean customerInfo = MyApplicationMain.getInstance().getCustomerInfoBean();
            // With no customer info, neither view is filled and a toast appears instead. Any
            // exception thrown while encoding is printed and swallowed.
            if (customerInfo != null) {
                yaoqing_ma.setText(customerInfo.getInvitationCode());
                // The QR bitmap is 400 by 400 pixels, and null is passed as the last argument.
                Bitmap mBitmap = CodeCreator.createQRCode(customerInfo.getInvitationCode(), 400, 400, null);
                share_erweima.setImageBitmap(mBitmap);
            } else {
                Toast.makeText(this, "请输入要生成二维码图片的字符串", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        invitationCode = getIntent().getStringExtra("invitationCode");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.fuzhi_round:
                //复制邀请码到剪切板
                DensityUtils.copyTextToSystem(this, yaoqing_ma.getText().toString());
                ToastUtils.INSTANCE.showToastBottom("已复制到剪切板");
                break;
        }
    }
}
