/*
 * Builds the student level-info endpoint URL on each call, so a changed Go base URL is picked up.
 */
package com.youdao.square.go.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object GoHttpConstsGoUserCanChangeLevelUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.baseUrlInterface.goBaseUrl +
                "api/app/student/init/level/info"
    }
}
