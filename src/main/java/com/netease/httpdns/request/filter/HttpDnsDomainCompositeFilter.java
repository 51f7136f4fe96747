/*
 * Holds one shared chain of domain filters that trims a list of domains before a resolve request,
 * and lets the same filters be told when those domains are done. The filters run in the order they
 * are added, each passing a possibly smaller list onward.
 */
package com.netease.httpdns.request.filter;

import com.netease.httpdns.request.filter.chainhandler.CompositeHandler;
import com.netease.httpdns.request.filter.chainhandler.IChainHandler;
import com.netease.httpdns.util.CollectionUtil;

import java.util.List;

/***
 * 域名过滤器组合，预请求域名过滤共有以下方式：
 *     <ul>
 *         <li>{@link PreconditionsFilter} 在满足前提条件时才可以请求</li>
 *         <li>{@link IpFilter} 过滤 ip 类型 hostname</li>
 *         <li>{@link BlackListFilter} 根据用户黑名单过滤请求</li>
 *         <li>{@link RequestPoolFilter} 根据正在请求池过滤，请求过的域名如果还在请求过程中，
 *         也不在进行新的请求</li>
 *     </ul>
 * @see IDomainCompositeFilter
 */
public class HttpDnsDomainCompositeFilter extends CompositeHandler<List<String>, List<String>>
        implements IDomainCompositeFilter {

    private static volatile HttpDnsDomainCompositeFilter instance;
    /**
     * Double-checked locking on the volatile field builds the instance lazily and shares it among
     * all callers.
     */
    public static HttpDnsDomainCompositeFilter getInstance() {
        if (instance == null) {
            synchronized (HttpDnsDomainCompositeFilter.class) {
                if (instance == null) {
                    instance = new HttpDnsDomainCompositeFilter();
                }
            }
        }
        return instance;
    }

    private HttpDnsDomainCompositeFilter() {
        // 初始化各个过滤器，按添加顺序依次执行
        addChainHandler(new PreconditionsFilter());
        addChainHandler(new IpFilter());
        addChainHandler(new BlackListFilter());
        // Request-pool filtering comes last, so it only sees domains that passed the precondition,
        // IP and blacklist checks.
        addChainHandler(new RequestPoolFilter());
    }

    /**
     * Each chain handler is cast to IDomainFilterHandler here, so any handler added in the
     * constructor must implement that interface or release throws a ClassCastException.
     */
    @Override
    public void release(List<String> domainList) throws Exception {
        // domain list 为空时，不需要释放
        if (CollectionUtil.isEmpty(domainList)) {
            return;
        }

        // 通知每个过滤器释放
        for (IChainHandler<List<String>, List<String>> handler : getChainHandlers()) {
            ((IDomainFilterHandler) handler).release(domainList);
        }
    }
}
