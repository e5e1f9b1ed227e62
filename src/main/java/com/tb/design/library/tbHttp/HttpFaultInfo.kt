/*
 * Mutable code and message strings, both null until they are assigned.
 */
package com.tb.design.library.tbHttp

/**
 * 请求失败的信息
 */
class HttpFaultInfo {
    var code: String? = null
    var message: String? = null
}
