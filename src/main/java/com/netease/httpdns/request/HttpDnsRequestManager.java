/*
 * Decides how HttpDNS requests are sent and runs them. A startup or network-change call starts an
 * IP stack probe under a fresh session id, records the detected stack, picks the IP type to use,
 * then sends the server discovery (/s) request through a handler built for that type; domain
 * resolution (/d) requests pick their handler the same way. The singleton's fields carry this
 * state between calls: currentIpStackType gates whether requests may run, useIpType selects the
 * handler, and isServerRequestSuccess becomes true only through onServerRequestSuccess. Only the
 * UI process sends requests; other processes reload caches from the database or forward domain
 * requests over IPC. DNS errors and some hijack reports switch to IP mode and repeat discovery.
 */
package com.netease.httpdns.request;

import android.text.TextUtils;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.cache.DomainCacheManager;
import com.netease.httpdns.cache.IpStackTypeListener;
import com.netease.httpdns.cache.ServerCacheManager;
import com.netease.httpdns.configuration.ThreadPool;
import com.netease.httpdns.downgrade.DowngradeManager;
import com.netease.httpdns.ipc.ResultNotifyService;
import com.netease.httpdns.listener.RequestStatusListener;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.IPCDomainRequest;
import com.netease.httpdns.module.IpEnvironment;
import com.netease.httpdns.module.NAHttpEntity;
import com.netease.httpdns.provider.dal.manager.DNSServerManager;
import com.netease.httpdns.provider.dal.model.DNSServer;
import com.netease.httpdns.request.handler.AbstractRequestHandler;
import com.netease.httpdns.request.handler.DomainRequestHandler;
import com.netease.httpdns.request.handler.IRequestHandler;
import com.netease.httpdns.request.handler.IpDualStackRequestHandler;
import com.netease.httpdns.request.handler.Ipv4RequestHandler;
import com.netease.httpdns.request.handler.Ipv6RequestHandler;
import com.netease.httpdns.score.socketScore.RttScoreManager;
import com.netease.httpdns.util.CollectionUtil;
import com.netease.httpdns.util.DeviceUtil;
import com.netease.httpdns.util.LogHelper;
import com.netease.httpdns.util.NetworkUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class HttpDnsRequestManager {

    private static final String TAG = "[HttpDnsRequestManager]";

    /**
     * Initial capacity of the host-to-IPs map built for each /d response that is reported to the
     * listener.
     */
    private static final int LIST_INIT_COUNT = 8;

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private volatile static HttpDnsRequestManager instance;

    /**
     * Cleared at the start of every serverRequest and set only by onServerRequestSuccess;
     * ifCanRequestDomain relies on it whenever useIpType is not DOMAIN.
     */
    private boolean isServerRequestSuccess = false;

    /**
     * Replaced by a new UUID on every probe; the probe callback compares its captured copy against
     * this to tell whether a newer probe has started.
     */
    private volatile String currentNetSessionId = "";
    /**
     * Regenerated just before each /s request, and only once a handler exists for the chosen IP
     * type.
     */
    private String serverDiscoverySessionId = "";


    /**
     * The stack the last accepted probe found; FAILED or NETWORK_UNKNOWN blocks both /s and /d
     * requests.
     */
    private IpEnvironment currentIpStackType = IpEnvironment.NETWORK_UNKNOWN;
    /**
     * Selects the request handler; it can differ from currentIpStackType when a probe forces
     * DOMAIN.
     */
    private IpEnvironment useIpType = IpEnvironment.NETWORK_UNKNOWN;

    private IpStackTypeListener ipStackTypeListener;

    /**
     * Set to false when onHttpHijacking reports that HTTP works, and back to true on each network
     * change; /d requests use HTTP only if the service options also allow it.
     */
    private boolean isUseHttpRequest = true;

    private HttpDnsRequestManager() {
    }

    public static HttpDnsRequestManager getInstance() {
        if (instance == null) {
            synchronized (HttpDnsRequestManager.class) {
                if (instance == null) {
                    instance = new HttpDnsRequestManager();
                }
            }
        }
        return instance;
    }

    /**
     * A non-UI process only reloads server entries from the database. The UI process clears the
     * stored servers first, then probes with DOMAIN forced whatever stack is found.
     */
    public void detectNetworkEnv() {
        if (!DeviceUtil.isUIProcess()) {
            ServerCacheManager.getInstance().updateServerCacheFromDataBase();
            return;
        }
        DNSServerManager.getInstance().clearTable();
        detectNetworkEnvInternal(true, IpEnvironment.DOMAIN);
    }

    public void onNetChange() {
        // Reset before probing so an earlier switch to HTTPS does not carry over to the new
        // network.
        setUseHttpRequest(true);
        ThreadPool.submit(new Runnable() {
            @Override
            public void run() {
                // The process check runs inside the pooled task, so non-UI processes still reset
                // the HTTP flag but never start a probe.
                if (!DeviceUtil.isUIProcess()) {
                    return;
                }
                detectNetworkEnvInternal(true, IpEnvironment.DOMAIN);
            }
        });
    }

    /**
     * 网络环境检测
     */
    private void detectNetworkEnvInternal(boolean isForceUseIpType, IpEnvironment forceUseIpType) {
        currentNetSessionId = UUID.randomUUID().toString();

        if (LogHelper.LOG.showLog()) {
            LogHelper.LOG.i(TAG + "发起网络环境探测.");
        }

        // Copy captured for the callback; currentNetSessionId may be replaced while the probe is
        // running.
        final String tempSessionId = currentNetSessionId;
        new IpDetectTask(new IpDetectTask.IpDetectListener() {
            @Override
            public void OnIpDetect(IpEnvironment mode) {

                // A probe that finishes after a newer one started is dropped, so an older
                // network's result cannot overwrite newer state.
                if (!TextUtils.equals(tempSessionId, currentNetSessionId)) {
                    if (LogHelper.LOG.showLog()) {
                        LogHelper.LOG.i(TAG + "currentSessionId 发生变化，忽略当前网络探测结果.");
                    }
                    return;
                }

                if (LogHelper.LOG.showLog()) {
                    LogHelper.LOG.i(TAG + "网络环境探测結束，真实网络环境：" + mode.getDesc());
                }

                currentIpStackType = mode;

                if (ipStackTypeListener != null) {
                    ipStackTypeListener.onIpStackTypeChange(mode);
                }

                // Example: both callers pass true with DOMAIN, so if the probe finds IPV6,
                // currentIpStackType becomes IPV6 while useIpType becomes DOMAIN, and /s goes
                // through DomainRequestHandler.
                if (isForceUseIpType) {
                    useIpType = forceUseIpType;
                } else {
                    useIpType = mode;
                }

                if (LogHelper.LOG.showLog()) {
                    LogHelper.LOG.i(TAG + "网络环境探测結束，实际使用：" + useIpType.getDesc());
                }
                // Passes the live session id, which equals tempSessionId as of the check above.
                serverRequest(HttpDnsService.getInstance().getRequestStatusListener(), currentNetSessionId);
            }
        }).startDetect();
    }

    /**
     * server /s请求
     *
     * @param networkSessionId 网络会话 id
     */
    private void serverRequest(RequestStatusListener listener, String networkSessionId) {
        // Cleared before the checks, so a skipped or failed attempt leaves /d blocked in IP mode
        // until a later success.
        isServerRequestSuccess = false;
        if (!ifCanRequestServer()) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.i(TAG + "[serverRequest] 当前网络环境不能请求 server: " +
                        currentIpStackType);
            }
            return;
        }
        // useIpType is read once so the handler, the task and the downgrade reset all use the same
        // type even if the field changes meanwhile.
        final IpEnvironment ipType = useIpType;
        IRequestHandler handler = getRequestHandler(ipType);
        if (handler == null) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.i(TAG + "[serverRequest] getRequestHandler is null.");
            }
            return;
        }
        serverDiscoverySessionId = UUID.randomUUID().toString();
        ServerRequestTask requestTask = new ServerRequestTask();
        requestTask.setNetworkEnvironment(currentIpStackType);
        requestTask.setUseIpType(ipType);
        requestTask.setListener(listener);
        requestTask.setNetworkSessionId(networkSessionId);
        // A null server means discovery failed; nothing is stored or broadcast.
        final DNSServer dnsServer = handler.requestServerDiscovery(requestTask);

        if (dnsServer == null) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.i(TAG + "[serverRequest] /s 请求失败.");
            }
            isServerRequestSuccess = false;
            return;
        }
        // On success the server is persisted, sent to other processes, the downgrade handler for
        // this type is reset, and preset domains are resolved again. This method never sets
        // isServerRequestSuccess itself.
        DNSServerManager.getInstance().createOrUpdate(dnsServer);
        ResultNotifyService.getInstance().notifyServerResult(dnsServer);
        DowngradeManager.getInstance().resetDowngradeHandler(ipType);
        HttpDnsService.getInstance().refreshPreDomain();
    }

    public void onServerRequestSuccess() {
        isServerRequestSuccess = true;
    }


    /**
     * domain /d 请求接口
     */
    public List<DomainInfo> handlerMultiHttpDNS(List<String> targetDomain) {
        // An empty list also comes back for non-UI processes, which forward the domains over IPC,
        // and while the downgrade manager freezes /d requests.
        if (CollectionUtil.isEmpty(targetDomain)) {
            return Collections.emptyList();
        }
        if (!DeviceUtil.isUIProcess()) {
            ResultNotifyService.getInstance().sendDomainRequest(new IPCDomainRequest(targetDomain));
            return Collections.emptyList();
        }
        if (DowngradeManager.getInstance().isDomainRequestFreeze()) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.i("[handlerMultiHttpDNS] 当前处于冻结状态。");
            }
            return Collections.emptyList();
        }
        DomainRequestTask domainRequestTask = new DomainRequestTask();
        domainRequestTask.setDomains(targetDomain);
        domainRequestTask.setHttp(isUseHttpRequest && HttpDnsService.getInstance().getOptions().isUseHttp());


        // Read before the request, and every parsed entry is tagged with it.
        String networkType = NetworkUtil.getNetworkType();
        NAHttpEntity httpEntity = HttpDnsRequestManager.getInstance().getDomainResult(domainRequestTask);

        if (httpEntity == null || !httpEntity.isSuccess()) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.i(TAG + "getDomainInfoList, httpResponse is not success !");
            }
            return Collections.emptyList();
        }

        String response = httpEntity.getResponse();
        if (LogHelper.LOG.showLog()) {
            LogHelper.LOG.i(TAG + "handlerMultiHttpDNS /d response: " + response);
        }

        List<DomainInfo> infoList = DomainInfo.parseDomainInfoList(response, networkType);
        // This map feeds only the listener callback; a host that appears twice keeps its last
        // entry's IPs.
        Map<String, List<String>> map = new HashMap<>(LIST_INIT_COUNT);
        if (infoList == null || infoList.isEmpty()) {
            return Collections.emptyList();
        }

        for (final DomainInfo domainInfo : infoList) {
            if (domainInfo == null) {
                continue;
            }
            // Scored entries are marked pending and returned at once, while a copy is cached and
            // RTT-sorted on the thread pool, so the sorted object is not the one returned.
            // Unscored entries save their IPs for the current stack right away.
            if (domainInfo.isScore()) {
                domainInfo.setPending(true);
                final DomainInfo rttScoreInfo = new DomainInfo(domainInfo);
                ThreadPool.submit(new Runnable() {
                    @Override
                    public void run() {
                        DomainCacheManager.getInstance().setDomainCache(rttScoreInfo);
                        RttScoreManager.getInstance().sort(rttScoreInfo);
                    }
                });
            } else {
                domainInfo.saveIps(getInstance().getCurrentIpStackType());
            }
            ResultNotifyService.getInstance().notifyDomainResult(domainInfo);
            map.put(domainInfo.getHost(), domainInfo.getAvailableIps());
        }

        RequestStatusListener listener = HttpDnsService.getInstance().getRequestStatusListener();
        if (listener != null) {
            listener.requestSuccess(httpEntity.getUrl(),
                    targetDomain.toString(),
                    httpEntity.getResponseCode(),
                    response,
                    map);
        }
        // The parsed list is returned as is, including any null entries the loop skipped.
        return infoList;
    }

    /**
     * domain /d 请求基础接口
     */
    public NAHttpEntity getDomainResult(DomainRequestTask domainRequestTask) {
        // A null task, a missing handler and a thrown exception all return null, which
        // handlerMultiHttpDNS treats as a failed response.
        if (domainRequestTask == null) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.i(TAG + "getDomainResult, domainRequestTask is null !");
            }
            return null;
        }
        // Reads the live useIpType, so a mode switch made by an error callback applies to the next
        // /d request.
        IRequestHandler requestHandler = getRequestHandler(useIpType);
        if (requestHandler == null) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.i(TAG + "getDomainResult, requestHandler is null !");
            }
            return null;
        }
        try {
            return requestHandler.requestDomainResolve(domainRequestTask);
        } catch (Exception e) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.e(TAG + "getDomainResult error: " + e.getMessage());
            }
            return null;
        }
    }

    /**
     * Builds a new handler on every call. NETWORK_UNKNOWN and FAILED give null, and both callers
     * then stop without sending anything.
     */
    private IRequestHandler getRequestHandler(IpEnvironment ipEnvironment) {
        AbstractRequestHandler requestHandler = null;
        switch (ipEnvironment) {
            case IPV4: {
                requestHandler = new Ipv4RequestHandler();
                break;
            }
            case IPV6: {
                requestHandler = new Ipv6RequestHandler();
                break;
            }
            case IP_DUAL_STACK: {
                requestHandler = new IpDualStackRequestHandler();
                break;
            }
            case DOMAIN: {
                requestHandler = new DomainRequestHandler();
                break;
            }
            case NETWORK_UNKNOWN:
            case FAILED:
            default: {
                break;
            }
        }
        return requestHandler;
    }

    /**
     * 判断当前是否可以请求server /s接口
     */
    private boolean ifCanRequestServer() {
        return currentIpStackType != IpEnvironment.FAILED && currentIpStackType != IpEnvironment.NETWORK_UNKNOWN;
    }

    /**
     * 判断当前是否可以请求 /d 接口
     */
    public boolean ifCanRequestDomain() {
        // Same gate as ifCanRequestServer. In DOMAIN mode /d may run without a successful /s; in
        // any IP mode it waits for one.
        if (currentIpStackType == IpEnvironment.FAILED || currentIpStackType == IpEnvironment.NETWORK_UNKNOWN) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.i(TAG + "ifCanRequestDomain, 当前 currentIpStackType 不允许请求: " + useIpType);
            }
            return false;
        }
        if (useIpType == IpEnvironment.DOMAIN) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.i(TAG + "ifCanRequestDomain, 当前 use ip type 为 domain，可以发起请求.");
            }
            return true;
        }
        if (LogHelper.LOG.showLog()) {
            LogHelper.LOG.i(TAG + "ifCanRequestDomain, 当前 /s 状态: " + isServerRequestSuccess);
        }
        //使用ip并且/s请求成功
        return isServerRequestSuccess;
    }

    /**
     * Holds one listener, and a later call replaces it; it is notified after each accepted probe.
     */
    public void setIpStackTypeListener(IpStackTypeListener ipStackTypeListener) {
        this.ipStackTypeListener = ipStackTypeListener;
    }

    public void removeIpStackTypeListener() {
        this.ipStackTypeListener = null;
    }

    /**
     * 切换请求模式为ip请求
     * 使用的Ip类型为currentIpStackType
     */
    public void onDnsError() {
        changeToIpRequestMode();
    }

    /**
     * If HTTP works, /d moves to HTTPS and the IP type stays as it is; otherwise the request falls
     * back to IP mode.
     */
    public void onHttpHijacking(boolean isHttpAvailable) {
        if (isHttpAvailable) {
            if (LogHelper.LOG.showLog()) {
                LogHelper.LOG.i(TAG + "onHttpHijacking, 升级到 https.");
            }
            setUseHttpRequest(false);
        } else {
            changeToIpRequestMode();
        }
    }

    /**
     * Example: with currentIpStackType IPV4, useIpType becomes IPV4 and /s is sent again. With
     * FAILED, serverRequest only clears the success flag, so /d stays blocked.
     */
    private void changeToIpRequestMode() {
        if (LogHelper.LOG.showLog()) {
            LogHelper.LOG.i(TAG + "changeToIpRequestMode, 切换到 ip 请求模式.");
        }
        useIpType = currentIpStackType;
        DowngradeManager.getInstance().resetDowngradeStrategy();
        serverRequest(HttpDnsService.getInstance().getRequestStatusListener(), currentNetSessionId);

    }

    public boolean isUseHttpRequest() {
        return isUseHttpRequest;
    }

    public void setUseHttpRequest(boolean useHttpRequest) {
        isUseHttpRequest = useHttpRequest;
    }

    public IpEnvironment getCurrentIpStackType() {
        return currentIpStackType;
    }

    /**
     * Sets the handler type directly, without a probe or a new /s request.
     */
    public void setUseIpType(IpEnvironment useIpType) {
        this.useIpType = useIpType;
    }

    public String getServerDiscoverySessionId() {
        return serverDiscoverySessionId;
    }

    /**
     * Changes the gate that /s and /d checks read, outside the probe callback.
     */
    public void setCurrentIpStackType(IpEnvironment currentIpStackType) {
        this.currentIpStackType = currentIpStackType;
    }
}
