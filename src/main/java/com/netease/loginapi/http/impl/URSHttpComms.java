/*
 * Sends the SDK's HTTP requests through one executor, routing requests for the SDK's own hosts to
 * a last-working IP or an HTTPDNS-resolved IP, and retrying failures. read turns the parameter
 * into a form body, JSON entity or query list, and calls post or get. Both of those go through
 * execute, and read then parses the response with the builder's reader or a JSON reader. execute
 * tries the last good IP first, then an HTTPDNS IP, then the plain host, for up to ten attempts
 * while the retry helper allows it. HTTPDNS results arrive through onIpsParsed into a static list
 * that all instances share, guarded by the class lock.
 */
package com.netease.loginapi.http.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.listener.MultHttpDnsListener;
import com.netease.httpdns.module.DomainInfo;
import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.Reserved;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.Verifiable;
import com.netease.loginapi.http.HttpComms;
import com.netease.loginapi.http.HttpRetryHelper;
import com.netease.loginapi.http.RequestInfoProvider;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.UrsSdkDnsCache;
import com.netease.loginapi.http.comms.HttpCommsBuilder;
import com.netease.loginapi.http.reader.JSONReader;
import com.netease.loginapi.http.tool.HttpUtils;
import com.netease.loginapi.library.URSBaseResponse;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.Devices;
import com.netease.loginapi.util.NEIPV6Util;
import com.netease.loginapi.util.SdkErrorTraceLogger;
import com.netease.loginapi.util.Trace;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.HttpConfig;
import com.netease.urs.android.http.HttpEntity;
import com.netease.urs.android.http.HttpExecutor;
import com.netease.urs.android.http.HttpGet;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.HttpPost;
import com.netease.urs.android.http.HttpRequest;
import com.netease.urs.android.http.HttpResponse;
import com.netease.urs.android.http.Json;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.entity.JsonEntity;
import com.netease.urs.android.http.entity.StringEntity;
import com.netease.urs.android.http.entity.UrlEncodedFormEntity;
import com.netease.urs.android.http.protocol.StatusLine;
import com.netease.urs.android.http.utils.parameter.ParameterUtils;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * HttpComms实现,默认基于URS的实现
 */
public class URSHttpComms implements HttpComms, MultHttpDnsListener, Reserved {
    /**
     * 最大失败重试次数
     */
    private static final int MAX_RETRY_TIMES = 10;
    /**
     * 网络请求重试统计成功的日志的Tag
     */
    private static final String TAG_RECONNECT_SUCCEED = "HTTP_RETRY";

    /**
     * Supplies extra headers, the compression setting, the response reader and the product name
     * used in error logs; read also pushes non-local headers from a parameter into it.
     */
    private final HttpCommsBuilder mBuilder;
    private final HttpExecutor mHttpExecutor;
    /**
     * Written only by onIpsParsed and read only in getHTTPDNSIp, both holding the
     * URSHttpComms.class lock. It stays null until the first callback, and getFirstDNSIp then
     * returns an empty string.
     */
    private static List<DomainInfo> listHttpDNS; // httpdns 解析结果

    public URSHttpComms(HttpCommsBuilder builder) {
        this(null, builder);
    }

    public URSHttpComms(final HttpConfig config, final HttpCommsBuilder builder) {
        mHttpExecutor = new HttpExecutor(config);
        this.mBuilder = builder;
    }

    @Override
    public HttpResponse get(String url, List<NameValuePair> parameters) throws URSException {
        try {
            // The query parameters are appended to the URL here, so execute only ever sees a
            // finished GET URL; any exception, including URSException, goes through throwError.
            return execute(new HttpGet(HttpUtils.appendGetURL(url, parameters)));
        } catch (Exception e) {
            URSException.throwError(e);
            return null;
        }
    }

    @Override
    public HttpResponse post(String url, HttpEntity entity) throws URSException {
        try {
            HttpPost post = new HttpPost(url);
            // Only StringEntity bodies can be compressed, and only when the builder has a
            // compression setting; other entity types are sent as they are.
            if (entity instanceof StringEntity) {
                if (mBuilder.getCompress() != null) {
                    ((StringEntity) entity).enableCompress(mBuilder.getCompress());
                }
            }
            post.setHttpEntity(entity);
            return execute(post);
        } catch (Exception e) {
            URSException.throwError(e);
            return null;
        }
    }

