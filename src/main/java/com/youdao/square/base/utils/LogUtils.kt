package com.youdao.square.base.utils

import com.youdao.commoninfo.Env
import com.youdao.commoninfo.info.YDCommonLogManager
import com.youdao.logstats.manager.YDLogManager
import com.youdao.logstats.manager.YDLogTracker

object LogUtils {
    /**
     * 只构建 ACTION TYPE 日志；value 为 null 的参数会被忽略。
     */
    fun action(action: String, params: Map<String, String?> = mutableMapOf()) {
        // The filter lets callers pass maps from Java code that may hold null values; entries with
        // a null value are dropped before logging.
        val filteredParams = params.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
        // An empty map, or one that held only nulls, is logged by name alone.
        if (filteredParams.isEmpty()) {
            YDCommonLogManager.getInstance()?.logOnlyName(Env.context(), action)
        } else {
            YDCommonLogManager.getInstance()?.logWithActionName(Env.context(), action, filteredParams)
        }
    }

    /**
     *  只构建 ACTION TYPE 日志；
     * @param action 必填参数
     * @param params  其他参数，即类型为 string : string 的键值对
     */
    fun action(action: String, vararg params: Pair<String, String?>) {
        // Later pairs with a repeated key overwrite earlier ones, so an extra "page_name" passed
        // to pageEnter replaces the supplied page name.
        // A null value is sent as an empty string.
        action(action, params.associate { it.first to (it.second ?: "") }.toMutableMap())
    }


    /**
     * @param pageName 必填参数
     * @param otherParams  其他参数，即类型为 string : string 的键值对
     */
    fun pageEnter(pageName: String, vararg otherParams: Pair<String, String?>) {
        action("page_enter", "page_name" to pageName, *otherParams)
    }

    fun pageLeave(pageName: String, vararg otherParams: Pair<String, String?>) {
        action("page_leave", "page_name" to pageName, *otherParams)
    }


    fun click(pageName: String, clickLocation: String, otherParam:Map<String,String?> = emptyMap()) {
        // putAll runs after the fixed keys, so otherParam can override page_name or
        // click_location.
        action("click", mutableMapOf<String, String?>("page_name" to pageName, "click_location" to clickLocation).apply {
            putAll(otherParam)
        })
    }

    /**
     * @param pageName 必填参数
     * @param clickLocation  必填参数
     * @param otherParam  其他参数，即类型为 string : string 的键值对
     */
    fun click(pageName: String, clickLocation: String, vararg otherParam: Pair<String, String?>) {
        action("click", "page_name" to pageName, "click_location" to clickLocation, *otherParam)
    }

    /**
     * @param clickLocation   必填参数
     * @param otherParam  其他参数，即类型为 string : string 的键值对
     */
    fun click(clickLocation: String, vararg otherParam: Pair<String, String?>) {
        action("click", "click_location" to clickLocation, *otherParam)
    }
    /**
     * @param clickLocation  必填参数
     * @param otherParams  其他参数，即类型为 string : string 的键值对
     */
    fun click(clickLocation: String, otherParams: Map<String,String?> = emptyMap()) {
        action("click", mutableMapOf<String, String?>("click_location" to clickLocation).apply {
            putAll(otherParams)
        })
    }

    /**
     * 添加原生公共参数
     */
    fun addCommonParams(params:Map<String,String?>){
        val nonNull = params.mapNotNull { (k, v) -> v?.let { k to it } }.toMap()
        // Both tracker configurations are updated with the same entries; a missing default server
        // or params map in either one is silently skipped.
        YDLogTracker.getLogConfig().servers["com.youdao.logstats.default_server"]?.params?.run {
            putAll(nonNull)
        }
        YDLogManager.mConfig.servers["com.youdao.logstats.default_server"]?.params?.run {
            putAll(nonNull)
        }
    }

    fun addCommonParams(vararg params: Pair<String, String?>){
        addCommonParams(mutableMapOf(*params))
    }

    /**
     * 移除原生公共参数
     */
    fun removeCommonParams(vararg commonKeys:String){
        // Keys are removed from both configurations so the two stay in step with addCommonParams.
        YDLogTracker.getLogConfig().servers["com.youdao.logstats.default_server"]?.params?.run {
            for (commonKey in commonKeys) {
                remove(commonKey)
            }
        }
        YDLogManager.mConfig.servers["com.youdao.logstats.default_server"]?.params?.run {
            for (commonKey in commonKeys) {
                remove(commonKey)
            }
        }
    }

    fun dialog(dialogName: String, vararg otherParams: Pair<String, String?>) {
        action("dialog", "dialog_name" to dialogName, *otherParams)
    }
    fun dialog(pageName: String,dialogName: String, vararg otherParams: Pair<String, String?>) {
        action("dialog", "page_name" to pageName,"dialog_name" to dialogName, *otherParams)
    }

    //网络请求异常记录
    fun httpDebug(url:String, result:String, data:String) {
        // Goes straight to logWithActionName, bypassing action, so the map is sent as is.
        YDCommonLogManager.getInstance()?.logWithActionName(Env.context(), "debug", mutableMapOf<String, String>(
            "errorType" to "网络请求错误",
            "url" to url,
            "result" to result,
            "data" to data
        ))
    }
    //WEB异常记录
    fun webDebug( url:String,result:String) {
        YDCommonLogManager.getInstance()?.logWithActionName(Env.context(), "debug", mutableMapOf<String, String>(
            "errorType" to "Web错误",
            "url" to url,
            "result" to result,
        ))
    }
}
