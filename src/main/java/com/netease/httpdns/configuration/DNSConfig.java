/*
 * Holds process-wide DNS state in static fields: an in-memory resolution cache keyed by network
 * type and then host, built-in IPv4 and IPv6 server lists filled from the REQUEST_URL_IPV4 and
 * REQUEST_URL_IPV6 arrays at class load, and server lists received at runtime. The request and
 * survey URL getters pick a random entry from these lists, and the getters for the built-in lists
 * fall back to the first array element when no entry is usable. Cache reads and writes use the
 * current network type from NetworkUtil. updateWhenNetworkChange merges the hosts cached under the
 * old and new network types with the configured hot names, then drops whitelisted hosts.
 */
package com.netease.httpdns.configuration;

import android.text.TextUtils;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.ServerAddress;
import com.netease.httpdns.util.NetworkUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * SDK中保存的全局配置
 */
public class DNSConfig implements DNSRequestUrl {



    /**
     * Initial capacity for each server list and for the outer cache map.
     */
    private static final int INIT_LIST_SIZE = 8;

    /**
     * Key : networkType
     * Value : ConcurrentHashMap  对应域名缓存
     * 内存缓存，保存当前网络类型下的解析结果。切换网络时会用对应缓存刷新来刷新列表。
     */
    private static final Map<String, Map<String, DomainInfo>> DOMAIN_CACHE =
            new HashMap<>(INIT_LIST_SIZE);

    /**
     * Built-in IPv4 servers, all on port 443, filled once by the static block and only read
     * afterwards.
     */
    private static final List<ServerAddress> DEFAULT_ADDRESSES_IPV4
            = new ArrayList<>(INIT_LIST_SIZE);

    private static final List<ServerAddress> DEFAULT_ADDRESSES_IPV6
            = new ArrayList<>(INIT_LIST_SIZE);

    /**
     * Servers supplied at runtime through refreshIpv4ServerAddresses; while this list is empty,
     * getRequestUrl(false) returns null.
     */
    private static final List<ServerAddress> DOMAIN_ADDRESSES_IPV4
            = new ArrayList<>(INIT_LIST_SIZE);

    private static final List<ServerAddress> DOMAIN_ADDRESSES_IPV6
            = new ArrayList<>(INIT_LIST_SIZE);

    /**
     * 静态初始化块中初始化默认服务器地址
     */
    static {
        initIpv4Address();
        initIpv6Address();
    }

    private static void initIpv4Address() {
        for (int i = 0, length = REQUEST_URL_IPV4.length; i < length; i++) {
            DEFAULT_ADDRESSES_IPV4.add(new ServerAddress(REQUEST_URL_IPV4[i], "443"));
        }
    }

    private static void initIpv6Address() {
        for (int i = 0, length = REQUEST_URL_IPV6.length; i < length; i++) {
            DEFAULT_ADDRESSES_IPV6.add(new ServerAddress(REQUEST_URL_IPV6[i], "443"));
        }
    }

    /**
     * Builds a new Random on each call; range must be positive, which each caller ensures by
     * returning early when the list size is 0.
     */
    private static synchronized int randomUrlIndex(int range) {
        Random random = new Random();
        return random.nextInt(range);
    }

    public static synchronized String getDefaultRequestUrl(boolean isIpv6) {
        return isIpv6 ? getIpv6DefaultRequestUrl() : getIpv4DefaultRequestUrl();
    }

    private static String getIpv4DefaultRequestUrl() {
        int size = DEFAULT_ADDRESSES_IPV4.size();
        // An empty list or a null element falls back to the first array entry in host:port form
        // with port 443.
        if (size == 0) return REQUEST_URL_IPV4[0] + ":443";
        int index = randomUrlIndex(size);
        ServerAddress requestAddress = DEFAULT_ADDRESSES_IPV4.get(index);
        if (requestAddress == null)
            return REQUEST_URL_IPV4[0] + ":443";
        return requestAddress.getRequestUrl(false);
    }

    private static String getIpv6DefaultRequestUrl() {
        int size = DEFAULT_ADDRESSES_IPV6.size();
        // The IPv6 fallback wraps the literal in brackets before the port, e.g. host H becomes
        // [H]:443, as URL syntax requires for IPv6 addresses.
        if (size == 0) return "[" + REQUEST_URL_IPV6[0] + "]:443";
        int index = randomUrlIndex(size);
        ServerAddress requestAddress = DEFAULT_ADDRESSES_IPV6.get(index);
        if (requestAddress == null)
            return "[" + REQUEST_URL_IPV6[0] + "]:443";
        return requestAddress.getRequestUrl(true);
    }

