package com.youdao.square.base.utils

import org.json.JSONObject

/**
 * Checks a server answer: a JSON object whose judge field (e.g. "err" = 0, "code" = 0,
 * "status" = true) says whether the call succeeded. On success the value under the result key
 * (text of an object or array, or the plain value; "" when absent) goes to the success handler;
 * otherwise the failure handler gets the judge field's value as code (or "-1" when the answer is
 * not JSON) and the message of the answer.
 */
object ResultChecker {

    @JvmStatic
    fun checkWithAny(
        result: String?,
        judgeKey: String,
        judgeValue: Any,
        resultKey: String,
        resultHandler: (String) -> Unit,
        resultHandlerFail: (String, String) -> Unit
    ) {
        val json = try {
            JSONObject(result ?: "")
        } catch (e: Exception) {
            resultHandlerFail("-1", "json解析失败")
            return
        }
        val judge = json.opt(judgeKey)
        if (judge != null && judge != JSONObject.NULL && judge.toString() == judgeValue.toString()) {
            val data = json.opt(resultKey)
            resultHandler(if (data == null || data == JSONObject.NULL) "" else data.toString())
        } else {
            val code = if (judge == null || judge == JSONObject.NULL) "-1" else judge.toString()
            val msg = json.optString("msg", json.optString("message", "请求失败"))
            resultHandlerFail(code, msg)
        }
    }

    /**
     * The usual answer: {"err": 0, "msg": …, "data": …}.
     */
    @JvmStatic
    fun check(result: String?, onOK: (String) -> Unit, onError: (String, String) -> Unit = { _, _ -> }) {
        checkWithAny(result, "err", 0, "data", onOK, onError)
    }
}
