/*
 * Retrofit callback that turns a raw string response into an array of ShopGoodsModel and reports
 * the outcome through the request's mSuccess and mFailure lambdas. A usable body goes to
 * ResultChecker.checkWithAny along with the request's judge code pair and result key. The JSON
 * fragment it hands back is decoded with YJson. Each failure handled here (empty or non-2xx
 * response, decode failure, transport error) logs the URL and then calls mFailure with code "-1".
 */
package com.youdao.square.mall.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.mall.model.ShopGoodsModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyShopActivityGetShopGoodsDataResponseCallbackClosure(private val normalRequest: NetworkRequest<Array<ShopGoodsModel>>) : Callback<String>{
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val result = response.body()
        // A null body and a non-2xx status take the same failure branch, so a 2xx response with an
        // empty body is also reported as a failed request.
        if (result != null && response.isSuccessful) {
            ResultChecker.checkWithAny(result, normalRequest.judgeCode.first, normalRequest.judgeCode.second, normalRequest.resultKey, { jsonData: String ->
                if(Array<ShopGoodsModel>::class.java.name == String::class.java.name){
                    normalRequest.mSuccess(jsonData as Array<ShopGoodsModel>)
                } else {
                    // A null decode result counts as a parse failure; both the full response and
                    // the extracted fragment are logged so the mismatch can be inspected.
                    val data = YJson.getObj(jsonData, Array<ShopGoodsModel>::class.java)
                    if (data != null) {
                        normalRequest.mSuccess(data)
                    } else {

                        LogUtils.httpDebug(normalRequest.url, result, jsonData)
                        normalRequest.mFailure("-1", "json解析失败")
                    }
                }
            }, normalRequest.mFailure)
        } else {
            val e = Exception("请求失败")
            // Elapsed seconds since the request was created, e.g. a createTime 1500 ms earlier
            // gives 1.5.
            val t = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
            LogUtils.httpDebug(normalRequest.url, "msg: ${e.message}, 耗费时间：${t}s", e.stackTraceToString())
            normalRequest.mFailure("-1", "请求失败")
        }
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        //在这里出异常（判断请求失败）
        // Network or conversion errors land here; the throwable's message is passed on, falling
        // back to the generic text when it is null.
        val tm = (System.currentTimeMillis() - normalRequest.createTime) / 1000f
        LogUtils.httpDebug(normalRequest.url, "msg: ${t.message}, 耗费时间：${tm}s", t.stackTraceToString())
        normalRequest.mFailure("-1", t.message ?: "请求失败")
    }

}
