/*
 * Runs latency tests on a domain's IPs, and on IP lists supplied by callers, through one shared
 * instance and a fixed pool of ten threads. sort builds detect models for the current IP stack,
 * delaying IPv4 in dual stack when IPv6 is preferred, and hands them to RttScoreTask. Its
 * callbacks write the ordered IPs back into the domain cache, clear the pending flag, broadcast
 * the result and notify the registered listener. A lock orders task creation against
 * finishCurrentScore, which swaps in a fresh pool.
 */
package com.netease.httpdns.score.socketScore;

import android.text.TextUtils;

import com.netease.httpdns.cache.DomainCacheManager;
import com.netease.httpdns.ipc.ResultNotifyService;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.IpEnvironment;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.util.CollectionUtil;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ip 评分管理类
 *
 * @info IP 测速管理类
 */
public class RttScoreManager {

    private static final int MAX_SOCKET_NUM = 10;
    private static final int DELAY_ZERO = 0;
    private static final String TAG = RttScoreManager.class.getSimpleName();

    /**
     * Read when each sort run finishes, not when it starts, so setting or removing it also affects
     * runs already in flight.
     */
    private DetectIpsListener detectIpsListener;

    private static volatile RttScoreManager instance;
    /**
     * Shared by runs started from sort and detectIps until finishCurrentScore replaces it with a
     * new pool of the same size.
     */
    private ExecutorService socketThreadPool = Executors.newFixedThreadPool(MAX_SOCKET_NUM);
    /**
     * Guards the reads and the swap of socketThreadPool, so a new task never picks up the pool
     * while finishCurrentScore is replacing it.
     */
    private static final byte[] lock = new byte[1];

    private RttScoreManager() {
    }

    /**
     * Double-checked locking; the volatile field keeps other threads from seeing a half-built
     * instance.
     */
    public static RttScoreManager getInstance() {
        if (instance == null) {
            synchronized (RttScoreManager.class) {
                if (instance == null) {
                    instance = new RttScoreManager();
                }
            }
        }
        return instance;
    }

    /**
     * 域名下发 ip 后，对 ip 进行测速
     */
    public void sort(DomainInfo domainInfo) {
        if (domainInfo == null) {
            return;
        }

        String domain = domainInfo.getHost();
        List<String> ipv4 = domainInfo.getIps();
        List<String> ipv6 = domainInfo.getIpv6s();

        // Null lists count as zero IPs and are skipped later by addIpToDetectList.
        int ipv4Size = (ipv4 == null ? 0 : ipv4.size());
        int ipv6Size = ipv6 == null ? 0 : ipv6.size();

        List<IpDetectModel> socketDetectList = new ArrayList<IpDetectModel>();

        if (S.LOG.showLog()) {
            S.LOG.i("[" + TAG + "]SDK 内部跑马开始, domain  " + domain + "; ipv4s: " + ipv4 + "; ipv6s: " + ipv6);
        }

        IpEnvironment ipEnvironment = HttpDnsRequestManager.getInstance().getCurrentIpStackType();
        // For an environment value with no case here, no model is added, scoreCount is left as it
        // was, and executeRttScoreTask returns at its empty check.
        switch (ipEnvironment) {
            case IPV4: // 网络环境只支持 ipv4，进行 ipv4 测速
                domainInfo.setScoreCount(ipv4Size);
                addIpToDetectList(socketDetectList, domain, ipv4, DELAY_ZERO);
                break;
            case IPV6: // 网络环境只支持 ipv6，进行 ipv6 测速
                domainInfo.setScoreCount(ipv6Size);
                addIpToDetectList(socketDetectList, domain, ipv6, DELAY_ZERO);
                break;
            case IP_DUAL_STACK: // 网络环境支持双栈，根据不同的配置决定测速的顺序
                String scorePrefer = domainInfo.getScorePrefer();
                int ipv4ScoreDelay = domainInfo.getIpv4ScoreDelay();

                domainInfo.setScoreCount((ipv4Size + ipv6Size)); // scoreCount 字段用于标记此次测速 ip 个数

                // IPv6 entries always go first with no delay. For example, prefer "ipv6" with a
                // delay of 200, two IPv4 and three IPv6 gives scoreCount 5 and a list of three
                // IPv6 at delay 0 followed by two IPv4 at delay 200. With any other preference, or
                // with no IPv6, the IPv4 delay is 0.
                addIpToDetectList(socketDetectList, domain, ipv6, DELAY_ZERO);
                if (isPreferIpv6AndExistIpv6(scorePrefer, ipv6Size)) { // 如果外部配置的测速类型为 ipv6 且存在 ipv6 地址，则延迟进行 ipv4 测速
                    addIpToDetectList(socketDetectList, domain, ipv4, ipv4ScoreDelay);
                } else {
                    addIpToDetectList(socketDetectList, domain, ipv4, DELAY_ZERO);
                }

                break;
            default:
                break;
        }

        executeRttScoreTask(domain, socketDetectList); // 对 socketDetectList 中的 ip 执行测速
    }

    private boolean isPreferIpv6AndExistIpv6(String scorePrefer, int ipv6Size) {
        // TextUtils.equals treats a null preference as not equal to "ipv6".
        return TextUtils.equals(scorePrefer, "ipv6") && ipv6Size > 0;
    }

    private void addIpToDetectList(List<IpDetectModel> list, String domain, List<String> ips, int delayTime) {
        if (list == null || ips == null) {
            return;
        }

        for (String ip : ips) {
            // Each model keeps the domain so the success callback can find the cache entry again.
            IpDetectModel detectModel = new IpDetectModel(domain, ip, delayTime);
            list.add(detectModel);
        }
    }

