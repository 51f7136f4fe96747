/*
 * Failure callback that ignores both arguments and shows a fixed retry-registration toast.
 */
package com.youdao.square.business.activity

import com.youdao.square.ui.Toaster

object RegisterFailedHandler : (String, String) -> Unit {
    override fun invoke(p1: String, p2: String) {
        Toaster.show("报名失败，请重试")
    }
}
