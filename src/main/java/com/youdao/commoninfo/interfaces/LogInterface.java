package com.youdao.commoninfo.interfaces;

import android.content.Context;

import java.util.Map;

/**
 * 日志统计接口
 */
public interface LogInterface {

    /**
     * 只记录动作
     *
     * @param context
     * @param actionName
     */
    void logOnlyName(Context context, String actionName);

    /**
     * 统计请求 key-value 方式
     *
     * @param context
     * @param actionName
     * @param map        请求参数
     */
    void logWithActionName(Context context, String actionName, Map<String, String> map);

    /**
     * 统计请求 ArrayMap
     *
     * @param context
     * @param serverKey
     * @param actionName
     * @param ArrayMap   请求参数
     */
    void logWithServerKeyAndActionName(Context context, String serverKey, String actionName, Map<String, String> ArrayMap);

    /**
     * Records a single key and name pair.
     */
    void logStrings(Context context, String key, String name);

    /**
     * Records a map of fields without an action name.
     */
    void logMap(Context context, Map<String, String> map);

    /**
     * 只打点不走分析统计
     *
     * @param map
     */
    void logOnlyAnalyzer(Map<String, String> map);
    /**
     * 只走dashboard
     *
     * @param map
     */
    void logOnlyPegasus(Map<String, String> map);

    /**
     * 暂不支持app切后台后恢复、计算时间，可能导致时长异常
     * @param context
     */
    void logOnResume(Context context);

    /**
     * 暂不支持app切后台后恢复、计算时间，可能导致时长异常
     * @param context
     */
    void logOnPause(Context context);
}
