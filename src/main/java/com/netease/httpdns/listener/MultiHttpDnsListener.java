package com.netease.httpdns.listener;

import com.netease.httpdns.module.DomainInfo;

import java.util.Map;

/**
 * Gets the resolved domains of a multi-domain request, keyed by host.
 */
public interface MultiHttpDnsListener {
    void onIpsParsed(Map<String, DomainInfo> domainInfoMap);
}
