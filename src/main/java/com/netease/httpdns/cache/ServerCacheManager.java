/*
 * Chooses the HTTPDNS server address for requests from two pools per IP family. One pool holds
 * built-in addresses from REQUEST_URL_IPV4/IPV6 on port 443, added in the constructor. The other
 * holds discovered addresses loaded through saveDnsServer. getRequestUrl(useIpv6) picks at random
 * from the discovered pool and gives null when it is empty. The local, survey and error-aware
 * getters pick from the built-in pool. updateServerCacheFromDataBase reads the stored discovery
 * record for the current network type and keeps it only if it is new and fresh enough.
 * saveDnsServer then sets the request manager's IP types and replaces the discovered lists, and
 * refreshCacheTime records when that happened.
 */
package com.netease.httpdns.cache;

import com.netease.httpdns.configuration.DNSRequestUrl;
import com.netease.httpdns.module.IpEnvironment;
import com.netease.httpdns.module.ServerAddress;
import com.netease.httpdns.module.ServerDiscoveryResponse;
import com.netease.httpdns.provider.dal.manager.DNSServerManager;
import com.netease.httpdns.provider.dal.model.DNSServer;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.util.CollectionUtil;
import com.netease.httpdns.util.NetworkUtil;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 解析IP服务器缓存
 */
public class ServerCacheManager implements DNSRequestUrl {
    private static final String TAG = "[ServerCacheManager]";

    private static final String SERVER_PREFER_IPV6 = "ipv6";

    private static final String SERVER_PREFER_IPV4 = "ipv4";

    /**
     * 缓存过期时间
     */
    private static final long MAX_CACHE_TIME = 1000 * 60 * 30;

    /**
     * 缓存刷新时间
     */
    private static long cacheRefreshTime = -1L;

    private static final int INIT_LIST_SIZE = 8;

    /**
     * 服务器管理: ipv4 本地缓存的服务器地址
     */
    private final List<ServerAddress> localServerListIpv4 = new ArrayList<>(INIT_LIST_SIZE);

    /**
     * 服务器管理: ipv6 本地缓存的服务器地址
     */
    private final List<ServerAddress> localServerListIpv6 = new ArrayList<>(INIT_LIST_SIZE);

    /**
     * 服务器管理: ipv4 从数据库获取的服务器地址
     */
    private final List<ServerAddress> serverListIpv4 = new ArrayList<>(INIT_LIST_SIZE);

    /**
     * 服务器管理: ipv6 从数据库获取的服务器地址
     */
    private final List<ServerAddress> serverListIpv6 = new ArrayList<>(INIT_LIST_SIZE);

    /**
     * 服务返回的 session id
     */
    private String sessionId = "";

    /**
     * 服务返回的 更新时间
     */
    private long updateTime = 0L;

    /**
     * 服务是否使用http请求
     */
    private boolean useHttp = false;

    private static class Holder {
        private static final ServerCacheManager INSTANCE = new ServerCacheManager();
    }

    public static ServerCacheManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Only the constructor fills the built-in pools; no method here changes them afterwards,
     * unlike the discovered pools.
     */
    private ServerCacheManager() {
        initIpv4Address();
        initIpv6Address();
    }

    private void initIpv4Address() {
        for (String url : REQUEST_URL_IPV4) {
            localServerListIpv4.add(new ServerAddress(url, "443"));
        }
    }

    private void initIpv6Address() {
        for (String url : REQUEST_URL_IPV6) {
            localServerListIpv6.add(new ServerAddress(url, "443"));
        }
    }

    /**
     * 随机取本地配置的服务器的url的下标
     *
     * @param listSize 列表大小
     * @return 下标
     */
    private synchronized int randomUrlIndex(int listSize) {
        // Returns a value in [0, listSize). Every caller checks for size 0 first, because nextInt
        // rejects a bound that is not positive.
        return new Random().nextInt(listSize);
    }

    public synchronized String getLocalRequestUrl(boolean useIpv6) {
        if (useIpv6) {
            return getLocalServerIpv6();
        } else {
            return getLocalServerIpv4();
        }
    }

    private String getLocalServerIpv4() {
        int size = localServerListIpv4.size();
        if (size == 0) {
            // Falls back to the first configured IPv4 entry with the default port appended.
            return REQUEST_URL_IPV4[0] + ":443";
        }

        int index = randomUrlIndex(size);
        ServerAddress serverAddress = localServerListIpv4.get(index);
        if (serverAddress == null) {
            return REQUEST_URL_IPV4[0] + ":443";
        }

        return serverAddress.getRequestUrl(false);
    }

