/*
 * Shows the 分享成功 toast for any share result and ignores the string passed in.
 */
package com.youdao.square.business.activity

import com.youdao.square.ui.Toaster

internal object ShareResultLambda : (String) -> Unit {

    override fun invoke(result: String) {
        val msg = "分享成功"
        Toaster.show(msg)
    }
}
