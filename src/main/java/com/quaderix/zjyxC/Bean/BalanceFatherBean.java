/*
 * Holds one date key, dateFinish, with the list of transaction rows under it. Both the outer type
 * and its ListBean have setters, so client code can build and fill them itself. The nested
 * ListBean is separate from BalanceBean.ListBean: it uses a double amount and has extra text
 * fields.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * Transactions of one day (built on the client from the balance reply).
 */
public class BalanceFatherBean implements Serializable {
    /**
     * The group's key. Rows in list also carry their own dateFinish, and nothing here checks that
     * the two match.
     */
    private String dateFinish;
    /**
     * Null until setList is called. The setter stores the given reference, so later changes to
     * that list show up here.
     */
    private List<ListBean> list;

    public String getDateFinish() {
        return dateFinish;
    }

    public void setDateFinish(String dateFinish) {
        this.dateFinish = dateFinish;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Mutable row. setPaymentType and setDateFinish have no matching getters in this class.
     */
    public static class ListBean implements Serializable {
        /**
         * A double here, unlike the float in BalanceBean.ListBean, so copying between them
         * converts the type.
         */
        private double amount;
        private String adminNote;
        private String transNo;
        private String paymentType;
        private String date;
        private String dateFinish;
        private String orderSn;
        private int processType;

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getAdminNote() {
            return adminNote;
        }

        public void setAdminNote(String adminNote) {
            this.adminNote = adminNote;
        }

        public String getTransNo() {
            return transNo;
        }

        public void setTransNo(String transNo) {
            this.transNo = transNo;
        }

        public void setPaymentType(String paymentType) {
            this.paymentType = paymentType;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setDateFinish(String dateFinish) {
            this.dateFinish = dateFinish;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public int getProcessType() {
            return processType;
        }

        public void setProcessType(int processType) {
            this.processType = processType;
        }
    }
}
