/*
 * Turns a Retrofit string response for bag goods into either a parsing step or a failure report on
 * the wrapped NetworkRequest. A transport failure, or a response that is non-successful or has no
 * body, is logged with the time elapsed since the request's createTime and reported through
 * mFailure with code "-1". Otherwise the body goes to ResultChecker.checkWithAny, which checks it
 * against the request's judgeCode pair and resultKey before BagGoodsParseCallback parses it.
 */
package com.youdao.square.mall.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.BagGoodsModel
import com.youdao.square.base.utils.ResultChecker
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 类说明：请求回调
 *
 */
class BagGoodsDataCallback(private val normalRequest: NetworkRequest<Array<BagGoodsModel>>) : Callback<String> {


    override fun onFailure(call: Call<String>, t: Throwable) {
        with(normalRequest) {
            // Elapsed time is in seconds as a float, so 2500 ms since createTime gives 2.5.
            val costTime = (System.currentTimeMillis() - createTime) / 1000f
            LogUtils.httpDebug(url, "msg: ${t.message}, 耗费时间：${costTime}s", t.stackTraceToString())
            mFailure.invoke("-1", t.message ?: "请求失败")
        }
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        with(normalRequest) {
            val result = response.body()
            // A null body is a failure even with a 2xx status.
            if (result != null && response.isSuccessful) {
                ResultChecker.checkWithAny(
                    result,
                    judgeCode.first,
                    judgeCode.second,
                    resultKey,
                    BagGoodsParseCallback(this, result),
                    mFailure
                )
            } else {
                val throwable = Exception("请求失败")
                val costTime = (System.currentTimeMillis() - createTime) / 1000f
                LogUtils.httpDebug(
                    url,
                    "msg: ${throwable.message}, 耗费时间：${costTime}s",
                    throwable.stackTraceToString()
                )
                mFailure.invoke("-1", "请求失败")
            }
        }
    }
}
