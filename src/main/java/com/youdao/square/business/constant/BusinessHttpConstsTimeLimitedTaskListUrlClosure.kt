/*
 * Builds the time-limited task list URL on each call from the current common server base URL.
 */
package com.youdao.square.business.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object BusinessHttpConstsTimeLimitedTaskListUrlClosure : () -> String {
    override fun invoke(): String = BaseUrlManager.getBaseUrlInterface().commonServerUrl + "mall/incentives/tlTask/get"
}