    /**
     * Unlike getDefaultRequestUrl, returns null instead of a fallback when no runtime server is
     * available, so callers can tell the two cases apart.
     */
    public static synchronized String getRequestUrl(boolean isIpv6) {
        List<ServerAddress> serverList = isIpv6 ? DOMAIN_ADDRESSES_IPV6 : DOMAIN_ADDRESSES_IPV4;
        int size = serverList.size();
        if (size == 0) return null;
        int index = randomUrlIndex(size);
        ServerAddress requestAddress = serverList.get(index);
        if (requestAddress == null) return null;
        return requestAddress.getRequestUrl(isIpv6);
    }

    public static synchronized String getSurveyUrl(boolean isIpv6) {
        return isIpv6 ? getIpv6SurveyUrl() : getIpv4SurveyUrl();
    }

    /**
     * Survey URLs come from getUrl rather than getRequestUrl, and the fallback is the bare array
     * entry with no port appended.
     */
    private static String getIpv4SurveyUrl() {
        int size = DEFAULT_ADDRESSES_IPV4.size();
        if (size == 0) return REQUEST_URL_IPV4[0];
        int index = randomUrlIndex(size);
        ServerAddress requestAddress = DEFAULT_ADDRESSES_IPV4.get(index);
        if (requestAddress == null)
            return REQUEST_URL_IPV4[0];
        return requestAddress.getUrl();
    }

    private static String getIpv6SurveyUrl() {
        int size = DEFAULT_ADDRESSES_IPV6.size();
        if (size == 0) return REQUEST_URL_IPV6[0];
        int index = randomUrlIndex(size);
        ServerAddress requestAddress = DEFAULT_ADDRESSES_IPV6.get(index);
        if (requestAddress == null)
            return REQUEST_URL_IPV6[0];
        return requestAddress.getUrl();
    }

    public static synchronized void refreshIpv4ServerAddresses(List<ServerAddress> serverAddresses) {
        // Null or empty input keeps the previous list, so only clearIpv4ServerAddress can leave it
        // empty once it has been filled.
        if (serverAddresses != null && serverAddresses.size() > 0) {
            DOMAIN_ADDRESSES_IPV4.clear();
            DOMAIN_ADDRESSES_IPV4.addAll(serverAddresses);
        }
    }

    public static synchronized void refreshIpv6ServerAddresses(List<ServerAddress> serverAddresses) {
        if (serverAddresses != null && serverAddresses.size() > 0) {
            DOMAIN_ADDRESSES_IPV6.clear();
            DOMAIN_ADDRESSES_IPV6.addAll(serverAddresses);
        }
    }

    public static synchronized void clearAllServerAddress() {
        clearIpv4ServerAddress();
        clearIpv6ServerAddress();
    }

    public static synchronized void clearIpv4ServerAddress() {
        DOMAIN_ADDRESSES_IPV4.clear();
    }

    public static synchronized void clearIpv6ServerAddress() {
        DOMAIN_ADDRESSES_IPV6.clear();
    }

    /**
     * Returns the live static list rather than a copy, so later refresh or clear calls are visible
     * through it.
     */
    public static List<ServerAddress> getDomainAddressesIpv4() {
        return DOMAIN_ADDRESSES_IPV4;
    }

    public static List<ServerAddress> getDomainAddressesIpv6() {
        return DOMAIN_ADDRESSES_IPV6;
    }

    public static synchronized void clearDomainCache() {
        DOMAIN_CACHE.clear();
    }

    /**
     * Looks only under the current network type; a host cached solely under another network type
     * yields null.
     */
    public static synchronized DomainInfo getDomainInfoFromCache(String host) {
        if (TextUtils.isEmpty(host)) return null;
        String networkType = NetworkUtil.getNetworkType();
        Map<String, DomainInfo> networkDomain = DOMAIN_CACHE.get(networkType);
        if (networkDomain == null) return null;
        return networkDomain.get(host);
    }

    /**
     * Collects the hosts of current-network records whose isCacheAdvent() is true; returns null
     * when nothing is cached, but an empty list when records exist and none qualify.
     */
    public static synchronized List<String> getAdventDomain(){
        String networkType = NetworkUtil.getNetworkType();
        Map<String,DomainInfo> networkDomain = getCacheMap().get(networkType);
        if(networkDomain==null||networkDomain.size()==0) return null;
        List<String> result = new ArrayList<>(networkDomain.size());
        for(String item:networkDomain.keySet()){
            DomainInfo domainInfo = networkDomain.get(item);
            if(domainInfo!=null&&domainInfo.isCacheAdvent()){
                result.add(domainInfo.getHost());
            }
        }
        return result;
    }

    /**
     * Replaces the whole cache, for example with the result of DNSCacheHelper.queryAllDomainInfo;
     * null leaves it unchanged, and the inner maps are stored as given.
     */
    public static synchronized void setDomainInfoCache(Map<String, Map<String, DomainInfo>> map) {
        if (map != null) {
            DOMAIN_CACHE.clear();
            DOMAIN_CACHE.putAll(map);
        }
    }

