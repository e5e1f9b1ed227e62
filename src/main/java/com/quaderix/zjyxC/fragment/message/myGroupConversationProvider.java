/*
 * Renders group conversations in the chat list with a custom title. It finds the group whose id
 * matches the conversation target in the application's cached chat list, sets the title to the
 * creator's name followed by a fixed suffix, and only then lets the parent class draw the row.
 */
package com.quaderix.zjyxC.fragment.message;

import android.view.View;

import com.quaderix.zjyxC.Bean.RongGroupBean;
import com.quaderix.zjyxC.MyApplicationMain;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.GroupConversationProvider;

@ConversationProviderTag(conversationType = "group", portraitPosition = 1)
public class myGroupConversationProvider extends GroupConversationProvider {

    @Override
    public void bindView(View v, int position, UIConversation data) {
        if (null != MyApplicationMain.getInstance().getChatListBeanList()) {
            for (RongGroupBean.DataBean.ChatListBean bean : MyApplicationMain.getInstance().getChatListBeanList()) {
                if (String.valueOf(bean.getGroupId()).equals(data.getConversationTargetId())) {
                    data.setUIConversationTitle(bean.getCreateName() + "群消息");
                    break;
                }
            }
        }
        super.bindView(v, position, data);
    }

}
