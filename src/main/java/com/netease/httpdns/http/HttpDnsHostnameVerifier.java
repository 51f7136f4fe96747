/*
 * Checks a TLS session's certificate against the business host given at construction, or failing
 * that against the resolver's own host. The host the connection was actually opened to is not
 * used.
 */
package com.netease.httpdns.http;

import android.text.TextUtils;

import com.netease.httpdns.log.DNSLog;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * if use new HostnameVerifier to connect must use this instead of original HostnameVerifier
 * eg :
 * conn.setHostnameVerifier(new HttpDnsHostnameVerifier("bizHost"));
 */
public class HttpDnsHostnameVerifier implements HostnameVerifier {
    private String bizHost;

    public HttpDnsHostnameVerifier(String bizHost) {
        this.bizHost = bizHost;
    }

    /**
     * The hostname argument is ignored, and the platform default verifier makes both checks. Any
     * exception is logged and counts as no match.
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            if (hostnameVerifier.verify(bizHost, session)) {
                return true;
            }

            if (hostnameVerifier.verify(HttpUtil.HOST_ADDRESS, session)) {
                return true;
            }
        } catch (Exception e) {
            DNSLog.e(e.getMessage());
            return false;
        }
        return false;
    }

    /**
     * Two verifiers are equal only when both have a non-empty bizHost and the hosts match. With an
     * empty bizHost, even the same instance is not equal to itself.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEquals = false;
        if (!TextUtils.isEmpty(bizHost) && (obj instanceof HttpDnsHostnameVerifier)) {
            HttpDnsHostnameVerifier other = (HttpDnsHostnameVerifier) obj;
            if (!TextUtils.isEmpty(other.bizHost)) {
                isEquals = bizHost.equals(other.bizHost);
            }
        }
        return isEquals;
    }
}
