/*
 * Holds a list of system messages under data, each a content string and a date string, read-only
 * through getters.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * System messages reply: {"status", "message", "data": [...]}.
 */
public class MessageListBean implements Serializable {
    /**
     * Null when unset, so check it before taking its size.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String content;
        private String add_date;

        public String getContent() {
            return content;
        }

        public String getAdd_date() {
            return add_date;
        }
    }
}
