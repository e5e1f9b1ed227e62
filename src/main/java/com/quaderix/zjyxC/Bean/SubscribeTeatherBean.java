/*
 * Pairs a bookable teacher's id, name and image with a check flag. Only check has a setter; it
 * starts false and marks whether this teacher is selected.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Teacher that a course can be booked with.
 */
public class SubscribeTeatherBean implements Serializable {
    private int user_id;
    private String user_name;
    private String image;
    private boolean check;

    public int getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getImage() {
        return image;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
