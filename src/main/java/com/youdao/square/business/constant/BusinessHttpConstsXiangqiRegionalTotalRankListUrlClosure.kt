/*
 * Returns the Xiangqi regional leaderboard URL, rebuilt on each call from the Xiangqi server base
 * URL rather than cached.
 */
package com.youdao.square.business.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object BusinessHttpConstsXiangqiRegionalTotalRankListUrlClosure : () -> String {
    override fun invoke(): String = BaseUrlManager.getBaseUrlInterface().xiangQiServerBaseUrl+"server/rank/regionLeaderBoard"
}
