/*
 * Wraps the vertical live room's HTTP calls in one singleton, and every request URL or body uses
 * the shared live id mLiveId, so callers set it before calling. Each method sends a GET or POST
 * through RetrofitManager with the account cookie header, then either ignores the reply or parses
 * its JSON and hands the result to a callback. Most parsed replies are read from the "value" key,
 * but the product list is read from "data". A missing key, a parse error or a failed request gives
 * null to most callbacks, 0 to the praise callback, and no call at all in the accid status
 * request. Fetching the status info also pushes the parsed status into the chat room manager
 * before the callback runs.
 */
package com.youdao.ydliveplayer.liveVertical

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.keuirepos.util.EmptyUtils
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.ydchatroom.manager.YDVerticalChatRoomManager
import com.youdao.ydliveaddtion.consts.LiveAddtionHttpConsts
import com.youdao.ydliveplayer.consts.LiveHttpConsts
import com.youdao.ydliveplayer.model.vertical.BannedChatModel
import com.youdao.ydliveplayer.model.vertical.VerticalLiveProduct
import com.youdao.ydliveplayer.model.vertical.VerticalLiveStatusInfo
import com.youdao.yjson.YJson
import org.json.JSONObject

object VerticalLiveDataHelper {

    /**
     * Empty by default. The banned list, ban and start/stop requests return without sending
     * anything while it is empty, while the other requests send it as it stands.
     */
    var mLiveId: String = ""