    private String getLocalServerIpv6() {
        int size = localServerListIpv6.size();
        if (size == 0) {
            // IPv6 literals are bracketed before the port, giving the form "[address]:443".
            return "["+REQUEST_URL_IPV6[0] + "]:443";
        }

        int index = randomUrlIndex(size);
        ServerAddress serverAddress = localServerListIpv6.get(index);
        if (serverAddress == null) {
            return "["+REQUEST_URL_IPV6[0] + "]:443";
        }

        return serverAddress.getRequestUrl(true);
    }

    /**
     * 随机获取服务器的 url
     *
     * @param useIpv6 true/false
     * @return 服务器url ip
     */
    public synchronized String getRequestUrl(boolean useIpv6) {
        List<ServerAddress> targetList;
        if (useIpv6) {
            targetList = serverListIpv6;
        } else {
            targetList = serverListIpv4;
        }

        int size = targetList.size();
        if (size == 0) {
            // Null means no discovered servers are loaded yet; the caller must fall back or retry.
            return null;
        }

        int index = randomUrlIndex(size);
        ServerAddress serverAddress = targetList.get(index);
        if (serverAddress == null) {
            return null;
        }

        return serverAddress.getRequestUrl(useIpv6);
    }

    /**
     * 随机获取出错的服务器切换理想的服务器
     *
     * @param useIpv6     true/false
     * @param errorServer 错误服务器列表
     * @return
     */
    public synchronized String getRequestUrl(boolean useIpv6, List<String> errorServer) {
        if (CollectionUtil.isEmpty(errorServer)) {
            // With no failed servers it falls back to a plain random pick from the built-in pool.
            return getLocalRequestUrl(useIpv6);
        }
        List<ServerAddress> targetList;
        if (useIpv6) {
            // This overload draws from the built-in pools, not the discovered ones.
            targetList = localServerListIpv6;
        } else {
            targetList = localServerListIpv4;
        }

        int size = targetList.size();
        if (size == 0) {
            return null;
        }

        // 筛选出可用的ip
        List<ServerAddress> availableList = new ArrayList<>();
        for (ServerAddress address : targetList) {
            // Compares using the same getRequestUrl(useIpv6) form, so errorServer entries must use
            // that exact format. Example: built-in A, B, C with A's URL in the list leaves B and
            // C; if all three are listed, the method returns null.
            if (!errorServer.contains(address.getRequestUrl(useIpv6))) {
                availableList.add(address);
            }
        }
        if (availableList.isEmpty()){
            return null;
        }

        // Shuffling and then taking the first element gives a uniform random choice among the
        // remaining servers.
        Collections.shuffle(availableList);

        ServerAddress serverAddress = availableList.get(0);
        if (serverAddress == null) {
            return null;
        }

        return serverAddress.getRequestUrl(useIpv6);
    }


    /**
     * Survey URLs are bare addresses from getUrl with no port. Any other environment, such as
     * DOMAIN, yields "".
     */
    public synchronized String getSurveyUrl(IpEnvironment envType) {
        String surveyUrl = "";
        switch (envType) {
            case IPV4:
                surveyUrl = getIpv4SurveyUrl();
                break;
            case IPV6:
                surveyUrl = getIpv6SurveyUrl();
                break;
            default:
                break;
        }

        return surveyUrl;
    }

    private String getIpv4SurveyUrl() {
        int size = localServerListIpv4.size();
        if (size == 0) {
            return REQUEST_URL_IPV4[0];
        }

        int index = randomUrlIndex(size);
        ServerAddress serverAddress = localServerListIpv4.get(index);
        if (serverAddress == null) {
            return REQUEST_URL_IPV4[0];
        }

        return serverAddress.getUrl();
    }

    private String getIpv6SurveyUrl() {
        int size = localServerListIpv6.size();
        if (size == 0) {
            return REQUEST_URL_IPV6[0];
        }

        int index = randomUrlIndex(size);
        ServerAddress serverAddress = localServerListIpv6.get(index);
        if (serverAddress == null) {
            return REQUEST_URL_IPV6[0];
        }

        return serverAddress.getUrl();
    }


