/*
 * Derives from a status code and id what a UI entry shows: visibility, a drawable icon, a red dot
 * and a page URL. A status of -1 hides the entry.
 */
package com.youdao.square.chess.model

import com.youdao.square.chess.R
import com.youdao.square.chess.constant.ChessHttpConsts

data class ChessExamModel(
    val status: Int = -1,
    val id: String = "",
) {
    val isVisible: Boolean
        get() {
            return status != -1
        }

    val img: Int
        get() {
            // -1 returns -1, not a drawable id. Any status other than -1, 0 or 1 gets the report
            // icon.
            return when (status) {
                -1 -> -1
                0 -> R.drawable.ic_ability_test
                1 -> R.drawable.ic_ability_test_detail
                else -> R.drawable.ic_ability_test_report
            }
        }

    val hasRedDot: Boolean
        get() {
            return status == 0 || status == 1
        }

    val url: String
        get() {
            // Status -1 also falls through to the report page.
            val pageUrl = when (status) {
                0 -> ChessHttpConsts.CHESS_ABILITY_TEST_PAGE
                1 -> ChessHttpConsts.CHESS_ABILITY_TEST_DETAIL_PAGE
                else -> ChessHttpConsts.CHESS_ABILITY_TEST_REPORT_PAGE
            }
            // The page constant is used as a format pattern, with id filling its placeholder.
            return String.format(pageUrl, id)
        }
}
