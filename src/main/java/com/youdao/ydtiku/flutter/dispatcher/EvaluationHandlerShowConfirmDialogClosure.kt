/*
 * Ties a KeDialogShort confirm click to an EvaluationHandler's pending Flutter call, replying with
 * the handler's OK JSON as a string.
 */
package com.youdao.ydtiku.flutter.dispatcher

import com.youdao.keuirepos.dialog.KeDialogShort
import io.flutter.plugin.common.MethodChannel

/**
 * Confirm button handler: closes the dialog and answers userResponse true.
 */
class EvaluationHandlerShowConfirmDialogClosure(
    val dialog: KeDialogShort,
    val handler: EvaluationHandler,
    val result: MethodChannel.Result?
) : KeDialogShort.CustomOnClick {
    override fun onClick() {
        dialog.dismiss()
        val resultJson = handler.makeOkJson()
        resultJson.put("userResponse", true) //点击的确定
        // A null result only skips the reply; the dialog still closes.
        result?.success(resultJson.toString())
    }
}
