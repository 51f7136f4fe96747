/*
 * Joins the domain filters into one handler over a list of domains; release hands back a list
 * whose request has ended.
 */
package com.netease.httpdns.request.filter;

import com.netease.httpdns.request.filter.chainhandler.ICompositeHandler;

import java.util.List;

/**
 * All domain filters together.
 */
public interface IDomainCompositeFilter extends ICompositeHandler<List<String>, List<String>> {
    void release(List<String> domainList) throws Exception;
}
