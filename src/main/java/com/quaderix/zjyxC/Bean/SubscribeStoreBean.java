/*
 * Pairs a bookable store's read-only id and name with a check flag that starts false and is
 * toggled through setCheck to mark the chosen store.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Store that a course can be booked at.
 */
public class SubscribeStoreBean implements Serializable {
    private int organizationId;
    private String organize_name;
    private boolean check;

    public int getOrganizationId() {
        return organizationId;
    }

    public String getOrganize_name() {
        return organize_name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
