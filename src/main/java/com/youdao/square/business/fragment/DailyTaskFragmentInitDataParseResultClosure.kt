package com.youdao.square.business.fragment

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.task.ItemDailyTaskModel
import com.youdao.yjson.YJson

class DailyTaskFragmentInitDataParseResultClosure(private val request: NetworkRequest<Array<ItemDailyTaskModel>>,val result : String) :
    ((String) -> Unit) {
    override fun invoke(str: String) {
        // Compares against the String class name, which an array type never matches, so responses
        // always go through JSON parsing.
        if(Array<ItemDailyTaskModel>::class.java.name == "java.lang.String"){
            @Suppress("UNCHECKED_CAST")
            request.mSuccess(str as Array<ItemDailyTaskModel>)
        } else {
            val modelBean: Array<ItemDailyTaskModel>? = YJson.getObj(str,
                Array<ItemDailyTaskModel>::class.java)
            // A null parse result is reported as a failure with code "-1", and the raw body is
            // logged with result.
            if(modelBean != null) {
                request.mSuccess(modelBean)
            }else{
                LogUtils.httpDebug(request.url,result,str)
                request.mFailure("-1", "json解析失败")
            }
        }
    }
}
