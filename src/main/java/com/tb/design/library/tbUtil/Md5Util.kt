/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the 16-byte digest as 32 lowercase hex
 * characters.
 */
package com.tb.design.library.tbUtil

import java.security.MessageDigest

/**
 *描述   MD5工具
 */
object Md5Util {

    fun md5(content: String): String {
        val digest = MessageDigest.getInstance("MD5").digest(content.toByteArray())
        val builder = StringBuilder()
        for (b in digest) {
            builder.append(String.format("%02x", b))
        }
        return builder.toString()
    }
}
