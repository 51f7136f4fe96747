/*
 * Resolves domain names through a process-wide singleton that answers at once from the domain
 * cache and fills in the rest from a background request. The caller must run init first: it stores
 * the application context and options, starts the result-notify service and a network monitor, and
 * sets the started flag. Lookups pass through DomainResolvePreprocessing, which sorts each domain
 * into one of three groups: usable cache, needs a request, or skipped. Domains that need a request
 * are resolved on ThreadPool, merged with the cached entries and passed to the listener.
 * updateCached compares network types between calls and, on a change, ends scoring for the old
 * network and clears server addresses.
 */
package com.netease.httpdns;

import android.content.Context;
import android.text.TextUtils;

import com.netease.android.extension.func.NFunc1;
import com.netease.android.extension.servicekeeper.service.ipc.listener.OnIPCConnectListener;
import com.netease.httpdns.cache.DomainCacheManager;
import com.netease.httpdns.cache.IpStackTypeListener;
import com.netease.httpdns.cache.ServerCacheManager;
import com.netease.httpdns.configuration.DnsOptions;
import com.netease.httpdns.configuration.ThreadPool;
import com.netease.httpdns.ipc.ResultNotifyService;
import com.netease.httpdns.listener.MultHttpDnsListener;
import com.netease.httpdns.listener.MultiHttpDnsListener;
import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.listener.SingleHttpDnsListener;
import com.netease.httpdns.log.DNSLog;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.provider.dal.DNSCacheOpenHelper;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.score.ScoreSort;
import com.netease.httpdns.score.socketScore.DetectIpsListener;
import com.netease.httpdns.score.socketScore.RttScoreManager;
import com.netease.httpdns.util.CollectionUtil;
import com.netease.httpdns.util.NetworkMonitor;
import com.netease.httpdns.util.NetworkUtil;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HttpDns对外服务类
 * 对外暴露功能有：发送请求、更新DNS缓存
 */
public class HttpDnsService implements OnIPCConnectListener {

    /**
     * Only these two scheme prefixes are removed by modifyDomain; every occurrence is removed, not
     * only a leading one.
     */
    private static final String HTTP = "http://";
    private static final String HTTPS = "https://";
    private static final String TAG = "[HttpDnsService]";
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile HttpDnsService instance;
    private static boolean isSDKStart = false;
    private static boolean isFirstStart = true;
    /**
     * Network type seen before the last change; it stays empty until updateCached sees a switch,
     * and refreshPreDomain reads it.
     */
    private String preNetworkType = "";
    private String currentNetworkType = "";
    private RequestStatusListener listener;
    private DnsOptions options;
    private Context context;
    /**
     * Kept so that a repeated init or uninit can stop the running monitor before it is replaced.
     */
    private NetworkMonitor monitor;
    private HttpDnsService() {
    }

    /**
     * The null check runs again inside the lock because two threads can both pass the first check;
     * only the first one to take the lock creates the object.
     */
    public static HttpDnsService getInstance() {
        if (instance == null) {
            synchronized (HttpDnsService.class) {
                if (instance == null) {
                    instance = new HttpDnsService();
                }
            }
        }
        return instance;
    }

    public void init(Context context){
        init(context, null);
    }

