// Stand-in for RongCloud IM: small working replacement, written from this app's calls; it connects to nothing.
package io.rong.imkit.model;

import io.rong.imlib.model.Conversation;

/** One row of the conversation list. */
public class UIConversation {
    private final String targetId;
    private String title;

    public UIConversation(Conversation conversation) {
        targetId = conversation.getTargetId();
        title = targetId;
    }

    public String getConversationTargetId() {
        return targetId;
    }

    public String getUIConversationTitle() {
        return title;
    }

    public void setUIConversationTitle(String title) {
        this.title = title;
    }
}