    /**
     * Fetches the muted users of the current live. The callback gets the list parsed from "value",
     * or null for a missing key, bad JSON or a failed request, and is never called when mLiveId is
     * empty.
     */
    fun requestBannerChatList(call: (MutableList<BannedChatModel>?) -> Unit) {
        if (EmptyUtils.isEmpty(mLiveId)) {
            return
        }
        RetrofitManager.getInstance().getResponseToString(
            String.format(LiveHttpConsts.VERTICAL_LIVE_BANNED_LIST, mLiveId),
            YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
                override fun onSuccess(result: String) {
                    try {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.has("value")) {
                            // The JSON array is turned back into text so YJson can parse it as an
                            // array of BannedChatModel and return it as a list.
                            val list = YJson.getList(jsonObject.getJSONArray("value").toString(), Array<BannedChatModel>::class.java)
                            call(list)
                        } else {
                            call(null)
                        }
                    } catch (e: Exception) {
                        call(null)
                    }
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                    call(null)
                }
            }
        )
    }

    /**
     * Posts a mute or unmute for one user, who must have both a userId and an accid. Empty input
     * returns silently, and both callbacks are empty, so the caller never learns the outcome.
     */
    fun requestBanChat(userId: String?, accid: String?, isBanned: Boolean) {
        if (EmptyUtils.isEmpty(mLiveId) || EmptyUtils.isEmpty(userId) || EmptyUtils.isEmpty(accid)) {
            return
        }
        val params: MutableMap<String, String> = HashMap()
        params["liveId"] = mLiveId
        // The non-null assertions rely on the empty check above having already turned away missing
        // ids.
        params["userId"] = userId!!
        params["accid"] = accid!!
        // The flag goes out as the text "true" or "false".
        params["isBanned"] = isBanned.toString()
        RetrofitManager.getInstance().postResponseToString(
            LiveHttpConsts.VERTICAL_LIVE_BAN_CHAT,
            YDAccountInfoManager.getInstance().cookieHeader,
            params,
            object : MyCallback<String>() {
                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                }

                override fun onSuccess(result: String) {
                }
            }
        )
    }

    /**
     * 开启/关闭直播
     */
    fun requestLive(isStart: Boolean) {
        if (EmptyUtils.isEmpty(mLiveId)) {
            return
        }
        // Start and stop hit different URLs but send the same body, which holds only liveId.
        val url = if (isStart) {
            LiveHttpConsts.VERTICAL_LIVE_START_LIVE
        } else {
            LiveHttpConsts.VERTICAL_LIVE_STOP_LIVE
        }
        val params: MutableMap<String, String> = HashMap()
        params["liveId"] = mLiveId
        RetrofitManager.getInstance().postResponseToString(
            url,
            YDAccountInfoManager.getInstance().cookieHeader,
            params,
            object : MyCallback<String>() {
                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                }

                override fun onSuccess(result: String) {
                }
            }
        )
    }

    /**
     * Unlike the requests above, this one does not check mLiveId before building the URL.
     */
    fun requestLiveStatusInfo(call: (VerticalLiveStatusInfo?) -> Unit) {
        RetrofitManager.getInstance().getResponseToString(
            String.format(LiveHttpConsts.VERTICAL_LIVE_STATUS_INFO, mLiveId),
            YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
                override fun onSuccess(result: String?) {
                    try {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.has("value")) {
                            // If the object cannot be built from "value", the callback gets null,
                            // as it does for a missing "value" or an exception.
                            val obj = YJson.getObj(jsonObject.optJSONObject("value"), VerticalLiveStatusInfo::class.java)
                            // A missing, null or zero status skips the store, but the callback
                            // still gets the object.
                            obj?.let {
                                it.status?.let {
                                    // The status is stored before the callback runs, so code
                                    // reached from the callback already sees it in the chat room
                                    // manager.
                                    YDVerticalChatRoomManager.getInstance().setmLiveStatus(it.toInt())
                                }
                                call(it)
                            } ?: call(null)
                        } else {
                            call(null)
                        }
                    } catch (e: Exception) {
                        call(null)
                    }
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                    call(null)
                }
            }
        )
    }

    /**
     * Posts a praise for the current live and reports the count. The callback always gets a number
     * and never null: it gets 0 for a missing key, bad JSON or a failed request.
     */
    fun requestLivePraise(call: (Int?) -> Unit) {
        val params: MutableMap<String, String> = HashMap()
        params["liveId"] = mLiveId
        RetrofitManager.getInstance().postResponseToString(
            LiveHttpConsts.VERTICAL_LIVE_PRAISE,
            YDAccountInfoManager.getInstance().cookieHeader,
            params,
            object : MyCallback<String>() {
                override fun onSuccess(result: String) {
                    try {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.has("value")) {
                            // optInt converts where it can and falls back to 0, so {"value":"12"}
                            // gives 12 and {"value":"abc"} gives 0.
                            call(jsonObject.optInt("value"))
                        } else {
                            call(0)
                        }
                    } catch (e: Exception) {
                        call(0)
                    }
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                    call(0)
                }
            }
        )
    }

    /**
     * Both mLiveId and the isOnSell flag go into the URL. The reply's "data" object becomes the
     * callback argument, and everything else gives null.
     */
    fun requestProductList(isOnSell: Boolean, call: (VerticalLiveProduct?) -> Unit) {
        RetrofitManager.getInstance().getResponseToString(
            String.format(LiveHttpConsts.VERTICAL_LIVE_PRODUCT_LIST, mLiveId, isOnSell),
            YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
                override fun onSuccess(result: String?) {
                    try {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.has("data")) {
                            val obj = YJson.getObj(jsonObject.optJSONObject("data"), VerticalLiveProduct::class.java)
                            call(obj)
                        } else {
                            call(null)
                        }
                    } catch (e: Exception) {
                        call(null)
                    }
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                    call(null)
                }
            }
        )
    }

    /**
     * Changes a product's setting with a GET whose URL carries mLiveId, productId and type, and
     * the reply is ignored.
     */
    fun requestProductSet(productId: Long, type: Int) {
        RetrofitManager.getInstance().getResponseToString(
            String.format(LiveHttpConsts.VERTICAL_LIVE_PRODUCT_SET, mLiveId, productId, type),
            YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
                override fun onSuccess(result: String) {
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                }
            }
        )
    }

    /**
     * The callback runs only for a successful reply: it gets the int under "value", or null when
     * the key is missing.
     */
    fun requestGetAccidStatus(accid: String?, call: (Int?) -> Unit) {
        RetrofitManager.getInstance().getResponseToString(
            String.format(LiveHttpConsts.VERTICAL_LIVE_ACCID_STATUS, mLiveId, accid),
            YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
                override fun onSuccess(result: String?) {
                    try {
                        val jsonObject = JSONObject(result)
                        if (jsonObject.has("value")) {
                            // getInt throws when the value cannot be read as an int, which lands
                            // in the catch below.
                            call(jsonObject.getInt("value"))
                        } else {
                            call(null)
                        }
                    } catch (e: Exception) {
                        // The callback is not invoked here, and it is not invoked on a failed
                        // request either, so callers cannot count on getting an answer.
                        e.printStackTrace()
                    }
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                }
            }
        )
    }

    /**
     * 获取优惠劵
     * @param ids coupon的ids，字符串
     */
    fun requestCoupon(ids: String?) {
        // Nothing is sent for empty ids, and the whole ids string goes into the coupon URL as one
        // piece.
        if (EmptyUtils.isEmpty(ids)) {
            return
        }
        RetrofitManager.getInstance().getResponseToString(
            String.format(LiveAddtionHttpConsts.FETCH_COUPON, ids),
            YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
                // The coupon reply is ignored, so success or failure is not reported to the
                // caller.
                override fun onSuccess(result: String) {
                }

                override fun onFail(error: ResponseError?, throwable: Throwable?) {
                }
            }
        )
    }

}
