/*
 * Builds the special-practice page URL template from the current Go base URL on each call; callers
 * must String.format its six placeholders, with index as %d.
 */
package com.youdao.square.go.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object GoHttpConstsGoSpecialPracticePageUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.baseUrlInterface.goBaseUrl +
                "app/practice/special/%s?index=%d&knowledgeCategoryId=%s&phaseId=%s&phase=%s&knowledgePoint=%s"
    }
}
