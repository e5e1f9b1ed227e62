/*
 * Wraps a JSON string in an OkHttp request body typed as UTF-8 JSON.
 */
package com.quaderix.zjyxC.Tool;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * JSON 请求体
 */
public class RequestBodyUtil {

    public static RequestBody createBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
