/*
 * Builds and sends the two HTTPDNS GET requests, server discovery and domain resolution, and
 * decides whether a response may be used. Subclasses supply the hosts and the Host header value
 * through abstract methods, and can react to DNS errors or hijacking through empty hook methods.
 * Discovery retries itself recursively and keeps its attempt count on the task. Resolution filters
 * the task's domains through the shared composite filter, joins them into one URL, sends the
 * request, releases the filtered domains and then sorts the result. Either path uses a response
 * only if its body carries a valid signature over body plus nonce.
 */
package com.netease.httpdns.request.handler;

import android.text.TextUtils;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.configuration.DnsOptions;
import com.netease.httpdns.downgrade.DowngradeManager;
import com.netease.httpdns.http.HttpUtil;
import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.module.NAHttpEntity;
import com.netease.httpdns.provider.dal.model.DNSServer;
import com.netease.httpdns.request.DomainRequestTask;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.request.ServerRequestTask;
import com.netease.httpdns.request.filter.HttpDnsDomainCompositeFilter;
import com.netease.httpdns.util.CollectionUtil;
import com.netease.httpdns.util.MD5Util;
import com.netease.httpdns.util.NetworkUtil;
import com.netease.httpdns.util.RSASignature;
import com.netease.httpdns.util.S;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 域名请求抽象类，提供了通用的处理方式。
 *
 * @see IpDualStackRequestHandler
 * @see Ipv4RequestHandler
 */
public abstract class AbstractRequestHandler implements IRequestHandler {

    /**
     * TAG is prepended to log messages with no separator, so the text follows the class name
     * directly.
     */
    private static final String TAG = AbstractRequestHandler.class.getSimpleName();

    /** 客户端自定义头部。**/
    private static final String ACCEPT_ENCODING = "Accept-Encoding";
    private static final String SDK_VERSION = "2.0.2";
    private static final String X_SDK_VERSION = "X-SDK-VERSION";
    private static final String HOST = "Host";
    private static final String CONTENT_TYPE = "Content-Type";

    /** 服务器地址。*/
    public static final String HTTPDNS_HOST = "httpdns.provider.example";


    private static final String SERVER_PATH = "/httpdns/v2/s";
    protected static final String PORT_443 = ":443";
    private static final String HTTPS = "https://";
    private static final String HTTP = "http://";
    
    /** 域名请求地址 */
    private static final String D_DOMAIN = "/httpdns/v2/d?domain=";
    protected static final String PORT_80 = ":80";


    /** 请求 header 中的产品 key。 **/
    private static final String NETEASE_APP = "netease-app";

    /** 请求 header 中的签名，由产品 key 与请求时间生成 **/
    private static final String NETEASE_SIGN = "netease-sign";

    /** 请求时的客户端时间（毫秒）。*/
    private static final String TIMESTAMP = "timestamp";

    /**
     * Public key handed as a string to RSASignature.verify in isHttpHijacking; responses whose
     * signature header does not verify against it are rejected.
     */
    private static final String HTTPDNS_RSA_PUBLIC_KEY = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAIyYR92tGgfA18aQMOWtbkHNE/Y3w/wMsibUFYrz6Wzoh7O/vO1XOdFF40Im1Wm6emfrBksK4WCMLXUqJ21P4CcCAwEAAQ==";
    private static final String HTTPDNS_SOURCE = "httpdns-source";
    private static final String HTTPDNS_SOURCE_NETEASE = "netease";
    private static final String HTTPDNS_NONCE = "httpdns-nonce";
    private static final String HTTPDNS_SIGN = "httpdns-sign";

    /** 服务器地址请求失败后的最大重试次数。*/
    private static final int MAX_RETRY_TIME = 2;
    private static final String JSON = "application/json";
    private static final String GZIP = "gzip";

