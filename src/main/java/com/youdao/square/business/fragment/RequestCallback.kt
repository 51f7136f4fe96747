/*
 * Retrofit callback that turns a string response into an array of daily-task models and reports
 * the outcome through the request's success or failure handlers. A successful, non-null body goes
 * to ResultChecker together with the request's judge-code pair and result key. The extracted
 * string is then parsed with YJson. A null body, a non-2xx status or a transport error each end in
 * mFailure with code "-1", after the URL and elapsed time are logged.
 */
package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.task.ItemDailyTaskModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestCallback(private val normalRequest: NetworkRequest<Array<ItemDailyTaskModel>>) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        // Both branches need the body to be non-null and the status to be 2xx; either failing
        // sends control to the generic failure branch.
        normalRequest.let {
            val result = response.body()
            if (result != null && response.isSuccessful) {
                // The lambda receives the string handed back by the checker, and mFailure is
                // passed through so the checker can report its own rejections.
                ResultChecker.checkWithAny(
                    result,
                    it.judgeCode.first,
                    it.judgeCode.second,
                    it.resultKey,
                    { str: String ->
                        if (Array<ItemDailyTaskModel>::class.java.name == "java.lang.String"){
                            normalRequest.mSuccess(str as Array<ItemDailyTaskModel>)
                        }else{
                            // A null result from the parser is treated as a parse failure: the raw
                            // body and the extracted string are logged, then mFailure is called.
                            val model= YJson.getObj(str, Array<ItemDailyTaskModel>::class.java)
                            if (model!=null){
                                normalRequest.mSuccess(model)
                            }else{
                                LogUtils.httpDebug(
                                    normalRequest.url,
                                    result,
                                    str
                                )
                                normalRequest.mFailure("-1", "json解析失败")
                            }
                        }
                    },
                    normalRequest.mFailure
                )
            } else {
                val e = Exception("请求失败")
                LogUtils.httpDebug(
                    normalRequest.url,
                    "msg: ${e.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000.0F}s",
                    e.stackTraceToString()
                )
                normalRequest.mFailure("-1", "请求失败")
            }
        }
    }
    /**
     * Network or conversion errors land here; the throwable's message is forwarded, falling back
     * to the generic failure text when it is null.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        LogUtils.httpDebug(
            normalRequest.url,
            "msg: ${t.message}, 耗费时间：${(System.currentTimeMillis() - normalRequest.createTime) / 1000.0F}s",
            t.stackTraceToString()
        )
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }
}
