package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback form of the request: every outcome ends in exactly one call to mSuccess or mFailure.
 */
class HomePageFragmentSetListenersGiveUserLikeResponseCallbackClosure(private val normalRequest: NetworkRequest<String>): Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        with(normalRequest) {
            val body = response.body()
            // A 2xx status with a null body is treated the same as an error status.
            if (body != null && response.isSuccessful) {
                ResultChecker.checkWithAny(
                    body,
                    this.judgeCode.first as String,
                    this.judgeCode.second,
                    this.resultKey,
                    { str: String ->
                        if (String::class.java.name == "java.lang.String") {
                            this.mSuccess.invoke(str)
                        } else {
                            val entity: String? = YJson.getObj(str, String::class.java)
                            if (entity != null) {
                                this.mSuccess.invoke(entity)
                            } else {
                                LogUtils.httpDebug(url, body, str)

                                this.mFailure.invoke("-1", "json解析失败")
                            }
                        }
                    },
                    this.mFailure
                )
            } else {
                val e = Exception("请求失败")
                val msg = (System.currentTimeMillis() - createTime) / 1000.0F
                LogUtils.httpDebug(url, "msg: ${e.message}, 耗费时间：${msg}s", e.stackTraceToString())

                this.mFailure.invoke("-1", "请求失败")
            }
        }
    }

    /**
     * Transport errors report the throwable's message, falling back to a generic failure text when
     * it has none.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        with(normalRequest) {
            val msg = (System.currentTimeMillis() - createTime) / 1000.0F
            LogUtils.httpDebug(url, "msg: ${t.message}, 耗费时间：${msg}s", t.stackTraceToString())

            this.mFailure.invoke("-1", t.message ?: "请求失败")
        }
    }
}
