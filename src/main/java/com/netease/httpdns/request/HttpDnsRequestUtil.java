/*
 * Builds HTTPS GET requests for two HTTPDNS endpoints, the server list and batched domain
 * resolution, and runs them through HttpUtil.httpRequestWithGet. The host comes from DNSConfig,
 * where isBackupRequest picks the primary or the backup address. Each request carries a gzip, SDK
 * version and fixed Host header set, and resolution requests also add OS type and session ID. Any
 * missing host or empty domain list makes the method return null without a request.
 */
package com.netease.httpdns.request;

import android.text.TextUtils;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.configuration.DNSConfig;
import com.netease.httpdns.http.HttpUtil;
import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.module.NAHttpEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 获取服务器列表和域名请求的连接;获取请求的header
 */
public class HttpDnsRequestUtil {
    /** 主版本，子版本，修正版本 */
    private static final String SDK_VERSION = "v1.3.1";
    /**
     * Sent as X-SESSION-ID when HttpDnsService has no current session ID.
     */
    private static final String SESSION_ERROR = "getSessionError";
    /** sdk统计需要 */
    private static final String X_OS_TYPE = "X-OS-TYPE";
    private static final String X_OS_TYPE_VALUE = "android";
    /** sdk版本信息 */
    private static final String X_SDK_VERSION = "X-SDK-VERSION";
    /** 会话监控ID */
    private static final String X_SESSION_ID = "X-SESSION-ID";
    /** 默认下载服务器列表 /httpdns/v2/s */
    private static final String V = "/httpdns/v2/s";
    /** 请求域名 /httpdns/v2/d?domain= */
    private static final String D_DOMAIN = "/httpdns/v2/d?domain=";
    private static final String HTTPS = "https://";
    private static final String HTTP = "http://";
    /** 请求压缩 */
    private static final String ACCEPT_ENCODING = "Accept-Encoding";
    private static final String GZIP = "gzip";

    /**
     * 请求服务器列表
     * @return 服务器列表请求结果
     */
    public static NAHttpEntity executeServerRequest(boolean isBackupRequest, RequestStatusListener requestStatusListener) {
        // 组建请求url
        String url = getDnsServerListUrl(isBackupRequest);
        // Null when DNSConfig has no configured host for the chosen primary or backup slot.
        if (TextUtils.isEmpty(url)) return null;
        // 获取httpdns域名请求结果
        NAHttpEntity naHttpEntity = HttpUtil.httpRequestWithGet(url, getGenericDnsRequestHeader(), requestStatusListener);
        return naHttpEntity;
    }

    /**
     * 进行域名请求
     * @return 域名解析请求结果
     */
    public static NAHttpEntity executeDomainRequest(List<String> hostList, boolean isBackupRequest, RequestStatusListener requestStatusListener) {
        // 判断域名是否存在
        if (hostList == null || hostList.isEmpty()) return null;
        // 获取所有的域名
        StringBuilder hostBuilder = new StringBuilder();
        // Example: ["a.com", "b.com"] builds "a.com,b.com,"; the trailing comma is cut off when
        // the URL is built.
        for (int i = 0; i < hostList.size(); i++) {
            hostBuilder.append(hostList.get(i));
            hostBuilder.append(",");
        }
        String hostUrl = hostBuilder.toString();
        if (TextUtils.isEmpty(hostUrl)) return null;

        // 组建请求url
        String url = getDnsRequestUrl(hostUrl.substring(0, hostUrl.length() - 1), isBackupRequest);
        if (TextUtils.isEmpty(url)) return null;
        // 请求域名解析结果
        NAHttpEntity naHttpEntity = HttpUtil.httpRequestWithGet(url, getDNSResolveRequestHeader(), requestStatusListener);
        return  naHttpEntity;
    }

    /**
     * 获取httpdns默认下载服务器列表
     * @param isBackupRequest 是否为备份请求，false 主请求，true 备份请求
     * @return 下载服务器列表url
     */
    private static String getDnsServerListUrl(boolean isBackupRequest) {
        // 获得请求域名
        String requestUrl = DNSConfig.getDefaultRequestUrl(isBackupRequest);
        if (TextUtils.isEmpty(requestUrl)) {
            return null;
        }
        return HTTPS + requestUrl + V;
    }

    /**
     * 通用连接请求的header;
     * 请求压缩、sdk版本信息及Host
     *
     * */
    private static Map<String, String> getGenericDnsRequestHeader() {
        // A fresh map on every call, so getDNSResolveRequestHeader can add entries without
        // changing other requests' headers.
        Map<String,String> genericHeaderMap = new HashMap<>();
        genericHeaderMap.put(ACCEPT_ENCODING, GZIP);
        // Sends "android.v1.3.1", the OS type and SDK version joined by a dot.
        genericHeaderMap.put(X_SDK_VERSION, X_OS_TYPE_VALUE + "." + SDK_VERSION);
        // A fixed Host header, sent whatever host DNSConfig put into the URL.
        genericHeaderMap.put("Host", "resolver.service.example");
        return genericHeaderMap;
    }

    /**
     * 域名解析的连接请求header
     *
     * */
    private static Map<String, String> getDNSResolveRequestHeader() {
        // Resolution requests get the generic headers plus X-OS-TYPE and X-SESSION-ID.
        Map<String,String> genericHeaderMap = getGenericDnsRequestHeader();

        // 获取监控ID
        String sessionID = HttpDnsService.getInstance().getCurrentSessionId();
        // Both null and empty session IDs fall back to "getSessionError", so the header is never
        // blank.
        if (TextUtils.isEmpty(sessionID)) {
            sessionID = SESSION_ERROR;
        }
        genericHeaderMap.put(X_OS_TYPE, X_OS_TYPE_VALUE);
        genericHeaderMap.put(X_SESSION_ID, sessionID);
        return genericHeaderMap;
    }

    /**
     * 获取httpdns域名请求url
     * @param domainUrl 以逗号分隔的域名
     * @param isBackupRequest 是否为备份请求，false 主请求，true 备份请求
     * @return 域名请求url
     */
    private static String getDnsRequestUrl(String domainUrl, boolean isBackupRequest) {
        StringBuilder sb = new StringBuilder();

        String dnsRequestUrl = DNSConfig.getRequestUrl(isBackupRequest);
        if (TextUtils.isEmpty(dnsRequestUrl)) return null;

        sb.append(HTTPS).append(dnsRequestUrl).append(D_DOMAIN).append(domainUrl);
        return sb.toString();
    }

}
