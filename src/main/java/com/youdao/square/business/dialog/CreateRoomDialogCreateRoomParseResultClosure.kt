package com.youdao.square.business.dialog

import com.youdao.square.base.utils.NetworkRequest

/**
 * Hands the checked result of the create-room request to mSuccess; the request type is String, so
 * the text is passed on unparsed (result, the whole body, is kept for the other types' logging).
 */
class CreateRoomDialogCreateRoomParseResultClosure(private val request: NetworkRequest<String>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        request.mSuccess(str)
    }
}
