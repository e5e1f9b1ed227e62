/*
 * Retrofit service for the WeChat login flow: three POSTs, each taking a caller-built body and
 * returning the raw response, for code login, sending a verification code and binding.
 */
package com.quaderix.zjyxC.interfaceApi;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginData {
    //微信小程序登陆code获取
    @POST("customer/appWxLogin")
    Call<ResponseBody> appLogin(@Body RequestBody requestBody);
    //发送验证码
    @POST("customer/sendCode")
    Call<ResponseBody> sendCode(@Body RequestBody requestBody);
    //登陆用户信息保存
    @POST("customer/bindingWx")
    Call<ResponseBody> bindingWx(@Body RequestBody requestBody);
}
