package com.netease.httpdns.listener;

import java.util.List;

/**
 * Gets the addresses of one domain, all of them and the first one; both are null when none came.
 */
public interface SingleHttpDnsListener {
    void onIpsParsed(List<String> ips);

    void onIpParsed(String ip);
}
