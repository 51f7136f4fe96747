package com.netease.httpdns.util;

import android.text.TextUtils;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks the system resolver.
 */
public final class LocalDNSUtil {

    private LocalDNSUtil() {
    }

    /**
     * The addresses the system resolver gives for the host, in its order, without duplicates; an
     * empty list on failure.
     */
    public static List<String> getLocalDomainIp(String host) {
        List<String> ips = new ArrayList<>();
        if (TextUtils.isEmpty(host)) {
            return ips;
        }
        try {
            for (InetAddress address : InetAddress.getAllByName(host)) {
                String ip = address.getHostAddress();
                if (!TextUtils.isEmpty(ip) && !ips.contains(ip)) {
                    ips.add(ip);
                }
            }
        } catch (Exception e) {
            S.LOG.e("[LocalDNSUtil]getLocalDomainIp " + host + " error: " + e);
        }
        return ips;
    }
}
