/*
 * Turns the result string taken from a response into a ClassBattleConfig and passes it to the
 * request's success callback.
 */
package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.ClassBattleConfig
import com.youdao.yjson.YJson

internal class ClassBattleConfigResultHandler(private val request: NetworkRequest<ClassBattleConfig>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        if (ClassBattleConfig::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(str as ClassBattleConfig)
        } else {
            // A null from YJson.getObj counts as a parse failure. The full body and the extracted
            // string are both logged before mFailure gets "-1".
            YJson.getObj(str, ClassBattleConfig::class.java)?.let {
                request.mSuccess.invoke(it)
            } ?: run {
                LogUtils.httpDebug(request.url, result, str)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
