package com.youdao.tools

import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The app's key-value settings: the default shared preferences of AdaptScreenUtils.application.
 * Writes commit at once, except the *Asyn ones.
 */
object PreferenceUtil {

    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(
            AdaptScreenUtils.application ?: throw IllegalStateException("AdaptScreenUtils.application is not set")
        )

    @JvmStatic
    fun getBoolean(key: String, def: Boolean): Boolean = preferences.getBoolean(key, def)

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).commit()
    }

    @JvmStatic
    fun putBooleanAsyn(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    @JvmStatic
    fun getString(key: String, def: String?): String? = preferences.getString(key, def)

    /**
     * With a non-null default the result is never null.
     */
    @JvmStatic
    @JvmName("getStringOrDefault")
    fun getString(key: String, def: String): String = preferences.getString(key, def) ?: def

    @JvmStatic
    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).commit()
    }

    @JvmStatic
    fun getInt(key: String, def: Int): Int = preferences.getInt(key, def)

    @JvmStatic
    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).commit()
    }

    @JvmStatic
    fun getLong(key: String, def: Long): Long = preferences.getLong(key, def)

    @JvmStatic
    fun putLong(key: String, value: Long) {
        preferences.edit().putLong(key, value).commit()
    }

    @JvmStatic
    fun contains(key: String): Boolean = preferences.contains(key)

    @JvmStatic
    fun remove(key: String) {
        preferences.edit().remove(key).commit()
    }
}
