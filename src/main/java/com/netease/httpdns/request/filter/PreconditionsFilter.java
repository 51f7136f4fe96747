/*
 * Sits at the head of the filter chain and passes the domain list on unchanged only when the SDK
 * has started, the request manager allows domain requests and the network is not weak.
 */
package com.netease.httpdns.request.filter;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.request.filter.chainhandler.IChainHandler;
import com.netease.httpdns.util.NetworkUtil;
import com.netease.httpdns.util.S;

import java.util.Collections;
import java.util.List;

/**
 * 过滤不满足前提条件的域名，包括：
 *      <ul>
 *          <li>SDK 还未初始化</li>
 *          <li>当前不允许请求域名 {@link HttpDnsRequestManager#ifCanRequestDomain()}</li>
 *          <li>当前处于弱网 {@link NetworkUtil#isWeakNetwork()}</li>
 *      </ul>
 *
 * @see HttpDnsRequestManager#ifCanRequestDomain()
 * @see NetworkUtil#isWeakNetwork()
 */
public class PreconditionsFilter implements IDomainFilterHandler {

    @Override
    public List<String> handler(IChainHandler.Chain<List<String>, List<String>> chain) throws Exception {
        // sdk 还未初始化，则直接返回
        if (!HttpDnsService.getInstance().isSDKStart()) {
            if (S.LOG.showLog()) {
                S.LOG.i("[HttpDnsService]handlerMultiHttpDNS, sdk还未初始化。");
            }
            // Returning an empty list without calling proceed stops the chain here, so the later
            // filters never run and the caller has nothing to request.
            return Collections.emptyList();
        }

        // 当前不允许请求域名
        if (!HttpDnsRequestManager.getInstance().ifCanRequestDomain()) {
            // No log line is written for this refusal, and the weak-network check below is reached
            // only when both earlier checks pass.
            return Collections.emptyList();
        }

        // 弱网不支持预请求
        if (NetworkUtil.isWeakNetwork()) {
            if (S.LOG.showLog()) {
                S.LOG.i("[PreconditionsFilter]handler, 当前处于弱网。");
            }
            return Collections.emptyList();
        }

        return chain.proceed(chain.handlerObj());
    }

    @Override
    public void release(List<String> domainList) throws Exception {

    }
}
