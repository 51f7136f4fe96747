package com.youdao.keuirepos.util

/**
 * The extra fields that log events of the app carry besides their own.
 */
class KELogUtils private constructor() {

    private val extraParam = HashMap<String, String>()

    /** A copy of the extra fields. */
    fun getExtraParam(): HashMap<String, String> = HashMap(extraParam)

    /** Adds the extra fields to an event's map. */
    fun putExtraHome(map: MutableMap<String, String>) {
        map.putAll(extraParam)
    }

    companion object {
        private val instance = KELogUtils()

        @JvmStatic
        fun getInstance(): KELogUtils = instance
    }
}
