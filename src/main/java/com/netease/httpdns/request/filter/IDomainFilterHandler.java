package com.netease.httpdns.request.filter;

import com.netease.httpdns.request.filter.chainhandler.IChainHandler;

import java.util.List;

/**
 * Filters the domains about to be requested; release is told when their request has ended.
 */
public interface IDomainFilterHandler extends IChainHandler<List<String>, List<String>> {
    void release(List<String> domainList) throws Exception;
}
