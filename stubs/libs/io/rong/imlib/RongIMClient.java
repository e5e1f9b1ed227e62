// Stand-in for RongCloud IM: small working replacement, written from this app's calls; it connects to nothing.
package io.rong.imlib;

import io.rong.imlib.model.Message;

/** There is no IM server here: a message is taken as handed over and goes no further. */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();

    public enum ErrorCode { NOT_CONNECTED }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (callback == null) return;
        callback.onAttached(message);
        callback.onSuccess(message);
    }
}
