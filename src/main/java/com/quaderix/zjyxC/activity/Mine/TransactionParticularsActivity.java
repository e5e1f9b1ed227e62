/*
 * Shows a single transaction entry that TransactionDetailActivity passes in the intent extras
 * under the key listBean. initData sets up a transparent toolbar and a centred title, reads the
 * entry and calls initViewData to fill five text views. The amount is shown with a sign, two
 * decimals and a colour chosen by its sign.
 */
package com.quaderix.zjyxC.activity.Mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.Bean.BalanceFatherBean;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

/**
 * * 功能描述：交易详情
 */
public class TransactionParticularsActivity extends MyBaseTitleActivity {

    TextView zong_zichan;
    TextView tijiao_type;
    //交易时间
    TextView jiaoyi_time;
    //流水单号
    TextView liushui_code;
    //订单编号
    TextView order_code;

    private BalanceFatherBean.ListBean listBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.transaction_particulars_activity);
        ButterKnife.bind(TransactionParticularsActivity.this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {

        initToolBar("", R.mipmap.return_n, R.color.tb_transparent, R.color.tb_transparent, R.style.toolbarTitleText, 0);
        setTitleCenter("交易详情", R.color.blackColor, R.dimen.x30);
        try {
            // A missing extra or failed cast is caught and logged, and the views are left
            // unfilled.
            listBean = (BalanceFatherBean.ListBean) getIntent().getExtras().getSerializable("listBean");
            initViewData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initViewData() {
        // Only amounts strictly above zero take the red + branch. 12.5 shows as +12.50, while -3
        // and 0 fall to the black branch and show as -3.00 and -0.00.
        if (listBean.getAmount() > 0) {
            tijiao_type.setTextColor(getResources().getColor(R.color.redF72736));
            // The amount is cast to float before formatting, and String.format uses the default
            // locale, so the decimal separator follows the device.
            tijiao_type.setText("+" + String.format("%.2f", (float) listBean.getAmount()));
        } else {
            tijiao_type.setTextColor(getResources().getColor(R.color.black000));
            tijiao_type.setText("-" + String.format("%.2f", (float) Math.abs(listBean.getAmount())));
        }
        zong_zichan.setText("" + listBean.getAdminNote());
        jiaoyi_time.setText("" + listBean.getDate());
        liushui_code.setText("" + listBean.getTransNo());
        order_code.setText("" + listBean.getOrderSn());
    }

    /**
     * Bound to liji_baoming by the view binder; the switch has no cases, so it does nothing.
     */
    public void onUClick(View view) {
        switch (view.getId()) {
        }
    }

}
