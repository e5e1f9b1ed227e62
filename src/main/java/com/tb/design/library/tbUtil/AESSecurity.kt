/*
 * Provides AES encryption keyed by a text string, plus an MD5 hex helper. getKey makes a random
 * 16-character key string, and encrypt and decrypt use that string's bytes as the AES key. Both
 * use the same ECB/PKCS5 transformation and Base64 flag, so ciphertext decrypts only with the
 * identical key string. Exceptions caught inside the try blocks are printed and turned into an
 * empty string, so callers must check for "" rather than catch.
 */
package com.tb.design.library.tbUtil

import android.text.TextUtils
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec

import kotlin.experimental.and

object AESSecurity {

    var publicKey="www.host.example"
    fun getKey(): String {
        try {
            val kgen = KeyGenerator.getInstance("AES")
            kgen.init(256)
            val skey = kgen.generateKey()
            val raw = skey.encoded
            // A fresh 256-bit key is Base64-encoded and passed to Md5Util.md5, and characters 8
            // through 23 are kept, giving 16 characters; if they are single-byte characters,
            // encrypt receives a 16-byte AES key.
            return Md5Util.md5(Base64.encodeToString(raw, Base64.NO_WRAP)).substring(8, 24)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return ""
    }
    fun encrypt(key: String, data: String): String {
        // Key bytes come from the default charset; Cipher.init rejects lengths other than 16, 24
        // or 32 bytes, and that failure ends in the "" return.
        val rawKey = key.toByteArray()
        val skeySpec = SecretKeySpec(rawKey, "AES")

        try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec)
            // Base64.DEFAULT inserts line breaks into long output, and decrypt decodes with the
            // same flag, so the two stay compatible.
            return Base64.encodeToString(cipher.doFinal(data.toByteArray()), Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    fun decrypt(key: String, data: String): String {
        val rawKey = key.toByteArray()
        val skeySpec = SecretKeySpec(rawKey, "AES")

        try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec)
            return String(
                cipher.doFinal(
                    Base64.decode(
                        data.toByteArray(),
                        Base64.DEFAULT
                    )
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    fun md5(string: String): String {
        if (TextUtils.isEmpty(string)) {
            return ""
        }
        var md5: String? = null
        try {
            val digest = MessageDigest.getInstance("MD5")
            val bytes = digest.digest(string.toByteArray())
            val sb = StringBuilder()
            for (b in bytes) {
                // masked as an int, so negative values give two hex digits in the output
                val i = b.toInt() and 0xFF
                // Pads single-digit values so each byte yields exactly two characters, for example
                // 0x0a gives "0a", making the digest 32 hex characters.
                if (Integer.toHexString(i).length == 1) {
                    sb.append("0").append(Integer.toHexString(i))
                } else {
                    sb.append(Integer.toHexString(i))
                }
            }
            md5 = sb.toString()

        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }

        return md5 ?: ""
    }

}
