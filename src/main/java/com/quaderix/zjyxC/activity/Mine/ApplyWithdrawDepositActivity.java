/*
 * Shows the details of one withdrawal request. The launching intent carries a serialized
 * WithdrawBean under "withdrawBean", and initData copies its amount, method, time and serial code
 * into four TextViews filled in by the generated binder. The toolbar confirm button closes the
 * screen.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.Bean.WithdrawBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.Tool.SystemBarUtil;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

public class ApplyWithdrawDepositActivity extends MyBaseTitleActivity {

    TextView tixian_jine;
    TextView tixian_fangshi;
    TextView tixian_time;
    TextView liushui_code;



    private WithdrawBean withdrawBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and bound before super.onCreate, so the text fields already exist
        // when the base class runs its setup.
        setContentView(R.layout.apply_withdraw_deposit_activity);
        ButterKnife.bind(this);
        initFinish("申请提现",ApplyWithdrawDepositActivity.this);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initData() {
        SystemBarUtil.INSTANCE.setSystemBarMode(this, R.color.tb_transparent, R.color.tb_transparent, false, false, false);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
        Bundle extras = getIntent().getExtras();
        // With no extras at all, the text views keep whatever the layout gives them.
        if (extras!=null){
            withdrawBean = (WithdrawBean) extras.getSerializable("withdrawBean");
            // The amount gets the yuan suffix. For example, a price of 50 is shown as "50元".
            tixian_jine.setText(withdrawBean.getPrice()+"元");
            tixian_fangshi.setText(withdrawBean.getType());
            tixian_time.setText(withdrawBean.getTime());
            // Joining with an empty string turns the serial code into text, whatever type the
            // getter returns.
            liushui_code.setText( ""+withdrawBean.getLiushuiCode());
        }


    }

    /**
     * Only tb_toolbar_ok has a case. Any other id, such as liji_baoming, falls through and does
     * nothing.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.tb_toolbar_ok:
                finish();
                break;
        }
    }

}
