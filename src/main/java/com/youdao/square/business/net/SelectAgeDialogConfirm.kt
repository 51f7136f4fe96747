/*
 * A no-argument callable that, for visitor logins, removes the "app_first_login_key" preference
 * and then always calls nextEvent(true).
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.SquareUtils
import com.youdao.tools.PreferenceUtil

internal class SelectAgeDialogConfirm(val nextEvent: (isSuccess: Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        // 访客登录时清除首次登录标记
        if (SquareUtils.isVisitorLogin()) PreferenceUtil.remove("app_first_login_key")
        nextEvent(true)
    }
}
