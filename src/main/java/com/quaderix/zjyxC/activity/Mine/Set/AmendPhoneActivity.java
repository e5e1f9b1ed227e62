/*
 * Shows the user's current phone number from the customer info held by the base activity, or a "no
 * phone bound" notice when there is none. The next button starts AmendPhone123Activity to change
 * an existing number, or BindPhoneNewActivity to bind one. If no customer info is available, the
 * label reads "not bound" but a tap on next does nothing.
 */
package com.quaderix.zjyxC.activity.Mine.Set;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.activity.BindPhoneNewActivity;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

/**
 * Describe：修改手机号
 */

public class AmendPhoneActivity extends MyBaseTitleActivity {
    TextView phone_text;
    Button next;
    ImageView back_image;
    private int time = 0;
    private String[] tabLabs = new String[3];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.amend_phone_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate and hides the bound back image on this screen.
        back_image.setVisibility(View.GONE);
    }

    /**
     * 下一步按钮点击事件：已绑定手机号则去修改，否则去绑定
     */
    public void onUClick(View r){
        if (r.getId() == R.id.next) {
            // Without customer info, neither target screen is opened, even though the label offers
            // binding.
            if(getCustomerInfoBean() == null) return;
            // A non-null telephone decides the route, so even an empty string counts as bound
            // here.
            if (getCustomerInfoBean().getTelephone() != null) {
                startActivity(new Intent(this, AmendPhone123Activity.class));
            } else {
                //去绑定手机号
                startActivity(new Intent(AmendPhoneActivity.this, BindPhoneNewActivity.class));
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Sets up the toolbar with an empty title, the return icon and the text, background and
        // title-style resources. The final 0x0 argument is passed through unchanged.
        initToolBar("", R.mipmap.return_n, R.color.tb_text_black, R.color.tb_white, R.style.toolbarTitleText, 0x0);
        setTitleCenter("", R.color.tb_text_black, R.dimen.x30);
        // Mirrors onUClick's test, so the label and button text agree with where a tap on next
        // leads.
        if (getCustomerInfoBean() != null) {
            if (getCustomerInfoBean().getTelephone() != null) {
                phone_text.setText("当前手机号码为" + getCustomerInfoBean().getTelephone());
            } else {
                phone_text.setText("你当前未绑定手机号码！");
                next.setText("绑定手机");
            }
        } else {
            phone_text.setText("你当前未绑定手机号码！");
            next.setText("绑定手机");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