    /**
     * 执行 socket 测速
     */
    private void executeRttScoreTask(final String domain, List<IpDetectModel> ipList) {
        if (CollectionUtil.isEmpty(ipList)) {
            if (S.LOG.showLog()) {
                S.LOG.i("[" + TAG + "]待探测 ip 数组为空");
            }
            return;
        }
        // The task is built and started under the lock, so the pool it receives is the one current
        // at that moment.
        synchronized (lock) {
            new RttScoreTask(ipList, socketThreadPool, new RttScoreTask.RttScoreListener() {
                @Override
                public void onRttScoreSuccess(IpDetectModel ipDetectModel, List<IpDetectModel> resultDetects) {
                    // The domain comes from the model rather than the captured one; for models
                    // built in sort the two are the same.
                    String host = ipDetectModel.getDomain();
                    DomainInfo domainInfo = DomainCacheManager.getInstance().getDomainCache(host);
                    if (domainInfo != null) {
                        // The available IPs are replaced in the order RttScoreTask reports them,
                        // and the entry is stored again so the cache holds the update.
                        domainInfo.setAvailableIps(getIPs(resultDetects));
                        DomainCacheManager.getInstance().addDomainCache(host, domainInfo);
                    }
                }

                @Override
                public void onRttScoreFinish(List<IpDetectModel> result) {
                    if (S.LOG.showLog()) {
                        S.LOG.i("[" + TAG + "]SDK 内部跑马结束, domain  " + domain + "; result : " + result);
                    }

                    DomainInfo domainInfo = DomainCacheManager.getInstance().getDomainCache(domain);
                    if (domainInfo != null) {
                        // Pending is cleared and the entry stored before the broadcast, so
                        // receivers see the finished state.
                        domainInfo.setPending(false);
                        DomainCacheManager.getInstance().addDomainCache(domain, domainInfo);

                        // 广播测速后的结果到外部
                        ResultNotifyService.getInstance().notifyDomainResult(domainInfo);
                    }

                    if (detectIpsListener != null) {
                        detectIpsListener.onDetectIpsFinish(domain, result); // 通知外部监听
                    }
                }

                @Override
                public void onRttScoreFail(IpDetectModel ipDetectModel) {
                }
            }).execute();
        }
    }

    /**
     * Ends scoring for the domain in the cache, then shuts down the current pool and starts a
     * fresh one. shutdown lets tasks already submitted run but rejects new ones, so later runs go
     * to the new pool.
     */
    public void finishCurrentScore(String domain) {
        synchronized (lock) {
            DomainCacheManager.getInstance().finishCurrentDomainScore(domain); // 结束此域名的测速
            if (socketThreadPool != null) {
                socketThreadPool.shutdown();
                socketThreadPool = Executors.newFixedThreadPool(MAX_SOCKET_NUM);
            }
        }
    }

    /**
     * 根据测速的结果，获取其中的 ip 数组
     */
    private List<String> getIPs(List<IpDetectModel> ipDetectModelList) {
        // The empty list returned for null or empty input is immutable.
        if (ipDetectModelList == null || ipDetectModelList.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> ipList = new ArrayList<String>();
        for (int i = 0; i < ipDetectModelList.size(); i++) {
            IpDetectModel ipDetectModel = ipDetectModelList.get(i);
            // Null models are skipped, so the result can be shorter than the input.
            if (ipDetectModel != null) {
                ipList.add(ipDetectModel.getIp());
            }
        }
        return ipList;
    }

    /**
     * 三方主动调用测速接口
     *
     * @param ips      待测速 ip
     * @param listener 回调
     */
    public void detectIps(List<String> ips, final DetectIpsListener listener) {
        // With no IPs, the listener is called at once on the caller's thread with an empty domain
        // and an empty, mutable list.
        if (CollectionUtil.isEmpty(ips)) {
            if (listener != null) {
                listener.onDetectIpsFinish("", new ArrayList<>()); // domain 置为空
            }
            return;
        }
        if (S.LOG.showLog()) {
            S.LOG.i("[" + TAG + "]业务方主动跑马开始, ips: " + ips);
        }

        List<IpDetectModel> ipDetectModelList = new ArrayList<IpDetectModel>();
        for (String ip : ips) {
            // These models are given only an IP, with no domain.
            IpDetectModel ipDetectModel = new IpDetectModel();
            ipDetectModel.setIp(ip);
            ipDetectModelList.add(ipDetectModel);
        }
        synchronized (lock) {
            new RttScoreTask(ipDetectModelList, socketThreadPool, new RttScoreTask.RttScoreListener() {
                @Override
                public void onRttScoreSuccess(IpDetectModel ipDetectModel, List<IpDetectModel> resultDetects) {

                }

                @Override
                public void onRttScoreFinish(List<IpDetectModel> result) {
                    if (S.LOG.showLog()) {
                        S.LOG.i("[" + TAG + "]业务方主动跑马结束, result: " + result);
                    }
                    // Only the listener passed in is called; this path does not touch
                    // detectIpsListener or the domain cache.
                    if (listener != null) {
                        listener.onDetectIpsFinish("", result);
                    }
                }

                @Override
                public void onRttScoreFail(IpDetectModel ipDetectModel) {

                }
            }).execute();
        }
    }


    public void removeDetectIpsListener() {
        this.detectIpsListener = null;
    }

    /**
     * DetectIpsListener 表示跑马结束后的回调
     */
    public void setDetectIpsListener(DetectIpsListener detectIpsListener) {
        this.detectIpsListener = detectIpsListener;
    }
}
