package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that routes a String response through ResultChecker and reports every outcome
 * to the request's mSuccess or mFailure.
 */
class FriendBattleActivityInitQuickEnterResponseCallbackClosure(private val request: NetworkRequest<String>) : Callback<String> {
  override fun onResponse(call: Call<String>, response: Response<String>) {
    val s = response.body()
    // A null body or a non-2xx status both end in the "请求失败" failure branch; only a present body
    // on a successful response is checked.
    if (s != null
      && response.isSuccessful
    ) {
      ResultChecker.checkWithAny(
        s,
        request.judgeCode.first,
        request.judgeCode.second,
        request.resultKey,
        { str: String ->
          // 特殊处理
          if (String::class.java.name == "java.lang.String") {
            request.mSuccess.invoke(str)
          } else {
            val bean = YJson.getObj(str, String::class.java)
            if (bean != null) {
              request.mSuccess.invoke(bean)
            } else {
              LogUtils.httpDebug(request.url, s, str)
              request.mFailure.invoke("-1", "json解析失败")
            }
          }
        },
        request.mFailure
      )
    } else {
      val throwable = Exception("请求失败")
      val costTime =
        (System.currentTimeMillis() - request.createTime).toFloat() / 1000
      LogUtils.httpDebug(
        request.url,
        "msg: ${throwable.message}, 耗费时间：${costTime}s",
        throwable.stackTraceToString()
      )
      request.mFailure.invoke("-1", "请求失败")
    }
  }

  override fun onFailure(call: Call<String>, t: Throwable) {
    val costTime = (System.currentTimeMillis() - request.createTime).toFloat() / 1000
    LogUtils.httpDebug(
      request.url,
      "msg: ${t.message}, 耗费时间：${costTime}s",
      t.stackTraceToString()
    )
    // Falls back to "请求失败" when the throwable has no message.
    request.mFailure.invoke("-1", t.message ?: "请求失败")
  }
}
