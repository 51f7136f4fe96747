/*
 * Immutable bundle of four nullable strings passed to LogUtilsInterface's ExtraHome methods.
 */
package com.youdao.commoninterface

data class ExtraHome(
        val userTag: String?,
        val recommend: String?,
        val api_version: String?,
        val userLevel: String?
)
