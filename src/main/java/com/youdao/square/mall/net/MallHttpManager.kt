/*
 * Calls two mall endpoints that return strings, one for the user's coin balance and one to redeem
 * a goods item, each sending the account cookie header. Each response goes through ResultChecker,
 * and callers learn the outcome only through the onSuccess and onFailure lambdas they pass in. A
 * transport error, reported through onFail, goes to onFailure in both calls.
 */
package com.youdao.square.mall.net

import com.youdao.commoninfo.info.YDAccountInfoManager
import com.youdao.retrofitlib.MyCallback
import com.youdao.retrofitlib.ResponseError
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.base.utils.ResultChecker
import com.youdao.square.mall.constant.MallHttpConsts
import org.json.JSONObject

object MallHttpManager {

    //获取商城积分
    fun getCoin(onSuccess: (coinNum: Int) -> Unit, onFailure: () -> Unit) {
        RetrofitManager.getInstance().getResponseToString(MallHttpConsts.SHOP_USER_COIN, YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
            override fun onSuccess(result: String?) {
                ResultChecker.check(result, { resultStr ->
                    val resultJsonObj = JSONObject(resultStr)
                    if (resultJsonObj.has("coinNumber")) {
                        // optInt returns -1 when the value cannot be read as an int, so -1 marks
                        // failure. For example, {"coinNumber": 120} gives 120, while
                        // {"coinNumber": "x"} calls onFailure.
                        val coinNum = resultJsonObj.optInt("coinNumber", -1)
                        if (coinNum != -1) {
                            onSuccess(coinNum)
                        } else {
                            onFailure()
                        }
                    }

                }, { _, _ -> onFailure() })
            }

            override fun onFail(responseError: ResponseError?, throwable: Throwable?) {
                onFailure()
            }

        })
    }

    //申请商品（兑换）
    fun applyGoods(goodsId: Long?, onSuccess: () -> Unit, onFailure: () -> Unit) {
        goodsId?.let {
            // The id is formatted into the endpoint template as text, so 42 becomes "42". A null
            // goodsId sends no request.
            RetrofitManager.getInstance().getResponseToString(String.format(MallHttpConsts.BAG_APPLY_GOODS, goodsId.toString()), YDAccountInfoManager.getInstance().cookieHeader, object : MyCallback<String>() {
                override fun onSuccess(result: String?) {
                    ResultChecker.check(result, { onSuccess() }, { _, _ -> onFailure() })
                }

                override fun onFail(responseError: ResponseError?, throwable: Throwable?) {
                    onFailure()
                }

            })
        }
    }
}
