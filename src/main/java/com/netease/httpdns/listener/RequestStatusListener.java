package com.netease.httpdns.listener;

import java.util.List;
import java.util.Map;

/**
 * Told of every HttpDNS request that failed or succeeded.
 */
public interface RequestStatusListener {
    void requestFailed(String url, int errorCode, String errorMsg);

    /**
     * @param ips host to the addresses it now has
     */
    void requestSuccess(String url, String domains, int responseCode, String response, Map<String, List<String>> ips);
}