    /**
     * 从本地数据库获取有效的服务器
     */
    public void updateServerCacheFromDataBase() {
        String networkType = NetworkUtil.getNetworkType();
        // The stored record is looked up by the current network type.
        DNSServer dnsServer = DNSServerManager.getInstance().query(networkType);
        if (dnsServer == null) {
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "updateServerCacheFromDataBase, dnsServer is empty.");
            }
            return;
        }

        //更新过的服务器时间
        long serverTime = dnsServer.getCreatedAt();
        long curTimeMillis = System.currentTimeMillis();

        // The record must be created at or after the last refresh; while cacheRefreshTime is still
        // -1, any record passes. isServerExpire is true when the record is at most 30 minutes old
        // (1,800,000 ms). Example: a record created 20 minutes ago passes, and one created 31
        // minutes ago is rejected.
        boolean isServerNew = serverTime >= getCacheRefreshTime();
        boolean isServerExpire = (serverTime + MAX_CACHE_TIME) >= curTimeMillis;

        if (!isServerNew || !isServerExpire) {
            if (S.LOG.showLog()) {
                S.LOG.i(TAG + "updateServerCacheFromDataBase, dnsServer is old.");
            }
            return;
        }

        if (S.LOG.showLog()) {
            S.LOG.i(TAG + "updateServerCacheFromDataBase");
        }
        // The request manager is notified only when saving succeeded.
        if (saveDnsServer(dnsServer)) {
            HttpDnsRequestManager.getInstance().onServerRequestSuccess();
        }
    }


    /**
     * 根据服务器返回结果进行保存或更新
     * @param dnsServer 解析结果
     * @return true/false
     */
    public synchronized boolean saveDnsServer(DNSServer dnsServer) {
        if (dnsServer == null) {
            return false;
        }

        try {
            // Both IP types are applied to the request manager before parsing, so they stay set
            // even if parsing or a refresh fails later.
            IpEnvironment originalIpType = dnsServer.getIpEnvironment();
            IpEnvironment useIpType = dnsServer.getUseIpType();
            HttpDnsRequestManager.getInstance().setCurrentIpStackType(originalIpType);
            HttpDnsRequestManager.getInstance().setUseIpType(useIpType);

            // With DOMAIN as the use type, no server list is parsed; only the refresh time is
            // updated.
            if(useIpType == IpEnvironment.DOMAIN) {
                refreshCacheTime();
                return true;
            }

            ServerDiscoveryResponse response = ServerDiscoveryResponse.parse(dnsServer.getContentJson());
            if (response == null) {
                if (S.LOG.showLog()) {
                    S.LOG.i(TAG + "saveDnsServer, response is null.");
                }
                return false;
            }

            // Which pools are replaced follows the original stack type; dual stack replaces both.
            // A null or empty list in the response leaves that pool as it was.
            switch (originalIpType) {
                case IPV4:
                    refreshIpv4ServerAddresses(response.getServersIpv4());
                    break;
                case IPV6:
                    refreshIpv6ServerAddresses(response.getServersIpv6());
                    break;
                case IP_DUAL_STACK:
                    refreshIpv4ServerAddresses(response.getServersIpv4());
                    refreshIpv6ServerAddresses(response.getServersIpv6());
                    break;
                default:
                    break;
            }

            // Stamping the time here makes later database records older than this save fail the
            // isServerNew check.
            refreshCacheTime();

            response.getPrefer();

            return true;
        } catch (Throwable e) {
            S.LOG.e(TAG + "saveDnsServer, error: ", e);
        }
        return false;
    }

    public synchronized void refreshIpv4ServerAddresses(List<ServerAddress> serverAddressList) {
        // An empty or null list never clears the pool; use the clear methods for that.
        if (serverAddressList == null || serverAddressList.isEmpty()) {
            return;
        }

        serverListIpv4.clear();
        serverListIpv4.addAll(serverAddressList);
    }

    public synchronized void refreshIpv6ServerAddresses(List<ServerAddress> serversIpv6) {
        if (serversIpv6 == null || serversIpv6.isEmpty()) {
            return;
        }

        serverListIpv6.clear();
        serverListIpv6.addAll(serversIpv6);
    }

    public synchronized void clearAllServerAddress() {
        clearIpv4ServerAddress();
        clearIpv6ServerAddress();
    }

    public synchronized void clearIpv4ServerAddress() {
        serverListIpv4.clear();
    }

    public synchronized void clearIpv6ServerAddress() {
        serverListIpv6.clear();
    }

    public synchronized List<ServerAddress> getServerListIpv4() {
        // Returns a new list, so callers can iterate it without holding the lock; the
        // ServerAddress elements are shared.
        return new ArrayList<>(serverListIpv4);
    }

    public synchronized List<ServerAddress> getServerListIpv6() {
        return new ArrayList<>(serverListIpv6);
    }

    public void refreshCacheTime() {
        // The value is static, and it is the baseline for the isServerNew check in
        // updateServerCacheFromDataBase.
        cacheRefreshTime = System.currentTimeMillis();
    }

    public long getCacheRefreshTime() {
        return cacheRefreshTime;
    }
}
