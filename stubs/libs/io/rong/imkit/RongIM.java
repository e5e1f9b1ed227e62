// Stand-in for RongCloud IM: small working replacement, written from this app's calls; it connects to nothing.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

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

    /** Opens the app's conversation screen (declared for rong://<package>/conversation/<type>). */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon().appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        context.startActivity(bundle == null ? intent : intent.putExtras(bundle));
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }
}
