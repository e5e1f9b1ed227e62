/*
 * Serializable holder that pairs a record id with a customer course content id and a checked flag.
 * It has plain getters and setters and no logic.
 */
package com.quaderix.zjyxC.entity;

import java.io.Serializable;

public class RemoveAddIdEntity implements Serializable {
    /**
     * Exposed as isCheck()/setCheck(), the bean naming pattern for a boolean property.
     */
    private boolean isCheck;
    private int customerCourseContentId;
    private int id;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getCustomerCourseContentId() {
        return customerCourseContentId;
    }

    public void setCustomerCourseContentId(int customerCourseContentId) {
        this.customerCourseContentId = customerCourseContentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
