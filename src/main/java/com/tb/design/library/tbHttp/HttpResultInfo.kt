/*
 * Mutable code, message and an untyped data payload, each null until assigned.
 */
package com.tb.design.library.tbHttp

/**
 * 接口返回的统一格式
 */
class HttpResultInfo {
    var code: String? = null
    var message: String? = null
    var data: Any? = null
}
