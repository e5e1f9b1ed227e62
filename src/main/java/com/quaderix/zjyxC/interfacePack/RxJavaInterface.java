/*
 * Retrofit service declaring POST endpoints for WeChat Pay and Alipay payment details. Each method
 * sends a caller-built RequestBody and returns a Call of raw ResponseBody, so callers parse the
 * reply themselves. The paths have no leading slash, so Retrofit resolves them against the base
 * URL the service is built with.
 */
package com.quaderix.zjyxC.interfacePack;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RxJavaInterface {

    @POST("customization/getWxPayInfo")
    Call<ResponseBody> getWxPayInfo(@Body RequestBody file);

    @POST("customization/getWxPayOrderInfo")
    Call<ResponseBody> getWxPayOrderInfo(@Body RequestBody file);

    @POST("customization/getOrderAlipayInfo")
    Call<ResponseBody> getOrderAlipayInfo(@Body RequestBody file);

    @POST("customization/getAlipayInfo")
    Call<ResponseBody> getAlipayInfo(@Body RequestBody file);

    @POST("catalog/product/toProductAlipay")
    Call<ResponseBody> toProductAlipay(@Body RequestBody file);

    /**
     * The method name differs from its path: calling checkPay1 posts to toProductWXPay.
     */
    @POST("catalog/product/toProductWXPay")
    Call<ResponseBody> checkPay1(@Body RequestBody file);

}
