/*
 * Links a KeDialogShort confirm click to a SpokenTestHandler's pending Flutter call, replying with
 * the handler's OK JSON as a string.
 */
package com.youdao.ydtiku.flutter.dispatcher

import com.youdao.keuirepos.dialog.KeDialogShort
import io.flutter.plugin.common.MethodChannel

class SpokenTestHandlerShowConfirmDialogClosure(
    val dialog: KeDialogShort,
    val handler: SpokenTestHandler,
    val result: MethodChannel.Result
) : KeDialogShort.CustomOnClick {
    /**
     * Dismisses the dialog and answers userResponse true.
     */
    override fun onClick() {
        dialog.dismiss()
        val json = handler.makeOkJson()
        json.put("userResponse", true)
        // Here result is non-null, so the reply is always sent.
        result.success(json.toString())
    }
}
