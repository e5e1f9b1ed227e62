/*
 * Unwraps a pay reply down to its Param: getData().getParam() reaches the fields, and either step
 * returns null if that level was never set.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * WeChat pay reply: {"status", "message", "data": {"param": {...}}}.
 */
public class OrderWXPayBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private Param param;

        public Param getParam() {
            return param;
        }
    }
}
