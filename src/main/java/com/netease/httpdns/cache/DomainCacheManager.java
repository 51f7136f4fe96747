/*
 * Holds resolved DNS results in memory behind a lazily created singleton, grouped first by network
 * type and then by host. Lookups and deletes use the current type from NetworkUtil. Additions file
 * an entry under the network type stored in the DomainInfo itself, so an entry is read back only
 * while that network type is current. getDomainCache hands out a new DomainInfo built from the
 * stored one, and setDomainCache builds one before storing. The host lists built here (after a
 * network change, expired entries) can feed getDomainRequestBody, which embeds each host's cached
 * raw response JSON.
 */
package com.netease.httpdns.cache;

import android.text.TextUtils;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.configuration.DNSRequestUrl;
import com.netease.httpdns.log.DNSLog;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.util.CollectionUtil;
import com.netease.httpdns.util.NetworkUtil;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 域名缓存
 */
public class DomainCacheManager implements DNSRequestUrl {

    private static final int INIT_LIST_SIZE = 8;

    /**
     * Keyed by network type, then by host. The outer map is a plain HashMap; writers here and
     * getDomainCache are synchronized, but getCacheMap hands it out without the lock.
     */
    private static final Map<String, Map<String, DomainInfo>> DOMAIN_CACHE = new HashMap<>(INIT_LIST_SIZE);

    /**
     * Nested holder class: the instance is created when getInstance first touches Holder, with no
     * explicit locking.
     */
    private static class Holder {
        private static final DomainCacheManager INSTANCE = new DomainCacheManager();
    }

    public static DomainCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    private DomainCacheManager() {
    }

    public synchronized void clearDomainCache() {
        DOMAIN_CACHE.clear();
    }


    /**
     * 获取域名缓存
     *
     * @param host host
     * @return domainInfo
     */
    public synchronized DomainInfo getDomainCache(String host) {
        if (TextUtils.isEmpty(host)) {
            return null;
        }

        String networkType = NetworkUtil.getNetworkType();

        Map<String, DomainInfo> mapCache = DOMAIN_CACHE.get(networkType);
        if (mapCache == null) {
            return null;
        }

        DomainInfo domainInfo = mapCache.get(host);
        if (domainInfo == null) {
            return null;
        }

        // Returns a new DomainInfo built from the stored entry, not the stored instance itself.
        return new DomainInfo(domainInfo);
    }

    /**
     * 刷新域名缓存
     */
    public synchronized void setDomainInfoCache(Map<String, Map<String, DomainInfo>> domainInfoCache) {
        // A null argument leaves the cache as it is. Otherwise the whole cache is replaced, and
        // the caller's inner maps are stored by reference, so later additions write into those
        // same map objects.
        if(domainInfoCache != null) {
            DOMAIN_CACHE.clear();
            DOMAIN_CACHE.putAll(domainInfoCache);
        }
    }

    /**
     * 添加域名缓存
     *
     * @param host
     * @param domainInfo
     */
    public synchronized void addDomainCache(String host, DomainInfo domainInfo) {
        if (TextUtils.isEmpty(host) || domainInfo == null) {
            return;
        }

        // The key is the network type recorded in the entry, not the current one, so results can
        // be stored for a network other than the active one.
        String networkTypeKey = domainInfo.getNetworkType();

        Map<String, DomainInfo> mapCache = DOMAIN_CACHE.get(networkTypeKey);

        if (mapCache == null) {
            // Inner maps created here are ConcurrentHashMap, so the unlocked readers that go
            // through getCacheMap can iterate them while writers add or remove hosts.
            mapCache = new ConcurrentHashMap<>();
            DOMAIN_CACHE.put(networkTypeKey, mapCache);
        }

        mapCache.remove(host);
        mapCache.put(host, domainInfo);
    }


    /**
     * 将指定网络类型下的所有域名缓存标记为非 pending
     *
     * @param networkType networkType
     */
    public synchronized void finishCurrentDomainScore(String networkType) {
        // Uses the caller's network type, not the current one.
        Map<String, DomainInfo> mapCache = DOMAIN_CACHE.get(networkType);

        if (mapCache == null || mapCache.isEmpty()) {
            return;
        }

        Collection<DomainInfo> domainInfoList = mapCache.values();
        for (DomainInfo domainInfo : domainInfoList) {
            if (domainInfo == null) {
                continue;
            }

            domainInfo.setPending(false);
        }
    }


    /**
     * 删除域名缓存
     *
     * @param host
     */
    public synchronized void deleteDomainCache(String host) {
        if (TextUtils.isEmpty(host)) {
            return;
        }

        String networkType = NetworkUtil.getNetworkType();

        Map<String, DomainInfo> mapCache = DOMAIN_CACHE.get(networkType);
        if (mapCache == null) {
            return;
        }

        mapCache.remove(host);
    }


