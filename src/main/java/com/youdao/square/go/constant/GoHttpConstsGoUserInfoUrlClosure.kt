/*
 * Builds the user-info endpoint URL, re-reading the Go base URL whenever it is invoked.
 */
package com.youdao.square.go.constant

import com.youdao.square.base.commoninterface.BaseUrlManager

internal object GoHttpConstsGoUserInfoUrlClosure : () -> String {
    override fun invoke(): String {
        return BaseUrlManager.baseUrlInterface.goBaseUrl +
                "api/app/student/getUserInfo"
    }
}
