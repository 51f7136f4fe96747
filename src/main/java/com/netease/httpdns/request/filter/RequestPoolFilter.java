/*
 * A shared set holds the domains that have a request in flight. handler passes on only the domains
 * it manages to add to the set, and release removes them again. A domain therefore stays blocked
 * from the moment it passes until release is called with it, so every list that got through must
 * be released.
 */
package com.netease.httpdns.request.filter;

import com.netease.httpdns.request.filter.chainhandler.IChainHandler;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Drops the domains whose request is still running, and marks the others as running until
 * release.
 */
public class RequestPoolFilter implements IDomainFilterHandler {

    private static final String TAG = "[RequestPoolFilter]";
    private final Set<String> requestingPool = new HashSet<>();

    @Override
    public List<String> handler(IChainHandler.Chain<List<String>, List<String>> chain) throws Exception {
        List<String> domainList = chain.handlerObj();
        List<String> afterFilterList = new ArrayList<>();
        // The check and the add are one step under the lock, so two threads asking for the same
        // domain let it through once. Example: ["a","b","a"] with "b" in flight gives ["a"].
        synchronized (requestingPool) {
            for (String domain : domainList) {
                if (requestingPool.add(domain)) {
                    afterFilterList.add(domain);
                }
            }
        }
        if (S.LOG.showLog()) {
            S.LOG.i(TAG + "after filter : " + afterFilterList);
        }
        return chain.proceed(afterFilterList);
    }

    @Override
    public void release(List<String> domainList) throws Exception {
        synchronized (requestingPool) {
            // Removing domains that are not in the set does nothing, so a second release of the
            // same list is harmless.
            requestingPool.removeAll(domainList);
        }
    }
}
