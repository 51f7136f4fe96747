/*
 * Callback that hands a checked result string to the request's mSuccess, matching the success
 * lambda inside request(). If the YJson branch yields null, it logs the url, the stored result and
 * the string, then reports "-1" with "json解析失败" through mFailure.
 */
package com.youdao.square.course.player.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.yjson.YJson

public class VideoActivityFinishVideoParseResult(
        /**
         * 请求主体
         */
        private val parseResult: NetworkRequest<String>,
        private val result: String
        ) : (String) -> Unit {
    override fun invoke(str: String) {
        when (String::class.java.name) {
            "java.lang.String" -> {
                parseResult.mSuccess.invoke(str)
            }
            else -> {
                val tResult = YJson.getObj(str, String::class.java)
                if (tResult != null) {
                    parseResult.mSuccess.invoke(tResult)
                } else {
                    LogUtils.httpDebug(
                        parseResult.url,
                        result,
                        str
                    )
                    parseResult.mFailure.invoke("-1", "json解析失败")
                }
            }
        }
    }
}
