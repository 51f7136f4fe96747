/*
 * Parse step for the bag-goods request. It turns the extracted payload string into an array of
 * BagGoodsModel with YJson and hands a non-null result to the request's mSuccess callback.
 */
package com.youdao.square.mall.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.mall.model.BagGoodsModel
import com.youdao.yjson.YJson

/**
 * BagGoods-解析的回调
 */
class BagGoodsParseCallback(private val request: NetworkRequest<Array<BagGoodsModel>>, private val result: String) : (String) -> Unit {
  override fun invoke(parseResultString: String) {
    //对String类型的处理
    val data: Array<BagGoodsModel>? = if (Array<BagGoodsModel>::class.java.name == String::class.java.name) {
      parseResultString as Array<BagGoodsModel>
    } else {
      YJson.getObj(
        parseResultString, Array<BagGoodsModel>::class.java
      )
    }
    // A null result is treated as a JSON parse failure. The raw response body and the payload
    // string are both logged, and mFailure gets code "-1".
    if (data != null) {
      request.mSuccess.invoke(data)
    } else {
      LogUtils.httpDebug(request.url, result, parseResultString)
      request.mFailure.invoke("-1", "json解析失败")
    }
  }
}
