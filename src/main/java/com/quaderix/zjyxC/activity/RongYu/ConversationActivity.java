/*
 * Opens a chat conversation screen with a toolbar whose title comes from the launching intent's
 * "title" extra. The default group-chat title is used when that extra is missing.
 */
package com.quaderix.zjyxC.activity.RongYu;

import android.os.Bundle;

import com.tb.design.library.tbUtil.SystemBarUtil;
import com.quaderix.zjyxC.R;
import com.quaderix.zjyxC.base.MyBaseTitleActivity;

public class ConversationActivity extends MyBaseTitleActivity {
    private String title = "群聊";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.conversation);
        // If the intent has no extras, getExtras() returns null and the lookup throws. The catch
        // then leaves the default title in place.
        try {
            title = getIntent().getExtras().getString("title", "群聊");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initToolBar(title,
                R.mipmap.return_w,
                R.color.tb_white,
                R.color.tb_text_green,
                R.style.toolbarTitleText,
                SystemBarUtil.INSTANCE.getStatusBarHeight(ConversationActivity.this));
    }
}
