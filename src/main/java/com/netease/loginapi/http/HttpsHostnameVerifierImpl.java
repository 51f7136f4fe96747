/*
 * Checks HTTPS hostnames. When the host is an IP listed by UrsSdkDnsCache, either an HTTPDNS
 * result or a supported IP, the certificate is checked against the last recorded hostname, then
 * the fixed URS hostnames, then the IP itself. Otherwise, or if the lookup throws, the given
 * verifier or the platform default decides.
 */
package com.netease.loginapi.http;

import com.netease.urs.android.http.HttpsHostnameVerifier;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class HttpsHostnameVerifierImpl implements HttpsHostnameVerifier {

    private static final String[] URS_HOSTS = {"sdk.reg.163.com", "sdk-v6.reg.163.com", "sdk2.reg.163.com"};

    @Override
    public boolean verify(HostnameVerifier defaultVerifier, String hostname, SSLSession session) {
        // A null defaultVerifier falls back to the HttpsURLConnection default.
        HostnameVerifier verifier = defaultVerifier != null ? defaultVerifier : HttpsURLConnection.getDefaultHostnameVerifier();
        try {
            // 如果是URS使用的ip，则按对应的URS域名校验证书
            if (UrsSdkDnsCache.allHTTPDNSIps().contains(hostname) || UrsSdkDnsCache.allSupportIps().contains(hostname)) {
                return verifyIpHost(verifier, hostname, session);
            }

            // 如果hostname没有找到，以[hostname]再搜索一次
            String hostnamex = '[' + hostname + ']';
            if (UrsSdkDnsCache.allHTTPDNSIps().contains(hostnamex) || UrsSdkDnsCache.allSupportIps().contains(hostnamex)) {
                return verifyIpHost(verifier, hostname, session);
            }
        } catch (Exception ex) {
            // 查询ip列表出错时，继续使用默认校验
        }

        // 官方默认的校验，未提供校验器时使用系统默认校验器
        return verifier.verify(hostname, session);
    }

    private static boolean verifyIpHost(HostnameVerifier verifier, String ip, SSLSession session) {
        UrsSdkDnsCache.Cache last = UrsSdkDnsCache.getLastIp();
        // The last recorded host is tried first, and only when its cached IP matches this address.
        if (last != null && ip.equals(last.ip) && last.hostname != null
                && verifier.verify(last.hostname, session)) {
            return true;
        }
        for (String host : URS_HOSTS) {
            if (verifier.verify(host, session)) {
                return true;
            }
        }
        return verifier.verify(ip, session);
    }
}
