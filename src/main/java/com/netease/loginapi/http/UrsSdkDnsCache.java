/*
 * Keeps process-wide, per-host IP records in static maps. sDnsCache holds resolved IPs that expire
 * after one minute, dictHTTPDNSIps holds HTTPDNS results, and lastHost remembers the host most
 * recently updated. HttpRetryHelper reads getIp to retry a failed host by address, and the
 * hostname verifier uses allSupportIps, allHTTPDNSIps and getLastIp to accept certificates for
 * those addresses.
 */
package com.netease.loginapi.http;

import android.os.SystemClock;
import android.text.TextUtils;

import com.netease.loginapi.jsbridge.Base64;
import com.netease.loginapi.util.Commons;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

public class UrsSdkDnsCache {

    /**
     * 1分钟内有效
     */
    private static final long DEFAULT_EXPIRATION = TimeUnit.MINUTES.toMillis(1);
    /**
     * 域名解析缓存
     */
    private static ConcurrentHashMap<String, Cache> sDnsCache = new ConcurrentHashMap();

    private static ConcurrentHashMap<String, String> dictHTTPDNSIps = new ConcurrentHashMap();

    private static String lastHost;

    private static final String EMPTY_IP = "";

    /**
     * Computed once at class load; empty when decoding fails.
     */
    public static final String DEFAULT_IP = getUrsIp();

    public static String getUrsIp() {
        try {
            return new String(Base64.decode("NTkuMTExLjE2MC4yMDQ="));
        } catch (Throwable e) {
            return EMPTY_IP;
        }
    }

    public static boolean isURSRequest(String host) {
        String[] hosts = {"sdk.reg.163.com", "sdk-v6.reg.163.com", "sdk2.reg.163.com"};
        return Commons.inArray(host, hosts);
    }

    /**
     * An entry that is still valid is left alone: recording A at 0 s and B at 30 s keeps A, while
     * B at 61 s replaces it; lastHost moves only when an update happens.
     */
    public static void recordIp(String host, String ip) {
        if (TextUtils.isEmpty(ip)) {
            return;
        }
        Cache cache = getCache(host);
        if (!cache.isValid(DEFAULT_EXPIRATION)) {
            cache.update(TextUtils.isEmpty(ip) ? Commons.getHostIP(host, 500) : ip);
            synchronized (UrsSdkDnsCache.class) {
                lastHost = host;
            }
        }
    }

    /**
     * Clears the IP, so getIp returns empty until the next recordIp.
     */
    public static void invalidIp(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }
        getCache(host).inValid();
    }

    public static String getIp(String host) {
        Cache cache = getCache(host);
        String ip = cache.isValid(DEFAULT_EXPIRATION) ? cache.ip : EMPTY_IP;
        return ip;
    }

    public static Cache getLastIp() {
        // The returned entry may already be expired; callers compare its ip themselves.
        if (TextUtils.isEmpty(lastHost)) {
            return null;
        }
        synchronized (UrsSdkDnsCache.class) {
            return getCache(lastHost);
        }
    }

    //无效ip为""
    public static Collection<String> allSupportIps() {
        // A new set on each call that holds DEFAULT_IP even when it is empty.
        Set<String> values = new HashSet<String>(12);

        values.add(DEFAULT_IP);
        for (Cache value : sDnsCache.values()) {
            if (value.isValid(DEFAULT_EXPIRATION)) {
                values.add(value.ip);
            }
        }

        return values;
    }

    public static Collection<String> allHTTPDNSIps() {
        // Live view of the map's values, not a copy.
        return dictHTTPDNSIps.values();
    }

    public static void recordHTTPDNSIp(String host, String ip) {
        // The first IP recorded for a host wins; later calls for the same host are ignored.
        dictHTTPDNSIps.putIfAbsent(host, ip);
    }

    private static Cache getCache(String host) {
        // Creates an empty placeholder entry on first lookup; no entry is removed here, so every
        // host queried stays in the map.
        sDnsCache.putIfAbsent(host, new Cache(host, EMPTY_IP));
        return sDnsCache.get(host);
    }

    public static class Cache {
        public String hostname;
        public String ip;
        private long recordTime;

        public Cache(String hostname, String ip) {
            this.hostname = hostname;
            // update ignores an empty ip, so placeholder entries keep a null ip and recordTime 0
            // and read as invalid.
            update(ip);
        }

        public void update(String ip) {
            if (TextUtils.isEmpty(ip)) {
                return;
            }

            this.ip = ip;
            recordTime = SystemClock.elapsedRealtime();
        }

        public boolean isValid(long expirationMillis) {
            // Age is measured with elapsedRealtime, so wall-clock changes do not affect expiry; an
            // entry exactly 60000 ms old still counts as valid.
            return !TextUtils.isEmpty(ip) && SystemClock.elapsedRealtime() - recordTime <= expirationMillis;
        }

        public void inValid() {
            ip = EMPTY_IP;
        }
    }
}
