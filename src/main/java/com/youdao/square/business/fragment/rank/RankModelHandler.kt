/*
 * Reacts to last week's rank item by filling the left rank view and, if the user qualifies,
 * requesting the rank award. To qualify, the ranking must be 100 or better, no flag may be stored
 * under the key built from the user id and cycle, and the fragment must not be in region mode. The
 * request either runs coroutineHttp in its scope, with thrown errors passed to mFailure, or falls
 * back to RetrofitManager callback methods that deliver the result to a RankAwardCallback.
 */
package com.youdao.square.business.fragment.rank

import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.constant.BusinessHttpConsts
import com.youdao.square.business.databinding.FragmentLastWeekRankBinding
import com.youdao.square.business.model.rank.WeekRankItemModel
import com.youdao.square.business.model.task.RankAward
import com.youdao.square.userinfo.UserInfo
import com.youdao.tools.PreferenceUtil
import kotlinx.coroutines.CoroutineExceptionHandler

internal class RankModelHandler(
    private val binding: FragmentLastWeekRankBinding,
    private val fragment: LastWeekRankFragment
) : (WeekRankItemModel?) -> Unit {
    override fun invoke(it: WeekRankItemModel?) {
        if (it == null) return
        binding.lastWeekRankLeft.setUserData(it)
        // The key joins the user id and the rank cycle; for example, id 42 with cycle 7 gives
        // "427". The success closure receives this key along with the fragment.
        val storageKey = "${UserInfo.getInstance(fragment.mContext).userId}${it.rankCycle}"
        // The bound is inclusive: a ranking of 100 qualifies and 101 does not.
        if (it.weekRanking <= 100 && !PreferenceUtil.getBoolean(storageKey, false) && !fragment.mIsRegion) {
            val request = NetworkRequest<RankAward>()
            request.url = BusinessHttpConsts.RANK_AWARD_DATA
            request.onSuccess(LastWeekRankFragmentObserveDataShowRankAwardDialogClosure(fragment, storageKey))
            // The URL is checked here because the duplicate test below reads it.
            require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
            // a single request is dropped while a call to the same URL is still running
            if (request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                    .any { call -> call.request().url.toString().startsWith(request.url) }
            ) {
                return
            }
            if (request.scope != null) {
                // The launched job is stored on the request. Any throwable from coroutineHttp
                // becomes a "-1" failure, with a fallback message if the throwable has none.
                request.job = request.scope?.safeLaunch(
                    exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                        request.mFailure.invoke("-1", throwable.message ?: "请求失败")
                    }
                ) {
                    coroutineHttp(request)
                }
            } else {
                // Only GET requests fold params into the URL; the POST variants pass params
                // separately.
                if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                    request.url = request.url.appendParameters(request.params)
                }
                val callback = RankAwardCallback(request)
                when (request.method) {
                    NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                        .getResponseToString(request.url, request.headers, callback)

                    NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                        .postResponseToString(request.url, request.headers, request.params, callback)

                    // An empty json string sends params as the JSON payload; otherwise the raw
                    // json string is sent.
                    NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.params, callback)
                    } else {
                        RetrofitManager.getInstance()
                            .postJson(request.url, request.headers, request.json, callback)
                    }
                }
            }
        }
    }
}
