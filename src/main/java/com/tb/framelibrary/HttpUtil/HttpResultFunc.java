/*
 * Maps each wrapped server response to its payload. A success code returns getData(); any other
 * code returns an HttpFaultInfo holding the response's code and message, cast to T, so the
 * downstream subscriber receives it in place of data.
 */
package com.tb.framelibrary.HttpUtil;

import com.google.gson.Gson;
import com.tb.framelibrary.base.Constant;
import com.tb.framelibrary.util.LogUtils;

import io.reactivex.functions.Function;

public class HttpResultFunc<T> implements Function<HttpResultInfo<T>,T> {

    @Override
    public T apply(HttpResultInfo<T> httpResultInfo) throws Exception {
        LogUtils.i("result---->"+new Gson().toJson(httpResultInfo));
        if (Integer.valueOf(httpResultInfo.getCode()) != Constant.requestSuccess){
                HttpFaultInfo faultInfo =new HttpFaultInfo();
                faultInfo.setMsg(httpResultInfo.getMsg());
                faultInfo.setCode(httpResultInfo.getCode());
                return (T)faultInfo;
        }
        return httpResultInfo.getData();
    }
}
