/*
 * Builds mutable string maps of extra log parameters from zero up to five arguments and attaches
 * ExtraHome values to maps. Every builder may return null, so callers must check before adding
 * entries.
 */
package com.youdao.commoninterface

interface LogUtilsInterface {

    /**
     * Overloads with the same arity are chosen by the type of the last argument: four arguments
     * ending in an Int pick the position form and ending in a String pick the tag/query form,
     * while five ending in Int or Long pick position or time.
     */
    fun getExtraParam(
            unit: String,
            url: String,
            type: String,
            position: Int
    ): MutableMap<String, String>?

    fun getExtraParam(
            unit: String,
            url: String,
            type: String,
            resourceId: String,
            position: Int
    ): MutableMap<String, String>?

    fun getExtraParam(
            unit: String,
            url: String,
            type: String,
            resourceId: String,
            time: Long
    ): MutableMap<String, String>?

    fun getExtraParam(
            unit: String,
            tag: String,
            type: String,
            query: String
    ): MutableMap<String, String>?

    fun getExtraParam(
            unit: String,
            url: String,
            type: String
    ): MutableMap<String, String>?

    fun getExtraParam(
            unit: String,
            url: String
    ): MutableMap<String, String>?

    fun getExtraParam(
            unit: String
    ): MutableMap<String, String>?

    fun getExtraParam(): MutableMap<String, String>?

    fun setExtraHome(extra: ExtraHome)

    /**
     * This form takes the ExtraHome explicitly, while the single-argument form below receives only
     * the map.
     */
    fun putExtraHome(extraHome: ExtraHome, map: MutableMap<String, String>)

    fun putExtraHome(map: MutableMap<String, String>)
}
