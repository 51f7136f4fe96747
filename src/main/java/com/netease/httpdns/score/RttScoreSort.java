/*
 * Ranks a domain's resolved addresses by measured round-trip time. The branch comes from
 * HttpDnsRequestManager's current network value: 1 tests IPv4, 2 tests IPv6, and 3 tests both.
 * Each address goes into the shared mRequestQueue and is tested by Socket80SpeedTest on a fixed
 * pool of ten threads. Each finished test adds its result to the list, re-sorts it, sets the
 * domain's usable IPs from it, counts down scoreCount and writes the DomainInfo back to the
 * DNSConfig cache. finishCurrentScore empties the queue under the same lock, so queued or running
 * tests for any domain discard their results.
 */
package com.netease.httpdns.score;

import android.text.TextUtils;

import com.netease.httpdns.configuration.DNSConfig;
import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.RttModel;
import com.netease.httpdns.request.HttpDnsRequestManager;
import com.netease.httpdns.score.speedtest.impl.Socket80SpeedTest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class RttScoreSort {
    /** 异常 */
    private static final int ERROR = -1;
    /**
     * 默认时间为0
     */
    private static final int DELAY_ZERO = 0;

    /** 最大线程数 */
    private static final int MAX_SOCKET_NUM = 10;

    private Socket80SpeedTest socket80SpeedTest;
    private static volatile RttScoreSort instance;
    private volatile Queue<RttModel> mRequestQueue;
    private ExecutorService socketThreadPool;

    /**
     * Guards result handling and finishCurrentScore together, so no result is recorded after the
     * queue has been cleared.
     */
    private static final byte[] lock = new byte[1];

    private RttScoreSort() {
        socket80SpeedTest = new Socket80SpeedTest();
        this.mRequestQueue = new LinkedBlockingQueue<RttModel>();
        this.socketThreadPool = Executors.newFixedThreadPool(MAX_SOCKET_NUM);
    }

    public static RttScoreSort getInstance() {
        if (instance == null) {
            synchronized (RttScoreSort.class) {
                if (instance == null) {
                    instance = new RttScoreSort();
                }
            }
        }
        return instance;
    }

    public void sort(DomainInfo domainInfo) {

        if (domainInfo == null) {
            return;
        }
        List<String> hostIps = domainInfo.getIps();
        List<String> hostIpv6s = domainInfo.getIpv6s();


        // A null address list counts as zero tests.
        int ipSize = hostIps == null ? 0 : hostIps.size();
        int ipv6Size = hostIpv6s == null ? 0 : hostIpv6s.size();
        // 保存到内存中的ip对象
        List<RttModel> ipModelList = new ArrayList<RttModel>();

        switch (HttpDnsRequestManager.getInstance().getCurrentNetwork()) {
            // v4 sort
            case 1:
                // scoreCount is the number of tests still outstanding; each finished test takes
                // one off, and reaching zero marks scoring finished.
                domainInfo.setScoreCount(ipSize);
                rttScore(domainInfo, hostIps, ipModelList, DELAY_ZERO);
                break;
            // v4 + v6 sort
            case 3:
                // 测速偏好
                String scorePrefer = domainInfo.getScorePrefer();
                // With the "ipv6" preference this delay is added to every IPv4 time. Example: IPv4
                // at 30 plus a delay of 50 gives 80, so an IPv6 address at 60 sorts first.
                int ipv4ScoreDelay = domainInfo.getIpv4ScoreDelay();
                domainInfo.setScoreCount(ipSize + ipv6Size);
                // v6 sort
                rttScore(domainInfo, hostIpv6s, ipModelList, DELAY_ZERO);
                if (TextUtils.equals(scorePrefer, "ipv6")) {
                    rttScore(domainInfo, hostIps, ipModelList, ipv4ScoreDelay);
                } else {
                    rttScore(domainInfo, hostIps, ipModelList, DELAY_ZERO);
                }
                break;
            // v6 sort
            case 2:
                domainInfo.setScoreCount(ipv6Size);
                rttScore(domainInfo, hostIpv6s, ipModelList, DELAY_ZERO);
                break;
            default:
                break;
        }
    }

    private void rttScore(final DomainInfo domainInfo, final List<String> ips, final List<RttModel> ipModelList,
                          int delay) {
        // A null result list would leave nowhere to store results, so nothing is queued.
        if (ips == null || ips.isEmpty() || ipModelList == null) {
            return;
        }
        for (String ip : ips) {

            // Starts at ERROR and receives a real RTT only after a successful test.
            final RttModel ipModel = new RttModel(ip, ERROR);
            try {
                mRequestQueue.add(ipModel);
            } catch (Exception e) {
                e.printStackTrace();
            }

            final int finalDelay = delay;
            socketThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    // Skips the test entirely if the entry was removed from the queue, such as by
                    // finishCurrentScore, before this task started.
                    if (!TextUtils.isEmpty(ip) && mRequestQueue.contains(ipModel)) {
                        int score =  socket80SpeedTest.speedTest(ip);
                        synchronized (lock) {
                            // Checked again after the slow speed test, because the queue may have
                            // been cleared while it ran.
                            if (!mRequestQueue.contains(ipModel)) return;
                            // 排除异常
                            // 加上测速延迟
                            if (score != ERROR) {
                                int finalScore = score + finalDelay;
                                // The delay counts against the timeout. Example: with a timeout of
                                // 1000, a raw 900 plus a delay of 200 gives 1100, which is
                                // dropped.
                                if (finalScore <= socket80SpeedTest.getTimeout()) {
                                    ipModel.setRtt(finalScore);
                                    ipModelList.add(ipModel);
                                    // 排序
                                    rttSort(ipModelList);
                                    // 更新可用ip
                                    domainInfo.setUseIps(getIPs(ipModelList));
                                }
                            }
                            // 剩余测速次数减一
                            int count = domainInfo.getScoreCount() - 1;
                            // Failed or over-timeout tests still count down, so the finish flag is
                            // set even when some addresses never get a time.
                            domainInfo.setScoreCount(count);
                            if (count <= 0) {
                                domainInfo.setScoreFinish(true);
                            }
                            // The cache is rewritten after every test, so callers see a partial
                            // ranking before all tests finish.
                            DNSConfig.addDomainCache(domainInfo.getHost(), domainInfo);
                            // 从异步队列中删除
                            mRequestQueue.remove(ipModel);
                        }

                    }
                }
            });
        }
    }


    private void rttSort(List<RttModel> ipModelList) {
        Collections.sort(ipModelList, new Comparator<RttModel>() {
            @Override
            public int compare(RttModel lhs, RttModel rhs) {
                // Null entries make the comparison return -1; getIPs also skips nulls.
                if (lhs == null || rhs == null) {
                    return -1;
                }
                // Ascending order puts the fastest address first.
                return lhs.getRtt() - rhs.getRtt();
            }
        });
    }

    private List<String> getIPs(List<RttModel> list) {
        // Returns null rather than an empty list when nothing has been measured.
        if (list == null || list.isEmpty()) {
            return null;
        }

        List<String> ips = new ArrayList<String>();

        for (int i = 0; i < list.size(); i++) {
            RttModel model = list.get(i);
            if (model != null) {
                ips.add(model.getIp());
            }
        }
        return ips;
    }

    /**
     * 结束当前测速并清空测速队列
     * @param host 结束测速的域名
     */
    public void finishCurrentScore(String host) {
        // Holds the same lock as the result handler, so a result either lands before the clear or
        // is discarded after it.
        synchronized (lock) {
            DNSConfig.finishCurrentDomainScore(host);
            mRequestQueue.clear();
        }
    }
}
