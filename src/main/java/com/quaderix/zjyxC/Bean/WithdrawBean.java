/*
 * Holds a completed withdrawal request for display. Amount, type, time and liushuiCode are all
 * Strings, so they are shown exactly as given, with no number or date formatting. Unlike most
 * beans here it has setters, so code can fill it field by field.
 */
package com.quaderix.zjyxC.Bean;

import java.io.Serializable;

/**
 * Withdrawal request shown after it is made.
 */
public class WithdrawBean implements Serializable {
    private String price;
    private String type;
    private String time;
    private String liushuiCode;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLiushuiCode() {
        return liushuiCode;
    }

    public void setLiushuiCode(String liushuiCode) {
        this.liushuiCode = liushuiCode;
    }
}