    /**
     * Gathers hosts to resolve again after a network change: the configured hot names, plus the
     * hosts cached under the previous type face and under the current type. The HashSet removes
     * duplicates and the result order is not kept. Example: hot [a], face {a,b}, current {c}, b
     * blacklisted gives a list holding a and c.
     */
    public synchronized List<String> updateWhenNetworkChange(String face) {
        Set<String> domainCache = new HashSet<>();
        Map<String, Map<String, DomainInfo>> cacheMap = getCacheMap();
        List<String> hotList = HttpDnsService.getInstance().getOptions().getHotNameList();
        if (hotList != null && !hotList.isEmpty()) {
            domainCache.addAll(hotList);
        }
        if (cacheMap != null && !cacheMap.isEmpty()) {
            Map<String, DomainInfo> infoMap = cacheMap.get(face);
            Map<String, DomainInfo> infoMapCurrent = cacheMap.get(NetworkUtil.getNetworkType());
            if (infoMap != null && !infoMap.isEmpty()) {
                domainCache.addAll(infoMap.keySet());
            }

            if (infoMapCurrent != null && !infoMapCurrent.isEmpty()) {
                domainCache.addAll(infoMapCurrent.keySet());
            }
        }
        Iterator<String> itDomain = domainCache.iterator();
        while (itDomain.hasNext()) {
            String domain = itDomain.next();
            // Removing through the iterator keeps the HashSet iteration valid while filtering.
            if (isDomainInBlackList(domain)) {
                itDomain.remove();
            }
        }

        return new ArrayList<>(domainCache);
    }

    /**
     * 获取所有域名缓存
     *
     * @return 所有域名
     */
    public Map<String, Map<String, DomainInfo>> getCacheMap() {
        return DOMAIN_CACHE;
    }


    //判断domain是否在黑名单
    public boolean isDomainInBlackList(String domain) {
        List<String> domainBlackList = HttpDnsService.getInstance().getOptions().getBlackNameList();
        //精确匹配判断
        if (domainBlackList != null) {
            if (domainBlackList.contains(domain)) {
                DNSLog.i(domain + " is in domainBlackList");
                return true;
            }
        }
        if(HttpDnsService.getInstance().getOptions().isDomainNeedFilter(domain)) {
            DNSLog.i(domain + " is in blackListRegexValueSet");
            return true;
        }
        return false;
    }

    /**
     * Stores a copy keyed by the info's own host, under the info's own network type.
     */
    public void setDomainCache(DomainInfo info) {
        if (info != null && !TextUtils.isEmpty(info.getHost())) {
            DomainInfo cache = new DomainInfo(info);
            addDomainCache(cache.getHost(), cache);
        }
    }



    /**
     * 根据ip取域名
     *
     * @param ip ip
     * @return
     */
    public Set<String> getDomainFromIp(String ip) {
        // Reads the current network's map through getCacheMap without the lock. It collects
        // getHost() of every entry whose contains(ip) is true. Any exception is logged and gives
        // an empty set instead of being thrown.
        try {
            String networkType = NetworkUtil.getNetworkType();
            Map<String, DomainInfo> domainInfoMap = getCacheMap().get(networkType);
            Set<String> domainSets = new HashSet<>(8);

            if (domainInfoMap == null || domainInfoMap.size() == 0) {
                return domainSets;
            }

            for (String key : domainInfoMap.keySet()) {
                DomainInfo domainInfo = domainInfoMap.get(key);
                if (domainInfo != null && domainInfo.contains(ip)) {
                    domainSets.add(domainInfo.getHost());
                }
            }
            return domainSets;
        } catch (Exception e) {
            DNSLog.e("getDomainFromIp error : " + e.getMessage());
        }

        return Collections.emptySet();
    }


    /**
     * 获取所有的已过期的域名
     *
     * @return 域名
     */
    public List<String> getAdventDomain() {
        // Looks only at the current network type. An entry is listed when its own isCacheAdvent
        // check says so.
        String networkType = NetworkUtil.getNetworkType();
        Map<String, DomainInfo> domainInfoMap = getCacheMap().get(networkType);

        if (domainInfoMap == null || domainInfoMap.size() == 0) {
            return Collections.emptyList();
        }

        List<String> domainList = new ArrayList<>(domainInfoMap.size());
        for (String key : domainInfoMap.keySet()) {
            DomainInfo domainInfo = domainInfoMap.get(key);
            if (domainInfo != null && domainInfo.isCacheAdvent()) {
                domainList.add(domainInfo.getHost());
            }
        }
        return domainList;
    }

    /**
     * Returns null for a null or empty list. Otherwise each host maps to its parsed cached raw
     * JSON, or to "" when nothing is cached for the current network. Example: [a,b] with only a
     * cached gives {"a":{...},"b":""}. A host whose raw JSON fails to parse is logged and left
     * out.
     */
    public JSONObject getDomainRequestBody(List<String> domainList) {
        if (CollectionUtil.isEmpty(domainList)) {
            return null;
        }
        JSONObject hostsObject = new JSONObject();
        for (String domain : domainList) {
            try {
                DomainInfo domainInfo = getDomainCache(domain);
                if (domainInfo == null) {
                    hostsObject.put(domain, "");
                    continue;
                }
                String rawJson = domainInfo.getResponseRawJson();
                JSONObject domainInfoObject = new JSONObject(rawJson);
                hostsObject.put(domain, domainInfoObject);
            } catch (Exception e) {
                if (S.LOG.showLog()) {
                    S.LOG.e("[getDomainRequestBody]error: " + e.getMessage());
                }
            }
        }
        return hostsObject;
    }
}
