package com.youdao.square.business.activity

import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.business.model.ClassBattleConfig
import com.youdao.yjson.YJson

class ClassBattleActivityInitClassBattleConfigParseResultClosure(
    private val request: NetworkRequest<ClassBattleConfig>,
    private val result: String
) : (String) -> Unit {
    
    override fun invoke(str: String) {
        // Only a String target type is returned as-is; any other type is parsed from JSON.
        val obj = if (ClassBattleConfig::class.java.name == "java.lang.String") {
            @Suppress("CAST_NEVER_SUCCEEDS")
            str as ClassBattleConfig
        } else {
            YJson.getObj(str, ClassBattleConfig::class.java)
        }
        // A null parse result counts as failure, and the raw text is logged before reporting "-1".
        if (obj != null) {
            request.mSuccess.invoke(obj)
        } else {
            LogUtils.httpDebug(request.url, result, str)
            request.mFailure.invoke("-1", "json解析失败")
        }
    }
}
