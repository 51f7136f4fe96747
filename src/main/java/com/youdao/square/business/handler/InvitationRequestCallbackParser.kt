/*
 * Turns the data string it receives into InvitationInfo with YJson and passes the result to the
 * request's success callback. When YJson returns null, it logs the full response text next to the
 * data and calls the failure callback with -1.
 */
package com.youdao.square.business.handler

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.friend.InvitationInfo
import com.youdao.yjson.YJson

internal class InvitationRequestCallbackParser(private val request: NetworkRequest<InvitationInfo>, private val result: String) : (String) -> Unit{

    override fun invoke(data: String) {
        if (InvitationInfo::class.java.name == String::class.java.name){
            @Suppress("UNCHECKED_CAST")
            request.mSuccess.invoke(data as InvitationInfo)
        }else{
            val entity: InvitationInfo? = YJson.getObj(data, InvitationInfo::class.java)
            if (null != entity){
                request.mSuccess.invoke(entity)
            }else{
                LogUtils.httpDebug(request.url, result, data)
                request.mFailure.invoke("-1", "json解析失败")
            }
        }
    }
}
