/*
 * Read-only transaction row, nested in a class with no fields. Its amount is a float, while
 * BalanceFatherBean.ListBean uses a double for the same name.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

public class BalanceBean implements Serializable {
    public static class ListBean implements Serializable {
        private float amount;
        private String paymentType;
        private String date;
        private int processType;

        public float getAmount() {
            return amount;
        }

        public String getPaymentType() {
            return paymentType;
        }

        public String getDate() {
            return date;
        }

        public int getProcessType() {
            return processType;
        }
    }
}
