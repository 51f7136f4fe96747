/*
 * Drops hosts that are already IPv4 or IPv6 literals, since they need no resolution. The rest go
 * on in their original order to the next handler, and the chain's result is returned.
 */
package com.netease.httpdns.request.filter;

import com.netease.httpdns.request.filter.chainhandler.IChainHandler;
import com.netease.httpdns.util.IpTypeUtil;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.List;

/**
 * 过滤 ip 类型 host，因为 host 为 ip 时，本身就没有必要预解析。
 */
public class IpFilter implements IDomainFilterHandler {

    private static final String TAG = "[IpFilter]";

    @Override
    public List<String> handler(IChainHandler.Chain<List<String>, List<String>> chain) throws Exception {

        List<String> domainList = chain.handlerObj();

        List<String> afterFilterList = new ArrayList<>();
        int len = domainList.size();
        for (int i = 0; i < len; i++) {
            String domain = domainList.get(i);
            // host 为 ip，直接过滤
            if (!IpTypeUtil.isIpv4(domain) && !IpTypeUtil.isIpv6(domain)) {
                afterFilterList.add(domain);
            }
        }

        if (S.LOG.showLog()) {
            S.LOG.i(TAG + "after filter : " + afterFilterList);
        }

        // The reduced list, possibly empty, is what later filters receive, and the return value is
        // whatever the remaining chain produces.
        return chain.proceed(afterFilterList);
    }

    @Override
    public void release(List<String> domainList) throws Exception {

    }
}
