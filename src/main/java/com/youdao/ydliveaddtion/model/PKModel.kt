package com.youdao.ydliveaddtion.model

import java.io.Serializable

/**
 * Only pkId is in the primary constructor, so equals, hashCode and copy ignore type and selected.
 * Serializable so a result page keeps it in its arguments.
 */
data class PKModel constructor(var pkId: String? = null) : Serializable {

    var type: Int = 0
    var selected: List<SelectedBean>? = null

    class SelectedBean : Serializable {
        var nickName: String? = null
        var avatar: String? = null
        var userId: String? = null
        var score: Int = 0
        var isWinner: Boolean = false
    }

    companion object {
        /**
         * The three PK result codes 0, 1 and 2.
         */
        const val PK_RES_EQUAL = 0
        const val PK_RES_LEFT_WIN = 1
        const val PK_RES_RIGHT_WIN = 2
    }
}
