/*
 * A generic response holder: code and message strings plus a payload of type T, exposed only
 * through getters.
 */
package com.tb.framelibrary.HttpUtil;

/**
 * 接口返回的统一格式
 */
public class HttpResultInfo<T> {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
