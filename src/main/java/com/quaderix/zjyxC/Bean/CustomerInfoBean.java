/*
 * Holds the customer's profile, account counts and invitation details as read-only data. Every
 * field is private and has only a getter, so outside code cannot change an instance once it is
 * filled. Numbers that were never assigned read 0, and strings and the group read null. The group
 * sits in its own nested Serializable class because Java serialization writes each non-null field
 * object along with the bean.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * The logged-in customer, as parsed from the customer info reply.
 */
public class CustomerInfoBean implements Serializable {
    private int customer_id;
    private String customerName;
    private String telephone;
    private String imgUrl;
    private String dynamicImg;
    /**
     * Null until filled; check it for null before calling getName through it.
     */
    private CustomerGroup customerGroup;
    /**
     * The balance is the one floating-point field here; the counts below are ints that read 0 when
     * never assigned.
     */
    private double userBalance;
    private int points;
    private int totalCoupon;
    private int checktotal;
    private int prescriptions;
    private int customerAssess;
    private int customerHealths;
    private int submitAudit;
    private int approved;
    private String invitationCode;
    private String invitationCodeImg;
    private String invitationUrl;

    public int getCustomer_id() {
        return customer_id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDynamicImg() {
        return dynamicImg;
    }

    public CustomerGroup getCustomerGroup() {
        return customerGroup;
    }

    public double getUserBalance() {
        return userBalance;
    }

    public int getPoints() {
        return points;
    }

    public int getTotalCoupon() {
        return totalCoupon;
    }

    public int getChecktotal() {
        return checktotal;
    }

    public int getPrescriptions() {
        return prescriptions;
    }

    public int getCustomerAssess() {
        return customerAssess;
    }

    public int getCustomerHealths() {
        return customerHealths;
    }

    public int getSubmitAudit() {
        return submitAudit;
    }

    public int getApproved() {
        return approved;
    }

    public String getInvitationCode() {
        return invitationCode;
    }

    public String getInvitationCodeImg() {
        return invitationCodeImg;
    }

    public String getInvitationUrl() {
        return invitationUrl;
    }

    /**
     * Must stay Serializable, because it is a field of the enclosing Serializable bean and a
     * non-null instance is written with it.
     */
    public static class CustomerGroup implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * The profile reply read a second time; same shape as CustomerInfoManageBean.
     */
    public static class customerInfoManageBean {
        /**
         * Shares the DataBean type with CustomerInfoManageBean, so a change to that class also
         * changes what this wrapper holds.
         */
        private CustomerInfoManageBean.DataBean data;

        public CustomerInfoManageBean.DataBean getData() {
            return data;
        }
    }
}