    private String getHTTPDNSIp(final String host) {
        try {
            // IPv6 is used only when the config enables it and the current network is IPv6; this
            // decides which primary host is resolved and how formatIpv6 formats the result.
            boolean isIpv6 = NEConfig.isUseIpv6() && NEIPV6Util.inIpv6Network();
            if (!TextUtils.isEmpty(host)) {
                final List<String> hosts = new ArrayList<>();
                if (isIpv6) {
                    hosts.add("sdk-v6.reg.163.com");
                } else {
                    hosts.add("sdk.reg.163.com");
                }
                hosts.add("sdk2.reg.163.com");
                // The lookup runs on its own thread so the request is not blocked; its result
                // comes back later through onIpsParsed, and errors from starting it are dropped.
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HttpDnsService.getInstance().getMultIpsWithAsync(hosts, URSHttpComms.this);
                        } catch (Exception e1) {
                        }
                    }
                }, "URSHttpComms-thread");
                thread.start();
                // The IP read here comes from whatever list an earlier callback stored, not from
                // the lookup just started, so the first call in a process normally gets an empty
                // string.
                synchronized (URSHttpComms.class) {
                    return NEIPV6Util.formatIpv6(isIpv6, getFirstDNSIp(listHttpDNS, host));
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            // Any failure yields an empty string, which callers treat as "no HTTPDNS IP".
            return "";
        }
    }

    /**
     * 从DNS解析结果中获取第一个ip地址。
     *
     * @param listDomain httpdns 解析结果
     * @param urlHost  要从解析结果中取ip的域名
     * @return ip。 如果出错，则返回空字符串。
     */
    String getFirstDNSIp(List<DomainInfo> listDomain, String urlHost) {
        // Scans for an entry whose host matches exactly and that is usable (positive TTL, not
        // expired, at least one IP). Unusable matches are skipped rather than ending the scan. For
        // example, with [{a, ttl 0}, {a, ttl 60, ips [x, y]}] and host a, it returns x.
        try {
            if (!TextUtils.isEmpty(urlHost)) {
                if (listDomain != null) {
                    for (Iterator it = listDomain.iterator(); it.hasNext(); ) {
                        DomainInfo domainInfo = (DomainInfo) it.next();
                        if (domainInfo.getHost().equals(urlHost)) {
                            if (domainInfo.getTtl() > 0 && !domainInfo.isCacheExpires()
                                    && domainInfo.getIps().size() > 0) {
                                String ip = (String) domainInfo.getIps().get(0); // 取解析结果中的第一个ip地址
                                return ip;
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {

        }
        return "";
    }

    @Override
    public void onIpsParsed(List<DomainInfo> list) {
        // The whole list reference is swapped under the lock, so readers see either the old list
        // or the new one.
        synchronized (URSHttpComms.class) {
            listHttpDNS = list;
        }
    }

    /**
     * Applies only to SDK hosts. It rewrites the URL to the IP while keeping protocol, port and
     * path with query, adds a host header carrying the original name, and records the mapping. It
     * returns the IP used, or an empty string if nothing was changed.
     */
    private String replaceHostWithHTTPDNS(HttpRequest request) {
        try {
            URL url = request.getURL();
            if (!UrsSdkDnsCache.isURSRequest(url.getHost())) {
                return "";
            }
            String httpdnsIp = getHTTPDNSIp(request.getURL().getHost());
            if (!TextUtils.isEmpty(httpdnsIp)) {
                request.setURL(new URL(url.getProtocol(), httpdnsIp, url.getPort(), url.getFile()));
                request.addHeader("host", url.getHost());
                UrsSdkDnsCache.recordHTTPDNSIp(url.getHost(), httpdnsIp);
                return httpdnsIp;
            }
        } catch (Exception ex) {
            // Any exception here is logged as a missing HTTPDNS dependency and treated as no
            // rewrite.
            Trace.p(getClass(), "none 'com.netease.na.httpdns:httpdns:x.x.x'");
            // none 'com.netease.na.httpdns:httpdns:x.x.x' in build.gradle dependencies
        }
        return "";
    }

    /**
     * Returns null when there is no cached entry, either field is empty, or the URL cannot be
     * rebuilt; execute reads null as "skip this path". A non-2xx status closes the response and
     * throws code 2016 tagged with the status, which execute catches to drop the IP.
     */
    private HttpResponse requestWithLastIp(HttpRequest request) throws Exception {
        UrsSdkDnsCache.Cache mLastEffectCache = UrsSdkDnsCache.getLastIp();
        if (null != mLastEffectCache) {
            if (TextUtils.isEmpty(mLastEffectCache.hostname) || TextUtils.isEmpty(mLastEffectCache.ip)) {
                return null;
            }
            if (!replaceHost(request, mLastEffectCache.ip)) {
                return null;
            }
            request.addHeader("host", mLastEffectCache.hostname);
            if (NEConfig.SDK_DEBUG) {
                URSHttpLog.addLog(request.getURL().toString());
            }
            HttpResponse response = getHttpExecutor()
                    .addExtraHeaders(mBuilder.getHeaders())
                    .execute(request.enableHeaderPrint());
            StatusLine statusLine = response.getStatusLine();
            if (statusLine.getStatusCode() < 200 || statusLine.getStatusCode() >= 300) {
                response.close();
                throw URSException
                        .ofIO(2016,
                                "[" + statusLine.getStatusCode() + "]" + statusLine.getReasonPhrase())
                        .setTag(statusLine.getStatusCode());
            }
            return response;
        }
        return null;
    }

    /**
     * Returns false and leaves the request untouched when the target is empty or the rebuilt URL
     * is malformed.
     */
    private boolean replaceHost(HttpRequest request, String target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        }
        URL url = request.getURL();
        try {
            request.setURL(new URL(url.getProtocol(), target, url.getPort(), url.getFile()));
            return true;
        } catch (MalformedURLException e) {
            return false;
        }
    }

    @Override
    public HttpResponse execute(HttpRequest request) throws URSException {
        // Counts every pass of the loop, including the last-IP attempt and its failures.
        int currentRequestCount = 0;
        HttpRetryHelper retryHelper = new HttpRetryHelper("sdk2.reg.163.com",
                new String[]{"sdk.reg.163.com", "sdk-v6.reg.163.com", "10.165.124.34"});
        HttpResponse response;

        try {
            boolean isURSRequest = UrsSdkDnsCache.isURSRequest(request.getURL().getHost());
            boolean mAred = false;
            // Post-increment means the count is 1 inside the first pass, and at most ten passes
            // run.
            while (currentRequestCount++ < MAX_RETRY_TIMES) {
                try {
                    Context context = URSdk.getContext();
                    // The network check repeats on each pass; its 2002 error is caught below and
                    // retried only if the retry helper accepts it.
                    if (context != null && !Devices.networkValid(context)) {
                        throw URSException.ofRuntime(2002, "网络不可用");
                    }
                    // Captured before any host substitution so the original host can be restored
                    // if the cached IP fails.
                    URL currentURL = request.getURL();
                    // Once mAred is set, the last-IP path is never tried again for this request.
                    if (isURSRequest && !mAred) {
                        try {
                            response = requestWithLastIp(request);
                        } catch (Exception e) {
                            // 上次有效的ip请求失败：恢复原host，并废弃该ip
                            mAred = true;
                            // Restores the original host, removes the added host header, and
                            // invalidates the cached IP by the host name that header held.
                            replaceHost(request, currentURL.getHost());
                            Header hostHeader = request.getLastHeader("host");
                            request.removeHeader(hostHeader);
                            if (hostHeader != null) {
                                UrsSdkDnsCache.invalidIp(hostHeader.getValue());
                            }
                            // This skip uses up one attempt without consulting the retry helper.
                            continue;
                        }
                        // A null result means there was no usable cached IP, so the code falls
                        // through to HTTPDNS or the plain host.
                        if (null == response) {
                            mAred = true;
                        } else {
                            //success
                            return response;
                        }
                    }

                    // Stays empty when HTTPDNS did not rewrite the host; it is stored as is by
                    // recordIp on success.
                    String httpDnsIp = "";
                    if (isURSRequest) {
                        try {
                            httpDnsIp = replaceHostWithHTTPDNS(request);
                        } catch (Exception e) {
                            //ignore
                        }
                    }

                    if (Trace.isLogoutEnabled(Log.WARN, null)) {
                        Trace.p(getClass(), "请求[%s(%s)]", request.getURL(), Commons.getHostIP(request.getURL().getHost()));
                    }

                    if (NEConfig.SDK_DEBUG) {
                        if (isURSRequest) {
                            URSHttpLog.addLog(request.getURL().toString());
                        }
                    }
                    response = getHttpExecutor()
                            .addExtraHeaders(mBuilder.getHeaders())
                            .execute(request.enableHeaderPrint());
                    StatusLine statusLine = response.getStatusLine();
                    // Non-2xx responses are closed before throwing so they are not left open while
                    // the loop decides whether to retry.
                    if (statusLine.getStatusCode() < 200 || statusLine.getStatusCode() >= 300) {
                        response.close();
                        throw URSException
                                .ofIO(2016,
                                        "[" + statusLine.getStatusCode() + "]" + statusLine.getReasonPhrase())
                                .setTag(statusLine.getStatusCode());
                    }
                    // Records the original host, taken before rewriting, with the HTTPDNS IP that
                    // worked.
                    UrsSdkDnsCache.recordIp(currentURL.getHost(), httpDnsIp);
                    // success
                    return response;
                } catch (Exception ex) {
                    URSException apiException = URSException.from(ex);
                    // Only requests to SDK hosts are retried, and only when the helper accepts
                    // this request and error; everything else is rethrown at once.
                    if (isURSRequest && retryHelper.canRetry(request, ex)) {
                        // The full stack trace is logged only for the first failure; every retried
                        // failure is logged with its code and message.
                        if (currentRequestCount == 1) {
                            SdkErrorTraceLogger.log(mBuilder.getURSAPIBuilder().getConfig().getProduct(),
                                    URSHttpComms.class,
                                    -21,
                                    Trace.simpleStackTrace(ex));
                        }
                        SdkErrorTraceLogger.log(mBuilder.getURSAPIBuilder().getConfig().getProduct(),
                                "API FAIL",
                                apiException.getCode(), apiException.getMessage());
                        continue;
                    }
                    throw apiException;
                }
            }

            // Reached only when all ten attempts ended in a retry or skip.
            return null;
        } finally {
            // Logs a retry success only when more than one attempt ran and the helper reports
            // success.
            if (currentRequestCount > 1 && retryHelper.getRetryResult()) {
                SdkErrorTraceLogger.log(mBuilder.getURSAPIBuilder().getConfig().getProduct(),
                        URSHttpComms.class,
                        -22, "RetrySuccess");
            }

            try {
                // Errors while building or sending the retry log are swallowed so they cannot
                // replace the request's result or exception.
                String log = retryHelper.toString();
                if (!TextUtils.isEmpty(log)) {
                    Trace.p(getClass(), "重试日志：%s", log);
                    SdkErrorTraceLogger.log(mBuilder.getURSAPIBuilder().getConfig().getProduct(),
                            TAG_RECONNECT_SUCCEED,
                            -20,
                            log);
                }
            } catch (Throwable tt) {
                //ignore
            }
        }
    }

    @Override
    public <T> T read(HttpMethod method, String uri, Object parameter) throws URSException {
        URSAPI ursapi = URSAPI.from(mBuilder.getFrom());
        Trace.p(getClass(), "Requesting[%s]", ursapi);
        // Headers are pulled out before the parameter variable is replaced by its converted form
        // below.
        List<Header> listLocalHeader = addHeadersFromParamAndReturnLocalHeaders(parameter);
        HttpResponse response = null;
        try {
            // A null parameter becomes an empty list, so a GET adds no query and a POST sends an
            // empty form.
            if (parameter == null) {
                parameter = new ArrayList(0);
            } else {
                if (parameter instanceof Parameterizable) {
                    parameter = ParameterUtils.parameterize((Parameterizable) parameter);
                } else if (parameter instanceof List<?>) {
                    List<?> params = (List<?>) parameter;
                    // Only the first element is type-checked; an empty list passes through as a
                    // new empty list.
                    if (params.size() == 0) {
                        parameter = new ArrayList(0);
                    } else if (!(params.get(0) instanceof NameValuePair)) {
                        throw URSException
                                .ofIO(1003,
                                        "http query parameter must be instanceof List<NameValuePair>");
                    }
                } else if (parameter instanceof Json) {
                    // Parameters of other types pass through unchanged and are accepted only by
                    // POST, and only if they are already an HttpEntity.
                    parameter = new JsonEntity((Json) parameter);
                }
            }
            switch (method) {
                case POST: {
                    HttpEntity he;
                    if (parameter instanceof List<?>) {
                        // The form is encoded with the charset from the executor's current config.
                        he = new UrlEncodedFormEntity((List<NameValuePair>) parameter, mHttpExecutor.getConfig().getCharset());
                    } else {
                        if (parameter instanceof HttpEntity) {
                            he = (HttpEntity) parameter;
                        } else {
                            throw URSException.ofIO(1003, "Invalid parameter for POST");
                        }
                    }
                    response = post(uri, he);
                    break;
                }
                case GET: {
                    if (parameter instanceof List<?>) {
                        response = get(uri, (List<NameValuePair>) parameter);
                    } else {
                        throw URSException.ofIO(1003, "Invalid parameter for GET");
                    }
                    break;
                }
            }
            if (response != null) {
                // Local headers are added to the response before the reader runs, so the reader
                // can see them.
                appendLocalHeadersIntoResponse(listLocalHeader, response);
                Object instance = pickReader(response, mBuilder).read(mBuilder, response);
                // A parsed object that fails its own check is rejected with code 1023 instead of
                // being returned.
                if ((instance instanceof Verifiable) && !((Verifiable) instance).vertify()) {
                    throw URSException.ofIO(1023, "解析返回数据失败");
                }
                if (instance instanceof URSBaseResponse) {
                    ((URSBaseResponse) instance).setResponseHeaders(response.getAllHeaders());
                }
                return (T) instance;
            }
            return null;
        } catch (Exception ex) {
            URSException uex = URSException.from(ex);
            // Errors of this one type are rethrown without an error-trace log entry.
            if (uex.getType() != 1610612736) {
                SdkErrorTraceLogger.log(mBuilder.getURSAPIBuilder().getConfig().getProduct(),
                        "API FAIL",
                        uex.getCode(), ursapi.toString() + ":" + ex.getMessage());
            }
            throw uex;
        } finally {
            // The response is closed on every path after reading, so the reader must finish with
            // the body inside this method.
            if (null != response) {
                response.close();
            }
        }
    }

    /**
     * 从实现了{@link RequestInfoProvider}接口的parameter中取出header：本地header作为结果返回，其余的添加到mBuilder
     */
    private List<Header> addHeadersFromParamAndReturnLocalHeaders(Object parameter) {
        // Headers whose names start with the marker stay local to this response; headers with null
        // names are skipped, and the rest go to the builder.
        List<Header> listLocalHeader = new ArrayList<Header>(8);
        if (mBuilder != null && parameter instanceof RequestInfoProvider) {
            RequestInfoProvider headerParam = (RequestInfoProvider) parameter;
            List<Header> allHeaders = headerParam.getHeaders();
            for (Header header : allHeaders) {
                if (null != header.getName()) {
                    if (header.getName().startsWith("#*URS_LHNP*#")) {
                        listLocalHeader.add(header);
                    } else {
                        // 添加到HttpBuilder
                        mBuilder.addHeader(header.getName(), header.getValue());
                    }
                }
            }
        }
        return listLocalHeader;
    }

    private void appendLocalHeadersIntoResponse(List<Header> listLocalHeader, HttpResponse response) {
        for (Header header : listLocalHeader) {
            response.addHeader(header.getName(), header.getValue());
        }
    }

    private ResponseReader pickReader(HttpResponse response, HttpCommsBuilder builder) {
        // The response is not consulted; the builder's reader wins, and a new JSON reader is used
        // when it has none.
        return builder.getReader() == null ? new JSONReader() : builder.getReader();
    }

    @Override
    public HttpExecutor getHttpExecutor() {
        return mHttpExecutor;
    }

    @Override
    public void setHttpConfig(HttpConfig config) {
        // Replaces the config on the executor that every request here shares, so later requests
        // use the new settings.
        mHttpExecutor.setConfig(config);
    }
}
