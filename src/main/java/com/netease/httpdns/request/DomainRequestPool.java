/*
 * Runs a timer that, every second, asks DNSConfig.getAdventDomain for domains to resolve and
 * passes them to HttpDnsService.handlerMultiHttpDNS as one batch. The static REQUESTING_POOL
 * remembers domains already sent, so a domain is skipped until it is taken out with
 * removeRequestingPoolDomain or clearRequestingPoolDomains. If nobody removes it, it is never
 * batched again. The pool, the timer and the running flag are all guarded by the DomainRequestPool
 * class lock.
 */
package com.netease.httpdns.request;

import android.text.TextUtils;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.configuration.DNSConfig;
import com.netease.httpdns.configuration.ThreadPool;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Http请求域名池
 */
public class DomainRequestPool {

    /**
     * 请求中的域名会缓存在此池中
     */
    private static final Set<String> REQUESTING_POOL = new HashSet<>();

    /**
     * 每隔一段时间请求一次接口
     */
    private Timer mTimer;

    /**
     * 请求时间间隔
     */
    private static final long REQUEST_TASK_TIME = 1000L;

    /**
     * 是否已经开启轮询请求
     */
    private boolean isTimerRunning = false;

    /**
     * Volatile for the double-checked locking in getInstance.
     */
    private static volatile DomainRequestPool instance;

    private DomainRequestPool() {}

    public static DomainRequestPool getInstance() {
        if (instance == null) {
            synchronized (DomainRequestPool.class) {
                if (instance == null) {
                    instance = new DomainRequestPool();
                }
            }
        }
        return instance;
    }

    /**
     * 开启轮询任务，开启后，需要请求的域名会被批量请求
     */
    public void startRequestTask() {
        // The unlocked check is only a shortcut; the locked block below decides again before
        // scheduling.
        if (mTimer == null && !isTimerRunning) {
            synchronized (DomainRequestPool.class) {
                if (mTimer != null && isTimerRunning) {
                    return;
                }
                if (mTimer == null) {
                    mTimer = new Timer();
                }
                // Initial delay 0 runs the first scan at once; after that it repeats every 1000
                // ms.
                mTimer.schedule(new ScanCacheTask(), 0, REQUEST_TASK_TIME);
                isTimerRunning = true;
            }
        }
    }

    /**
     * 关闭轮询任务，关闭后，域名暂时不会被批量请求
     */
    public void cancelRequestTask() {
        synchronized (DomainRequestPool.class) {
            if (mTimer != null && isTimerRunning) {
                // A cancelled java.util.Timer cannot be scheduled again, so it is dropped here and
                // startRequestTask builds a new one.
                mTimer.cancel();
                mTimer  =  null;
                isTimerRunning = false;
            }
        }
    }

    /**
     * 按照域名是否在"请求中池"来添加到请求池中
     * @param domainList 需要请求的域名列表
     */
    public void handleDomainsRequest(List<String> domainList) {
        if (domainList == null || domainList.isEmpty()) {
            return;
        }

        List<String> requestDomains = new ArrayList<>();
        // The filtering and addAll happen under one lock, so two overlapping scans cannot both
        // send the same domain.
        synchronized (DomainRequestPool.class) {
            for (String domain : domainList) {
                if (REQUESTING_POOL.contains(domain)) {
                    continue;
                }
                requestDomains.add(domain);
            }

            REQUESTING_POOL.addAll(requestDomains);
        }

        // 开始启动请求任务
        HttpDnsService.getInstance()
                .handlerMultiHttpDNS(requestDomains, HttpDnsService.getInstance().getCurrentSessionId());
    }

    /**
     * 删除"请求中池"里的域名
     * @param domain 需被删除的域名
     */
    public void removeRequestingPoolDomain(String domain) {
        synchronized (DomainRequestPool.class) {
            if (TextUtils.isEmpty(domain)) {
                return;
            }
            REQUESTING_POOL.remove(domain);
        }
    }

    /**
     * 清除"请求中池"里的域名
     * @param domainList 需被清除的域名
     */
    public void clearRequestingPoolDomains(List<String> domainList) {
        synchronized (DomainRequestPool.class) {
            if (domainList == null || domainList.isEmpty()) {
                return;
            }
            REQUESTING_POOL.removeAll(domainList);
        }
    }

    private class ScanCacheTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask bodies run on the timer's single thread; handing the work to ThreadPool
            // keeps a slow batch from delaying later ticks.
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // 获取需要请求的域名列表
                    List<String> domainList = DNSConfig.getAdventDomain();
                    // 按照域名是否在"请求中池"来添加到请求池中
                    handleDomainsRequest(domainList);
                }
            });
        }
    }

}
