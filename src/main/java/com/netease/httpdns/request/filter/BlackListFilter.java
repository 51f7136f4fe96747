/*
 * Removes domains that the SDK options mark for filtering, then hands the remaining list to the
 * next handler in the chain and returns whatever that chain produces. The input order is kept, and
 * an empty input flows on as an empty list.
 */
package com.netease.httpdns.request.filter;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.configuration.DnsOptions;
import com.netease.httpdns.request.filter.chainhandler.IChainHandler;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据域名黑名单过滤域名。
 *
 * @see DnsOptions#isDomainNeedFilter
 */
public class BlackListFilter implements IDomainFilterHandler {

    private static final String TAG = "[BlackListFilter]";

    @Override
    public List<String> handler(IChainHandler.Chain<List<String>, List<String>> chain) throws Exception {

        List<String> domainList = chain.handlerObj();

        List<String> afterFilterList = new ArrayList<>();
        int len = domainList.size();
        // Options are read once per call, so every domain in this batch is judged against the same
        // configuration.
        DnsOptions options = HttpDnsService.getInstance().getOptions();
        for (int i = 0; i < len; i++) {
            String domain = domainList.get(i);
            // 跳过配置中需要过滤的域名
            if (!options.isDomainNeedFilter(domain)) {
                afterFilterList.add(domain);
            }
        }

        if (S.LOG.showLog()) {
            S.LOG.i(TAG + "after filter : " + afterFilterList);
        }

        return chain.proceed(afterFilterList);
    }

    @Override
    public void release(List<String> domainList) throws Exception {

    }
}
