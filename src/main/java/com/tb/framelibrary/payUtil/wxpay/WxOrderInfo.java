/*
 * Bean for WeChat Pay order fields, filled and read through plain getters and setters.
 */
package com.tb.framelibrary.payUtil.wxpay;

/**
 * 微信支付订单信息
 */
public class WxOrderInfo {

    private String appid;
    private String noncestr;
    /**
     * package is a reserved word in Java, so the field cannot take that name.
     */
    private String packageX;
    private String partnerid;
    private String prepayid;
    /**
     * An int holds at most 2147483647, so a time counted in milliseconds would not fit here.
     */
    private int timestamp;
    private String paySign;
    /**
     * Has a setter but no getter, so it can be filled but not read back through this class.
     */
    private String mch_id;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }

    public void setMch_id(String mch_id) {
        this.mch_id = mch_id;
    }
}
