/*
 * Decodes a numeric follow relation into two fan flags and a label; the value 3 sets both flags.
 */
package com.youdao.square.business.model

data class RelationStatus(
    val relationStatus: Int
) {
    val isYourFans: Boolean
        get() {
        return relationStatus == 1 || relationStatus == 3
    }

    val isHisFans: Boolean
        get() {
        return relationStatus == 2 || relationStatus == 3
    }

    val followStatusText: String
        get() {
        // Values other than 0, 1 and 2, including 3, get the last label.
        return when (relationStatus) {
            0 -> "关注"
            1 -> "互关"
            2 -> "已关注"
            else -> "已互关"
        }
    }
}
