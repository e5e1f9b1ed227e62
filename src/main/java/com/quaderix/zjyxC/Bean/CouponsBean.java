/*
 * Coupon record. Most fields are read-only. isReceive and check have setters, so callers can
 * change them locally without a new reply. The amounts are floats, and the four date fields are
 * strings that are never parsed here.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

public class CouponsBean implements Serializable {
    /**
     * couponId is an int while couponHistoryId is a string, so the two ids cannot be compared
     * directly.
     */
    private int couponId;
    private String couponHistoryId;
    private String name;
    private float discount;
    private float minAmount;
    private int scene;
    private String dateStart;
    private String dateEnd;
    private String useStart;
    private String useEnd;
    /**
     * An int state, not a boolean. The values it uses are not defined here.
     */
    private int isReceive;
    /**
     * A local flag with a setter that starts false on each new instance.
     */
    private boolean check;

    public int getCouponId() {
        return couponId;
    }

    public String getCouponHistoryId() {
        return couponHistoryId;
    }

    public String getName() {
        return name;
    }

    public float getDiscount() {
        return discount;
    }

    public float getMinAmount() {
        return minAmount;
    }

    public int getScene() {
        return scene;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getUseStart() {
        return useStart;
    }

    public String getUseEnd() {
        return useEnd;
    }

    public int getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(int isReceive) {
        this.isReceive = isReceive;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
