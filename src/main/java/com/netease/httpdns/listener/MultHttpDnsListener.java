package com.netease.httpdns.listener;

import com.netease.httpdns.module.DomainInfo;

import java.util.List;

/**
 * Gets the resolved domains of a multi-domain request.
 */
public interface MultHttpDnsListener {
    void onIpsParsed(List<DomainInfo> domainInfoList);
}
