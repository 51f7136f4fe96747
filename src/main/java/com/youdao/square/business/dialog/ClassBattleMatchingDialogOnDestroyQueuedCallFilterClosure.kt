/*
 * Predicate that matches OkHttp calls by the tag on their request.
 */
package com.youdao.square.business.dialog

import okhttp3.Call

internal object ClassBattleMatchingDialogOnDestroyQueuedCallFilterClosure : Function1<Call, Boolean> {
    const val TAG = "class_battle_websocket_tag"
    override fun invoke(call: Call): Boolean {
        // An untagged request gives null, which never equals TAG.
        return call.request().tag() == TAG
    }
}
