/*
 * Maps an exam status code to UI choices: -1 hides the entry, while 0, 1 and any other value each
 * pick their own drawable, red-dot flag and page template.
 */
package com.youdao.square.go.model

import com.youdao.square.go.R
import com.youdao.square.go.constant.GoHttpConsts

data class GoExamModel(val status: Int = -1, val id: String = "") {

    val isVisible
        get() = status != -1

    val img
        get() = when (status) {
            -1 -> -1
            0 -> R.drawable.ic_go_ability_test
            1 -> R.drawable.ic_go_ability_test_detail
            else -> R.drawable.ic_go_ability_test_report
        }

    val hasRedDot
        get() = status == 0 || status == 1

    /**
     * The id is the sole format argument passed to whichever template the status selects.
     */
    val url
        get() = String.format(
            when (status) {
                0 -> GoHttpConsts.GO_ABILITY_TEST_PAGE
                1 -> GoHttpConsts.GO_ABILITY_TEST_DETAIL_PAGE
                else -> GoHttpConsts.GO_ABILITY_TEST_REPORT_PAGE
            }, id
        )
}
