/*
 * Pauses or resumes background music as the page asks. value defaults to true, so a null message
 * or a missing key pauses and only an explicit false resumes. The second argument is true when
 * pausing and false when resuming.
 */
package com.youdao.square.webview

import com.youdao.jssdk.common.util.YDKMsgUtils
import com.youdao.jssdk.jsbridge.entity.Message
import com.youdao.square.base.commoninterface.FunctionInterface
import com.youdao.square.base.commoninterface.FunctionManager
import com.youdao.square.webview.view.SquareWebview

internal val DisabledBgMusicHandler = { _: SquareWebview, msg: Message? ->
    if (YDKMsgUtils.optBoolean(msg, "value", true)) {
        FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.PAUSE, true)
    } else {
        FunctionManager.getInstance().changeBgmStatus(FunctionInterface.BgmStatus.RESUME, false)
    }
    Unit
}
