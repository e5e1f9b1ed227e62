/*
 * Thin wrapper over one private SharedPreferences file whose name is the constructor argument,
 * with typed getters and setters. Reads go straight to the preferences. Every write goes through
 * one editor created once and is committed with apply, so it is queued asynchronously rather than
 * written before the method returns.
 */
package com.tb.design.library.tbShareUser

import android.content.Context
import android.content.SharedPreferences

import com.tb.design.library.tbBase.TbApplication

/**
 * When a key is absent, getters return null for strings, -1 for int, long and float, and false for
 * booleans unless a default is passed.
 */
class SPUtils(spName: String) {
    private val sp: SharedPreferences = TbApplication.context.getSharedPreferences(spName, Context.MODE_PRIVATE)
    /**
     * This single editor is reused by every put, remove and clear, and each call applies right
     * after its one change.
     */
    private val editor: SharedPreferences.Editor = sp.edit()

    init {
        editor.apply()
    }

    fun getAll(): Map<String, *> = sp.all

    /**
     * 存储字符串
     */
    fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    /**
     * 读取字符串
     */
    @JvmOverloads
    fun getString(key: String, defaultValue: String? = null): String? = sp.getString(key, defaultValue)


    /**
     * 存储int
     */
    fun putInt(key: String, value: Int) {
        editor.putInt(key, value).apply()
    }

    /**
     * 读取Int
     */
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = -1): Int = sp.getInt(key, defaultValue)


    /**
     * 存储Long
     */
    fun putLong(key: String, value: Long) {
        editor.putLong(key, value).apply()
    }

    /**
     * 读取Long
     */
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = -1L): Long = sp.getLong(key, defaultValue)


    /**
     * 存储Float
     */
    fun putFloat(key: String, value: Float) {
        editor.putFloat(key, value).apply()
    }

    /**
     *  读取Float
     */
    @JvmOverloads
    fun getFloat(key: String, defaultValue: Float = -1f): Float = sp.getFloat(key, defaultValue)

    /**
     * 存储Boolean
     */
    fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value).apply()
    }

    /**
     *  读取boolean
     */
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = sp.getBoolean(key, defaultValue)

    /**
     * 删除键值对
     */
    fun remove(key: String) {
        editor.remove(key).apply()
    }

    /**
     * 检查键值对
     */
    fun contains(key: String): Boolean = sp.contains(key)


    /**
     * 清空所有键值对
     */
    fun clear() {
        // Empties only this named preferences file.
        editor.clear().apply()
    }

}
