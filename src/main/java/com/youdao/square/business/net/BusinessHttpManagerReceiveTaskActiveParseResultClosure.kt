package com.youdao.square.business.net

import com.youdao.square.base.utils.NetworkRequest

/**
 * 解析接口返回的数据并回调
 */
class BusinessHttpManagerReceiveTaskActiveParseResultClosure(private val request: NetworkRequest<String>, private val result: String) : (String) -> Unit {
    override fun invoke(str: String) {
        request.mSuccess(str)
    }
}
