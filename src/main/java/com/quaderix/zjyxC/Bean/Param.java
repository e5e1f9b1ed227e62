/*
 * Holds the pay parameters of one order as Strings, which Gson fills by field name.
 */
package com.quaderix.zjyxC.Bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WeChat pay parameters of an order.
 */
public class Param implements Serializable {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * Kept as a String, not a number, so it is handed on exactly as received.
     */
    private String timestamp;
    /**
     * package is a Java keyword and cannot name a field, so the annotation maps the JSON key
     * "package" onto pack.
     */
    @SerializedName("package")
    private String pack;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getPack() {
        return pack;
    }

    public String getSign() {
        return sign;
    }
}
