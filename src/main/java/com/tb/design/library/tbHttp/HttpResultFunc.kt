/*
 * Maps a server envelope to either an HttpFaultInfo carrying its code and message or the JSON text
 * of its data, so callers must check which type they got.
 */
package com.tb.design.library.tbHttp

import com.google.gson.Gson
import com.tb.design.library.tbConfigure.TbConstant
import com.tb.design.library.tbUtil.LogUtils

import io.reactivex.functions.Function

class HttpResultFunc : Function<HttpResultInfo, Any?> {
    override fun apply(httpResult: HttpResultInfo): Any? {
        LogUtils.i("result---->" + Gson().toJson(httpResult))
        // code is read as a number and compared with TbConstant.requestSuccess.
        return if (httpResult.code!!.toInt() != TbConstant.requestSuccess ) {
            val httpFaultInfo = HttpFaultInfo()
            httpFaultInfo.code=httpResult.code
            httpFaultInfo.message=httpResult.message
            httpFaultInfo
        } else {
            LogUtils.i("resultData---->" + Gson().toJson(httpResult.data))
            return Gson().toJson(httpResult.data)
        }
    }
}
