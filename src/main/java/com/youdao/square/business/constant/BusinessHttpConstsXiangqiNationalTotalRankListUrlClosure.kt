/*
 * Returns the Xiangqi national leaderboard URL, rebuilt on each call from the Xiangqi server base
 * URL.
 */
package com.youdao.square.business.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object BusinessHttpConstsXiangqiNationalTotalRankListUrlClosure : () -> String {
    override fun invoke(): String = BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl+"server/rank/leaderBoard"
}