    /**
     * 初始化方法
     *
     * @param context
     * @param dnsOptions
     */
    public void init(Context context, DnsOptions dnsOptions) {
        // A null context returns silently, so the SDK stays unstarted and isSDKStart still reports
        // false.
        if (context == null) {
            return;
        }
        try {
            this.context = context.getApplicationContext();
            // A null dnsOptions keeps any options set earlier and falls back to the simple
            // defaults only when none exist yet.
            if (dnsOptions != null) {
                this.options = dnsOptions;
            } else if (this.options == null) {
                //用户没有传options，使用默认配置
                this.options = DnsOptions.Builder.createSimpler();
            }
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "options: " + this.options.toString());
            }
            // Score sorting is set up only when no custom sort is given and openScore is on.
            if (this.options.getCustomSort() == null) {
                if (this.options.isOpenScore()) {//是否开启测速排序
                    //初始化测速排序
                    ScoreSort.getInstance().init(context);
                }
            }
            new DNSCacheOpenHelper(this.context).init();//初始化数据库
            ResultNotifyService.getInstance().start(this);
            // Stops the monitor from any earlier init before a new one starts, so repeated init
            // calls do not leave an old monitor running.
            stopNetworkMonitor();
            monitor = new NetworkMonitor();
            monitor.start(context);
            // Set last, so any exception in the steps above leaves the flag false; the catch only
            // logs.
            isSDKStart = true;
        } catch (Exception e) {
            S.LOG.e(TAG + "init, error: ", e);
        }
    }

    /**
     * Does not clear options, context or caches, so a later init can reuse the earlier options.
     */
    public void uninit() {
        ResultNotifyService.getInstance().destroy();
        stopNetworkMonitor();
        isSDKStart = false;
    }

    @Override
    public void onIPCConnected() {

    }

    /**
     * Network detection runs on ThreadPool rather than on the thread that delivers the IPC
     * callback.
     */
    @Override
    public void onIPCAttached() {
        // IPC连接后探测网络环境
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                HttpDnsRequestManager.getInstance().detectNetworkEnv();
            }
        });
    }

    @Override
    public void onIPCDetached() {

    }

    @Override
    public void onIPCDisconnected() {

    }

    public boolean isSDKStart() {
        return isSDKStart;
    }

    /**
     * A null argument is ignored; removeRequestStatusListener is the only way to clear the
     * listener.
     */
    public void setRequestStatusListener(RequestStatusListener requestStatusListener) {
        if (requestStatusListener != null) {
            this.listener = requestStatusListener;
        }
    }

    public void removeRequestStatusListener() {
        this.listener = null;
    }

    public RequestStatusListener getRequestStatusListener() {
        return listener;
    }

    /**
     * 获取dnsOptions设置
     *
     * @return
     */
    public DnsOptions getOptions() {
        // Fills in default options lazily, so callers get a usable object even before init.
        if (options == null) {
            options = DnsOptions.Builder.createSimpler();
        }
        return options;
    }

    public Context getContext() {
        return context;
    }

    /**
     * 设置dnsOptions
     *
     * @param options
     */
    public void setOptions(DnsOptions options) {
        if (options != null) {
            this.options = options;
        }
    }

    /**
     * 清除httpDns缓存
     */
    public void clearDNSCache() {
        DomainCacheManager.getInstance().clearDomainCache();
    }

    /**
     * 清除httpDns服务器地址缓存
     */
    public void clearServerCache() {
        ServerCacheManager.getInstance().clearIpv4ServerAddress();
        ServerCacheManager.getInstance().clearIpv6ServerAddress();
    }

    public void stopNetworkMonitor() {
        if (monitor != null) {
            monitor.stop();
        }
    }

    /**
     * 获取单个IP，通过回调返回
     * 实际上是对getDomainServerIpList方法的封装
     * 通过获取ip全解析后，回调获取第一条返回
     *
     * @param domain   域名
     * @param listener 只需获取ip时
     */
    public String getSingleIpByAsync(final String domain, SingleHttpDnsListener listener) {
        // Any IPs returned here come from the cache only. When nothing is cached, null is returned
        // and the result arrives later through the listener.
        List<String> ipList = getDomainServerIpList(domain, listener);
        if (!CollectionUtil.isEmpty(ipList)) {
            return ipList.get(0);
        }
        return null;
    }

    /**
     * 支持多域名的解析
     *
     * @param domainList 需要设置解析的域名
     * @param listener   异步回调，可为null
     * @return
     */
    public Map<String, DomainInfo> getDomainAvailableCache(List<String> domainList, final MultiHttpDnsListener listener) {
        // A null or empty list returns an immutable empty map, and the listener is never called.
        if (CollectionUtil.isEmpty(domainList)) {
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "getSingleIpByAsync domainList isEmpty.");
            }
            return Collections.emptyMap();
        }
        //初始化域名解析结构体，如果有有效的缓存则直接使用，没有有效缓存或者缓存已经过期则重新探测
        final Map<String, DomainInfo> availableCacheMap = new HashMap<>();
        // Collects domains whose cache is missing, useless or expired; they are resolved together
        // in one background request.
        final Set<String> needRequestDomainSet = new HashSet<>();
        //对需要解析的域名进行一次预处理，取出有效缓存，将其他的域名进行重新解析
        DomainResolvePreprocessing(domainList, new NFunc1<DomainInfo>() {
            @Override
            public void call(DomainInfo domainInfo) {
                if (domainInfo != null) {
                    availableCacheMap.put(domainInfo.getHost(), domainInfo);
                }
            }
        }, new NFunc1<String>() {
            @Override
            public void call(String domain) {
                needRequestDomainSet.add(domain);
            }
        });
        // The options object is read once here and captured by the background task, so a later
        // setOptions does not affect this request.
        final DnsOptions dnsOptions = getOptions();
        // When every domain was served from cache, skipped as waiting, or blacklisted, no task is
        // submitted and the listener is never called.
        if (!CollectionUtil.isEmpty(needRequestDomainSet)) {
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "needRequestDomainSet is :" + needRequestDomainSet.toString());
            }
            ThreadPool.submit(new Runnable() {
                @Override
                public void run() {
                    // Domains whose cache is about to expire are added to this same request, so
                    // they are refreshed alongside the ones being asked for.
                    if (dnsOptions != null && dnsOptions.isRefreshExpiringCache()) {
                        //检查需要更新的ip
                        List<String> domainList = DomainCacheManager.getInstance().getAdventDomain();
                        if (!CollectionUtil.isEmpty(domainList)) {
                            //合并即将过期的域名
                            needRequestDomainSet.addAll(domainList);
                        }
                    }
                    //需要进行探测的域名
                    List<DomainInfo> parseDomainInfoList = HttpDnsRequestManager.getInstance().handlerMultiHttpDNS(new ArrayList<>(needRequestDomainSet));
                    // Starts from the cached results, so fresh results for the same host replace
                    // cached ones. Example: cache has a.com and request returns b.com, so the
                    // callback gets both.
                    Map<String, DomainInfo> callbackMap = new HashMap<>(availableCacheMap);
                    //合并探测的域名
                    if (!CollectionUtil.isEmpty(parseDomainInfoList)) {
                        for (DomainInfo domainInfo : parseDomainInfoList) {
                            if (domainInfo != null && !TextUtils.isEmpty(domainInfo.getHost())) {
                                // Local DNS results are merged only for hosts the options mark for
                                // merging, the same rule the cache path applies.
                                if (dnsOptions != null && dnsOptions.isDomainNeedMergeLocalDNS(domainInfo.getHost())) {
                                    domainInfo.mergeLocalDNSResult();
                                }
                                callbackMap.put(domainInfo.getHost(), domainInfo);
                            }
                        }
                    }
                    if (listener != null) {
                        listener.onIpsParsed(callbackMap);
                    }
                }
            });
        }
        // Returned before the background task finishes, so it holds only entries that were valid
        // in the cache at call time.
        return availableCacheMap;
    }

    /**
     * Each domain goes to at most one of the two callbacks. Empty, blacklisted and waiting domains
     * go to neither, so they are neither returned nor requested.
     */
    private void DomainResolvePreprocessing(List<String> domainList, NFunc1<DomainInfo> hasAvailableCache, NFunc1<String> needAddToRequestList) {
        if (CollectionUtil.isEmpty(domainList)) {
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "getDomainDispatchEntity domainList isEmpty.");
            }
            return;
        }
        DnsOptions dnsOptions = getOptions();
        for (String domain : domainList) {
            if (TextUtils.isEmpty(domain)) {
                if (S.LOG.showLog()) {
                    S.LOG.i(TAG + "getSingleIpByAsync domain :" + domain + "isEmpty.");
                }
                continue;
            }
            // Blacklisted domains are skipped before the cache lookup, whatever the cache holds
            // for them.
            if (DomainCacheManager.getInstance().isDomainInBlackList(domain)) {
                if (S.LOG.showLog()) {
                    S.LOG.i(TAG + "getSingleIpByAsync domain :" + domain + "isDomainInBlackList.");
                }
                continue;
            }
            //获取域名缓存
            DomainInfo domainInfo = DomainCacheManager.getInstance().getDomainCache(domain);
            // A cache entry counts only when it exists, is not marked useless and has not expired;
            // any other case sends the domain to the request list.
            if (domainInfo != null && !domainInfo.isUseless() && !domainInfo.isCacheExpires()//有缓存  并且缓存有效
                    ) {
                // A valid entry still marked as waiting is left out of both the result and the new
                // request.
                if (domainInfo.isWaiting()) {
                    if (S.LOG.showLog()) {
                        S.LOG.i(TAG + "DomainResolvePreprocessing domain :" + domain + " isWaiting.");
                    }
                    continue;
                } else {//有缓存
                    // Local DNS IPs are merged into the cached entry before it is handed back.
                    if (dnsOptions.isDomainNeedMergeLocalDNS(domain)) {
                        //合并本地dns的ip
                        domainInfo.mergeLocalDNSResult();
                    }
                    //callback返回可用的ip
                    hasAvailableCache.call(domainInfo);
                }
            } else {
                //没有有效缓存，加到待请求队列中
                if (S.LOG.showLog()) {
                    S.LOG.i(TAG + "DomainResolvePreprocessing domain :" + domain + " 加到待请求队列中.");
                }
                // A domain listed twice is requested once, because the callback adds it to a set.
                needAddToRequestList.call(domain);
            }
        }
    }

    /**
     * 支持多域名的解析
     * 使用MultHttpDnsListener返回
     *
     * @param domainList 需要设置解析的域名
     * @param listener   异步回调，可为null
     * @return
     */
    public List<DomainInfo> getMultIpsWithAsync(List<String> domainList, final MultHttpDnsListener listener) {
        // Returns an immutable empty list for null or empty input, without calling
        // getDomainAvailableCache.
        if (domainList == null || domainList.isEmpty()) {
            return Collections.emptyList();
        }
        final List<DomainInfo> domainInfos = new ArrayList<>();
        Map<String, DomainInfo> domainAvailableCache = getDomainAvailableCache(domainList, new MultiHttpDnsListener() {
            @Override
            public void onIpsParsed(Map<String, DomainInfo> domainInfoList) {
                // The multi-domain listener is not called when the merged map is empty, so a
                // request that finds nothing gives no callback.
                if (listener != null && domainInfoList != null && domainInfoList.size() > 0) {
                    listener.onIpsParsed(new ArrayList<DomainInfo>(domainInfoList.values()));
                }
            }
        });
        // The returned list holds only cached entries; freshly resolved domains reach the caller
        // only through the listener.
        if (domainAvailableCache != null && domainAvailableCache.size() > 0) {
            domainInfos.addAll(new ArrayList<>(domainAvailableCache.values()));
        }
        return domainInfos;
    }

    public List<String> getIpListByAsync(String domain, SingleHttpDnsListener listener) {
        return getDomainServerIpList(domain, listener);
    }

    /**
     * 获取ip，直接返回
     * 用户不关心接口是网络请求还是缓存，统一返回
     * 如果没有缓存则返回空的list
     *
     * @param domain   域名，短域名
     * @param listener 返回接口
     * @return list 根据域名返回ip集合
     */
    private List<String> getDomainServerIpList(final String domain, final SingleHttpDnsListener listener) {
        // A null or empty domain becomes null, which preprocessing skips; the method then returns
        // an empty list and never calls the listener.
        final String cacheDomain = modifyDomain(domain);
        List<String> ipList = new ArrayList<>();
        List<String> domainList = new ArrayList<>();
        // The single domain goes through the multi-domain path as a one-element list and is looked
        // up again by the same normalized key.
        domainList.add(cacheDomain);
        Map<String, DomainInfo> domainAvailableCache = getDomainAvailableCache(domainList, new MultiHttpDnsListener() {
            @Override
            public void onIpsParsed(Map<String, DomainInfo> domainInfoList) {
                List<String> ipList = new ArrayList<>();
                // If the merged map has entries but none for this domain, or the entry has no
                // available IPs, both listener methods get null.
                if (domainInfoList != null && domainInfoList.size() > 0) {
                    DomainInfo domainInfo = domainInfoList.get(cacheDomain);
                    if (domainInfo != null) {
                        ipList = domainInfo.getAvailableIps();
                    }
                    if (listener != null) {
                        // onIpsParsed is always called before onIpParsed, and onIpParsed gets the
                        // first IP of the same list.
                        if (CollectionUtil.isEmpty(ipList)) {
                            listener.onIpsParsed(null);
                            listener.onIpParsed(null);
                        } else {
                            listener.onIpsParsed(ipList);
                            listener.onIpParsed(ipList.get(0));
                        }
                    }
                }
            }
        });
        // When there is no valid cache entry, the empty list made above is returned, not null.
        if (domainAvailableCache != null && domainAvailableCache.size() > 0) {
            DomainInfo domainInfo = domainAvailableCache.get(cacheDomain);
            if (domainInfo != null) {
                ipList = domainInfo.getAvailableIps();
                if (S.LOG.showLog()) {
                    S.LOG.i("[getDomainServerIpList] 获取有效缓存, domain: " + domain + "ips: " + ipList);
                }
            }
        }
        return ipList;
    }

    /**
     * 通过ip 获取域名
     *
     * @param ip
     * @return
     */
    public Set<String> getDomainFromIp(String ip) {
        return DomainCacheManager.getInstance().getDomainFromIp(ip);
    }

    /**
     * 更新缓存
     */
    public void updateCached() {
        // A null or empty type is treated below as no network and does not count as a change.
        String networkType = NetworkUtil.getNetworkType();
        // The first call only records the starting network type, so the switch handling below runs
        // only from the second call on.
        if (isFirstStart) {
            isFirstStart = false;
            currentNetworkType = networkType;
            return;
        }
        // Example: current is wifi and the new type is 4g, so pre becomes wifi, current becomes
        // 4g, and scoring for wifi is finished.
        if (!TextUtils.isEmpty(networkType) && !networkType.equals(currentNetworkType)) {
            DNSLog.i("networkType : " + networkType + "  preNetworkType : " + currentNetworkType);
            preNetworkType = currentNetworkType;
            currentNetworkType = networkType;

            finishCurrentScore(preNetworkType);
            // Server addresses are cleared for both IP families, so the next request on the new
            // network picks server addresses afresh.
            ServerCacheManager.getInstance().clearAllServerAddress();
            //处理预解析的域名
            HttpDnsRequestManager.getInstance().onNetChange();
        } else {
            DNSLog.i("networkType : " + networkType + "，当前无网或和上次网络相同");
        }

    }

    /**
     * By the time updateCached calls this, isFirstStart is already false, so the guard matters
     * only for calls made before the first updateCached.
     */
    private void finishCurrentScore(String preNetworkType) {
        if (!isFirstStart) {
            RttScoreManager.getInstance().finishCurrentScore(preNetworkType);
        }
    }

    /**
     * 刷新上次网络切换前的缓存
     */
    public void refreshPreDomain() {
        // The domain list is taken on the calling thread; only the re-resolution runs on
        // ThreadPool. Before any network change, preNetworkType is empty.
        final List<String> preDomainList = DomainCacheManager.getInstance().updateWhenNetworkChange(preNetworkType);
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                HttpDnsRequestManager.getInstance().handlerMultiHttpDNS(preDomainList);
            }
        });
    }

    /**
     * 处理域名
     *
     * @param domain
     * @return
     */
    private String modifyDomain(String domain) {
        // Returns null for null or empty input, which callers pass on as a domain that
        // preprocessing skips.
        if (TextUtils.isEmpty(domain)) {
            return null;
        }
        if (domain.contains(HTTP)) {
            domain = domain.replace(HTTP, "");
        }
        if (domain.contains(HTTPS)) {
            domain = domain.replace(HTTPS, "");
        }
        return domain;
    }

    public void setIpStackTypeListener(IpStackTypeListener typeListener) {
        HttpDnsRequestManager.getInstance().setIpStackTypeListener(typeListener);
    }

    public void removeIpStackTypeListener() {
        HttpDnsRequestManager.getInstance().removeIpStackTypeListener();
    }

    public void setDetectIpsListener(DetectIpsListener l) {
        RttScoreManager.getInstance().setDetectIpsListener(l);
    }

    public void removeDetectIpsListener() {
        RttScoreManager.getInstance().removeDetectIpsListener();
    }

    /**
     * The listener passed here goes with this detection call, separate from the one set through
     * setDetectIpsListener.
     */
    public void detectIps(List<String> ips, DetectIpsListener listener) {
        RttScoreManager.getInstance().detectIps(ips, listener);
    }
}