    /** 服务器发现的 session id。*/
    private static final String X_SESSION_ID = "X-SESSION-ID";
    /** 固定值：android。*/
    private static final String X_OS_TYPE = "X-OS-TYPE";
    private static final String X_OS_TYPE_VALUE = "android";
    /**
     * 从服务端获取 DNS 服务器地址。
     *
     * @param serverRequestTask 服务器请求任务
     * @return DNS 服务器实体{@link DNSServer}
     * @see ServerRequestTask
     */
    protected DNSServer requestServerDiscoveryInternal(final ServerRequestTask serverRequestTask) {
        // Every early exit returns null, so callers must treat null as no server obtained.
        if (serverRequestTask == null) {
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "requestServerDiscovery, serverRequestTask is null !");
            }
            return null;
        }
        // The test is strictly greater-than and the count grows only after a failed attempt.
        // Starting from 0, attempts run at counts 0, 1 and 2, which is three requests. The fourth
        // call sees 3 and returns null.
        if (serverRequestTask.getRetryTime() > MAX_RETRY_TIME) {
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "requestServerDiscovery, serverRequestTask is null !");
            }
            return null;
        }
        // An empty host from the subclass stops discovery at once, with no retry.
        final String host = getServerDiscoveryHost(serverRequestTask);
        if (TextUtils.isEmpty(host)) {
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "requestServerDiscovery, getServerDiscoveryHost is null !");
            }
            return null;
        }

        final String requestUrl = this.getAddressSpell(host);
        if(TextUtils.isEmpty(requestUrl)) {
            return null;
        }

        // Discovery sends only the generic headers, without the OS type and session id, and
        // reports status to the task's own listener.
        NAHttpEntity dnsResult = HttpUtil.httpRequestWithGet(getHostHeader(), requestUrl,
                getGenericDnsRequestHeader(), serverRequestTask.getListener());

        // A DNS error, a non-success result or a failed signature check each counts as one failed
        // attempt. On success the body becomes the DNSServer payload, tagged with the current
        // network type and the task's environment and IP type.
        if (!dnsResult.isDnsError() && dnsResult.isSuccess() && !isHttpHijacking(dnsResult)) {
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "requestServerDiscovery, 请求成功： " + dnsResult.getResponse());
            }
            return new DNSServer(NetworkUtil.getNetworkType(), dnsResult.getResponse(),
                    serverRequestTask.getNetworkEnvironment(), serverRequestTask.getUseIpType());
        }

        serverRequestTask.addRetryTime();
        if (S.LOG.showLog()) {
            S.LOG.i(TAG + "requestServerDiscovery, 请求失败，尝试重新请求，index： "
                    + serverRequestTask.getRetryTime());
        }
        // Recursion depth is bounded by the retry check above. Each attempt rebuilds the URL and
        // headers, so the signed timestamp is fresh every time.
        return requestServerDiscoveryInternal(serverRequestTask);
    }

    protected NAHttpEntity requestDomainResolveInternal(DomainRequestTask domainRequestTask)
            throws Exception {
        if (domainRequestTask == null) {
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "requestDomainResolve, domainRequestTask is null !");
            }
            return null;
        }
        // 预请求域名过滤
        List<String> domainList = domainRequestTask.getDomains();
        // From here on domainList holds only the filtered domains; the URL below is built from
        // this filtered list.
        domainList = (List<String>) HttpDnsDomainCompositeFilter.getInstance().handler(domainList);
        // The filter may remove every domain; then no request is made.
        if (CollectionUtil.isEmpty(domainList)) {
            return null;
        }

        // 拼接域名请求 URL
        String requestUrl = getDomainRequestServerAddress(domainRequestTask, domainList);
        if (TextUtils.isEmpty(requestUrl)) {
            return null;
        }

        RequestStatusListener listener = HttpDnsService.getInstance().getRequestStatusListener();
        // Unlike discovery, this uses the service-wide listener. It sends the resolution headers,
        // which carry the session id obtained by server discovery.
        NAHttpEntity dnsResult = HttpUtil.httpRequestWithGet(getHostHeader(), requestUrl, getDNSResolveRequestHeader(), listener);

        // 释放预请求域名
        HttpDnsDomainCompositeFilter.getInstance().release(domainList);

        // Failures are checked in a fixed order: DNS error first, then non-success, then
        // hijacking. Only a response that passes all three is returned.
        if (dnsResult.isDnsError()) {
            if (S.LOG.showLog()) {
                S.LOG.i("[requestDomainResolve] isDnsError.");
            }
            onDnsError();
            return null;
        } else if (!dnsResult.isSuccess()) {
            // The failure moment is passed to DowngradeManager, which can use it to decide whether
            // to downgrade.
            long time = System.currentTimeMillis();
            DowngradeManager.getInstance().onDomainRequestFailed(time);
            return null;
        } else if (isHttpHijacking(dnsResult)) {
            if (S.LOG.showLog()) {
                S.LOG.i("[requestDomainResolve] isHttpHijacking.");
            }
            // The hook is told whether the plain-HTTP backup address was used, so a subclass can
            // react per scheme.
            onHttpHijacking(domainRequestTask.isHttp());
            return null;
        }
        return dnsResult;
    }

    private String getDomainRequestServerAddress(DomainRequestTask domainRequestTask) {
        if (domainRequestTask == null) {
            return null;
        }
        return getDomainRequestServerAddress(domainRequestTask, domainRequestTask.getDomains());
    }

    private String getDomainRequestServerAddress(DomainRequestTask domainRequestTask, List<String> domains) {
        if (domainRequestTask == null) {
            return null;
        }
        String domain = getTotalDomainString(domains);
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        // isHttp selects both the plain http scheme and the backup host, and no port is appended.
        // For example, domains a.com and b.com give scheme + host +
        // "/httpdns/v2/d?domain=a.com,b.com".
        boolean ifBackupAddr = domainRequestTask.isHttp();
        String scheme = ifBackupAddr ? HTTP : HTTPS;
        String domainResolveHost = this.getDomainResolveHost(ifBackupAddr);
        if (TextUtils.isEmpty(domainResolveHost)) {
            return null;
        }
        return scheme + domainResolveHost + D_DOMAIN + domain;
    }

    /**
     * 将列表拼接成字符串
     *
     * @param totalDomainList 列表
     * @return string
     * @see String
     */
    private String getTotalDomainString(List<String> totalDomainList) {
        String[] result = new String[1];
        if (totalDomainList != null && !totalDomainList.isEmpty()) {
            StringBuilder domainStringBuilder = new StringBuilder();
            for (int i = 0; i < totalDomainList.size(); i++) {
                domainStringBuilder.append(modifyDomain(totalDomainList.get(i))).append(",");
            }
            result[0] = domainStringBuilder.toString();
        }
        if (TextUtils.isEmpty(result[0])) {
            return null;
        }
        // result[0] is non-empty here, so removing the last character is always within range.
        return result[0].substring(0, result[0].length() - 1);
    }

    /**
     * 构建 URL。
     *
     * @param host 服务器地址
     * @return 拼接好的URL
     */
    private String getAddressSpell(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }
        return HTTPS + host + PORT_443 + SERVER_PATH;
    }

    /**
     * httpAddr is true when the task asks for the plain-HTTP backup address. A null or empty
     * result aborts the resolution request.
     */
    protected abstract String getDomainResolveHost(boolean httpAddr);


    /**
     * 返回请求 header 中 Host 字段的值。
     *
     * @return host domain name
     */
    protected abstract String getHostHeader();

    /**
     * A null or empty result ends discovery without any retry.
     */
    protected abstract String getServerDiscoveryHost(ServerRequestTask serverRequestTask);

    /**
     * 域名解析请求发生 DNS 错误时回调。
     */
    protected void onDnsError() {

    }

    /**
     * 域名解析请求结果被判定为劫持时回调
     * @param isHttp 是否为http
     */
    protected void onHttpHijacking(boolean isHttp) {
    }

    private String modifyDomain(String domain) {
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        if (domain.contains(HTTP)){
            domain = domain.replace(HTTP, "");
        }
        if (domain.contains(HTTPS)) {
            domain = domain.replace(HTTPS, "");
        }
        return domain;
    }

    private Map<String, String> getGenericDnsRequestHeader() {
        // A new map is made on each call, so getDNSResolveRequestHeader can add entries without
        // affecting other requests.
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put(ACCEPT_ENCODING, GZIP);
        headerMap.put(X_SDK_VERSION, SDK_VERSION);
        headerMap.put(HOST, getHostHeader());
        headerMap.put(CONTENT_TYPE, JSON);
        DnsOptions options = HttpDnsService.getInstance().getOptions();
        // The same requestTime feeds both the sign and the timestamp header, so the two values
        // match. With key "k" and time 1000, the sign is the MD5 of "httpdns-k-1000".
        long requestTime = System.currentTimeMillis();
        String key = options.getProductKey();
        headerMap.put(NETEASE_APP, key);
        headerMap.put(NETEASE_SIGN, getAuthSign(key, requestTime));
        headerMap.put(TIMESTAMP, String.valueOf(requestTime));
        return headerMap;
    }

    /**
     * True means the response must be rejected. A null entity, missing headers or an empty body
     * return false, so those are not counted as hijacking. Any missing or empty source, nonce or
     * sign value returns true.
     */
    protected boolean isHttpHijacking(NAHttpEntity dnsResult) {
        if (dnsResult == null) {
            return false;
        }
        Map<String, List<String>> headers = dnsResult.getHeaders();
        if (headers == null || headers.isEmpty() ) {
            return false;
        }
        // 1. response string is null
        String responseString = dnsResult.getResponse();
        if (TextUtils.isEmpty(responseString)) {
            return false;
        }
        // 2. header is null
        if(!headers.containsKey(HTTPDNS_SOURCE)) {
            return true;
        }
        List<String> source = headers.get(HTTPDNS_SOURCE);
        if (source == null || source.isEmpty()) {
            return true;
        }
        // When a header repeats, only its last value is checked; the source must equal the
        // expected fixed value exactly.
        String sourceString = source.get(source.size() - 1);
        if(!TextUtils.equals(sourceString, HTTPDNS_SOURCE_NETEASE)) {
            return true;
        }
        if(!headers.containsKey(HTTPDNS_NONCE)) {
            return true;
        }
        List<String> nonce = headers.get(HTTPDNS_NONCE);
        if (nonce == null || nonce.isEmpty()) {
            return true;
        }

        String nonceString = nonce.get(nonce.size() - 1);
        if (TextUtils.isEmpty(nonceString)) {
            return true;
        }

        // 3.check header sign
        // 获取sign
        if(!headers.containsKey(HTTPDNS_SIGN)) {
            return true;
        }
        List<String> sign = headers.get(HTTPDNS_SIGN);
        if (sign == null || sign.isEmpty()) {
            return true;
        }
        String signString = sign.get(sign.size() - 1);
        if (TextUtils.isEmpty(signString)) {
            return true;
        }
        // 4. check ok ?
        try {
            // The signed content is the body followed directly by the nonce, with no separator.
            // Any exception during verification is treated as hijacking.
            return !RSASignature.verify(HTTPDNS_RSA_PUBLIC_KEY, responseString + nonceString, signString);
        } catch (Exception e) {
            if (S.LOG.showLog()) {
                S.LOG.i("[isHttpHijacking] error: " + e.getMessage());
            }
            return true;
        }
    }

    /**
     * Public so the same sign can be built outside this class. The input has the form "httpdns-" +
     * key + "-" + requestTime.
     */
    public String getAuthSign(String key, long requestTime) {
        String domainRequestSign = "httpdns-" + key + "-" + requestTime;
        return MD5Util.getMD5(domainRequestSign);
    }

    /**
     * Extends the generic headers with the fixed OS type and the session id held by
     * HttpDnsRequestManager.
     */
    private Map<String, String> getDNSResolveRequestHeader() {
        Map<String, String> dnsResolveRequestHeader = getGenericDnsRequestHeader();
        dnsResolveRequestHeader.put(X_OS_TYPE, X_OS_TYPE_VALUE);
        dnsResolveRequestHeader.put(X_SESSION_ID, HttpDnsRequestManager.getInstance().getServerDiscoverySessionId());
        return dnsResolveRequestHeader;
    }
}