    /**
     * Ignores a record whose network type differs from the current one, so a result that arrives
     * after a network switch is not filed under the new type.
     */
    public static synchronized void addDomainCache(String host, DomainInfo domainInfo) {
        if (TextUtils.isEmpty(host) || domainInfo == null) return;
        String networkType = NetworkUtil.getNetworkType();
        //检查网络类型是否无误
        if(!TextUtils.equals(domainInfo.getNetworkType(),networkType)){
            return;
        }
        Map<String, DomainInfo> networkDomain = DOMAIN_CACHE.get(networkType);
        if (networkDomain == null) {
            // Inner maps are ConcurrentHashMap, like those built by
            // DNSCacheHelper.queryAllDomainInfo.
            networkDomain = new ConcurrentHashMap<>();
            DOMAIN_CACHE.put(networkType, networkDomain);
        }
        networkDomain.remove(host);//如果存在，先去掉
        networkDomain.put(host, domainInfo);
    }

    /**
     * Uses the network type passed in rather than the current one, and marks every record under it
     * as finished; records under other types are untouched.
     */
    public static synchronized void  finishCurrentDomainScore(String networkType) {
        Map<String, DomainInfo> networkDomain = DOMAIN_CACHE.get(networkType);
        if (networkDomain == null || networkDomain.isEmpty()) return;
        Collection<DomainInfo> domainList = networkDomain.values();
        for (DomainInfo item : domainList) {
            if (item == null) continue;
            item.setScoreFinish(true);//全部标记为完成状态
        }
    }

    /**
     * Removes each non-empty host from the current network type's map; hosts not present are
     * skipped.
     */
    public static synchronized void deleteDomainsCache(List<String> host) {
        if (host == null || host.isEmpty()) return;
        String networkType = NetworkUtil.getNetworkType();
        Map<String, DomainInfo> networkDomain = DOMAIN_CACHE.get(networkType);
        if (networkDomain == null) return;
        for (String item : host) {
            if (TextUtils.isEmpty(item)) continue;
            if (networkDomain.containsKey(item)) {
                networkDomain.remove(item);
            }
        }
    }

    public static synchronized void deleteDomainCache(String host) {
        if (TextUtils.isEmpty(host)) return;
        String networkType = NetworkUtil.getNetworkType();
        Map<String, DomainInfo> networkDomain = DOMAIN_CACHE.get(networkType);
        if (networkDomain == null) return;
        networkDomain.remove(host);
    }

    /**
     * Returns the duplicate-free union of the hot names and the hosts cached under lastNetworkType
     * and under the current type, minus whitelisted hosts. E.g. hot names [a], previous network
     * [a, b], current [c] and whitelist [b] give a and c, in unspecified HashSet order.
     */
    public static synchronized List<String> updateWhenNetworkChange(String lastNetworkType) {
        Set<String> hostSet = new HashSet<>();
        Map<String, Map<String, DomainInfo>> cache = getCacheMap();
        List<String> hotNames = HttpDnsService.getInstance().getOptions().getHotNameList();
        if (hotNames != null && !hotNames.isEmpty()) {
            hostSet.addAll(hotNames);
        }
        if(cache==null||cache.isEmpty()){
            // Whitelisted hot names are dropped before the early return.
            Iterator<String> hotIterator = hostSet.iterator();
            while (hotIterator.hasNext()) {
                if (isDomainInWhiteList(hotIterator.next())) {
                    hotIterator.remove();
                }
            }
            return new ArrayList<>(hostSet);
        }
        Map<String, DomainInfo> from = cache.get(lastNetworkType);
        // When lastNetworkType equals the current type, from and to are the same map and the set
        // removes the repeats.
        Map<String, DomainInfo> to = cache.get(NetworkUtil.getNetworkType());
        if (from != null && !from.isEmpty()) {
            Set<String> fromSet = from.keySet();
            hostSet.addAll(fromSet);
        }
        if (to != null && !to.isEmpty()) {
            Set<String> toSet = to.keySet();
            hostSet.addAll(toSet);
        }

        //移除域名白名单中的域名
        Iterator<String> iterator = hostSet.iterator();
        while(iterator.hasNext()){
            String host = iterator.next();
            if(isDomainInWhiteList(host)){
                iterator.remove();
            }
        }
        return new ArrayList<>(hostSet);
    }

    public static Map<String, Map<String, DomainInfo>> getCacheMap() {
        return DOMAIN_CACHE;
    }


    /**
     * False when no whitelist is configured; matching uses List.contains, so a host must equal an
     * entry exactly.
     */
    public static boolean isDomainInWhiteList(String domain){
        List<String> whiteList = HttpDnsService.getInstance().getOptions().getWhiteNameList();
        return whiteList != null && whiteList.contains(domain);
    }

}
