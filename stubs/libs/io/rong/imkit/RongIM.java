// Stand-in for RongCloud IM: small working replacement, written from this app's calls; it connects to nothing.
package io.rong.imkit;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** There is no IM service to set up. */
    public static void init(Context context, String appKey) {
    }

    /** Nothing is connected: the callback is never called. */
    public static RongIM connect(String token, Object callback) {
        return INSTANCE;
    }

    /** No conversation is ever listed, so no group info is ever asked for. */
    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
    }

    /** Nothing is connected, so there is nothing to log out of. */
    public void logout() {
    }

    /** There is no chat screen without the IM service; the user is told so. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        Toast.makeText(context, "聊天服务不可用", Toast.LENGTH_SHORT).show();
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }
}
