/*
 * Returns the Xiangqi daily challenge web page URL, built on each call from the Xiangqi web base
 * URL.
 */
package com.youdao.square.business.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object BusinessHttpConstsXiangqiDailyChallengeWebPageUrlClosure : () -> String {
    override fun invoke(): String = BaseUrlManager.getBaseUrlInterface().xiangQiWebBaseUrl + "app/challenge"
}
