/*
 * Holds a customization's state under one data object: a status code, a serial and two money
 * amounts as floats.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Customization state reply: {"status", "message", "data": {...}}.
 */
public class GetCustomizationBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int statusCode;
        private String customizationSn;
        /**
         * paymentMoney and leftMoney are separate values; no difference between them is computed
         * here, and both read 0.0 when unset.
         */
        private float paymentMoney;
        private float leftMoney;

        public int getStatusCode() {
            return statusCode;
        }

        public String getCustomizationSn() {
            return customizationSn;
        }

        public float getPaymentMoney() {
            return paymentMoney;
        }

        public float getLeftMoney() {
            return leftMoney;
        }
    }
}
