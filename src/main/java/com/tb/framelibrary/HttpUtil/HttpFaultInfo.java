/*
 * Holds a failed request's code and message as strings, set through the two setters.
 */
package com.tb.framelibrary.HttpUtil;

/**
 * 接口返回的错误信息
 */
public class HttpFaultInfo {

    private String code;
    private String msg;

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
