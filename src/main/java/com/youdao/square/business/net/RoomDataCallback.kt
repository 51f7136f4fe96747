/*
 * Handles the Retrofit callback for a room data request. A response that is successful and has a
 * body goes through ResultChecker.checkWithAny, and the value it extracts is parsed into a
 * FriendRoomModel and handed to request.mSuccess. An empty body, an unsuccessful status, a parse
 * failure or a transport error each end in request.mFailure with code "-1". The class keeps no
 * state besides the request whose callbacks carry every result out.
 */
package com.youdao.square.business.net

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.business.model.FriendRoomModel
import com.youdao.yjson.YJson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RoomDataCallback(
    private val request: NetworkRequest<FriendRoomModel>
) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        val res = response.body()
        if (res != null && response.isSuccessful) {
            ResultChecker.checkWithAny(
                res,
                request.judgeCode.first,
                request.judgeCode.second,
                request.resultKey,
                {
                    // String results are passed through without JSON parsing
                    if (FriendRoomModel::class.java.name == "java.lang.String") {
                        request.mSuccess(it as FriendRoomModel)
                    } else {
                        // A null from YJson.getObj means the extracted value could not be mapped,
                        // so both the raw body and that value are logged before failing.
                        YJson.getObj(it, FriendRoomModel::class.java)?.let { obj ->
                            request.mSuccess(obj)
                        } ?: run {
                            LogUtils.httpDebug(request.url, res, it)
                            request.mFailure("-1", "json解析失败")
                        }
                    }
                }, request.mFailure
            )
        } else {
            val throwable = Exception("请求失败")
            val duration = (System.currentTimeMillis() - request.createTime) / 1000f
            LogUtils.httpDebug(request.url, "msg: ${throwable.message}, 耗费时间：${duration}s", throwable.stackTraceToString())
            request.mFailure("-1", "请求失败")
        }
    }

    /**
     * Retrofit calls this for transport errors and cancellation; the throwable's message is passed
     * on, with the generic text used when it has none.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        // Elapsed seconds since the request was created, e.g. created at 10000 ms and now 12500 ms
        // gives 2.5s.
        val duration = (System.currentTimeMillis() - request.createTime) / 1000f
        LogUtils.httpDebug(request.url, "msg: ${t.message}, 耗费时间：${duration}s", t.stackTraceToString())
        request.mFailure("-1", t.message ?: "请求失败")
    }
}
