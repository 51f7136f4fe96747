/*
 * Holds shared string keys for the personal record tabs and intent extras, plus the rating
 * description texts.
 */
package com.youdao.square.business.constant

object BusinessConsts {
    //个人记录tab
    const val RECORD_BATTLE_TAB = "record_battle_tab"
    const val RECORD_COLLECT_TAB = "record_collect_tab"
    const val RECORD_PUZZLE_TAB = "record_puzzle_tab"

    const val INTENT_RECORD_TAB_KEY = "intent_record_tab_key"
    const val INTENT_CHESS_TYPE_KEY = "intent_chess_type_key"
    const val INTENT_IS_PLAYING_KEY = "intent_is_playing_key"
    const val INTENT_USER_ID_KEY = "intent_user_id_key" //个人主页
    /**
     * There are six entries, indexes 0 to 5, so any lookup by star rating must stay within that
     * range.
     */
    val commentDescList = listOf(
        "请点击星星评分",
        "很差，我想吐槽。",
        "不好，我不推荐这门课。",
        "一般，课程有待改进。",
        "满意，课程有待改进。",
        "非常满意，强烈推荐！"
    )
}
