/*
 * Declares a Retrofit call that returns the raw, unparsed response body.
 */
package com.quaderix.zjyxC;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface GnakApi {
    @GET("")
    Call<ResponseBody> getAndroidInfo();

}
