/*
 * Same test as the other closure: true only when the call's request tag equals that exact tag
 * string.
 */
package com.youdao.square.xiangqi.dialog

import okhttp3.Call

internal object XiangQiMatchingDialogInitLifecycleCallbackRunningCallFilterClosure : (Call) -> Boolean {

    override fun invoke(call: Call): Boolean {
        return call.request().tag() == "xiangqi_matching_websocket_tag"
    }
}
