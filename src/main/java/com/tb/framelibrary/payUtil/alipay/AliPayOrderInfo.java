/*
 * Holds the order string for an Alipay payment in its sign property, with a plain getter and
 * setter.
 */
package com.tb.framelibrary.payUtil.alipay;

/**
 * 支付宝订单信息（服务端签好的订单串）
 */
public class AliPayOrderInfo {

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
