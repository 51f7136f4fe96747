/*
 * Turns a response body into the phase array and reports the outcome through the request's success
 * or failure callback.
 */
package com.youdao.square.go.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.go.model.PracticePhaseItemModel
import com.youdao.yjson.YJson

class PracticeLevelsDialogFragmentInitDataParsePhaseItemsClosure(
    private val request: NetworkRequest<Array<PracticePhaseItemModel>>,
    private val result: String
) : (String) -> Unit {
    override fun invoke(body: String) {
        if (Array<PracticePhaseItemModel>::class.java.name == String::class.java.name) {
            request.mSuccess.invoke(body as Array<PracticePhaseItemModel>)
            return
        }
        // A null from YJson counts as a parse failure: the raw body is logged with result, and the
        // failure callback gets code -1.
        val data = YJson.getObj(body, Array<PracticePhaseItemModel>::class.java)
        if (data != null) {
            request.mSuccess.invoke(data)
        } else {
            LogUtils.httpDebug(
                request.url,
                result,
                body
            )
            request.mFailure.invoke("-1", "json解析失败")
        }
    }

}
