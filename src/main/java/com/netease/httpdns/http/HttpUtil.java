/*
 * Sends the resolver's HTTP GET and POST requests and wraps each outcome in an NAHttpEntity. Both
 * public entry points use the IHttpRequest set in the service options if there is one, and
 * otherwise fall back to the built-in HttpURLConnection path. A null result becomes an error
 * entity, and failures are reported to a RequestStatusListener when one is present. The built-in
 * path appends GET query parameters, writes a JSON body for POST, checks HTTPS certificates and
 * SNI against the business host, and reads a body that may be gzip-compressed. getIpAddressString
 * separately reports the device's first non-loopback IPv4 address.
 */
package com.netease.httpdns.http;

import android.text.TextUtils;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.configuration.DnsOptions;
import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.log.DNSLog;
import com.netease.httpdns.module.NAHttpEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Enumeration;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpUtil {
    /**
     * Second host that HttpDnsHostnameVerifier accepts when the certificate does not match the
     * business host.
     */
    public static final String HOST_ADDRESS = "dns-resolver.example";
    public static final String HOST = "Host";
    public static final String GZIP = "gzip";
    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String JSON_HEADER = "application/json";
    private static final int REQUEST_SUCCESS = 200;
    private static final String POST = "POST";
    private static final String GET = "GET";
    private static final String HTTPS = "https";
    /**
     * Marks a failed or non-200 request. The built-in path uses -2 separately for an unknown host.
     */
    private static final int ERROR_CODE = -1;

    private HttpUtil() {
    }

    /**
     * Here the listener comes from the caller, while the POST variant looks it up on the service.
     * isSuccess decides whether the listener is told.
     */
    public static NAHttpEntity httpRequestWithGet(String bizHost,
                                                  String url,
                                                  Map<String, String> queryParamMap,
                                                  RequestStatusListener requestStatusListener) {
        NAHttpEntity httpEntity = null;
        IHttpRequest httpRequest = HttpDnsService.getInstance().getOptions().getHttpRequest();
        if (httpRequest != null) {
            httpEntity = httpRequest.doHttpWithGet(url, queryParamMap);
        } else {
            // The map becomes query parameters, and no headers are sent.
            httpEntity = httpRequest(bizHost, url, GET, null, null, queryParamMap);
        }
        if (httpEntity == null) {
            httpEntity = new NAHttpEntity(ERROR_CODE, "httpEntity is null.");
        }
        if (!httpEntity.isSuccess() && requestStatusListener != null) {
            requestStatusListener.requestFailed(url, httpEntity.getErrorCode(), httpEntity.getErrorMsg());
        }
        return httpEntity;
    }

    public static NAHttpEntity httpRequestWithPost(String bizHost,
                                                   String url,
                                                   Map<String, String> header,
                                                   JSONObject httpBody) {
        NAHttpEntity httpEntity = null;
        IHttpRequest httpRequest = HttpDnsService.getInstance().getOptions().getHttpRequest();
        if (httpRequest != null) {
            httpEntity = httpRequest.doHttpWithPost(url, header, httpBody);
        } else {
            // For POST the map is sent as headers, and no query string is built.
            httpEntity = httpRequest(bizHost, url, POST, httpBody, null, header);
        }
        if (httpEntity == null) {
            httpEntity = new NAHttpEntity(ERROR_CODE, "httpEntity is null.");
        }
        RequestStatusListener requestStatusListener = HttpDnsService.getInstance().getRequestStatusListener();
        if (!httpEntity.isSuccess() && requestStatusListener != null) {
            requestStatusListener.requestFailed(url, httpEntity.getErrorCode(), httpEntity.getErrorMsg());
        }
        return httpEntity;
    }

    private static NAHttpEntity httpRequest(String bizHost, String url, String requestMethod, JSONObject httpBody,
                              Map<String, String> getQueryParams, Map<String, String> headers) {
        // Default result for an empty url or a non-200 status: code -1 with an empty message.
        NAHttpEntity httpEntity = new NAHttpEntity(ERROR_CODE, "");
        if (TextUtils.isEmpty(url)) {
            return httpEntity;
        }
        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            String apiUrl = url;
            // Only GET, in any letter case, with a non-empty map gets a query string. POST is
            // matched case-sensitively further down.
            if (isNeedUrlAppendParams(requestMethod) && isGetRequestParamLegal(getQueryParams)) {
                apiUrl = getUrl(url, getQueryParams);
            }
            URL CONNECT_URL = new URL(apiUrl);
            DNSLog.i("httpRequest : " + CONNECT_URL);
            connection = (HttpURLConnection) CONNECT_URL.openConnection();

            connection.setRequestMethod(requestMethod);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }

            DnsOptions options = HttpDnsService.getInstance().getOptions();
            // Falls back to 12000 ms for both connect and read when no options are set.
            int timeout = options == null ? 12 * 1000 : options.getHttpTimeOut();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(false);
            // A url containing "https" gets a verifier and an SNI socket factory. Both check the
            // certificate against bizHost instead of the host in the url.
            if (url.contains(HTTPS)) {

                ((HttpsURLConnection) connection)
                        .setHostnameVerifier(new HttpDnsHostnameVerifier(bizHost));
                ((HttpsURLConnection) connection)
                        .setSSLSocketFactory(new SDKSNISocketFactory(bizHost));
            }

            // A body is written only for POST with a non-empty JSON object. getBytes uses the
            // platform default charset.
            if (isNeedRequestParams(requestMethod) && isPostRequestParamLegal(httpBody)) {
                byte[] data = httpBody.toString().getBytes();
                connection.addRequestProperty(HEADER_CONTENT_TYPE, JSON_HEADER);
                connection.setDoOutput(true);
                OutputStream output = connection.getOutputStream();
                output.write(data);
                output.close();
            }
            int responseCode = connection.getResponseCode();
            if (responseCode == REQUEST_SUCCESS) {
                // Decompresses only when Content-Encoding is exactly "gzip".
                if (TextUtils.equals(GZIP, connection.getContentEncoding())) {
                    inputStream = new GZIPInputStream(connection.getInputStream());
                } else {
                    inputStream = connection.getInputStream();
                }

                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder builder = new StringBuilder();
                String line;
                // readLine drops line breaks, so a multi-line body ends up joined into one line.
                while ((line = br.readLine()) != null) {
                    builder.append(line);
                }
                String result = builder.toString();

                // On success the entity keeps the url passed in, not the one with the query
                // string, along with all response headers.
                httpEntity = new NAHttpEntity(url, result, responseCode);
                httpEntity.setHeaders(connection.getHeaderFields());
                return httpEntity;
            } else {
                return httpEntity;
            }
        } catch (UnknownHostException unknown) {
            DNSLog.e("UnknownHostException : " + unknown.toString());
            // An unknown host gets its own code, -2. Any other exception, including IO errors and
            // timeouts, gives -1 with the exception text.
            httpEntity = new NAHttpEntity(-2, unknown.toString());
            return httpEntity;
        } catch (Exception e) {
            e.printStackTrace();
            DNSLog.e("HttpRequestError : " + e.toString());
            httpEntity = new NAHttpEntity(-1, e.toString());
            return httpEntity;
        } finally {

            // Runs on every return path, disconnecting the connection before closing the stream.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception e) {
                    DNSLog.e("http connection close failed!");
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    DNSLog.e("http input stream close failed!");
                }
            }
        }
    }

    /**
     * Walks interfaces and their addresses in enumeration order and returns the first IPv4 address
     * that is not loopback. Returns "" when there is none or listing the interfaces throws
     * SocketException.
     */
    public static String getIpAddressString() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddress = networkInterface
                        .getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddress.nextElement();
                    if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    private static boolean isNeedRequestParams(String requestMethod) {
        return POST.equals(requestMethod);
    }

    private static boolean isNeedUrlAppendParams(String requestMethod) {
        return GET.equalsIgnoreCase(requestMethod);
    }

    private static boolean isGetRequestParamLegal(Map<String, String> queryParams) {
        return queryParams != null && queryParams.size() != 0;
    }

    private static boolean isPostRequestParamLegal(JSONObject httpBody) {
        return httpBody != null && httpBody.length() != 0;
    }

    /**
     * Builds url?k1=v1&k2=v2 from entries whose key and value are both non-empty, then drops the
     * last character. For example, {a=1, b=""} gives "url?a=1&", which becomes "url?a=1". If every
     * entry is skipped, only the "?" is dropped and the url comes back unchanged.
     */
    private static String getUrl (String url, Map<String, String> queryParamMap) {
        StringBuilder resultUrl = new StringBuilder(url);
        resultUrl.append("?");
        for (String key : queryParamMap.keySet()) {
            String value = queryParamMap.get(key);
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                resultUrl.append(key).append("=").append(queryParamMap.get(key));
                resultUrl.append("&");
            }
        }
        return resultUrl.toString().substring(0, resultUrl.toString().length() - 1);
    }
}
