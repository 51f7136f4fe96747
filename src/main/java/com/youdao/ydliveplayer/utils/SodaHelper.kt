/*
 * Maps video quality codes and server line indexes to fixed display labels, returning an empty
 * string for any other value.
 */
package com.youdao.ydliveplayer.utils

object SodaHelper {
    /**
     * 1：高清；0：原画；2：清晰
     */
    const val ORIGINAL = "0"

    fun videoQualityToStr(videoQuality: String): String =
            when (videoQuality) {
                ORIGINAL -> "原画"
                "1" -> "高清"
                "2" -> "清晰"
                else -> ""
            }

    fun videoServerToStr(i: Int): String {
        return when (i) {
            0 -> "线路一"
            1 -> "线路二"
            2 -> "线路三"
            else -> ""
        }
    }
}
