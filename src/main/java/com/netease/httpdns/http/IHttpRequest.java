package com.netease.httpdns.http;

import com.netease.httpdns.module.NAHttpEntity;

import java.util.Map;

import org.json.JSONObject;

public interface IHttpRequest {
    /**
     * 执行http get请求
     * @param url              请求的url
     * @param queryParamMap    请求参数
     * @return 请求结果
     */
    NAHttpEntity doHttpWithGet(String url, Map<String, String> queryParamMap);

    /**
     * 执行http post请求
     * @param url              请求的url
     * @param header           设置的http 的请求头的参数集合
     * @param body             请求体的body
     * @return 请求结果
     */
    NAHttpEntity doHttpWithPost(String url, Map<String, String> header, JSONObject body);

}
