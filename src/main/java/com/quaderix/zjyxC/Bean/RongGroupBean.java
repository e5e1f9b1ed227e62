/*
 * Holds group chats in two lists that share ChatListBean as element type, under status, message
 * and data. Only join has a setter, so code can mark a group as joined or not on the object it
 * holds.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Group chat list reply: {"status", "message", "data": {"chatList", "chatNotList"}}.
 */
public class RongGroupBean implements Serializable {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<ChatListBean> chatList;
        /**
         * Same element type as chatList, so an entry can move from one list to the other without
         * conversion.
         */
        private List<ChatListBean> chatNotList;

        public List<ChatListBean> getChatList() {
            return chatList;
        }

        public List<ChatListBean> getChatNotList() {
            return chatNotList;
        }

        public static class ChatListBean implements Serializable {
            private int groupId;
            private String createName;
            private String chatAvatar;
            /**
             * Defaults to false when absent. setJoin changes only this object, and nothing in this
             * class passes the change on.
             */
            private boolean join;

            public int getGroupId() {
                return groupId;
            }

            public String getCreateName() {
                return createName;
            }

            public String getChatAvatar() {
                return chatAvatar;
            }

            public boolean isJoin() {
                return join;
            }

            public void setJoin(boolean join) {
                this.join = join;
            }
        }
    }
}
